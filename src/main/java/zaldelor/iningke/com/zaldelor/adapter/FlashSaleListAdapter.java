/*
 * Supplies the rows of a flash-sale goods list through a BaseAdapter, showing for each entry an
 * image, name, stock, price and a struck-through market price. One constructor takes a fragment
 * and the other an activity, and whichever is set is handed to the image loader. Each grab button
 * carries its row index in its tag, and the adapter's own onClick passes that index to
 * MyOnClickListener.onGrabClick.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.graphics.Paint;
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

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.FastSaleListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 限时抢购列表
 */
public class FlashSaleListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<FastSaleListBean.ResultBean.GoodsListBean> dataSource;

    private BaseFragment fragment;
    private BaseActivity activity;
    private MyOnClickListener listener;

    public FlashSaleListAdapter(List<FastSaleListBean.ResultBean.GoodsListBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.listener = listener;
    }

    public FlashSaleListAdapter(List<FastSaleListBean.ResultBean.GoodsListBean> dataSource, BaseActivity activity, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.activity = activity;
        this.listener = listener;
    }

    public interface MyOnClickListener {
        void onGrabClick(View view, int position);
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    /**
     * Always null, so callers read entries from their own list by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; the holder is kept in the
        // view's tag so that recycled rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_flash_sale, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // The strike-through flag is added to the paint's existing flags. It is applied on
        // every bind because the view may be recycled.
        holder.tvGoodsPriceMarket.getPaint().setFlags(holder.tvGoodsPriceMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // The tag is reset on every bind because a recycled button may still carry an earlier
        // row's index.
        holder.tvBtnGrab.setOnClickListener(this);
        holder.tvBtnGrab.setTag(i);

        //获取条目高度
        holder.ll_container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The container is measured with no size limit, and its natural height becomes both the
        // width and height of the image; for example, a container 240 px tall gives a 240 by 240
        // image.
        int height = holder.ll_container.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
        holder.ivGoodsImg.setLayoutParams(params);
        holder.ivGoodsImg.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.tvGoodsName.setText(dataSource.get(i).getTitle());
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(dataSource.get(i).getPrice()));
        holder.tvGoodsPriceMarket.setText("￥" + AppUtils.doubleTransform(dataSource.get(i).getOrgPrice()));
        // Appending an empty string passes text to setText, so a numeric stock is not taken as a
        // resource id.
        holder.tvGoodsStock.setText(dataSource.get(i).getStock() + "");

        // getImgArr must hold at least one path, since an empty list throws here. If both fragment
        // and activity are null, no image is loaded.
        if (fragment != null) {
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + dataSource.get(i).getImgArr().get(0), holder.ivGoodsImg, R.mipmap.icon_img_error);
        } else if (activity != null) {
            ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + dataSource.get(i).getImgArr().get(0), holder.ivGoodsImg, R.mipmap.icon_img_error);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsStock)
        TextView tvGoodsStock;
        @Bind(R.id.tv_goodsPrice)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goodsPriceMarket)
        TextView tvGoodsPriceMarket;
        @Bind(R.id.tvBtn_grab)
        TextView tvBtnGrab;
        @Bind(R.id.ll_container)
        LinearLayout ll_container;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        // Only views with an Integer tag, which here are the grab buttons, are handled.
        if (view.getTag() != null && view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            if (listener != null) {
                listener.onGrabClick(view, position);
            }
        }
    }

}
