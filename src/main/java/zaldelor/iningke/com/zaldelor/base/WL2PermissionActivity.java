/*
 * Runs permission requests through AndPermission on top of WL2Activity, reporting results to
 * MyPermissionListener's onPermissionGranted and onPermissionDenied. requestPermission saves the
 * request code and permission list, then starts the request with a rationale dialog and the
 * callback below. A reported success is checked again; if permissions are still missing, or if a
 * failure includes an always-denied permission, a settings dialog opens with request code 400.
 * Coming back from settings with code 400 asks again for the saved permissions through
 * requestPermit, whose answer goes to permissionGranted or permissionDenied instead.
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

/**
 * 权限回调基类
 */

public abstract class WL2PermissionActivity extends WL2Activity implements MyPermissionListener {

    /**
     * Saved so that the retry after the settings screen can reuse the same code and permissions.
     */
    private int requestCode;
    private List<String> permissions=new ArrayList<>();

    private RationaleListener rationaleListener=new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(WL2PermissionActivity.this, rationale).show();
        }
    };

    private PermissionListener listener=new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // Calls onPermissionGranted only if hasPermission confirms that every reported
            // permission is held; otherwise the user is sent to the settings dialog.
            if(AndPermission.hasPermission(WL2PermissionActivity.this, grantedPermissions)){
                onPermissionGranted(requestCode, grantedPermissions);
            }else{
                AndPermission.defaultSettingDialog(WL2PermissionActivity.this,400)
                        .setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // The settings dialog appears only for permanently denied permissions, but
            // onPermissionDenied runs on every failure.
            if(AndPermission.hasAlwaysDeniedPermission(WL2PermissionActivity.this, deniedPermissions)){
                AndPermission.defaultSettingDialog(WL2PermissionActivity.this,400)
                        .setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
            onPermissionDenied(requestCode, deniedPermissions);
        }
    };

    public void requestPermission(int requestCode, String... permissions){
        this.requestCode=requestCode;
        // Clearing first means only the latest request's permissions are retried after settings.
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
            switch (requestCode){
                case 400:
                    // Asks again using the saved code and list; the result then arrives through
                    // onRequestPermissionsResult.
                    requestPermit(this.requestCode, permissions.toArray(new String[permissions.size()]));
                    break;
                default:
                    break;
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both callback objects after super.onDestroy has run.
        rationaleListener=null;
        listener=null;
    }

}
