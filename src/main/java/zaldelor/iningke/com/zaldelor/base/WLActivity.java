/*
 * Extends BaseActivity with a shared title bar, permission helpers, empty network callbacks and an
 * app-wide broadcast listener. Title-bar views are optional injected fields, and each helper that
 * touches them returns early when a needed view is missing. The permission flow and the broadcast
 * receiver call empty hook methods that subclasses override. A subclass must call register() to
 * start receiving broadcasts, and onDestroy unregisters only when that happened. initialize
 * records the activity in ActivityStack.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.iningke.baseproject.BaseActivity;
import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.net.callback.GActivityCallback;

import java.util.UUID;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.ppw.ToLoginPpw;
import zaldelor.iningke.com.zaldelor.utils.ActivityStack;

/**
 * 全局通知
 * 网络请求
 * 权限申请
 */

public abstract class WLActivity extends BaseActivity implements GActivityCallback {
    @Nullable
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Nullable
    @Bind(R.id.title_back_imag)
    ImageView title_back_imag;
    /**
     * Not bound by ButterKnife; only setTitleText assigns it.
     */
    TextView title_middle_tv;
    @Nullable
    @Bind(R.id.title_right)
    RelativeLayout title_right;
    @Nullable
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    @Nullable
    @Bind(R.id.title_right_imag)
    ImageView title_right_imag;

    /**
     * Passing R.id.title_back_imag shows the back image; any other id sets it to GONE.
     */
    public void showBackId(int id) {
        if (title_back_imag == null)
            return;
        title_back_imag.setVisibility(id == R.id.title_back_imag ? View.VISIBLE : View.GONE);

    }

    /**
     * Uses INVISIBLE rather than GONE, so the bar layout keeps the back area's space.
     */
    public void hideBack() {
        if (title_back == null)
            return;
        title_back.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty accessid opens LoginActivity and yields false. A null accessid is not allowed,
     * since equals is called on it.
     */
    public boolean isLogin(String accessid) {
        boolean flag = true;
        if (accessid.equals("")) {
            gotoActivity(LoginActivity.class);
            flag = false;
        }
        return flag;
    }

    /**
     * Overrides that leave out super keep this activity out of ActivityStack.
     */
    @Override
    public void initialize() {
        ActivityStack.getScreenManager().pushActivity(this);
    }

    /**
     * Needs both right-side views present, although it changes only the image's visibility.
     */
    public void showRightId(int id) {
        if (title_right_imag == null || title_right_tv == null)
            return;
        title_right_imag.setVisibility(id == R.id.title_right_imag ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the right area while keeping its space.
     */
    public void hideRight() {
        if (title_right == null)
            return;
        title_right.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the text and sets the image to GONE, so only one of the two appears.
     */
    public void showRightText(String backtext) {
        if (backtext == null || title_right_tv == null
                || title_right_imag == null)
            return;

        title_right_tv.setVisibility(View.VISIBLE);
        title_right_imag.setVisibility(View.GONE);
        title_right_tv.setText(backtext);
    }

    /**
     * An id of 0 means "no image" and leaves the bar unchanged; otherwise the image replaces the
     * text.
     */
    public void showRightImag(int imagId) {
        if (imagId == 0 || title_right_imag == null
                || title_right_tv == null) {
            return;
        }
        title_right_tv.setVisibility(View.GONE);
        title_right_imag.setVisibility(View.VISIBLE);
        title_right_imag.setImageResource(imagId);
    }

    /**
     * Finds the views directly rather than through the injected fields, so it does not depend on
     * binding. The back click listener is attached only when a middle title view is present.
     */
    public void setTitleText(String titleText) {
        RelativeLayout title_back = (RelativeLayout) findViewById(R.id.title_back);
        title_back_imag = (ImageView) findViewById(R.id.title_back_imag);
        title_middle_tv = (TextView) findViewById(R.id.title_middle_tv);

        if (title_middle_tv != null) {
            title_middle_tv.setText(titleText);
            title_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The View parameter matches the form an android:onClick attribute in XML needs.
     */
    public void clickReload(View view) {
        reload();
    }

    /**
     * Empty hook for subclasses, called from clickReload.
     */
    public void reload() {

    }

    @Override
    protected void addListener() {
        super.addListener();
    }


    /**
     * Empty GActivityCallback implementations, so subclasses override only what they need.
     */
    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onResult(int resultCode, Object... obj) {

    }

    @Override
    public void onNetStart() {

    }

    @Override
    public void onNetFinish() {

    }


    /**
     * Returns true only below API 23, where permissions come with the install. From API 23 on it
     * returns false and the result is delivered to onRequestPermissionsResult.
     */
    public boolean requestPermit(final int requestCode, String... permissions) {
        boolean b = false;
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissions, requestCode);

        } else {
            b = true;
        }
        return b;
    }

    //判断是否有某项权限
    public void checkPermission(String perssion, final int request_code) {
        // Reports permissionGranted immediately when below API 23 or when the permission is
        // already held; otherwise it waits for the system dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, perssion) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{perssion}, request_code);
            } else {
                permissionGranted(request_code);
            }
        } else {
            permissionGranted(request_code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] matters. For example, {GRANTED, DENIED} goes to permissionGranted,
        // while an empty array from an interrupted request goes to permissionDenied.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            permissionGranted(requestCode);
        }else{
            permissionDenied(requestCode);
        }
    }

    public void permissionGranted(final int request_code) {

    }

    public void permissionDenied(int request_code) {

    }

    /**
     * Packs three hashes into a UUID: the ANDROID_ID hash fills the high 64 bits, and the
     * device-id hash, shifted left 32, is combined with the SIM serial hash for the low 64 bits.
     */
    public static String getDeviceId(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Concatenating with "" turns null into the text "null", which still hashes.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * No bean means a network failure and shows a fixed toast; a bean flagged as failed shows its
     * own message. Either case returns false.
     */
    public boolean isSuccess(BaseBean b) {
        if (b == null) {
            UIUtils.showToastSafe("请保持网络畅通");
            return false;
        } else if (!b.isSuccess()) {
            UIUtils.showToastSafe(b.getMsg());
            return false;
        }
        return true;
    }

    /**
     * Null until register() is called; onDestroy checks it before unregistering.
     */
    BroadcastReceiver receiver;

    public void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Without a "data" extra the type is -1, which matches no case, so the broadcast
                // is ignored.
                int type = intent.getIntExtra("data", -1);
                switch (type) {
                    case 0:
                        logout();
                        break;
                    case 1:
                        login();
                        break;
                    case 2:
                        addToCarChange();
                        break;
                    case 3:
                        paySuccess();
                        break;
                    case 4:
                        payFail();
                        break;
                    case 5:
                        orderNumberChange();
                        break;

                }

            }
        };
        // Broadcasts must carry this exact action to reach the receiver.
        IntentFilter intentFilter = new IntentFilter("zaldelor.iningke.com.zaldelor");
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // are delivered.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Hook for broadcast type 2.
     */
    public void addToCarChange() {

    }

    /**
     * Hook for broadcast type 0.
     */
    public void logout() {

    }

    /**
     * Hook for broadcast type 1.
     */
    public void login() {

    }

    /**
     * Hook for broadcast type 3.
     */
    public void paySuccess() {

    }


    /**
     * Hook for broadcast type 4.
     */
    public void payFail() {

    }

    /**
     * Hook for broadcast type 5.
     */
    public void orderNumberChange() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so the null check guards
        // activities that never called register().
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Built lazily once and reused on later calls.
     */
    private ToLoginPpw ppw_login;

    /**
     * Uses this activity's setLayoutId() as the popup's anchor layout and passes no listener.
     */
    protected void showToLoginPpw() {
        if (ppw_login == null) {
            ppw_login = new ToLoginPpw();
            ppw_login.initPopupWindow(this, null);
        }
        ppw_login.showPop(this, setLayoutId());
    }
}
