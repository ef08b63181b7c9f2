/*
 * Loads an image URL into an ImageView through Glide, with overloads that take a BaseActivity,
 * BaseFragment or Context as the Glide host. The four-argument forms show the drawable resId when
 * the load fails; the others set no error image.
 */
package zaldelor.iningke.com.zaldelor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

public class ImageLoadUtils {


    public static void displayImg(BaseActivity mActivity, String imgUrl, ImageView imageView, int resId) {
        Glide.with(mActivity)
                .load(imgUrl)
                .error(resId).into(imageView);
    }

    public static void displayImg(BaseActivity mActivity, String imgUrl, ImageView imageView) {

        Glide.with(mActivity)
                .load(imgUrl)
                .into(imageView);

    }
    /**
     * Glide also shows the error drawable for a null imgUrl when no fallback is set, so resId
     * covers missing URLs too.
     */
    public static void displayImg(Context context, String imgUrl, ImageView imageView, int resId) {
        Glide.with(context)
                .load(imgUrl)
                .error(resId).into(imageView);
    }

    public static void displayImg(Context context, String imgUrl, ImageView imageView) {

        Glide.with(context)
                .load(imgUrl)
                .into(imageView);

    }


    public static void displayImg(BaseFragment mActivity, String imgUrl, ImageView imageView, int resId) {
        Glide.with(mActivity)
                .load(imgUrl)
                .error(resId).into(imageView);
    }

    public static void displayImg(BaseFragment mActivity, String imgUrl, ImageView imageView) {

        Glide.with(mActivity)
                .load(imgUrl)
                .into(imageView);

    }
}
