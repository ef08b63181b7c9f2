/*
 * Backs a grid of home categories from a list the caller owns; the adapter reads it but never
 * changes it. getView inflates a cell once, makes this adapter its click handler and a holder its
 * tag, then rebinds image, name and position each time the cell is reused. onClick reads the
 * position back from the tapped cell's holder and hands it to MyOnClickListener, so the caller can
 * index the same list it passed in.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Home category grid. Server categories show their icon; the fixed entries the home screen adds
 * (isAdd) have none and show the placeholder. A tap reaches MyOnClickListener with the position.
 */
public class HomeGridAdapter extends BaseAdapter implements View.OnClickListener {

    private List<AppHomeBean.ResultBean.AppSysGoodsCategorylistBean> dataSource;
    private MyOnClickListener listener;
    private Context context;

    public HomeGridAdapter(List<AppHomeBean.ResultBean.AppSysGoodsCategorylistBean> dataSource, MyOnClickListener listener, Context context) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.context = context;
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
        // The click handler is attached only to a freshly inflated cell; reused cells keep it, and
        // only the position in the holder changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppHomeBean.ResultBean.AppSysGoodsCategorylistBean bean = dataSource.get(position);
        if (bean.isAdd()) {
            // Clearing first cancels any load still running on a reused cell, so an icon requested
            // for an earlier category cannot land after the placeholder is set.
            Glide.clear(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.icon_img_error);
        } else {
            ImageLoadUtils.displayImg(context, "http://203.0.113.10:80/zaldelor/" + bean.getImg(), holder.ivImg, R.mipmap.icon_img_error);
        }
        holder.tvName.setText(bean.getName());
        // Rewritten on every bind because cells are recycled; without it a tap would report the
        // row the cell showed before.
        holder.position = position;
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener was given or the view carries no holder.
        if (listener != null && v.getTag() instanceof ViewHolder) {
            listener.onTopGridItemClick(((ViewHolder) v.getTag()).position);
        }
    }

    public interface MyOnClickListener {
        void onTopGridItemClick(int position);
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvName;
        /**
         * Row index of the data the cell shows now, set in getView.
         */
        int position;

        ViewHolder(View view) {
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
