/*
 * Row of the store type list showing one type name. Taps anywhere on the row go to the listener
 * with the row's adapter position at tap time, which is -1 while adapter changes are pending.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

/**
 * 店铺信息页面-店铺类型列表item
 */

public class StoreTypeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tv_typeName;

    private MyOnClickListener listener;

    public StoreTypeListViewHolder(View itemView, MyOnClickListener listener) {
        super(itemView);

        tv_typeName = (TextView) itemView.findViewById(R.id.tv_typeName);

        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // If no listener is set, taps are ignored.
        if (listener != null) {
            listener.onStoreTypeItemClick(view, getAdapterPosition());
        }
    }

    public interface MyOnClickListener {
        public void onStoreTypeItemClick(View view, int position);
    }
}
