package zaldelor.iningke.com.zaldelor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转换
 */
public class TimeUtils {

    /**
     * Formats a millisecond timestamp given as text in the device's time zone, the one
     * DateUtils.data reads it back in; e.g. "1500000000000" becomes "2017-07-14 10:40:00" on a
     * UTC+8 device. Null or text that is not a number is returned unchanged.
     */
    public static String stampToDate(String stamp) {
        try {
            long time = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException | NullPointerException e) {
            return stamp;
        }
    }
}
