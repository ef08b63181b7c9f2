/*
 * Opens a shop's page from a goods detail screen and checks its header, its goods tabs, following
 * and its category list against the stub backend. shop() creates a shop with goods and a
 * flash-sale item, taps the detail screen's store button and waits until both the shop name and
 * the flash-sale goods appear. It then waits for the remaining loads, so that later assertions do
 * not race them. Each test starts from that page.
 */
package zaldelor.iningke.com.zaldelor;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsListActivity;
import zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity;
import zaldelor.iningke.com.zaldelor.activity.store.StoreTypeListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop page of a goods item: its goods, flash-sale and hot tabs, following it, its categories. */
public class StoreTest extends BuySteps {

    /** The seller's shop with goods and a flash sale, opened from the goods detail screen. */
    private StoreDetailsActivity shop() throws Exception {
        GoodsDetailActivity detail = goodsDetail(shopWithGoods(true));
        click(detail, R.id.tvBtn_store);
        StoreDetailsActivity shop = next(StoreDetailsActivity.class).get();
        await(() -> screenText(shop).contains("小店") && screenText(shop).contains("秒杀杯"));
        awaitQuiet(); // the hidden flash-sale and group-buy tabs load their lists too
        return shop;
    }

    @Test
    public void viewAShopAndItsGoodsTabs() throws Exception {
        StoreDetailsActivity shop = shop();
        String all = screenText(shop);
        // Passing the whole text as the message shows the full screen when the check fails.
        assertTrue(all, all.contains("每天早08:00-晚20:00") && all.contains("长安街1号") && all.contains("13900000002") && all.contains("衬衫"));
        // The flash-sale tab lists only the flash-sale goods, the group-buy tab lists both items,
        // and the all-goods tab restores the grid used below.
        click(shop, R.id.tvBtn_flashSale);
        assertTrue(screenText(shop).contains("秒杀杯"));
        assertFalse(screenText(shop).contains("衬衫"));
        click(shop, R.id.tvBtn_groupOn);
        assertTrue(screenText(shop).contains("衬衫") && screenText(shop).contains("秒杀杯"));
        click(shop, R.id.tvBtn_allGoods);
        GridView grid = shop.findViewById(R.id.gridView);
        // The row is found by its text and its child index is passed as the position, so the
        // detail screen opened must carry goodsId "1".
        grid.performItemClick(row(grid, "衬衫"), grid.indexOfChild(row(grid, "衬衫")), 0);
        assertEquals("1", next(GoodsDetailActivity.class).get().getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void followAndUnfollowTheShop() throws Exception {
        StoreDetailsActivity shop = shop();
        TextView followers = shop.findViewById(R.id.tv_followNumber);
        assertEquals("0人", followers.getText().toString());
        // Following selects the icon, adds a shopCollect row for shop 1 and shows a count of one;
        // following again removes it, leaving the table empty and the count at zero.
        click(shop, R.id.iv_follow);
        await(() -> shop.findViewById(R.id.iv_follow).isSelected());
        assertEquals(1, server.store.count("shopCollect", c -> Store.is(c.get("shopId"), 1)));
        assertEquals("1人", followers.getText().toString());
        click(shop, R.id.iv_follow);
        await(() -> !shop.findViewById(R.id.iv_follow).isSelected());
        assertEquals(0, server.store.table("shopCollect").size());
        assertEquals("0人", followers.getText().toString());
    }

    @Test
    public void browseTheShopsCategories() throws Exception {
        StoreDetailsActivity shop = shop();
        click(shop, R.id.title_right_tv);
        StoreTypeListActivity types = next(StoreTypeListActivity.class).get();
        // The category screen lists both categories; picking 男装 lists that category's shirt and
        // not the flash-sale cup.
        await(() -> screenText(types).contains("男装") && screenText(types).contains("厨具"));
        RecyclerView list = types.findViewById(R.id.recycleView);
        row(list, "男装").performClick();
        GoodsListActivity goods = next(GoodsListActivity.class).get();
        await(() -> screenText(goods).contains("衬衫"));
        assertFalse(screenText(goods).contains("秒杀杯"));
    }
}
