/*
 * Runs permission requests through AndPermission and reports the outcome to the
 * MyPermissionListener hooks. requestPermission saves the request code and permission list, so
 * when the user comes back from the settings screen opened by the default settings dialog,
 * onActivityResult can ask for the same permissions again under the same code. The settings dialog
 * and onActivityResult both use request code 400, which links the two steps.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.listener.MyPermissionListener;

public abstract class WLPermissionActivity extends WLActivity implements MyPermissionListener {

    /**
     * Code and list from the latest requestPermission call; onActivityResult reads them back to
     * repeat the request.
     */
    private int requestCode;
    private List<String> permissions = new ArrayList<>();//权限

    /**
     * Rationale支持，使用AndPermission默认对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(WLPermissionActivity.this, rationale).show();
        }
    };

    private PermissionListener listener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Success is checked again with hasPermission; if that check fails, the settings
            // dialog is shown and onPermissionGranted is not called.
            if (AndPermission.hasPermission(WLPermissionActivity.this, grantPermissions)) {
                onPermissionGranted(requestCode, grantPermissions);
            } else {
                // 用AndPermission默认的设置对话框。
                AndPermission.defaultSettingDialog(WLPermissionActivity.this, 400)
                        .setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            // The settings dialog only appears when AndPermission reports an always-denied
            // permission, but onPermissionDenied is called after every failure either way.
            if (AndPermission.hasAlwaysDeniedPermission(WLPermissionActivity.this, deniedPermissions)) {
                // 用AndPermission默认的设置对话框。
                AndPermission.defaultSettingDialog(WLPermissionActivity.this, 400)
                        .setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！")
                        .setPositiveButton("好，去设置")
                        .show();
            }

            onPermissionDenied(requestCode, deniedPermissions);
        }
    };

    /**
     * 权限申请，采用yanzhenjie的开源框架AndPermission
     * 取得权限后重写MyPermissionListener的onPermissionGranted即可
     * @param requestCode 当前请求码
     * @param permissions 权限，可以是权限组
     */
    public void requestPermission(int requestCode,String... permissions) {
        this.requestCode = requestCode;
        // Cleared first so permissions from an earlier request do not carry over into the retry.
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));

        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(permissions)
                .rationale(rationaleListener)
                .callback(listener)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 400 is handled; any other code gets just the super call.
        switch (requestCode) {
            case 400: {
                // 这个400就是上面defaultSettingDialog()的第二个参数。
                requestPermit(this.requestCode, permissions.toArray(new String[permissions.size()]));// 一般来说不管用户配置了什么，你重新请求一次就知道了。
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rationaleListener = null;
        listener = null;
    }
}
