/*
 * Data holder for one popup list row; each field starts as an empty string or 0.
 */
package zaldelor.iningke.com.zaldelor.utils;

/**
 * <h1> 弹出popWindow ListView数据 Bean </h1>
 */
public class PopItem {
    public String Id="";
    public String  name="";
    public String  des="";
    public int img=0;
    public String  highId="";
    public String  lowId="";
}
