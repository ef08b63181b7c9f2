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

    /** A seller whose buyer received a paid order of 25 (20 and 5 express): the shop's balance. */
    private int sellerWithBalance() throws Exception {
        int seller = seller("13800000002");
        Map<String, Object> order = paidOrder("13900000001", goods(seller, 1, "帆布鞋"));
        post("order/confirmOrder", "userId", seller, "orderId", order.get("id"), "role", 2);
        post("order/confirmOrder", "userId", order.get("userId"), "orderId", order.get("id"), "role", 1);
        return seller;
    }

    private double balance() {
        return Store.dbl(server.store.first("shop", s -> true).get("shopMoney"));
    }

    @Test
    public void listMyAdsAndDeleteOne() throws Exception {
        int seller = seller("13800000002");
        int goods = goods(seller, 1, "帆布鞋");
        post("ad/save", "userId", seller, "img", Store.png("a"), "title", "夏季大促", "content", "全场八折", "showTime", 3, "aboutGoods", goods);
        post("ad/save", "userId", seller, "img", Store.png("b"), "title", "新品上市", "content", "新款到店", "showTime", 5);
        signIn("13800000002");
        AdManageListActivity ads = grid("广告管理", AdManageListActivity.class);
        AdapterView<?> list = ((PullToRefreshListView) ads.findViewById(R.id.common_pullToListView)).getRefreshableView();
        await(() -> screenText(list).contains("夏季大促") && screenText(list).contains("新品上市"));
        item(list, "夏季大促");
        AdManageDetailsActivity detail = open(ads, AdManageDetailsActivity.class);
        await(() -> screenText(detail).contains("帆布鞋"));
        assertTrue(screenText(detail).contains("全场八折"));
        click(detail.findViewById(R.id.title_right));
        clickText(popup(), "删除");
        await(detail::isFinishing);
        back(detail, ads);
        await(() -> !screenText(list).contains("夏季大促"));
        assertTrue(screenText(list).contains("新品上市"));
        assertNull(server.store.first("ad", a -> "夏季大促".equals(a.get("title"))));
    }

    @Test
    public void balanceGrowsWithReceivedOrderAndShowsWithdrawalRecords() throws Exception {
        int seller = sellerWithBalance();
        post("shop/getMoney", "userId", seller, "money", 10, "account", "seller@example.com");
        signIn("13800000002");
        MyZiChanActivity money = grid("资金管理", MyZiChanActivity.class);
        await(() -> screenText(money).contains("￥15.00"));
        assertTrue(screenText(money), screenText(money).contains("支付宝支付") && screenText(money).contains("￥10"));
    }

    @Test
    public void withdrawWithinBalanceWhileOverItIsRefused() throws Exception {
        int seller = sellerWithBalance();
        signIn("13800000002");
        MyZiChanActivity money = grid("资金管理", MyZiChanActivity.class);
        await(() -> screenText(money).contains("￥25.00"));
        click(money.findViewById(R.id.tv_tixian));
        TiXianActivity tixian = open(money, TiXianActivity.class);
        type(tixian, R.id.et_money, "30");
        type(tixian, R.id.et_zhifubao, "seller@example.com");
        click(tixian.findViewById(R.id.tv_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("抱歉，账号余额不足"));
        clickText(dialog.getWindow().getDecorView(), "取消");
        assertFalse(dialog.isShowing());
        assertFalse(tixian.isFinishing());
        for (Intent started; (started = shadowOf(tixian).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("TiXianSuccess"));
        }

        post("shop/getMoney", "userId", seller, "money", 20, "account", "other@example.com");
        type(tixian, R.id.et_money, "10");
        click(tixian.findViewById(R.id.tv_submit));
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tixian.isFinishing());
        assertEquals(5.0, balance(), 0.001);

        type(tixian, R.id.et_money, "5");
        click(tixian.findViewById(R.id.tv_submit));
        await(tixian::isFinishing);
        open(tixian, TiXianSuccessActivity.class);
        back(tixian, money);
        await(() -> screenText(money).contains("￥0.00") && screenText(money).contains("￥5"));
        assertEquals(0.0, balance(), 0.001);
        assertEquals(2, server.store.count("moneyFlow", f -> "1".equals(f.get("type"))));
    }
}
