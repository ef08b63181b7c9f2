/*
 * Shows one editable row per goods spec (name, stock, sell price, original price) and writes each
 * text change straight back into the caller's list of beans. onBindViewHolder fills the four
 * fields through setListener, which replaces each field's text watcher with one tied to the new
 * position. It then picks the add and delete button layout from the row's place in the list. The
 * holder's click listener is passed through unchanged; this adapter has no code that adds or
 * removes rows, so the caller must change dataSource and notify the adapter.
 */
package zaldelor.iningke.com.zaldelor.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsSizeListBean;
import zaldelor.iningke.com.zaldelor.R;

/**
 * 编辑商品规格数据适配器
 */

public class GoodsEditSpecListAdapter extends RecyclerView.Adapter<GoodsEditSpecViewHolder> {

    /**
     * This is the same list object the caller passed in. Edits made in the text fields change its
     * beans directly, so the caller reads the edited values from its own list.
     */
    private List<GoodsManageGoodsSizeListBean.ResultBean> dataSource;

    private GoodsEditSpecViewHolder.MyOnClickListener listener;

    public GoodsEditSpecListAdapter(List<GoodsManageGoodsSizeListBean.ResultBean> dataSource, GoodsEditSpecViewHolder.MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public GoodsEditSpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_spec, parent, false);

        return new GoodsEditSpecViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(GoodsEditSpecViewHolder holder, int position) {

        String goodsKuCun = dataSource.get(position).getStock();//商品库存
        String goodsName = dataSource.get(position).getName();//商品名称
        String goodsPrice = dataSource.get(position).getSellPrice();//商品价格
        String goodsPriceMarket = dataSource.get(position).getOrgPrice();//市场价格

        setListener(holder.et_goodsName, position, goodsName);
        setListener(holder.et_kucun, position, goodsKuCun);
        setListener(holder.et_price, position, goodsPrice);
        setListener(holder.et_price_market, position, goodsPriceMarket);


        // Button layout depends on the row's place. With one row, only add shows. With several
        // rows, the first row shows neither button, the last shows both add and delete, and the
        // middle rows show neither. For three rows, positions 0, 1 and 2 get none, none and both.
        if (dataSource.size() == 1) {//仅有一个item、第一个item，显示添加按钮
            holder.showFirstView(true);
        } else if (position == 0) {//第一个item
            holder.showFirstView(false);
        } else if (position == dataSource.size() - 1) {//最后一个item
            holder.showLastView();
        } else {//中间的item
            holder.showMiddleView();
        }
    }

    /**
     * 设置每个et的监听
     */
    private void setListener(EditText et, int position, String content) {

        // A recycled field still carries the watcher from its previous binding in its tag.
        // Removing that watcher before setText keeps the new text from being written into the
        // previous row's bean.
        if (et.getTag() instanceof MyTextWatcher) {

            et.removeTextChangedListener((MyTextWatcher) et.getTag());
            // The text is set while no watcher is attached, so binding itself never writes back
            // into the data.
            et.setText(content);
            MyTextWatcher myTextWatcher = new MyTextWatcher();
            myTextWatcher.setEt(et);
            myTextWatcher.setPosition(position);
            et.addTextChangedListener(myTextWatcher);
            et.setTag(myTextWatcher);
        } else {
            // This is the first binding of this field, so there is no watcher yet and the text can
            // be set directly.
            et.setText(content);
            MyTextWatcher myTextWatcher = new MyTextWatcher();
            et.addTextChangedListener(myTextWatcher);
            myTextWatcher.setEt(et);
            myTextWatcher.setPosition(position);
            et.setTag(myTextWatcher);
        }
        // Drops any focus left on a recycled field now showing another row's data.
        et.clearFocus();
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    /**
     * One watcher exists per field and is stored in that field's tag. It keeps the field and the
     * position from binding, and uses the field's id to decide which bean property to update.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText et;
        private int position;

        public EditText getEt() {
            return et;
        }

        public void setEt(EditText et) {
            this.et = et;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The position used is the one fixed at bind time, not the holder's current adapter
            // position. Text from a field whose id matches none of the four cases is not stored.
            switch (et.getId()) {
                case R.id.et_goodsName:
                    dataSource.get(position).setName(et.getText().toString());
                    break;
                case R.id.et_kucun:
                    dataSource.get(position).setStock(et.getText().toString());
                    break;
                case R.id.et_price:
                    dataSource.get(position).setSellPrice(et.getText().toString());
                    break;
                case R.id.et_price_market:
                    dataSource.get(position).setOrgPrice(et.getText().toString());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
