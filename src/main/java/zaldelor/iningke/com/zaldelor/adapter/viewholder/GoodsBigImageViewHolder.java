/*
 * Holds one thumbnail of a goods image list. The constructor sizes the image as a square derived
 * from the screen width. Taps anywhere on the row go to a listener, together with the row's
 * adapter position as read at tap time.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;

/**
 * 商品管理-商品详情 item
 */

public class GoodsBigImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public ImageView iv_goodsImg;

    public View itemView;

    private MyOnClickListener listener;

    public GoodsBigImageViewHolder(View itemView, Context context, MyOnClickListener listener) {
        super(itemView);
        this.listener=listener;
        this.itemView=itemView;

        iv_goodsImg = (ImageView) itemView.findViewById(R.id.iv_goodsImg);

        int displayWidth = UIUtils.getDisplayWidth(context);

        ViewGroup.LayoutParams layoutParams = iv_goodsImg.getLayoutParams();

        // The side is one sixth of the display width minus 20 px; for example, a 1080 px wide
        // screen gives 1080 / 6 - 20 = 160 px. The params object is changed in place, so the new
        // size applies when the view is next laid out.
        int size = displayWidth / 6 - 20;
        layoutParams.height=size;
        layoutParams.width=size;

        // The whole row is clickable, not just the image.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(listener!=null){
            listener.onRecyclerItemClick(view,getAdapterPosition());
        }
    }

    public interface MyOnClickListener{
        public void onRecyclerItemClick(View view,int position);
    }
}
