/*
 * Fragment form of the AndPermission request flow: requestPermission starts the request, the
 * listener passes grants straight to onPermissionGranted and denials to onPermissionDenied, and
 * the settings dialog opens when a permission is always denied. Unlike the activity form, the
 * request code is not stored and onActivityResult only calls super, so coming back from settings
 * does not repeat the request.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.content.Intent;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaldelor.iningke.com.zaldelor.listener.MyPermissionListener;

/**
 * 权限申请
 */

public abstract class WLPermissionFragment extends WLFragment implements MyPermissionListener {
    private List<String> permissions = new ArrayList<>();

    /**
     * Rationale支持，使用AndPermission默认对话框。
     */
    private RationaleListener rationaleListener = new RationaleListener() {

        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(getContext(), rationale).show();
        }
    };

    private PermissionListener listener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // No hasPermission check here; the granted list is passed on as AndPermission reports
            // it.
            onPermissionGranted(requestCode, grantPermissions);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            // The settings dialog reuses the failed request's code, so its result comes back to
            // onActivityResult under that same code.
            if (AndPermission.hasAlwaysDeniedPermission(WLPermissionFragment.this, deniedPermissions)) {
                // 用AndPermission默认的设置对话框。
                AndPermission.defaultSettingDialog(WLPermissionFragment.this, requestCode)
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
     *
     * @param permissions 权限，可以是权限组
     */
    public void requestPermission(int requestCode,String... permissions) {
        // Cleared and refilled on each call, so the list holds only the latest request's
        // permissions.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rationaleListener = null;
        listener = null;
    }
}
