/*
 * Loads a paged list of orders for one status into a pull-to-refresh list and handles the seller's
 * button actions on each row. initView reads status and an optional goodsId from the arguments,
 * then creates the presenter and the adapter. initData and pull-down restart at page 1, and
 * pull-up asks for the next page only while the last page was not empty. OrderManagePre sends the
 * requests, and replies arrive in success or onFaild keyed by request code: 149 is a list page,
 * 151 is shipment confirmation and 153 is deletion. A successful confirm or delete, or a detail or
 * reply screen returning "refresh", reloads from page 1.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.ordermanage;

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

import zaldelor.iningke.com.zaldelor.Bean.GoodsCommentBean;
import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.adapter.OrderListAdapter;
import zaldelor.iningke.com.zaldelor.base.WLFragment;
import zaldelor.iningke.com.zaldelor.pre.OrderManagePre;

public class OrderManageListFragment extends WLFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, OrderListAdapter.MyOnClickListener {

    private PullToRefreshListView pullTo;
    private OrderListAdapter adapter;

    private OrderManagePre pre;
    /**
     * Status sent with every list request. It is 0 when there are no arguments or no "status" key.
     */
    private int status;
    private List<MyOrderListBean.ResultBean> dataSource = new ArrayList<>();
    /**
     * This becomes false after an empty page, and from then on pull-up only shows the no-more-data
     * toast.
     */
    private boolean isHaveMore = true;
    /**
     * The page being requested. It starts at 1 and is stepped back when a later page fails, so the
     * next pull-up asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * When this is non-empty, the list comes from getOrderGroupOnList for this goods instead of
     * the general order list.
     */
    private String goodsId;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_manage_list;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            goodsId = bundle.getString("goodsId");
        }
        pre = new OrderManagePre(this);
        pullTo = (PullToRefreshListView) view.findViewById(R.id.common_pullToListView);
        aboutPullTo();
    }

    @Override
    protected void loadData() {

    }

    private void aboutPullTo() {
        // BOTH turns on pull-down (reload) and pull-up (next page), which arrive in the two
        // OnRefreshListener2 callbacks.
        pullTo.setMode(PullToRefreshBase.Mode.BOTH);
        pullTo.setOnRefreshListener(this);
        pullTo.setOnItemClickListener(this);
        adapter = new OrderListAdapter(dataSource, this, this);
        pullTo.setAdapter(adapter);
    }

    @Override
    public void initData(View view) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    private void getData() {
        // The dialog opened here is closed by the success or failure handler for the reply.
        showDialog(null);
        if (TextUtils.isEmpty(goodsId)) {
            pre.getOrderManageList(status, pageNumber);
        } else {
            pre.getOrderGroupOnList(status, pageNumber, goodsId);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 149:
                getMyOrderListSuccess(obj);
                break;
            case 151:
                confirmOrderSuccess(obj);
                break;
            case 153:
                deleteOrderSuccess(obj);
                break;
            default:
                break;
        }
    }

    private void confirmOrderSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        // On success the list is fetched again from page 1 to pick up the changed order. The
        // server message is shown whether or not it succeeded.
        if (isSuccess(bean)) {
            initData(null);
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void deleteOrderSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        dismissDialog();
        if (isSuccess(bean)) {
            initData(null);
        }
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void getMyOrderListSuccess(Object obj) {
        MyOrderListBean bean = (MyOrderListBean) obj;
        if (isSuccess(bean)) {
            // Page 1 replaces the rows and later pages append. For example, one pull-up sets
            // pageNumber to 2, and those rows are added after page 1's.
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(bean.getResult());
            // Only an empty page ends paging, so the end is found with one extra request that
            // returns nothing.
            isHaveMore = bean.getResult().size() > 0;
            adapter.notifyDataSetChanged();
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        // The dialog and the refresh indicator are closed on both the success and failure paths.
        dismissDialog();
        pullTo.onRefreshComplete();
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        switch (requestCode) {
            case 149:
                // As on an unsuccessful reply, a failed later page steps pageNumber back so it can
                // be asked for again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                dismissDialog();
                pullTo.onRefreshComplete();
                break;
            case 151:
                dismissDialog();
                break;
            case 153:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * position - 1 turns a list position into a dataSource index: tapping the first order gives
     * position 1 and index 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the pull-to-refresh header takes list position 0
        SellerOrderDetailActivity.goToActivityForResult(this, dataSource.get(position - 1));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = 1;
        isHaveMore = true;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no more pages there is no request, and the refresh indicator is closed 500 ms later
        // instead of at once.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored. Requests 1005 and 1006 (the reply) with result "refresh" reload.
        if (data != null) {
            switch (requestCode) {
                case 1005:
                case 1006:
                    String result = data.getStringExtra("result");
                    if (TextUtils.equals("refresh", result)) {
                        initData(null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onLeftBtnClick(View view, int position) {
        // Positions outside the current rows are ignored, so a click never indexes past
        // dataSource.
        if (position >= 0 && position < dataSource.size()) {
            // The action is picked by the button's label, as OrderListAdapter sets it.
            String orderStatus = ((TextView) view).getText().toString();
            if (TextUtils.equals("确认发货", orderStatus)) {
                showDialog(null);
                // The dialog stays open until the 151 reply or its failure closes it.
                pre.confirmSend(dataSource.get(position).getId());
            } else if (TextUtils.equals("去回复", orderStatus)) {
                // Only the first goods item's comments are used, and the last comment gives the
                // uid and order item id for the reply screen. An empty comment list does nothing.
                List<GoodsCommentBean> comment = dataSource.get(position).getGoodsInfo().get(0).getGoodsComment();
                if (!comment.isEmpty()) {
                    SellerReplyActivity.goToActivity(this, comment.get(comment.size()-1).getUid(), comment.get(comment.size()-1).getOrderItemId());
                }
            } else if (TextUtils.equals("删除订单", orderStatus)) {
                showDialog(null);
                // A successful delete reloads the list from page 1 in deleteOrderSuccess.
                pre.deleteOrder(dataSource.get(position).getId());
            }
        }
    }

    @Override
    public void onRightBtnClick(View view, int position) {

    }
}
