/*
 * Home banner pager over IndexListBean entries. ImagePagerAdapter gets the list with CENTER_CROP
 * scaling, so each image fills its page and the overflow is cut off. load fetches each entry's img
 * path through the fragment, and onPageClick passes the page position on to the listener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Home banner pager, one image per banner entry. A tap reaches MyOnClickListener with the
 * banner's position.
 */
public class BannerAdapter extends ImagePagerAdapter<AppHomeBean.ResultBean.IndexListBean> {

    private BaseFragment fragment;
    private MyOnClickListener listener;

    public BannerAdapter(BaseFragment fragment, List<AppHomeBean.ResultBean.IndexListBean> dataSource, MyOnClickListener listener) {
        super(dataSource, ImageView.ScaleType.CENTER_CROP);
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    protected void load(AppHomeBean.ResultBean.IndexListBean item, ImageView imageView) {
        // Only getImg is read from the entry, and the URL is the server prefix plus that relative
        // path.
        ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + item.getImg(), imageView, R.mipmap.icon_img_error);
    }

    @Override
    protected void onPageClick(View view, int position) {
        // A null listener turns taps into a no-op. The position passed on is the page's index in
        // dataSource.
        if (listener != null) {
            listener.onBannerImageClick(view, position);
        }
    }

    public interface MyOnClickListener {
        void onBannerImageClick(View view, int position);
    }
}
