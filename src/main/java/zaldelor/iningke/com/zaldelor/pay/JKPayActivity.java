package zaldelor.iningke.com.zaldelor.pay;

import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import zaldelor.iningke.com.zaldelor.Bean.WXPayBean;
import zaldelor.iningke.com.zaldelor.base.WLActivity;

/**
 * 支付宝、微信支付基类. The outcome of a payment comes back through paySucssess or payFaile.
 */
public abstract class JKPayActivity extends WLActivity {

    private IWXAPI wxApi;

    /**
     * Pays the order with Alipay. The SDK call blocks, so it runs off the main thread; its answer
     * is reported on the main thread, resultStatus "9000" as paid and anything else as failed.
     */
    public void aLiPay(String price, String orderSn, String subject, String body) {
        final String orderInfo = "out_trade_no=" + Uri.encode(orderSn)
                + "&total_amount=" + Uri.encode(price)
                + "&subject=" + Uri.encode(subject)
                + "&body=" + Uri.encode(body);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(JKPayActivity.this).payV2(orderInfo, true);
                final boolean paid = "9000".equals(result.get("resultStatus"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            paySucssess();
                        } else {
                            payFaile();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Gets the WeChat API ready. The app id comes with each order, in gotoWxPay.
     */
    public void initWx() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
        }
    }

    /**
     * Hands the prepaid order from the server to WeChat; call initWx first. When WeChat cannot
     * take it the payment fails at once.
     */
    public void gotoWxPay(WXPayBean bean) {
        WXPayBean.ResultBean result = bean.getResult();
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageX();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.sign = result.getSign();
        wxApi.registerApp(req.appId);
        if (!wxApi.sendReq(req)) {
            payFaile();
        }
    }

    public void paySucssess() {

    }

    public void payFaile() {

    }
}
