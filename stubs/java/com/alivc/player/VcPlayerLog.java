// Stand-in for com.alivc.player.VcPlayerLog of the Alivc player: its log, handed on to android.util.Log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
