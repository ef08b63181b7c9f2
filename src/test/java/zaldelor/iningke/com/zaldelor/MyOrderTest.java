/*
 * Drives the buyer's order screens against orders created in the server store, checking both the
 * shown text and the order row's orderState. Each test builds an order, moves it along with
 * markPaid, ship or backend posts, then opens a list from the mine tab. tab selects a status tab
 * and returns its fragment's view, pullDown reloads it, and firstDetail combines the two to open
 * an order's detail. The popup helpers read the latest PopupWindow so confirmation and
 * refund-reason popups can be clicked. The last test changes states behind an already loaded list
 * to check that stale actions are refused.
 */
package zaldelor.iningke.com.zaldelor;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.PayArea;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.mygroupon.GroupOnOrderDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.mygroupon.GroupOnOrderListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myorder.MyOrderDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myorder.MyOrderListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myorder.UserCommentActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myrefund.MyRefundDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.myrefund.MyRefundListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's orders from the mine tab: the status tabs, details, cancel, pay, receipt, review and refunds. */
public class MyOrderTest extends OrderSteps {

    /** Selects the status tab at that index; returns its list's view. */
    private static View tab(MyOrderListActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Reads the view of the fragment the pager adapter returns for the index; getView is only
        // non-null if that fragment has already created its view.
        return ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter()).getItem(index).getView();
    }

    /** Pulls the list under root down, as the user does to reload it. */
    private static void pullDown(View root) {
        ((PullToRefreshBase<?>) root.findViewById(R.id.common_pullToListView)).setRefreshing();
    }

    /** Reloads the status tab at that index until it shows the goods, then opens its first order's detail. */
    private static MyOrderDetailActivity firstDetail(MyOrderListActivity list, int index, String goods) throws Exception {
        View tab = tab(list, index);
        // The tab is pulled down first because its list may have loaded before the order was
        // created or changed.
        pullDown(tab);
        awaitText(tab, goods);
        tapRow(tab, R.id.common_pullToListView, 0);
        return open(list, MyOrderDetailActivity.class);
    }

    /** The content of the popup shown last. */
    static View popup() {
        // Robolectric keeps the most recent PopupWindow on the application shadow, so this returns
        // whichever popup opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** In the refund reason popup, picks the reason at that index. */
    static void pickReason(int index) {
        ListView reasons = popup().findViewById(R.id.ppw_listView);
        // Builds the row from the adapter with no recycled view and clicks its container, so the
        // reason is picked without the ListView having laid the row out.
        reasons.getAdapter().getView(index, null, reasons).findViewById(R.id.ll_item_container).performClick();
    }

    @Test
    public void statusTabsListTheirOrdersAndRowOpensDetail() throws Exception {
        sellerAndBuyer();
        order(goods("纯棉T恤", 1));
        Map<String, Object> paid = order(goods("牛仔裤", 1));
        PayArea.markPaid(server.store, (String) paid.get("orderSn"), "微信支付");
        MyOrderListActivity list = fromMine(R.id.ll_waitSend, MyOrderListActivity.class);
        // Index 2 is the wait-to-ship tab, 1 wait-to-pay and 0 all; later tests use 3 for awaiting
        // receipt and 4 for awaiting review.
        View waitSend = tab(list, 2);
        awaitText(waitSend, "牛仔裤");
        assertShows(waitSend, "待发货", "申请退款", "共计1件商品", "￥58");
        assertFalse(screenText(waitSend).contains("纯棉T恤"));
        View waitPay = tab(list, 1);
        awaitText(waitPay, "纯棉T恤");
        assertShows(waitPay, "待付款", "取消订单", "立即支付");
        assertFalse(screenText(waitPay).contains("牛仔裤"));
        View all = tab(list, 0);
        awaitText(all, "纯棉T恤");
        assertShows(all, "牛仔裤");

        tapRow(waitSend, R.id.common_pullToListView, 0);
        MyOrderDetailActivity detail = open(list, MyOrderDetailActivity.class);
        // The ￥58 total is goods ￥50 plus express ￥8, all three shown on the detail.
        assertShows(root(detail), "待发货", paid.get("orderSn").toString(), "李雷", "北京市北京市东城区", "长安街1号", "请尽快发货", "微信支付",
                "￥50", "￥8", "￥58", "申请退款");
    }

    @Test
    public void cancelUnpaidOrderThenDeleteIt() throws Exception {
        sellerAndBuyer();
        Map<String, Object> goods = goods("纯棉T恤", 1);
        Map<String, Object> o = order(goods);
        MyOrderListActivity list = fromMine(R.id.ll_waitPay, MyOrderListActivity.class);
        View waitPay = tab(list, 1);
        awaitText(waitPay, "取消订单");
        // Cancelling an unpaid order is expected to set orderState 8 and leave the size's stock at
        // 10.
        clickText(waitPay, "取消订单");
        await(() -> !screenText(waitPay).contains("纯棉T恤"));
        assertEquals(8, o.get("orderState"));
        assertEquals(10, ((List<Map<String, Object>>) goods.get("sizes")).get(0).get("stock"));

        View all = tab(list, 0);
        pullDown(all);
        awaitText(all, "已取消");
        // After a reload the all tab shows the cancelled order with a delete button. Deleting
        // keeps the order row and only sets deleted1 to true.
        clickText(all, "删除订单");
        await(() -> !screenText(all).contains("纯棉T恤"));
        assertEquals(true, o.get("deleted1"));

        Map<String, Object> jeans = order(goods("牛仔裤", 1));
        MyOrderDetailActivity detail = firstDetail(list, 1, "牛仔裤");
        clickText(root(detail), "取消订单");
        // In this cancel popup the right button confirms; in the group-buy refund popup below, the
        // right button backs out.
        popup().findViewById(R.id.ppw_tvBtn_right).performClick();
        awaitText(root(detail), "已取消");
        assertFalse(screenText(detail).contains("立即支付"));
        String cancelled = ((TextView) detail.findViewById(R.id.tv_cancelDate)).getText().toString();
        // The cancel date is checked only by its yyyy-MM-dd day prefix against today.
        assertTrue(cancelled, cancelled.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
        assertEquals(8, jeans.get("orderState"));
    }

    @Test
    public void payPendingOrderFromListForItsTotal() throws Exception {
        sellerAndBuyer();
        Map<String, Object> o = order(goods("纯棉T恤", 1));
        MyOrderListActivity list = fromMine(R.id.ll_waitPay, MyOrderListActivity.class);
        View waitPay = tab(list, 1);
        awaitText(waitPay, "立即支付");
        clickText(waitPay, "立即支付");
        PayActivity pay = open(list, PayActivity.class);
        assertShows(root(pay), "58.00");
        clickText(root(pay), "微信支付");
        // Confirming payment creates a prepay row for the 58.0 total while the order stays at
        // state 0. Only markPaid moves it on, after which wait-to-pay drops it and wait-to-ship
        // lists it.
        clickText(root(pay), "确认支付");
        await(() -> !server.store.table("prepay").isEmpty());
        assertEquals(58.0, server.store.table("prepay").get(0).get("amount"));
        assertEquals(0, o.get("orderState"));

        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        pullDown(waitPay);
        await(() -> !screenText(waitPay).contains("纯棉T恤"));
        View waitSend = tab(list, 2);
        pullDown(waitSend);
        awaitText(waitSend, "纯棉T恤");
    }

    @Test
    public void confirmReceiptOfShippedOrder() throws Exception {
        sellerAndBuyer();
        Map<String, Object> o = order(goods("纯棉T恤", 1));
        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        ship(o);
        MyOrderListActivity list = fromMine(R.id.ll_waitReceive, MyOrderListActivity.class);
        View waitReceive = tab(list, 3);
        awaitText(waitReceive, "确认收货");
        clickText(waitReceive, "确认收货");
        await(() -> !screenText(waitReceive).contains("纯棉T恤"));
        // Confirming receipt is expected to set state 3 and credit the shop with the 58.0 total.
        assertEquals(3, o.get("orderState"));
        assertEquals(58.0, server.store.table("shop").get(0).get("shopMoney"));
        View waitComment = tab(list, 4);
        pullDown(waitComment);
        awaitText(waitComment, "去评价");

        Map<String, Object> jeans = order(goods("牛仔裤", 1));
        PayArea.markPaid(server.store, (String) jeans.get("orderSn"), "微信支付");
        ship(jeans);
        // The second order repeats the receipt from its detail instead of the list row; the detail
        // then offers the review button.
        MyOrderDetailActivity detail = firstDetail(list, 3, "牛仔裤");
        clickText(root(detail), "确认收货");
        awaitText(root(detail), "去评价");
        assertShows(root(detail), "待评价");
        assertEquals(3, jeans.get("orderState"));
    }

    @Test
    public void reviewReceivedGoodsWithStarsTextAndPhoto() throws Exception {
        sellerAndBuyer();
        Map<String, Object> o = order(goods("纯棉T恤", 1));
        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        ship(o);
        post("order/confirmOrder", "userId", buyerId, "orderId", o.get("id"), "role", 1);
        MyOrderListActivity list = fromMine(R.id.ll_waitComment, MyOrderListActivity.class);
        View waitComment = tab(list, 4);
        awaitText(waitComment, "去评价");
        clickText(waitComment, "去评价");
        UserCommentActivity comment = open(list, UserCommentActivity.class);
        assertShows(root(comment), "纯棉T恤", "XL");

        // A first submit with no stars or text is expected to leave the screen open. Idling the
        // main looper lets any posted work run before that check.
        comment.findViewById(R.id.title_right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(comment.isFinishing());

        ((RatingBar) comment.findViewById(R.id.ratingBar)).setProgress(5);
        type(comment, R.id.et_commentContent, "面料舒服，尺码合适");
        GridView photos = comment.findViewById(R.id.gridView);
        // Item 0 of the grid opens the picture sheet. After one photo is picked the adapter holds
        // 2 entries, one more than the single image stored.
        photos.performItemClick(null, 0, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), comment.getString(R.string.fromalbum));
        await(() -> photos.getAdapter().getCount() == 2);
        comment.findViewById(R.id.title_right_tv).performClick();
        await(comment::isFinishing);
        Map<String, Object> saved = server.store.table("goodsComment").get(0);
        assertEquals("面料舒服，尺码合适", saved.get("content"));
        assertEquals(5, saved.get("starLeval"));
        assertEquals(1, ((List<?>) saved.get("imgArr")).size());
        // The saved review moves the order to state 4, and once the result is back the
        // wait-to-review tab no longer lists it.
        assertEquals(4, o.get("orderState"));
        returnTo(list, comment);
        await(() -> !screenText(waitComment).contains("纯棉T恤"));
    }

    @Test
    public void applyForRefundWithReasonFromListRow() throws Exception {
        sellerAndBuyer();
        Map<String, Object> o = order(goods("纯棉T恤", 1));
        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        MyOrderListActivity list = fromMine(R.id.ll_waitSend, MyOrderListActivity.class);
        View waitSend = tab(list, 2);
        awaitText(waitSend, "申请退款");
        clickText(waitSend, "申请退款");
        MyOrderDetailActivity detail = open(list, MyOrderDetailActivity.class);
        clickText(root(detail), "申请退款");
        assertShows(popup(), "请选择退款理由", "不想要了", "卖家发货太慢");
        // Index 2 is 卖家发货太慢. The left button submits, which sets state 11 with that reason and
        // finishes the detail with a "refresh" result.
        pickReason(2);
        popup().findViewById(R.id.ppw_tvBtn_left).performClick();
        await(detail::isFinishing);
        assertEquals(11, o.get("orderState"));
        assertEquals("卖家发货太慢", o.get("reason"));
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals("refresh", result.getStringExtra("result"));
    }

    @Test
    public void myRefundsShowRefundAndItsProgress() throws Exception {
        sellerAndBuyer();
        Map<String, Object> o = order(goods("纯棉T恤", 1));
        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        post("order/applyForRefund", "userId", buyerId, "orderId", o.get("id"), "reason", "不想要了");
        // The refund is applied for and agreed through backend posts, so the list shows it as
        // refunded at ￥58.
        post("refund/agreeRefund", "userId", sellerId, "orderItemId", o.get("id"));
        MyRefundListActivity refunds = fromMine(R.id.ll_refund, MyRefundListActivity.class);
        awaitText(root(refunds), "纯棉T恤");
        assertShows(root(refunds), o.get("orderSn").toString(), "已退款", "￥58");
        tapRow(root(refunds), R.id.common_pullToListView, 0);
        MyRefundDetailActivity detail = open(refunds, MyRefundDetailActivity.class);
        awaitText(root(detail), "提交退款申请");
        assertShows(root(detail), "已退款", "原因：不想要了", "商家同意退款");
        ((RecyclerView) detail.findViewById(R.id.recycleView)).scrollToPosition(3);
        awaitText(root(detail), "退款成功");
    }

    @Test
    public void groupBuyOrderDetailAndRefundOnlyOnConfirm() throws Exception {
        sellerAndBuyer();
        order(goods("纯棉T恤", 1));
        // The plain order made first must not appear in the group-buy list, which shows the group
        // order as a 3-person group still waiting.
        Map<String, Object> o = order(goods("拼团卫衣", 2));
        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        GroupOnOrderListActivity list = fromMine(R.id.linear_tuangou, GroupOnOrderListActivity.class);
        awaitText(root(list), "拼团卫衣");
        assertShows(root(list), "3人团", "待成团", "￥58");
        assertFalse(screenText(list).contains("纯棉T恤"));
        tapRow(root(list), R.id.common_listview, 0);
        GroupOnOrderDetailActivity detail = open(list, GroupOnOrderDetailActivity.class);
        assertShows(root(detail), "待成团", o.get("orderSn").toString(), "李雷", "￥58");
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_groupOn_que)).getText().toString());

        clickText(root(detail), "申请退款");
        assertShows(popup(), "确定", "我再想想");
        // Backing out with the right button leaves the paid order at state 1. Asking again,
        // picking reason index 3 (商品与描述不符) and pressing the left button moves it to 11.
        popup().findViewById(R.id.ppw_tvBtn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, o.get("orderState"));
        clickText(root(detail), "申请退款");
        pickReason(3);
        popup().findViewById(R.id.ppw_tvBtn_left).performClick();
        await(detail::isFinishing);
        assertEquals(11, o.get("orderState"));
        assertEquals("商品与描述不符", o.get("reason"));
    }

    @Test
    public void actionsOnRowsGoneStaleAreRefusedByTheOrderState() throws Exception {
        sellerAndBuyer();
        Map<String, Object> unpaid = order(goods("纯棉T恤", 1));
        Map<String, Object> paid = order(goods("牛仔裤", 1));
        PayArea.markPaid(server.store, (String) paid.get("orderSn"), "微信支付");
        MyOrderListActivity list = fromMine(R.id.ll_allOrder, MyOrderListActivity.class);
        View all = tab(list, 0);
        awaitText(all, "纯棉T恤");
        // The list loads with the orders at states 0 and 1, then the store moves them to 1 and 2
        // without a reload, so the rows still offer cancel and refund.
        PayArea.markPaid(server.store, (String) unpaid.get("orderSn"), "微信支付");
        ship(paid);

        clickText(all, "取消订单");
        // Each stale action is refused with a toast and leaves the order's state unchanged; the
        // refund detail stays open.
        await(() -> "只有待付款的订单可以取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, unpaid.get("orderState"));
        clickText(all, "申请退款");
        MyOrderDetailActivity detail = open(list, MyOrderDetailActivity.class);
        clickText(root(detail), "申请退款");
        popup().findViewById(R.id.ppw_tvBtn_left).performClick();
        await(() -> "只有待发货的订单可以申请退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals(2, paid.get("orderState"));
    }
}
