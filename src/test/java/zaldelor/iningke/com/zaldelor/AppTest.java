package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.iningke.baseproject.net.callback.GActivityCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.GuideActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.Splash1Activity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.setting.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh backend stand-in on this machine (the proxy setting sends the app's fixed
 * addresses to it) and a logged-out app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    private final Map<Integer, Object> answers = new HashMap<>();
    /** Records a presenter's answer (or its failure) under its request code, for answer(). */
    protected final GActivityCallback callback = new GActivityCallback() {
        public void success(Object obj, int requestCode) {
            answers.put(requestCode, obj);
        }

        public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
            answers.put(requestCode, ex);
        }

        public void onResult(int resultCode, Object... obj) {
        }

        public void onNetStart() {
        }

        public void onNetFinish() {
        }
    };

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0).useProxy();
        newProcess();
    }

    /** What the app keeps in memory is gone, as in a new process; what it saved stays. */
    protected static void newProcess() throws Exception {
        Field utils = SharePreUtils.class.getDeclaredField("utils");
        utils.setAccessible(true);
        utils.set(null, null);
        UserData.loginBean = null;
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @After
    public void stopBackend() {
        // Runs what the test left queued, e.g. butterknife's re-enabling of clicks after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** A start from the launcher (through the guide on the first run) to the home screen. */
    protected static ActivityController<MainActivity> startApp() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2, false);
            guide.findViewById(R.id.guide_start).performClick();
            next = shadowOf(guide).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Waits for the app to start a screen of the given class and builds it with the app's intent. */
    protected static <T extends Activity> ActivityController<T> next(Class<T> cls) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** The child screen has closed: its result goes to the screen that started it for one. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens above it have closed: the main screen comes to the front again. */
    protected static void back(ActivityController<MainActivity> main) {
        main.pause().stop().restart().start().resume();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Answers the screen's permission request as a user who allows it. */
    protected static void allow(Activity a) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** From the mine tab of a logged-out app, its login prompt opens the login screen. */
    protected static LoginActivity loginScreen(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_mine).performClick();
        await(() -> screenText(main).contains("登录/注册"));
        main.findViewById(R.id.tv_login).performClick();
        View ppw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(screenText(ppw).contains("抱歉，您当前尚未登录，请先登录！"));
        ppw.findViewById(R.id.ppw_tvBtn_right).performClick();
        return next(LoginActivity.class).get();
    }

    /** A user the backend knows: 小明, 13800000001, password "secret1", with the given fields. */
    protected Map<String, Object> newUser(Object... fields) {
        Map<String, Object> user = Store.row("phone", "13800000001", "password", "secret1", "nickName", "小明",
                "headImg", "", "role", 1, "sex", 0, "threeState", 0);
        user.putAll(Store.row(fields));
        return server.store.insert("user", user);
    }

    /** Starts the app and logs in as 13800000001 (made by newUser() unless there), back on the mine tab. */
    protected ActivityController<MainActivity> logIn() throws Exception {
        if (server.store.first("user", r -> "13800000001".equals(r.get("phone"))) == null) {
            newUser();
        }
        ActivityController<MainActivity> main = startApp();
        logIn(main, "13800000001");
        return main;
    }

    /** Logs the user of that phone (password "secret1") in from the mine tab, back on the mine tab. */
    protected static void logIn(ActivityController<MainActivity> main, String phone) throws Exception {
        logIn(loginScreen(main.get()), phone);
        back(main);
        await(() -> screenText(main.get()).contains("设置"));
    }

    /** Logs the user of that phone (password "secret1") in on the login screen, which then closes. */
    protected static void logIn(LoginActivity login, String phone) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.tv_submit).performClick();
        allow(login);
        await(login::isFinishing);
    }

    /** Logs out on the settings screen, then logs in as a second user, 小红 (13800000002). */
    protected void switchUser(ActivityController<MainActivity> main) throws Exception {
        main.get().findViewById(R.id.rb_mine).performClick();
        main.get().findViewById(R.id.rl_setting).performClick();
        next(SettingActivity.class).get().findViewById(R.id.tv_logOut).performClick();
        back(main);
        newUser("phone", "13800000002", "nickName", "小红");
        logIn(main, "13800000002");
    }

    /** Clicks the shown view under root with exactly that text: its nearest clickable parent, or its list row. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the views under root show the text. */
    protected static void awaitText(View root, String text) throws Exception {
        try {
            await(() -> screenText(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in: " + screenText(root));
        }
    }

    /** The row of a list that shows the text. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + screenText(list));
    }

    /** Taps the row of a list or grid that shows the text. */
    protected static void item(AdapterView<?> list, String text) {
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows, in the order of its views. */
    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The texts a window (e.g. a popup's content) shows. */
    protected static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers of xUtils and Glide arrive there). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Runs the main looper until no request of the app is under way or waiting for its answer (some screens ask in chains). */
    protected static void awaitQuiet() throws Exception {
        Field field = HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
        field.setAccessible(true);
        ThreadPoolExecutor pool = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
        Callable<Boolean> quiet = () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
        await(() -> quiet.call() && sleep() && quiet.call());
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(20);
        return true;
    }

    /** Runs a presenter request (made with callback) and returns its answer, or what it failed with. */
    protected Object answer(int code, Runnable request) throws Exception {
        answers.remove(code);
        request.run();
        await(() -> answers.containsKey(code));
        return answers.get(code);
    }

    /** A multipart POST to the stand-in, as another client of it would (a byte[] value goes as a file), which must succeed. */
    @SuppressWarnings("unchecked")
    protected void post(String path, Object... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/zaldelor/f/" + path).openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < kv.length; i += 2) {
            boolean file = kv[i + 1] instanceof byte[];
            body.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"" + (file ? "; filename=\"a.png\"" : "") + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            body.write(file ? (byte[]) kv[i + 1] : String.valueOf(kv[i + 1]).getBytes(StandardCharsets.UTF_8));
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write("--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            body.writeTo(out);
        }
        Map<String, Object> reply = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        assertEquals(path + ": " + reply.get("msg"), true, reply.get("success"));
    }
}
