/*
 * Lists one user's orders for a single status in a paged pull-to-refresh list inside the order
 * pager. The status comes from the fragment arguments; initView builds the presenter and adapter,
 * and initData loads page 1 through MyOrderPre. Responses return by request code to success or
 * onFaild: code 148 fills the list, while 150, 151 and 153 go to the cancel, confirm-receipt and
 * delete handlers, which reload from page 1 on success. Row taps open the order detail, and the
 * right row button opens payment for that order.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.myorder;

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

import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
import zaldelor.iningke.com.zaldelor.adapter.MyOrderListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.MyOrderPre;

public class MyOrderListFragment extends WLFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, MyOrderListAdapter.MyOnClickListener {
    private PullToRefreshListView pullTo;
    private MyOrderPre pre;
    private MyOrderListAdapter adapter;
    private List<MyOrderListBean.ResultBean> dataSource = new ArrayList<>();
    private boolean isHaveMore = true;
    private int pageNumber = 1;
    /**
     * Order status sent with every list request; it stays 0 if no arguments were set.
     */
    private int status;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status");
        }
        pre = new MyOrderPre(this);
        // pullTo is looked up here rather than bound, so it is null until initView has run.
        pullTo = (PullToRefreshListView) view.findViewById(R.id.common_pullToListView);
        aboutPullTo();
    }

    private void aboutPullTo() {
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        // The fragment serves both as the adapter's host and as the listener for its row buttons.
        adapter = new MyOrderListAdapter(dataSource, this, this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData(View view) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        showDialog(null);
        // The dialog opened here is closed by every branch that handles code 148 in success or
        // onFaild.
        pre.getMyOrderList(status, pageNumber);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 148:
                getMyOrderListSuccess(obj);
                break;
            case 150:
                cancelOrderSuccess(obj);
                break;
            case 151:
                confirmOrderSuccess(obj);
                break;
            case 153:
                deleteOrderSuccess(obj);
                break;
        }
    }

    private void getMyOrderListSuccess(Object obj) {
        MyOrderListBean bean = (MyOrderListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the rows and later pages append; an empty page sets isHaveMore to
            // false.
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

    private void deleteOrderSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        if (isSuccess(bean)) {
            // initData ignores its View argument, so null is passed to reload from page 1 after
            // the order changed.
            initData(null);
        }
        // The server message is shown whether or not the action succeeded.
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void confirmOrderSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        if (isSuccess(bean)) {
            initData(null);
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void cancelOrderSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        if (isSuccess(bean)) {
            initData(null);
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            // Only the list request touches paging and the refresh indicator; the action codes
            // just close the dialog.
            case 148:
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
            case 150:
                dismissDialog();
                break;
            case 151:
                dismissDialog();
                break;
            case 153:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's position runs one ahead of dataSource, so row position 1 opens element 0; the
        // adapter button callbacks below index dataSource directly.
        MyOrderDetailActivity.goToActivityForResult(this, dataSource.get(position - 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // A "refresh" result under either code 1004 or 1007 reloads from page 1.
                case 1004:
                case 1007:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        initData(null);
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
        // A pull-up asks for the next page only while the last page was non-empty; otherwise a
        // toast is shown and the indicator closes after 500 ms.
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
    public void onLeftBtnClick(View view, int position) {
        // The action is chosen by the button's current label text, so the adapter's labels must
        // match these strings exactly; views that are not TextViews are ignored.
        if (view instanceof TextView) {
            String leftText = ((TextView) view).getText().toString();
            if (TextUtils.equals("取消订单", leftText)) {
                showDialog(null);
                // Cancel, confirm-receipt and delete each open the dialog and leave closing it to
                // the response handling in success or onFaild.
                pre.cancelOrder(dataSource.get(position).getId());
            } else if (TextUtils.equals("申请退款", leftText)) {
                MyOrderDetailActivity.goToActivityForResult(this, dataSource.get(position));
            } else if (TextUtils.equals("去评价", leftText)) {
                // Reviewing uses only the first goods item of the order.
                UserCommentActivity.goToActivityForResult(this, dataSource.get(position).getGoodsInfo().get(0));
            } else if (TextUtils.equals("确认收货", leftText)) {
                showDialog(null);
                pre.confirmAccept(dataSource.get(position).getId());
            } else if (TextUtils.equals("删除订单", leftText)) {
                showDialog(null);
                pre.deleteOrder(dataSource.get(position).getId());
            }
        }
    }

    @Override
    public void onRightBtnClick(View view, int position) {
        // Payment covers the whole order: it passes the order number, total amount and name, with
        // false as the last argument.
        PayActivity.goToActivityForResult(this, dataSource.get(position).getOrderSn(), dataSource.get(position).getTotalAmount(), dataSource.get(position).getName(), false);
    }
}
