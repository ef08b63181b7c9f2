// Stand-in for com.jph.takephoto.app.TakePhotoImpl of the TakePhoto library. No camera or gallery is
// opened: each pick writes a small solid-colour PNG (the "photo") and hands it to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoImpl implements TakePhoto {
    private static final int DEFAULT_SIZE = 120;
    /** Successive picks get different colours, so the pictures can be told apart. */
    private static final int[] COLOURS = {0xFF2E7DD7, 0xFFE8833A, 0xFF43A047, 0xFF8E44AD};
    private static int picks;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    /** Later picks keep their longer side within the config's maxPixel. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    /** Nothing is kept across a re-creation, as no picker screen is opened. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Pictures are handed over without another screen, so no result comes back here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Writes the picture to outPutUri's file (a cache file without one) and then, on the main thread,
     * calls takeSuccess, or takeFail when the file cannot be written. The size is the crop output
     * size, else 120 px wide with the crop aspect ratio.
     */
    private void pick(Uri outPutUri, CropOptions crop) {
        int width = DEFAULT_SIZE;
        int height = DEFAULT_SIZE;
        if (crop != null && crop.getOutputX() > 0 && crop.getOutputY() > 0) {
            width = crop.getOutputX();
            height = crop.getOutputY();
        } else if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            height = Math.max(1, width * crop.getAspectY() / crop.getAspectX());
        }
        if (compressConfig != null && compressConfig.getMaxPixel() > 0 && Math.max(width, height) > compressConfig.getMaxPixel()) {
            float scale = (float) compressConfig.getMaxPixel() / Math.max(width, height);
            width = Math.max(1, Math.round(width * scale));
            height = Math.max(1, Math.round(height * scale));
        }
        File file = outPutUri != null && "file".equals(outPutUri.getScheme())
                ? new File(outPutUri.getPath())
                : new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".png");
        final TResult result = new TResult(new TImage(file.getPath()));
        String error = null;
        try {
            write(file, width, height);
        } catch (IOException e) {
            error = e.toString();
        }
        final String msg = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (msg == null) {
                    listener.takeSuccess(result);
                } else {
                    listener.takeFail(result, msg);
                }
            }
        });
    }

    private static void write(File file, int width, int height) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLOURS[picks++ % COLOURS.length]);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
