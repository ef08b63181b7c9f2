/*
 * Issues order actions: order lists filtered by state, cancel, delete, confirm receipt, refund
 * requests and refund detail, and posting a star-rated comment with optional images. Every request
 * is built with getUserIdParams, and several also send role "1". Each method posts under its own
 * code (148 to 154, 188, 189, 194), and success and onFaild relay results to the activity callback
 * after the base class.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.GroupOnOrderListBean;
import zaldelor.iningke.com.zaldelor.Bean.MyOrderListBean;
import zaldelor.iningke.com.zaldelor.Bean.RefundDetailBean;

public class MyOrderPre extends BasePre {
    public MyOrderPre(GActivityCallback callback) {
        super(callback);
    }

    public void getMyOrderList(int State,int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/getMyOrderList");
        // State is passed straight through as orderState. getRefundOrderList reuses this endpoint
        // with orderState fixed at 20, and GroupOnPre's order list sends "-1" with type "2".
        params.addBodyParameter("orderState",State+"");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("size","10");
        params.addBodyParameter("role","1");
        post(params,148,MyOrderListBean.class);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/cancelOrder");
        // Unlike deleteOrder and confirmAccept, cancel sends no role parameter.
        params.addBodyParameter("orderId",orderId);
        post(params,150,BaseBean.class);
    }

    public void deleteOrder(String orderId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/deleteOrder");
        params.addBodyParameter("orderId",orderId);
        params.addBodyParameter("role","1");
        post(params,153,BaseBean.class);
    }

    public void confirmAccept(String orderId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/confirmOrder");
        params.addBodyParameter("orderId",orderId);
        params.addBodyParameter("role","1");
        post(params,151,BaseBean.class);
    }

    public void refundOrder(String orderItemId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/applyForRefund");
        // refundOrder and applyRefund post to the same endpoint with different keys. This one
        // sends orderItemId and reports under 152; applyRefund sends orderId plus reason and
        // reports under 194.
        params.addBodyParameter("orderItemId",orderItemId);
        post(params,152,BaseBean.class);
    }

    public void commentOrder(String orderId,int startLevel,String commentToOrder,List<String> paths){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/saveGoodsComment");
        // The argument named orderId goes out under "orderItemId", so callers must pass the value
        // the server treats as an order item id. startLevel is sent as decimal text.
        params.addBodyParameter("orderItemId",orderId);
        params.addBodyParameter("starLeval",startLevel+"");
        params.addBodyParameter("content",commentToOrder);
        // A null or empty paths list adds no images. Otherwise each path becomes its own "img"
        // File entry, in list order, so two paths produce two img entries. The files are not
        // checked here.
        if (paths!=null&&paths.size()>0){
            for (int i=0;i<paths.size();i++){
                params.addBodyParameter("img",new File(paths.get(i)));
            }
        }
        post(params,154,BaseBean.class);
    }
    public void getRefundOrderList(int page){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/getMyOrderList");
        // orderState is fixed at 20. The reply is parsed as GroupOnOrderListBean rather than
        // MyOrderListBean, under flag 188.
        params.addBodyParameter("orderState",20+"");
        params.addBodyParameter("size","10");
        params.addBodyParameter("role","1");
        params.addBodyParameter("page",page+"");
        post(params,188,GroupOnOrderListBean.class);
    }

    public void getRefundDetailInfo(String orderId){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/refund/refundInfo");
        // As in commentOrder, the argument named orderId is sent under "orderItemId".
        params.addBodyParameter("orderItemId",orderId);
        post(params,189,RefundDetailBean.class);
    }

    public void applyRefund(String orderId,String reason){
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/order/applyForRefund");
        params.addBodyParameter("orderId",orderId);
        params.addBodyParameter("reason",reason);
        post(params,194,BaseBean.class);
    }
    @Override
    public void success(Object o, int flag) {
        // Base handling runs first, then the callback receives the reply and its flag unchanged.
        super.success(o, flag);
        callback.success(o,flag);
    }

    @Override
    public void onFaild(int flag, boolean isOnCallback, Throwable ex) {
        super.onFaild(flag, isOnCallback, ex);
        callback.onFaild(flag, isOnCallback, ex);
    }
}
