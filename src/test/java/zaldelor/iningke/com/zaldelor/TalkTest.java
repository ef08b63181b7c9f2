package zaldelor.iningke.com.zaldelor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.backend.PayArea;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.GuideActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
import zaldelor.iningke.com.zaldelor.activity.Splash1Activity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.admanage.AdManageDetailsActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.needs.MyNeedsListActivity;
import zaldelor.iningke.com.zaldelor.activity.talk.NeedsCenterDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.talk.PublishAdActivity;
import zaldelor.iningke.com.zaldelor.activity.talk.PublishNeedsActivity;
import zaldelor.iningke.com.zaldelor.activity.talk.SelectGoodsActivity;
import zaldelor.iningke.com.zaldelor.activity.talk.TalkMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The talk board (home's talk entry): business ads, publishing and paying an ad, the needs board, my needs. */
public class TalkTest extends AppTest {
    private static final String SELLER = "13900000001";
    private static final String USER = "13900000002";

    @Test
    public void adsAreListedAndOneShowsItsGoodsAndCallsTheAdvertiser() throws Exception {
        String seller = sellerWithGoods();
        backend("ad/save", "userId", seller, "img", Store.png("ad"), "title", "冬装上新", "content", "羊毛大衣八折", "shopType", "服装鞋帽",
                "showTime", "3", "aboutGoods", firstGoodsId());
        // The test's stand-in for a payment made in a payment app.
        PayArea.markPaid(server.store, (String) server.store.table("ad").get(0).get("adSn"), "支付宝");

        TalkMainActivity talk = openTalk(launchApp());
        shows(talk, "冬装上新 | 服装鞋帽");
        tapRow(talk, R.id.ll_container, "冬装上新");
        AdManageDetailsActivity ad = startedScreen(AdManageDetailsActivity.class);
        shows(ad, "羊毛大衣 | ￥ | 120.00");
        shows(ad, "羊毛大衣八折");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ad.findViewById(R.id.item_tv_call).performClick();
        View ppw = popupShowing(SELLER);
        ppw.findViewById(R.id.ppw_tvBtn_right).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + SELLER, call.getDataString());
    }

    @Test
    public void adWithSelectedGoodsIsPublishedPaidByBalanceAndListed() throws Exception {
        String seller = sellerWithGoods();
        earn(seller);
        MainActivity main = launchApp();
        signInFromMine(main, SELLER);
        TalkMainActivity talk = openTalk(main);
        PublishAdActivity publish = publishAd(talk);
        PayActivity pay = startedScreen(PayActivity.class);
        shows(pay, "支付金额：￥ | 30.00");
        shows(pay, "可用余额： | 120.00");
        pay.findViewById(R.id.ll_pay_yuE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tvBtn_pay).performClick();
        await(pay::isFinishing);
        deliverResult(publish, pay);
        assertTrue(publish.isFinishing());
        deliverResult(talk, publish);
        shows(talk, "春装预售");

        Map<String, Object> ad = server.store.table("ad").get(0);
        assertEquals(1, Store.num(ad.get("payState")));
        assertEquals("服装鞋帽", ad.get("shopType"));
        assertEquals(Arrays.asList(Integer.valueOf(firstGoodsId())), ad.get("goodsIds"));
        assertEquals(90.0, Store.dbl(server.store.table("shop").get(0).get("shopMoney")), 0.001);
    }

    @Test
    public void balancePaymentIsRefusedWhenTheBalanceIsShort() throws Exception {
        sellerWithGoods();
        MainActivity main = launchApp();
        signInFromMine(main, SELLER);
        TalkMainActivity talk = openTalk(main);
        publishAd(talk);
        PayActivity pay = startedScreen(PayActivity.class);
        pay.findViewById(R.id.ll_pay_yuE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tvBtn_pay).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, Store.num(server.store.table("ad").get(0).get("payState")));
        assertEquals(0.0, Store.dbl(server.store.table("shop").get(0).get("shopMoney")), 0.001);
        assertTrue(server.store.table("moneyFlow").isEmpty());
    }

    @Test
    public void needIsListedOpenedAndCommentedAfterLogin() throws Exception {
        String poster = registered(SELLER);
        backend("need/save", "userId", poster, "content", "求购棉布五百米", "type", "服装鞋帽", "name", "王五", "phone", SELLER, "img", Store.png("n"));
        registered(USER);
        TalkMainActivity talk = openTalk(launchApp());
        talk.findViewById(R.id.talk_radioBtn_right).performClick();
        shows(talk, "求购棉布五百米");
        tapRow(talk, R.id.ll_container, "求购棉布五百米");
        NeedsCenterDetailActivity detail = startedScreen(NeedsCenterDetailActivity.class);
        shows(detail, "服装鞋帽");
        shows(detail, "王五 | 电话： | " + SELLER);

        typeInto(detail, R.id.et_comment_content, "我有货");
        detail.findViewById(R.id.tvBtn_comment).performClick();
        popupShowing("抱歉，您当前尚未登录，请先登录！").findViewById(R.id.ppw_tvBtn_right).performClick();
        assertTrue(server.store.table("needComment").isEmpty());
        signIn(startedScreen(LoginActivity.class), USER);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tvBtn_comment).performClick();
        shows(detail, USER + " | ");
        shows(detail, "我有货");
        Map<String, Object> comment = server.store.table("needComment").get(0);
        assertEquals("我有货", comment.get("content"));
        assertEquals(registered(USER), String.valueOf(comment.get("userId")));
    }

    @Test
    public void needWithTagAndImageIsPublishedAndListed() throws Exception {
        String me = registered(USER);
        MainActivity main = launchApp();
        signInFromMine(main, USER);
        TalkMainActivity talk = openTalk(main);
        talk.findViewById(R.id.talk_radioBtn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        talk.findViewById(R.id.title_right).performClick();
        PublishNeedsActivity publish = startedScreen(PublishNeedsActivity.class);
        GridView grid = publish.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture();
        await(() -> grid.getAdapter().getCount() == 2);
        typeInto(publish, R.id.et_needs_content, "求购羊毛大衣");
        assertTrue(tapText(publish.findViewById(R.id.flowLayout), "食品饮料"));
        typeInto(publish, R.id.et_userName, "李四");
        typeInto(publish, R.id.et_needs_phoneNumber, USER);
        publish.findViewById(R.id.tvBtn_confirm).performClick();
        await(publish::isFinishing);
        deliverResult(talk, publish);
        shows(talk, "求购羊毛大衣");

        Map<String, Object> need = server.store.table("need").get(0);
        assertEquals(me, String.valueOf(need.get("userId")));
        assertEquals("食品饮料", need.get("needType"));
        assertEquals(1, ((List<?>) need.get("imgArr")).size());
    }

    @Test
    public void myNeedsListShowsMineAndIDeleteIt() throws Exception {
        String me = registered(USER);
        String other = registered(SELLER);
        backend("need/save", "userId", me, "content", "求购纽扣", "name", "李四", "phone", USER);
        backend("need/save", "userId", other, "content", "求购拉链", "name", "王五", "phone", SELLER);
        MainActivity main = launchApp();
        signInFromMine(main, USER);
        main.findViewById(R.id.linear_buy).performClick();
        MyNeedsListActivity mine = startedScreen(MyNeedsListActivity.class);
        shows(mine, "求购纽扣");
        assertFalse(screenText(mine).contains("求购拉链"));

        tapRow(mine, R.id.ll_container, "求购纽扣");
        NeedsCenterDetailActivity detail = startedScreen(NeedsCenterDetailActivity.class);
        detail.findViewById(R.id.title_right).performClick();
        popupShowing("您确定删除吗").findViewById(R.id.ppw_tvBtn_right).performClick();
        await(detail::isFinishing);
        deliverResult(mine, detail);
        await(() -> !screenText(mine).contains("求购纽扣"));
        assertEquals(1, server.store.table("need").size());
        assertEquals("求购拉链", server.store.table("need").get(0).get("content"));
    }

    /** A user registered at the backend (password "secret1"); returns its id. */
    private String registered(String phone) throws Exception {
        if (server.store.first("user", u -> phone.equals(u.get("phone"))) == null) {
            backend("user/getIdentifyingCode", "phone", phone, "type", "register");
            backend("user/register", "phone", phone, "code", server.store.outbox.get(phone), "password", "secret1");
        }
        return String.valueOf(server.store.first("user", u -> phone.equals(u.get("phone"))).get("id"));
    }

    /** A seller with a shop and one goods item on sale (羊毛大衣, size L at 120, free express); returns the seller's id. */
    private String sellerWithGoods() throws Exception {
        String id = registered(SELLER);
        backend("shop/register", "userId", id, "shopName", "王五服饰", "userName", "王五", "userPhone", SELLER, "province", "北京市",
                "city", "北京市", "address", "一号", "serviceTimeStart", "09:00", "serviceTimeEnd", "18:00", "shopDesc", "服装",
                "licenseImg", Store.png("license"));
        backend("goods/save", "userId", id, "type", "1", "title", "羊毛大衣", "categoryId", "101", "status", "1", "img", Store.png("coat"),
                "size", "[{\"name\":\"L\",\"sellPrice\":120,\"stock\":5}]", "express", "[{\"id\":1,\"price\":0}]",
                "desc", "[{\"text\":\"保暖\"}]");
        return id;
    }

    private String firstGoodsId() {
        return String.valueOf(server.store.table("goods").get(0).get("id"));
    }

    /** The seller's shop earns 120 as the app lets it: a buyer's order, paid, shipped and received. */
    private void earn(String seller) throws Exception {
        String buyer = registered(USER);
        backend("address/add", "userId", buyer, "name", "李四", "phone", USER, "province", "北京市", "city", "北京市", "address", "二号");
        Map<String, Object> goods = server.store.table("goods").get(0);
        Object sizeId = ((Map<?, ?>) ((List<?>) goods.get("sizes")).get(0)).get("id");
        backend("order/saveCartOrder", "userId", buyer, "addressId", server.store.table("address").get(0).get("id"),
                "goods", "[{\"goodsId\":" + firstGoodsId() + ",\"sizeId\":" + sizeId + ",\"num\":1,\"expressId\":1}]");
        Map<String, Object> order = server.store.table("order").get(0);
        // The test's stand-in for the buyer paying in a payment app.
        PayArea.markPaid(server.store, (String) order.get("orderSn"), "支付宝");
        backend("order/confirmOrder", "userId", seller, "orderId", order.get("id"), "role", "2");
        backend("order/confirmOrder", "userId", buyer, "orderId", order.get("id"), "role", "1");
        assertEquals(120.0, Store.dbl(server.store.table("shop").get(0).get("shopMoney")), 0.001);
    }

    /** Posts a multipart form to the backend stand-in, as another client of it would (byte[] values go as files); it must succeed. */
    private void backend(String path, Object... fields) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            boolean file = fields[i + 1] instanceof byte[];
            body.write(("--b\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"" + (file ? "; filename=\"f.png\"" : "")
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(file ? (byte[]) fields[i + 1] : String.valueOf(fields[i + 1]).getBytes(StandardCharsets.UTF_8));
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write("--b--\r\n".getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/zaldelor/f/" + path).openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        c.getOutputStream().write(body.toByteArray());
        Map<?, ?> answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        assertEquals(path + ": " + answer.get("msg"), true, answer.get("success"));
    }

    /** Fills the publish form (cover, title, text, a tag, 3 days, the seller's goods) and confirms. */
    private PublishAdActivity publishAd(TalkMainActivity talk) throws Exception {
        talk.findViewById(R.id.title_right).performClick();
        PublishAdActivity publish = startedScreen(PublishAdActivity.class);
        publish.findViewById(R.id.iv_ad_cover).performClick();
        pickPicture();
        typeInto(publish, R.id.et_ad_title, "春装预售");
        typeInto(publish, R.id.et_ad_content, "新款风衣");
        assertTrue(tapText(publish.findViewById(R.id.publish_flowLayout), "服装鞋帽"));
        typeInto(publish, R.id.et_ad_dealLine, "3");
        publish.findViewById(R.id.ll_ad_selectGoods).performClick();
        SelectGoodsActivity select = startedScreen(SelectGoodsActivity.class);
        shows(select, "羊毛大衣");
        select.findViewById(R.id.ll_isSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.tvBtn_confirm).performClick();
        deliverResult(publish, select);
        assertEquals("1", ((TextView) publish.findViewById(R.id.tv_goodsNumber)).getText().toString());
        publish.findViewById(R.id.tvBtn_confirm).performClick();
        return publish;
    }

    /** Picks a picture from the album in the sheet the screen shows. */
    private static void pickPicture() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app from its launcher (through the guide on the first run) to the home screen. */
    private static MainActivity launchApp() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            guide.findViewById(R.id.guide_start).performClick();
            next = shadowOf(guide).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Home's talk entry. */
    private static TalkMainActivity openTalk(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_buy).performClick();
        await(() -> main.findViewById(R.id.ll_talk) != null && main.findViewById(R.id.ll_talk).isShown());
        main.findViewById(R.id.ll_talk).performClick();
        return startedScreen(TalkMainActivity.class);
    }

    /** Logs in from the mine tab's login prompt. */
    private void signInFromMine(MainActivity main, String phone) throws Exception {
        main.findViewById(R.id.rb_mine).performClick();
        shows(main, "登录/注册");
        main.findViewById(R.id.tv_login).performClick();
        popupShowing("抱歉，您当前尚未登录，请先登录！").findViewById(R.id.ppw_tvBtn_right).performClick();
        signIn(startedScreen(LoginActivity.class), phone);
    }

    private static void signIn(LoginActivity login, String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        typeInto(login, R.id.et_phone, phone);
        typeInto(login, R.id.et_password, "secret1");
        login.findViewById(R.id.tv_submit).performClick();
        login.onRequestPermissionsResult(2005, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(login::isFinishing);
    }

    /** Builds the screen of that class the app started last, as the app started it. */
    private static <T extends Activity> T startedScreen(Class<T> cls) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (cls.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The child screen has closed: its result goes to the screen (or the fragment in it) that started it. */
    private static void deliverResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text. */
    private static void shows(Activity a, String text) throws Exception {
        try {
            await(() -> screenText(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in: " + screenText(a));
        }
    }

    /** The popup on screen, which shows the message. */
    private static View popupShowing(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(message, ((TextView) content.findViewById(R.id.ppw_tv_message)).getText().toString());
        return content;
    }

    private static void typeInto(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the list row (in the container's list) that shows the text. */
    private static void tapRow(Activity a, int container, String text) {
        ListView list = findShown(a.findViewById(container), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    /** Clicks the view under root that shows exactly that text. */
    private static boolean tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V findShown(View v, Class<V> cls) {
        if (cls.isInstance(v) && v.isShown()) {
            return (V) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = findShown(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
