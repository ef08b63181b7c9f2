/*
 * Checks the goods detail screen against a shop from shopWithGoods: what it shows from the store,
 * its favourite toggle and the favourites list, the size screen feeding the cart, and the call
 * button. The detail is reached through goodsDetail from the home tab; screens it starts for a
 * result are built with forResult and handed back with returnTo, after which the test reads the
 * store or the screen to see what that result changed.
 */
package zaldelor.iningke.com.zaldelor;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.GoodsSelectSizeActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.GoodCollectionActivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail screen: price, images, comments, description, favourites, sizes and the cart, calling the shop. */
public class GoodsDetailTest extends BuySteps {

    @Test
    public void goodsShowPriceImagesCommentsAndDescription() throws Exception {
        MainActivity main = shopWithGoods(false);
        Object buyer = server.store.first("user", u -> BUYER.equals(u.get("phone"))).get("id");
        // A comment by the buyer is put straight into the store for goods 1, so the detail has one
        // to show.
        server.store.insert("goodsComment", Store.row("goodsId", 1, "userId", buyer, "content", "很合身", "starLeval", 5,
                "imgArr", new ArrayList<>(), "addTime", Store.now()));
        GoodsDetailActivity detail = goodsDetail(main);
        String goods = screenText(detail);
        // 1/2 is the first of the goods' two images, 20.00 against ￥30.00 is size M's sell and
        // original price, and the shop's name and street come from saveShopInfo.
        assertTrue(goods, goods.contains("1/2 | 衬衫 | ￥ | 20.00 | ￥30.00") && goods.contains("很合身") && goods.contains("小店 | 长安街1号"));

        // The description web view stays hidden until its tab is picked; the comment tab shows the
        // comment and drops the 进店逛逛 part.
        assertFalse(detail.findViewById(R.id.webView).isShown());
        click(detail, R.id.radioBtn_goodsComment);
        await(() -> screenText(detail).contains("很合身") && !screenText(detail).contains("进店逛逛"));
        click(detail, R.id.radioBtn_goodsDetail);
        // The detail tab loads the description page for goodsId=1, and fetching that page returns
        // the 纯棉衬衫 text the seller saved.
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://203.0.113.10:80/zaldelor/f/goods/goodsDesc?goodsId=1", url);
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("纯棉衬衫"));
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        MainActivity main = shopWithGoods(false);
        GoodsDetailActivity detail = goodsDetail(main);
        // Collect toggles: selected with one goodsCollect row for goods 1, then unselected with
        // none.
        click(detail, R.id.tvBtn_collect);
        await(() -> detail.findViewById(R.id.tvBtn_collect).isSelected());
        assertEquals(1, server.store.count("goodsCollect", c -> Store.is(c.get("goodsId"), 1)));
        click(detail, R.id.tvBtn_collect);
        await(() -> !detail.findViewById(R.id.tvBtn_collect).isSelected());
        assertEquals(0, server.store.table("goodsCollect").size());

        click(detail, R.id.tvBtn_collect);
        await(() -> server.store.table("goodsCollect").size() == 1);
        server.store.find("goods", 1).put("status", 0); // the seller takes the goods off sale
        // With the goods off sale, opening it from the favourites list shows 该商品已失效 and a delete
        // button; deleting removes the favourite and finishes the detail, and the list drops the
        // row once the result is returned.
        main.findViewById(R.id.rb_mine).performClick();
        click(main, R.id.ll_goods_collection);
        GoodCollectionActivty list = next(GoodCollectionActivty.class).get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.common_listview)).getRefreshableView();
        await(() -> screenText(rows).contains("衬衫"));
        rows.performItemClick(row(rows, "衬衫"), 1, 0);
        GoodsDetailActivity again = forResult(list, GoodsDetailActivity.class);
        await(() -> screenText(again).contains("该商品已失效 | 删除收藏"));
        click(again, R.id.tvBtn_delete);
        await(again::isFinishing);
        assertEquals(0, server.store.table("goodsCollect").size());
        returnTo(list, again);
        await(() -> !screenText(rows).contains("衬衫"));
    }

    @Test
    public void sizeAndQuantityGoToTheCart() throws Exception {
        MainActivity main = shopWithGoods(false);
        GoodsDetailActivity detail = goodsDetail(main);
        click(detail, R.id.tvBtn_addShoppingCar);
        // The size screen opens on M (￥20.00, stock 5); the second radio button switches to L
        // (￥25.00, stock 3), and tvBtn_add raises the quantity to 2.
        GoodsSelectSizeActivity size = forResult(detail, GoodsSelectSizeActivity.class);
        assertTrue(screenText(size), screenText(size).contains("￥20.00 | 库存： | 5"));
        ((RadioButton) ((android.view.ViewGroup) size.findViewById(R.id.flowRadioGroup)).getChildAt(1)).performClick();
        assertTrue(screenText(size).contains("￥25.00 | 库存： | 3"));
        click(size, R.id.tvBtn_add);
        click(size, R.id.tvBtn_confirm);
        returnTo(detail, size);
        popup("加入购物车成功");
        // The cart gets sizeId 2 with num 2, and ticking it on the cart tab shows 2 × 25 = ￥50.00.
        assertEquals(1, server.store.count("cart", c -> Store.is(c.get("sizeId"), 2) && Store.is(c.get("num"), 2)));

        cartTab(main);
        await(() -> screenText(main).contains("衬衫 | L | ￥25.00"));
        main.findViewById(R.id.ll_isSelect).performClick();
        assertTrue(screenText(main), screenText(main).contains("￥50.00 | 去结算(2)"));

        // Confirming without changes adds the defaults, M (sizeId 1) with quantity 1.
        click(detail, R.id.tvBtn_addShoppingCar);
        GoodsSelectSizeActivity again = forResult(detail, GoodsSelectSizeActivity.class);
        click(again, R.id.tvBtn_confirm);
        returnTo(detail, again);
        await(() -> server.store.count("cart", c -> Store.is(c.get("sizeId"), 1) && Store.is(c.get("num"), 1)) == 1);
    }

    @Test
    public void callTheShop() throws Exception {
        MainActivity main = shopWithGoods(false);
        GoodsDetailActivity detail = goodsDetail(main);
        // CALL_PHONE is granted first; the popup shows the seller's number, and its right button
        // starts ACTION_CALL for tel: with that number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tvBtn_call);
        View ppw = popup(SELLER + " | 取消 | 拨号");
        ppw.findViewById(R.id.ppw_tvBtn_right).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }
}
