/*
 * Drives a RecyclerView showing one refund: a header with the order number and status, one row per
 * progress entry, and a footer with the goods details. Positions run header at 0, entries at 1 to
 * n and footer at n + 1, so getItemCount adds two and onBindViewHolder reads entry pos - 1.
 * getItemViewType picks the layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder tells the holders apart by class. Header and footer take their data from the
 * order set through setOrderBean, not from the list.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.Bean.RefundDetailBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.MyRefundProgressFooterViewHolder;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.MyRefundProgressHeaderViewHolder;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.MyRefundProgressViewHolder;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * 退款进度适配器
 */

public class MyRefundProgressAdapter extends RecyclerView.Adapter {
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than the header and footer codes gets the progress row layout.
     */
    private final int headerView_type = 1;
    private final int footerView_type = 2;
    private final int itemView_type = 3;
    private List<RefundDetailBean.ResultBean> dataSource;
    private BaseActivity activity;
    private GroupOnOrderListBean.ResultBean orderBean;

    public MyRefundProgressAdapter(List<RefundDetailBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case headerView_type:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_my_refund_detail, viewGroup, false);
                holder = new MyRefundProgressHeaderViewHolder(view);
                break;
            case footerView_type:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer_my_refund_detail, viewGroup, false);
                holder = new MyRefundProgressFooterViewHolder(view, activity);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_refund_detail_refund_progress, viewGroup, false);
                holder = new MyRefundProgressViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {
            type = headerView_type;
        } else if (position == dataSource.size() + 1) {
            type = footerView_type;
        } else {
            type = itemView_type;
        }
        return type;
    }

    /**
     * Does not notify the adapter, so a header or footer that is already bound keeps its old
     * content until the caller calls a notify method.
     */
    public void setOrderBean(GroupOnOrderListBean.ResultBean orderBean) {
        this.orderBean = orderBean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof MyRefundProgressHeaderViewHolder) {
            // Header and footer are left as inflated when no order is set or the order has no
            // goods.
            if (orderBean != null && orderBean.getGoodsInfo() != null && orderBean.getGoodsInfo().size() > 0) {
                //订单编号
                ((MyRefundProgressHeaderViewHolder) holder).setHeadView(orderBean.getOrderSn(), AppUtils.getRefundOrderStatus(orderBean.getOrderState()));
            }
        } else if (holder instanceof MyRefundProgressFooterViewHolder) {
            if (orderBean != null && orderBean.getGoodsInfo() != null && orderBean.getGoodsInfo().size() > 0) {
                GoodsInfoBean goodsInfoBean = orderBean.getGoodsInfo().get(0);
                //图片
                String url = "http://203.0.113.10:80/zaldelor/"+goodsInfoBean.getGoodsImg();
                //商品名称
                String goodsName = goodsInfoBean.getGoodsName();
                //商品规格
                String goodsSize = goodsInfoBean.getGoodsSize();
                //商品金额
                String goodsAmount = "￥" + AppUtils.doubleTransform(goodsInfoBean.getGoodsAmount());
                //交易金额
                String refundAmount = "￥" + AppUtils.doubleTransform(goodsInfoBean.getGoodsAmount());
                ((MyRefundProgressFooterViewHolder) holder).setFooterView(url, goodsName, goodsSize, goodsAmount, refundAmount);
            }

        } else if (holder instanceof MyRefundProgressViewHolder) {

            // The first, middle or last style sets how the progress row is drawn. With three
            // entries, pos 1 gets first, pos 3 (equal to the size) gets last, and pos 2 gets
            // middle.
            if (dataSource.size() == 1) {
                //只有一条数据，则first last都设置
                ((MyRefundProgressViewHolder) holder).showFirstItemView(true);
            } else {
                if (pos == 1) {
                    //第一条显示first
                    ((MyRefundProgressViewHolder) holder).showFirstItemView(false);
                } else if (pos == dataSource.size()) {
                    //最后一个条显示last
                    ((MyRefundProgressViewHolder) holder).showLastItemView();
                } else {
                    ((MyRefundProgressViewHolder) holder).showMiddleItemView();
                }
            }
            //时间
            ((MyRefundProgressViewHolder) holder).tv_refundProgress_date.setText(AppUtils.longToStringWs(dataSource.get(pos - 1).getTime()));
            //信息
            ((MyRefundProgressViewHolder) holder).tv_refundProgress_detail.setText(dataSource.get(pos - 1).getMsg());
            //状态
            ((MyRefundProgressViewHolder) holder).tv_refundProgress_status.setText(dataSource.get(pos - 1).getTitle());

        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero items, not even the header and footer, so getItemViewType never
        // touches the null list.
        return dataSource != null ? dataSource.size() + 2 : 0;
    }
}
