/*
 * Shows the pictures of one goods comment in a grid. setDataSource replaces the contents of the
 * adapter's own list and notifies. getView builds square CENTER_CROP thumbnails, sized once per
 * cell view, and loads each path with the server prefix. Loads go through the fragment when one
 * was given, otherwise through the activity. Each constructor sets only one of the two.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Image grid of one goods comment. Clicks are left to the grid's item click listener.
 */
public class GoodsDetailCommentImgAdapter extends BaseAdapter {

    private BaseActivity activity;
    private BaseFragment fragment;
    /**
     * Own list: setDataSource copies into it.
     */
    private List<String> dataSource = new ArrayList<>();

    public GoodsDetailCommentImgAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public GoodsDetailCommentImgAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null list empties the grid, since a recycled row must not keep another comment's images.
     */
    public void setDataSource(List<String> list) {
        // Clearing before adding makes repeated calls replace the images, not append to them. The
        // caller's list is copied, so later changes to it show only after setDataSource is called
        // again.
        dataSource.clear();
        if (list != null) {
            dataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_img, parent, false);
            // Unlike the ViewHolder adapters, this one stores the ImageView itself as the cell's
            // tag.
            imageView = (ImageView) convertView.findViewById(R.id.item_img);
            // Four thumbnails to a row of the screen width.
            int width = (UIUtils.getDisplayWidth(parent.getContext()) - 40) / 4;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Width and height are equal, so cells are square. For a display width of 1080, each
            // side is (1080 - 40) / 4 = 260. Sizing happens only when the cell view is created,
            // and recycled cells keep it.
            params.width = width;
            params.height = width;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        String url = "http://203.0.113.1:80/zaldelor/" + dataSource.get(position);
        // fragment is checked first. If neither host is set, no load is started for the cell.
        if (fragment != null) {
            ImageLoadUtils.displayImg(fragment, url, imageView, R.mipmap.icon_img_error);
        } else if (activity != null) {
            ImageLoadUtils.displayImg(activity, url, imageView, R.mipmap.icon_img_error);
        }
        return convertView;
    }
}
