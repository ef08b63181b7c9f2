package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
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
public class BannerAdapter extends PagerAdapter implements View.OnClickListener {

    private BaseFragment fragment;
    private List<AppHomeBean.ResultBean.IndexListBean> dataSource;
    private MyOnClickListener listener;

    public BannerAdapter(BaseFragment fragment, List<AppHomeBean.ResultBean.IndexListBean> dataSource, MyOnClickListener listener) {
        this.fragment = fragment;
        this.dataSource = dataSource;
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
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), imageView, R.mipmap.icon_img_error);
        imageView.setTag(position);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // The banner list is refilled in place, so every page is rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        if (listener != null && view.getTag() instanceof Integer) {
            listener.onBannerImageClick(view, (int) view.getTag());
        }
    }

    public interface MyOnClickListener {
        void onBannerImageClick(View view, int position);
    }
}
