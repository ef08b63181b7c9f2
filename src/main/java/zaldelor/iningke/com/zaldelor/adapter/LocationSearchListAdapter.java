/*
 * Lists city search results in a cell layout shared with the city picker. Each row's text view is
 * found once and kept as the view's tag, so a rebind only sets the city name.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CityQueryListBean;
import zaldelor.iningke.com.zaldelor.R;

/**
 * City search results, one city name per row, in the city picker's row layout without the letter
 * heading.
 */
public class LocationSearchListAdapter extends BaseAdapter {

    private List<CityQueryListBean.ResultBean> dataSource;

    public LocationSearchListAdapter(List<CityQueryListBean.ResultBean> dataSource) {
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
        TextView tvCity;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
            // The heading view is hidden only at inflation; reused rows stay hidden because every
            // row this adapter recycles came through this branch.
            convertView.findViewById(R.id.initials).setVisibility(View.GONE);
            tvCity = (TextView) convertView.findViewById(R.id.tvCity);
            // The tag is the text view itself rather than a holder, so getTag is cast straight
            // back to TextView.
            convertView.setTag(tvCity);
        } else {
            tvCity = (TextView) convertView.getTag();
        }
        tvCity.setText(dataSource.get(position).getCityName());
        return convertView;
    }
}
