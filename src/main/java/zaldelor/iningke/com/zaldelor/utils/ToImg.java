package zaldelor.iningke.com.zaldelor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 上传前压缩图片
 */
public class ToImg {

    /**
     * Longest side, in pixels, of the image that is sent.
     */
    private static final int MAX_SIDE = 800;

    /**
     * Reads a local image, scales it so its longest side is at most 800 px and returns it as JPEG
     * bytes (quality 80) for a multipart part. A path that is not a readable image, such as the
     * server-relative path of an unchanged head image, is returned as it is, so it goes as text;
     * null goes as "".
     */
    public static Object scal(String path) {
        if (path == null) {
            return "";
        }
        if (!new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return path;
        }
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
