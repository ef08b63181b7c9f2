/*
 * Picture grid for a RecyclerView that works directly on the list passed to setList. It shows one
 * image cell per path, plus a trailing add cell while the count is below selectMax. Tapping a
 * cell's delete icon removes that path from the list. setList and setSelectMax do not notify, so
 * the caller has to call notifyDataSetChanged after either one.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Grid of picked local images for a new post, followed by an "add" cell while fewer than
 * selectMax are picked. The list given to setList is used as is, so a delete here also removes
 * the path from the caller's list.
 */
public class GridImage1Adapter extends RecyclerView.Adapter<GridImage1Adapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_IMG = 2;

    private Context context;
    private onAddPicClickListener listener;
    private List<String> list = new ArrayList<>();
    /**
     * Defaults to 9, so once nine paths are in the list the add cell disappears.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImage1Adapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<String> list) {
        this.list = list != null ? list : new ArrayList<String>();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three paths give four cells: positions 0 to 2 are images and 3 is the
        // add cell. Nine paths give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last path is the add cell. When the list is full that
        // position is never bound, because getItemCount stops before it.
        return position == list.size() ? TYPE_ADD : TYPE_IMG;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share item_grid_image1, and onBindViewHolder tells them apart.
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A load still running for this recycled view would replace the add icon.
            Glide.clear(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.add_img);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPicClick();
                    }
                }
            });
        } else {
            ImageLoadUtils.displayImg(context, list.get(position), holder.ivImg, R.mipmap.icon_img_error);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // Clears the add-cell click listener a recycled view may still carry, so tapping an
            // image does nothing.
            holder.ivImg.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time can be stale after an earlier delete, so
                    // the current adapter position is read when the click happens. The checks skip
                    // detached views and any index past the last path.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        // A full refresh is used here, not a single-item removal notice, so the
                        // add cell comes back once the count drops below selectMax.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
