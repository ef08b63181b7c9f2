/*
 * Fills a list of order rows from MyOrderListBean.ResultBean items. Each row shows the order
 * number and status, the first goods item's name, size, price, count, image and express fee, and
 * the order's total count and amount. getView inflates each row once and keeps its views in a
 * ViewHolder. On every call it squares the goods image, picks the action button labels from the
 * order state and rebinds the text. The left and right buttons report clicks through
 * MyOnClickListener, using the row position taken from their tags.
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
 * One instance serves as the click listener for both buttons of every row.
 */
public class OrderListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<MyOrderListBean.ResultBean> dataSource;
    private MyOnClickListener listener;
    /**
     * Passed to ImageLoadUtils when loading goods images.
     */
    private BaseFragment fragment;

    public OrderListAdapter(List<MyOrderListBean.ResultBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // Listeners are attached once per inflated row. The position they report comes from
            // the tags refreshed on each bind.
            holder.tvBtnLeft.setOnClickListener(this);
            holder.tvBtnRight.setOnClickListener(this);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        //设置图片高度
        holder.llContainer.measure(0, 0);
        // Measuring with zero, unspecified specs makes the container report its natural height,
        // which is then used for both sides of the image. For example, a 240 px container gives a
        // 240 by 240 image.
        int height = holder.llContainer.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
        holder.ivGoodsImg.setLayoutParams(params);

        // Tags are reset on every bind because a recycled row may now show another order.
        holder.tvBtnRight.setTag(position);
        holder.tvBtnLeft.setTag(position);
        // States without a case here (3, 6, 7 and any others) hide both buttons. Every listed
        // state passes an empty right label, so the right button is hidden for them.
        switch (dataSource.get(position).getOrderState()) {
            default:
            case 0:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "", "");
                break;
            case 1:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "确认发货", "");
                break;
            case 2:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "", "");
                break;
            case 4:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "去回复", "");
                break;
            case 5:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "删除订单", "");
                break;
            case 8:
                setButton(holder.tvBtnLeft, holder.tvBtnRight, "删除订单", "");
                break;
        }

        holder.tvOrderNo.setText(dataSource.get(position).getOrderSn());
        // The numeric order state is turned into display text by AppUtils.getOrderStatus.
        holder.tvOrderStatus.setText(AppUtils.getOrderStatus(dataSource.get(position).getOrderState()));


        // Only the first goods item of an order is displayed, and orders with a null or empty
        // goods list skip this block.
        if (dataSource.get(position).getGoodsInfo() != null && dataSource.get(position).getGoodsInfo().size() > 0) {
            GoodsInfoBean goodsBean = dataSource.get(position).getGoodsInfo().get(0);

            holder.tvGoodsName.setText(goodsBean.getGoodsName());
            holder.tvGoodsSize.setText(goodsBean.getGoodsSize());
            // Prices go through AppUtils.doubleTransform and get a currency prefix. The count gets
            // an "x" prefix, so three items show as "x3".
            holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(goodsBean.getGoodsPrice()));
            holder.tvGoodCount.setText("x" + goodsBean.getGoodsNum());

            // The goods image path is appended to a fixed base URL and loaded through
            // ImageLoadUtils into the squared image view.
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/app/" + goodsBean.getGoodsImg(),
                    holder.ivGoodsImg, R.mipmap.icon_img_error);
            holder.tvExpressFee.setText("￥"+AppUtils.doubleTransform(goodsBean.getExpressPrice()));
        }

        // The total number of items is wrapped in fixed text on both sides.
        holder.tv_totalCount.setText("共计" + dataSource.get(position).getTotalNum() + "件商品");
        holder.tvTotalPrice.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getTotalAmount()));


        return view;
    }

    /**
     * Each button is hidden when its label is empty and shown with that label otherwise. For
     * example, state 1 shows the left button with its label and hides the right one.
     */
    private void setButton(TextView tv1, TextView tv2, String txt1, String txt2) {
        tv1.setVisibility(TextUtils.isEmpty(txt1) ? View.GONE : View.VISIBLE);
        tv1.setText(txt1);
        tv2.setVisibility(!TextUtils.isEmpty(txt2) ? View.VISIBLE : View.GONE);
        tv2.setText(txt2);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons carry Integer tags. The view id decides which callback runs, and
        // the click is dropped when no listener was given.
        if (v.getTag() != null && (v.getTag() instanceof Integer)) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.tvBtn_left://左按钮的点击事件
                    if (listener != null) {
                        listener.onLeftBtnClick(v, position);
                    }
                    break;
                case R.id.tvBtn_right://右按钮的点击事件
                    if (listener != null) {
                        listener.onRightBtnClick(v, position);
                    }
                    break;
            }

        }

    }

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
     * Host callbacks, where position is the index into the data list of the row whose button was
     * clicked.
     */
    public interface MyOnClickListener {
        void onLeftBtnClick(View v, int position);//左按钮的点击事件

        void onRightBtnClick(View v, int position);//右按钮的点击事件
    }

}
