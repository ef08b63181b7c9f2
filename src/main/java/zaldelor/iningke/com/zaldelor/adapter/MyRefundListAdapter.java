/*
 * Feeds a ListView with refund rows, one per order in the list handed in at construction. getView
 * reuses or inflates a row, binds its views through the ButterKnife ViewHolder and sizes the goods
 * image as a square. It then fills the order number, date and name. When the order has goods, the
 * first goods entry overrides the name and supplies status, amounts, size and image, and setView
 * decides whether the refund section is visible. The list is held by reference, so changes made by
 * the caller show once the adapter is notified.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 退款列表适配器
 */

public class MyRefundListAdapter extends BaseAdapter {

    private List<GroupOnOrderListBean.ResultBean> dataSource;

    private BaseActivity activity;

    public MyRefundListAdapter(List<GroupOnOrderListBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never reached for it.
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A fresh row is inflated and tagged with its holder only when the ListView has no
        // recycled row to offer; a recycled row already carries its holder in the tag.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //设置正方形
        holder.llContainer.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the container reports the height its content
        // wants. That height becomes both sides of the image: a 240 px tall text column gives a
        // 240×240 image.
        int height = holder.llContainer.getMeasuredHeight();
        ViewGroup.LayoutParams params = holder.ivGoodsImg.getLayoutParams();
        params.height = height;
        params.width = height;
        //订单编号
        holder.tvRefundNo.setText(dataSource.get(position).getOrderSn());
        //下单时间
        holder.tvRefundDate.setText(AppUtils.longToString(dataSource.get(position).getCreateDate()));
        //商品名称
        holder.tvGoodsName.setText(dataSource.get(position).getName());

        // Everything in this block reads only the first goods entry; an order with a null or empty
        // goods list gets only its number, date and order name.
        if (dataSource.get(position).getGoodsInfo() != null && dataSource.get(position).getGoodsInfo().size() > 0) {
            //订单状态
            holder.tvOrderStatus.setText(AppUtils.getRefundOrderStatus(dataSource.get(position).getOrderState()));
            //商品金额
            holder.tvGoodsAmount.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getGoodsInfo().get(0).getGoodsAmount()));
            //退款金额
            holder.tvRefundAmount.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getGoodsInfo().get(0).getGoodsAmount()));
            //商品信息
            GoodsInfoBean goodsBean = dataSource.get(position).getGoodsInfo().get(0);
            holder.tvGoodsName.setText(goodsBean.getGoodsName());
            holder.tvGoodsSize.setText(goodsBean.getGoodsSize());

            //商品图片
            ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/"+goodsBean.getGoodsImg(), holder.ivGoodsImg, R.mipmap.icon_img_error);
            //根据商品状态显示退款金额
            setView(holder.llRefundAmount, position);
        }
        return view;
    }

    /**
     * Shows or hides the refund amount section based on the state of the order's first goods
     * entry: state 11 hides it, and 12 to 14 show it. It is only called after getView has checked
     * that the goods list is non-empty, which the get(0) here relies on.
     */
    private void setView(LinearLayout llRefundAmount, int position) {
        int state = dataSource.get(position).getGoodsInfo().get(0).getState();
        switch (state) {
            case 11:
                llRefundAmount.setVisibility(View.GONE);
                break;
            case 12:
                llRefundAmount.setVisibility(View.VISIBLE);
                break;
            case 13:
                llRefundAmount.setVisibility(View.VISIBLE);
                break;
            case 14:
                llRefundAmount.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the row's views so getView does not search the layout again for a recycled row. The
     * fields are package-visible because the binder class assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_refundNo)
        TextView tvRefundNo;
        @Bind(R.id.tv_refundDate)
        TextView tvRefundDate;
        @Bind(R.id.tv_orderStatus)
        TextView tvOrderStatus;
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsSize)
        TextView tvGoodsSize;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;
        @Bind(R.id.ll_refundAmount)
        LinearLayout llRefundAmount;
        @Bind(R.id.tv_goodsAmount)
        TextView tvGoodsAmount;
        @Bind(R.id.tv_refundAmount)
        TextView tvRefundAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
