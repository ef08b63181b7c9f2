package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import zaldelor.iningke.com.zaldelor.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the buyer's order tests share: a seller's shop and goods and the buyer's orders made through the
 * stand-in's endpoints, and moving through the app's screens.
 */
public abstract class OrderSteps extends AppTest {
    static final String SELLER = "13900000001";
    protected String sellerId;
    protected String buyerId;
    private String addressId;

    /** The seller with a shop and the buyer with an address. */
    protected void sellerAndBuyer() throws Exception {
        sellerId = String.valueOf(newUser("phone", SELLER, "nickName", "王经理").get("id"));
        post("shop/register", "userId", sellerId, "shopName", "潮衣小店", "userName", "王经理", "userPhone", SELLER, "province", "北京市",
                "city", "北京市", "address", "前门大街8号", "serviceTimeStart", "09:00", "serviceTimeEnd", "21:00", "shopDesc", "男装",
                "licenseImg", new byte[]{1});
        buyerId = String.valueOf(newUser().get("id"));
        post("address/add", "userId", buyerId, "name", "李雷", "phone", "13800000001", "province", "北京市", "city", "北京市", "county", "东城区",
                "address", "长安街1号");
        addressId = String.valueOf(server.store.table("address").get(0).get("id"));
    }

    /** Puts goods on sale (type 1 normal, 2 group-buy of 3) at 50 a piece with express 8; returns the goods row. */
    protected Map<String, Object> goods(String title, int type) throws Exception {
        post("goods/save", "userId", sellerId, "type", type, "title", title, "categoryId", 101, "status", 1, "img", new byte[]{1},
                "size", "[{\"name\":\"XL\",\"stock\":10,\"sellPrice\":50}]", "express", "[{\"id\":1,\"price\":\"8\"}]",
                "desc", "[{\"text\":\"纯棉\"}]", "groupNum", 3);
        List<Map<String, Object>> all = server.store.table("goods");
        return all.get(all.size() - 1);
    }

    /** The buyer buys one of the goods now; returns the order row (unpaid). */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> order(Map<String, Object> goods) throws Exception {
        Object sizeId = ((List<Map<String, Object>>) goods.get("sizes")).get(0).get("id");
        post("order/saveCartOrder", "userId", buyerId, "addressId", addressId, "type", 1, "remark", "请尽快发货",
                "goods", "[{\"goodsId\":" + goods.get("id") + ",\"sizeId\":" + sizeId + ",\"num\":1,\"expressId\":1}]");
        List<Map<String, Object>> all = server.store.table("order");
        return all.get(all.size() - 1);
    }

    /** The seller ships the paid order. */
    protected void ship(Map<String, Object> order) throws Exception {
        post("order/confirmOrder", "userId", sellerId, "orderId", order.get("id"), "role", 2);
    }

    /** The buyer starts the app and logs in, then taps the mine tab's entry with that id; returns the screen it starts. */
    protected <T extends Activity> T fromMine(int entry, Class<T> cls) throws Exception {
        MainActivity main = logIn().get();
        main.findViewById(entry).performClick();
        return open(main, cls);
    }

    /** Builds the screen that the activity started last, with the app's intent. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Taps row n (from 0) of the pull-to-refresh list with that id under root. */
    protected static void tapRow(View root, int listId, int n) {
        ListView list = ((PullToRefreshListView) root.findViewById(listId)).getRefreshableView();
        list.performItemClick(null, n + 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertShows(View root, String... texts) {
        String screen = screenText(root);
        for (String t : texts) {
            assertTrue(t + " not in: " + screen, screen.contains(t));
        }
    }
}
