/*
 * Drives phone/password login and third-party login. Phone login needs READ_PHONE_STATE so it can
 * store a device id, checks both fields, then calls LoginPre.userLogin while a progress dialog
 * shows. Third-party login first asks UMShareAPI for the user's platform profile, keeps the uid,
 * name and icon URL in fields, then calls LoginPre.otherLogin. Replies come back through success
 * with a request code that selects a handler; a good reply saves the login, notifies
 * ReceiverUtils.loginChanged and closes the screen, unless the account must first be bound to a
 * phone. Registration and phone binding come back through onActivityResult, which resumes login.
 */
package zaldelor.iningke.com.zaldelor.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.iningke.baseproject.utils.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import zaldelor.iningke.com.zaldelor.Bean.LoginBean;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;
import zaldelor.iningke.com.zaldelor.tool.SharePreferenceUtil;

public class LoginActivity extends WLActivity {
    @Bind(R.id.et_phone)
    EditText et_phont;
    @Bind(R.id.et_password)
    EditText et_password;
    private LoginPre pre;
    private String deviceId;
    private String uid;
    private String name;
    private String iconUri;
    /**
     * 0, 1 or 2 for QQ, WeChat or Weibo, set in otherLogin(View). It stays -1 until an icon is
     * tapped and is sent unchanged to LoginPre.otherLogin.
     */
    private int otherLoginType = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // Must exist before any click handler runs, because every login path calls through pre.
        pre = new LoginPre(this);
        setTitleText("登录");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.wangji_password)
    public void forgetPassword(View view) {
        gotoActivity(ForgetPassword0Activity.class, new Bundle());
    }

    @OnClick(R.id.tv_register)
    public void toRegister(View view) {
        RegisterActivity.goToActivityForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI so that an authorization started by getPlatformInfo can
        // finish and reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // 1028 is the request code used by RegisterActivity.goToActivityForResult. Its
                // extras hold the new phone and pwd, which are filled in and submitted directly;
                // the device-id step in submit is skipped.
                case 1028:// 注册后登录
                    String phone = data.getStringExtra("phone");
                    String pwd = data.getStringExtra("pwd");
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                        et_phont.setText(phone);
                        et_password.setText(pwd);
                        toLogin();
                    }
                    break;
                // Re-sends the third-party login with the uid, name and icon URL kept from the
                // earlier authorization.
                case 1031://绑定手机号
                    otherLogin();
                    break;
            }
        }

    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // When requestPermit returns false, login continues only from permissionGranted, which
        // repeats these device-id and login steps.
        boolean isgetdevice = requestPermit(2005, "android.permission.READ_PHONE_STATE");
        if (isgetdevice) {
            deviceId = this.getDeviceId(this);
            SharePreferenceUtil.setSharedStringData(this, "deviceId", deviceId);
            toLogin();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        super.permissionGranted(requestCode);
        deviceId = this.getDeviceId(this);
        SharePreferenceUtil.setSharedStringData(this, "deviceId", deviceId);
        toLogin();
    }

    public void toLogin() {
        String phone = et_phont.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // Only the phone length is checked: exactly 11 characters after trim. For example, a
        // 10-digit entry shows the input_phone toast and stops. The password only has to be
        // non-empty.
        if (phone.length() != 11) {
            UIUtils.showToast(this, getResources().getString(R.string.input_phone));
        } else if (password.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_password));
        } else {
            // The dialog is closed in success or onFaild when LoginPre reports back.
            showDialog();
            pre.userLogin(phone, password);

        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // Dismissed before the switch, so every reply, including an unmatched code, clears the
        // progress dialog.
        dismissDialog();
        switch (requestCode) {
            case 172:
                loginSuccess(obj);
                break;
            case 206:
                otherLoginSuccess(obj);
                break;

        }
    }

    private void otherLoginSuccess(Object obj) {
        LoginBean bean = (LoginBean) obj;
        if (isSuccess(bean)) {
            // A threeState of 100 opens BindPhoneActivity with the platform uid and the returned
            // id instead of finishing. The login is not saved on that path.
            if (bean.getResult().getThreeState() == 100) {
                BindPhoneActivity.goToActivityForResult(this, uid, bean.getResult().getId());
            } else {
                UserData.saveLogin(bean);
                ReceiverUtils.loginChanged(this);
                finish();
            }
        }
        // The server message is shown on both success and failure.
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    private void loginSuccess(Object obj) {
        LoginBean bean = (LoginBean) obj;
        if (isSuccess(bean)) {
            UserData.saveLogin(bean);
            ReceiverUtils.loginChanged(this);
            finish();
        }
        UIUtils.showToastSafe(bean.getMsg());
        dismissDialog();
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * The type must be set before getPlatformInfo, because the callback in umAuthListener reads
     * otherLoginType later through otherLogin().
     */
    @OnClick({R.id.iv_login_QQ, R.id.iv_login_WeChat, R.id.iv_login_WeiBo})
    public void otherLogin(View view) {
        switch (view.getId()) {
            case R.id.iv_login_QQ:
                otherLoginType = 0;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_login_WeChat:
                otherLoginType = 1;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_login_WeiBo:
                otherLoginType = 2;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            default:
                break;
        }

    }

    /**
     * Sends whatever uid, name and iconUri the last completed authorization stored. It is called
     * from onComplete and after phone binding.
     */
    private void otherLogin() {
        showDialog();
        pre.otherLogin(uid, name, iconUri, otherLoginType);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            dismissDialog();
            // A null map ends the flow silently; the dialog is already dismissed.
            if (map != null) {
                uid = map.get("uid");
                name = map.get("name");
                // A key missing from the map leaves its field null, and that null is still sent to
                // LoginPre.
                iconUri = map.get("iconurl");
                LogUtils.e("uid-- " + uid + "\nname--" + name + "\niconUri--" + iconUri);
                otherLogin();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            dismissDialog();
            UIUtils.showToastSafe("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            dismissDialog();
            UIUtils.showToastSafe("授权取消");
        }
    };
}
