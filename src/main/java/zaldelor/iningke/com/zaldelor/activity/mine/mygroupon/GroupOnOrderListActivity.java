/*
 * Shows the user's group-buy orders in a paged pull-to-refresh list. initView builds the presenter
 * and adapter, and initData then requests page 1 through GroupOnPre. The answer arrives in success
 * or onFaild under request code 160, which replaces or appends rows in dataSource and ends the
 * refresh. Pulling down restarts at page 1, pulling up asks for the next page while isHaveMore
 * holds, and tapping a row opens the order detail, whose "refresh" result reloads the list.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.mygroupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.MyTuanGouListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.GroupOnPre;

public class GroupOnOrderListActivity extends WLActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.common_listview)
    PullToRefreshListView pullTo;
    private MyTuanGouListAdapter adapter;
    private List<GroupOnOrderListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Turns false once a page comes back empty, which stops further pull-up requests until a reset
     * to page 1.
     */
    private boolean isHaveMore = true;
    /**
     * Page most recently requested; it is raised before a pull-up request is sent and rolled back
     * if that page fails.
     */
    private int pageNumber = 1;
    private GroupOnPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tuangou;
    }

    @Override
    public void initData() {
        isHaveMore = true;
        pageNumber = 1;
        getData();
    }

    @Override
    public void initView() {
        setTitleText("我的团购");
        pre = new GroupOnPre(this);
        abouPullTo();
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    private void abouPullTo() {
        // BOTH enables the pull-down gesture (reload) and the pull-up gesture (next page).
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new MyTuanGouListAdapter(this, dataSource);
        pullTo.setAdapter(adapter);
    }

    /**
     * pre is created in initView, so initView must run before any load.
     */
    private void getData() {
        showDialog();
        pre.getGroupOnOrderList(pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 160:
                getGroupOnOrderListSuccess(obj);
                break;
        }
    }

    private void getGroupOnOrderListSuccess(Object obj) {
        GroupOnOrderListBean bean = (GroupOnOrderListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the list and later pages append; for example, pages 1 then 2 with 10
            // rows each give 20 rows, and a pull-down then leaves only the new page 1.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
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
            case 160:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The click position runs one ahead of dataSource, so row position 1 opens element 0.
        GroupOnOrderDetailActivity.goToActivityForResult(this, dataSource.get(position - 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1004:
                    String result = data.getStringExtra("result");
                    // Only a "refresh" result under code 1004 reloads from page 1; any other
                    // result, or no data Intent, leaves the list as it is.
                    if (TextUtils.equals("refresh", result)) {
                        initData();
                    }
                    break;
            }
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
            // The refresh indicator is closed after 500 ms rather than at once.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }
}
