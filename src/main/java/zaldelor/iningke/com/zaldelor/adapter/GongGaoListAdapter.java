/*
 * Lists announcements. Each row shows the bean's title and its createDate formatted by
 * AppUtils.longToString. A ViewHolder cached in the row's tag means the view lookups happen once
 * per row view. The list is held by reference, so changes to it need notifyDataSetChanged.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GongGaoListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * Announcement rows: title and date. A row opens the announcement page in the activity.
 */
public class GongGaoListAdapter extends BaseAdapter {

    private List<GongGaoListBean.ResultBean> dataSource;
    private BaseActivity activity;

    public GongGaoListAdapter(List<GongGaoListBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            // Inflates with the activity as context, not the parent's context. parent is still
            // passed so the row's layout params come from the list, and attach is false because
            // the ListView adds the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_gonggao_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(dataSource.get(position).getTitle());
        // Both fields are rebound on each call so a recycled row shows the current announcement.
        holder.tvDate.setText(AppUtils.longToString(dataSource.get(position).getCreateDate()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvDate;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
