/*
 * Binds a list of description entries, each shown as either an editable text field or an image; a
 * local image is loaded from its path and any other image by URL. Text typed into a field is
 * written straight back into its entry by a watcher tied to that position, and setListener swaps
 * the watcher each time a field is rebound. Each bound position's ImageView is also recorded in
 * imgs at the same index, so getBitmaps can later read the images back in list order.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.iningke.baseproject.utils.ImagLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.EditGoodsDescriptionBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.EditGoodsDescriptionViewHolder;

public class EditGoodsDescriptionAdapter extends RecyclerView.Adapter<EditGoodsDescriptionViewHolder> {

    private List<EditGoodsDescriptionBean.ResultBean> dataSource;
    private EditGoodsDescriptionViewHolder.MyOnClickListener listener;
    /**
     * ImageViews indexed by adapter position; slots for positions not yet bound hold null.
     */
    private ArrayList<ImageView> imgs;

    public EditGoodsDescriptionAdapter(List<EditGoodsDescriptionBean.ResultBean> dataSource, EditGoodsDescriptionViewHolder.MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        imgs = new ArrayList<>();
    }

    @Override
    public EditGoodsDescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_goods_description, parent, false);
        return new EditGoodsDescriptionViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(EditGoodsDescriptionViewHolder holder, int position) {
        if (dataSource.get(position).isEdit()) {
            holder.item_et.setVisibility(View.VISIBLE);
            holder.item_iv.setVisibility(View.GONE);

        }
        // This is checked after isEdit, so an entry flagged as both shows the image.
        if (dataSource.get(position).isImage()) {
            holder.item_et.setVisibility(View.GONE);
            holder.item_iv.setVisibility(View.VISIBLE);
            // 本地图片显示本地的,网络图片显示网络的

            if (dataSource.get(position).isLocal()) {

                holder.item_iv.setImageBitmap(UIUtils.getLoacalBitmap(dataSource.get(position).getImg()));
            } else {
                ImagLoaderUtils.showImage("http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getImg(), holder.item_iv, R.mipmap.icon_img_error);
            }
        }
        setListener(holder.item_et, position, dataSource.get(position).getText());

        //保存一份重新排列后的iamge,在点击确定的时候可以拿到重新排列后的image
        while (imgs.size() < position) {
            imgs.add(null);
        }
        // Together with the padding loop above, this keeps imgs indexed by position. Example: with
        // imgs of size 2, binding position 4 adds nulls at 2 and 3 and then inserts at 4, giving
        // size 5; rebinding position 1 removes index 1 and inserts the new view there, so the size
        // stays 5.
        if (imgs.size() >= (position + 1)) {
            imgs.remove(position);
        }
        imgs.add(position, holder.item_iv);
    }

    /**
     * 删除imgs集合中对应的imageView
     *
     * @param position
     */
    public void removeImage(int position) {
        // Out-of-range positions are ignored; a removal shifts every later view down one index.
        if (imgs != null && position >= 0 && position < imgs.size()) {
            imgs.remove(position);
        }
    }

    public ArrayList<ImageView> getImgs() {
        return imgs;
    }

    /**
     * 获取适配器里面的bitmap的集合
     */
    public ArrayList<Bitmap> getBitmaps() {
        // Returns null rather than an empty list when nothing has been bound. Index i of imgs is
        // read against index i of dataSource, and only image entries are collected; each of their
        // views is expected to hold a BitmapDrawable for the cast.
        if (imgs.size() <= 0)
            return null;
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            if (dataSource.get(i).isImage()) {
                Bitmap bitmap = ((BitmapDrawable) imgs.get(i).getDrawable()).getBitmap();
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }

    private void setListener(EditText et, int position, String content) {
        // The old watcher, kept in the tag, is removed before setText; otherwise setting this text
        // would also be written into the entry the recycled field showed before. Both branches set
        // the text before attaching the new watcher, so the new content does not trigger it.
        if (et.getTag() instanceof MyTextWatcher) {
            et.removeTextChangedListener((MyTextWatcher) et.getTag());
            et.setText(content);
            MyTextWatcher myTextWatcher = new MyTextWatcher(et, position);
            et.addTextChangedListener(myTextWatcher);
            et.setTag(myTextWatcher);
        } else {
            et.setText(content);
            MyTextWatcher myTextWatcher = new MyTextWatcher(et, position);
            et.addTextChangedListener(myTextWatcher);
            et.setTag(myTextWatcher);
        }
        // Drops any focus a recycled field still holds from its earlier position.
        et.clearFocus();
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    class MyTextWatcher implements TextWatcher {

        private EditText et;
        private int position;

        public MyTextWatcher(EditText et, int position) {
            this.et = et;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Copies the whole current text into the entry at the position captured when this
            // watcher was created.
            dataSource.get(position).setText(et.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
