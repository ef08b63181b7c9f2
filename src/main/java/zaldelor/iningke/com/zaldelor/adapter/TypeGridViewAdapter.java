/*
 * Feeds a grid with the child categories of one top-level category, one cell per bean holding an
 * image and a name. Each cell is sized only when its view is first inflated: the image is made
 * square, about a third of the grid's width. The ViewHolder is then kept in the view's tag, so
 * recycled cells skip both the view lookups and the sizing and only rebind the image and the name.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsManageCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Child categories of the selected top-level category: icon and name, three to a row.
 */
public class TypeGridViewAdapter extends BaseAdapter {

    /**
     * Passed to ImageLoadUtils.displayImg with every image load.
     */
    private BaseFragment fragment;
    /**
     * May be null, in which case getCount reports 0 and the other methods are not reached for any
     * position.
     */
    private List<GoodsManageCategoryListBean.ResultBean.ListBean> dataSource;
    /**
     * Width taken by the list beside the grid. It is 0 when the list has not been laid out yet.
     */
    private int listWidth;

    public TypeGridViewAdapter(BaseFragment fragment, List<GoodsManageCategoryListBean.ResultBean.ListBean> dataSource, int listWidth) {
        this.fragment = fragment;
        this.dataSource = dataSource;
        this.listWidth = listWidth;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no range check here; the position comes from the grid and stays within
        // getCount.
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Sizing happens only here, so a recycled cell keeps the side that was worked out when it
        // was inflated, even if the grid's width has changed since.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_grid, parent, false);
            holder = new ViewHolder(convertView);
            // The grid's own width when known, else the screen minus the list.
            int gridWidth = parent.getWidth() > 0 ? parent.getWidth() : UIUtils.getDisplayWidth(parent.getContext()) - listWidth;
            // Each of the three columns loses dip2px(20) of its width; if that is 40 px, a 1080 px
            // grid gives 1080 / 3 - 40 = 320 px per side.
            int side = gridWidth / 3 - UIUtils.dip2px(20);
            // The side can be 0 or negative, for example with a very narrow grid, and then the
            // size set in the layout file is kept.
            if (side > 0) {
                ViewGroup.LayoutParams params = holder.ivImg.getLayoutParams();
                params.width = side;
                params.height = side;
                holder.ivImg.setLayoutParams(params);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsManageCategoryListBean.ResultBean.ListBean bean = dataSource.get(position);
        // The image path from the bean is appended to a fixed server prefix, and
        // R.mipmap.icon_img_error is passed as the drawable to show on error.
        ImageLoadUtils.displayImg(fragment, "http://203.0.113.10:80/zaldelor/" + bean.getImg(), holder.ivImg, R.mipmap.icon_img_error);
        holder.tvName.setText(bean.getName());
        return convertView;
    }

    /**
     * Kept in the view's tag so that a recycled view finds its image and text views without
     * searching again.
     */
    static class ViewHolder {
        ImageView ivImg;
        TextView tvName;

        ViewHolder(View view) {
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
