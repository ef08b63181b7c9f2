/*
 * Goods detail gallery pager over image paths. ImagePagerAdapter gets the list with CENTER_CROP
 * scaling. load prefixes each path with the server address and loads it through the fragment, and
 * onPageClick forwards taps to the listener as onViewPagerItemClick.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Goods detail gallery, one image path per page. A tap reaches MyOnClickListener with the page's
 * position.
 */
public class GoodsDetailImageAdapter extends ImagePagerAdapter<String> {

    private BaseFragment fragment;
    private MyOnClickListener listener;

    public GoodsDetailImageAdapter(List<String> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        super(dataSource, ImageView.ScaleType.CENTER_CROP);
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    protected void load(String item, ImageView imageView) {
        ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + item, imageView, R.mipmap.icon_img_error);
    }

    @Override
    protected void onPageClick(View view, int position) {
        // With no listener, taps on pages are ignored.
        if (listener != null) {
            listener.onViewPagerItemClick(view, position);
        }
    }

    public interface MyOnClickListener {
        void onViewPagerItemClick(View view, int position);
    }
}
