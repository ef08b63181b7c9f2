/*
 * Sends refund-side order requests: a paged order list, delete, and agreeing to or refusing a
 * refund on one order item. Each carries the userId when a user is logged in, and the replies and
 * failures go to the activity callback by request code.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.RefundOrderListBean;

public class RefundPre extends BasePre {

    public RefundPre(GActivityCallback callback) {
        super(callback);
    }


    /**
     * 订单列表
     */
    public void getRefundOrderList(int orderState, int page) {
        // Same endpoint and fields as the order-management list, role "2" included, but the reply
        // is parsed as RefundOrderListBean under code 148.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/getMyOrderList");
        params.addBodyParameter("orderState", orderState + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("role", "2");
        post(params, 148, RefundOrderListBean.class);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        // Same request and code 153 as OrderManagePre.deleteOrder, so a screen using both
        // presenters gets identical codes.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/deleteOrder");
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("role", "2");
        post(params, 153, BaseBean.class);
    }

    /**
     * 同意退款
     */
    public void agreeRefund(String orderItemId) {
        // Agree (190) and refuse (191) take an order item id, not an order id.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/refund/agreeRefund");
        params.addBodyParameter("orderItemId", orderItemId);
        post(params, 190, BaseBean.class);
    }

    /**
     * 拒绝退款
     */
    public void refuseRefund(String orderItemId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/refund/refuseRefund");
        params.addBodyParameter("orderItemId", orderItemId);
        post(params, 191, BaseBean.class);
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
