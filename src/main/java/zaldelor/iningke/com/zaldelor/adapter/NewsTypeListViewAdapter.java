/*
 * Lists plain category strings and marks at most one as selected. setSelection stores the index
 * and calls notifyDataSetChanged, so the list redraws. getView then compares each row's position
 * with the stored index to set the container's selected state and the text colour.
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

import zaldelor.iningke.com.zaldelor.R;

/**
 * News category names in the filter popup; the row given to setSelection is highlighted (none at
 * first).
 */
public class NewsTypeListViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> dataSource;
    /**
     * -1 matches no row, so nothing is highlighted until setSelection runs; an index past the end
     * of the list likewise highlights nothing.
     */
    private int selection = -1;

    public NewsTypeListViewAdapter(Context context, List<String> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ppw_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Selected state and colour are set in both cases on every bind, so a recycled row that
        // was highlighted is reset when it shows another category.
        boolean isSelected = position == selection;
        holder.tv_item_content.setText(dataSource.get(position));
        holder.ll_item_container.setSelected(isSelected);
        // Colours are parsed from hex strings on every bind; the first is the highlight, the
        // second the normal text colour.
        holder.tv_item_content.setTextColor(isSelected ? Color.parseColor("#e4393c") : Color.parseColor("#333333"));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_item_content;
        View ll_item_container;

        ViewHolder(View view) {
            tv_item_content = (TextView) view.findViewById(R.id.tv_item_content);
            ll_item_container = view.findViewById(R.id.ll_item_container);
        }
    }
}
