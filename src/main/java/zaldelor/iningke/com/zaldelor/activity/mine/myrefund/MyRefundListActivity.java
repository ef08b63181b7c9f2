/*
 * Lists the user's refund orders page by page in a pull-to-refresh list. initView wires the list's
 * refresh and click events to this activity and sets an adapter that shares dataSource. initData
 * and a pull-down reset to page 1, while a pull-up moves to the next page; each path calls
 * getData, which opens a dialog and asks MyOrderPre for that page. Results return through success
 * or onFaild under request code 188, where the page is appended, or replaces the list on page 1,
 * and the page counter is rolled back on failure. Tapping a row opens MyRefundDetailActivity for
 * that order.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myrefund;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.MyRefundListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.MyOrderPre;

public class MyRefundListActivity extends WLActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.common_pullToListView)
    PullToRefreshListView pullTo;

    private MyOrderPre pre;
    private MyRefundListAdapter adapter;
    private List<GroupOnOrderListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Set from the size of the last page loaded, and checked before a pull-up asks for the next
     * page.
     */
    private boolean isHaveMore = true;
    /**
     * 1-based number of the page to request; getData always sends its current value.
     */
    private int pageNumber = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_refund_list;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("退款");
        pre = new MyOrderPre(this);
        aboutPullTo();
    }

    @Override
    public void initData() {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void aboutPullTo() {
        // BOTH lets the list be pulled down to reload and pulled up to load more, which drives
        // onPullDownToRefresh and onPullUpToRefresh.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new MyRefundListAdapter(dataSource, this);
        pullTo.setAdapter(adapter);
    }

    private void getData() {
        showDialog();
        pre.getRefundOrderList(pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 188:
                getRefundOrderListSuccess(obj);
                break;
        }
    }

    private void getRefundOrderListSuccess(Object obj) {
        GroupOnOrderListBean msg = (GroupOnOrderListBean) obj;
        if (isSuccess(msg)) {
            // Page 1 replaces the list and later pages append: after page 1 with 10 rows and page
            // 2 with 10 rows, dataSource holds 20.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(msg.getResult());
            // An empty page marks the end: if page 3 returns no rows, the next pull-up shows the
            // no-more-data toast instead of asking for page 4.
            isHaveMore = msg.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        // The refresh indicator is finished whether the response succeeded or not, so the list is
        // never left in its refreshing state.
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 188:
                // Same rollback as for an unsuccessful response; pageNumber never drops below 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is shifted down by one to index dataSource, so position 1 opens the
        // first order.
        MyRefundDetailActivity.goToActivity(MyRefundListActivity.this, dataSource.get(position - 1));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNumber is raised only when more data is expected; otherwise it stays where it is.
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            // With nothing to request, no response will come back to end the refresh, so the
            // indicator is closed here after 500 ms.
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @OnClick({R.id.title_back, R.id.title_back_imag})
    public void goBack(View v) {
        // Both back controls close the screen, and any other id is ignored.
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.title_back_imag:
                finish();
                break;
        }
    }
}
