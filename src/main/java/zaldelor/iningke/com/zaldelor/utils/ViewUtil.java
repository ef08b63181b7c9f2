package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class ViewUtil {

    /**
     * Rounds to the nearest pixel: 270 dp at density 1.5 gives 405 px.
     */
    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Rounds to the nearest dp: 270 px at density 1.5 gives 180 dp.
     */
    public static int px2dip(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
