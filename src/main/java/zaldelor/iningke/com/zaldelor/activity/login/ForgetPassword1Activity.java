/*
 * Second step of password recovery. It reads the phone and code passed by ForgetPassword0Activity,
 * takes a new password twice, and sends the three values to resetPassword. The reply comes back as
 * request code 173 in success, and failures come back in onFaild, where the progress dialog is
 * dismissed.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;

public class ForgetPassword1Activity extends WLActivity {

    @Bind(R.id.et_newpwd)
    EditText et_newpwd;
    @Bind(R.id.et_repwd)
    EditText et_repwd;
    private LoginPre pre;
    /**
     * The "" defaults are overwritten in initView. Bundle.getString returns null for a missing
     * key.
     */
    String phoneoremail = "";
    String code = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_password_1;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("找回密码");
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with the bundle from ForgetPassword0Activity.
        Bundle bundle = getIntent().getExtras();
        phoneoremail = bundle.getString("phoneoremail");
        code = bundle.getString("code");
        pre = new LoginPre(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void toFind(View view) {
        String pwd = et_newpwd.getText().toString().trim();
        String repwd = et_repwd.getText().toString().trim();
        // Checks stop at the first failure. For example, pwd "abc" with an empty confirmation
        // shows the confirm-password toast.
        if (pwd.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_new_password));
        } else if (repwd.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_submit_password));
        } else if (!repwd.equals(pwd)) {
            UIUtils.showToast(this, getResources().getString(R.string.repwd_nopwd));
        } else {
            showDialog();
            // The code is the one forwarded from the previous step and is not re-entered here.
            pre.resetPassword(phoneoremail, code, pwd);
        }
    }

    @Override
    public void success(Object o, int requstCode) {
        // Dismissing before the switch means any reply closes the dialog, including request codes
        // other than 173.
        dismissDialog();
        switch (requstCode) {
            case 173:
                dismissDialog();
                BaseBean commonbean = (BaseBean) o;
                // Only on success: result 2 tells ForgetPassword0 to close too. On failure this
                // screen stays open and shows the server's message.
                if (isSuccess(commonbean)) {
                    setResult(2);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFaild(int requsetCode, boolean isCancell, Throwable ex) {
        super.onFaild(requsetCode, isCancell, ex);
        dismissDialog();
    }

}
