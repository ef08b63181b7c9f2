/*
 * Builds the rows of a business-ad ListView. Each row shows an image, title, date, comma-separated
 * tags, either a call button or a time tag, and a nested horizontal list of goods. Every freshly
 * inflated row creates its own goods adapter and stores it as the RecyclerView's tag. Recycled
 * rows then reuse that adapter and only swap its data and group position. Call-button taps and
 * goods taps both go to one MyOnClickListener and carry the row position. The caller's list is
 * held by reference, so getCount reflects its current size.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AdListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Des   商业广告中的listView适配器
 */

public class BusinessAdListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * When true, the call button is shown and the time tag hidden. Only the activity constructor
     * can set it to false.
     */
    private boolean showCallPhone = true;
    private List<AdListBean.ResultBean> dataSource;
    private MyOnClickListener listener;
    private BaseFragment fragment;
    private BaseActivity activity;

    public BusinessAdListAdapter(List<AdListBean.ResultBean> dataSource, MyOnClickListener listener, BaseFragment fragment) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.fragment = fragment;
    }

    public BusinessAdListAdapter(List<AdListBean.ResultBean> dataSource, MyOnClickListener listener, boolean showCallPhone, BaseActivity activity) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.activity = activity;
        this.showCallPhone = showCallPhone;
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
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_ad_list, null);
            holder = new ViewHolder(view);
            //inner Recycler
            holder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            BusinessAdHorGoodsListAdapter businessAdHorGoodsListAdapter = null;
            if (fragment != null) {
                businessAdHorGoodsListAdapter = new BusinessAdHorGoodsListAdapter(listener, fragment);
            } else if (activity != null) {
                businessAdHorGoodsListAdapter = new BusinessAdHorGoodsListAdapter(listener, activity);
            }
            // Kept as the view's tag so the convertView branch gets the same goods adapter back
            // without creating a new one.
            holder.itemRecyclerView.setTag(businessAdHorGoodsListAdapter);
            // This adapter is the listener; onClick reads the row position from the tag rewritten
            // on every bind.
            holder.itemTvCall.setOnClickListener(this);
            view.setTag(holder);
            //如果是显示时间
            holder.item_tv_timeTag.setVisibility(showCallPhone ? View.GONE : View.VISIBLE);
            //如果是显示打电话
            holder.itemTvCall.setVisibility(showCallPhone ? View.VISIBLE : View.GONE);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //adapter
        BusinessAdHorGoodsListAdapter businessAdHorGoodsListAdapter = (BusinessAdHorGoodsListAdapter) holder.itemRecyclerView.getTag();
        holder.itemRecyclerView.setAdapter(businessAdHorGoodsListAdapter);
        // The group position is set before the data, so taps on the new items report the current
        // row.
        businessAdHorGoodsListAdapter.setGroupPosition(position);
        businessAdHorGoodsListAdapter.setDataSource(dataSource.get(position).getGoodsList());
        //tag
        holder.itemTvCall.setTag(position);
        //设置图片的宽高
        holder.ll_right_container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = holder.ll_right_container.getMeasuredHeight();
        holder.itemIvBusinessImg.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        //加载数据
        holder.itemTvTitle.setText(dataSource.get(position).getTitle());
        holder.itemTvDate.setText(AppUtils.longToString(dataSource.get(position).getCreateDate()));
        //添加标签
        addTag(dataSource.get(position).getShopType(), holder.llTagContainer, parent.getContext());
        if (activity != null) {
            // Only one of activity and fragment is ever set, so the check order here does not
            // change which one loads the image.
            ImageLoadUtils.displayImg(activity,"http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), holder.itemIvBusinessImg,R.mipmap.icon_img_error);
        } else if (fragment != null) {
            ImageLoadUtils.displayImg(fragment,"http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), holder.itemIvBusinessImg,R.mipmap.icon_img_error);
        }
        return view;
    }

    /**
     * 分割编码
     */
    private List<String> splitTagIds(String ids) {
        List<String> list = new ArrayList<>();
        // An empty string gives an empty list. For example, "a,b" gives ["a","b"], and
        // String.split drops trailing empty parts, so "a,b," also gives ["a","b"].
        if (ids.length() > 0) {
            String[] array = ids.split(",");
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    /**
     * 添加标签
     *
     * @param ids
     */
    private void addTag(String ids, LinearLayout ll_container, Context context) {
        ll_container.removeAllViews();
        List<String> list = splitTagIds(ids);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(list.get(i));
            textView.setBackgroundResource(R.drawable.shape_blue_stroke);
            // Each tag gets 3 dp padding on every side and a 3 dp right margin. setTextSize(13) is
            // read as 13 sp.
            textView.setPadding(UIUtils.dip2px(3), UIUtils.dip2px(3), UIUtils.dip2px(3), UIUtils.dip2px(3));
            textView.setTextColor(context.getResources().getColor(R.color.blue));
            textView.setTextSize(13);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 0, UIUtils.dip2px(3), 0);
            textView.setLayoutParams(params);
            ll_container.addView(textView);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored; instanceof is false for null as well.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onCallPhoneClick(v, position);
            }
        }
    }

    /**
     * Static holder whose fields are filled by ButterKnife.bind when it is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.item_iv_businessImg)
        ImageView itemIvBusinessImg;
        @Bind(R.id.item_tv_title)
        TextView itemTvTitle;
        @Bind(R.id.ll_tag_container)
        LinearLayout llTagContainer;
        @Bind(R.id.item_tv_date)
        TextView itemTvDate;
        @Bind(R.id.item_tv_call)
        TextView itemTvCall;
        @Bind(R.id.item_tv_timeTag)
        TextView item_tv_timeTag;
        @Bind(R.id.item_recyclerView)
        RecyclerView itemRecyclerView;
        @Bind(R.id.ll_right_container)
        LinearLayout ll_right_container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks pass the outer row index as groupPosition; goods taps also pass the item
     * index within that row.
     */
    public interface MyOnClickListener {
        //点击列表项
        void onBusinessHorGoodsItemClick(View view, int childPosition, int groupPosition);

        //打电话
        void onCallPhoneClick(View view, int groupPosition);
    }
}
