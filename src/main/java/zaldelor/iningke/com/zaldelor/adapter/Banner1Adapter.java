/*
 * Pages through a list of image paths, one image per page, fitted whole into the view.
 * ImagePagerAdapter receives the list and FIT_CENTER scaling. load supplies each page's image, and
 * onPageClick hands taps on to the listener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Pager of magazine page images, one image path per page. A tap on a page reaches
 * MyOnClickListener with that page's position.
 */
public class Banner1Adapter extends ImagePagerAdapter<String> {

    private BaseActivity activity;
    private MyOnClickListener listener;

    public Banner1Adapter(BaseActivity activity, List<String> dataSource, MyOnClickListener listener) {
        super(dataSource, ImageView.ScaleType.FIT_CENTER);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void load(String item, ImageView imageView) {
        // The item is a relative path, so the URL is the server prefix followed by it. Loading
        // runs in the activity's scope.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + item, imageView, R.mipmap.icon_img_error);
    }

    @Override
    protected void onPageClick(View view, int position) {
        // With a null listener, taps on pages do nothing.
        if (listener != null) {
            listener.onBannerImageClick(view, position);
        }
    }

    public interface MyOnClickListener {
        void onBannerImageClick(View view, int position);
    }
}
