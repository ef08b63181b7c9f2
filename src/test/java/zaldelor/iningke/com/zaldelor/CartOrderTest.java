/*
 * Drives the buyer's path from the cart to a placed order and its payment through the real
 * screens, with the seller's shop and goods from shopWithGoods and the buyer's cart lines and
 * address put in through the app's presenters. Each test reads the screens' flattened text for
 * what the buyer sees and server.store for what was saved, so most assertions pair a screen change
 * with a table row. checkOut and payByAlipay are the shared stretches: ticking the cart line and
 * confirming it, then paying while the Alipay test hook reports success.
 */
package zaldelor.iningke.com.zaldelor;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayForTests;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.PayArea;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsOrderConfirmActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsSelectSizeActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.OrderConfirmSelectExpressActivity;
import zaldelor.iningke.com.zaldelor.activity.PayActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddressManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab, checking out from the cart or buying now, the order confirmation with its address and express. */
public class CartOrderTest extends BuySteps {

    /** Ticks the cart's line and checks it out to the order confirmation. */
    private static GoodsOrderConfirmActivity checkOut(MainActivity main) throws Exception {
        // The line's own text is awaited separately from the tab header, because the tick below
        // needs the row to be in place.
        cartTab(main);
        await(() -> screenText(main).contains("衬衫 | M"));
        // findViewById returns the first ll_isSelect in the view tree, which is the single cart
        // line each caller puts in; with several lines only the first one found would be ticked.
        main.findViewById(R.id.ll_isSelect).performClick();
        // click idles the main looper after the tap so the debounced confirm button takes it; the
        // order confirmation must then be the next started screen.
        click(main, R.id.tvBtn_confirmOrder);
        return next(GoodsOrderConfirmActivity.class).get();
    }

    /** Pays with Alipay as a buyer who completes the payment there; the pay screen closes. */
    private static void payByAlipay(PayActivity pay) throws Exception {
        // The hook is set before the taps and reset in finally, so a failed wait does not leave
        // later payments in the run reported as paid.
        AlipayForTests.paid(true);
        try {
            // Alipay is picked as the method before paying; the pay screen finishing is the sign
            // that the app accepted the reported success.
            click(pay, R.id.ll_pay_aliPay);
            click(pay, R.id.tvBtn_pay);
            await(pay::isFinishing);
        } finally {
            AlipayForTests.paid(false);
        }
    }

    @Test
    public void changeQuantityInTheCart() throws Exception {
        // Two M shirts at 20 show ￥40.00 once the line is ticked; ll_add raises the count to 3
        // (￥60.00) and ll_sub brings it back to 2 (￥40.00).
        MainActivity main = shopWithGoods(false);
        inCart("1", 2);
        cartTab(main);
        await(() -> screenText(main).contains("衬衫 | M | ￥20.00"));
        main.findViewById(R.id.ll_isSelect).performClick();
        assertTrue(screenText(main).contains("￥40.00 | 去结算(2)"));
        main.findViewById(R.id.ll_add).performClick();
        await(() -> screenText(main).contains("￥60.00 | 去结算(3)"));
        // The new total is awaited on screen first, so the quantity request has come back before
        // the cart row's num in the store is read.
        assertTrue(Store.is(server.store.table("cart").get(0).get("num"), 3));
        main.findViewById(R.id.ll_sub).performClick();
        await(() -> screenText(main).contains("￥40.00 | 去结算(2)"));
        assertTrue(Store.is(server.store.table("cart").get(0).get("num"), 2));
    }

    @Test
    public void deleteModeDeletesTheTickedLine() throws Exception {
        // One M line and one L line; title_right_tv switches the cart into delete mode, where the
        // bottom button reads 删除 instead of checking out.
        MainActivity main = shopWithGoods(false);
        inCart("1", 1);
        inCart("2", 1);
        cartTab(main);
        ListView list = main.findViewById(R.id.listView);
        await(() -> list.getChildCount() == 2);
        main.findViewById(R.id.title_right_tv).performClick();
        row(list, "L").findViewById(R.id.ll_isSelect).performClick();
        assertEquals("删除", ((TextView) main.findViewById(R.id.tvBtn_confirmOrder)).getText().toString());
        main.findViewById(R.id.tvBtn_confirmOrder).performClick();
        // popup waits until the shown popup has this text; ppw_tvBtn_right is its confirming
        // button, after which the list drops to the M row and the store keeps only the sizeId 1
        // line.
        View ppw = popup("您确定要删除此商品吗？");
        ppw.findViewById(R.id.ppw_tvBtn_right).performClick();
        await(() -> list.getChildCount() == 1);
        assertTrue(screenText(list).contains("M"));
        assertEquals(1, server.store.count("cart", c -> Store.is(c.get("sizeId"), 1)));
        assertEquals(1, server.store.table("cart").size());
    }

    @Test
    public void checkOutFromTheCart() throws Exception {
        // Two M at 20 plus 顺丰速运 at 8 make the ￥48.00 the confirmation shows; placing the order
        // finishes the confirmation and starts PayActivity for a result.
        MainActivity main = shopWithGoods(false);
        address("长安街2号");
        inCart("1", 2);
        GoodsOrderConfirmActivity confirm = checkOut(main);
        await(() -> screenText(confirm).contains("李雷"));
        assertTrue(screenText(confirm), screenText(confirm).contains("顺丰速运 | ￥8.00") && screenText(confirm).contains("￥48.00"));
        type(confirm, R.id.et_message, "请尽快发货");
        click(confirm, R.id.tvBtn_confirmOrder);
        await(confirm::isFinishing);
        PayActivity pay = forResult(confirm, PayActivity.class);
        assertTrue(screenText(pay).contains("48.00"));
        // The saved order holds totalAmount 48.0 and the typed remark, and the cart table is
        // already emptied.
        Map<String, Object> order = server.store.table("order").get(0);
        assertEquals(48.0, Store.dbl(order.get("totalAmount")), 0);
        assertEquals("请尽快发货", order.get("remark"));
        assertEquals(0, server.store.table("cart").size());

        // Although the store's cart is empty, the cart tab still shows the line until payment;
        // only after payByAlipay does the tab drop it.
        assertTrue(screenText(main).contains("衬衫 | M"));
        payByAlipay(pay);
        await(() -> !screenText(main).contains("衬衫 | M"));
    }

    @Test
    public void buyNowWithAnotherExpress() throws Exception {
        // tvBtn_add raises the quantity from 1 to 2 before confirming, so the confirmation shows 2
        // × 20 + 8 = ￥48.00 for size M.
        MainActivity main = shopWithGoods(false);
        address("长安街2号");
        GoodsDetailActivity detail = goodsDetail(main);
        click(detail, R.id.tvBtn_buyRightNow);
        GoodsSelectSizeActivity size = forResult(detail, GoodsSelectSizeActivity.class);
        click(size, R.id.tvBtn_add);
        click(size, R.id.tvBtn_confirm);
        returnTo(detail, size);
        // After the size screen's result goes back to the detail, the detail starts the
        // confirmation as a plain next screen, not for a result.
        GoodsOrderConfirmActivity confirm = next(GoodsOrderConfirmActivity.class).get();
        await(() -> screenText(confirm).contains("李雷"));
        assertTrue(screenText(confirm), screenText(confirm).contains("￥48.00"));
        confirm.findViewById(R.id.ll_express).performClick();
        OrderConfirmSelectExpressActivity express = forResult(confirm, OrderConfirmSelectExpressActivity.class);
        ListView list = express.findViewById(R.id.listView);
        await(() -> list.getChildCount() == 2);
        assertTrue(screenText(list), screenText(list).contains("顺丰速运 | ￥8") && screenText(list).contains("圆通速递 | ￥5"));
        // Picking 圆通速递 changes the total to 40 + 5 = ￥45.00, and the saved order carries that
        // total and expressName=圆通速递 in its items.
        row(list, "圆通速递").findViewById(R.id.ll_isSelect).performClick();
        returnTo(confirm, express);
        await(() -> screenText(confirm).contains("圆通速递 | ￥5.00"));
        assertTrue(screenText(confirm).contains("合计： | ￥45.00"));
        click(confirm, R.id.tvBtn_confirmOrder);
        await(confirm::isFinishing);
        Map<String, Object> order = server.store.table("order").get(0);
        assertEquals(45.0, Store.dbl(order.get("totalAmount")), 0);
        assertTrue(order.get("items").toString().contains("expressName=圆通速递"));
    }

    @Test
    public void orderWithoutAddressIsRefusedUntilOneIsPicked() throws Exception {
        // With no address the confirmation shows tv_noAddress, and confirming only shows a popup
        // and saves no order.
        MainActivity main = shopWithGoods(false);
        inCart("1", 1);
        GoodsOrderConfirmActivity confirm = checkOut(main);
        await(() -> confirm.findViewById(R.id.tv_noAddress).isShown());
        click(confirm, R.id.tvBtn_confirmOrder);
        View ppw = popup("请先选择收货地址");
        assertEquals(0, server.store.table("order").size());

        // The address is added before the popup's right button opens AddressManageActivity, so
        // that screen's list loads it; tapping the 李雷 row returns it to the confirmation, after
        // which the order goes through.
        address("长安街2号");
        ppw.findViewById(R.id.ppw_tvBtn_right).performClick();
        AddressManageActivity addresses = forResult(confirm, AddressManageActivity.class);
        await(() -> screenText(addresses).contains("李雷"));
        ListView rows = ((PullToRefreshListView) addresses.findViewById(R.id.common_listview)).getRefreshableView();
        rows.performItemClick(row(rows, "李雷"), 1, 0);
        returnTo(confirm, addresses);
        assertTrue(screenText(confirm).contains("李雷"));
        click(confirm, R.id.tvBtn_confirmOrder);
        await(() -> server.store.table("order").size() == 1);
    }

    @Test
    public void payIsRefusedUntilTheProviderSaysPaid() throws Exception {
        // The first pay tap, before any method is picked, ends in the 支付失败 toast;
        // ShadowToast.reset makes the WeChat attempt need a toast of its own.
        MainActivity main = shopWithGoods(false);
        address("长安街2号");
        inCart("1", 1);
        GoodsOrderConfirmActivity confirm = checkOut(main);
        await(() -> screenText(confirm).contains("李雷"));
        click(confirm, R.id.tvBtn_confirmOrder);
        await(confirm::isFinishing);
        PayActivity pay = forResult(confirm, PayActivity.class);
        Map<String, Object> order = server.store.table("order").get(0);
        click(pay, R.id.tvBtn_pay);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        click(pay, R.id.ll_pay_weiXin);
        click(pay, R.id.tvBtn_pay);
        // WeChat gets as far as a prepay row in the store, yet the screen stays open and the
        // order's orderState stays 0.
        await(() -> server.store.table("prepay").size() == 1 && ShadowToast.showedToast("支付失败"));
        assertFalse(pay.isFinishing());
        assertTrue(Store.is(order.get("orderState"), 0));
        // With the server stopped, the wait only needs the latest dialog to close, which shows the
        // failed request was handled.
        server.stop();
        click(pay, R.id.tvBtn_pay);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Alipay then succeeds through the test hook with the server stopped, showing 支付成功 and
        // setting the result extra to finish; the order is marked paid in the store through
        // PayArea.markPaid, which must return 1, and only then is orderState checked as 1.
        payByAlipay(pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("finish", shadowOf(pay).getResultIntent().getStringExtra("result"));
        assertEquals(1, PayArea.markPaid(server.store, String.valueOf(order.get("orderSn")), "支付宝"));
        assertTrue(Store.is(order.get("orderState"), 1));
    }
}
