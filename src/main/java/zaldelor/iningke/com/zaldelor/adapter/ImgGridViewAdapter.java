/*
 * Shows a list of image paths as square grid cells inside a post row and reports taps with both
 * the post position and the image index. setDataSource copies the paths into the adapter's own
 * list. setGroupPosition records which post the grid belongs to. getView loads each path after the
 * server prefix. Taps go to MyOnClickListener, which HomeGuangGaoQuanAdapter implements.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class ImgGridViewAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<String> dataSource = new ArrayList<>();

    private MyOnClickListener listener;

    public ImgGridViewAdapter(MyOnClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * A null list is ignored and the current images stay. Otherwise the contents are copied, so
     * later changes to the caller's list do not appear here until the list is passed again.
     */
    public void setDataSource(List<String> list){
        if(list != null) {
            dataSource.clear();
            dataSource.addAll(list);
            notifyDataSetChanged();
        }
    }
    public interface MyOnClickListener {
        public void onItemImageClick(View view, int groupPosition, int position);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_img, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // Cell size is computed once per inflated view as (display width - 20) / 3 with
            // integer division. For example, (1080 - 20) / 3 = 353 pixels for a square cell.
            int w = UIUtils.getDisplayWidth(parent.getContext());
            w = (w - 20) / 3;
            ViewGroup.LayoutParams para;
            para = holder.itemImg.getLayoutParams();

            para.height = w;
            para.width = w;
            holder.itemImg.setLayoutParams(para);
            holder.itemImg.setOnClickListener(this);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // load on every bind so recycled cells show the current image
        ImageLoadUtils.displayImg(context,"http://203.0.113.10:80/app/"+dataSource.get(position),holder.itemImg,R.mipmap.icon_img_error);
        // The position is stored under the glide_tag_id key. The anonymous listener set next
        // replaces the one assigned at inflation. It reports groupPosition as it stands when the
        // tap happens, together with the captured index.
        holder.itemImg.setTag(R.id.glide_tag_id, position);
        holder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemImageClick(view, groupPosition, position);
                }
            }
        });

        return view;
    }
    private int groupPosition;
    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            if (view.getTag() instanceof Integer) {
                int position = (int) view.getTag();
                if (listener != null) {
                    listener.onItemImageClick(view, groupPosition, position);
                }
            }
        }
    }
    public void setGroupPosition(int groupPosition){
        this.groupPosition = groupPosition;
    }
    static class ViewHolder {
        @Bind(R.id.item_img)
        ImageView itemImg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
