/*
 * Binds a list of goods-management items into reusable list rows, each showing an image, title,
 * price, sale and stock counts and three action buttons. getView inflates a row once, caches its
 * views in a ViewHolder stored as the row's tag, and on every call writes the row's position into
 * each button's tag. The adapter itself is the click listener for all three buttons: onClick reads
 * the position back from the tag and forwards it, with the clicked view, to the MyOnClickListener
 * given to the constructor. The type fixed at construction decides the middle button's label, or
 * hides it.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class GoodManageListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Held by reference as passed in; getCount treats null as empty, but getItem and getView index
     * it directly.
     */
    private List<GoodsManageGoodsListBean.ResultBean> list;
    /**
     * May be null; onClick checks it before every callback.
     */
    private MyOnClickListener listener;
    /**
     * Only one of activity and fragment is set, depending on the constructor used; getView hands
     * whichever is non-null to the image loader, preferring the fragment, and loads no image when
     * both are null.
     */
    private BaseActivity activity;
    private BaseFragment fragment;
    /**
     * Any value other than 0–3 leaves the middle button with its text from the layout and visible.
     */
    private int type;//0上架，1下架，2订单，3隐藏按钮


    public GoodManageListAdapter(BaseFragment fragment, List<GoodsManageGoodsListBean.ResultBean> list, MyOnClickListener listener, int type) {
        this.fragment = fragment;
        this.type=type;
        this.list = list;
        this.listener = listener;
    }

    public GoodManageListAdapter(BaseActivity activity, List<GoodsManageGoodsListBean.ResultBean> list, MyOnClickListener listener, int type) {
        this.activity = activity;
        this.list = list;
        this.type=type;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever the list changes.
        return i;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // Listeners and the type label are applied only when a row is first inflated; recycled
        // rows keep them, which works because type never changes after construction.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the layout params declared on the row's root element are not
            // applied.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_manage, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_good_saleCount = (TextView) convertView.findViewById(R.id.tv_good_saleCount);
            holder.tv_good_stockCount = (TextView) convertView.findViewById(R.id.tv_good_stockCount);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.tv_shangjia = (TextView) convertView.findViewById(R.id.tv_shangjia);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.ll_container= (LinearLayout) convertView.findViewById(R.id.ll_container);

            // One listener serves every row; rows are told apart by the Integer tags set on each
            // bind, not by the listener.
            holder.tv_edit.setOnClickListener(this);
            holder.tv_shangjia.setOnClickListener(this);
            holder.tv_delete.setOnClickListener(this);

            switch(type){

                case 0:
                    holder.tv_shangjia.setText("上架");
                    break;
                case 1:
                    holder.tv_shangjia.setText("下架");
                    break;
                case 2:
                    holder.tv_shangjia.setText("订单");
                    break;
                case 3:
                    holder.tv_shangjia.setVisibility(View.GONE);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //计算图片的高度
        holder.ll_container.measure(0,0);
        int measuredHeight = holder.ll_container.getMeasuredHeight();

        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        layoutParams.height = measuredHeight;
        layoutParams.width = measuredHeight;

        // Tags are rewritten on every bind because a recycled row still carries the position it
        // last showed; onClick relies on these Integer tags.
        holder.tv_delete.setTag(i);
        holder.tv_edit.setTag(i);
        holder.tv_shangjia.setTag(i);
        holder.title.setText(list.get(i).getTitle());
        // The price is formatted by AppUtils.doubleTransform and prefixed with the yuan sign.
        holder.tv_price.setText("￥" + AppUtils.doubleTransform(list.get(i).getPrice()));
        // Appending "" makes a String, so setText(CharSequence) is called rather than the int
        // overload that would treat the count as a resource id.
        holder.tv_good_saleCount.setText(list.get(i).getSale() + "");
        holder.tv_good_stockCount.setText(list.get(i).getStock() + "");

        if (fragment != null) {
            // Only the first entry of imgArr is shown, appended to the fixed server base path,
            // with the error mipmap shown on failure.
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.1:80/zaldelor/" + list.get(i).getImgArr().get(0),holder.img,R.mipmap.icon_img_error);
        } else if (activity != null) {
            ImageLoadUtils.displayImg(activity, "http://203.0.113.1:80/zaldelor/" + list.get(i).getImgArr().get(0),holder.img,R.mipmap.icon_img_error);
        }


        return convertView;
    }

    @Override
    public void onClick(View view) {

        // Views without an Integer position tag are ignored.
        if (view.getTag() == null || !(view.getTag() instanceof Integer)) {
            return;
        }
        int position = (int) view.getTag();
        // The button is identified by its view id; the position comes from the tag.
        switch (view.getId()) {
            case R.id.tv_edit://编辑

                if (listener != null) {
                    listener.onGoodsEditClick(view, position);
                }

                break;
            case R.id.tv_shangjia://上架

                if (listener != null) {
                    listener.onGoodsShangJia(view, position);
                }
                break;
            case R.id.tv_delete://删除

                if (listener != null) {
                    listener.onGoodsDeleteClick(view, position);

                }
                break;
        }
    }

    /**
     * 删除和编辑的回调
     */
    public interface MyOnClickListener {
        /**
         * Each callback gets the clicked button and the row position; onGoodsShangJia fires for
         * the middle button whatever label type gave it.
         */
        void onGoodsDeleteClick(View view, int pos);

        void onGoodsEditClick(View view, int pos);

        void onGoodsShangJia(View view, int pos);
    }


    /**
     * Caches the row's views so findViewById runs only once per inflated row.
     */
    class ViewHolder {
        LinearLayout ll_container;
        ImageView img;
        TextView title;
        TextView tv_price;
        TextView tv_good_saleCount;
        TextView tv_good_stockCount;
        TextView tv_edit;
        TextView tv_shangjia;
        TextView tv_delete;
    }
}
