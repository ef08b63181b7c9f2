package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Pager of magazine page images, one image path per page. A tap on a page reaches
 * MyOnClickListener with that page's position.
 */
public class Banner1Adapter extends PagerAdapter implements View.OnClickListener {

    private BaseActivity activity;
    private List<String> dataSource;
    private MyOnClickListener listener;

    public Banner1Adapter(BaseActivity activity, List<String> dataSource, MyOnClickListener listener) {
        this.activity = activity;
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
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position), imageView, R.mipmap.icon_img_error);
        imageView.setTag(position);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // The list is refilled in place, so every page is rebuilt on notifyDataSetChanged.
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
