/*
 * Shows the picture slots of a needs post, and the final slot is a default upload picture without
 * a remove button. getView sizes each picture as a square from the display width, then loads it
 * from a local file path or shows the default icon. It also stores the row position in the remove
 * button's tag. This one adapter is the click listener for every remove button, and onClick reads
 * the tag back and passes the position to MyOnClickListener.onRemoveImgClick.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.PublishNeedsImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;

/**
 * 发布需求，上传图按钮列表adapter
 */

public class PublishNeedsImgAdapter extends BaseAdapter implements View.OnClickListener {

    private List<PublishNeedsImgBean> dataSource;

    /**
     * listener may be null, in which case remove clicks are ignored.
     */
    public PublishNeedsImgAdapter(List<PublishNeedsImgBean> dataSource, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    private MyOnClickListener listener;
    public interface MyOnClickListener {

        void onRemoveImgClick(View v, int position);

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
        if (convertView == null){
            // The row is inflated without a parent, so the root's layout attributes from the XML
            // are not applied. The adapter is registered as the remove button's listener once per
            // inflated view, and the tag set below supplies the current position.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_needs_upload_img, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

            holder.llRemoveImg.setOnClickListener(this);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // 这个类中不能直接得到Context，所以借用的外界传过来的parent参数
        int displayWidth = UIUtils.getDisplayWidth(parent.getContext());
        // Side of the square image: on a 1080-pixel-wide display, (1080 - 20) / 3 is 353 with
        // integer division, and subtracting 40 gives 313 pixels.
        displayWidth = (displayWidth - 20) / 3 - 40;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayWidth, displayWidth);
        holder.ivUploadImg.setLayoutParams(layoutParams);

        // 将position保存到tag中
        holder.llRemoveImg.setTag(position);

        // 显示图
        if (!TextUtils.isEmpty(dataSource.get(position).getImgUrl())){
            // getImgUrl is read as a local file path. BitmapFactory.decodeFile returns null for a
            // file it cannot decode, which leaves the image view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(dataSource.get(position).getImgUrl());
            holder.ivUploadImg.setImageBitmap(bitmap);
        } else {
            holder.ivUploadImg.setImageResource(R.mipmap.icon_needs_upload_default);
        }

        // 最后一张是默认图，不需要show删除
        if ((dataSource.size() - 1) == position){
            holder.llRemoveImg.setVisibility(View.INVISIBLE);
        } else {
            holder.llRemoveImg.setVisibility(View.VISIBLE);
        }

        return view;
    }


    @Override
    public void onClick(View v) {

        // Ignores any view whose tag is not the Integer position set in getView.
        if (v.getTag() == null || !(v.getTag() instanceof Integer))
            return;

        int position = (int) v.getTag();
        if (listener != null){
            listener.onRemoveImgClick(v, position);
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

}
