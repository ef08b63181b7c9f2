/*
 * Fills the rows of a post feed: author avatar, nickname, formatted time, text, like and comment
 * counts, plus either an image grid or a video player. getView recycles rows through a ViewHolder
 * kept in the row's tag. Each newly inflated row also gets one ImgGridViewAdapter kept in the grid
 * view's tag, so a recycled row reuses its grid adapter and only its data changes. Clicks on the
 * row, its three action areas and the delete icon go, with the row position, to the listener
 * passed in. Image clicks from a grid return through onItemImageClick and go on as
 * onCommentImageClick.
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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GuangGaoQuanListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.DateUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;
import zaldelor.iningke.com.zaldelor.utils.TimeUtils;

public class MyHomeGuangGaoQuanAdapter extends BaseAdapter implements ImgGridViewAdapter.MyOnClickListener {
    /**
     * The list is stored as given; a null list makes getCount return 0, so no row is ever
     * requested.
     */
    private List<GuangGaoQuanListBean.ResultBean> dataSource;
    private Context context;

    /**
     * Must be non-null once rows can be clicked, because the handlers set in getView call it
     * without a check; only onItemImageClick tests it.
     */
    MyOnClickListener listener;
    List<String> listImg = new ArrayList<>();

    public MyHomeGuangGaoQuanAdapter(List<GuangGaoQuanListBean.ResultBean> list, Context context, MyOnClickListener listener) {
        this.dataSource = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are addressed only by position, which every callback passes, so no item object or
        // stable ID is provided.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        ImgGridViewAdapter myGridViewAdapter = null;
        // A new row is inflated against the parent without attaching it, so the parent's layout
        // params apply and the list view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_guanggaoquan, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The grid adapter gets this adapter as its click target, which routes its image
            // clicks to onItemImageClick.
            myGridViewAdapter = new ImgGridViewAdapter(this, context);
            viewHolder.gridView.setTag(myGridViewAdapter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Read back from the tag for new and recycled rows alike, then set on the grid again
        // before its data is replaced.
        myGridViewAdapter = (ImgGridViewAdapter) viewHolder.gridView.getTag();
        viewHolder.gridView.setAdapter(myGridViewAdapter);

        //Type为1表示发表的是图片，否则为视频
        if ("1".equals(dataSource.get(position).getType())) {
            //获取显示图片资源
            myGridViewAdapter.setDataSource(dataSource.get(position).getImagle1());
            // Lets the grid report which post an image click belongs to.
            myGridViewAdapter.setGroupPosition(position);
            //将视频播放器隐藏  显示九宫格
            viewHolder.player.setVisibility(View.GONE);
            viewHolder.gridView.setVisibility(View.VISIBLE);
        } else {
            /**
             * 只发布了视频
             */
            listImg.clear();
            viewHolder.player.setVisibility(View.VISIBLE);
            viewHolder.gridView.setVisibility(View.GONE);
            if (dataSource.get(position).getImagle1() != null && dataSource.get(position).getImagle1().size() > 0) {

                if (viewHolder.player != null) {
                    // Releasing first stops whatever video the recycled player was set up with
                    // before the new one is set.
                    viewHolder.player.release();
                }
                // The first entry of the media list is the video path, appended to the server base
                // URL.
                viewHolder.player.setUp("http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImagle1().get(0), 1, "");
                // The thumbnail comes from a separate field, getShipin, and Glide loads it into
                // the player's own thumbnail view.
                Glide.with(context)
                        .load("http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getShipin())
                        .into(viewHolder.player.thumbImageView);
            }
        }

        // Avatar path is appended to the same base URL; the error image shows when loading fails.
        ImageLoadUtils.displayImg(context, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getHeadimagle(), viewHolder.iv_headImg, R.mipmap.icon_img_error);
        viewHolder.tv_title.setText(dataSource.get(position).getNickname());
        String time = TimeUtils.stampToDate(dataSource.get(position).getCreateDate());
        // createDate is turned into a date string by TimeUtils, then reformatted by DateUtils for
        // display.
        time = DateUtils.data(time);
        viewHolder.tv_time.setText(time);
        viewHolder.tv_content.setText(dataSource.get(position).getContent());

        //判断是否点赞状态
        if ("1".equals(dataSource.get(position).getYidianzan())) {
            viewHolder.iv_zan.setImageResource(R.mipmap.icon_dianzan_click);
        } else {
            viewHolder.iv_zan.setImageResource(R.mipmap.icon_dianzan);
        }
        // Adding "" makes a String, so setText shows the value as text; if the getter returns a
        // number, passing it directly would pick setText(int), which treats it as a resource ID.
        viewHolder.tv_zan.setText(dataSource.get(position).getDianzan() + "");
        viewHolder.tv_comment.setText(dataSource.get(position).getPinglun() + "");

        // Listeners are replaced on every bind, so a recycled row reports the position it shows
        // now, captured through the final parameter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGuangGaoQuanItemClick(position);
            }
        });

        viewHolder.linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFenXiangItemClick(position);
            }
        });

        viewHolder.linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentItemClick(position);
            }
        });

        viewHolder.linear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onZanItemClick(position);
            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteItemClick(position);
            }
        });
        return convertView;
    }

    @Override
    public void onItemImageClick(View view, int groupPostion, int position) {
        if (listener != null) {
            listener.onCommentImageClick(view, groupPostion, position);
        }
    }

    /**
     * Holds one row's views so recycled rows skip the lookups; fields are filled by ButterKnife
     * through the generated binder.
     */
    static class ViewHolder {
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
        @Bind(R.id.video_view)
        AliyunVodPlayerView video_view;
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
        @Bind(R.id.player_list_video)
        JCVideoPlayerStandard player;
        @Bind(R.id.iv_delete)
        ImageView iv_delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every position passed here is an index into the adapter's list.
     */
    public interface MyOnClickListener {
        //点击条目的方法
        void onGuangGaoQuanItemClick(int position);

        //点击分享条目
        void onFenXiangItemClick(int position);

        //点击评论条目
        void onCommentItemClick(int position);

        //点击点赞条目
        void onZanItemClick(int position);

        //图片点击事件的回调方法
        void onCommentImageClick(View v, int groupPosition, int position);

        /**
         * Fired by the delete icon on the row.
         */
        void onDeleteItemClick(int position);
    }

}
