/*
 * Lists favourite goods over CategoryGoodsListBean results, the same bean type GrouponListAdapter
 * lists. getView reuses a row's ViewHolder from its tag. It fills in the image, the title and a
 * price string made of "￥" followed by AppUtils.doubleTransform of the bean's price. Rows carry no
 * click handling of their own.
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

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Favourite goods rows: image, title and price.
 */
public class GoodCollectionListAdapter extends BaseAdapter {

    private BaseActivity activity;
    private List<CategoryGoodsListBean.ResultBean> dataSource;

    public GoodCollectionListAdapter(BaseActivity activity, List<CategoryGoodsListBean.ResultBean> dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_collection_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryGoodsListBean.ResultBean bean = dataSource.get(position);
        // The image path is relative and is joined to the server prefix. Rebinding on every call
        // keeps a recycled row from showing another item's picture.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.1:80/zaldelor/" + bean.getImg(), holder.ivGoodsImg, R.mipmap.icon_img_error);
        holder.tvGoodsName.setText(bean.getTitle());
        // The currency sign is prepended to whatever text doubleTransform returns for the price.
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(bean.getPrice()));
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goodsImg);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goodsPrice);
        }
    }
}
