/*
 * Pages through the UploadImgBean images under edit, each fitted whole into its page. load picks
 * the image source from each bean, and onPageClick passes the page position to the listener as
 * onViewPagerItemClick.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Full-size pager over the goods images being edited. Local images load from their path as is,
 * uploaded ones with the server prefix.
 */
public class GoodsEditBigImageAdapter extends ImagePagerAdapter<UploadImgBean> {

    private BaseActivity activity;
    private MyOnClickListener listener;

    public GoodsEditBigImageAdapter(List<UploadImgBean> dataSource, BaseActivity activity, MyOnClickListener listener) {
        super(dataSource, ImageView.ScaleType.FIT_CENTER);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void load(UploadImgBean bean, ImageView imageView) {
        // A bean with isLocal true loads its imgUrl, a file path, directly. A bean with isLocal
        // false has a relative imgUrl, which gets the server prefix in front.
        String url = bean.isLocal() ? bean.getImgUrl() : "http://203.0.113.1:80/zaldelor/" + bean.getImgUrl();
        ImageLoadUtils.displayImg(activity, url, imageView, R.mipmap.icon_img_error);
    }

    @Override
    protected void onPageClick(View view, int position) {
        // A null listener makes taps on pages do nothing.
        if (listener != null) {
            listener.onViewPagerItemClick(view, position);
        }
    }

    public interface MyOnClickListener {
        void onViewPagerItemClick(View view, int position);
    }
}
