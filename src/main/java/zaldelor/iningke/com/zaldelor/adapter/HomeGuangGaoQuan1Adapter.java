/*
 * Feeds a ListView with feed posts: avatar, nickname, time, text, like icon and like and comment
 * counts. Posts of type "1" show their images in a nested grid, and other posts show a video
 * player. getView creates a holder and a grid adapter once per inflated row and stores both as
 * view tags, so recycled rows reuse them. Clicks on the row and on linear1, linear2 and linear3 go
 * to MyOnClickListener with the row position. Image clicks come back from the grid through
 * onItemImageClick, which forwards them with the row index.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.DateUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;
import zaldelor.iningke.com.zaldelor.utils.TimeUtils;

public class HomeGuangGaoQuan1Adapter extends BaseAdapter implements ImgGridViewAdapter.MyOnClickListener {
    List<String> listImg = new ArrayList<>();
    MyOnClickListener listener;
    private List<AppHomeBean.ResultBean.GuanggaoquanBean> dataSource;
    private Context context;

    public HomeGuangGaoQuan1Adapter(List<AppHomeBean.ResultBean.GuanggaoquanBean> dataSource, Context context, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.context = context;
        this.listener=listener;

    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new holder and grid adapter are made only for a freshly inflated view; a recycled view
        // gets both back from its tags, so scrolling does not create new adapters.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guanggaoquan, viewGroup, false);
            holder = new ViewHolder(convertView);
            // Passing this makes the adapter the grid's image-click listener, which routes image
            // taps to onItemImageClick.
            ImgGridViewAdapter groupAdapter = new ImgGridViewAdapter(this,context);
            holder.gridView.setTag(groupAdapter);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImgGridViewAdapter groupAdapter = (ImgGridViewAdapter) holder.gridView.getTag();
        // The grid adapter is reattached on every bind, recycled views included; for type "1" its
        // data and row index are set further down in this method.
        holder.gridView.setAdapter(groupAdapter);
        //把数据赋到空间上
        ImageLoadUtils.displayImg(context, "http://203.0.113.10:80/zaldelor/"+dataSource.get(position).getHeadimagle(), holder.iv_headImg, R.mipmap.icon_img_error);
        holder.tv_title.setText(dataSource.get(position).getNickname());
        // The creation stamp is first turned into a date string, and DateUtils.data then turns
        // that string into the text shown.
        String time = TimeUtils.stampToDate(dataSource.get(position).getCreateDate());
        time=DateUtils.data(time);
        holder.tv_time.setText(time);
        holder.tv_content.setText(dataSource.get(position).getContent());
        // Only the exact string "1" shows the liked icon; null or any other value shows the plain
        // one, since equals is called on the literal.
        if ("1".equals(dataSource.get(position).getYidianzan())){
            holder.iv_zan.setImageResource(R.mipmap.icon_dianzan_click);
        }else {
            holder.iv_zan.setImageResource(R.mipmap.icon_dianzan);
        }
        if ("1".equals(dataSource.get(position).getType())) {
            groupAdapter.setDataSource(dataSource.get(position).getImagle1());
            // Stores the row index in the grid adapter so an image tap can report which post it
            // belongs to.
            groupAdapter.setGroupPosition(position);
            holder.player.setVisibility(View.GONE);
            holder.gridView.setVisibility(View.VISIBLE);
        } else {
            listImg.clear();
            holder.player.setVisibility(View.VISIBLE);
            holder.gridView.setVisibility(View.GONE);
            // The video source is the first entry of getImagle1 and the thumbnail comes from
            // getShipin; with a null or empty list neither is set for this row.
            if (dataSource.get(position).getImagle1() != null && dataSource.get(position).getImagle1().size() > 0) {
                holder.player.setUp("http://203.0.113.10:80/zaldelor/"+dataSource.get(position).getImagle1().get(0), 0, "");
                ImageLoadUtils.displayImg(context,"http://203.0.113.10:80/zaldelor/"+dataSource.get(position).getShipin(),holder.player.thumbImageView,R.mipmap.icon_img_error);
            }
        }
        // Concatenating with "" turns each count into a String, so the String overload of setText
        // is used whatever type the getter returns.
        holder.tv_zan.setText(""+dataSource.get(position).getDianzan());
        holder.tv_comment.setText(""+dataSource.get(position).getPinglun());

        // Listeners are set again on every bind so the captured position always matches the post
        // now shown in this recycled view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGuangGaoQuanItemClick(position);
            }
        });

        holder.linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFenXiangItemClick(position);
            }
        });
        holder.linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCommentItemClick(position);
            }
        });
        holder.linear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onZanItemClick(position);
            }
        });
        return convertView;
    }

    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {
        if (listener != null) {
            //回调出去的需要上层设置的点击位置
            listener.onCommentImageClick(view, groupPosition, position);
        }
    }

    /**
     * Fields are filled by the generated ViewBinder when the constructor calls ButterKnife.bind,
     * so their ids must all be present in the inflated row layout.
     */
    static class
    ViewHolder {
        @Bind(R.id.iv_headImg)
        CircleImageView iv_headImg;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.gridView)
        MyGridView gridView;
        @Bind(R.id.linear1)
        LinearLayout linear1;
        @Bind(R.id.linear2)
        LinearLayout linear2;
        @Bind(R.id.linear3)
        LinearLayout linear3;
        @Bind(R.id.iv_zan)
        ImageView iv_zan;
        @Bind(R.id.tv_zan)
        TextView tv_zan;
        @Bind(R.id.tv_comment)
        TextView tv_comment;
        @Bind(R.id.video_view)
        AliyunVodPlayerView video_view;
        @Bind(R.id.player_list_video)
        JZVideoPlayerStandard player;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives every click from a row: image taps with both indices, and taps on the row and on
     * each action area with the row position.
     */
    public interface MyOnClickListener{
        void onCommentImageClick(View view, int groupPosition, int position);//朋友圈评论选择图片的监听
        void onGuangGaoQuanItemClick(int position);
        void onZanItemClick(int position);
        void onFenXiangItemClick(int position);
        void onCommentItemClick(int position);

    }
}
