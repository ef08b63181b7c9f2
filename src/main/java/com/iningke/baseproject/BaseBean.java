package com.iningke.baseproject;

/**
 * The envelope every answer of the backend carries: {"success":..,"msg":..}. Beans with a result
 * extend it.
 */
public class BaseBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
