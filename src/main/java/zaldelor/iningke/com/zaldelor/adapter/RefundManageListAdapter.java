/*
 * Lists refund orders for a refund management page, one row per RefundOrderListBean.ResultBean.
 * getView uses the order state to choose which action buttons show and whether the refund-amount
 * row is visible. It fills texts from the order and from its first goods entry, and sizes the
 * goods image to the measured height of the content beside it. Both buttons of every row share
 * this adapter as click listener, each carries its row position in its tag, and onClick uses the
 * button id to call onRefundLeftClick or onRefundRightClick.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.RefundOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 客户退款管理页面，　相关退款订单列表adapter
 */

public class RefundManageListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<RefundOrderListBean.ResultBean> dataSource;
    /**
     * Passed to ImageLoadUtils.displayImg as the owner of the image load.
     */
    private BaseFragment fragment;

    public RefundManageListAdapter(List<RefundOrderListBean.ResultBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * May be null, in which case button clicks do nothing.
     */
    private MyOnClickListener listener;
    public interface MyOnClickListener {

        void onRefundLeftClick(View v, int position);

        void onRefundRightClick(View v, int position);

    }

    @Override
    public int getCount() {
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
        // Listeners are attached once per inflated view; the position they report comes from the
        // tags that are rewritten on every bind.
        if (convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_manage_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

            holder.tvBtnLeft.setOnClickListener(this);
            holder.tvBtnRight.setOnClickListener(this);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // 商品图宽高与右侧内容区高度一致
        holder.llContainer.measure(0, 0);
        int measuredHeight = holder.llContainer.getMeasuredHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measuredHeight, measuredHeight);
        holder.ivGoodsImg.setLayoutParams(layoutParams);


        // The tags are rewritten on each bind because a recycled row can hold a different position
        // than when its listeners were attached.
        holder.tvBtnRight.setTag(position);
        holder.tvBtnLeft.setTag(position);

        // 根据订单状态设置按钮和退款金额的显示
        switch (dataSource.get(position).getOrderState()){
            case 11:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "确认退款", "拒绝退款");
                holder.llRefundAmount.setVisibility(View.GONE);
                break;
            case 12:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "", "");
                holder.llRefundAmount.setVisibility(View.VISIBLE);
                break;
            case 13:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "删除订单", "");
                holder.llRefundAmount.setVisibility(View.VISIBLE);
                break;
            case 14:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "删除订单", "");
                holder.llRefundAmount.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }

        // 退款号
        holder.tvRefundNo.setText(dataSource.get(position).getOrderSn());

        // 商品名
        holder.tvGoodsName.setText(dataSource.get(position).getName());

        // 退款状态
        holder.tvOrderStatus.setText(AppUtils.getRefundOrderStatus(dataSource.get(position).getOrderState()));

        // 商品信息
        if (dataSource.get(position).getGoodsInfo() != null && dataSource.get(position).getGoodsInfo().size() > 0){
            // 时间
            holder.tvRefundDate.setText(AppUtils.longToString(dataSource.get(position).getGoodsInfo().get(0).getApplyRefundTime()));
            // 商品总价
            holder.tvGoodsAmount.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getGoodsInfo().get(0).getGoodsAmount()));
            // 退款总价
            holder.tvRefundAmount.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getGoodsInfo().get(0).getGoodsAmount()));

            // 商品介绍这块只显示第一条商品信息
            GoodsInfoBean goodsBean = dataSource.get(position).getGoodsInfo().get(0);
            holder.tvGoodsName.setText(goodsBean.getGoodsName());
            holder.tvGoodsSize.setText(goodsBean.getGoodsSize());
            // The goods image path is appended to a fixed server prefix, with the error icon as
            // fallback.
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + goodsBean.getGoodsImg(),
                    holder.ivGoodsImg, R.mipmap.icon_img_error);
        }

        return view;
    }

    /**
     * A null or empty label hides its button with GONE so it takes no space, because
     * TextUtils.isEmpty treats null and "" alike. Otherwise the button is shown with that label.
     */
    private void setButton(TextView tvBtnLeft, TextView tvBtnRight, String txtLeft, String txtRight) {
        tvBtnLeft.setVisibility(TextUtils.isEmpty(txtLeft) ? View.GONE : View.VISIBLE);
        tvBtnLeft.setText(txtLeft);
        tvBtnRight.setVisibility(!TextUtils.isEmpty(txtRight) ? View.VISIBLE : View.GONE);
        tvBtnRight.setText(txtRight);
    }


    @Override
    public void onClick(View v) {
        // Rejects clicks from views that have no Integer position tag.
        if (v.getTag() == null || !(v.getTag() instanceof Integer))
            return;

        int position = (int) v.getTag();
        // One listener serves both buttons, and the view id decides which callback receives the
        // row position.
        switch (v.getId()) {
            case R.id.tvBtn_left:
                if (listener != null){
                    listener.onRefundLeftClick(v, position);
                }
                break;
            case R.id.tvBtn_right:
                if (listener != null){
                    listener.onRefundRightClick(v, position);
                }
                break;
        }
    }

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

        @Bind(R.id.tv_goodsAmount)
        TextView tvGoodsAmount;

        @Bind(R.id.tv_refundAmount)
        TextView tvRefundAmount;

        @Bind(R.id.ll_refundAmount)
        LinearLayout llRefundAmount;

        @Bind(R.id.ll_tvBtnContainer)
        LinearLayout llTvBtnContainer;

        @Bind(R.id.tvBtn_left)
        TextView tvBtnLeft;

        @Bind(R.id.tvBtn_right)
        TextView tvBtnRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
