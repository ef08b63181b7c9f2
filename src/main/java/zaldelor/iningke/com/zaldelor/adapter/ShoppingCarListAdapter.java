/*
 * Backs a shopping cart list in which each CartGoodsListBean.ResultBean becomes a row showing
 * image, title, spec name, price and quantity, with select, minus and plus controls. The adapter
 * is the single click handler for those controls: it reads the row index from each view's tag and
 * forwards to MyOnClickListener by view id, leaving quantity changes to the listener. Selection
 * lives in the beans themselves. setSelectAll and setItemSelect flip those flags and call
 * notifyDataSetChanged, and isAllSelect and getSelectCount read the same flags.
 */
package zaldelor.iningke.com.zaldelor.adapter;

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

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.pre.CartGoodsListBean;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 购物车的布局适配器
 */
public class ShoppingCarListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<CartGoodsListBean.ResultBean> dataSource;
    private MyOnClickListener listener;
    private BaseFragment fragment;


    public ShoppingCarListAdapter(List<CartGoodsListBean.ResultBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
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
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_car, null);
            holder = new ViewHolder(view);
            // Listeners are set only when a row is inflated, and recycled rows keep them. The
            // position tags refreshed below tell onClick which row was hit.
            holder.ll_isSelect.setOnClickListener(this);
            holder.llAdd.setOnClickListener(this);
            holder.llSub.setOnClickListener(this);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //适配高度
        holder.llContainer.measure(0, 0);
        int height = holder.llContainer.getMeasuredHeight();
        holder.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(height, height));

        holder.ll_isSelect.setSelected(dataSource.get(position).isSelect());//设置选中状态
        holder.ll_isSelect.setTag(position);//设置点击事件标记
        holder.llSub.setTag(position);//设置点击事件标记
        holder.llAdd.setTag(position);//设置点击事件标记
        holder.tvGoodsName.setText(dataSource.get(position).getTitle());
        holder.tvGoodsSize.setText(dataSource.get(position).getName());
        // Prices go through AppUtils.doubleTransform before the yuan sign is put in front.
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getSellPrice()));
        holder.tvGoodsNumber.setText(dataSource.get(position).getNum() + "");
        ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), holder.ivGoodsImg, R.mipmap.icon_img_error);

        int goodsNum = dataSource.get(position).getNum();
        // Minus is disabled at a quantity of 1, so the count cannot drop below one. Plus is
        // disabled once quantity reaches stock; for example, 5 in the cart with stock 5 turns plus
        // off. Both the text and its surrounding layout are toggled, because the layout carries
        // the click listener.
        holder.tvBtnSub.setEnabled(goodsNum > 1);
        holder.llSub.setEnabled(goodsNum > 1);
        holder.tvBtnAdd.setEnabled(goodsNum < dataSource.get(position).getStock());
        holder.llAdd.setEnabled(goodsNum < dataSource.get(position).getStock());
        return view;
    }

    /**
     * 判断是否全选
     */
    public boolean isAllSelect() {
        // Returns true for an empty list, since no unselected item is found.
        boolean isAllSelect = true;
        for (int i = 0; i < dataSource.size(); i++) {
            if (!dataSource.get(i).isSelect()) {
                isAllSelect = false;
            }
        }
        return isAllSelect;
    }

    /**
     * 设置全选或者全部取消选择
     */
    public void setSelectAll(boolean isSelect) {
        if (dataSource != null) {
            for (int i = 0; i < dataSource.size(); i++) {
                dataSource.get(i).setSelect(isSelect);
            }
            // Redraws the rows so every select state matches the new flag.
            notifyDataSetChanged();
        }
    }

    /**
     * 设置单个商品是否被选中
     */
    public void setItemSelect(int position) {
        // Toggles the flag rather than setting it; positions past the end are ignored.
        if (dataSource != null && position < dataSource.size()) {
            dataSource.get(position).setSelect(!dataSource.get(position).isSelect());
            notifyDataSetChanged();
        }
    }

    /**
     * 返回结算的商品数量
     */
    public int getSelectCount() {
        // Sums quantities, not rows: two selected items with quantities 2 and 3 give 5. A null
        // list gives 0.
        int count = 0;
        if (dataSource == null) {
            return count;
        }
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).isSelect()) {
                count = count + dataSource.get(i).getNum();
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            // One handler serves three controls, so the view id picks the callback; clicks from
            // any other id are dropped.
            switch (v.getId()) {
                //选中
                case R.id.ll_isSelect:
                    if (listener != null) {
                        listener.onSelectImgClick(v, position);
                    }
                    break;
                case R.id.ll_sub://-
                    if (listener != null) {
                        listener.onSubClick(v, position);
                    }
                    break;
                case R.id.ll_add://+
                    if (listener != null) {
                        listener.onAddClick(v, position);
                    }
                    break;
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, one per view id in
     * item_shopping_car.
     */
    static class ViewHolder {
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsSize)
        TextView tvGoodsSize;
        @Bind(R.id.tv_goodsPrice)
        TextView tvGoodsPrice;
        @Bind(R.id.tvBtn_sub)
        TextView tvBtnSub;
        @Bind(R.id.ll_sub)
        LinearLayout llSub;
        @Bind(R.id.tv_goodsNumber)
        TextView tvGoodsNumber;
        @Bind(R.id.tvBtn_add)
        TextView tvBtnAdd;
        @Bind(R.id.ll_add)
        LinearLayout llAdd;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;
        @Bind(R.id.ll_isSelect)
        LinearLayout ll_isSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface MyOnClickListener {
        void onAddClick(View v, int position);//添加数量

        void onSubClick(View v, int position);//减少数量

        void onSelectImgClick(View v, int position);//点击图标是否选中
    }
}
