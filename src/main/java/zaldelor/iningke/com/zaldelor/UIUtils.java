package zaldelor.iningke.com.zaldelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts, screen sizes and local pictures.
 */
public class UIUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast with the application context; may be called from any thread.
     */
    public static void showToastSafe(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(MyApp.getContext(), text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showToast(MyApp.getContext(), text);
                }
            });
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(int dip) {
        float density = MyApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Decodes a picture file on this device; null when it cannot be read.
     */
    public static Bitmap getLoacalBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
