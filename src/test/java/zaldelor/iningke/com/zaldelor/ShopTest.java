/*
 * Runs the shop application form and its edit path end to end: typing fields, picking area and
 * hours from wheel popups, adding licence and shop photos through the photo sheet, submitting, and
 * checking the shop row the backend stores. The first test starts with a plain user, who must not
 * see the seller grid until the application has set the user's role to 2. The second starts from
 * an existing seller's shop and checks that saving edits changes that one row rather than adding
 * another. Screens are reached through the screen and click helpers of SellerSteps, which run
 * queued main-thread work after each tap.
 */
package zaldelor.iningke.com.zaldelor;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.mine.baseseller.DianApplySuccessActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.baseseller.SellerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop application and its edit (SellerActivity), and the seller grid it opens on the mine tab. */
public class ShopTest extends SellerSteps {

    @Test
    public void applyForShopWithImagesAndAreaThenSellerGridShows() throws Exception {
        main = logIn();
        // Before applying, the seller grid's label is absent from the main screen.
        assertFalse(screenText(main.get()).contains("货亿管理"));
        click(main.get().findViewById(R.id.linear_seller));
        SellerActivity seller = screen(main.get(), SellerActivity.class);
        type(seller, R.id.et_name, "潮品小店");
        type(seller, R.id.et_contact, "王五");
        type(seller, R.id.et_phone, "13800000001");
        type(seller, R.id.et_details_address, "文一路1号");
        type(seller, R.id.et_dian_content, "只卖好货");
        // The area popup opens with districts that include 东城区; moving the province wheel to index
        // 2 refills the lower wheels, so awaitQuiet waits for their data before 西湖区 is expected,
        // and confirming writes the three names joined by spaces.
        click(seller.findViewById(R.id.ll_address));
        awaitQuiet();
        assertTrue(screenText(popup()).contains("东城区"));
        wheel(R.id.ppw_wheelView_province, 2);
        awaitQuiet();
        assertTrue(screenText(popup()).contains("西湖区"));
        clickText(popup(), "确定");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) seller.findViewById(R.id.tv_address)).getText().toString());
        // Hour wheel indexes 9 and 21 come back in the store as serviceTimeStart "09:00" and
        // serviceTimeEnd "21:00", as the joined assertion below shows.
        click(seller.findViewById(R.id.start_time));
        wheel(R.id.ppw_wheelView_hour, 9);
        clickText(popup(), "确定");
        click(seller.findViewById(R.id.stop_time));
        wheel(R.id.ppw_wheelView_hour, 21);
        clickText(popup(), "确定");
        click(seller.findViewById(R.id.iv_businessImg));
        pickPhoto();
        GridView images = seller.findViewById(R.id.gridView);
        // Tapping the first slot of the shop image grid picks the first photo.
        images.performItemClick(images.getChildAt(0), 0, 0);
        pickPhoto();
        // A filled slot picked again is replaced, with no second add slot; a photo removed leaves the other.
        images.performItemClick(images.getChildAt(0), 0, 0);
        pickPhoto();
        assertEquals(2, images.getCount());
        // A second photo goes into slot 1, and removing slot 0 still leaves two grid items, while
        // the stored shop ends with one entry in shopImgArr.
        images.performItemClick(images.getChildAt(1), 1, 0);
        pickPhoto();
        click(images.getChildAt(0).findViewById(R.id.ll_removeImg));
        assertEquals(2, images.getCount());
        // With the licence cleared, submit is refused with a toast and no shop row is written; the
        // licence is then picked again before the submit that succeeds.
        click(seller.findViewById(R.id.iv_businessImg_x));
        click(seller.findViewById(R.id.bt_submit));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.count("shop", s -> true));
        click(seller.findViewById(R.id.iv_businessImg));
        pickPhoto();
        click(seller.findViewById(R.id.bt_submit));
        await(seller::isFinishing);
        // The finished form must have started the success screen.
        screen(seller, DianApplySuccessActivity.class);

        Map<String, Object> shop = server.store.first("shop", s -> "潮品小店".equals(s.get("shopName")));
        // The five fields are joined without separators: province, city, area, then the two
        // service times.
        assertEquals("浙江省杭州市西湖区09:0021:00", "" + shop.get("province") + shop.get("city") + shop.get("area") + shop.get("serviceTimeStart") + shop.get("serviceTimeEnd"));
        assertTrue(((String) shop.get("licenseImg")).startsWith("upload/"));
        assertEquals(1, ((List<?>) shop.get("shopImgArr")).size());
        // The applying user's role becomes 2, so back on the main screen the seller grid's label
        // appears.
        assertEquals(2, Store.num(server.store.find("user", Store.num(shop.get("userId"))).get("role")));
        back(main);
        await(() -> screenText(main.get()).contains("货亿管理"));
    }

    @Test
    public void editShopKeepsItsAreaAndSavesChanges() throws Exception {
        sellerAndBuyer();
        sellerLogsIn();
        click(main.get().findViewById(R.id.linear_seller));
        SellerActivity seller = screen(main.get(), SellerActivity.class);
        // With a shop already stored, the same entry opens the form filled from it: the shop name,
        // the area, the submit button's save label, and the licence loaded as a BitmapDrawable.
        await(() -> screenText(seller).contains("潮衣小店"));
        assertTrue(screenText(seller).contains("北京市北京市") && screenText(seller).contains("保存"));
        await(() -> ((ImageView) seller.findViewById(R.id.iv_businessImg)).getDrawable() instanceof BitmapDrawable);
        type(seller, R.id.et_name, "老街小店");
        click(seller.findViewById(R.id.stop_time));
        // Only the closing hour is changed, to wheel index 22, which is stored as "22:00" while
        // the area stays as loaded.
        wheel(R.id.ppw_wheelView_hour, 22);
        clickText(popup(), "确定");
        click(seller.findViewById(R.id.bt_submit));
        await(seller::isFinishing);
        screen(seller, DianApplySuccessActivity.class);
        Map<String, Object> shop = server.store.first("shop", s -> true);
        assertEquals("老街小店 北京市北京市 22:00", shop.get("shopName") + " " + shop.get("province") + shop.get("city") + shop.get("area") + " " + shop.get("serviceTimeEnd"));
        // Saving updates the existing row, so the table still has one shop.
        assertEquals(1, server.store.count("shop", s -> true));
    }
}
