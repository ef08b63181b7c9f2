/*
 * Wraps Picasso to load an image from a URL, a drawable resource id or a file into an ImageView.
 * Each call starts one load and keeps no state here.
 */
package zaldelor.iningke.com.zaldelor.tool;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import zaldelor.iningke.com.zaldelor.utils.ViewUtil;

/**
 * 图片加载工具类
 */
public class ImageUtil {
    /**
     * fit() scales the image to the ImageView's measured size, waiting for layout if needed; errer
     * is the drawable shown when the load fails.
     */
    public static void ShowImageFit(Context context, String url, ImageView imageView, int errer) {
        Picasso.with(context)
                .load(url).fit()
                .error(errer)
                .into(imageView);
    }

    public static void ShowImageFit(Context context, String url, ImageView imageView) {
        Picasso.with(context)
                .load(url).fit()
                .into(imageView);
    }

    /**
     * Without fit() the image loads at its own size, and scaling is left to the ImageView.
     */
    public static void ShowImageNoFit(Context context, String url, ImageView imageView, int errer) {
        Picasso.with(context)
                .load(url)
                .error(errer)
                .into(imageView);
    }

    public static void ShowImageFitInt(Context context, int iconid, ImageView imageView) {
        Picasso.with(context)
                .load(iconid).fit()
                .into(imageView);
    }

    /**
     * Resizes to a square of 270dp per side, converted to pixels by ViewUtil.dip2px, then
     * centre-crops so the middle of a non-square image fills the square.
     */
    public static void ShowImageCrop(Context context, String url, ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .resize(ViewUtil.dip2px(context, 270), ViewUtil.dip2px(context, 270))
                .centerCrop()
                .into(imageView);
    }
    public static void ShowImageFile(Context context,File file,ImageView imageView) {
        Picasso.with(context)
                .load(file).fit()
                .into(imageView);
    }
}
