/*
 * RecyclerView adapter for a merchant's goods categories, where each
 * ShopGoodsCategoryListBean.ResultBean becomes one row showing its name. The click listener given
 * to the constructor is handed to every StoreTypeListViewHolder it creates.
 */
package zaldelor.iningke.com.zaldelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.ShopGoodsCategoryListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.adapter.viewholder.StoreTypeListViewHolder;

/**
 * 商家商品分组的列表适配器
 */
public class StoreTypeListAdapter extends RecyclerView.Adapter<StoreTypeListViewHolder> {

    private List<ShopGoodsCategoryListBean.ResultBean> dataSource;
    private StoreTypeListViewHolder.MyOnClickListener listener;


    public StoreTypeListAdapter(List<ShopGoodsCategoryListBean.ResultBean> dataSource,
                                StoreTypeListViewHolder.MyOnClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public StoreTypeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while letting RecyclerView attach it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_type_list, parent, false);
        return new StoreTypeListViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(StoreTypeListViewHolder holder, int position) {
        holder.tv_typeName.setText(dataSource.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return dataSource != null ? dataSource.size() : 0;
    }


}
