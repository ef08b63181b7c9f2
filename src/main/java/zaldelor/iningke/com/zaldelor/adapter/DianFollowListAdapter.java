/*
 * Lists followed shops. getView inflates item_dian_follow_list once per row view and keeps its
 * three child views in a ViewHolder stored as the view's tag. On every call it rebinds the head
 * image, shop name and address from the ShopCollectionListBean at that position. The list is held
 * by reference, so a caller that changes it has to call notifyDataSetChanged to refresh the rows.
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

import zaldelor.iningke.com.zaldelor.Bean.ShopCollectionListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Followed shops: head image, shop name and address per row.
 */
public class DianFollowListAdapter extends BaseAdapter {

    private BaseActivity activity;
    private List<ShopCollectionListBean.ResultBean> dataSource;

    public DianFollowListAdapter(BaseActivity activity, List<ShopCollectionListBean.ResultBean> dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view here instead of an exception.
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
        // convertView is null only for a fresh row. A recycled row already carries its ViewHolder
        // as its tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dian_follow_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCollectionListBean.ResultBean bean = dataSource.get(position);
        // The head image loads with icon_head_shops as its resource, not the generic error icon.
        // Every field is set on each call, so a recycled row never keeps an earlier shop's data.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + bean.getHeadImg(), holder.ivHeadImg, R.mipmap.icon_head_shops);
        holder.tvStoreName.setText(bean.getShopName());
        holder.tvStoreAddress.setText(bean.getAddress());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivHeadImg;
        TextView tvStoreName;
        TextView tvStoreAddress;

        ViewHolder(View view) {
            ivHeadImg = (ImageView) view.findViewById(R.id.iv_headImg);
            tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
            tvStoreAddress = (TextView) view.findViewById(R.id.tv_store_address);
        }
    }
}
