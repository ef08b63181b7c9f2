/*
 * Adds a shared title bar, permission helpers, empty network-callback methods and an app-wide
 * broadcast listener on top of Base2Activity. The title-bar views are injected as optional fields,
 * and every show or hide helper returns silently when a view it needs is missing. Subclasses
 * override the empty hooks that the permission flow and the broadcast receiver call into. The
 * receiver exists only after a subclass calls register(), and onDestroy unregisters it only in
 * that case. initialize adds the activity to ActivityStack.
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

public abstract class WL2Activity extends Base2Activity implements GActivityCallback {
    @Nullable
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Nullable
    @Bind(R.id.title_back_imag)
    ImageView title_back_imag;
    /**
     * Not injected; it is set only inside setTitleText.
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
     * Shows the back image only when the id passed is R.id.title_back_imag; any other id hides it
     * with GONE.
     */
    public void showBackId(int id) {
        if (title_back_imag == null)
            return;
        title_back_imag.setVisibility(id == R.id.title_back_imag ? View.VISIBLE : View.GONE);

    }

    /**
     * INVISIBLE keeps the back area's space in the bar, so the title does not shift.
     */
    public void hideBack() {
        if (title_back == null)
            return;
        title_back.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty accessid opens LoginActivity and returns false. accessid must not be null, because
     * equals is called on it.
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
     * A subclass override that skips super leaves this activity out of ActivityStack.
     */
    @Override
    public void initialize() {
        ActivityStack.getScreenManager().pushActivity(this);
    }

    /**
     * Returns unless both right-side views exist, even though only the image's visibility changes
     * here.
     */
    public void showRightId(int id) {
        if (title_right_imag == null || title_right_tv == null)
            return;
        title_right_imag.setVisibility(id == R.id.title_right_imag ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the whole right area but keeps its space.
     */
    public void hideRight() {
        if (title_right == null)
            return;
        title_right.setVisibility(View.INVISIBLE);
    }

    /**
     * The right text and the right image are kept mutually exclusive: the text is shown and the
     * image is set to GONE.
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
     * A resource id of 0 is treated as "no image" and changes nothing; otherwise the image
     * replaces the text.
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
     * Looks the views up directly instead of relying on the injected fields, so it works whether
     * or not binding has run. The back click handler is installed only when a middle title view
     * exists.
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
     * The single View parameter fits the signature needed for an android:onClick attribute in XML.
     */
    public void clickReload(View view) {
        reload();
    }

    /**
     * Empty hook for subclasses; clickReload is its only caller here.
     */
    public void reload() {

    }

    @Override
    protected void addListener() {
        super.addListener();
    }


    /**
     * The GActivityCallback methods are left empty so that subclasses override only the ones they
     * use.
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
     * Returns true only below API 23, where permissions are granted at install. On API 23 and
     * above it returns false, and the outcome arrives later in onRequestPermissionsResult.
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
        // Calls permissionGranted at once if the permission is already held or the API level is
        // below 23; otherwise the answer comes back through onRequestPermissionsResult.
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
        // Only the first result is checked. For example, results {GRANTED, DENIED} count as
        // granted, and an empty array, as after an interrupted request, counts as denied.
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
     * Builds a UUID from three hashes: the ANDROID_ID hash as the high 64 bits, and the telephony
     * device-id hash shifted into the upper half of the low 64 bits, combined with the SIM serial
     * hash.
     */
    public static String getDeviceId(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Prefixing "" turns a null result into the text "null", so hashCode never runs on null.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * A null bean is treated as a network failure and shows a fixed toast; a bean that is not
     * successful shows its own message. Both cases return false.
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
     * Stays null until register() runs, and onDestroy relies on that to decide whether to
     * unregister.
     */
    BroadcastReceiver receiver;

    public void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "data" extra yields -1, which no case matches, so such a broadcast is
                // ignored.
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
        // Senders must use exactly this action string for the receiver to fire.
        IntentFilter intentFilter = new IntentFilter("zaldelor.iningke.com.zaldelor");
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, which limits
        // delivery to broadcasts from this app.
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
        // Skips unregistering when register() was never called, because Android throws for a
        // receiver it does not know.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
    /**
     * Created on first use, then reused for later calls.
     */
    private ToLoginPpw ppw_login;

    /**
     * Passes this activity's own setLayoutId() as the anchor layout for the popup, and no
     * listener.
     */
    protected void showToLoginPpw() {
        if (ppw_login == null) {
            ppw_login = new ToLoginPpw();
            ppw_login.initPopupWindow(this, null);
        }
        ppw_login.showPop(this, setLayoutId());
    }
}
