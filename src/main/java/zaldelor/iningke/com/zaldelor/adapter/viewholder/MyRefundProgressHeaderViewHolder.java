/*
 * Header row of the refund progress list, showing the refund number and the status text.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

public class MyRefundProgressHeaderViewHolder extends RecyclerView.ViewHolder{
    private TextView tv_refundNo;
    private TextView tv_refundStatus;

    public MyRefundProgressHeaderViewHolder(View itemView) {
        super(itemView);
        tv_refundNo = (TextView) itemView.findViewById(R.id.tv_refundNo);
        tv_refundStatus = (TextView) itemView.findViewById(R.id.tv_refundStatus);
    }
    public void setHeadView(String refundNO,String refundStatus){
        // findViewById returns null when the inflated layout lacks the id, so each text is set
        // only if its view exists.
        if (tv_refundNo != null) {
            tv_refundNo.setText(refundNO);
        }
        if (tv_refundStatus != null) {
            tv_refundStatus.setText(refundStatus);
        }
    }
}
