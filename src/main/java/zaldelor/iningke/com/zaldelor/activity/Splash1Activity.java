/*
 * Runs the launch screen: it asks the server for version info, may show an update dialog, and then
 * routes to either the guide or the main screen. initView creates LoginPre, and initData sends
 * getVersion and builds the delayed runnable. A success with code 10001, or any failure, decides
 * whether and when that runnable is posted. The runnable ends in actionImage, which reads a
 * "version" flag from SharedPreferences to tell a first launch from later ones.
 */
package zaldelor.iningke.com.zaldelor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.iningke.baseproject.utils.LogUtils;

import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.BeanVersion;
import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.base.WLPermissionActivity;
import zaldelor.iningke.com.zaldelor.callback.OnCommonDiaClick;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.utils.PackageUtils;
import zaldelor.iningke.com.zaldelor.utils.WinDialog;

public class Splash1Activity extends WLPermissionActivity {

    boolean isGuoqi = false;
    LoginPre loginPre;
    SharedPreferences sharedPreferences;
    Handler handler;
    Runnable runnable;
    private int newVersion;
    private int version_code;
    public static long currentTiem;
    public static String count;

    @Override
    public void initData() {
        loginPre.getVersion();

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                long shiyong = 0;
                // currentTiem is set just before the loop, so the first elapsed value is near 0
                // and the loop breaks at once. The sleep then lasts close to 2000 ms, on the
                // thread that owns handler.
                currentTiem = System.currentTimeMillis();
                while (true) {
                    shiyong = System.currentTimeMillis() - currentTiem;
                    if (shiyong < 2000) {
                        break;
                    }
                }
                try {
                    Thread.sleep(2000 - shiyong);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                actionImage();
            }
        };


    }

    private void aboutJump() {
        // Reads the launch flag from the private "version" file; a missing key gives 0.
        SharedPreferences sp = getSharedPreferences("version", Context.MODE_PRIVATE);
        version_code = sp.getInt("version", 0);
        //获取当前版本号，调入自定义类获取的versionCode
        newVersion = PackageUtils.getVersionCode(this);
        handler.sendEmptyMessageDelayed(100, 2000);
    }

    @Override
    public void initView() {
        loginPre = new LoginPre(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        // This only refreshes version_code and newVersion; navigation still waits for the
        // runnable.
        aboutJump();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> grantedPermissions) {

        // Without the permissions, the launch stops here.
        finish();
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    public void actionImage() {
        // version_code is reloaded here so the branch below sees the stored flag even if no
        // permission callback ran.
        aboutJump();

        LogUtils.e("version==" + version_code);
        Intent intent;
        //已保存过标记就直接进入主界面，否则保存标记并显示引导页，然后结束当前activity
        if (version_code > 0) {
            intent = new Intent(Splash1Activity.this, MainActivity.class);
        } else {
            putVersionToSp();
            intent = new Intent(Splash1Activity.this, GuideActivity.class);
        }

        startActivity(intent);
        finish();
    }

    private void putVersionToSp() {
        //保存已启动过的标记
        SharedPreferences sp = getSharedPreferences("version", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("version", 1);
        edit.apply();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The dialog is closed for any request code before dispatch.
        dismissDialog();
        switch (requestCode) {
            case 10001:
                VersionSuccess(obj);
                break;
        }

    }

    private void VersionSuccess(Object obj) {
        final BeanVersion bean = (BeanVersion) obj;
        if (bean.isSuccess()) {
            final String url = bean.getResult().getAppInfo().getDownloadUrl();

            // A null update type means no prompt, and the launch continues after 300 ms.
            if (bean.getResult().getUpdateType() == null) {
                handler.postDelayed(runnable, 300);
            } else {
                switch (bean.getResult().getUpdateType()) {
                    // Optional update: the left button opens the download URL with ACTION_VIEW and
                    // does not continue the launch, while the right button continues after 300 ms.
                    case "ignoreUpdate":
                        WinDialog.showCommenDialog(this, getResources().getString(R.string.keyi_gengxin), "", getResources().getString(R.string.gengxin), getResources().getString(R.string.hulue), new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }

                            @Override
                            public void onRightClick() {
                                dismissDialog();
                                handler.postDelayed(runnable, 300);
                            }
                        }, false);
                        break;
                    // Forced update: the left button opens the download URL and the right button
                    // quits through Tuichu; neither one posts runnable.
                    case "forceUpdate":
                        WinDialog.showCommenDialog(this, getResources().getString(R.string.keyi_gengxin), "", getResources().getString(R.string.gengxin), getResources().getString(R.string.tuichu), new OnCommonDiaClick() {
                            @Override
                            public void onleftClick() {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }

                            @Override
                            public void onRightClick() {
                                Tuichu();
                            }
                        }, false);
                        break;
                    // Any other type string is treated like no update.
                    default:
                        handler.postDelayed(runnable, 300);
                        break;
                }
            }


        } else {
            // An unsuccessful response does not block the launch.
            handler.postDelayed(runnable, 300);
        }


    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
        // A network failure also lets the launch go on after 300 ms.
        handler.postDelayed(runnable, 300);
    }

    public void Tuichu() {
        // Brings the home screen forward in a new task, then ends the whole process with
        // System.exit, so no further callbacks run.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }
}
