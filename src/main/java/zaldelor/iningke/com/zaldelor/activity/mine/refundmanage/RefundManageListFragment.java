/*
 * Shows one paged, pull-to-refresh list of refund orders for the status code passed in its
 * arguments, and runs the row actions on those orders. Requests go through RefundPre, and replies
 * arrive in success or onFaild keyed by request code: 148 for the list, 153 for delete and 190 for
 * agreeing to a refund. pageNumber and isHaveMore are shared state. Pull-down and initData reset
 * them to page 1, pull-up advances the page, and a failed page load steps back. A successful
 * delete, a successful agree and a "refresh" result from the detail screen all reload the list
 * from page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.refundmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iningke.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.RefundOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.RefundManageListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.RefundPre;

public class RefundManageListFragment extends WLFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, RefundManageListAdapter.MyOnClickListener {


    private PullToRefreshListView pullTo;

    /**
     * Holds the refund status code from the arguments. It stays 0 if no bundle was passed.
     */
    private int status;
    private RefundManageListAdapter adapter;
    private List<RefundOrderListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * Becomes false once a page comes back empty; after that, pull-up stops sending requests.
     */
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    private RefundPre pre;

    @Override
    protected void loadData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_refund_manage_list;
    }

    @Override
    public void initView(View fragmentRootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
        }
        pre = new RefundPre(this);
        pullTo = (PullToRefreshListView) fragmentRootView.findViewById(R.id.common_pullToListView);
        aboutPullTo();
    }

    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new RefundManageListAdapter(dataSource, this, this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData(View fragmentRootView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        // Each request shows a loading dialog, and every success and failure path for codes 148,
        // 153 and 190 dismisses it.
        showDialog(null);
        pre.getRefundOrderList(status, pageNumber);
    }

    @Override
    public void success(Object jsonBean, int requestCode) {
        super.success(jsonBean, requestCode);
        switch (requestCode) {
            case 148:
                getRefundOrderListSuccess(jsonBean);
                break;
            case 153:
                deleteOrderSuccess(jsonBean);
                break;
            case 190:
                agreeRefundSuccess(jsonBean);
                break;
        }
    }

    private void agreeRefundSuccess(Object jsonBean) {
        BaseBean baseBean = (BaseBean) jsonBean;
        dismissDialog();
        if (isSuccess(baseBean)) {
            // Passes null because initData does not use the root view. Reloading from page 1 makes
            // the changed order appear in its new state.
            initData(null);
        }
    }

    private void deleteOrderSuccess(Object jsonBean) {
        BaseBean baseBean = (BaseBean) jsonBean;
        dismissDialog();
        if (isSuccess(baseBean)) {
            initData(null);
        }
    }

    private void getRefundOrderListSuccess(Object jsonBean) {
        RefundOrderListBean bean = (RefundOrderListBean) jsonBean;
        if (isSuccess(bean)) {
            // Page 1 replaces the list and later pages append to it. For example, if pages 1 and 2
            // are loaded and the user pulls down, pageNumber is 1, so the old rows are cleared
            // before the new ones are added.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Only an empty page ends paging. A short but non-empty page still allows one more
            // pull-up, and that request then returns empty.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        switch (requestCode) {
            case 148:
                // Applies the same step back as the success path does when the call itself fails,
                // and also stops the refresh spinner.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
            case 153:
                dismissDialog();
                break;
            case 190:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1008 with a "result" extra of "refresh" triggers a reload. A null
        // intent is ignored.
        if (data != null) {
            switch (requestCode) {
                case 1008:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        initData(null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the pull-to-refresh header takes list position 0
        RefundManageDetailActivity.goToActivityForResult(this, dataSource.get(position - 1));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // When isHaveMore is false, no request is sent. The toast is shown, and the spinner is
        // stopped 500 ms later through postDelayed.
        if (isHaveMore) {
            pageNumber++;
            getData();
        } else {
            UIUtils.showToastSafe(getResources().getString(R.string.no_more_data));
            pullTo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullTo.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onRefundLeftClick(View clickView, int position) {
        // The action is chosen by the button's text, so the adapter's labels must match "确认退款" and
        // "删除订单" exactly. Here, position indexes dataSource directly, unlike onItemClick, which
        // subtracts one for the header.
        if (clickView instanceof TextView) {
            String result = ((TextView) clickView).getText().toString();
            if (TextUtils.equals("确认退款", result)) {
                showDialog(null);
                pre.agreeRefund(dataSource.get(position).getId());
            } else if (TextUtils.equals("删除订单", result)) {
                showDialog(null);
                pre.deleteOrder(dataSource.get(position).getId());
            }
        }
    }

    @Override
    public void onRefundRightClick(View clickView, int position) {
        // Only the "拒绝退款" label opens the detail screen for that order; any other label does
        // nothing.
        String result = ((TextView) clickView).getText().toString();
        if (TextUtils.equals("拒绝退款", result)) {
            RefundManageDetailActivity.goToActivityForResult(this, dataSource.get(position));
        }
    }
}
