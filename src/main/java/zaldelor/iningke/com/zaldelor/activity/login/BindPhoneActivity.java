/*
 * Links another account (otherUid) with a local uid to a phone number, which is checked by an SMS
 * code and a new password typed twice. A caller starts the screen through goToActivityForResult,
 * and initData reads both ids back from the intent. GetYZM asks LoginPre for a registration code,
 * and Submit sends the bind request. Replies arrive in success, keyed by request code: 169 for the
 * code and 205 for the bind. Failures arrive in onFaild. Each path dismisses the progress dialog
 * shown before its request. A successful bind returns result 1031 and closes the screen.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;

import zaldelor.iningke.com.zaldelor.Bean.BaseBean2;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.tool.TimeCount;

public class BindPhoneActivity extends WLActivity {

    @Bind(R.id.getYZM)
    TextView getYZM;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code_number;
    @Bind(R.id.et_newpwd)
    EditText et_newpwd;
    @Bind(R.id.et_repwd)
    EditText et_repwd;

    private LoginPre pre;
    private String code, pwd;
    private TimeCount timeCount;
    private String phoneOrEmail;

    /**
     * Both ids come only from the starting intent and are passed unchanged to otherBindPhone.
     */
    private String otherUid, uid;

    /**
     * 1031 is used as the request code here and as the result code in bindPhoneSuccess, so the
     * caller can match either.
     */
    public static void goToActivityForResult(BaseActivity ac, String otherUid, String uid) {
        Intent intent = new Intent(ac, BindPhoneActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("otherUid", otherUid);
        ac.startActivityForResult(intent, 1031);
    }

    @Override
    public int setLayoutId() {
        // The layout is shared with ForgetPassword0Activity. It must still contain every id the
        // binder requires, including et_newpwd and et_repwd, or binding fails.
        return R.layout.activity_forget_password_0;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("绑定手机号");
        // pre is created before any click can reach a handler that uses it.
        pre = new LoginPre(this);
    }

    @Override
    public void initData() {
        otherUid = getIntent().getStringExtra("otherUid");
        uid = getIntent().getStringExtra("uid");
    }

    @OnClick(R.id.getYZM)
    public void GetYZM(View view) {
        phoneOrEmail = phone.getText().toString().trim();
        // Only the length is checked. For example, "138 0013 800" trims to 12 characters and is
        // rejected, and an empty field sends nothing.
        if (phoneOrEmail.length() != 11) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_phone));
            return;
        }
        // The dialog is dismissed in success or onFaild, whichever the reply reaches.
        showDialog();
        pre.getIdentifyingCodeRegister(phoneOrEmail);
    }

    @Override
    public void success(Object o, int requstCode) {
        // The dialog is dismissed before the switch, so every reply closes it, including request
        // codes the switch does not handle.
        dismissDialog();
        switch (requstCode) {
            case 169:
                BaseBean2 identifyingCodeBean = (BaseBean2) o;
                if (isSuccess(identifyingCodeBean)) {
                    UIUtils.showToastSafe(getResources().getString(R.string.aleady_send));
                    // 60 * 1000 ms total with 1000 ms ticks gives 60 ticks on the getYZM view. The
                    // reference is kept so onDestroy can cancel the timer.
                    timeCount = new TimeCount(this, 60 * 1000, 1000, getYZM);
                    timeCount.start();
                } else {
                    UIUtils.showToastSafe(identifyingCodeBean.getMsg());
                }
                break;
            case 205: //绑定手机
                bindPhoneSuccess(o);
                break;
        }
    }

    private void bindPhoneSuccess(Object o) {
        BaseBean bean = (BaseBean) o;
        if (isSuccess(bean)) {
            Intent intent = new Intent();
            setResult(1031, intent);
            finish();
        }
        // The server message is shown in both outcomes, even after finish has been requested.
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    @Override
    public void onFaild(int requsetCode, boolean isCancell, Throwable ex) {
        super.onFaild(requsetCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // timeCount stays null until a code has been sent successfully, so the guard is needed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void Submit(View view) {
        code = code_number.getText().toString().trim();
        phoneOrEmail = phone.getText().toString().trim();
        // Checks run in order and stop at the first failure: phone length, code, new password,
        // confirmation, then match. For example, pwd "abc" with repwd "abd" reaches the mismatch
        // toast.
        if (phoneOrEmail.length() != 11) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_phone));
        } else if (code.equals("")) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_code));
        } else {
            pwd = et_newpwd.getText().toString().trim();
            String repwd = et_repwd.getText().toString().trim();
            if (pwd.equals("")) {
                UIUtils.showToastSafe(getResources().getString(R.string.input_new_password));
            } else if (repwd.equals("")) {
                UIUtils.showToastSafe(getResources().getString(R.string.input_submit_password));
            } else if (!repwd.equals(pwd)) {
                UIUtils.showToastSafe(getResources().getString(R.string.repwd_nopwd));
            } else {
                showDialog();

                // The trimmed values are sent. Confirmation is only compared locally and is not
                // sent.
                pre.otherBindPhone(otherUid, uid, phoneOrEmail, code, pwd);

            }

        }

    }
}
