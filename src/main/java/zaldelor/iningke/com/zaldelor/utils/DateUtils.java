/*
 * Turns "yyyy-MM-dd HH:mm:ss" strings into relative labels such as "5分钟前". data, data1 and data2
 * parse the string, take the first ten digits of its millisecond value as epoch seconds, and pass
 * them to getStandardDate. When that returns "tong", meaning a gap of 30 days or more, they show
 * the full date and time instead, or only the date in data2. A string that fails to parse is
 * printed and gives null.
 */
package zaldelor.iningke.com.zaldelor.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <h1> 将时间戳，转换成几小时前 、 几分钟前。。。。 </h1>
 */
public class DateUtils {
public static String data(String time) {
    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.CHINA);
    String times = null;
    try {
        Date date;

            date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            times = getStandardDate(times);
            if ("tong".equals(times)) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                times = df.format(new Date(Long.parseLong(stf)));

            }
    } catch (Exception e) {
        e.printStackTrace();
    }
    return times;

}
    public static String data1(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        String times = null;
        try {
            Date date;

            date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            times = getStandardDate(times);
            if ("tong".equals(times)) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                times = df.format(new Date(Long.parseLong(stf)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;

    }
    public static String data2(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        String times = null;
        try {
            Date date;

            date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            times = getStandardDate(times);
            if ("tong".equals(times)) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                times = df.format(new Date(Long.parseLong(stf)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;

    }

    /**
     * Takes epoch seconds as a string. A 90000 s gap gives day 1, so "1天前". From 7 to 27 days,
     * whole weeks are shown: day 9 gives "1星期前" and day 14 "2星期前"; days 28 and 29 stay
     * "28天前" and "29天前".
     */
    public static String getStandardDate(String timeStr) {
    /*
    * 月(30*24*60*60) 天(24*60*60) 时(60*60) 分(60)
    * 超过一个月时返回 "tong"
    */

        StringBuffer sb = new StringBuffer();
        String temp = "";

        try {
        // Current time in seconds, to match the seconds-based input.
        long t = System.currentTimeMillis()/1000;
        long time = Long.parseLong(timeStr);

        t = t - time;
        // A month here is a fixed 30 days (2,592,000 s); because mon is checked first, any gap of
        // 30 days or more never reaches the day labels.
        long mon = t / (30*24*60*60);
        long day = t / (24*60*60);
        // Hours and minutes come from what remains after whole days: a 9,000 s gap gives day 0,
        // hour 2 and min 30, so "2小时前".
        long hour = (t - day * 24*60*60) / (60*60);
        long min = (t - day * 24*60*60 - hour*60*60) / 60;

        if (mon > 0) {
            temp = "tong";
        } else if (day > 0) {
            temp = day + "天前";
            if(day >= 7){
                if(day/7 == 1){
                    temp = "1星期前";
                }else if(day/7 == 2){
                    temp = "2星期前";
                }else if(day/7 == 3){
                    temp = "3星期前";
                }
            }
        } else if (hour > 0) {
        temp = hour + "小时前";

        } else {

      // Gaps under an hour show minutes; under 60 s this gives "0分钟前".
      temp = min + "分钟前";

        }

        sb.append(temp);

    } catch (Exception e) {
        e.printStackTrace();
    }
        // If timeStr is not a number, the exception is printed and the empty string comes back,
        // which the data methods then return as is.
        return sb.toString();

    }
}
