/*
 * Pages the groupon goods of one category into a pull-to-refresh list through GroupOnPre, with
 * replies arriving in success or onFaild under request code 198. The category id comes from the
 * "data" argument that GrouponListActivity sets. Paging follows the exhibition list: page 1
 * replaces the rows, later pages append, and a refused or failed page steps pageNumber back so the
 * next pull-up asks for it again. A row tap and the adapter's group button both open
 * GoodsDetailActivity for the tapped goods.
 */
package zaldelor.iningke.com.zaldelor.activity.groupon;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.CategoryGoodsListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.adapter.GrouponListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.GroupOnPre;

public class GrouponListFragment extends WLFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, GrouponListAdapter.MyOnClickListener {
    private GroupOnPre pre;
    private String categoryId;
    private PullToRefreshListView pullTo;
    private GrouponListAdapter adapter;
    private List<CategoryGoodsListBean.ResultBean> dataSource = new ArrayList<>();
    private boolean isHaveMore = true;
    /**
     * 1-based page last requested; reset to 1 by initData and by a pull-down.
     */
    private int pageNumber = 1;

    @Override
    public void initData(View view) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void initView(View view) {
        // getArguments must carry the "data" key, and pre and pullTo are created here, so initView
        // has to run before initData.
        categoryId = getArguments().getString("data");
        pre = new GroupOnPre(this);
        pullTo = (PullToRefreshListView) view.findViewById(R.id.common_pullToListView);
        // BOTH enables both pull directions, and each one leads to a call to getData.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter is given this list and this fragment, so row changes go through dataSource
        // followed by notifyDataSetChanged.
        adapter = new GrouponListAdapter(dataSource, this, this);
        pullTo.setAdapter(adapter);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_groupon_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        showDialog(null);
        pre.getGroupOnGoodsList(categoryId, pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 198:
                getGroupOnGoodsListSuccess(obj);
                break;
        }
    }

    private void getGroupOnGoodsListSuccess(Object obj) {
        CategoryGoodsListBean bean = (CategoryGoodsListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 clears older rows, so a pull-down after several pages shows only the fresh
            // first page.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Only an empty page ends paging; 20 rows followed by 0 rows takes two pull-ups to
            // reach the end.
            isHaveMore = bean.getResult().size() <= 0 ? false : true;
            adapter.notifyDataSetChanged();
            // The indicator is closed both by this delayed runnable and by the direct call below.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 198:
                // Stepping back means a failed page 3 leaves pageNumber at 2, so the next pull-up
                // requests page 3 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // No request is made on this branch, so this runnable is what closes the indicator,
            // 500 ms later.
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
        // The pull-to-refresh list puts a header at position 0
        if (position > 0 && position <= dataSource.size()) {
            // Position 1 maps to dataSource index 0; the range check also ignores position 0 and
            // anything past the last row.
            GoodsDetailActivity.goToActivity(getContext(), dataSource.get(position - 1).getId());
        }
    }

    @Override
    public void onGrouponGoGroupClick(View view, int position) {
        // Unlike onItemClick, the position is used as the dataSource index directly, with no
        // header shift and no range check.
        GoodsDetailActivity.goToActivity(getContext(), dataSource.get(position).getId());
    }
}
