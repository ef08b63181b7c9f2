/*
 * Base fragment with shared hooks: empty GActivityCallback network callbacks for subclasses to
 * override, a visibility switch that calls loadData whenever the fragment becomes visible, and a
 * permission helper whose grant reaches permissionGranted through onRequestPermissionsResult.
 * isSuccess turns a response bean into a yes/no answer and shows a toast on failure, and
 * showToLoginPpw keeps one login popup for the fragment's lifetime.
 */
package zaldelor.iningke.com.zaldelor.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import com.iningke.baseproject.BaseBean;
import com.iningke.baseproject.BaseFragment;
import com.iningke.baseproject.net.callback.GActivityCallback;

import zaldelor.iningke.com.zaldelor.UIUtils;
import zaldelor.iningke.com.zaldelor.ppw.ToLoginPpw;

public abstract class WLFragment extends BaseFragment implements GActivityCallback {
    public boolean isPrepared = false;
    /**
     * Mirrors the last visibility hint; it is set before onVisible or onInVisible runs, so those
     * hooks can read it.
     */
    protected boolean isVisble;
    protected BroadcastReceiver receiver;
    private ToLoginPpw ppw_login;

    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void addListener() {
        super.addListener();
    }

    /**
     * An empty accessid counts as logged out; any other value counts as logged in.
     */
    public boolean isLogin(String accessid) {
        if (accessid.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * receiver must be assigned before this call. It receives only broadcasts with the action
     * "zaldelor".
     */
    public void RegisterReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("zaldelor");
        context.registerReceiver(receiver, intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each true hint calls loadData again, so data reloads every time the fragment becomes
        // visible, not only the first time.
        if (getUserVisibleHint()) {
            isVisble = true;
            onVisible();
        } else {
            isVisble = false;
            onInVisible();
        }
    }

    protected void onInVisible() {
    }

    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData();

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
    }

    @Override
    public void onResult(int code, Object... msg) {
    }

    @Override
    public void onNetStart() {
    }

    @Override
    public void onNetFinish() {
    }

    /**
     * 权限申请，6.0以下直接返回true，否则发起申请并返回false
     *
     * @param permissions 权限
     */
    public boolean requestPermit(int requestCode, String... permissions) {
        // From API 23 the answer arrives later in onRequestPermissionsResult, so false tells the
        // caller to wait; below 23 permissions are granted at install time and true lets the
        // caller go on at once.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissions, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否授权
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked, so with several permissions
            // permissionGranted runs when the first one is granted.
            permissionGranted(requestCode);
        }
    }

    public void permissionGranted(int requestCode) {

    }

    public boolean isSuccess(BaseBean baseBean) {
        // A null bean means no response came back, so a network toast is shown; a bean that
        // reports failure shows its own message instead.
        if (baseBean == null) {
            UIUtils.showToastSafe("请保持网络畅通");
            return false;
        }
        if (baseBean.isSuccess()) {
            return true;
        }
        UIUtils.showToastSafe(baseBean.getMsg());
        return false;
    }

    protected void showToLoginPpw() {
        // Built on first use and reused on later calls.
        if (ppw_login == null) {
            ppw_login = new ToLoginPpw();
            ppw_login.initPopupWindow(getContext(), null);
        }
        ppw_login.showPop(getContext(), setLayoutId());
    }
}
