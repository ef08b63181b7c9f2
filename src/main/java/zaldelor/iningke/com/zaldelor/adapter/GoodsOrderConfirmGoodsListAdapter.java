/*
 * Fills order-confirmation goods rows from a list of GoodsParamsBean and forwards taps on each
 * row's add, subtract and express areas, with the row position, to a MyOnClickListener. getView
 * inflates a row once, keeps its ViewHolder in the view tag, and on every call rewrites the tags,
 * image size, texts and button states from the bean at that position. The adapter is the click
 * listener of all three areas, and onClick maps the tapped view's id to one listener method. The
 * type fixed at construction decides whether rows show add/subtract controls or a plain count.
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

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsParamsBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class GoodsOrderConfirmGoodsListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<GoodsParamsBean> dataSource;
    private BaseActivity activity;
    private MyOnClickListener listener;

    /**
     * Row mode here: 1 shows the add/subtract block and hides the plain "x" count, and 2 shows the
     * plain count instead. Other values keep the layout's own visibilities.
     */
    private int type;

    public GoodsOrderConfirmGoodsListAdapter(List<GoodsParamsBean> dataSource, BaseActivity activity,
                                             MyOnClickListener listener, int type) {
        this.dataSource = dataSource;
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView never reads from it.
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

        // Listeners and visibilities are applied only at first inflation. Since type is fixed for
        // the adapter's lifetime, recycled rows keep the right mode.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodslist_order_confirm, null);
            holder = new ViewHolder(view);

            view.setTag(holder);

            holder.llAdd.setOnClickListener(this);
            holder.llSub.setOnClickListener(this);
            holder.ll_express.setOnClickListener(this);
            switch (type) {
                case 1:
                    holder.tv_goodsNumber_noAddSub.setVisibility(View.GONE);
                    holder.ll_with_add_sub.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.tv_goodsNumber_noAddSub.setVisibility(View.VISIBLE);
                    holder.ll_with_add_sub.setVisibility(View.GONE);
                    break;
            }
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // All three tags are refreshed on each call so a recycled row reports its current
        // position, not the one it showed before.
        holder.llAdd.setTag(position);
        holder.llSub.setTag(position);
        holder.ll_express.setTag(position);

        // Measuring with both specs 0 (UNSPECIFIED) gives the container's natural height, and the
        // image is sized to a square of that height. A 150px container, for example, gives a
        // 150x150 image.
        holder.ll_container.measure(0, 0);
        int height = holder.ll_container.getMeasuredHeight();
        holder.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(height, height));

        holder.tvGoodsName.setText(dataSource.get(position).getGoodsName());
        // Size text comes from getSizeName and the count from getNum. The count is written both as
        // "x2" for plain mode and as "2" between the buttons.
        holder.tvGoodsSize.setText(dataSource.get(position).getSizeName());
        holder.tvGoodsPrice.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getPrice()));
        holder.tv_goodsNumber_noAddSub.setText("x" + dataSource.get(position).getNum());
        holder.tvGoodsNumber.setText(dataSource.get(position).getNum() + "");
        holder.tv_expressCompany.setText(dataSource.get(position).getExpressName());
        holder.tv_expressFee.setText("￥" + AppUtils.doubleTransform(dataSource.get(position).getExpressPrice()));
        ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/" + dataSource.get(position).getGoodsImg(),
                holder.ivGoodsImg, R.mipmap.icon_img_error);

        // Button states are recomputed on every call, so a recycled row never keeps the enabled
        // state of the item it showed earlier.
        int goodsNum = dataSource.get(position).getNum();

        // tvBtnSub is enabled only above one piece: num 1 gives disabled, num 2 gives enabled.
        holder.tvBtnSub.setEnabled(goodsNum > 1);
        // tvBtnAdd is disabled once the count reaches stock. With stock 5, num 4 gives enabled,
        // and num 5 or 6 gives disabled.
        holder.tvBtnAdd.setEnabled(!(goodsNum >= dataSource.get(position).getGoodsStock()));

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only views carrying an Integer tag are handled, which are the three areas tagged in
        // getView. A null listener makes a tap do nothing.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = ((Integer) v.getTag()).intValue();

            switch (v.getId()) {
                case R.id.ll_add:
                    if (listener != null) {
                        listener.onGoodsItemAddClick(v, position);
                    }
                    break;
                case R.id.ll_sub:
                    if (listener != null) {
                        listener.onGoodsItemSubClick(v, position);
                    }
                    break;
                case R.id.ll_express:
                    if (listener != null) {
                        listener.onSelectExpress(v, position);
                    }
                    break;
            }
        }

    }

    static class ViewHolder {
        @Bind(R.id.iv_goodsImg)
        ImageView ivGoodsImg;
        @Bind(R.id.tv_goodsName)
        TextView tvGoodsName;
        @Bind(R.id.tv_goodsSize)
        TextView tvGoodsSize;
        @Bind(R.id.tv_goodsPrice)
        TextView tvGoodsPrice;
        @Bind(R.id.tvBtn_sub)
        TextView tvBtnSub;
        @Bind(R.id.ll_sub)
        LinearLayout llSub;
        @Bind(R.id.tv_goodsNumber)
        TextView tvGoodsNumber;
        @Bind(R.id.tvBtn_add)
        TextView tvBtnAdd;
        @Bind(R.id.tv_goodsNumber_noAddSub)
        TextView tv_goodsNumber_noAddSub;
        @Bind(R.id.ll_add)
        LinearLayout llAdd;
        @Bind(R.id.ll_container)
        LinearLayout ll_container;
        @Bind(R.id.ll_with_add_sub)
        LinearLayout ll_with_add_sub;
        @Bind(R.id.ll_express)
        LinearLayout ll_express;
        @Bind(R.id.tv_expressCompany)
        TextView tv_expressCompany;
        @Bind(R.id.tv_expressFee)
        TextView tv_expressFee;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position of a tapped add, subtract or express area. Updating the bean and
     * refreshing the list are left to the implementer.
     */
    public interface MyOnClickListener {
        void onGoodsItemAddClick(View v, int position);

        void onGoodsItemSubClick(View v, int position);

        void onSelectExpress(View v, int position);
    }
}
