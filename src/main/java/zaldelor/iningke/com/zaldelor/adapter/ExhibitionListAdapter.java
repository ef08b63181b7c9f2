/*
 * Lists exhibitions using the item_article_list row layout. Each getView reuses a row, or creates
 * one with a ViewHolder in its tag. It then fills in the image, the title and a date formatted by
 * AppUtils.longToStringyMd from the bean's createDate. The list is held by reference, and getCount
 * treats a null list as empty.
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

import zaldelor.iningke.com.zaldelor.Bean.ExhibitionListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Exhibition rows: image, title and date.
 */
public class ExhibitionListAdapter extends BaseAdapter {

    private List<ExhibitionListBean.ResultBean> dataSource;
    private BaseActivity activity;

    public ExhibitionListAdapter(List<ExhibitionListBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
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
        // A fresh row gets its ViewHolder built and tagged once. A recycled row reuses the holder,
        // so all three views are rebound below on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExhibitionListBean.ResultBean bean = dataSource.get(position);
        // The exhibition endpoint lives on the .1 host, like the other ExhibitionPre data.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.1:80/zaldelor/" + bean.getImg(), holder.ivImg, R.mipmap.icon_img_error);
        holder.tvTitle.setText(bean.getTitle());
        // This date goes through longToStringyMd, while GongGaoListAdapter formats its createDate
        // with longToString.
        holder.tvDate.setText(AppUtils.longToStringyMd(bean.getCreateDate()));
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvDate;

        ViewHolder(View view) {
            // In item_article_list the image view's id is img, not the iv_ prefixed id the other
            // row layouts use.
            ivImg = (ImageView) view.findViewById(R.id.img);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
