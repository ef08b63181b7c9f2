/*
 * Lays out recommended products as cards with a square image, a title and a price.
 * onBindViewHolder picks a background shape from the position: positions 0 and 1 use the top
 * variants, later positions use the bottom variants, and odd positions use the variants with a
 * left edge. It then sizes the image from the screen width. Taps reach MyOnClickListener with the
 * adapter position, but only when a listener is passed in.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iningke.baseproject.BaseFragment;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.AppHomeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.MyViewHolder> {

    private MyOnClickListener listener;
    private BaseFragment fragment;
    private List<AppHomeBean.ResultBean.RecommendListBean> datas;


    public HomeRecommendAdapter(BaseFragment fragment, List<AppHomeBean.ResultBean.RecommendListBean> datas, MyOnClickListener listener) {
        this.fragment = fragment;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_good3, parent, false);
        return new MyViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //0,1
        if(position == 0 || position == 1){
            // The inner branches cover both remainders of a non-negative position, so exactly one
            // shape is set. For example, position 1 gets shape_top_bottom_left and position 4 gets
            // shape_bottom.
            if(position % 2 == 0){
                holder.linearLayout.setBackgroundResource(R.drawable.shape_top_bottom);
            }else if(position % 2 == 1){
                holder.linearLayout.setBackgroundResource(R.drawable.shape_top_bottom_left);
            }
        }else{
            if(position % 2 == 0){
                holder.linearLayout.setBackgroundResource(R.drawable.shape_bottom);
            }else if(position % 2 == 1){
                holder.linearLayout.setBackgroundResource(R.drawable.shape_bottom_left);
            }
        }

        // Half the display width minus 20 pixels becomes both the height and the width of the
        // image, so the image is square. On a screen 1080 pixels wide, w = 1080 / 2 - 20 = 520.
        int w = UIUtils.getDisplayWidth(fragment.getContext());
        w = w / 2 - 20;
        ViewGroup.LayoutParams para;
        para = holder.iv.getLayoutParams();
        ImageLoadUtils.displayImg(fragment,"http://203.0.113.10:80/app/" + datas.get(position).getImg(), holder.iv, R.mipmap.icon_img_error);
        para.height = w;
        para.width = w;

        holder.tv1.setText(datas.get(position).getTitle());
        // The price is formatted by AppUtils.doubleTransform and prefixed with a fixed character.
        // SetTextI18n is suppressed because of this concatenation.
        holder.tv2.setText("\uffe5" + AppUtils.doubleTransform(datas.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas != null ? datas.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv;
        private TextView tv1;
        private TextView tv2;
        private LinearLayout linearLayout;
        private MyOnClickListener listener;

        public MyViewHolder(View itemView, MyOnClickListener listener) {
            super(itemView);
            this.listener = listener;
            iv = (ImageView) itemView.findViewById(R.id.imageView);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.line1);
            // The holder registers only when a listener exists, so onClick never sees a null
            // listener.
            if(listener != null) {
                itemView.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View view) {
            listener.onRecommendItemClick(view, getAdapterPosition());
        }
    }

    public interface MyOnClickListener {
        public void onRecommendItemClick(View view, int pos);
    }
}
