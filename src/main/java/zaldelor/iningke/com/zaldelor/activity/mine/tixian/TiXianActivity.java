/*
 * Withdrawal form: the caller's balance arrives as an intent extra, the user enters an amount and
 * an account, and submit checks both before sending the request through TiXianPre. An amount above
 * the balance opens a dialog instead of sending. A result tagged 196 reaches getCashSuccess or
 * onFaild, which dismiss the progress dialog; on success the page opens the success screen, sets a
 * "refresh" result for the caller and closes.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.tixian;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.callback.OnCommonDiaClick;
import zaldelor.iningke.com.zaldelor.listener.MyTextChangeListener;
import zaldelor.iningke.com.zaldelor.pre.TiXianPre;
import zaldelor.iningke.com.zaldelor.utils.AppUtils;
import zaldelor.iningke.com.zaldelor.utils.WinDialog;

/**
 * 提现页面
 */
public class TiXianActivity extends WLActivity implements MyTextChangeListener.MyEditTextChangeListener {

    @Bind(R.id.jine)
    TextView jine;
    @Bind(R.id.et_money)
    EditText et_money;
    @Bind(R.id.et_zhifubao)
    EditText et_zhifubao;
    private double totalMoney = 0;
    private TiXianPre pre;

    /**
     * Request code 1027 is what MyZiChanActivity checks in onActivityResult to reload after a
     * withdrawal.
     */
    public static void goToActivityForResult(BaseActivity activity,double money) {
        Intent intent = new Intent(activity, TiXianActivity.class);
        intent.putExtra("money",money);
        activity.startActivityForResult(intent, 1027);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // A missing extra reads as -0.0; since == treats -0.0 and 0.0 as equal, a balance of
        // exactly 0 takes the same error path. finish() only schedules closing, so the rest of
        // initView still runs.
        totalMoney = getIntent().getDoubleExtra("money",-0.0);
        if (totalMoney==-0.0){
            UIUtils.showToastSafe(getString(R.string.data_error));
            finish();
        }
        jine.setText("￥"+AppUtils.doubleTransform(totalMoney));
        pre = new TiXianPre(this);
        setTitleText("提现");
    }

    @Override
    public void initData() {
    }

    @Override
    protected void addListener() {
        super.addListener();
        et_money.addTextChangedListener(new MyTextChangeListener(et_money, this));
    }

    @Override
    public void onTextChange(String text) {

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case 196:
                getCashSuccess(obj);
                break;
        }
    }

    private void getCashSuccess(Object obj) {
        BaseBean bean = (BaseBean) obj;
        if (isSuccess(bean)){
            gotoActivity(TiXianSuccessActivity.class);
            // setResult has to come before finish() for the caller to receive the "refresh"
            // result.
            setResultRefresh();
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(bean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        switch (requestCode) {
            case 196:
                dismissDialog();
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit(View v) {
        // The checks run in order (amount, then account, then parsing), and the first failure
        // shows its prompt and stops. Example: with a balance of 100, an amount of 120 opens the
        // shortfall dialog, "abc" shows the amount prompt, and 50 shows the progress dialog and
        // sends the request.
        String jine_z = et_money.getText().toString().trim();
        if ("".equals(jine_z)) {
            UIUtils.showToast(TiXianActivity.this, "请输入提现金额");
        } else {
            String zhifubao = et_zhifubao.getText().toString().trim();
            if ("".equals(zhifubao)) {
                UIUtils.showToast(TiXianActivity.this, "请输入支付宝账号");
            } else {
                double money;
                try {
                    money = Double.valueOf(jine_z);
                } catch (NumberFormatException e) {
                    UIUtils.showToast(TiXianActivity.this, "请输入提现金额");
                    return;
                }
                if (money > totalMoney) {
                    show();
                } else {
                    showDialog();
                    pre.getCash(money,zhifubao);
                }
            }

        }
    }

    private void show() {
        WinDialog.showCommenDialog(TiXianActivity.this, "抱歉，账号余额不足", "",
                "取消", "重新填写", new OnCommonDiaClick() {
            @Override
            public void onleftClick() {
            }

            @Override
            public void onRightClick() {
                // Only the amount is cleared; the account entry stays as typed.
                et_money.setText("");
            }
        }, false);
    }

    private void setResultRefresh() {
        Intent intent = new Intent();
        intent.putExtra("result","refresh");
        setResult(1027,intent);
    }
}
