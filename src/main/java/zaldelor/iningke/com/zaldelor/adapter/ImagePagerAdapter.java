package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager of full-size images, one page per entry of the list. A tap on a page reaches onPageClick with
 * that page's position. The list is refilled in place, so every page is rebuilt on notifyDataSetChanged.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter implements View.OnClickListener {

    private List<T> dataSource;
    private ImageView.ScaleType scaleType;

    protected ImagePagerAdapter(List<T> dataSource, ImageView.ScaleType scaleType) {
        this.dataSource = dataSource;
        this.scaleType = scaleType;
    }

    /** Loads the entry's image into the page's view. */
    protected abstract void load(T item, ImageView imageView);

    protected abstract void onPageClick(View view, int position);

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
        imageView.setScaleType(scaleType);
        load(dataSource.get(position), imageView);
        imageView.setTag(position);
        imageView.setOnClickListener(this);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof Integer) {
            onPageClick(view, (int) view.getTag());
        }
    }
}
