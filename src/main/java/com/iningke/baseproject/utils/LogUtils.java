/*
 * Logs each message at error level under one fixed tag.
 */
package com.iningke.baseproject.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "zaldelor";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
