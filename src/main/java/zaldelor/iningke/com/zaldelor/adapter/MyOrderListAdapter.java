/*
 * Shows a list of orders, each with order number, status text, first item's name, size, price,
 * count, shipping fee and image, the total count and total amount, and up to two action buttons
 * whose labels depend on the order state. Rows recycle through a ViewHolder kept in the row's tag.
 * Button listeners are attached once, when a row is inflated, and point at the adapter itself. The
 * adapter then reads the row position from the clicked button's tag and calls the left or right
 * callback. Images load through the fragment passed in.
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
import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 我的订单列表
 */
public class MyOrderListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * A null list gives a count of 0, so getView is never asked for a row.
     */
    private List<MyOrderListBean.ResultBean> dataSource;
    private BaseFragment fragment;
    /**
     * May be null; onClick checks before each call.
     */
    private MyOnClickListener listener;

    public MyOrderListAdapter(List<MyOrderListBean.ResultBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.listener = listener;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the root layout parameters of the row XML are not applied; the
            // list view gives the row its defaults.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Attached only at inflation, since the handler is the adapter and the position comes
            // from the tag, not the listener.
            viewHolder.tvBtnLeft.setOnClickListener(this);
            viewHolder.tvBtnRight.setOnClickListener(this);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A measure spec of 0 means unspecified with no size, so the container reports its natural
        // height regardless of the list's width.
        viewHolder.llContainer.measure(0, 0);
        int measuredHeight = viewHolder.llContainer.getMeasuredHeight();
        // The image becomes a square as tall as the text container, e.g. a 240 px container gives
        // a 240 x 240 image; this assumes the image's parent is a LinearLayout.
        viewHolder.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(measuredHeight, measuredHeight));

        // Re-tagged on every bind, because a recycled row's buttons still carry the position they
        // last showed.
        viewHolder.tvBtnRight.setTag(position);
        viewHolder.tvBtnLeft.setTag(position);
        //设置订单按钮对应状态
        switch (dataSource.get(position).getOrderState()) {
            case 0:
                //取消订单，立即支付
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "取消订单", "立即支付");
                break;
            case 1:
                //申请退款
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "申请退款", "");
                break;
            case 2:
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "确认收货", "");
                break;
            case 3:
                //去评价
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "去评价", "");
                break;
            case 5:
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "删除订单", "");
                break;
            case 8:
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "删除订单", "");
                break;
            default:
                setButton(viewHolder.tvBtnLeft, viewHolder.tvBtnRight, "", "");
                break;
        }

        viewHolder.tvOrderNo.setText(dataSource.get(position).getOrderSn());
        // The status label is looked up from the same state code that picked the buttons.
        viewHolder.tvOrderStatus.setText(AppUtils.getOrderStatus(dataSource.get(position).getOrderState()));
        //一个订单中可能包含多个商品，只显示第一个
        if (dataSource.get(position).getGoodsInfo() != null && dataSource.get(position).getGoodsInfo().size() > 0) {
            GoodsInfoBean goodsBean = dataSource.get(position).getGoodsInfo().get(0);
            viewHolder.tvGoodsName.setText(goodsBean.getGoodsName());//商品名称
            viewHolder.tvGoodsSize.setText(goodsBean.getGoodsSize());//商品尺寸
            viewHolder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(goodsBean.getGoodsPrice()));//商品单价
            viewHolder.tvGoodCount.setText("x" + goodsBean.getGoodsNum());//商品数量
            // The shipping fee is read from the first goods entry, not from the order itself.
            viewHolder.tvExpressFee.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getGoodsInfo().get(0).getExpressPrice()));//商品运费
            //设置商品图片
            ImageLoadUtils.displayImg(fragment,
                    "http://203.0.113.10:80/zaldelor/" + goodsBean.getGoodsImg(), viewHolder.ivGoodsImg, R.mipmap.icon_img_error);
        }

        // The total count comes from the order, so it covers every goods entry, not only the one
        // shown.
        viewHolder.tv_totalCount.setText("共计" + dataSource.get(position).getTotalNum() + "件商品");//商品总数量
        //商品总价钱
        viewHolder.tvTotalPrice.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getTotalAmount()));
        return convertView;
    }

    /**
     * An empty label hides its button, so it takes no clicks; e.g. ("申请退款", "") shows the left
     * button and sets the right one to GONE.
     */
    private void setButton(TextView tvBtnLeft, TextView tvBtnRight, String txtLeft, String txtRight) {
        tvBtnLeft.setVisibility(TextUtils.isEmpty(txtLeft) ? View.GONE : View.VISIBLE);
        tvBtnLeft.setText(txtLeft);

        tvBtnRight.setVisibility(TextUtils.isEmpty(txtRight) ? View.GONE : View.VISIBLE);
        tvBtnRight.setText(txtRight);
    }

    /**
     * Caches one order row's views; fields are filled by ButterKnife through the generated binder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_orderNo)
        TextView tvOrderNo;
        @Bind(R.id.tv_orderStatus)
        TextView tvOrderStatus;
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsSize)
        TextView tvGoodsSize;
        @Bind(R.id.tv_GoodsPrice)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goodCount)
        TextView tvGoodCount;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;
        @Bind(R.id.tv_totalCount)
        TextView tv_totalCount;
        @Bind(R.id.tv_totalPrice)
        TextView tvTotalPrice;
        @Bind(R.id.tv_expressFee)
        TextView tvExpressFee;
        @Bind(R.id.tvBtn_left)
        TextView tvBtnLeft;
        @Bind(R.id.tvBtn_right)
        TextView tvBtnRight;
        @Bind(R.id.ll_btn_container)
        LinearLayout llBtnContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * v is the clicked button and position is the row index read from its tag.
     */
    public interface MyOnClickListener {
        void onLeftBtnClick(View v, int position);

        void onRightBtnClick(View v, int position);
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored, so a click before any bind does nothing.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();

            // Both buttons share this handler, so the view ID decides which callback fires.
            switch (v.getId()) {
                case R.id.tvBtn_left:
                    if (listener != null) {
                        listener.onLeftBtnClick(v, position);
                    }
                    break;
                case R.id.tvBtn_right:
                    if (listener != null) {
                        listener.onRightBtnClick(v, position);
                    }
                    break;
            }
        }
    }
}
