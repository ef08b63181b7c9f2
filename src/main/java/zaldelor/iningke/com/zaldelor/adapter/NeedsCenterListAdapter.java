/*
 * Fills a list of needs-center rows from NeedsListBean.ResultBean items, each row showing a title,
 * a date, a line of tag labels, a grid of images and a call button. getView inflates a row only
 * once, keeps its views in a ViewHolder and keeps an image-grid adapter in the grid's tag. On
 * every call it rebinds the text, images and tags for the given position. Call-button clicks pass
 * through onClick with the position read from the button's tag. Image clicks arrive from the
 * nested grid adapter carrying both row and image positions, and both kinds reach the host through
 * MyOnClickListener.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.NeedsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * Implementing the nested adapter's click interface lets image clicks from every row's grid come
 * back here first.
 */
public class NeedsCenterListAdapter extends BaseAdapter implements View.OnClickListener, NeedsCenterImgListAdapter.MyOnClickListener {

    private List<NeedsListBean.ResultBean> dataSource;
    private MyOnClickListener listener;
    /**
     * Fixed for the adapter's lifetime and read only when a row is inflated.
     */
    private int type;
    /**
     * Only one of activity and fragment is set, depending on the constructor used, and that one is
     * handed to each nested image adapter.
     */
    private BaseActivity activity;
    private BaseFragment fragment;

    public NeedsCenterListAdapter(List<NeedsListBean.ResultBean> dataSource,
                                  MyOnClickListener listener, int type, BaseFragment fragment) {
        this.fragment = fragment;
        this.dataSource = dataSource;
        this.listener = listener;
        this.type = type;
    }

    public NeedsCenterListAdapter(List<NeedsListBean.ResultBean> dataSource,
                                  MyOnClickListener listener, int type, BaseActivity activity) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view.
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
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_needs_center_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // One image adapter is built per inflated row with whichever host was given, and the
            // grid's tag keeps it so recycled rows reuse it instead of building a new one on each
            // bind.
            NeedsCenterImgListAdapter adapter = null;
            if (activity != null) {
                adapter = new NeedsCenterImgListAdapter(this, activity);
            } else if (fragment != null) {
                adapter = new NeedsCenterImgListAdapter(this, fragment);
            }
            holder.itemGridView.setTag(adapter);

            // Visibility is set only at inflation. Because type never changes, recycled rows
            // already carry the right state.
            switch (type) {
                case 1://type 1 hides the call button
                    holder.itemTvCall.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.itemTvCall.setOnClickListener(this);
        // The position is stored on every bind because a recycled row may now show a different
        // item, and onClick reads it back.
        holder.itemTvCall.setTag(position);
        NeedsCenterImgListAdapter adapter = (NeedsCenterImgListAdapter) holder.itemGridView.getTag();
        holder.itemGridView.setAdapter(adapter);
        // Pointing the reused image adapter at this item's images and row index makes its image
        // clicks report the correct group.
        adapter.setDataSource(dataSource.get(position).getImgArr());
        adapter.setGroupPosition(position);

        holder.itemTvTitle.setText(dataSource.get(position).getContent());
        holder.itemTvDate.setText(AppUtils.longToString(dataSource.get(position).getCreateDate()));

        // needType is treated as a comma-separated list of tag labels.
        addTag(dataSource.get(position).getNeedType(), holder.llTagContainer, parent.getContext());

        return view;

    }

    /**
     * 切割数据
     */
    private List<String> splitTagIds(String ids) {
        List<String> list = new ArrayList<>();
        // The length check keeps an empty string from producing one empty label. For example,
        // "a,b" gives two labels, "" gives none, and "a,b," also gives two because split drops
        // trailing empty parts.
        if (ids.length() > 0) {
            String[] split = ids.split(",");
            list.addAll(Arrays.asList(split));
        }
        return list;
    }

    /**
     * Builds one orange-outlined text label per tag id inside the row's tag container.
     */
    private void addTag(String ids, LinearLayout ll_container, Context context) {
        // Clearing first matters because a recycled row's container still holds the previous
        // item's labels.
        ll_container.removeAllViews();
        List<String> strings = splitTagIds(ids);
        for (int i = 0; i < strings.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(strings.get(i));
            textView.setBackgroundResource(R.drawable.shape_orange_stroke);
            // UIUtils.dip2px converts 3 dp into pixels for the padding on all four sides.
            textView.setPadding(UIUtils.dip2px(3), UIUtils.dip2px(3), UIUtils.dip2px(3), UIUtils.dip2px(3));
            textView.setTextColor(context.getResources().getColor(R.color.orange_txt));
            // With a bare number, setTextSize uses scaled pixels, so labels are 13 sp.
            textView.setTextSize(13);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 3 dp right margin separates neighbouring labels.
            params.setMargins(0, 0, UIUtils.dip2px(3), 0);
            textView.setLayoutParams(params);
            ll_container.addView(textView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views carrying an Integer tag, which means the call buttons tagged in getView,
        // trigger the callback.
        if (v.getTag() != null && (v.getTag() instanceof Integer)) {
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onCallPhoneClick(v, position);
            }

        }
    }

    @Override
    public void onItemImageClick(View view, int groupPosition, int position) {
        // The arguments are reordered to match onImageClick, which takes the image position before
        // the row position.
        listener.onImageClick(view, position, groupPosition);
    }

    static class ViewHolder {
        @Bind(R.id.item_tv_title)
        TextView itemTvTitle;
        @Bind(R.id.item_gridView)
        GridView itemGridView;
        @Bind(R.id.ll_tag_container)
        LinearLayout llTagContainer;
        @Bind(R.id.item_tv_date)
        TextView itemTvDate;
        @Bind(R.id.item_tv_call)
        TextView itemTvCall;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Host callbacks. For images, position is the image index within the row's grid and
     * groupPosition is the row index. For the call button, position is the row index.
     */
    public interface MyOnClickListener {
        void onImageClick(View v, int position, int groupPosition);

        void onCallPhoneClick(View v, int position);
    }

}
