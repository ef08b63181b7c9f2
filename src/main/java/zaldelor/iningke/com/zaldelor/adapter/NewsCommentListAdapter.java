/*
 * Renders comment rows from a caller-owned list. The list is typed with a wildcard, so a list of
 * any subclass of the news comment bean, such as need comments, can be passed as it is. getView
 * caches the head image, name, date and text views in a holder. Each bind loads the commenter's
 * head image from a fixed server prefix plus the bean's path and fills the other three fields from
 * the bean.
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

import zaldelor.iningke.com.zaldelor.Bean.NewsCommentListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Comments on a news or magazine article (and, through MagazineCommentAdapter, on a need): head
 * image, nickname, date and text per row.
 */
public class NewsCommentListAdapter extends BaseAdapter {

    /**
     * Read-only through the wildcard: elements come out as the news comment bean type, and no
     * element can be added through this reference.
     */
    private List<? extends NewsCommentListBean.ResultBean> dataSource;
    private BaseActivity activity;

    public NewsCommentListAdapter(List<? extends NewsCommentListBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsCommentListBean.ResultBean bean = dataSource.get(position);
        // The fallback here is the user head icon, not the broken-image icon the article lists
        // use, so a missing avatar shows a generic head.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + bean.getHeadImg(), holder.ivHeadImg, R.mipmap.icon_head_user);
        holder.tvName.setText(bean.getNickName());
        // Uses the same AppUtils.longToString date style as the message list.
        holder.tvDate.setText(AppUtils.longToString(bean.getCreateDate()));
        holder.tvContent.setText(bean.getContent());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivHeadImg;
        TextView tvName;
        TextView tvDate;
        TextView tvContent;

        ViewHolder(View view) {
            ivHeadImg = (ImageView) view.findViewById(R.id.iv_headImg);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
