/*
 * Checks each list the buyer reaches from the mine tab against rows written to the server store
 * beforehand. Each test first sets up data through the store or posts to backend endpoints.
 * openFirst then opens the list, waits for the expected text, taps the first row and returns the
 * screen that opens, whose intent extras and loaded content are checked.
 */
package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.Map;

import stubs.backend.PayArea;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.DianFollowActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.GoodCollectionActivty;
import zaldelor.iningke.com.zaldelor.activity.mine.NewsCollectionActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.NotesCollectionActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.comment.MyCommentListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.store.StoreDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The buyer's lists from the mine tab: my comments, favourite goods, followed shops, collected news and magazines. */
public class MineListsTest extends OrderSteps {

    /** Opens the mine entry's list, waits for the text and taps the first row; returns the screen that opens. */
    private <T extends Activity> T openFirst(int entry, Class<? extends Activity> listClass, String text, Class<T> next) throws Exception {
        Activity list = fromMine(entry, listClass);
        // Waiting for the text before tapping row 0 makes sure the tapped row is the loaded one.
        awaitText(root(list), text);
        tapRow(root(list), R.id.common_listview, 0);
        return open(list, next);
    }

    @Test
    public void myCommentsListAndDeleteOne() throws Exception {
        sellerAndBuyer();
        Map<String, Object> o = order(goods("纯棉T恤", 1));
        PayArea.markPaid(server.store, (String) o.get("orderSn"), "微信支付");
        ship(o);
        post("order/confirmOrder", "userId", buyerId, "orderId", o.get("id"), "role", 1);
        // The comment is posted only after pay, ship and confirm; the list row then shows the
        // goods title and its size XL.
        post("order/saveGoodsComment", "userId", buyerId, "orderItemId", 1, "starLeval", 4, "content", "面料舒服");
        MyCommentListActivity comments = fromMine(R.id.linear_pinglun, MyCommentListActivity.class);
        awaitText(root(comments), "面料舒服");
        assertShows(root(comments), "纯棉T恤", "XL");
        comments.findViewById(R.id.ll_delete).performClick();
        await(() -> !screenText(comments).contains("面料舒服"));
        // Deleting from the list is expected to remove the goodsComment row from the store
        // entirely.
        assertTrue(server.store.table("goodsComment").isEmpty());
    }

    @Test
    public void favouriteGoodsListAndOpenOne() throws Exception {
        sellerAndBuyer();
        // Two goods exist but only the second is collected, so the first row must be 牛仔裤. The
        // detail's goodsId extra is that goods' id as a string.
        goods("纯棉T恤", 1);
        Map<String, Object> g = goods("牛仔裤", 1);
        post("goods/collect", "userId", buyerId, "goodsId", g.get("id"), "type", 1);
        GoodsDetailActivity detail = openFirst(R.id.ll_goods_collection, GoodCollectionActivty.class, "牛仔裤", GoodsDetailActivity.class);
        assertEquals(String.valueOf(g.get("id")), detail.getIntent().getStringExtra("goodsId"));
        awaitText(root(detail), "牛仔裤");
    }

    @Test
    public void followedShopsListAndOpenOne() throws Exception {
        sellerAndBuyer();
        // The shop is the store's first shop row, and the shop screen receives its id as the "id"
        // string extra.
        Object shopId = server.store.table("shop").get(0).get("id");
        post("shop/collect", "userId", buyerId, "shopId", shopId, "type", 1);
        StoreDetailsActivity shop = openFirst(R.id.ll_store_follow, DianFollowActivity.class, "潮衣小店", StoreDetailsActivity.class);
        assertEquals(String.valueOf(shopId), shop.getIntent().getStringExtra("id"));
        awaitText(root(shop), "潮衣小店");
    }

    @Test
    public void collectedNewsListAndOpenOne() throws Exception {
        sellerAndBuyer();
        // News and magazines use the same collect endpoint and the same detail screen. They are
        // told apart by category 1 or 2, which the detail receives as an int extra; its collect
        // button shows selected once the collection is known.
        post("common/collect", "userId", buyerId, "id", 2, "category", 1, "type", 1);
        MagazineDetailActivity news = openFirst(R.id.ll_news_collection, NewsCollectionActivity.class,
                (String) server.store.find("news", 2).get("title"), MagazineDetailActivity.class);
        Intent i = news.getIntent();
        assertEquals("2", i.getStringExtra("id"));
        assertEquals(1, i.getIntExtra("category", 0));
        await(() -> news.findViewById(R.id.ll_collect).isSelected());
    }

    @Test
    public void collectedMagazinesListAndOpenOne() throws Exception {
        sellerAndBuyer();
        post("common/collect", "userId", buyerId, "id", 1, "category", 2, "type", 1);
        MagazineDetailActivity magazine = openFirst(R.id.ll_notes_collection, NotesCollectionActivity.class, "潮流志 第一期",
                MagazineDetailActivity.class);
        assertEquals("1", magazine.getIntent().getStringExtra("id"));
        assertEquals(2, magazine.getIntent().getIntExtra("category", 0));
        await(() -> magazine.findViewById(R.id.ll_collect).isSelected());
    }
}
