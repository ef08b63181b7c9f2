/*
 * Feeds a ListView with the user's group-buy orders, one row per order. getView builds a row once
 * with findViewById into a ViewHolder stored in the view's tag. On every call it squares the goods
 * image and fills goods fields from the order's first goods entry when there is one. It then fills
 * the order number, a fixed status text, the totals, the shipping fee and the counts from the
 * order itself.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GoodsInfoBean;
import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

/**
 * 我的团购适配器
 */

public class MyTuanGouListAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument; the adapter keeps the caller's list
     * by reference.
     */
    private List<GroupOnOrderListBean.ResultBean> list = new ArrayList<>();
    private BaseActivity activity;

    public MyTuanGouListAdapter(BaseActivity activity, List<GroupOnOrderListBean.ResultBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with the activity as context and no parent on first use; later calls reuse
            // convertView and read the holder back from its tag.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_tuangou, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tv_title = (TextView) convertView.findViewById(R.id.title);
            holder.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_tuan_size = (TextView) convertView.findViewById(R.id.tv_tuan_size);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_good_count = (TextView) convertView.findViewById(R.id.tv_good_count);
            holder.tv_good_hint_size = (TextView) convertView.findViewById(R.id.tv_good_hint_size);
            holder.tv_all_price = (TextView) convertView.findViewById(R.id.tv_all_price);
            holder.tv_que = (TextView) convertView.findViewById(R.id.tv_que);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_good_size = (TextView) convertView.findViewById(R.id.tv_goods_size);
            holder.tv_tuikuan = (TextView) convertView.findViewById(R.id.tv_tuikuan);
            holder.tv_expressFee = (TextView) convertView.findViewById(R.id.tv_expressFee);
            holder.ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置正方形
        holder.ll_container.measure(0,0);
        // measure(0, 0) measures the container with UNSPECIFIED specs, so its measured height is
        // what its content wants. The image gets new LayoutParams with that value as both width
        // and height: 200 px tall text gives a 200×200 image.
        int width = holder.ll_container.getMeasuredHeight();
        holder.img.setLayoutParams(new LinearLayout.LayoutParams(width,width));

        // Only the first goods entry is shown; an order without goods fills just the order-level
        // fields below.
        if (list.get(position).getGoodsInfo()!=null&&list.get(position).getGoodsInfo().size()>0){
            GoodsInfoBean goodsBean=list.get(position).getGoodsInfo().get(0);
            ImageLoadUtils.displayImg(activity, "http://203.0.113.10:80/zaldelor/"+ goodsBean.getGoodsImg(),holder.img,R.mipmap.icon_img_error);
            holder.tv_title.setText(goodsBean.getGoodsName());
            holder.tv_good_count.setText("x"+goodsBean.getGoodsNum());
            holder.tv_good_size.setText("分类 " + goodsBean.getGoodsSize());
            holder.tv_price.setText("￥"+ AppUtils.doubleTransform(goodsBean.getGoodsPrice()));
            holder.tv_tuan_size.setText(list.get(position).getGroupNum()+"人团");
        }

        holder.tv_no.setText(list.get(position).getOrderSn());//订单编号
        // Status is the same fixed text for every row, whatever the order's state.
        holder.tv_status.setText("待成团");
        holder.tv_all_price.setText("￥"+AppUtils.doubleTransform(list.get(position).getTotalAmount()));
        // Shipping fee is derived as total minus order amount: a total of 105.0 and an order
        // amount of 100.0 show ￥ followed by doubleTransform of 5.0.
        holder.tv_expressFee.setText("￥"+AppUtils.doubleTransform(list.get(position).getTotalAmount()-list.get(position).getOrderAmount()));
        // Numbers are joined to a string before setText, because a bare int would select
        // TextView's resource-id overload instead of showing the number.
        holder.tv_good_hint_size.setText(""+list.get(position).getTotalNum());
        holder.tv_que.setText(""+list.get(position).getOrderNum());
        return convertView;
    }

    class ViewHolder {
        TextView tv_no, tv_type, tv_status;//订单详情
        TextView tv_title, tv_price, tv_tuan_size, tv_good_count,
                tv_good_hint_size, tv_que, tv_good_size, tv_expressFee, tv_all_price, tv_tuikuan;//商品详情
        ImageView img;
        LinearLayout ll_container;
    }
}
