/*
 * Adapter for a grid of image slots, each backed by an UploadImgBean. For each entry, getView
 * shows an add icon if it is empty, a decoded local file if it is local, and a server image
 * otherwise. It tags each remove button with its row index so onClick can pass that row to
 * MyOnClickListener. getView also records in imgs the ImageView bound at each position, and
 * getBitmaps reads the drawables from those views, so it only sees rows that have already been
 * drawn.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;

/**
 * 商家填写店铺信息选图片适配器
 */
public class SellerSelectStoreImgAdapter extends BaseAdapter implements View.OnClickListener {
    private List<UploadImgBean> dataSource;
    private MyOnClickListener listener;
    private BaseActivity activity;
    private List<ImageView> imgs;

    public SellerSelectStoreImgAdapter(List<UploadImgBean> dataSource, MyOnClickListener listener, BaseActivity activity) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.activity = activity;
        imgs = new ArrayList<>();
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
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_needs_upload_img, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // The adapter is the click handler for every row, so the listener is attached once at
            // inflation and the row comes from the tag set below.
            holder.llRemoveImg.setOnClickListener(this);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        //适配图片宽高
        int width = UIUtils.getDisplayWidth(parent.getContext());
        // Lays the grid out in three columns with 40 px taken from each cell. For example, a 1080
        // px wide display gives 1080 / 3 - 40 = 320, so each image is 320 x 320.
        width = width / 3 - 40;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
        holder.ivUploadImg.setLayoutParams(layoutParams);

        // The tag is set again on every bind because a recycled view may still carry the index of
        // a different row.
        holder.llRemoveImg.setTag(position);

        if (dataSource.get(position).isEmpty()) {
            holder.ivUploadImg.setImageResource(R.mipmap.add_img);
        } else if (dataSource.get(position).isLocal()) {
            holder.ivUploadImg.setImageBitmap(UIUtils.getLoacalBitmap(dataSource.get(position).getImgUrl()));
        } else {
            ImagLoaderUtils.showImage("http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImgUrl(), holder.ivUploadImg, R.mipmap.icon_img_error);
        }

        // The remove button on the final entry is hidden with INVISIBLE, which keeps its layout
        // space so every cell stays the same size.
        if (dataSource.size() - 1 == position) {
            holder.llRemoveImg.setVisibility(View.INVISIBLE);
        } else {
            holder.llRemoveImg.setVisibility(View.VISIBLE);
        }
        //为集合添加imageview控件
        if (imgs.size() >= position + 1) {
            imgs.remove(position);
        }
        imgs.add(position, holder.ivUploadImg);
        return view;
    }

    /**
     * 返回上传图片的集合
     */
    public List<Bitmap> getBitmaps() {
        // Returns null, not an empty list, when no row has been bound yet. The loop stops at the
        // shorter of imgs and dataSource and skips empty entries, so the bitmaps keep data order.
        List<Bitmap> bitmaps = null;
        if (imgs.size() <= 0) {
            return bitmaps;
        }
        bitmaps = new ArrayList<>();
        for (int i = 0; i < imgs.size() && i < dataSource.size(); i++) {
            if (!dataSource.get(i).isEmpty()) {
                BitmapDrawable bd = (BitmapDrawable) imgs.get(i).getDrawable();
                Bitmap bitmap = bd.getBitmap();
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            if (listener != null) {
                listener.onRemoveImgClick(v, position);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_uploadImg)
        ImageView ivUploadImg;
        @Bind(R.id.ll_removeImg)
        LinearLayout llRemoveImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface MyOnClickListener {

        //移除图片的回调
        void onRemoveImgClick(View v, int position);
    }
}
