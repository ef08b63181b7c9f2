/*
 * Lists group-buy goods. getView reuses a row's ViewHolder from its tag, fills in the image, the
 * title and a "￥"-prefixed price, and stores the row position on the group-on button. The adapter
 * itself is the click listener for every button. onClick reads that tag to tell the listener which
 * dataSource entry was chosen.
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

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * Group-buy goods rows with a "去拼团" button. The button reports the item index in dataSource
 * (no header offset).
 */
public class GrouponListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<CategoryGoodsListBean.ResultBean> dataSource;
    private BaseFragment fragment;
    private MyOnClickListener listener;

    public GrouponListAdapter(List<CategoryGoodsListBean.ResultBean> dataSource, BaseFragment fragment, MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groupon_list, parent, false);
            holder = new ViewHolder(convertView);
            // The click listener is attached once per row view. Only the tag changes when the row
            // is rebound, so no new listener object is created per bind.
            holder.tvBtnGroupOn.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryGoodsListBean.ResultBean bean = dataSource.get(position);
        // The image load is scoped to the fragment given in the constructor.
        ImageLoadUtils.displayImg(fragment, "http://203.0.113.1:80/zaldelor/" + bean.getImg(), holder.ivGoodsImg, R.mipmap.icon_img_error);
        holder.tvGoodsName.setText(bean.getTitle());
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(bean.getPrice()));
        // The tag is reset on every bind because a recycled row's button would otherwise report
        // its old position. For example, a row reused from position 2 for position 12 has to
        // report 12.
        holder.tvBtnGroupOn.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The instanceof check ignores any view whose tag is not an Integer position.
        if (listener != null && v.getTag() instanceof Integer) {
            listener.onGrouponGoGroupClick(v, (int) v.getTag());
        }
    }

    public interface MyOnClickListener {
        void onGrouponGoGroupClick(View view, int position);
    }

    static class ViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvBtnGroupOn;

        ViewHolder(View view) {
            ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goodsImg);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goodsName);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goodsPrice);
            tvBtnGroupOn = (TextView) view.findViewById(R.id.tvBtn_groupOn);
        }
    }
}
