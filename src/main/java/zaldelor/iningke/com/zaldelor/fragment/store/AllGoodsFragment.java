/*
 * Shows a shop's goods in a grid, fetched page by page through ShopPre into dataSource. initView
 * reads the shop id and connects the adapter. initData loads page 1, and getMoreData asks for the
 * next page while isHaveMore holds. Replies come back through success or onFaild under request
 * code 162. There the list is replaced or extended, or pageNumber is rolled back when the page did
 * not arrive. Tapping a cell opens the detail screen for that item's id.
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
import zaldelor.iningke.com.zaldelor.adapter.GoodsListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.ShopPre;
import zaldelor.iningke.com.zaldelor.utils.MyGridView;

public class AllGoodsFragment extends WLFragment implements AdapterView.OnItemClickListener{

    private MyGridView gridView;
    private GoodsListAdapter adapter;
    private ShopPre pre;
    private String shopId;
    /**
     * One-based page of the latest request; it is raised before a request and lowered again if
     * that request fails.
     */
    private int pageNumber = 1;
    /**
     * Set false once a page comes back empty, after which getMoreData only shows a toast.
     */
    private boolean isHaveMore = true;

    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void initView(View view) {
        // The fragment expects a "shopId" string argument, which is sent with every page request.
        shopId = getArguments().getString("shopId");
        pre = new ShopPre(this);
        gridView = (MyGridView) view.findViewById(R.id.gridView);
        gridView.setFocusable(false);
        aboutGridView();
    }

    private void aboutGridView(){
        adapter = new GoodsListAdapter(dataSource,this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void initData(View view) {
        // Resetting both fields lets a reload start over even after paging had reached the end.
        pageNumber = 1;
        isHaveMore = true;
        showDialog(null);
        pre.getShopAllGoodsList(shopId,pageNumber);
    }


    public void getMoreData(){
        if (isHaveMore){
            pageNumber++;
            showDialog(null);
            pre.getShopAllGoodsList(shopId,pageNumber);
        }else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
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
                getShopGooodsListSuccess(obj);
                break;
        }
    }

    private void getShopGooodsListSuccess(Object obj){
        CategoryGoodsListBean bean = (CategoryGoodsListBean) obj;
        if (isSuccess(bean)){
            // Page 1 replaces the whole list, and any later page is appended after it.
            if (pageNumber == 1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // An empty page ends paging; for example, if page 4 returns no items, the next
            // getMoreData call requests nothing.
            isHaveMore = bean.getResult().size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1){
            // Undoes the increment from getMoreData so that a retry asks for the same page; for
            // example, a rejected page 3 leaves pageNumber at 2.
            pageNumber--;
        }
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode){
            case 162:
                if (pageNumber > 1){
                    pageNumber--;
                }
                dismissDialog();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataSource, which holds the items in the order they were loaded.
        GoodsDetailActivity.goToActivity(getContext(),dataSource.get(position).getId());
    }

}
