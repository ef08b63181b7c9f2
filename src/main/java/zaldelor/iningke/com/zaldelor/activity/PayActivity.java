/*
 * Lets the user pay one order by Alipay, WeChat Pay or balance and reports success back to the
 * caller. Callers start it through goToActivityForResult with request 1018. initView reads the
 * order extras, shows the amounts, preselects Alipay and registers a receiver for the app's
 * payment broadcast. pay dispatches on the selected row: Alipay goes through the inherited aLiPay,
 * while WeChat and balance ask PayPre and are answered in success under codes 212 and 211. A
 * successful balance payment, or a broadcast whose data is 3, ends in setResult (result code 1018
 * with "result" set to "finish") and then finish.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;

import zaldelor.iningke.com.zaldelor.Bean.WXPayBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.pay.JKPayActivity;
import zaldelor.iningke.com.zaldelor.pre.PayPre;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;

/**
 * Class Note:
 * 支付
 */

public class PayActivity extends JKPayActivity {
    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.tv_payAmount)
    TextView tvPayAmount;
    @Bind(R.id.tv_yuEAmount)
    TextView tvYuEAmount;
    @Bind(R.id.ll_pay_yuE)
    LinearLayout llPayYuE;
    @Bind(R.id.ll_pay_aliPay)
    LinearLayout llPayAliPay;
    @Bind(R.id.ll_pay_weiXin)
    LinearLayout llPayWeiXin;
    private String orderSn;
    private double orderAmount;
    private String goodsName;
    private PayPre pre;


    public static void goToActivityForResult(BaseActivity activity, String orderSn, double orderAmount, String goodsName, boolean showYuE) {
        // The balance defaults to 0 when the caller has none to show.
        goToActivityForResult(activity, orderSn, orderAmount, goodsName, showYuE, 0);
    }

    public static void goToActivityForResult(BaseActivity activity, String orderSn, double orderAmount, String goodsName, boolean showYuE, double yuE) {
        Intent intent;
        intent = new Intent(activity, PayActivity.class);

        intent.putExtra("orderSn", orderSn);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("showYuE", showYuE);
        intent.putExtra("yuE", yuE);

        activity.startActivityForResult(intent, 1018);
    }

    /**
     * This fragment variant puts no "yuE" extra, so initView reads its default of 0 for the
     * balance.
     */
    public static void goToActivityForResult(BaseFragment fragment, String orderSn, double orderAmount, String goodsName, boolean showYuE) {
        Intent intent;
        intent = new Intent(fragment.getContext(), PayActivity.class);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("showYuE", showYuE);

        fragment.startActivityForResult(intent, 1018);
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        orderSn = getIntent().getStringExtra("orderSn");
        orderAmount = getIntent().getDoubleExtra("orderAmount", 0);
        double yuE = getIntent().getDoubleExtra("yuE", 0);
        goodsName = getIntent().getStringExtra("goodsName");
        boolean showYuE = getIntent().getBooleanExtra("showYuE", false);

        if (TextUtils.isEmpty(orderSn)) {
            UIUtils.showToastSafe(getResources().getString(R.string.data_error));
            // finish only schedules closing, so the rest of initView still runs, including the
            // receiver registration that onDestroy undoes.
            finish();
        }

        pre = new PayPre(this);

        llPayYuE.setVisibility(showYuE ? View.VISIBLE : View.GONE);
        tvYuEAmount.setText(AppUtils.doubleTransform(yuE));
        tvPayAmount.setText(AppUtils.doubleTransform(orderAmount));

        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("支付");

        // Alipay is the default choice, so pay has a route even if the user taps no row.
        setSelected(R.id.ll_pay_aliPay);
        //广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("zaldelor.iningke.com.zaldelor");
        // The flag-taking overload needs API 33; RECEIVER_NOT_EXPORTED stops other apps'
        // broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only data 3 closes the screen as paid; a missing extra reads as 0 and is ignored.
            int data = intent.getIntExtra("data", 0);
            if (data == 3) {
                finishPaid();
            }

        }

    };

    public void finishPaid() {
        UIUtils.showToastSafe("支付成功");
        setResult();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.title_back_imag, R.id.title_back})
    public void goBack(View view) {
        switch (view.getId()) {
            case R.id.title_back_imag:
            case R.id.title_back:
                finish();
                break;

        }
    }


    @OnClick(R.id.tvBtn_pay)
    public void pay() {
        if (llPayAliPay.isSelected()) {
            // The amount goes out as Java's text form of the double, e.g. 100.0 becomes "100.0".
            aLiPay(orderAmount + "", orderSn, "测试", "测试");
        } else if (llPayWeiXin.isSelected()) {
            // The dialogs shown for WeChat and balance are closed in the matching success handler
            // or in onFaild under codes 212 and 211.
            showDialog();
            pre.weiXinPay(orderSn);
        } else if (llPayYuE.isSelected()) {
            showDialog();
            pre.yuEPay(orderSn);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 211:
                payYuESuccess(obj);
                break;
            case 212:
                payWeiXinSuccess(obj);
                break;
        }
    }

    private void payWeiXinSuccess(Object obj) {
        WXPayBean bean = (WXPayBean) obj;
        // A good response opens WeChat Pay with the returned bean; the server message is toasted
        // either way.
        if (isSuccess(bean)) {
            initWx();
            gotoWxPay(bean);

        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    private void payYuESuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        // A balance payment is settled by this response itself, so the screen returns its result
        // and closes at once.
        if (isSuccess(bean)) {
            setResult();
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 211:
            case 212:
                dismissDialog();
                break;
        }
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("result", "finish");
        // Result code 1018 mirrors the request code used to start the screen.
        setResult(1018, intent);
    }

    @OnClick({R.id.ll_pay_aliPay, R.id.ll_pay_weiXin, R.id.ll_pay_yuE})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_yuE:
                setSelected(R.id.ll_pay_yuE);
                break;
            case R.id.ll_pay_aliPay:
                setSelected(R.id.ll_pay_aliPay);
                break;
            case R.id.ll_pay_weiXin:
                setSelected(R.id.ll_pay_weiXin);
                break;
        }
    }


    /**
     * Marks exactly one of the three rows as selected, like a radio group; pay reads these flags
     * to choose the route.
     */
    private void setSelected(int id) {
        llPayAliPay.setSelected(id == R.id.ll_pay_aliPay);
        llPayWeiXin.setSelected(id == R.id.ll_pay_weiXin);
        llPayYuE.setSelected(id == R.id.ll_pay_yuE);
    }

    @Override
    public void paySucssess() {
        super.paySucssess();
        // The app-wide notice reloads the cart and the mine tab; this screen's own receiver takes
        // it too and closes with finishPaid.
        ReceiverUtils.paysuc(this);
    }

    @Override
    public void payFaile() {
        super.payFaile();
        // Only a toast is shown; the screen stays open so the user can pick another method.
        UIUtils.showToastSafe("支付失败");
    }
}
