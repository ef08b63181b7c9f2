/*
 * Runs the goods browsing screens against goods that sell() posts to the backend the way a
 * seller's form would. The first sell() call in a test registers a seller and a shop, and every
 * later call reuses that seller. The tests then open the category tab, the paged goods list,
 * search with its history, the hot list, group buys and the flash sale. They check the shown text,
 * the page counts and the backend requests.
 */
package zaldelor.iningke.com.zaldelor;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.BackendServer;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsListActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.groupon.GrouponListActivity;
import zaldelor.iningke.com.zaldelor.activity.hot.HotListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.FastSaleListActivity;
import zaldelor.iningke.com.zaldelor.activity.search.SearchActivity;
import zaldelor.iningke.com.zaldelor.activity.search.SearchResultListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing goods: the category tab, goods lists, search, the hot list, group buys and the flash sale. */
public class BrowseGoodsTest extends BrowseSteps {
    /**
     * The seller's user id. JUnit makes a new instance for each test, so it is null at the start
     * of every test until the first sell().
     */
    private String seller;

    /** Puts goods on sale as a seller's goods form posts them (type 1 normal, 2 group buy, 3 flash sale from today on). */
    private void sell(int type, String title, int categoryId) throws Exception {
        // Registration needs a verification code. The getIdentifyingCode request leaves it in the
        // store's outbox, and the register request reads it back from there.
        if (seller == null) {
            post("user/getIdentifyingCode", null, "phone", "13900000009", "type", "register");
            post("user/register", null, "phone", "13900000009", "code", server.store.outbox.get("13900000009"), "password", "pw");
            // The seller is taken as row 0 of "user", which holds only while no other user exists
            // before the first sell().
            seller = String.valueOf(server.store.table("user").get(0).get("id"));
            post("shop/register", "licenseImg", "userId", seller, "shopName", "小店", "userName", "王", "userPhone", "13900000009",
                    "province", "北京市", "city", "北京市", "address", "一号", "serviceTimeStart", "8:00", "serviceTimeEnd", "20:00", "shopDesc", "好店");
        }
        // The date one day ahead, formatted without zero padding. It becomes the goods' endTime,
        // so a type 3 sale runs from 00:00 today until that date.
        String tomorrow = new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis() + 86400000L));
        // Each goods has one size with stock 5, sell price 9.9 (shown as 9.90) and original price
        // 19.9, plus one express choice and a group size of 3.
        post("goods/save", "img", "userId", seller, "type", String.valueOf(type), "title", title, "categoryId", String.valueOf(categoryId),
                "size", "[{\"name\":\"默认\",\"stock\":\"5\",\"sellPrice\":\"9.9\",\"orgPrice\":\"19.9\"}]",
                "express", "[{\"id\":1,\"name\":\"顺丰速运\",\"price\":\"8\",\"select\":true}]",
                "desc", "[{\"img\":\"\",\"text\":\"好\",\"image\":false}]", "status", "1", "groupNum", "3", "startTime", "00:00", "endTime", tomorrow);
    }

    @Test
    public void categoryTabOpensTheGoodsOfATappedCategory() throws Exception {
        sell(1, "纯棉男士衬衫", 101);
        sell(1, "坚果礼盒", 201);
        MainActivity main = home();
        main.findViewById(R.id.rb_sell).performClick();
        // The first-level categories and the second-level ones of the first category have to load
        // before a category can be tapped.
        await(() -> screenText(main).contains("服装 | 食品 | 家居 | 数码 | 男装 | 女装"));
        tapItem((AdapterView<?>) main.findViewById(R.id.listView), "食品");
        await(() -> screenText(main).contains("零食 | 茶叶"));
        tapItem((AdapterView<?>) main.findViewById(R.id.gridView), "零食");
        GoodsListActivity list = follow(main, GoodsListActivity.class);
        // Category 201 sits under 食品 as 零食, so only its goods show and the shirt of category 101
        // does not.
        await(() -> screenText(list).contains("零食 | 坚果礼盒 | ￥ | 9.90"));
        assertFalse(screenText(list).contains("衬衫"));
    }

    @Test
    public void goodsListPagesUntilAnEmptyPage() throws Exception {
        for (int i = 1; i <= 11; i++) {
            sell(1, "衬衫" + i, 101);
        }
        Intent intent = new Intent().putExtra("title", "男装").putExtra("id", "101");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        PullToRefreshAdapterViewBase<?> grid = list.findViewById(R.id.common_pullToLGridView);
        // A page holds 10 goods. The 11th goods already on the first page means the newest come
        // first.
        await(() -> grid.getRefreshableView().getCount() == 10 && screenText(list).contains("衬衫11"));
        grid.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        await(() -> !grid.isRefreshing());
        // Pulling from the end loads page 2, which holds the one remaining goods.
        assertEquals(11, grid.getRefreshableView().getCount());
        grid.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        await(() -> !grid.isRefreshing());
        grid.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // Further pulls find no more goods. The last one shows the no-more-data toast, and the
        // count stays at 11.
        await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, grid.getRefreshableView().getCount());
    }

    @Test
    public void searchFindsGoodsByPartOfTheirNameAndKeepsTheHistory() throws Exception {
        sell(1, "纯棉男士衬衫", 101);
        SearchActivity search = open(home(), R.id.maintop_searchtext, SearchActivity.class);
        // Before any search, the first group already lists the one goods title.
        await(() -> collectText(search.findViewById(R.id.radio_group1)).equals("纯棉男士衬衫|"));
        ((EditText) search.findViewById(R.id.maintop_searchtext)).setText("男士");
        // 男士 is only part of the title, so the match is on a substring.
        SearchResultListActivity results = open(search, R.id.tv_search, SearchResultListActivity.class);
        await(() -> screenText(results).contains("纯棉男士衬衫 | ￥ | 9.90"));

        ((EditText) results.findViewById(R.id.maintop_searchtext)).setText("火箭");
        results.findViewById(R.id.tv_search).performClick();
        PullToRefreshAdapterViewBase<?> grid = results.findViewById(R.id.pullToGridView);
        // A term that matches nothing leaves the results grid empty.
        await(() -> grid.getRefreshableView().getCount() == 0);
        results.findViewById(R.id.title_back).performClick();
        returnTo(search, results);
        // The history keeps the term searched from the search screen. The term typed on the
        // results screen is not in it.
        assertEquals("男士|", collectText(search.findViewById(R.id.radio_group2)));
    }

    @Test
    public void hotListPagesTheBestSellers() throws Exception {
        for (int i = 1; i <= 10; i++) {
            sell(1, "衬衫" + i, 101);
        }
        sell(1, "坚果礼盒", 201);
        MainActivity main = home();
        awaitText(root(main), "榜单");
        clickText(main, "榜单");
        HotListActivity hot = follow(main, HotListActivity.class);
        // The snack box shows right after the tabs, ahead of the ten shirts.
        await(() -> screenText(hot).contains("热销排行 | 综合 | 服装 | 食品 | 数码 | 坚果礼盒"));
        PullToRefreshAdapterViewBase<?> grid = hot.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.common_pullToLGridView);
        // The first fragment's grid holds one page of 10, and a pull from the end adds the 11th.
        assertEquals(10, grid.getRefreshableView().getCount());
        grid.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        await(() -> !grid.isRefreshing());
        assertEquals(11, grid.getRefreshableView().getCount());
    }

    @Test
    public void groupBuyListShowsOnlyGroupGoods() throws Exception {
        sell(2, "团购零食", 201);
        sell(1, "坚果礼盒", 201);
        MainActivity main = home();
        clickText(main, "团购");
        GrouponListActivity groupon = follow(main, GrouponListActivity.class);
        await(() -> screenText(groupon).contains("团购 | 全部 | 服装 | 食品 | 家居 | 团购零食 | ￥9.90 | 去拼团"));
        assertFalse(screenText(groupon).contains("坚果礼盒"));
    }

    @Test
    public void flashSaleListShowsRunningSalesWithCountdown() throws Exception {
        sell(1, "坚果礼盒", 201);
        AtomicInteger requests = counted("goods/flashSale");
        FastSaleListActivity flash = open(home(), R.id.ll_fastSale, FastSaleListActivity.class);
        await(() -> requests.get() > 0);
        // Twenty one-second steps of the looper pass with no second request, and the countdown
        // stays at zero while no flash sale runs.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
            assertEquals(1, requests.get());
        }
        assertEquals("00:00:00", text(flash, R.id.tv_hour) + ":" + text(flash, R.id.tv_minute) + ":" + text(flash, R.id.tv_seconds));

        sell(3, "限时茶叶", 202);
        ((PullToRefreshBase<?>) flash.findViewById(R.id.common_pullToListView)).setRefreshing();
        // A refresh after the type 3 goods is posted shows it with its stock, sale price and
        // original price. The normal goods stays out of the list.
        await(() -> screenText(flash).contains("限时茶叶 | 库存： | 5 | ￥9.90 | ￥19.90 | 马上抢"));
        assertFalse(screenText(flash).contains("坚果礼盒"));
        String hours = text(flash, R.id.tv_hour);
        // The sale ends on the next day's date, so the countdown shows 24 hours or more.
        assertTrue(hours, Integer.parseInt(hours) >= 24);
        clickText(flash, "马上抢");
        Intent goods = shadowOf(flash).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen is started with the stored goods id as its "goodsId" extra.
        assertEquals(server.store.first("goods", g -> "限时茶叶".equals(g.get("title"))).get("id").toString(), goods.getStringExtra("goodsId"));
    }

    private static String text(FastSaleListActivity flash, int id) {
        return ((TextView) flash.findViewById(id)).getText().toString();
    }

    /** Counts the requests the stand-in answers on that path from now on. */
    @SuppressWarnings("unchecked")
    private AtomicInteger counted(String path) throws Exception {
        // The server's handlers are private, so reflection reads the one now registered for the
        // path.
        Field field = BackendServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        BackendServer.Handler real = ((Map<String, BackendServer.Handler>) field.get(server)).get(path);
        AtomicInteger count = new AtomicInteger();
        // The new handler counts each request and then passes it to the previous handler. Only
        // requests after this call are counted.
        server.on(path, req -> {
            count.incrementAndGet();
            return real.handle(req);
        });
        return count;
    }
}
