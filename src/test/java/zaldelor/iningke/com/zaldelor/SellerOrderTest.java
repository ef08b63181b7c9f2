/*
 * Sets up a seller, a buyer and orders through server endpoints, then logs in as the seller and
 * works the order and refund management screens. It checks both the screen text and the order rows
 * in the store. Each management screen holds tabbed fragments: page finds a fragment's view by its
 * status argument, list takes its inner list, and tab selects a tab so its page gets built. Lists
 * load asynchronously, so steps wait with await, and child screens hand their results back with
 * resultTo so the lists refresh.
 */
package zaldelor.iningke.com.zaldelor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.mine.ordermanage.OrderManageListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.ordermanage.SellerOrderDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.ordermanage.SellerReplyActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.refundmanage.RefundManageDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.refundmanage.RefundManageListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's orders (OrderManageListActivity by state, SellerOrderDetailActivity, replies) and refunds. */
public class SellerOrderTest extends SellerSteps {

    /** The list page of the tab whose fragment has that status. */
    private static View page(FragmentActivity activity, int status) {
        // A fragment without arguments is skipped, one without a "status" key reads 0 by Bundle's
        // default, and one whose view does not exist yet is passed over, so a page is found only
        // once it has been built.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("status") == status && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + status);
    }

    private static AdapterView<?> list(View page) {
        return ((PullToRefreshListView) page.findViewById(R.id.common_pullToListView)).getRefreshableView();
    }

    private static void tab(FragmentActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
    }

    private int state(Map<String, Object> order) {
        // Looks the row up again by id rather than reading the given map, so calls made after the
        // order was created show in the result.
        return Store.num(server.store.find("order", Store.num(order.get("id"))).get("orderState"));
    }

    @Test
    public void paidOrderShowsUnderWaitSendAndShipsFromList() throws Exception {
        sellerAndBuyer();
        Map<String, Object> order = paidOrder(goods("帆布鞋", 1));
        String sn = (String) order.get("orderSn");
        sellerLogsIn();
        OrderManageListActivity orders = grid("订单管理", OrderManageListActivity.class);
        // Tab positions and status values are different numbers: selecting tab 2 brings up the
        // page whose status is 1.
        tab(orders, 2);
        await(() -> screenText(page(orders, 1)).contains(sn));
        assertTrue(screenText(page(orders, 1)).contains("待发货"));
        // Shipping from the list takes the order off that page and sets the stored orderState to
        // 2.
        clickText(page(orders, 1), "确认发货");
        await(() -> !screenText(page(orders, 1)).contains(sn));
        assertEquals(2, state(order));
    }

    @Test
    public void orderDetailShowsTheOrderAndShipsIt() throws Exception {
        sellerAndBuyer();
        Map<String, Object> order = paidOrder(goods("帆布鞋", 1));
        String sn = (String) order.get("orderSn");
        sellerLogsIn();
        OrderManageListActivity orders = grid("订单管理", OrderManageListActivity.class);
        // The status -1 page lists the order without any tab being selected first.
        await(() -> screenText(page(orders, -1)).contains(sn));
        item(list(page(orders, -1)), sn);
        SellerOrderDetailActivity detail = screen(orders, SellerOrderDetailActivity.class);
        String shown = screenText(detail);
        // ￥58.00 is the goods' price of 50 plus express 8 for one piece, as goods and the order
        // setup define them.
        assertTrue(shown, shown.contains("待发货") && shown.contains("李雷") && shown.contains("北京市北京市东城区") && shown.contains("￥58.00"));
        // The detail's left button ships; the shown state changes in place and the stored
        // orderState becomes 2.
        click(detail.findViewById(R.id.tvBtn_left));
        await(() -> screenText(detail).contains("待收货"));
        assertEquals(2, state(order));
        click(detail.findViewById(R.id.title_back));
        // Going back hands the detail's result to the list, which reloads and shows the new state.
        resultTo(orders, detail);
        await(() -> screenText(page(orders, -1)).contains("待收货"));
    }

    /** A paid order of one new goods of that name, shipped, received and reviewed by the buyer. */
    private Map<String, Object> reviewed(String goodsName, String content, int star) throws Exception {
        Map<String, Object> order = paidOrder(goods(goodsName, 1));
        ship(order);
        // The buyer confirms on the same endpoint that ship uses, then reviews the order's first
        // item with the given star count.
        post("order/confirmOrder", "userId", buyerId, "orderId", order.get("id"), "role", 1);
        Object itemId = ((Map<?, ?>) ((List<?>) order.get("items")).get(0)).get("id");
        post("order/saveGoodsComment", "userId", buyerId, "orderItemId", itemId, "content", content, "starLeval", star);
        return order;
    }

    @Test
    public void replyToBuyersReviewThenDeleteTheDoneOrder() throws Exception {
        sellerAndBuyer();
        Map<String, Object> gone = reviewed("帆布帽", "帽子一般", 3);
        String goneSn = (String) gone.get("orderSn");
        // The buyer deletes the first order's review, so that order stays listed with no review to
        // reply to.
        post("goods/delMycomment", "userId", buyerId, "id", server.store.first("goodsComment", c -> "帽子一般".equals(c.get("content"))).get("id"));
        Map<String, Object> order = reviewed("帆布鞋", "鞋子很舒服", 5);
        String sn = (String) order.get("orderSn");
        Map<String, Object> other = reviewed("帆布包", "包很结实", 4);
        sellerLogsIn();
        OrderManageListActivity orders = grid("订单管理", OrderManageListActivity.class);
        tab(orders, 4);
        await(() -> screenText(page(orders, 4)).contains(sn) && screenText(page(orders, 4)).contains((String) other.get("orderSn")));
        // A reply sent from the list row takes that order off page 4 once its result comes back.
        clickText(row(list(page(orders, 4)), (String) other.get("orderSn")), "去回复");
        SellerReplyActivity fromList = screen(orders, SellerReplyActivity.class);
        type(fromList, R.id.et_replyContent, "欢迎再来");
        click(fromList.findViewById(R.id.title_right_tv));
        await(fromList::isFinishing);
        resultTo(orders, fromList);
        await(() -> !screenText(page(orders, 4)).contains((String) other.get("orderSn")));
        assertTrue(screenText(page(orders, 4)).contains(sn));
        item(list(page(orders, 4)), sn);
        SellerOrderDetailActivity detail = screen(orders, SellerOrderDetailActivity.class);
        assertTrue(screenText(detail).contains("鞋子很舒服"));
        click(detail.findViewById(R.id.tvBtn_left));
        SellerReplyActivity reply = screen(detail, SellerReplyActivity.class);
        type(reply, R.id.et_replyContent, "谢谢惠顾");
        click(reply.findViewById(R.id.title_right_tv));
        await(reply::isFinishing);
        resultTo(detail, reply);
        assertEquals("refresh", shadowOf(detail).getResultIntent().getStringExtra("result"));
        // With the 帆布帽 review deleted, the first comment row left is the 帆布鞋 order's, which was
        // added before the 帆布包 one.
        Map<String, Object> comment = server.store.first("goodsComment", c -> true);
        assertEquals("谢谢惠顾", comment.get("reply"));
        assertEquals(5, state(order));

        click(detail.findViewById(R.id.title_back));
        resultTo(orders, detail);
        await(() -> !screenText(page(orders, 4)).contains(sn));
        // The buyer deleted the review of the 帆布帽 order: its 去回复 opens nothing, in the list or the detail.
        shadowOf(orders).clearNextStartedActivities();
        clickText(row(list(page(orders, 4)), goneSn), "去回复");
        assertNull(shadowOf(orders).getNextStartedActivity());
        item(list(page(orders, 4)), goneSn);
        SellerOrderDetailActivity goneDetail = screen(orders, SellerOrderDetailActivity.class);
        // Starts are cleared again so the null check below sees only what this tap opened.
        shadowOf(goneDetail).clearNextStartedActivities();
        click(goneDetail.findViewById(R.id.tvBtn_left));
        assertNull(shadowOf(goneDetail).getNextStartedActivity());
        tab(orders, 5);
        ((PullToRefreshListView) page(orders, 5).findViewById(R.id.common_pullToListView)).setRefreshing();
        // The refresh started just above reloads the status 5 page so the order is listed there.
        await(() -> screenText(page(orders, 5)).contains(sn));
        clickText(row(list(page(orders, 5)), sn), "删除订单");
        await(() -> !screenText(page(orders, 5)).contains(sn));
        // Deleting sets a deleted2 flag; the row is still found by id.
        assertEquals(true, server.store.find("order", Store.num(order.get("id"))).get("deleted2"));
    }

    @Test
    public void agreeToOneRefundAndRefuseAnother() throws Exception {
        sellerAndBuyer();
        Map<String, Object> goods = goods("帆布鞋", 1);
        Map<String, Object> a = paidOrder(goods);
        Map<String, Object> b = paidOrder(goods);
        post("order/applyForRefund", "userId", buyerId, "orderId", a.get("id"), "reason", "不想要了");
        post("order/applyForRefund", "userId", buyerId, "orderId", b.get("id"), "reason", "拍错了");
        sellerLogsIn();
        RefundManageListActivity refunds = grid("退款管理", RefundManageListActivity.class);
        await(() -> screenText(page(refunds, 20)).contains((String) a.get("orderSn")) && screenText(page(refunds, 20)).contains((String) b.get("orderSn")));
        // Which order the first 确认退款 button belongs to is not fixed, so the agreed order is found
        // afterwards by its orderState of 13.
        clickText(page(refunds, 20), "确认退款");
        await(() -> screenText(page(refunds, 20)).contains("已退款"));
        Map<String, Object> agreed = state(a) == 13 ? a : b;
        Map<String, Object> other = agreed == a ? b : a;
        assertEquals(11, state(other));

        // Refusing goes through the detail screen: the list button opens it, it shows the other
        // order's reason, and its right button refuses and finishes.
        clickText(page(refunds, 20), "拒绝退款");
        RefundManageDetailActivity detail = screen(refunds, RefundManageDetailActivity.class);
        assertTrue(screenText(detail).contains("待审核") && screenText(detail).contains((String) other.get("reason")));
        click(detail.findViewById(R.id.tvBtn_right));
        await(detail::isFinishing);
        resultTo(refunds, detail);
        await(() -> screenText(page(refunds, 20)).contains("未通过"));
        // These checks read refundState, separately from the orderState used above.
        assertEquals(14, Store.num(server.store.find("order", Store.num(other.get("id"))).get("refundState")));
        assertEquals(13, Store.num(server.store.find("order", Store.num(agreed.get("id"))).get("refundState")));
        // The refunded order's detail shows what was refunded.
        item(list(page(refunds, 20)), (String) agreed.get("orderSn"));
        RefundManageDetailActivity refunded = screen(refunds, RefundManageDetailActivity.class);
        // The refund is the whole order total: 50 plus express 8.
        assertEquals("￥58.00", ((TextView) refunded.findViewById(R.id.tv_refundAmount)).getText().toString());
    }
}
