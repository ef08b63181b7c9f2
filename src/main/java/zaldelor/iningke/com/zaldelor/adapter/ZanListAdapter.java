/*
 * Lists the users who liked a post, one row each with a head image and a nickname. getView
 * inflates a row only when no recycled view is given and caches its views in a ViewHolder kept in
 * the view's tag. Every bind then loads the head image through the activity and sets the name.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ZanBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Users who liked a post: head image and nickname per row.
 */
public class ZanListAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount returns 0 and the list stays empty.
     */
    private List<ZanBean.ResultBean> dataSource;
    private BaseActivity activity;

    public ZanListAdapter(List<ZanBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no range check here; the list view only asks for positions below getCount.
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
            // Inflating with the parent but without attaching takes the row's layout params from
            // the parent's type.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zan_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZanBean.ResultBean bean = dataSource.get(position);
        // The head image path is appended to a fixed server prefix, and R.mipmap.icon_head_user is
        // passed as the drawable to show on error.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + bean.getHeadImg(), holder.ivHeadImg, R.mipmap.icon_head_user);
        holder.tvName.setText(bean.getNickName());
        return convertView;
    }

    /**
     * Found once per inflated row and reused on every later bind of that view.
     */
    static class ViewHolder {
        ImageView ivHeadImg;
        TextView tvName;

        ViewHolder(View view) {
            ivHeadImg = (ImageView) view.findViewById(R.id.iv_headImg);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
