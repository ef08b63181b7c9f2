/*
 * Shows product comments in a list, each row with the commenter's avatar, masked nickname, text,
 * date, star rating and a nested grid of comment images. A row is inflated once with a
 * ButterKnife-bound ViewHolder and gets its own GoodsDetailCommentImgAdapter; each bind reuses
 * that grid adapter, hands it the comment's images and tags the grid with the row position. A tap
 * on a grid image reaches this adapter's onItemClick, which pairs the image index with the row
 * position from the grid's tag and passes both to MyOnClickListener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.CircleImageView;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

public class GoodsDetailCommentListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    /**
     * Held by reference; null counts as no rows.
     */
    private List<GoodsCommentBean> dataSource;
    private MyOnClickListener listener;
    private BaseActivity activity;
    /**
     * Only one of activity and fragment is set; it is the lifecycle owner both for the avatar load
     * and for each row's nested image adapter.
     */
    private BaseFragment fragment;

    public GoodsDetailCommentListAdapter(List<GoodsCommentBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.listener = listener;
    }

    public GoodsDetailCommentListAdapter(List<GoodsCommentBean> dataSource, BaseActivity activity, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the layout params declared on the row's root element are not
            // applied.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_comment, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

            /***********评价图片适配器*********/
            GoodsDetailCommentImgAdapter commentImgAdapter = null;
            if(fragment!=null){
                commentImgAdapter=new GoodsDetailCommentImgAdapter(fragment);
            }else if(activity!=null){
                commentImgAdapter=new GoodsDetailCommentImgAdapter(activity);
            }
            holder.gridView.setAdapter(commentImgAdapter);
            // The same listener serves every row's grid; the row is recovered from the grid's tag.
            holder.gridView.setOnItemClickListener(this);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // If neither fragment nor activity was given, the adapter is null and setDataSource throws.
        GoodsDetailCommentImgAdapter adapter= (GoodsDetailCommentImgAdapter) holder.gridView.getAdapter();
        // Rewritten on every bind because a recycled row still carries the position it last
        // showed.
        holder.gridView.setTag(position);
        // Setting the same adapter again makes the grid reset and rebuild its children for the new
        // row.
        holder.gridView.setAdapter(adapter);
        adapter.setDataSource(dataSource.get(position).getImgArr());

        // The nickname goes through AppUtils.hideUserName before display.
        String nickName = AppUtils.hideUserName(dataSource.get(position).getNickName());
        holder.tvName.setText(nickName);//昵称
        holder.tvContent.setText(dataSource.get(position).getContent());//评价内容
        // addTime is formatted by AppUtils.longToString.
        holder.tvDate.setText(AppUtils.longToString(dataSource.get(position).getAddTime()));
        holder.ratingBar.setProgress(dataSource.get(position).getStarLeval());// 星级评分

        if(fragment!=null){
            // The avatar falls back to the user-head mipmap when loading fails.
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.1:80/zaldelor/"+dataSource.get(position).getHeadImg(),holder.circleImageViewHead, R.mipmap.icon_head_user);
        }else if(activity!=null){
            ImageLoadUtils.displayImg(activity,"http://203.0.113.1:80/zaldelor/"+dataSource.get(position).getHeadImg(),holder.circleImageViewHead,R.mipmap.icon_head_user);
        }


        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Grids without an Integer row tag are ignored.
        if (parent.getTag() == null || !(parent.getTag() instanceof Integer)) {
            return;
        }
        // For example, tapping the third image of the fifth comment gives childPos 2 and groupPos
        // 4.
        int groupPosition = (int) parent.getTag();

        if (listener != null) {
            listener.onCommentImageClick(view, position, groupPosition);
        }
    }

    public interface MyOnClickListener {
        /**
         * childPos indexes the images of one comment; groupPos indexes the comment in dataSource.
         */
        void onCommentImageClick(View view, int childPos, int groupPos);
    }

    /**
     * Fields are package-visible because the ViewBinder assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.ll_container)
        LinearLayout ll_container;
        @Bind(R.id.circleImageView_head)
        CircleImageView circleImageViewHead;
        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_content)
        TextView tvContent;

        @Bind(R.id.gridView)
        MyGridView gridView;

        @Bind(R.id.tv_date)
        TextView tvDate;

        @Bind(R.id.ratingBar)
        RatingBar ratingBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
