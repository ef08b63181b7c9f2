/*
 * Shows a message list held by the caller. getView inflates each row with the activity as context
 * and keeps its three text views in a holder on the view's tag. On every bind it fills title,
 * formatted creation date and text from the bean at that position.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.MessageListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * The user's messages: title, date and text per row.
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * Used only as the inflation context.
     */
    private BaseActivity activity;
    private List<MessageListBean.ResultBean> dataSource;

    public MessageAdapter(BaseActivity activity, List<MessageListBean.ResultBean> dataSource) {
        this.activity = activity;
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
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the layout's own row
            // parameters and leaves adding the row to the list view.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_message_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageListBean.ResultBean bean = dataSource.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The creation date is a number turned into text by AppUtils.longToString; the format is
        // chosen there, not here.
        holder.tvDate.setText(AppUtils.longToString(bean.getCreateDate()));
        holder.tvContent.setText(bean.getContent());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvDate;
        TextView tvContent;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
