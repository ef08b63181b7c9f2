/*
 * Shows a list of goods in a RecyclerView, one row per item with an image, a current price and a
 * struck-through original price. onCreateViewHolder inflates item_good and passes the shared
 * listener to MyViewHolder. The holder registers itself as the click handler only when that
 * listener is non-null. onBindViewHolder sizes the image from the screen width and fills both
 * prices. Row clicks go back out through MyOnClickListener with the holder's adapter position.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class HomeFastSaleAdapter extends RecyclerView.Adapter<HomeFastSaleAdapter.MyViewHolder> {
    /**
     * Gives the Context used to inflate rows and read the screen width, and is passed to the image
     * loader.
     */
    private BaseFragment fragment;
    /**
     * Kept by reference exactly as passed in, so later changes to this list show up after a notify
     * call; null gives zero rows.
     */
    private List<AppHomeBean.ResultBean.BuyListBean.GoodsListBean> datas;
    private MyOnClickListener listener;

    public HomeFastSaleAdapter(BaseFragment fragment,List<AppHomeBean.ResultBean.BuyListBean.GoodsListBean> datas,MyOnClickListener listener){
        this.fragment=fragment;
        this.datas=datas;
        this.listener=listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_good, parent, false);
        return new MyViewHolder(view,listener);
    }

    @SuppressLint("SetTextI18n")
    @Override

    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The image is (displayWidth / 7 - 20) * 2 wide and 3/2 of that high, all in
        // integer math. For example, 1080 gives (154 - 20) * 2 = 268 wide and 402 high.
        int width = UIUtils.getDisplayWidth(fragment.getContext());
        width = (width / 7 - 10 - 10) * 2;
        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.height = width * 3 / 2;
        layoutParams.width = width;
        ImageLoadUtils.displayImg(fragment,"http://203.0.113.10:80/zaldelor/"+datas.get(position).getImg(),holder.iv,R.mipmap.icon_img_error);
        holder.tv1.setText("￥"+ AppUtils.doubleTransform(datas.get(position).getPrice()));
        // The strike-through flag is ORed into the paint's current flags so the others stay set;
        // setting it again on a recycled holder changes nothing.
        holder.tv2.getPaint().setFlags(holder.tv2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv2.setText("￥"+ AppUtils.doubleTransform(datas.get(position).getOrgPrice()));
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyOnClickListener listener;
        private ImageView iv;
        private TextView tv1;
        private TextView tv2;

        public MyViewHolder(View view, MyOnClickListener listener) {
            super(view);
            this.listener = listener;
            this.iv = (ImageView)view.findViewById(R.id.imageView);
            this.tv1 = (TextView)view.findViewById(R.id.tv1);
            this.tv2 = (TextView)view.findViewById(R.id.tv2);
            // With a null listener no click handler is attached, which is why onClick can call
            // listener without checking it.
            if (listener != null) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
        // getAdapterPosition gives the row's current position after inserts or removals, not the
        // position it was bound at, and is -1 (NO_POSITION) if the item is gone.
        listener.onFastSaleItemClick(v,getAdapterPosition());
        }
    }

    public interface MyOnClickListener{
        void onFastSaleItemClick(View v,int position);
    }
}
