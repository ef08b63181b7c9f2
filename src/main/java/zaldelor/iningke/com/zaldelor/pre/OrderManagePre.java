/*
 * Sends order-management requests: paged order lists, a list of other orders for the same goods,
 * and cancel, delete, confirm and reply actions. Each builds RequestParams with the logged-in
 * userId when available, adds fields, and posts with a request code. The list, delete and confirm
 * calls also send role "2". Results and failures go through success and onFaild to the activity
 * callback.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;

public class OrderManagePre extends BasePre {

    public OrderManagePre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 订单管理列表
     */
    public void getOrderManageList(int orderState, int page) {
        // orderState is sent as its string and page size is fixed at 10.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/getMyOrderList");
        params.addBodyParameter("orderState", orderState + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("role", "2");
        post(params, 149, MyOrderListBean.class);
    }

    /**
     * 拼团列表
     */
    public void getOrderGroupOnList(int orderState, int page, String goodsId) {
        // Same endpoint and fields as getOrderManageList, plus type "2" and goodsId. It reuses
        // code 149, so the callback cannot tell by code alone which list a MyOrderListBean reply
        // belongs to.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/getMyOrderList");
        params.addBodyParameter("orderState", orderState + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size", "10");
        params.addBodyParameter("role", "2");
        params.addBodyParameter("type", "2");//显示同商品的其他订单
        params.addBodyParameter("goodsId", goodsId);//显示同商品的其他订单
        post(params, 149, MyOrderListBean.class);
    }


    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        // Unlike delete and confirm, cancel sends no role field.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/cancelOrder");
        params.addBodyParameter("orderId", orderId);
        post(params, 150, BaseBean.class);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/deleteOrder");
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("role", "2");
        post(params, 153, BaseBean.class);
    }

    /**
     * 确认发送
     */
    public void confirmSend(String orderId) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/confirmOrder");
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("role", "2");
        post(params, 151, BaseBean.class);
    }

    /**
     * 回复评论
     */
    public void replayComment(String commentId, String orderItemId, String replyContent) {
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/replyComment");
        // The commentId argument is sent under the field name "uid"; orderItemId and the reply
        // text go alongside it.
        params.addBodyParameter("uid", commentId);
        params.addBodyParameter("orderItemId", orderItemId);
        params.addBodyParameter("content", replyContent);
        post(params, 155, BaseBean.class);
    }


    @Override
    public void success(Object obj, int requestCode) {
        // Base handling first, then the same object and code go to the activity callback.
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }
}
