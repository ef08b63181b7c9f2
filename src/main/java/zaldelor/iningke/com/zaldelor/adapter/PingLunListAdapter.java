/*
 * Shows a list of first-level comments, and each row holds a nested list of replies driven by a
 * PingLunList2Adapter. A nested adapter is made once per inflated row and kept in the row's
 * listView tag. On every getView it is refilled with that row's reply list and its group position.
 * A tap on a row goes to listener.onItemClick, while a tap reported by a nested adapter through
 * onItemImageClick is forwarded as onCommentItemClick with both the group index and the reply
 * index.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GuangGaoDetailsBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyListView;
import zaldelor.iningke.com.zaldelor.utils.TimeUtils;

/**
 * 我的评论、一级 评论
 */

public class PingLunListAdapter extends BaseAdapter implements PingLunList2Adapter.MyOnClickListener {

    /**
     * Receives both row clicks and forwarded reply clicks; it is supplied by the constructor.
     */
    MyOnClickListener listener;

    public interface MyOnClickListener {

        void onItemClick(int position);

        void onCommentItemClick(View v, int groupPositon, int position);

    }

    private List<GuangGaoDetailsBean.ResultBean.ListBean> dataSource;
    private Context context;

    /**
     * dataSource may be null, in which case getCount reports zero rows.
     */
    public PingLunListAdapter(List<GuangGaoDetailsBean.ResultBean.ListBean> dataSource, Context context, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.context = context;
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // On first inflation the nested adapter is created with this adapter as its click receiver
        // and parked in the listView tag, so a recycled row reuses it instead of building a new
        // one on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinglun, parent, false);
            holder = new ViewHolder(convertView);
            PingLunList2Adapter adapter = new PingLunList2Adapter(this, context);
            holder.listView.setTag(adapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row is stretched to the full display width by rewriting the width of the root
        // LinearLayout's layout params.
        int displayWidth = UIUtils.getDisplayWidth(parent.getContext());

        ViewGroup.LayoutParams para = holder.linar_all.getLayoutParams();
        para.width = displayWidth;
        holder.linar_all.setLayoutParams(para);

        // The cached adapter is set on the list and given this row's replies and position, so its
        // callbacks name the group shown now rather than the one the recycled row showed before.
        PingLunList2Adapter adapter = (PingLunList2Adapter) holder.listView.getTag();
        holder.listView.setAdapter(adapter);
        adapter.setDataSource(dataSource.get(position).getErjilist());
        adapter.setGroupPosition(position);
        // The avatar path from the bean is appended to a fixed server prefix, and
        // R.mipmap.icon_img_error is passed as the fallback image.
        ImageLoadUtils.displayImg(context, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getHeadimagle(), holder.iv_headImg, R.mipmap.icon_img_error);
        holder.tv_title.setText(dataSource.get(position).getCommentatornickname());
        // createdate is a timestamp that TimeUtils.stampToDate turns into display text.
        holder.tv_time.setText(TimeUtils.stampToDate(dataSource.get(position).getCreatedate()));
        holder.tv_content.setText(dataSource.get(position).getContent());

        // A new listener is attached on each bind, so the captured final position always matches
        // the data now in the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }

    /**
     * Called by a nested PingLunList2Adapter, where groupPosition is the value it was given
     * through setGroupPosition; the call is dropped when no listener was supplied.
     */
    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {
        if (listener != null){
            listener.onCommentItemClick(view, groupPosition, position);
        }
    }

    static class ViewHolder {

        @Bind(R.id.tv_title)
        TextView tv_title;

        @Bind(R.id.tv_time)
        TextView tv_time;

        @Bind(R.id.listView)
        MyListView listView;

        @Bind(R.id.tv_content)
        TextView tv_content;

        @Bind(R.id.iv_headImg)
        CircleImageView iv_headImg;

        @Bind(R.id.linar_all)
        LinearLayout linar_all;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
