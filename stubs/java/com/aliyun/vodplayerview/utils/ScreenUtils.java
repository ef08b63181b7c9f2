// Stand-in for com.aliyun.vodplayerview.utils.ScreenUtils of the Aliyun VOD player view.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
