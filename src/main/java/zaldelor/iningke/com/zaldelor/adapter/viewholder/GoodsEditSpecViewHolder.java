/*
 * Holds one editable goods spec row with four text fields and add and delete buttons. The adapter
 * fills the fields and calls one of the show methods on each bind to set which buttons are
 * visible. Button taps go to the listener with the row's adapter position, read at tap time.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

/**
 * 编辑商品-规格的item
 */

public class GoodsEditSpecViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public EditText et_goodsName;
    public EditText et_kucun;
    public EditText et_price;
    public EditText et_price_market;

    private TextView tvBtn_add;
    private TextView tvBtn_delete;

    private MyOnClickListener listener;

    public GoodsEditSpecViewHolder(View itemView, MyOnClickListener listener) {
        super(itemView);
        this.listener=listener;

        et_goodsName = (EditText) itemView.findViewById(R.id.et_goodsName);
        et_kucun = (EditText) itemView.findViewById(R.id.et_kucun);
        et_price = (EditText) itemView.findViewById(R.id.et_price);
        et_price_market = (EditText) itemView.findViewById(R.id.et_price_market);

        tvBtn_add = (TextView) itemView.findViewById(R.id.tvBtn_add);
        tvBtn_delete = (TextView) itemView.findViewById(R.id.tvBtn_delete);

        tvBtn_add.setOnClickListener(this);
        tvBtn_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Without a listener, taps do nothing. Both buttons share this handler, and the tapped
        // view's id picks which callback runs.
        if(listener!=null){
            switch (view.getId()){
                case R.id.tvBtn_delete:
                    listener.onDeleteGoodsClick(view,getAdapterPosition());
                    break;
                case R.id.tvBtn_add:
                    listener.onAddGoodsClick(view,getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }


    private void setView(String goodsName,String goodsKuCun,String goodsPrice,String goodsPriceMarket){
        et_goodsName.setText(goodsName);
        et_kucun.setText(goodsKuCun);
        et_price.setText(goodsPrice);
        et_price_market.setText(goodsPriceMarket);
    }

    /**
     * 显示这个item是第一个item的样式
     * @param boo true：只有一条数据  false：多条数据
     */
    public void showFirstView(boolean boo) {
        // The first row never shows delete. Add shows only when this is the sole row.
        tvBtn_delete.setVisibility(View.GONE);
        tvBtn_add.setVisibility(boo?View.VISIBLE:View.GONE);
    }

    /**
     * 显示这个item是中间的item的样式
     */
    public void showMiddleView() {
        // Middle rows show neither button.
        tvBtn_delete.setVisibility(View.GONE);
        tvBtn_add.setVisibility(View.GONE);
    }

    /**
     * 显示这个item是最后个item的样式
     */
    public void showLastView() {
        // Only the last of several rows shows both buttons; either tap hands this row's position
        // to the listener.
        tvBtn_delete.setVisibility(View.VISIBLE);
        tvBtn_add.setVisibility(View.VISIBLE);
    }

    public interface MyOnClickListener{
        public void onDeleteGoodsClick(View view, int postion);
        public void onAddGoodsClick(View view,int position);
    }
}
