package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.backend.PayArea;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the seller tests share: users, shops, goods and a buyer's paid order made at the stand-in's
 * endpoints (payment switched to paid by the test), the seller signed in through the app's mine tab,
 * and small helpers to tap what the screens show.
 */
public abstract class SellerSteps extends AppTest {
    protected static final String SIZES = "[{\"name\":\"红色\",\"stock\":\"10\",\"sellPrice\":\"20\",\"orgPrice\":\"30\"}]";
    protected static final String EXPRESS = "[{\"id\":1,\"price\":\"5\",\"select\":true}]";
    protected static final String DESC = "[{\"text\":\"好货\",\"image\":false}]";
    protected ActivityController<MainActivity> main;

    /** butterknife's click guard is static: a test that failed amid a click must not swallow the next test's clicks. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** POSTs multipart fields to the stand-in (a byte[] value is a file); returns the envelope's result. */
    protected Object post(String path, Object... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/zaldelor/f/" + path).openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0undary");
        try (OutputStream out = c.getOutputStream()) {
            for (int i = 0; i < kv.length; i += 2) {
                boolean file = kv[i + 1] instanceof byte[];
                out.write(("--b0undary\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"" + (file ? "; filename=\"f.png\"" : "") + "\r\n\r\n").getBytes(UTF_8));
                out.write(file ? (byte[]) kv[i + 1] : String.valueOf(kv[i + 1]).getBytes(UTF_8));
                out.write("\r\n".getBytes(UTF_8));
            }
            out.write("--b0undary--\r\n".getBytes(UTF_8));
        }
        Map<?, ?> envelope = new Gson().fromJson(new InputStreamReader(c.getInputStream(), UTF_8), Map.class);
        assertTrue(path + ": " + envelope.get("msg"), (Boolean) envelope.get("success"));
        return envelope.get("result");
    }

    /** Waits until no request of the app is on its way (xUtils' HTTP pool is idle) and the main looper has run the answers. */
    protected static void awaitQuiet() throws Exception {
        Field executor = HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
        executor.setAccessible(true);
        ThreadPoolExecutor pool = ((PriorityExecutor) executor.get(null)).getThreadPoolExecutor();
        await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Registers the phone (password "secret1"); returns the user's id. */
    protected int user(String phone) throws Exception {
        post("user/getIdentifyingCode", "phone", phone, "type", "register");
        post("user/register", "phone", phone, "code", server.store.outbox.get(phone), "password", "secret1");
        return Store.num(server.store.first("user", u -> phone.equals(u.get("phone"))).get("id"));
    }

    /** Registers the phone as a seller with a shop; returns the user's id. */
    protected int seller(String phone) throws Exception {
        int id = user(phone);
        post("shop/register", "userId", id, "shopName", "小店", "userName", "王五", "userPhone", phone, "province", "北京市", "city", "北京市",
                "area", "东城区", "address", "一号", "serviceTimeStart", "08:00", "serviceTimeEnd", "20:00", "shopDesc", "好店", "licenseImg", Store.png("l"));
        return id;
    }

    /** The seller's goods item of a type (1 normal, 2 group buy, 3 flash sale), on sale; returns its id. */
    protected int goods(int sellerId, int type, String title, Object... more) throws Exception {
        Object[] kv = {"userId", sellerId, "type", type, "title", title, "categoryId", 101, "status", 1, "img", Store.png("g"),
                "size", SIZES, "express", EXPRESS, "desc", DESC};
        Object[] all = java.util.Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        post("goods/save", all);
        return Store.num(server.store.first("goods", g -> title.equals(g.get("title"))).get("id"));
    }

    /** A new buyer's order of one of the goods, paid by the test; returns the order's row. */
    protected Map<String, Object> paidOrder(String buyerPhone, int goodsId) throws Exception {
        int buyer = user(buyerPhone);
        post("address/add", "userId", buyer, "name", "张三", "phone", buyerPhone, "province", "北京市", "city", "北京市", "county", "东城区", "address", "二号");
        int address = Store.num(server.store.first("address", a -> Store.is(a.get("userId"), buyer)).get("id"));
        Object sizeId = ((Map<?, ?>) ((java.util.List<?>) server.store.find("goods", goodsId).get("sizes")).get(0)).get("id");
        Map<?, ?> result = (Map<?, ?>) post("order/saveCartOrder", "userId", buyer, "addressId", address,
                "goods", "[{\"goodsId\":" + goodsId + ",\"sizeId\":" + sizeId + ",\"num\":1,\"expressId\":1}]");
        assertEquals(1, PayArea.markPaid(server.store, (String) result.get("orderSn"), "支付宝"));
        return server.store.first("order", o -> result.get("orderSn").equals(o.get("orderSn")));
    }

    /** Starts the app on the mine tab and signs the user in through the login screen it opens. */
    protected MainActivity signIn(String phone) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_mine));
        click(main.get().findViewById(R.id.tv_login));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "立即登录");
        LoginActivity login = open(main.get(), LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        click(login.findViewById(R.id.tv_submit));
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(login).getNextStartedActivity();
        await(login::isFinishing);
        main.pause().resume();
        await(() -> screenText(main.get()).contains(phone));
        return main.get();
    }

    /** Taps the item of the mine tab's seller grid that shows the name; returns the screen it opens. */
    protected <T extends Activity> T grid(String name, Class<T> cls) {
        item((AdapterView<?>) main.get().findViewById(R.id.gridView), name);
        return open(main.get(), cls);
    }

    /** Builds the screen of that class which the app started (since the last one built), as the app started it. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, parcelled(next)).setup().get();
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** The intent as the other screen gets it: its extras go through a Parcel (copies, not the sender's objects). */
    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(SellerSteps.class.getClassLoader());
        return copy;
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    protected static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), parcelled(shadowOf(from).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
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

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view under root that shows exactly that text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view shows " + text + " in " + screenText(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Picks an image through the photo sheet of the latest dialog (the TakePhoto stand-in). */
    protected static void pickPhoto() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        text(root, out);
        return out.toString();
    }

    private static void text(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
