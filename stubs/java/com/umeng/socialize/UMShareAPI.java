// Stand-in for com.umeng.socialize.UMShareAPI of the UMeng share SDK (third-party sign-in). No platform
// app or server is reached: the "signed-in" identity is made and kept on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    /** One instance per application (a new process, as a test's, gets its own). */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    /** Results are delivered without a platform screen, so there is nothing to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Calls onStart at once and, on the main thread afterwards, onComplete with "uid" (the same for a
     * platform on this device), "name" and "iconurl" (a file: URL of a small PNG on this device), or
     * onError when the icon cannot be written.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        Throwable failure = null;
        try {
            String uid = uidOf(platform);
            data.put("uid", uid);
            data.put("name", platform + "用户" + uid.substring(0, 4));
            data.put("iconurl", Uri.fromFile(iconOf(platform)).toString());
        } catch (IOException e) {
            failure = e;
        }
        final Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, error);
                }
            }
        });
    }

    private String uidOf(SHARE_MEDIA platform) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_accounts", Context.MODE_PRIVATE);
        String uid = prefs.getString(platform.name(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), uid).apply();
        }
        return uid;
    }

    private File iconOf(SHARE_MEDIA platform) throws IOException {
        File icon = new File(context.getFilesDir(), "umeng_icon_" + platform.name().toLowerCase() + ".png");
        if (!icon.exists()) {
            int[] colours = {0xFFE6162D, 0xFF12B7F5, 0xFF1AAD19};
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[platform.ordinal()]);
            FileOutputStream out = new FileOutputStream(icon);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }
        return icon;
    }
}
