/*
 * First step of password recovery. The user requests an SMS code for an 11-character phone number,
 * then submits the phone and code for checking. When reply 169 reports the code sent, a 60-second
 * TimeCount starts on the getYZM view. When reply 171 succeeds, the phone and code are passed to
 * ForgetPassword1Activity with request code 1. When that screen comes back with result 2,
 * onActivityResult finishes this one too, so both steps close together.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;

import zaldelor.iningke.com.zaldelor.Bean.GetIdentifyingCodeBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.tool.TimeCount;

public class ForgetPassword0Activity extends WLActivity {
    @Bind(R.id.getYZM)
    TextView getYZM;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code_number;
    private LoginPre pre;
    private String code;
    private TimeCount timeCount;
    /**
     * phoneOrEmail and code hold the values from the last Submit, and case 171 forwards them.
     * Reply 171 therefore uses whatever the fields held when it arrives.
     */
    private String phoneOrEmail;

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_password_0;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("找回密码");
        pre = new LoginPre(this);

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.getYZM)
    public void GetYZM(View view) {
        phoneOrEmail = phone.getText().toString().trim();
        if (phoneOrEmail.length() != 11) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_phone));
            return;
        }
        showDialog();
        // This uses the forgot-password code request rather than the registration variant used by
        // BindPhoneActivity.
        pre.getIdentifyingCodeForget(phoneOrEmail);
    }

    @Override
    public void success(Object o, int requstCode) {
        dismissDialog();
        switch (requstCode) {
            case 169:
                GetIdentifyingCodeBean identifyingCodeBean = (GetIdentifyingCodeBean) o;
                if (isSuccess(identifyingCodeBean)) {
                    UIUtils.showToastSafe(getResources().getString(R.string.aleady_send));
                    timeCount = new TimeCount(this, 60 * 1000, 1000, getYZM);
                    timeCount.start();
                } else {
                    UIUtils.showToastSafe(identifyingCodeBean.getMsg());
                }
                break;
            case 171:
                dismissDialog();
                BaseBean commonbean = (BaseBean) o;
                if (isSuccess(commonbean)) {
                    Bundle bundle = new Bundle();
                    // These keys must match what ForgetPassword1Activity reads in initView.
                    bundle.putString("phoneoremail",
                            phoneOrEmail);
                    bundle.putString("code", code);
                    gotoActivityForResult(ForgetPassword1Activity.class, bundle, 1);
                } else {
                    UIUtils.showToastSafe(commonbean.getMsg());
                }
                break;
        }

    }

    @Override
    public void onFaild(int requsetCode, boolean isCancell, Throwable ex) {
        super.onFaild(requsetCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back on the next screen gives the default cancelled result, so this screen
        // stays open for another try.
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
            // timeCount is nulled after cancel so no later code touches the stopped timer.
            timeCount = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void Submit(View view) {
        code = code_number.getText().toString().trim();
        phoneOrEmail = phone.getText().toString().trim();
        // Unlike GetYZM, this only rejects an empty phone, so a 10-character entry still reaches
        // vailPhone.
        if (phoneOrEmail.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_phone));
            return;
        }

        if (code.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_code));
            return;
        }
        // The dialog is dismissed when reply 171 or a failure arrives.
        showDialog();
        pre.vailPhone(phoneOrEmail, code);
    }

}
