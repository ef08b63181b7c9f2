/*
 * Drives the seller's ad list, ad detail, funds and withdrawal screens against the backend the
 * base classes start. Data is seeded by posting straight to the backend, and each test checks both
 * what the screens show and what the backend's store holds afterwards. The balance tests first
 * build a received order worth 58 through sellerWithBalance, so every amount asserted is 58 minus
 * the withdrawals accepted so far. A closed child screen hands its result back through resultTo
 * before the parent's list is checked again.
 */
package zaldelor.iningke.com.zaldelor;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.mine.admanage.AdManageDetailsActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.admanage.AdManageListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.tixian.MyZiChanActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.tixian.TiXianActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.tixian.TiXianSuccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's ads (AdManageListActivity, AdManageDetailsActivity) and balance (MyZiChanActivity, TiXianActivity). */
public class AdBalanceTest extends SellerSteps {

    /** The buyer received a paid order of 58 (50 and 8 express): the shop's balance. */
    private void sellerWithBalance() throws Exception {
        sellerAndBuyer();
        Map<String, Object> order = paidOrder(goods("帆布鞋", 1));
        ship(order);
        // Confirming receipt as the buyer (role 1) is what credits the shop; the funds screen then
        // shows ￥58.00.
        post("order/confirmOrder", "userId", buyerId, "orderId", order.get("id"), "role", 1);
    }

    private double balance() {
        // Reads shopMoney from the first shop row in the backend's store, with no filter, and
        // converts it with Store.dbl so it compares as a double.
        return Store.dbl(server.store.first("shop", s -> true).get("shopMoney"));
    }

    @Test
    public void listMyAdsAndDeleteOne() throws Exception {
        sellerAndBuyer();
        Object goods = goods("帆布鞋", 1).get("id");
        // The img byte array goes as a file part; only this ad links goods, which is why its
        // detail must later show 帆布鞋.
        post("ad/save", "userId", sellerId, "img", new byte[]{1}, "title", "夏季大促", "content", "全场八折", "showTime", 3, "aboutGoods", goods);
        post("ad/save", "userId", sellerId, "img", new byte[]{1}, "title", "新品上市", "content", "新款到店", "showTime", 5);
        sellerLogsIn();
        AdManageListActivity ads = grid("广告管理", AdManageListActivity.class);
        AdapterView<?> list = ((PullToRefreshListView) ads.findViewById(R.id.common_pullToListView)).getRefreshableView();
        await(() -> screenText(list).contains("夏季大促") && screenText(list).contains("新品上市"));
        item(list, "夏季大促");
        AdManageDetailsActivity detail = screen(ads, AdManageDetailsActivity.class);
        await(() -> screenText(detail).contains("帆布鞋"));
        assertTrue(screenText(detail).contains("全场八折"));
        // The title's right button opens a popup whose 删除 entry deletes the ad and closes the
        // detail screen.
        click(detail.findViewById(R.id.title_right));
        clickText(popup(), "删除");
        await(detail::isFinishing);
        // The list is checked only after the detail's result has reached the list screen.
        resultTo(ads, detail);
        await(() -> !screenText(list).contains("夏季大促"));
        assertTrue(screenText(list).contains("新品上市"));
        assertNull(server.store.first("ad", a -> "夏季大促".equals(a.get("title"))));
    }

    @Test
    public void balanceGrowsWithReceivedOrderAndShowsWithdrawalRecords() throws Exception {
        sellerWithBalance();
        // Withdraws 10 through the backend before the app starts, so the funds screen must show 58
        // − 10 = ￥48.00 and a record of ￥10.
        post("shop/getMoney", "userId", sellerId, "money", 10, "account", "seller@example.com");
        sellerLogsIn();
        MyZiChanActivity money = grid("资金管理", MyZiChanActivity.class);
        await(() -> screenText(money).contains("￥48.00"));
        assertTrue(screenText(money), screenText(money).contains("支付宝支付") && screenText(money).contains("￥10"));
    }

    @Test
    public void withdrawWithinBalanceWhileOverItIsRefused() throws Exception {
        sellerWithBalance();
        sellerLogsIn();
        MyZiChanActivity money = grid("资金管理", MyZiChanActivity.class);
        await(() -> screenText(money).contains("￥58.00"));
        click(money.findViewById(R.id.tv_tixian));
        TiXianActivity tixian = screen(money, TiXianActivity.class);
        type(tixian, R.id.et_money, "60");
        type(tixian, R.id.et_zhifubao, "seller@example.com");
        click(tixian.findViewById(R.id.tv_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 60 exceeds the 58 shown, so the screen refuses with its own dialog and starts no success
        // screen.
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("抱歉，账号余额不足"));
        clickText(dialog.getWindow().getDecorView(), "取消");
        assertFalse(dialog.isShowing());
        assertFalse(tixian.isFinishing());
        // Drains every activity start the withdrawal screen made, none of which may be the success
        // screen.
        for (Intent started; (started = shadowOf(tixian).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("TiXianSuccess"));
        }

        // Another client withdraws 50 without the screen knowing, leaving 8; asking for 10 then
        // gets the 余额不足 toast instead of the dialog, and the balance stays at 8.
        post("shop/getMoney", "userId", sellerId, "money", 50, "account", "other@example.com");
        type(tixian, R.id.et_money, "10");
        click(tixian.findViewById(R.id.tv_submit));
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tixian.isFinishing());
        assertEquals(8.0, balance(), 0.001);

        // Exactly the remaining 8 succeeds: the screen closes into TiXianSuccessActivity, and its
        // result refreshes the funds screen to ￥0.00.
        type(tixian, R.id.et_money, "8");
        click(tixian.findViewById(R.id.tv_submit));
        await(tixian::isFinishing);
        screen(tixian, TiXianSuccessActivity.class);
        resultTo(money, tixian);
        await(() -> screenText(money).contains("￥0.00") && screenText(money).contains("￥8"));
        assertEquals(0.0, balance(), 0.001);
        // Counts moneyFlow rows of type "1"; two are expected, one for each of the accepted
        // withdrawals of 50 and 8.
        assertEquals(2, server.store.count("moneyFlow", f -> "1".equals(f.get("type"))));
    }
}
