/*
 * Maps the app's raw values to display text: order, refund and sex codes to fixed Chinese labels,
 * doubles to two-decimal form, phone numbers and names to masked forms, id lists to one
 * comma-joined string, and millisecond timestamps to date strings. It also starts a phone call.
 * Every method is static and stands alone, sharing no state and building any formatter it needs on
 * each call.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.iningke.baseproject.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * <b>说明:</b>
 * <p>用于使用未曾分类的常用公共方法</p>
 */
public class AppUtils {


    /**
     * <h1> 根据订单状态码返回订单状态名称 </h1>
     */
    public static String getOrderStatus(int order){
        // Codes with no case, such as 6 or 7, fall through and return the empty string.
        String orderStatus="";
        switch (order){
/*
            待付款：0

            待发货：1

            待收货：2
            待评价：3
            待回复：4
            已完成：5

            已取消：8*/

            case 0:
                orderStatus="待付款";
                break;
            case 1:
                orderStatus="待发货";
                break;
            case 2:
                orderStatus="待收货";
                break;
            case 3:
                orderStatus="待评价";
                break;
            case 4:
                orderStatus="待回复";
                break;
            case 5:
                orderStatus="已完成";
                break;
            case 8:
                orderStatus="已取消";
                break;
        }

        return orderStatus;
    }
    /**
     * <h1> 根据退款订单状态码返回订单状态名称 </h1>
     */
    public static String getRefundOrderStatus(int order){
        // Only 11 to 14 and 20 have labels; any other code yields the empty string.
        String orderStatus="";
        switch (order){
/*待审核：11

  退款中：12

 已退款：13

 未通过：14
 全部：20*/

            case 11:
                orderStatus="待审核";
                break;
            case 12:
                orderStatus="退款中";
                break;
            case 13:
                orderStatus="已退款";
                break;
            case 14:
                orderStatus="未通过";
                break;
            case 20:
                orderStatus="全部";
                break;

        }

        return orderStatus;
    }

    /**
     * <h1> 根据性别码返回性别名称 </h1>
     */
    public static String getSex(int sexNum){
        // Codes other than 0, 1 and 2 return the empty string.
        String sex="";
        switch (sexNum){
            case 1:
                sex="男";
                break;
            case 2:
                sex="女";
                break;
            case 0:
                sex="保密";
                break;
        }
        return sex;
    }

    /*将double型数据转换为2位小数*/
    public static double save2word(double sendFreight) {
        // Rounds to the nearest hundredth, e.g. 3.14159 gives 314.159, which rounds to 314, then
        // 3.14.
        double f1 = Math.round(sendFreight * 100) / 100.0;

        // Locale.US fixes the decimal separator to a point, so Double.valueOf below can parse the
        // text on devices whose locale uses a comma.
        DecimalFormat df = new DecimalFormat("#####0.00", new DecimalFormatSymbols(Locale.US));

        String resultOffenRate = df.format(f1);

        LogUtils.e("fomat== " + resultOffenRate);
        // Returned as a double, so trailing zeros are lost again: 3.1 formats to "3.10" but comes
        // back as 3.1.
        return Double.valueOf(resultOffenRate);

    }

    public static String doubleTransform(double num) {
        // Pads Double's string form to at least two decimals: 5.0 gives "5.00" and 5.5 gives
        // "5.50", while 5.25 or 5.125 come back as they are.
        String strNum = "" + num;
        if (strNum.indexOf(".") > 0) {
            // 判断是否有小数位
            String dianAfter = strNum.substring(strNum.indexOf(".") + 1);
            if ("0".equals(dianAfter)) {
                strNum = strNum + "0";
            } else if (dianAfter.length() == 1) {
                // 小数点后只有一位时补0
                strNum = strNum + "0";
            }
        } else {
            strNum = strNum + ".00";
        }
        return strNum;
    }

    /*对手机号进行*号处理*/
    public static String hidePhoneNumber(String phoneNumber){
        // Null or empty becomes the empty string; only strings of exactly 11 digits are masked,
        // e.g. "12345678901" becomes "123****8901", and anything else is returned unchanged.
        if(TextUtils.isEmpty(phoneNumber)){
            phoneNumber = "";
        }else if(phoneNumber.length() == 11){
            Pattern p = Pattern.compile("[0-9]*");
            if(p.matcher(phoneNumber).matches()){
                phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length()  );
            }
        }

        return phoneNumber;
    }
    /**
     * 对姓名进行*号处理
     */
    public static String hideUserName(String  userName){
       // Keeps the first and last characters and stars the middle, e.g. "abcd" gives "a**d"; names
       // of one or two characters come back unmasked, and null or empty gives the empty string.
       String result = "";
        if(TextUtils.isEmpty(userName)){
            result = "";
        }else if(userName.length() > 2){

            for (int i=0;i<userName.length()-2;i++){
                result +="*";
            }

            result = userName.substring(0, 1) + result + userName.substring(userName.length()-1, userName.length()  );
        }else{
            result = userName;
        }

           return result;
    }


    /**
     * 添加合伙人的ids
     * @param ids
     * @return
     */

    public static String getAddPartnerUserIds(List<String  > ids){
        String result = "";


        // Joins the ids with commas and no trailing comma, e.g. ["7", "9"] gives "7,9"; a null or
        // empty list gives the empty string.
        if (ids !=null){
            if (ids.size() > 0){

                StringBuilder builder = new StringBuilder();
                for (int i=0;i<ids.size();i++){
                    if(i == ids.size()-1){
                        builder.append(ids.get(i));
                    }else{
                        builder.append(ids.get(i)+",");
                    }
                }
                result = builder.toString();


            }else{
                result = "";
            }
        }


        return result;
    }



    /**
     * 拨打手机
     */
    public static void call(String phone, Context context) {
        // ACTION_CALL dials at once instead of opening the dialer, so the app needs the CALL_PHONE
        // permission granted; the intent has no new-task flag, so context should be an Activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));//tel:电话号码
        context.startActivity(intent);    //启动意图
    }


    public static  String longToStringMd(long timeStamp ){
        // These formatters take milliseconds since the epoch and render them in the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        return format.format(new Date(timeStamp));
    }
    public static  String longToStringyMd(long timeStamp ){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(new Date(timeStamp));
    }
    public static  String longToString(long timeStamp ){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(timeStamp));
    }
    /*带秒 */
    public static  String longToStringWs(long timeStamp ){
        // The three-letter year pattern still prints the full year, since only exactly two letters
        // truncate it.
        SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(timeStamp));
    }


}
