/*
 * Fills one horizontal row of goods (image, title, price) for a single ad group in the outer list.
 * The outer adapter sets groupPosition and the data on each bind. Item taps report both the item
 * index and that group index through the shared MyOnClickListener. Images load through the
 * fragment if one was given, otherwise through the activity.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AdListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Des  商业广告中的横向的商品recyclerView适配器
 */

public class BusinessAdHorGoodsListAdapter extends RecyclerView.Adapter<BusinessAdHorGoodsListAdapter.MyViewHolder> {
    /**
     * Shared with the outer list adapter, so goods taps and call taps reach the same handler.
     */
    private BusinessAdListAdapter.MyOnClickListener listener;
    /**
     * Each constructor sets only one of fragment and activity; the other stays null.
     */
    private BaseFragment fragment;
    private BaseActivity activity;
    private List<AdListBean.ResultBean.GoodsListBean> dataSource = new ArrayList<>();
    /**
     * Holds -1 until setGroupPosition is called; after that it is the index of the outer row that
     * this adapter currently shows.
     */
    private int groupPosition = -1;

    public BusinessAdHorGoodsListAdapter(BusinessAdListAdapter.MyOnClickListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public BusinessAdHorGoodsListAdapter(BusinessAdListAdapter.MyOnClickListener listener, BaseFragment fragment) {
        this.listener = listener;
        this.fragment = fragment;
    }

    public void setDataSource(List<AdListBean.ResultBean.GoodsListBean> dataSource) {
        // A null list leaves the current items on screen. Otherwise the elements are copied into
        // this adapter's own list, so later changes to the caller's list don't show until the next
        // call.
        if (dataSource == null) return;
        this.dataSource.clear();
        this.dataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_ad_hoi_good, parent, false);
        MyViewHolder holder = new MyViewHolder(view, listener);
        int displayWidth = UIUtils.getDisplayWidth(parent.getContext());
        // Integer division runs first. For a 1080 px width: 1080/5 = 216, ×2 = 432, −20 = 412 px.
        // A 1081 px width gives the same 412.
        int side = displayWidth / 5 * 2 - 20;
        // The image is made square, about two fifths of the screen wide, so a little over two
        // items fit across.
        holder.iv.setLayoutParams(new LinearLayout.LayoutParams(side, side));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (fragment != null) {
            ImageLoadUtils.displayImg(fragment,"http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), holder.iv,R.mipmap.icon_img_error);
        } else if (activity != null) {
            ImageLoadUtils.displayImg(activity,"http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), holder.iv,R.mipmap.icon_img_error);
        }
        holder.tv1.setText(dataSource.get(position).getTitle());
        // The price is formatted by AppUtils.doubleTransform and prefixed with the yen sign.
        holder.tv2.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * The class is non-static so onClick can read the enclosing adapter's groupPosition at tap
     * time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BusinessAdListAdapter.MyOnClickListener listener;
        public ImageView iv;
        public TextView tv1;
        public TextView tv2;

        public MyViewHolder(View view, BusinessAdListAdapter.MyOnClickListener listener) {
            super(view);
            this.listener = listener;
            iv = (ImageView) view.findViewById(R.id.imageView);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
                // pending. groupPosition is whatever row the adapter is bound to at the moment of
                // the tap.
                listener.onBusinessHorGoodsItemClick(v, getAdapterPosition(), groupPosition);
            }
        }
    }
}
