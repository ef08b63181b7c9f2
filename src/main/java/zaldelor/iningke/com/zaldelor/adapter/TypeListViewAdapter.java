/*
 * Shows the top-level category names and marks one of them as selected. The selection is held in
 * the single index num: setSelection sets it and redraws the list, getNum reads it, and getView
 * compares each position with it to pick the colours. Each row keeps its TextView in the view's
 * tag, so a recycled row is not searched again.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;

/**
 * Top-level category names; the selected row (setSelection, first row by default) is highlighted.
 */
public class TypeListViewAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsManageCategoryListBean.ResultBean> dataSource;
    /**
     * Starts at 0, so the first row is highlighted by default; no bounds check is done, so an
     * index outside the list highlights no row.
     */
    private int num = 0;

    public TypeListViewAdapter(Context context, List<GoodsManageCategoryListBean.ResultBean> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public void setSelection(int position) {
        num = position;
        // Makes the visible rows rebind, which clears the highlight from the row that was selected
        // before.
        notifyDataSetChanged();
    }

    /**
     * The selected row.
     */
    public int getNum() {
        return num;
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
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type_list, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // The tag holds the TextView itself, with no holder class.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(dataSource.get(position).getName());
        // Both cases are written on every bind because rows are recycled; a view that was once
        // selected must have its white background and red text put back to #f4f4f4 and #333333.
        boolean isSelected = position == num;
        // Also sets the view's selected state, which state-list drawables in the row layout can
        // react to.
        convertView.setSelected(isSelected);
        convertView.setBackgroundColor(isSelected ? Color.WHITE : Color.parseColor("#f4f4f4"));
        tvName.setTextColor(isSelected ? Color.parseColor("#e4393c") : Color.parseColor("#333333"));
        return convertView;
    }
}
