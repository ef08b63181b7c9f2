package zaldelor.iningke.com.zaldelor.tool;

/**
 * 权限码
 */
public class CodeNum {
    /** 定位 */
    public static int LOCATION = 100;
}
