/*
 * Holds one step of a refund progress timeline: a point icon, a date, a connecting line, a status
 * and a detail. The caller fills the public text views and calls one show method per row. That
 * call picks the point color and whether the connecting line is shown.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

/**
 * 退款单-退款进度、退款详情
 */
public class MyRefundProgressViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_refundProgress_point;
    public TextView tv_refundProgress_date;
    public TextView tv_refundProgress_line;
    public TextView tv_refundProgress_status;
    public TextView tv_refundProgress_detail;

    public MyRefundProgressViewHolder(View itemView) {
        super(itemView);
        iv_refundProgress_point = (ImageView) itemView.findViewById(R.id.iv_refundProgress_point);
        tv_refundProgress_date = (TextView) itemView.findViewById(R.id.tv_refundProgress_date);
        tv_refundProgress_line = (TextView) itemView.findViewById(R.id.tv_refundProgress_line);
        tv_refundProgress_status = (TextView) itemView.findViewById(R.id.tv_refundProgress_status);
        tv_refundProgress_detail = (TextView) itemView.findViewById(R.id.tv_refundProgress_detail);
    }

    /**
     * 显示第一个item
     * @param boo 是否仅有一个item 是：true 否：false
     */
    public void showFirstItemView(boolean boo) {
        // The first step gets the red point. Its line is hidden when it is the only step.
        // INVISIBLE rather than GONE keeps the line's space, so the row layout does not shift.
        iv_refundProgress_point.setImageResource(R.mipmap.icon_refund_point_red);
        tv_refundProgress_line.setVisibility(boo ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Middle steps get a gray point and a visible connecting line.
     */
    public void showMiddleItemView() {
        iv_refundProgress_point.setImageResource(R.mipmap.icon_refund_point_gray);
        tv_refundProgress_line.setVisibility(View.VISIBLE);
    }

    /**
     * The last step gets a gray point and a hidden line, with its space kept.
     */
    public void showLastItemView() {
        iv_refundProgress_point.setImageResource(R.mipmap.icon_refund_point_gray);
        tv_refundProgress_line.setVisibility(View.INVISIBLE);
    }
}
