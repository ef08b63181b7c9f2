/*
 * Footer row of the refund progress list, showing the goods being refunded: image, name, size,
 * amount and refund amount. The constructor sizes the image as a square that matches the
 * container's natural height. setFooterView fills the views and loads the image by URL through the
 * given activity.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 退款单-退款进度页面的footer 显示要退款的商品信息
 */
public class MyRefundProgressFooterViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_goodsImgv;
    private TextView tv_goodsName;
    private TextView tv_goodsSize;
    private TextView tv_goodsAmount;
    private TextView tv_refundAmount;

    private LinearLayout ll_container;

    private BaseActivity activity;

    public MyRefundProgressFooterViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;

        iv_goodsImgv = (ImageView) itemView.findViewById(R.id.iv_goodsImg);
        tv_goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
        tv_goodsSize = (TextView) itemView.findViewById(R.id.tv_goodsSize);
        tv_goodsAmount = (TextView) itemView.findViewById(R.id.tv_goodsAmount);
        tv_refundAmount = (TextView) itemView.findViewById(R.id.tv_refundAmount);

        ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);

        //获得当前item的高度
        ll_container.measure(0, 0);
        int measuredHeight = ll_container.getMeasuredHeight();

        //设置图片的宽高为当前item的高度
        ViewGroup.LayoutParams layoutParams = iv_goodsImgv.getLayoutParams();
        // Both sides take that height. The params object is edited in place, so the change applies
        // when the view is laid out.
        layoutParams.height = measuredHeight;
        layoutParams.width = measuredHeight;
    }

    public void setFooterView(String imgUrl, String goodsName, String goodsSize, String goodsAmount, String refundAmount) {
        // The error drawable is shown if the image cannot be loaded.
        ImageLoadUtils.displayImg(activity, imgUrl, iv_goodsImgv, R.mipmap.icon_img_error);
        tv_goodsName.setText(goodsName);
        tv_goodsSize.setText(goodsSize);
        tv_goodsAmount.setText(goodsAmount);
        tv_refundAmount.setText(refundAmount);
    }

}
