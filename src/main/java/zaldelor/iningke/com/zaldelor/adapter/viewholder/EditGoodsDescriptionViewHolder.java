/*
 * Holds one row of an editable list of description images, with its image view and text field, and
 * forwards taps on the image to a listener. The position passed to the listener is read at tap
 * time through getAdapterPosition, so it follows rows that have moved since binding. It is -1
 * (NO_POSITION) while adapter changes are pending.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import zaldelor.iningke.com.zaldelor.R;

/**
 *  编辑商品说明图片复用的ViewHolder
 */

public class EditGoodsDescriptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public ImageView item_iv;
    public EditText item_et;

    private MyOnClickListener listener;

    public EditGoodsDescriptionViewHolder(View itemView, MyOnClickListener listener) {
        super(itemView);
        this.listener=listener;
        //获得控件对象
        item_iv = (ImageView) itemView.findViewById(R.id.item_iv);
        item_et = (EditText) itemView.findViewById(R.id.item_et);

        //设置监听
        item_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps on the image are ignored. The text field gets no listener
        // here, so its edits reach no callback from this class.
        if(listener!=null){
            listener.onItemImageClick(view,getAdapterPosition());
        }
    }

    public interface MyOnClickListener{
        public void onItemImageClick(View view,int position);
    }
}
