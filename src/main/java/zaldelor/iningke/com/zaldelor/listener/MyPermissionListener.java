/*
 * Callback pair reporting, for each request code, whether the asked permissions were granted or
 * denied.
 */
package zaldelor.iningke.com.zaldelor.listener;

import java.util.List;

public interface MyPermissionListener {
    /**
     * 允许
     */
    void onPermissionGranted(int requestCode, List<String> grantedPermissions);

    /**
     * 拒绝
     */
    void onPermissionDenied(int requestCode, List<String> grantedPermissions);
}
