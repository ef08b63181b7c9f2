/*
 * Pages through the goods of one category in a two-column pull-to-refresh grid. The category id
 * comes from the fragment arguments, and pageNumber and isHaveMore hold the paging state:
 * pull-down and initData reset to page 1, pull-up advances a page, and each reply either replaces
 * (page 1) or appends to dataSource. A failed or rejected page rolls pageNumber back so the next
 * pull-up retries the same page. Tapping a cell opens the goods detail screen for that item's id.
 */
package zaldelor.iningke.com.zaldelor.activity.hot;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.GoodsListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.HotPre;

public class HotListFragment extends WLFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    private String categoryId;
    private HotPre pre;
    private PullToRefreshGridView pullTo;
    private GoodsListAdapter adapter;
    /**
     * Becomes false once a page comes back with no items; pull-up then stops requesting until a
     * refresh resets it.
     */
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_hot_list;
    }

    @Override
    public void initView(View rootView) {
        categoryId = getArguments().getString("data");
        pre = new HotPre(this);
        pullTo = (PullToRefreshGridView) rootView.findViewById(R.id.common_pullToLGridView);
        aboutPullTo();
    }

    private void aboutPullTo() {
        // BOTH enables pull-down to reload and pull-up to load the next page.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.getRefreshableView().setNumColumns(2);
        adapter = new GoodsListAdapter(dataSource, this);
        pullTo.setAdapter(adapter);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
    }

    @Override
    public void initData(View rootView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        showDialog(null);
        pre.getHotSaleGoodsList(categoryId, pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {

            case 208:
                getGoodsListSuccess(obj);
                break;


        }
    }

    @Override
    protected void loadData() {

    }

    private void getGoodsListSuccess(Object obj) {
        CategoryGoodsListBean bean = (CategoryGoodsListBean) obj;
        // Example: with pages 1 and 2 loaded, pull-up asks for page 3; if it fails or is rejected,
        // pageNumber returns to 2, and if it arrives empty, isHaveMore turns false while
        // pageNumber stays 3. Page 1 is never decremented.
        if (isSuccess(bean)) {
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            isHaveMore = bean.getResult().size() > 0 ? true : false;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        // The refresh indicator is ended on both the success and the rejected path so the grid can
        // be pulled again.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {

            case 208:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // With no more data the pull still started the indicator, so it is ended after a 500
            // ms delay rather than at once.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataSource directly, the same list the grid adapter was built on.
        GoodsDetailActivity.goToActivity(getContext(), dataSource.get(position).getId());
    }
}
