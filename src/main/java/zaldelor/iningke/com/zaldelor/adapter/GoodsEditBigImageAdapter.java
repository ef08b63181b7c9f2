package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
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
public class GoodsEditBigImageAdapter extends PagerAdapter implements View.OnClickListener {

    private List<UploadImgBean> dataSource;
    private BaseActivity activity;
    private MyOnClickListener listener;

    public GoodsEditBigImageAdapter(List<UploadImgBean> dataSource, BaseActivity activity, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        UploadImgBean bean = dataSource.get(position);
        String url = bean.isLocal() ? bean.getImgUrl() : "http://203.0.113.1:80/zaldelor/" + bean.getImgUrl();
        ImageLoadUtils.displayImg(activity, url, imageView, R.mipmap.icon_img_error);
        imageView.setTag(position);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on notifyDataSetChanged, so a removed image disappears.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        if (listener != null && view.getTag() instanceof Integer) {
            listener.onViewPagerItemClick(view, (int) view.getTag());
        }
    }

    public interface MyOnClickListener {
        void onViewPagerItemClick(View view, int position);
    }
}
