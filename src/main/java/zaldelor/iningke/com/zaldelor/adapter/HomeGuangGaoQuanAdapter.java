/*
 * Feeds a list of posts into a list view. Each row shows the author avatar, nickname, time, text,
 * like count and comment count, plus either an image grid or a video player. getView inflates a
 * row once, binds its ViewHolder through ButterKnife and stores a per-row ImgGridViewAdapter as
 * the grid's tag, then on every call refills the row from dataSource at that position. Taps on the
 * row, on its three action areas and on grid images all go to the single MyOnClickListener given
 * to the constructor. Grid image taps reach it through onItemImageClick, because this adapter is
 * the grid adapter's listener.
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

import zaldelor.iningke.com.zaldelor.Bean.GuangGaoQuanListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.DateUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;
import zaldelor.iningke.com.zaldelor.utils.TimeUtils;

public class HomeGuangGaoQuanAdapter extends BaseAdapter implements ImgGridViewAdapter.MyOnClickListener {

    private Context context;
    private List<GuangGaoQuanListBean.ResultBean> dataSource;

    /**
     * The list is kept by reference, so the caller changes rows by editing it and calling
     * notifyDataSetChanged. A null list gives zero rows through getCount.
     */
    public HomeGuangGaoQuanAdapter(List<GuangGaoQuanListBean.ResultBean> dataSource, Context context, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.context = context;
        this.listener = listener;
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
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A fresh row gets its own grid adapter stored in the grid view's tag. A recycled row
        // keeps that same adapter and only receives new data below.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guanggaoquan, container, false);
            holder = new ViewHolder(convertView);
            ImgGridViewAdapter adapter = new ImgGridViewAdapter(this, context);
            holder.gridView.setTag(adapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImgGridViewAdapter adapter = (ImgGridViewAdapter) holder.gridView.getTag();
        holder.gridView.setAdapter(adapter);
        // Type "1" posts fill the grid with their image list and record the row position, so image
        // taps report which post they came from. Any other type hides the grid and shows the video
        // player.
        if("1".equals(dataSource.get(position).getType())){//图文
            adapter.setDataSource(dataSource.get(position).getImagle1());
            adapter.setGroupPosition(position);
            holder.player.setVisibility(View.GONE);
            holder.gridView.setVisibility(View.VISIBLE);
        }else{
            listImg.clear();
            holder.player.setVisibility(View.VISIBLE);
            holder.gridView.setVisibility(View.GONE);
            // The player is set up only when the post has at least one entry in getImagle1. The
            // first entry is used as the video path and getShipin as the thumbnail path, each
            // after the server prefix.
            if(dataSource.get(position).getImagle1() != null && dataSource.get(position).getImagle1().size() > 0){
                holder.player.setUp("http://203.0.113.10:80/app/"+dataSource.get(position).getImagle1().get(0),0,"");
                ImageLoadUtils.displayImg(context, "http://203.0.113.10:80/app/"+dataSource.get(position).getShipin(), holder.player.thumbImageView, R.mipmap.icon_img_error);
            }
        }
        ImageLoadUtils.displayImg(context,"http://203.0.113.10:80/app/"+dataSource.get(position).getHeadimagle(),holder.iv_headImg,R.mipmap.icon_img_error);
        holder.tv_title.setText(dataSource.get(position).getNickname());
        String time = TimeUtils.stampToDate(dataSource.get(position).getCreateDate());
        time = DateUtils.data(time);

        holder.tv_time.setText(time);
        holder.tv_content.setText(dataSource.get(position).getContent());
        // A yidianzan value of "1" selects the highlighted like icon. Every other value, including
        // null, shows the plain icon.
        if("1".equals(dataSource.get(position).getYidianzan())){
            holder.iv_zan.setImageResource(R.mipmap.icon_dianzan_click);
        }else{
            holder.iv_zan.setImageResource(R.mipmap.icon_dianzan);
        }
        // Appending an empty string turns the counts into text before they reach setText.
        holder.tv_zan.setText(dataSource.get(position).getDianzan()+"");
        holder.tv_comment.setText(dataSource.get(position).getPinglun() + "");

        // Listeners are replaced on every bind so that each one captures the current position.
        // Without this, a recycled row would report the position it was first shown at.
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


    List<String> listImg = new ArrayList<>();

    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {
        if (listener != null) {
            listener.onCommentImageClick(view, groupPosition, position);
        }
    }

    MyOnClickListener listener;

    /**
     * Each callback receives the row position in dataSource. onCommentImageClick also gets the
     * tapped view and the image index within that row's grid.
     */
    public interface MyOnClickListener {
        public void onCommentImageClick(View view, int groupPosition, int position);

        public void onCommentItemClick(int position);

        public void onFenXiangItemClick(int position);

        public void onZanItemClick(int position);

        public void onGuangGaoQuanItemClick(int position);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so a holder can be used as soon as
     * it is created.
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

}
