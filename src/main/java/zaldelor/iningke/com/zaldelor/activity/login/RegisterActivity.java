/*
 * Collects a phone number, a verification code and a password typed twice, and registers the user
 * through LoginPre. Asking for a code starts a 60-second TimeCount on the getYZM view once the
 * server accepts the request. After a successful registration the phone and password go back to
 * the caller with result code 1028 and the screen closes. Replies arrive in success, keyed by
 * request code, and onDestroy cancels any running countdown.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseActivity;

import zaldelor.iningke.com.zaldelor.Bean.BaseBean2;
import zaldelor.iningke.com.zaldelor.Bean.RegisterBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.tool.TimeCount;

public class RegisterActivity extends WLActivity {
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
    private String phoneOrEmail;
    private String code;
    private TimeCount count;
    private String pwd;

    /**
     * Uses request code 1028, which LoginActivity.onActivityResult matches to log in with the
     * returned credentials.
     */
    public static void goToActivityForResult(BaseActivity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 1028);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("注册");
        pre = new LoginPre(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.getYZM)
    public void getYZM(View view) {
        phoneOrEmail = phone.getText().toString().trim();
        // The same rule as login: exactly 11 characters after trim, and nothing else is checked.
        if (phoneOrEmail.length() != 11) {
            UIUtils.showToast(this, this.getResources().getString(R.string.input_phone));
        } else {
            showDialog();
            pre.getIdentifyingCodeRegister(phoneOrEmail);
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // Checks run in order (phone length, code, password, confirmation, match), and the first
        // failure shows its toast and stops.
        code = code_number.getText().toString().trim();
        phoneOrEmail = phone.getText().toString().trim();
        if (phoneOrEmail.length() != 11) {
            UIUtils.showToast(this, this.getResources().getString(R.string.input_phone));
        } else if (code.equals("")) {
            UIUtils.showToast(this, this.getResources().getString(R.string.input_code));
        } else {
            pwd = et_newpwd.getText().toString().trim();
            String repwd = et_repwd.getText().toString().trim();
            if (pwd.equals("")) {
                UIUtils.showToast(this, this.getResources().getString(R.string.input_new_password));
            } else if (repwd.equals("")) {
                UIUtils.showToast(this, this.getResources().getString(R.string.input_submit_password));
            } else if (!repwd.equals(pwd)) {
                UIUtils.showToast(this, this.getResources().getString(R.string.repwd_nopwd));
            } else {
                showDialog();
                // repwd equals pwd at this point, so the confirmed value is what gets registered.
                pre.userRegister(phoneOrEmail, code, repwd);
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            // A rejected code request shows the server message, and the countdown starts only on
            // success.
            case 169:
                BaseBean2 bean1 = (BaseBean2) obj;
                if (bean1.isSuccess()) {
                    UIUtils.showToast(this, this.getResources().getString(R.string.aleady_send));
                    // 60000 ms in total with a 1000 ms tick gives a 60-step countdown, and
                    // TimeCount receives the getYZM view itself.
                    count = new TimeCount(this, 60000L, 1000L, getYZM);
                    count.start();
                } else {
                    UIUtils.showToast(this, "" + bean1.getMsg());
                }
                break;
            case 170:
                dismissDialog();
                RegisterBean bean = (RegisterBean) obj;
                if (isSuccess(bean)) {
                    UIUtils.showToast(this, this.getResources().getString(R.string.succ_regist));
                    // setResult has to run before finish, or the phone and pwd extras would not
                    // reach LoginActivity.
                    setResult();
                    finish();
                }else{
                    UIUtils.showToast(this,bean.getMsg());
                }

                break;
        }
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("phone", phoneOrEmail);
        intent.putExtra("pwd", pwd);
        // LoginActivity picks this reply by its request code and reads the extras whenever data is
        // non-null; it does not check this result code.
        setResult(1028, intent);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // count stays null if no code request ever succeeded. Cancelling stops ticks from reaching
        // getYZM after the screen is gone.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }
}
