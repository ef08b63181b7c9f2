/*
 * Shows category goods as list rows with a square image, a title and a price. Rows are inflated
 * once and their ButterKnife-bound ViewHolder is kept in the view's tag for reuse. Each bind sizes
 * the image from the screen width, loads the goods image from the server base path with the
 * fragment or activity as lifecycle owner, and fills in the title and formatted price.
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
import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class GoodsListAdapter extends BaseAdapter {

    /**
     * Held by reference; null counts as no rows.
     */
    private List<CategoryGoodsListBean.ResultBean> dataSource;
    private BaseActivity activity;
    private BaseFragment fragment;

    public GoodsListAdapter(List<CategoryGoodsListBean.ResultBean> dataSource, BaseActivity activity) {
        this.dataSource = dataSource;
        this.activity = activity;
    }

    public GoodsListAdapter(List<CategoryGoodsListBean.ResultBean> dataSource, BaseFragment fragment) {
        this.dataSource = dataSource;
        this.fragment = fragment;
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
            // Inflating against parent with attachToRoot false applies the parent's layout params
            // without adding the row to it.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        int displayWidth = UIUtils.getDisplayWidth(parent.getContext());
        // Integer half of the screen width minus 40 px; e.g. a 1080 px screen gives 1080 / 2 - 40
        // = 500, a 500x500 image.
        displayWidth = displayWidth / 2 - 40;
        // New layout params on every bind override any image size declared in the row layout.
        holder.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(displayWidth, displayWidth));
        holder.ivGoodsImg.setScaleType(ImageView.ScaleType.FIT_XY);


        // The fragment is used when both are set; no image is loaded when neither is.
        if (fragment != null) {
            ImageLoadUtils.displayImg(fragment, "http://203.0.113.1:80/zaldelor/"+ dataSource.get(position).getImg(), holder.ivGoodsImg, R.mipmap.icon_img_error);
        } else if (activity != null) {
            ImageLoadUtils.displayImg(activity, "http://203.0.113.1:80/zaldelor/"+dataSource.get(position).getImg(), holder.ivGoodsImg, R.mipmap.icon_img_error);
        }
        holder.tvGoodsName.setText(dataSource.get(position).getTitle());
        // The price goes through AppUtils.doubleTransform and is shown with no currency prefix.
        holder.tvGoodsPrice.setText(AppUtils.doubleTransform(dataSource.get(position).getPrice()));

        return view;
    }


    /**
     * Fields are package-visible because the ViewBinder assigns them directly; the holder lives in
     * the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsPrice)
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
