/*
 * Lists a shop's GroupOn goods, fetched page by page through ShopPre into dataSource. initView
 * reads the shop id and connects the adapter and the row listener. initData requests page 1, and
 * getMoreData requests further pages until an empty page clears isHaveMore. Replies return through
 * success or onFaild under request code 162. There page 1 replaces the list, later pages extend
 * it, and an undelivered page rolls pageNumber back. The row's button and the row itself both open
 * the detail screen for that item.
 */
package zaldelor.iningke.com.zaldelor.fragment.store;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.GrouponListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.ShopPre;
import zaldelor.iningke.com.zaldelor.utils.MyListView;

public class GroupOnFragment extends WLFragment implements GrouponListAdapter.MyOnClickListener, AdapterView.OnItemClickListener{

    private MyListView listView;
    private ShopPre pre;
    private GrouponListAdapter adapter;
    private String shopId;
    /**
     * One-based page of the latest request; it is kept in step with what dataSource actually holds
     * by rolling it back on failure.
     */
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    /**
     * Items in display order; click positions from the list and the adapter index into it.
     */
    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_group_on;
    }

    @Override
    public void initView(View view) {
        pre = new ShopPre(this);
        shopId = getArguments().getString("shopId");
        listView = (MyListView) view.findViewById(R.id.listView);
        listView.setFocusable(false);
        aboutListView();
    }

    private void aboutListView(){
        // The fragment also serves as the adapter's listener, so button taps inside a row reach
        // onGrouponGoGroupClick.
        adapter = new GrouponListAdapter(dataSource,this,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData(View view) {
        // Reset before requesting, so a reload after reaching the end can page again.
        pageNumber = 1;
        isHaveMore = true;
        showDialog(null);
        pre.getShopGroupOnGoodsList(shopId,pageNumber);
    }

    public void getMoreData(){
        if (isHaveMore){
            pageNumber++;
            showDialog(null);
            pre.getShopGroupOnGoodsList(shopId,pageNumber);
        }else {
            // No request is made once an empty page has been seen; the user only gets a toast.
            UIUtils.showToastSafe(getString(R.string.no_more_data));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case 162:
                getShopGoodsListSuccess(obj);
                break;
        }
    }

    private void getShopGoodsListSuccess(Object obj){
        CategoryGoodsListBean bean = (CategoryGoodsListBean) obj;
        if (isSuccess(bean)){
            if (pageNumber == 1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // isHaveMore is simply whether this page had any items; for example, if page 5 returns
            // none, paging stops.
            isHaveMore = bean.getResult().size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
        }else if (pageNumber > 1){
            // Rolls back the increment from getMoreData when the reply is not a success; for
            // example, a rejected page 2 leaves pageNumber at 1.
            pageNumber--;
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 162:
                // A failed request gets the same rollback, but never below page 1.
                if (pageNumber > 1){
                    pageNumber--;
                }
                dismissDialog();
                break;
        }
    }

    @Override
    public void onGrouponGoGroupClick(View view, int position) {
        // The button path opens the same detail screen as a row tap.
        GoodsDetailActivity.goToActivity(getContext(),dataSource.get(position).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsDetailActivity.goToActivity(getContext(),dataSource.get(position).getId());
    }
}
