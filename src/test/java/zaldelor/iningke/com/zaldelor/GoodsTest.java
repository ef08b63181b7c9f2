/*
 * Drives the seller's goods screens end to end and checks both the UI and the backend store.
 * fillGoods walks an add screen through each sub-screen in turn: it opens the sub-screen from the
 * add screen, fills and confirms it, and passes its result back with resultTo before opening the
 * next one. That way the add screen holds every choice by the time it is saved. The first test
 * saves a new item into the warehouse and reads the stored row; the second seeds an on-sale item
 * and takes it through take-off, put-on-sale, edit and delete, checking the stored status after
 * each step.
 */
package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.AddGoodActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.EditGoodsDescriptionActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.EditSpecActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.EditYunFeiActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.GoodManageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.GoodsBigImageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.goodmanage.SelectTypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods management (GoodManageActivity: on sale / in warehouse) and adding or editing a goods item. */
public class GoodsTest extends SellerSteps {

    /**
     * Sets text directly on a field inside a given row view, for fields that live in list rows
     * rather than in the activity's own layout.
     */
    private static void typeIn(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    /** Fills an add screen's title, image, category, spec, express price and description through their screens. */
    static void fillGoods(Activity add, String title) throws Exception {
        type(add, R.id.et_goodname, title);
        click(add.findViewById(R.id.add_img_big));
        pickPhoto();
        click(add.findViewById(R.id.linear_type));
        SelectTypeActivity type = screen(add, SelectTypeActivity.class);
        // Waits until the second-level entry has loaded, because both lists must be filled before
        // picking; the parent is picked in the first list before the child in the second.
        await(() -> screenText(type).contains("男装"));
        item((ListView) type.findViewById(R.id.listView), "服装");
        item((ListView) type.findViewById(R.id.listView2), "男装");
        resultTo(add, type);
        click(add.findViewById(R.id.linear_spec));
        EditSpecActivity spec = screen(add, EditSpecActivity.class);
        // The spec screen's first row is filled. The stored spec later reads back as name, stock
        // and sell price, "L码 7 59.0"; the market price 99 is never checked.
        View row = ((RecyclerView) spec.findViewById(R.id.recyclerView)).getChildAt(0);
        typeIn(row, R.id.et_goodsName, "L码");
        typeIn(row, R.id.et_kucun, "7");
        typeIn(row, R.id.et_price, "59");
        typeIn(row, R.id.et_price_market, "99");
        click(spec.findViewById(R.id.tvBtn_confirm));
        resultTo(add, spec);
        click(add.findViewById(R.id.linear_yunfei));
        EditYunFeiActivity fee = screen(add, EditYunFeiActivity.class);
        // The express rows sit inside a pull-to-refresh wrapper, so they are read from its inner
        // ListView. The row is tapped first to select it, then its price field gets 8, which is
        // stored later as 8.0.
        ListView fees = ((PullToRefreshListView) fee.findViewById(R.id.common_pullToListView)).getRefreshableView();
        await(() -> screenText(fees).contains("顺丰速运"));
        click(row(fees, "顺丰速运"));
        typeIn(row(fees, "顺丰速运"), R.id.et_price, "8");
        click(fee.findViewById(R.id.tvBtn_confirm));
        resultTo(add, fee);
        click(add.findViewById(R.id.ll_content));
        EditGoodsDescriptionActivity desc = screen(add, EditGoodsDescriptionActivity.class);
        // The description's first row takes the text and the added photo becomes a second entry,
        // read back later as desc[0] text and desc[1] image.
        typeIn(((RecyclerView) desc.findViewById(R.id.recyclerView)).getChildAt(0), R.id.item_et, "纯棉面料");
        click(desc.findViewById(R.id.ll_addImage));
        pickPhoto();
        click(desc.findViewById(R.id.tvBtn_confirm));
        resultTo(add, desc);
        assertTrue(screenText(add), screenText(add).contains("男装"));
    }

    @Test
    public void addGoodsWithSpecExpressAndDescriptionImagesIntoWarehouse() throws Exception {
        sellerAndBuyer();
        sellerLogsIn();
        GoodManageActivity manage = grid("货亿管理", GoodManageActivity.class);
        click(manage.findViewById(R.id.bt_addGoods));
        AddGoodActivity add = screen(manage, AddGoodActivity.class);
        fillGoods(add, "纯棉T恤");
        click(add.findViewById(R.id.iv_addImgSmall));
        pickPhoto();
        // fillGoods already added one picture through the big slot and this adds a second one. The
        // pager page tagged 1 is that second picture, and deleting it in the big image view leaves
        // imgArr with exactly 1 entry.
        add.findViewById(R.id.viewPager_images).findViewWithTag(1).performClick();
        GoodsBigImageActivity big = screen(add, GoodsBigImageActivity.class);
        click(big.findViewById(R.id.ll_delete));
        click(big.findViewById(R.id.title_back));
        resultTo(add, big);
        // Saving to the warehouse finishes the add screen, and its result is passed back only once
        // it is finishing. After that, the manage screen's radio2 tab lists the item with count 1
        // and the stored status is 0.
        click(add.findViewById(R.id.tvBtn_addStore));
        await(add::isFinishing);
        resultTo(manage, add);
        click(manage.findViewById(R.id.radio2));
        await(() -> screenText(manage).contains("纯棉T恤"));
        assertTrue(screenText(manage).contains("仓库中（1）"));

        Map<String, Object> goods = server.store.first("goods", g -> "纯棉T恤".equals(g.get("title")));
        assertEquals(0, Store.num(goods.get("status")));
        assertEquals(1, ((List<?>) goods.get("imgArr")).size());
        // The category picked as 服装 then 男装 is expected to be stored with id 101.
        assertEquals(101, Store.num(goods.get("categoryId")));
        Map<?, ?> size = (Map<?, ?>) ((List<?>) goods.get("sizes")).get(0);
        assertEquals("L码 7 59.0", size.get("name") + " " + size.get("stock") + " " + size.get("sellPrice"));
        Map<?, ?> express = (Map<?, ?>) ((List<?>) goods.get("express")).get(0);
        assertEquals("顺丰速运 8.0", express.get("name") + " " + express.get("price"));
        List<?> desc = (List<?>) goods.get("desc");
        assertEquals("纯棉面料", ((Map<?, ?>) desc.get(0)).get("text"));
        // The description image is checked by looking its stored value up among the store's
        // uploaded files.
        assertTrue(server.store.files.containsKey(((Map<?, ?>) desc.get(1)).get("img")));
    }

    @Test
    public void takeOffPutOnSaleEditAndDelete() throws Exception {
        sellerAndBuyer();
        // Seeds an item that starts on the on-sale tab and keeps its id so the row can be looked
        // up after each action.
        int id = Store.num(goods("帆布鞋", 1).get("id"));
        sellerLogsIn();
        GoodManageActivity manage = grid("货亿管理", GoodManageActivity.class);
        await(() -> screenText(manage).contains("帆布鞋"));
        // Each action is confirmed in a popup. The test waits for the tab counts before checking
        // that the stored status went from 1 to 0, and later back to 1.
        clickText(root(manage), "下架");
        clickText(popup(), "确定");
        await(() -> screenText(manage).contains("出售中（0）"));
        assertEquals(0, Store.num(server.store.find("goods", id).get("status")));

        click(manage.findViewById(R.id.radio2));
        await(() -> screenText(manage).contains("帆布鞋") && screenText(manage).contains("仓库中（1）"));
        clickText(root(manage), "上架");
        clickText(popup(), "确定");
        await(() -> screenText(manage).contains("仓库中（0）") && screenText(manage).contains("出售中（1）"));
        assertEquals(1, Store.num(server.store.find("goods", id).get("status")));

        click(manage.findViewById(R.id.radio1));
        clickText(root(manage), "编辑");
        AddGoodActivity edit = screen(manage, AddGoodActivity.class);
        // Waits for both the loaded title and the first pager image as a bitmap, so the edit is
        // saved only after the screen has filled itself with the existing goods.
        await(() -> "帆布鞋".equals(((EditText) edit.findViewById(R.id.et_goodname)).getText().toString()));
        await(() -> ((ImageView) edit.findViewById(R.id.viewPager_images).findViewWithTag(0)).getDrawable() instanceof BitmapDrawable);
        type(edit, R.id.et_goodname, "高帮帆布鞋");
        click(edit.findViewById(R.id.tvBtn_confirm));
        await(edit::isFinishing);
        resultTo(manage, edit);
        await(() -> screenText(manage).contains("高帮帆布鞋"));
        assertEquals(1, Store.num(server.store.find("goods", id).get("status")));

        clickText(root(manage), "删除");
        clickText(popup(), "确定");
        await(() -> screenText(manage).contains("出售中（0）"));
        // Delete removes the row from the store entirely rather than changing its status.
        assertNull(server.store.find("goods", id));
        assertFalse(screenText(manage).contains("高帮帆布鞋"));
    }
}
