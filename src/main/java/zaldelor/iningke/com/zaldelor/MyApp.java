package zaldelor.iningke.com.zaldelor;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import org.xutils.x;

import java.util.ArrayList;

/**
 * Starts xUtils and keeps the state shared between screens.
 */
public class MyApp extends Application {

    private static MyApp instance;

    /**
     * Picked goods pictures handed from the description editor to the goods forms. Null when
     * nothing is pending.
     */
    private static ArrayList<Bitmap> bitmaps;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public static void setBitmaps(ArrayList<Bitmap> bitmaps) {
        MyApp.bitmaps = bitmaps;
    }
}
