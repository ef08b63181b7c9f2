/*
 * Shows the seller's goods, each with a check box, and keeps the chosen ones as a set of id
 * strings. setItemSelect and setSelectAll change the set and call notifyDataSetChanged, after
 * which getView checks each row's box by looking its id up in the set. A tap on a row's select
 * area toggles nothing by itself: onClick passes the view and position to MyOnClickListener, and
 * the caller decides whether to call setItemSelect.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import zaldelor.iningke.com.zaldelor.Bean.AboutGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * The seller's goods to link to an ad. The selection is kept here by goods id, so it survives a
 * reload of the pages.
 */
public class SelectGoodsAdapter extends BaseAdapter implements View.OnClickListener {

    private BaseActivity activity;
    private List<AboutGoodsListBean.ResultBean> dataSource;
    private MyOnClickListener listener;
    /**
     * Ids are stored as String.valueOf strings, so the same id always gives the same key; the
     * LinkedHashSet drops duplicates and keeps insertion order.
     */
    private Set<String> selectIds = new LinkedHashSet<>();

    public SelectGoodsAdapter(BaseActivity activity, List<AboutGoodsListBean.ResultBean> dataSource, MyOnClickListener listener) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    /**
     * Toggles the goods at position. Out-of-range positions are ignored.
     */
    public void setItemSelect(int position) {
        if (dataSource == null || position < 0 || position >= dataSource.size()) {
            return;
        }
        String id = String.valueOf(dataSource.get(position).getId());
        // remove returns false when the id was absent, so one call unchecks a chosen item or adds
        // an unchosen one: a first call on id 7 adds "7", a second removes it.
        if (!selectIds.remove(id)) {
            selectIds.add(id);
        }
        notifyDataSetChanged();
    }

    /**
     * true selects every loaded goods; false clears the whole selection.
     */
    public void setSelectAll(boolean isSelectAll) {
        // Cleared in both cases, so selecting all replaces any ids from goods that are no longer
        // in the list.
        selectIds.clear();
        if (isSelectAll && dataSource != null) {
            for (AboutGoodsListBean.ResultBean bean : dataSource) {
                selectIds.add(String.valueOf(bean.getId()));
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectCount() {
        return selectIds.size();
    }

    /**
     * The selected goods ids joined with commas, in the order they were selected.
     */
    public String getSelectIds() {
        // An empty set gives an empty string; ids selected as 3, then 9, then 5 give "3,9,5".
        return TextUtils.join(",", selectIds);
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_goods_list, parent, false);
            holder = new ViewHolder(convertView);
            // The listener goes on the select area, not the whole row, and only once per inflated
            // view.
            holder.llIsSelect.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AboutGoodsListBean.ResultBean bean = dataSource.get(position);
        // The check state is recomputed from the set on every bind, so a recycled row never
        // carries another item's tick.
        holder.cbSelect.setChecked(selectIds.contains(String.valueOf(bean.getId())));
        // Only the first image is shown; a null or empty image list falls back to the error image
        // without starting a load.
        if (bean.getImgArr() != null && bean.getImgArr().size() > 0) {
            ImageLoadUtils.displayImg(activity, "http://203.0.113.1:80/zaldelor/" + bean.getImgArr().get(0), holder.ivGoodsImg, R.mipmap.icon_img_error);
        } else {
            holder.ivGoodsImg.setImageResource(R.mipmap.icon_img_error);
        }
        holder.tvGoodsName.setText(bean.getTitle());
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(bean.getPrice()));
        // The row is its own select area, so the position goes under a key beside the holder.
        holder.llIsSelect.setTag(R.id.ll_isSelect, position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener was given or the view has no integer under that key.
        if (listener != null && v.getTag(R.id.ll_isSelect) instanceof Integer) {
            listener.onSelectImgClick(v, (int) v.getTag(R.id.ll_isSelect));
        }
    }

    public interface MyOnClickListener {
        void onSelectImgClick(View view, int position);
    }

    static class ViewHolder {
        View llIsSelect;
        CheckBox cbSelect;
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            llIsSelect = view.findViewById(R.id.ll_isSelect);
            cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goodsImg);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goodsPrice);
        }
    }
}
