/*
 * Follows the seller's management of flash-sale and group-buy goods: each test signs the seller in
 * through SellerSteps, opens the manager from the seller's grid, fills the shared goods form from
 * GoodsTest and publishes, then checks both the manager's list and the goods row in server.store.
 * Both tests end by deleting the goods from the list and confirming the popup, after which the
 * store's find returns null for its id.
 */
package zaldelor.iningke.com.zaldelor;

import android.os.SystemClock;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import cn.qqtheme.framework.widget.WheelView;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.mine.fastsale.FastSaleAddGoodsActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.fastsale.FastSaleManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage.GroupOnAddGoodsActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage.GroupOnManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.grouponmanage.GroupOnOrderListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Flash-sale goods (FastSaleManageActivity) and group-buy goods (GroupOnManageActivity) with their orders. */
public class FlashGroupTest extends SellerSteps {

    @Test
    public void addListAndDeleteFlashSaleGoods() throws Exception {
        // Sets SystemClock to the System time, so time read through SystemClock agrees with the
        // Calendar values the test compares against.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        sellerAndBuyer();
        sellerLogsIn();
        FastSaleManageActivity manage = grid("快买管理", FastSaleManageActivity.class);
        click(manage.findViewById(R.id.tvBtn_addGoods));
        FastSaleAddGoodsActivity add = screen(manage, FastSaleAddGoodsActivity.class);
        GoodsTest.fillGoods(add, "限时咖啡");
        click(add.findViewById(R.id.linear_buyTime));
        // The buy-time hour wheel is set to 10, which the stored startTime must show as its
        // HOUR_OF_DAY.
        wheel(R.id.ppw_wheelView_hour, 10);
        clickText(popup(), "确定");
        click(add.findViewById(R.id.linear_deadLine));
        // The deadline year is read back from the wheel's selected item rather than assumed, and
        // compared with the year of the stored endTime.
        wheel(R.id.ppw_wheelView_year, 1);
        String year = ((WheelView) popup().findViewById(R.id.ppw_wheelView_year)).getSelectedItem();
        clickText(popup(), "确定");
        click(add.findViewById(R.id.tvBtn_publish));
        await(add::isFinishing);
        resultTo(manage, add);
        await(() -> screenText(manage).contains("限时咖啡"));

        Map<String, Object> goods = server.store.first("goods", g -> "限时咖啡".equals(g.get("title")));
        // Flash-sale goods are stored with type 3.
        assertEquals(3, Store.num(goods.get("type")));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Store.lng(goods.get("startTime")));
        assertEquals(10, start.get(Calendar.HOUR_OF_DAY));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(Store.lng(goods.get("endTime")));
        assertEquals(year, String.valueOf(end.get(Calendar.YEAR)));

        clickText(root(manage), "删除");
        clickText(popup(), "确定");
        await(() -> !screenText(manage).contains("限时咖啡"));
        assertNull(server.store.find("goods", Store.num(goods.get("id"))));
        // Deleting removes the goods but leaves the manage screen open.
        assertFalse(manage.isFinishing());
    }

    @Test
    public void addGroupBuyGoodsSeeItsOrdersAndDelete() throws Exception {
        sellerAndBuyer();
        sellerLogsIn();
        GroupOnManageActivity manage = grid("团购管理", GroupOnManageActivity.class);
        click(manage.findViewById(R.id.tvBtn_addGoods));
        GroupOnAddGoodsActivity add = screen(manage, GroupOnAddGoodsActivity.class);
        GoodsTest.fillGoods(add, "拼团茶叶");
        // The people count typed here is stored as groupNum 3, and group-buy goods get type 2.
        type(add, R.id.et_peopleCount, "3");
        click(add.findViewById(R.id.tvBtn_publish));
        await(add::isFinishing);
        resultTo(manage, add);
        await(() -> screenText(manage).contains("拼团茶叶"));
        Map<String, Object> goods = server.store.first("goods", g -> "拼团茶叶".equals(g.get("title")));
        assertEquals("2 3", goods.get("type") + " " + goods.get("groupNum"));

        // The order paidOrder returns must appear in the group order list by its orderSn, in state
        // 待发货.
        Map<String, Object> order = paidOrder(goods);
        clickText(root(manage), "订单");
        GroupOnOrderListActivity orders = screen(manage, GroupOnOrderListActivity.class);
        await(() -> screenText(orders).contains((String) order.get("orderSn")) && screenText(orders).contains("待发货"));

        clickText(root(manage), "删除");
        clickText(popup(), "确定");
        await(() -> !screenText(manage).contains("拼团茶叶"));
        assertNull(server.store.find("goods", Store.num(goods.get("id"))));
    }
}
