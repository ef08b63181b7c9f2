/*
 * Shows a fixed set of seven labels from a constant array; no data is passed in and nothing
 * changes after construction. No holder is kept, so each bind looks up the label view again.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zaldelor.iningke.com.zaldelor.R;

/**
 * The seller's management entries on the profile tab. MineFragment maps the positions to screens,
 * so the order here must stay as it is.
 */
public class MineGridViewAdapter extends BaseAdapter {

    /**
     * getItem returns the label itself and getItemId the index, so an index-based caller sees the
     * array order.
     */
    private static final String[] NAMES = {"货亿管理", "资金管理", "广告管理", "订单管理", "退款管理", "快买管理", "团购管理"};

    private Context context;

    public MineGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells skip inflation, but the text is still rewritten below, so a recycled cell
        // never keeps another entry's label.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(NAMES[position]);
        return convertView;
    }
}
