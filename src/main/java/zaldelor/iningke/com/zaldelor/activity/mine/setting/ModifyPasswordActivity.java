/*
 * Lets the user change their password. The submit click checks the three fields in order, and at
 * the first problem it shows a toast and stops. Only when all checks pass does it send the old and
 * new passwords through UserPre. The reply for request code 192 closes the screen when the server
 * reports success and always shows the server's message.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.BaseBean;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.UserPre;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends WLActivity {


    @Bind(R.id.title_back_imag)
    ImageView titleBackImag;
    @Bind(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @Bind(R.id.et_oldPwd)
    EditText etOldPwd;
    @Bind(R.id.et_newPwd)
    EditText etNewPwd;
    @Bind(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    /**
     * Created in initView, which must run before any submit click reaches onClick.
     */
    private UserPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        titleBackImag.setVisibility(View.VISIBLE);
        titleMiddleTv.setText("修改密码");
        pre = new UserPre(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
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

    @OnClick(R.id.tv_logOut)
    public void onClick() {
        String oldPwd = etOldPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            UIUtils.showToastSafe("请输入原密码");
            return;
        }
        String newPwd = etNewPwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            UIUtils.showToastSafe("请输入新密码");
            return;
        }
        String confirmPwd = etConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            UIUtils.showToastSafe("请确认新密码");
            return;
        }
        // This comparison runs only after all three fields are non-empty. The old password is
        // never compared with the new one.
        if (!TextUtils.equals(confirmPwd, newPwd)) {
            UIUtils.showToastSafe("两次输入密码不一样");
            return;
        }
        // The dialog is dismissed in modifyPasswordSuccess, or in onFaild for code 192.
        showDialog();
        pre.modifyPassword(oldPwd, newPwd);
    }

    @Override
    public void success(Object jsonBean, int requestCode) {
        super.success(jsonBean, requestCode);
        switch (requestCode) {
            case 192:
                modifyPasswordSuccess(jsonBean);
                break;
        }
    }

    private void modifyPasswordSuccess(Object jsonBean) {
        BaseBean baseBean = (BaseBean) jsonBean;
        // finish runs before dismissDialog and the toast, so the server message still shows as the
        // screen closes. If the server does not report success, the screen stays open and shows
        // the same message.
        if (isSuccess(baseBean)) {
            finish();
        }
        dismissDialog();
        UIUtils.showToastSafe(baseBean.getMsg());
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        switch (requestCode) {
            case 192:
                dismissDialog();
                break;
        }
    }
}
