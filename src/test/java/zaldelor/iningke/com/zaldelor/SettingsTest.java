/*
 * Drives the logged-in user's mine tab and the screens reached from it against the test backend's
 * store, checking both what the views show and which rows the store ends up holding. Each test
 * logs in, taps through with performClick, builds the activity the app started with next, and then
 * asserts on screen text, toasts, popups or the user's row read back through me(). Helpers search
 * only the mine fragment's own view, so that ids shared with the home tab are not mixed up, and
 * tap rows of the latest dialog sheet by their text. Tests that change the user (password,
 * nickname, sex, head image) check the store as well as the screen.
 */
package zaldelor.iningke.com.zaldelor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.basemess.BaseMessActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.basemess.ModifyNameActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.setting.AboutUsActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.setting.ModifyPasswordActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.setting.SettingActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.setting.SuggestActivity;
import zaldelor.iningke.com.zaldelor.fragment.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's header and counters, the profile, and the settings screen with what it opens. */
public class SettingsTest extends AppTest {

    /**
     * Reads the row of the user the tests log in as, and is called again after each change so that
     * the assertion sees the store's current value.
     */
    private Map<String, Object> me() {
        return server.store.first("user", r -> "13800000001".equals(r.get("phone")));
    }

    /**
     * Logs in, taps the settings row on the main screen and builds the SettingActivity it started;
     * tests that only need the settings screen start here.
     */
    private SettingActivity settings() throws Exception {
        logIn().get().findViewById(R.id.rl_setting).performClick();
        return next(SettingActivity.class).get();
    }

    /** The mine tab's own views (the home tab has views of the same ids). */
    private static View mineTab(MainActivity main) {
        // Returns the root view of the first MineFragment the support manager holds; searching
        // that view rather than the activity keeps findViewById from landing on a same-id view of
        // the home tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Taps the row with the given text in the sheet on screen. */
    private static void pick(String row) {
        // Only the dialog shown last is searched.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text contains the row string; the first match is tapped, and
        // when nothing matches, get(0) throws and the test fails.
        sheet.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void mineTabShowsHeaderCountersAndSellerBlock() throws Exception {
        // The user is given role 2, two goods favourites, one collect of category 2, one followed
        // shop and one order in state 0, so the counters below are expected to read 2, 1, 0 and 1
        // and the first order badge 1.
        int id = Store.num(newUser("role", 2).get("id"));
        server.store.insert("goodsCollect", Store.row("userId", id, "goodsId", 1));
        server.store.insert("goodsCollect", Store.row("userId", id, "goodsId", 2));
        server.store.insert("collect", Store.row("userId", id, "category", 2));
        server.store.insert("shopCollect", Store.row("userId", id, "shopId", 1));
        server.store.insert("order", Store.row("userId", id, "orderState", 0));
        View mine = mineTab(logIn().get());
        assertTrue(screenText(mine).contains("小明"));
        assertEquals("2", text(mine, R.id.tv_goods_collection));
        // The category-2 collect is counted here, while tv_news_collection stays at 0.
        assertEquals("1", text(mine, R.id.tv_notes_collection));
        assertEquals("0", text(mine, R.id.tv_news_collection));
        assertEquals("1", text(mine, R.id.tv_store_follow));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv1).getVisibility());
        // The one state-0 order shows as badge 1 on tv1, while tv2, with nothing to count, is
        // hidden as INVISIBLE rather than GONE.
        assertEquals("1", text(mine, R.id.tv1));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv2).getVisibility());
        assertTrue(screenText(mine).contains("商家管理 | 货亿管理"));
    }

    @Test
    public void logoutStaysLoggedOutAfterNewStart() throws Exception {
        ActivityController<MainActivity> main = logIn();
        main.get().findViewById(R.id.rl_setting).performClick();
        SettingActivity settings = next(SettingActivity.class).get();
        // Logging out finishes the settings screen; going back to the main screen must then show
        // the logged-out header.
        settings.findViewById(R.id.tv_logOut).performClick();
        assertTrue(settings.isFinishing());
        back(main);
        await(() -> screenText(main.get()).contains("登录/注册"));

        // After a new process and a fresh start the mine tab must still show the logged-out header
        // and UserData must report no login, so the logout outlives the restart.
        newProcess();
        MainActivity again = startApp().get();
        again.findViewById(R.id.rb_mine).performClick();
        await(() -> screenText(again).contains("登录/注册"));
        assertFalse(UserData.isLogin());
    }

    @Test
    public void changePasswordRefusesWrongOldPassword() throws Exception {
        // On this screen the view with id tv_logOut is the submit button; with a wrong old
        // password it must leave the screen open and show the toast.
        settings().findViewById(R.id.ll_modify_password).performClick();
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class).get();
        type(modify, R.id.et_oldPwd, "secret9");
        type(modify, R.id.et_newPwd, "newpass");
        type(modify, R.id.et_confirmPwd, "newpass");
        modify.findViewById(R.id.tv_logOut).performClick();
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        // Only the old password is retyped; the new and confirm fields keep their values from the
        // first try, and this time the store's row must hold the new password.
        type(modify, R.id.et_oldPwd, "secret1");
        modify.findViewById(R.id.tv_logOut).performClick();
        await(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass", me().get("password"));
    }

    @Test
    public void profileNicknameSexAndHeadImageReachUserGet() throws Exception {
        ActivityController<MainActivity> main = logIn();
        main.get().findViewById(R.id.head_img).performClick();
        BaseMessActivity profile = next(BaseMessActivity.class).get();
        // The profile shows the stored nickname and, with no sex set yet, the sex row's default
        // text.
        await(() -> screenText(profile).contains("小明 | › | 性别 | 保密"));

        profile.findViewById(R.id.linear_name).performClick();
        ModifyNameActivity name = next(ModifyNameActivity.class).get();
        assertEquals("小明", ((TextView) name.findViewById(R.id.name)).getText().toString());
        // The nickname is typed with spaces around it and the store is expected to hold it
        // trimmed: " 大明 " becomes "大明".
        type(name, R.id.name, " 大明 ");
        name.findViewById(R.id.title_right).performClick();
        // The name screen's result is handed back to the profile before the store is polled.
        returnTo(profile, name);
        await(() -> "大明".equals(me().get("nickName")));

        profile.findViewById(R.id.linear_sex).performClick();
        // Picking "女" in the sex sheet must update both the row text and the stored sex, which
        // becomes 2.
        pick("女");
        await(() -> screenText(profile).contains("大明 | › | 性别 | 女"));
        await(() -> Integer.valueOf(2).equals(me().get("sex")));
        // Before the upload the stored head image is the empty string.
        assertEquals("", me().get("headImg"));

        profile.findViewById(R.id.linear_head).performClick();
        pick("从相册选择");
        // Picking from the gallery must replace the empty headImg with a key that the stub
        // server's files map holds, and the round image must end up with a decoded bitmap.
        await(() -> !"".equals(me().get("headImg")));
        assertTrue(server.store.files.containsKey((String) me().get("headImg")));
        ImageView head = (ImageView) profile.findViewById(R.id.circle_head);
        await(() -> ((BitmapDrawable) head.getDrawable()).getBitmap() != null);

        // Closing the profile and going back to the main screen must show the new nickname in the
        // mine tab's header.
        profile.finish();
        back(main);
        await(() -> screenText(main.get()).contains("大明"));
    }

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() throws Exception {
        settings().findViewById(R.id.ll_suggest).performClick();
        SuggestActivity suggest = next(SuggestActivity.class).get();
        // An empty submit is refused at once with a toast, without any wait.
        suggest.findViewById(R.id.title_right_tv).performClick();
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        type(suggest, R.id.et_content, "希望增加夜间模式");
        type(suggest, R.id.et_contact, "me@example.com");
        // Runs queued main-thread work after typing, before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        suggest.findViewById(R.id.title_right_tv).performClick();
        await(suggest::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The feedback is expected as the table's first row, with the contact text stored as
        // account and the logged-in user's id.
        Map<String, Object> row = server.store.table("suggestion").get(0);
        assertEquals("希望增加夜间模式", row.get("content"));
        assertEquals("me@example.com", row.get("account"));
        assertEquals(me().get("id"), row.get("userId"));
    }

    @Test
    public void rateOpensTheMarketPage() throws Exception {
        settings().findViewById(R.id.ll_daFen).performClick();
        // The rating row starts a VIEW intent on a market URI carrying the app's package; it is
        // read from the application's shadow, not the settings activity's.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=zaldelor.iningke.com.zaldelor", market.getDataString());
    }

    @Test
    public void clearCacheDeletesTheCacheFolder() throws Exception {
        // Makes zaldelor/img under external storage holding one file; once the popup is confirmed,
        // the whole zaldelor folder, the parent of img, must be gone, and a second popup reports
        // success.
        File cache = new File(Environment.getExternalStorageDirectory(), "zaldelor/img");
        assertTrue(cache.mkdirs());
        Files.write(new File(cache, "a.jpg").toPath(), new byte[]{1, 2, 3});
        settings().findViewById(R.id.ll_clear).performClick();
        View ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(screenText(ask).contains("确定清除缓存吗？"));
        ask.findViewById(R.id.ppw_tvBtn_right).performClick();
        assertFalse(cache.getParentFile().exists());
        View done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(screenText(done).contains("清除缓存成功！"));
    }

    @Test
    public void aboutUsOpens() throws Exception {
        settings().findViewById(R.id.ll_aboutUs).performClick();
        AboutUsActivity about = next(AboutUsActivity.class).get();
        assertTrue(screenText(about).contains("关于我们"));
        assertTrue(screenText(about).contains("购物平台"));
    }
}
