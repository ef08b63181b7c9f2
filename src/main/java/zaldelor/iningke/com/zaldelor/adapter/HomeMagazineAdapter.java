/*
 * Shows magazine entries in a RecyclerView. Each card loads its cover from the server prefix plus
 * getCover, shows the show time formatted by AppUtils.longToStringMd, and shows the title. The
 * holder registers itself as the card's click listener only when a listener is given, and it
 * reports taps by adapter position.
 */
package zaldelor.iningke.com.zaldelor.adapter;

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
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.ImageLoadUtils;

public class HomeMagazineAdapter extends RecyclerView.Adapter<HomeMagazineAdapter.MyViewHolder> {

    private MyOnClickListener listener;
    private BaseFragment fragment;
    private List<AppHomeBean.ResultBean.MagazineListBean> datas;

    /**
     * The fragment supplies the context for inflation and is also passed to ImageLoadUtils for
     * image loading.
     */
    public HomeMagazineAdapter(BaseFragment fragment, List<AppHomeBean.ResultBean.MagazineListBean> datas, MyOnClickListener listener) {
        this.fragment = fragment;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public HomeMagazineAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_good2, parent, false);
        return new MyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageLoadUtils.displayImg(fragment,"http://203.0.113.10:80/app/" + datas.get(position).getCover(), holder.iv, R.mipmap.icon_img_error);
        holder.tv1.setText(AppUtils.longToStringMd(datas.get(position).getShowTime()));
        holder.tv2.setText(datas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // datas must be non-null here, because its size is read directly.
        return datas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv;
        private TextView tv1;
        private TextView tv2;
        private MyOnClickListener listener;
        public MyViewHolder(View itemView, MyOnClickListener listener) {
            super(itemView);
            this.listener = listener;
            iv = (ImageView) itemView.findViewById(R.id.imageView);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            // When no listener is given, no click handler is set, so onClick below never runs with
            // a null listener.
            if(listener != null) {
                itemView.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the item's position at the moment of the tap, which stays
            // correct after items move without a rebind.
            listener.onMagazineItemClick(view,getAdapterPosition());
        }
    }

    public interface MyOnClickListener {
        public void onMagazineItemClick(View view, int pos);
    }

}
