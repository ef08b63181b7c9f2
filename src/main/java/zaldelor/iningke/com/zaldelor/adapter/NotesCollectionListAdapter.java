/*
 * Renders magazines from a caller-owned list, using the article row layout that the news list also
 * inflates. A holder keeps the cover and title views. Each bind loads the cover from a fixed
 * server prefix plus the bean's cover path and sets the title.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MagazineListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Collected magazines: cover and title per row.
 */
public class NotesCollectionListAdapter extends BaseAdapter {

    private BaseActivity activity;
    private List<MagazineListBean.ResultBean> dataSource;

    public NotesCollectionListAdapter(BaseActivity activity, List<MagazineListBean.ResultBean> dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MagazineListBean.ResultBean bean = dataSource.get(position);
        // The error image resource goes with every load, reused rows included, so each row
        // requests its own cover.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + bean.getCover(), holder.ivCover, R.mipmap.icon_img_error);
        holder.tvTitle.setText(bean.getTitle());
        // Only cover and title are bound; the holder caches no other view of the shared layout.
        return convertView;
    }

    static class ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        ViewHolder(View view) {
            // The cover goes into the view with id img, the same view the news rows use for their
            // picture.
            ivCover = (ImageView) view.findViewById(R.id.img);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
