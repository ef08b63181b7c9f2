package com.iningke.baseproject.utils;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Loads an image URL with xUtils. It leaves the view's tags alone, so callers may keep their own
 * data in them.
 */
public class ImagLoaderUtils {

    /**
     * @param errorResId shown when the load fails
     */
    public static void showImage(String url, ImageView imageView, int errorResId) {
        ImageOptions options = new ImageOptions.Builder()
                .setFailureDrawableId(errorResId)
                .build();
        x.image().bind(imageView, url, options);
    }
}
