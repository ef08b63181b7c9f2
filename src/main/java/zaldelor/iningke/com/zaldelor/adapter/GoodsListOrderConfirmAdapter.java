/*
 * Fills order-confirmation goods rows from a list of GoodsInfoBean and forwards taps on a row's
 * add and subtract areas, with the row's position, to a MyOnClickListener. getView inflates a row
 * once and keeps its ViewHolder in the view tag. On every call it rewrites the position tags, the
 * image size and all texts from the bean at that position. The adapter itself is the click
 * listener of each row, so onClick reads the position back from the tapped view's tag. The type
 * fixed at construction decides whether rows show a plain count or the add/subtract controls.
 */
package zaldelor.iningke.com.zaldelor.adapter;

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

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class GoodsListOrderConfirmAdapter extends BaseAdapter implements View.OnClickListener {

    private List<GoodsInfoBean> dataSource;
    private BaseActivity activity;
    private MyOnClickListener listener;

    /**
     * Row mode: 1 shows the plain "x" count and hides the add/subtract block, and 2 does the
     * reverse. Any other value leaves both as the layout declares them.
     */
    private int type;

    public GoodsListOrderConfirmAdapter(List<GoodsInfoBean> dataSource, BaseActivity activity,
                                        MyOnClickListener listener, int type) {
        this.dataSource = dataSource;
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView never calls get on it.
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

        // Listeners and visibilities are set only when a row is first inflated. Because type never
        // changes after construction, a recycled row already carries the right mode.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodslist_order_confirm, null);
            holder = new ViewHolder(view);

            view.setTag(holder);

            holder.llAdd.setOnClickListener(this);
            holder.llSub.setOnClickListener(this);

            switch (type) {
                case 1:
                    holder.tv_goodsNumber_noAddSub.setVisibility(View.VISIBLE);
                    holder.ll_with_add_sub.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tv_goodsNumber_noAddSub.setVisibility(View.GONE);
                    holder.ll_with_add_sub.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Tags are rewritten on every call because a recycled row still holds the position of the
        // item it showed before. onClick depends on these being current.
        holder.llAdd.setTag(position);
        holder.llSub.setTag(position);

        // Measuring with both specs 0 (UNSPECIFIED) gives the container's natural height, and that
        // height is used for both sides of the image. A 120px container, for example, yields a
        // 120x120 image beside it.
        holder.ll_container.measure(0, 0);
        int height = holder.ll_container.getMeasuredHeight();
        holder.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(height, height));

        holder.tvGoodsName.setText(dataSource.get(position).getGoodsName());
        holder.tvGoodsSize.setText(dataSource.get(position).getGoodsSize());
        // The count is written twice, as "x3" for the plain mode and "3" between the buttons, so
        // whichever block the type made visible is filled.
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getGoodsPrice()));
        holder.tv_goodsNumber_noAddSub.setText("x" + dataSource.get(position).getGoodsNum());
        holder.tvGoodsNumber.setText(dataSource.get(position).getGoodsNum() + "");
        holder.tv_expressCompany.setText(dataSource.get(position).getExpressName());
        holder.tv_expressFee.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getExpressPrice()));
        // The bean's image path is appended to a fixed server address and handed to ImageLoadUtils
        // together with the target view.
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getGoodsImg(),
                holder.ivGoodsImg, R.mipmap.icon_img_error);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only views carrying an Integer tag are handled, and those are the add and subtract areas
        // tagged in getView. The id picks which listener method receives the position. With a null
        // listener, a tap does nothing.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = ((Integer) v.getTag()).intValue();

            switch (v.getId()) {
                case R.id.ll_add:
                    if (listener != null) {
                        listener.onGoodsItemAddClick(v, position);
                    }
                    break;
                case R.id.ll_sub:
                    if (listener != null) {
                        listener.onGoodsItemSubClick(v, position);
                    }
                    break;
            }
        }

    }

    static class ViewHolder {
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsSize)
        TextView tvGoodsSize;
        @Bind(R.id.tv_goodsPrice)
        TextView tvGoodsPrice;
        @Bind(R.id.tvBtn_sub)
        TextView tvBtnSub;
        @Bind(R.id.ll_sub)
        LinearLayout llSub;
        @Bind(R.id.tv_goodsNumber)
        TextView tvGoodsNumber;
        @Bind(R.id.tvBtn_add)
        TextView tvBtnAdd;
        @Bind(R.id.tv_goodsNumber_noAddSub)
        TextView tv_goodsNumber_noAddSub;
        @Bind(R.id.ll_add)
        LinearLayout llAdd;
        @Bind(R.id.ll_container)
        LinearLayout ll_container;
        @Bind(R.id.ll_with_add_sub)
        LinearLayout ll_with_add_sub;
        @Bind(R.id.tv_expressCompany)
        TextView tv_expressCompany;
        @Bind(R.id.tv_expressFee)
        TextView tv_expressFee;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position of a tapped add or subtract area. Changing the bean's count and
     * refreshing the list is left to the implementer.
     */
    public interface MyOnClickListener {
        void onGoodsItemAddClick(View v, int position);

        void onGoodsItemSubClick(View v, int position);
    }
}
