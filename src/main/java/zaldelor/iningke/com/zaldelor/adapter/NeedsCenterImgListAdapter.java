/*
 * Feeds a list of image paths, sized three per row, for one group inside a larger list. The caller
 * sets a copy of the paths with setDataSource and the group index with setGroupPosition. getView
 * loads each path through the fragment or activity the adapter was built with, and stores the
 * row's position on the image. onClick reads that position back and reports the group and child
 * index to the listener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 仅图片的列表适配器
 */

public class NeedsCenterImgListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<String> dataSource = new ArrayList<>();
    private BaseActivity activity;
    private BaseFragment fragment;
    private MyOnClickListener listener;
    public NeedsCenterImgListAdapter(MyOnClickListener listener, BaseActivity activity) {
        this.activity = activity;
        this.listener = listener;
    }
    public NeedsCenterImgListAdapter(MyOnClickListener listener, BaseFragment fragment) {
        this.fragment = fragment;
        this.listener = listener;
    }
    /**
     * Copies the given paths into the adapter's own list and refreshes; a null argument is
     * ignored, so the previous paths stay shown.
     */
    public void setDataSource(List<String> dataSource) {
        if (dataSource != null) {
            this.dataSource.clear();
            this.dataSource.addAll(dataSource);
            notifyDataSetChanged();
        }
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
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_img, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            //定死图片大小，一行三张
            int width = UIUtils.getDisplayWidth(parent.getContext());
            // Side length for three images per row: a 1080 px display gives (1080 - 40) / 3 - 20 =
            // 346 - 20 = 326 px, using integer division.
            width = (width - 40) / 3 - 20;
            holder.itemImg.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            // The adapter itself is the click listener, set once per inflated view. The position
            // tag written on each bind tells onClick which child was tapped, even for a recycled
            // view.
            holder.itemImg.setOnClickListener(this);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        //设置网络图片
        if (fragment!=null){
            // The fragment is used when present, otherwise the activity; each constructor sets
            // only one of them.
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/"+ dataSource.get(position), holder.itemImg, R.mipmap.icon_img_error);
        }else if (activity!=null){
            ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/"+ dataSource.get(position), holder.itemImg, R.mipmap.icon_img_error);
        }


        //位置设置到tag中
        holder.itemImg.setTag(R.id.glide_tag_id, position);//子条目的位置
        return view;
    }

    @Override
    public void onClick(View v) {
        // Reads the child position stored by getView under the same key; a view without an Integer
        // there is ignored.
        Object tag = v.getTag(R.id.glide_tag_id);
        if (tag!=null&&tag instanceof Integer){
            int childPosition= (int) tag;
            if (listener!=null){
                listener.onItemImageClick(v,groupPosition,childPosition);
            }
        }
    }
    /**
     * One group index per adapter, reported for every click and 0 until set.
     */
    private int groupPosition;//父条目的位置
    public void setGroupPosition(int groupPosition){
        this.groupPosition=groupPosition;
    }
    static class ViewHolder {
        @Bind(R.id.item_img)
        ImageView itemImg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface MyOnClickListener{
        void onItemImageClick(View view,int groupPosition,int childPosition);
    }
}
