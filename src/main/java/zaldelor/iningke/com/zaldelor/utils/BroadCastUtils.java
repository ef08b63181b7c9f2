/*
 * Sends app-wide broadcasts on the single action held in flag, with an int extra "data": 1 for
 * loginChange and headChange, 0 for loginOut. Receivers registered on that action can tell
 * logged-out apart from the other two, but not those two from each other.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * <b>说明:</b>
 * <p>用于使用广播处理数据的工具类!!!</p>
 */
public class BroadCastUtils {

    public final static  String flag = "zaldelor";
    public static void loginChange(Activity mActivity){
        Intent intent = new Intent();
        intent.putExtra("data",1);
        intent.setAction(flag);
        mActivity.sendBroadcast(intent);

    }
    public static void loginOut(Activity mActivity){
        Intent intent = new Intent();
        intent.putExtra("data",0);
        intent.setAction(flag);
        mActivity.sendBroadcast(intent);

    }

    public static void headChange(Context context){
        Intent intent = new Intent();
        intent.putExtra("data",1);
        intent.setAction(flag);
        context.sendBroadcast(intent);

    }

}
