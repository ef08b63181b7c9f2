/*
 * Shows a shop's hot-sale goods in a grid, loaded page by page through ShopPre's
 * getHotSaleGoodsList into dataSource. initData starts from page 1. getMoreData fetches the next
 * page until an empty page turns isHaveMore off. success and onFaild handle request code 162 by
 * replacing or extending the list, or by stepping pageNumber back when the page did not come.
 * Tapping a cell opens the detail screen for that item.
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

public class HotSaleFragment extends WLFragment implements AdapterView.OnItemClickListener{

    private MyGridView gridView;
    private GoodsListAdapter adapter;
    private ShopPre pre;
    private String shopId;
    /**
     * One-based page of the latest request; it is raised before each request and lowered again if
     * the page is not delivered.
     */
    private int pageNumber = 1;
    private boolean isHaveMore = true;
    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_hot_sale;
    }

    @Override
    public void initView(View view) {
        // A "shopId" string argument is required, and it is sent with each page request.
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
        // Both fields are reset so that a fresh load starts from the first page even after paging
        // had ended.
        pageNumber = 1;
        isHaveMore = true;
        showDialog(null);
        pre.getHotSaleGoodsList(shopId,pageNumber);
    }


    public void getMoreData(){
        if (isHaveMore){
            pageNumber++;
            showDialog(null);
            pre.getHotSaleGoodsList(shopId,pageNumber);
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
            // Page 1 replaces the list, and later pages are appended in order.
            if (pageNumber == 1){
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // For example, a page with no items sets isHaveMore to false, so the next getMoreData
            // call only shows a toast.
            isHaveMore = bean.getResult().size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
        }else if (pageNumber > 1){
            // Undoes the increment so that the next getMoreData call asks for the same page again.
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
        // position indexes dataSource in the order the items were loaded.
        GoodsDetailActivity.goToActivity(getContext(),dataSource.get(position).getId());
    }
}
