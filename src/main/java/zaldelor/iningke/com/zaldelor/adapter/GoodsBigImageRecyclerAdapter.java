/*
 * Feeds a RecyclerView with UploadImgBean images and keeps one of them marked as selected. Each
 * bound item loads its image either straight from a local path or from the server base path plus
 * the stored relative url, then copies the bean's selected flag onto the item view's selected
 * state. setItemSelected rewrites the flags across the list and redraws every item; click handling
 * lives in GoodsBigImageViewHolder, which receives the listener passed through here.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iningke.baseproject.BaseActivity;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.GoodsBigImageViewHolder;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class GoodsBigImageRecyclerAdapter extends RecyclerView.Adapter<GoodsBigImageViewHolder> {

    private List<UploadImgBean> dataSource;
    private GoodsBigImageViewHolder.MyOnClickListener listener;
    private BaseActivity activity;

    public GoodsBigImageRecyclerAdapter(List<UploadImgBean> dataSource, BaseActivity activity, GoodsBigImageViewHolder.MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public GoodsBigImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_image, parent, false);
        return new GoodsBigImageViewHolder(view,parent.getContext(),listener);
    }

    @Override
    public void onBindViewHolder(GoodsBigImageViewHolder holder, int position) {

        // Without an activity no image is loaded, but the selected state below is still applied.
        if(activity!=null){
             if(dataSource.get(position).isLocal()){
                 ImageLoadUtils.displayImg(activity,dataSource.get(position).getImgUrl(),holder.iv_goodsImg, R.mipmap.icon_img_error);
             }else{
                 ImageLoadUtils.displayImg(activity, "http://203.0.113.1:80/zaldelor/"+dataSource.get(position).getImgUrl(),holder.iv_goodsImg, R.mipmap.icon_img_error);
             }
        }

        // Set on every bind because a recycled item view keeps the selected state of the item it
        // showed before.
        holder.itemView.setSelected(dataSource.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    /**
     * 设置某个item选中
     *
     * @param pos
     */
    public void setItemSelected(int pos) {
        // Sets the flag on the item at pos and clears it on all others, so at most one item is
        // selected; e.g. pos 2 in a list of 4 gives false, false, true, false.
        if (dataSource != null && pos >= 0 && pos <= dataSource.size()) {

            for (int i = 0; i < dataSource.size(); i++) {
                if (i == pos) {
                    dataSource.get(i).setSelected(true);
                } else {
                    dataSource.get(i).setSelected(false);
                }
            }
            // A full refresh, since the previously selected item may be anywhere in the list.
            notifyDataSetChanged();

        }
    }
}
