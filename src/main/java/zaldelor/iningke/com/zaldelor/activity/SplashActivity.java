/*
 * Shows the splash layout, asks LoginPre for the version and requests READ_PHONE_STATE under
 * request code 2001 as soon as the view is set up. When the permission callback reports a grant,
 * the stored version is read and message 100 is posted to the handler with a two-second delay. A
 * denial finishes the activity without opening any other screen. The handler then opens
 * MainActivity or GuideActivity and finishes the splash, and onDestroy drops a still-pending
 * message so a splash closed early launches nothing.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iningke.baseproject.utils.LogUtils;

import java.util.List;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLPermissionActivity;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.utils.PackageUtils;

public class SplashActivity extends WLPermissionActivity  {
   LoginPre pre;
    private int version_code;
    private int newVersion;





    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }



    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new LoginPre(this);
        pre.getVersion();
        requestPermission(2001,"android.permission.READ_PHONE_STATE");
    }






    private void aboutJump() {
        SharedPreferences preferences = getSharedPreferences("version", MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, which routes to the guide; a stored 3, for
        // example, routes to MainActivity.
        version_code = preferences.getInt("version", 0);
        newVersion = PackageUtils.getVersionCode(SplashActivity.this);
        handler.sendEmptyMessageDelayed(100, 2000);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            LogUtils.e("version==" + version_code);
            // A stored version means the guide was already shown
            if (version_code > 0) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, GuideActivity.class);
            }
            startActivity(intent);
            finish();
        }

    };

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        aboutJump();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> grantedPermissions) {
        finish();
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the message before nulling the field stops the delayed jump from starting an
        // activity after this one is gone.
        handler.removeMessages(100);
        handler = null;
    }
}
