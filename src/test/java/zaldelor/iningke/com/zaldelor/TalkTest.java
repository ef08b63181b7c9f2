/*
 * Drives the talk screens through Robolectric and checks both what they show and what the backend
 * store holds afterwards. Each test first builds backend state with post calls and the helpers
 * below, then starts the app and taps through the activities. The state helpers must run in order:
 * registered comes before sellerWithGoods, and sellerWithGoods before earn, because each reads
 * rows the one before it wrote. The UI helpers openTalk, publishAd, pickPicture, popupShowing and
 * tapRow wrap repeated steps. All tests share the two phone numbers and the inherited server
 * field.
 */
package zaldelor.iningke.com.zaldelor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.backend.PayArea;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** The talk board (home's talk entry): business ads, publishing and paying an ad, the needs board, my needs. */
public class TalkTest extends AppTest {
    /**
     * Phone numbers used both to register and to log in; SELLER is also the number the ad screen
     * dials and the needs screen shows.
     */
    private static final String SELLER = "13900000001";
    private static final String USER = "13900000002";

    @Test
    public void adsAreListedAndOneShowsItsGoodsAndCallsTheAdvertiser() throws Exception {
        String seller = sellerWithGoods();
        // The ad is tied to the first goods item through aboutGoods, so its detail screen lists
        // that coat at 120.00.
        post("ad/save", "userId", seller, "img", Store.png("ad"), "title", "冬装上新", "content", "羊毛大衣八折", "shopType", "服装鞋帽",
                "showTime", "3", "aboutGoods", firstGoodsId());
        // The test's stand-in for a payment made in a payment app.
        PayArea.markPaid(server.store, (String) server.store.table("ad").get(0).get("adSn"), "支付宝");

        TalkMainActivity talk = openTalk(startApp().get());
        awaitText(root(talk), "冬装上新 | 服装鞋帽");
        tapRow(talk, R.id.ll_container, "冬装上新");
        AdManageDetailsActivity ad = next(AdManageDetailsActivity.class).get();
        awaitText(root(ad), "羊毛大衣 | ￥ | 120.00");
        awaitText(root(ad), "羊毛大衣八折");

        // CALL_PHONE is granted on the application shadow before the tap, so the app's permission
        // check passes and the call popup can appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ad.findViewById(R.id.item_tv_call).performClick();
        View ppw = popupShowing(SELLER);
        // The popup's right button confirms; here that starts the call whose intent is read next.
        ppw.findViewById(R.id.ppw_tvBtn_right).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + SELLER, call.getDataString());
    }

    @Test
    public void adWithSelectedGoodsIsPublishedPaidByBalanceAndListed() throws Exception {
        String seller = sellerWithGoods();
        // Gives the shop 120 to pay from; without it the balance would be 0, as in the next test.
        earn(seller);
        MainActivity main = startApp().get();
        logIn(loginScreen(main), SELLER);
        TalkMainActivity talk = openTalk(main);
        PublishAdActivity publish = publishAd(talk);
        PayActivity pay = next(PayActivity.class).get();
        // The three-day ad costs 30.00 and the balance from earn is 120.00.
        awaitText(root(pay), "支付金额：￥ | 30.00");
        awaitText(root(pay), "可用余额： | 120.00");
        pay.findViewById(R.id.ll_pay_yuE).performClick();
        // The main looper is idled so the balance choice takes effect before pay is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tvBtn_pay).performClick();
        await(pay::isFinishing);
        // returnTo brings the publish screen back; it must already be closing, since payment ends
        // the whole publish flow.
        returnTo(publish, pay);
        assertTrue(publish.isFinishing());
        returnTo(talk, publish);
        awaitText(root(talk), "春装预售");

        Map<String, Object> ad = server.store.table("ad").get(0);
        assertEquals(1, Store.num(ad.get("payState")));
        assertEquals("服装鞋帽", ad.get("shopType"));
        // goodsIds holds the id as an Integer, so the string from firstGoodsId is converted before
        // comparing.
        assertEquals(Arrays.asList(Integer.valueOf(firstGoodsId())), ad.get("goodsIds"));
        // 120 earned minus the 30 ad fee leaves 90.
        assertEquals(90.0, Store.dbl(server.store.table("shop").get(0).get("shopMoney")), 0.001);
    }

    @Test
    public void balancePaymentIsRefusedWhenTheBalanceIsShort() throws Exception {
        // No earn here, so shopMoney is still 0 when the 30 fee is asked for.
        sellerWithGoods();
        MainActivity main = startApp().get();
        logIn(loginScreen(main), SELLER);
        TalkMainActivity talk = openTalk(main);
        publishAd(talk);
        PayActivity pay = next(PayActivity.class).get();
        pay.findViewById(R.id.ll_pay_yuE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tvBtn_pay).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // A refused payment leaves the ad unpaid (payState 0), the balance untouched and no money
        // flow row.
        assertEquals(0, Store.num(server.store.table("ad").get(0).get("payState")));
        assertEquals(0.0, Store.dbl(server.store.table("shop").get(0).get("shopMoney")), 0.001);
        assertTrue(server.store.table("moneyFlow").isEmpty());
    }

    @Test
    public void needIsListedOpenedAndCommentedAfterLogin() throws Exception {
        String poster = registered(SELLER);
        post("need/save", "userId", poster, "content", "求购棉布五百米", "type", "服装鞋帽", "name", "王五", "phone", SELLER, "img", Store.png("n"));
        registered(USER);
        TalkMainActivity talk = openTalk(startApp().get());
        // The right radio button switches the board from ads to needs.
        talk.findViewById(R.id.talk_radioBtn_right).performClick();
        awaitText(root(talk), "求购棉布五百米");
        tapRow(talk, R.id.ll_container, "求购棉布五百米");
        NeedsCenterDetailActivity detail = next(NeedsCenterDetailActivity.class).get();
        awaitText(root(detail), "服装鞋帽");
        awaitText(root(detail), "王五 | 电话： | " + SELLER);

        type(detail, R.id.et_comment_content, "我有货");
        detail.findViewById(R.id.tvBtn_comment).performClick();
        // Commenting while logged out opens the login prompt; confirming it leads to
        // LoginActivity, and nothing is stored yet.
        popupShowing("抱歉，您当前尚未登录，请先登录！").findViewById(R.id.ppw_tvBtn_right).performClick();
        assertTrue(server.store.table("needComment").isEmpty());
        logIn(next(LoginActivity.class).get(), USER);
        shadowOf(Looper.getMainLooper()).idle();
        // The typed text is still in the field after login, so tapping again posts it without
        // retyping.
        detail.findViewById(R.id.tvBtn_comment).performClick();
        awaitText(root(detail), USER + " | ");
        awaitText(root(detail), "我有货");
        Map<String, Object> comment = server.store.table("needComment").get(0);
        assertEquals("我有货", comment.get("content"));
        // registered finds the existing user and returns its id without registering again.
        assertEquals(registered(USER), String.valueOf(comment.get("userId")));
    }

    @Test
    public void needWithTagAndImageIsPublishedAndListed() throws Exception {
        String me = registered(USER);
        MainActivity main = startApp().get();
        logIn(loginScreen(main), USER);
        TalkMainActivity talk = openTalk(main);
        talk.findViewById(R.id.talk_radioBtn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        talk.findViewById(R.id.title_right).performClick();
        PublishNeedsActivity publish = next(PublishNeedsActivity.class).get();
        GridView grid = publish.findViewById(R.id.gridView);
        // Cell 0 is tapped to add a picture; after one pick the grid has 2 cells while imgArr
        // later holds one image, so one cell is not a picture.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture();
        await(() -> grid.getAdapter().getCount() == 2);
        type(publish, R.id.et_needs_content, "求购羊毛大衣");
        // The tag is chosen by its text in the flow layout and stored as needType.
        clickText(publish.findViewById(R.id.flowLayout), "食品饮料");
        type(publish, R.id.et_userName, "李四");
        type(publish, R.id.et_needs_phoneNumber, USER);
        publish.findViewById(R.id.tvBtn_confirm).performClick();
        await(publish::isFinishing);
        returnTo(talk, publish);
        awaitText(root(talk), "求购羊毛大衣");

        Map<String, Object> need = server.store.table("need").get(0);
        assertEquals(me, String.valueOf(need.get("userId")));
        assertEquals("食品饮料", need.get("needType"));
        assertEquals(1, ((List<?>) need.get("imgArr")).size());
    }

    @Test
    public void myNeedsListShowsMineAndIDeleteIt() throws Exception {
        String me = registered(USER);
        String other = registered(SELLER);
        // Two needs from different users; the list must show only the logged-in user's one.
        post("need/save", "userId", me, "content", "求购纽扣", "name", "李四", "phone", USER);
        post("need/save", "userId", other, "content", "求购拉链", "name", "王五", "phone", SELLER);
        MainActivity main = startApp().get();
        logIn(loginScreen(main), USER);
        // linear_buy on the main screen opens my needs list.
        main.findViewById(R.id.linear_buy).performClick();
        MyNeedsListActivity mine = next(MyNeedsListActivity.class).get();
        awaitText(root(mine), "求购纽扣");
        assertFalse(screenText(mine).contains("求购拉链"));

        tapRow(mine, R.id.ll_container, "求购纽扣");
        NeedsCenterDetailActivity detail = next(NeedsCenterDetailActivity.class).get();
        detail.findViewById(R.id.title_right).performClick();
        popupShowing("您确定删除吗").findViewById(R.id.ppw_tvBtn_right).performClick();
        await(detail::isFinishing);
        returnTo(mine, detail);
        await(() -> !screenText(mine).contains("求购纽扣"));
        // Only the other user's need survives the delete.
        assertEquals(1, server.store.table("need").size());
        assertEquals("求购拉链", server.store.table("need").get(0).get("content"));
    }

    /** A user registered at the backend (password "secret1"); returns its id. */
    private String registered(String phone) throws Exception {
        // Registers only when no user has this phone, so calling it again for the same phone just
        // returns the existing id.
        if (server.store.first("user", u -> phone.equals(u.get("phone"))) == null) {
            post("user/getIdentifyingCode", "phone", phone, "type", "register");
            // register needs the code the backend put in store.outbox for this phone, so
            // getIdentifyingCode must be posted first.
            post("user/register", "phone", phone, "code", server.store.outbox.get(phone), "password", "secret1");
        }
        // The user is looked up again so the id is returned whether or not it was just created.
        return String.valueOf(server.store.first("user", u -> phone.equals(u.get("phone"))).get("id"));
    }

    /** A seller with a shop and one goods item on sale (羊毛大衣, size L at 120, free express); returns the seller's id. */
    private String sellerWithGoods() throws Exception {
        String id = registered(SELLER);
        post("shop/register", "userId", id, "shopName", "王五服饰", "userName", "王五", "userPhone", SELLER, "province", "北京市",
                "city", "北京市", "address", "一号", "serviceTimeStart", "09:00", "serviceTimeEnd", "18:00", "shopDesc", "服装",
                "licenseImg", Store.png("license"));
        // One size L at 120 with stock 5 and express id 1 at price 0, so an order of one costs
        // exactly 120.
        post("goods/save", "userId", id, "type", "1", "title", "羊毛大衣", "categoryId", "101", "status", "1", "img", Store.png("coat"),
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
        post("address/add", "userId", buyer, "name", "李四", "phone", USER, "province", "北京市", "city", "北京市", "address", "二号");
        Map<String, Object> goods = server.store.table("goods").get(0);
        // The id of the first size (L) of the goods, needed to build the cart order.
        Object sizeId = ((Map<?, ?>) ((List<?>) goods.get("sizes")).get(0)).get("id");
        // The cart line names goods, size, quantity 1 and express 1, giving an order of 120.
        post("order/saveCartOrder", "userId", buyer, "addressId", server.store.table("address").get(0).get("id"),
                "goods", "[{\"goodsId\":" + firstGoodsId() + ",\"sizeId\":" + sizeId + ",\"num\":1,\"expressId\":1}]");
        Map<String, Object> order = server.store.table("order").get(0);
        // The test's stand-in for the buyer paying in a payment app.
        PayArea.markPaid(server.store, (String) order.get("orderSn"), "支付宝");
        // The seller confirms with role 2, then the buyer with role 1; the assertion below expects
        // the 120 in the shop after both.
        post("order/confirmOrder", "userId", seller, "orderId", order.get("id"), "role", "2");
        post("order/confirmOrder", "userId", buyer, "orderId", order.get("id"), "role", "1");
        assertEquals(120.0, Store.dbl(server.store.table("shop").get(0).get("shopMoney")), 0.001);
    }

    /** Fills the publish form (cover, title, text, a tag, 3 days, the seller's goods) and confirms. */
    private PublishAdActivity publishAd(TalkMainActivity talk) throws Exception {
        talk.findViewById(R.id.title_right).performClick();
        PublishAdActivity publish = next(PublishAdActivity.class).get();
        publish.findViewById(R.id.iv_ad_cover).performClick();
        pickPicture();
        type(publish, R.id.et_ad_title, "春装预售");
        type(publish, R.id.et_ad_content, "新款风衣");
        // The ad tag is picked by its text; the store check later expects it in shopType.
        clickText(publish.findViewById(R.id.publish_flowLayout), "服装鞋帽");
        type(publish, R.id.et_ad_dealLine, "3");
        publish.findViewById(R.id.ll_ad_selectGoods).performClick();
        SelectGoodsActivity select = next(SelectGoodsActivity.class).get();
        awaitText(root(select), "羊毛大衣");
        // Marks the one goods item shown; the idle lets the selection apply before confirm.
        select.findViewById(R.id.ll_isSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.tvBtn_confirm).performClick();
        returnTo(publish, select);
        // The publish screen counts the goods chosen; one item was marked, so it shows 1.
        assertEquals("1", ((TextView) publish.findViewById(R.id.tv_goodsNumber)).getText().toString());
        publish.findViewById(R.id.tvBtn_confirm).performClick();
        return publish;
    }

    /** Picks a picture from the album in the sheet the screen shows. */
    private static void pickPicture() {
        // The main looper is idled so the picture sheet is showing before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
    }

    /** Home's talk entry. */
    private static TalkMainActivity openTalk(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_buy).performClick();
        // ll_talk can be null or hidden right after the tab tap, so this waits until it exists and
        // is shown.
        await(() -> main.findViewById(R.id.ll_talk) != null && main.findViewById(R.id.ll_talk).isShown());
        main.findViewById(R.id.ll_talk).performClick();
        return next(TalkMainActivity.class).get();
    }

    /** The popup on screen, which shows the message. */
    private static View popupShowing(String message) {
        // The main looper is idled so a popup posted by the last click is on screen before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Fails the test unless the popup's message matches exactly.
        assertEquals(message, ((TextView) content.findViewById(R.id.ppw_tv_message)).getText().toString());
        return content;
    }

    /** Clicks the list row (in the container's list) that shows the text. */
    private static void tapRow(Activity a, int container, String text) {
        // Takes the first shown ListView inside the container and hands it to item with the row
        // text.
        item(findShown(a.findViewById(container), ListView.class), text);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V findShown(View v, Class<V> cls) {
        // isShown is true only when the view and all its ancestors are visible, so lists inside
        // hidden views are skipped.
        if (cls.isInstance(v) && v.isShown()) {
            return (V) v;
        }
        // Depth-first: a view that is not a ViewGroup ends the loop at once; the first shown match
        // in child order wins, and null means none was found.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = findShown(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
