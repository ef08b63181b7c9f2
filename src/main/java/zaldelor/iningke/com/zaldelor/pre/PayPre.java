/*
 * Starts two payment requests, paying from balance and requesting WeChat payment data, and
 * forwards their replies and failures to the activity callback by request code.
 */
package zaldelor.iningke.com.zaldelor.pre;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BasePre;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import zaldelor.iningke.com.zaldelor.Bean.WXPayBean;

public class PayPre extends BasePre {

    public PayPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * 余额支付
     */
    public void yuEPay(String adSn) {
        // Balance payment sends adSn plus the userId when logged in; the reply is a plain BaseBean
        // under code 211.
        RequestParams params = RequestParamsUtils.getUserIdParams("http://203.0.113.10:80/zaldelor/f/ad/balancePay");
        params.addBodyParameter("adSn", adSn);
        post(params, 211, BaseBean.class);
    }

    /**
     * 微信支付
     */
    public void weiXinPay(String orderSn) {
        // No userId is sent here, only orderSn; the WXPayBean reply arrives with code 212.
        RequestParams params = RequestParamsUtils.getRequestParams("http://203.0.113.10:80/zaldelor/f/order/weixinPay");
        params.addBodyParameter("orderSn", orderSn);
        post(params, 212, WXPayBean.class);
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
