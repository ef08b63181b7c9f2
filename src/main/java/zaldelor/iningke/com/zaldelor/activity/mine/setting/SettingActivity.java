/*
 * Runs the settings screen. Each row opens another screen, opens the app-store page or starts the
 * cache-clearing flow, and the bottom control logs the user out. Cache clearing takes two popups.
 * The confirm popup calls back into onMyLeftClick or onMyRightClick, and the right choice deletes
 * a folder and then shows a finish popup. Both popups are created on first use and reused after
 * that.
 */
package zaldelor.iningke.com.zaldelor.activity.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import butterknife.OnClick;

import com.iningke.baseproject.utils.FileUtils;

import java.io.File;

import zaldelor.iningke.com.zaldelor.R;
import zaldelor.iningke.com.zaldelor.UserData;
import zaldelor.iningke.com.zaldelor.base.WLActivity;
import zaldelor.iningke.com.zaldelor.ppw.ClearCacheFinishPpw;
import zaldelor.iningke.com.zaldelor.ppw.DoubleSelectPpw;
import zaldelor.iningke.com.zaldelor.pre.ReceiverUtils;

/**
 * 设置
 */
public class SettingActivity extends WLActivity implements DoubleSelectPpw.MyOnClickListener {


    private DoubleSelectPpw ppw_clearCache;
    private ClearCacheFinishPpw ppw_clearFinish;

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitleText("设置");
    }

    @Override
    public void initData() {

    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @OnClick(R.id.ll_suggest)
    public void onFanKui(View view) {
        gotoActivity(SuggestActivity.class);
    }

    @OnClick(R.id.ll_daFen)
    public void onDaFen(View view) {
        aboutDaFen();
    }

    private void aboutDaFen() {
        // Opens the store listing for this app's own package through a market: URI. The new-task
        // flag is added to the intent before it is started.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goToMarket);
    }

    @OnClick(R.id.ll_clear)
    public void onClear(View view) {
        showClearCachePpw();
    }

    private void showClearCachePpw() {
        // The popup is built and labeled once, and later clicks reuse it. This activity is passed
        // as the listener, so the choice arrives in onMyLeftClick or onMyRightClick.
        if (ppw_clearCache == null) {
            ppw_clearCache = new DoubleSelectPpw();
            ppw_clearCache.initPopupWindow(this, this);
            ppw_clearCache.setView("确定清除缓存吗？", "取消", "确定");
        }
        ppw_clearCache.showPop(this, R.layout.activity_setting);
    }

    @Override
    public void onMyLeftClick(View view, String s) {
        // The left button is the cancel choice, so it only closes the popup.
        ppw_clearCache.disMiss();
    }

    @Override
    public void onMyRightClick(View view, String s) {
        ppw_clearCache.disMiss();
        // Deletes the "zaldelor" folder under external storage. Any exception is only printed, and
        // the success popup is shown anyway.
        try {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "zaldelor");
            FileUtils.deleteFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showClearFinishPpw();
    }

    private void showClearFinishPpw() {
        if (ppw_clearFinish == null) {
            ppw_clearFinish = new ClearCacheFinishPpw();
            // No listener is passed, so this popup only shows the message.
            ppw_clearFinish.initPopupWindow(this, null);
            ppw_clearFinish.setView("清除缓存成功！");
        }
        ppw_clearFinish.showPop(this, R.layout.activity_setting);
    }

    @OnClick(R.id.ll_aboutUs)
    public void onAbout(View view) {
        gotoActivity(AboutUsActivity.class);
    }

    @OnClick(R.id.ll_modify_password)
    public void onModifyPassword(View view) {
        gotoActivity(ModifyPasswordActivity.class);
    }

    @OnClick(R.id.tv_logOut)
    public void onQuit(View view) {
        // The user data is cleared first, then ReceiverUtils.logoutChanged is called with this
        // activity, and then the screen is closed.
        UserData.logout();
        ReceiverUtils.logoutChanged(SettingActivity.this);
        finish();
    }
}
