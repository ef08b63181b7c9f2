/*
 * Lists category names from a caller-owned list, one text view per row. The text view is looked up
 * once at inflation and stored as the row's tag, so each bind only sets the name from the bean at
 * that position.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;

/**
 * Child category names of the selected top-level category, one per row.
 */
public class SelectTypeListAdapter extends BaseAdapter {

    private List<GoodsManageCategoryListBean.ResultBean.ListBean> dataSource;

    public SelectTypeListAdapter(List<GoodsManageCategoryListBean.ResultBean.ListBean> dataSource) {
        this.dataSource = dataSource;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_list, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // The tag is the TextView itself, so the cast below works only while rows are tagged
            // this way.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        // The name is read on every bind, so a reused row always shows the category at its current
        // position.
        tvName.setText(dataSource.get(position).getName());
        return convertView;
    }
}
