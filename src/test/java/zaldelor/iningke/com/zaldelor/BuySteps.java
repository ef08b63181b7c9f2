package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.iningke.baseproject.BaseBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import zaldelor.iningke.com.zaldelor.Bean.EditGoodsDescriptionBean;
import zaldelor.iningke.com.zaldelor.Bean.ExpressListBean;
import zaldelor.iningke.com.zaldelor.Bean.UploadImgBean;
import zaldelor.iningke.com.zaldelor.activity.GoodsDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.pre.AddressPre;
import zaldelor.iningke.com.zaldelor.pre.GoodsManagePre;
import zaldelor.iningke.com.zaldelor.pre.GoodsPre;
import zaldelor.iningke.com.zaldelor.pre.LoginPre;
import zaldelor.iningke.com.zaldelor.pre.SellerPre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the buying tests share: a seller whose shop and goods are made through the app's own presenters,
 * the buyer logged in from the app's start, and the screens the app opens.
 */
public abstract class BuySteps extends AppTest {
    protected static final String SELLER = "13900000002";
    protected static final String BUYER = "13800000001";
    /** Runs a presenter request and checks that the stand-in accepted it. */
    protected void call(int code, Runnable request) throws Exception {
        Object answer = answer(code, request);
        assertTrue(answer instanceof BaseBean ? ((BaseBean) answer).getMsg() : String.valueOf(answer), answer instanceof BaseBean && ((BaseBean) answer).isSuccess());
    }

    /**
     * The seller (13900000002, registered through the app's presenter and logged in on the login screen) opens
     * shop 1, 小店, and puts on sale goods 1, 衬衫 (sizes M at 20 with 5 in stock and L at 25 with 3, express
     * 顺丰速运 at 8 or 圆通速递 at 5), and with flash too goods 2, a running flash sale 秒杀杯 (one size at 9.9).
     * Then the seller logs out and the buyer logs in from the app's start; returns the main screen.
     */
    protected MainActivity shopWithGoods(boolean flash) throws Exception {
        LoginPre pre = new LoginPre(callback);
        call(169, () -> pre.getIdentifyingCodeRegister(SELLER));
        call(170, () -> pre.userRegister(SELLER, server.store.outbox.get(SELLER), "secret1"));
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), SELLER);

        Bitmap img = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        SellerPre seller = new SellerPre(callback);
        call(141, () -> seller.saveShopInfo("", "head.jpg", img, "小店", "王老板", SELLER, "北京市", "北京市", "东城区",
                "长安街1号", "08:00", "20:00", "好店", null, null, "license.jpg", img));
        GoodsManagePre goods = new GoodsManagePre(callback);
        List<UploadImgBean> imgs = Arrays.asList(new UploadImgBean("a.jpg", false, true), new UploadImgBean("b.jpg", false, true));
        call(182, () -> goods.addGoods(null, imgs, Arrays.asList(img, img), "衬衫", "101", "男装",
                "[{\"name\":\"M\",\"stock\":\"5\",\"sellPrice\":\"20\",\"orgPrice\":\"30\"},"
                        + "{\"name\":\"L\",\"stock\":\"3\",\"sellPrice\":\"25\",\"orgPrice\":\"30\"}]",
                express("8", "5"), null, new ArrayList<>(), desc("纯棉衬衫"), 1));
        if (flash) {
            String today = new SimpleDateFormat("yyyy-M-d").format(new Date());
            call(182, () -> goods.addFastSaleGoods(null, imgs, Arrays.asList(img), "秒杀杯", "301", "厨具",
                    "[{\"name\":\"白\",\"stock\":\"9\",\"sellPrice\":\"9.9\",\"orgPrice\":\"19\"}]",
                    express("0", "-1"), null, new ArrayList<>(), desc("杯子"), 1, "00:00", today));
        }
        UserData.logout();
        return logIn().get();
    }

    private static ArrayList<ExpressListBean> express(String sf, String yt) {
        ArrayList<ExpressListBean> list = new ArrayList<>();
        String[][] offers = {{"1", "顺丰速运", sf}, {"2", "圆通速递", yt}};
        for (String[] o : offers) {
            ExpressListBean e = new ExpressListBean();
            e.setId(o[0]);
            e.setName(o[1]);
            e.setPrice(o[2]);
            e.setSelect(!"-1".equals(o[2]));
            list.add(e);
        }
        return list;
    }

    private static ArrayList<EditGoodsDescriptionBean.ResultBean> desc(String text) {
        EditGoodsDescriptionBean.ResultBean part = new EditGoodsDescriptionBean.ResultBean();
        part.setText(text);
        return new ArrayList<>(Arrays.asList(part));
    }

    /** The buyer's address 李雷, 北京市 北京市 东城区 and the street, added through the app's presenter (his first is his default). */
    protected void address(String street) throws Exception {
        AddressPre pre = new AddressPre(callback);
        call(118, () -> pre.addAddress("", "李雷", BUYER, "北京市", "北京市", "东城区", street, 0));
    }

    /** Puts num of goods 1 in size sizeId (1 is M, 2 is L) in the buyer's cart through the app's presenter. */
    protected void inCart(String sizeId, int num) throws Exception {
        GoodsPre pre = new GoodsPre(callback);
        call(168, () -> pre.addToCar("1", sizeId, num, "1"));
    }

    /** The main screen's cart tab, once its list has loaded. */
    protected static void cartTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_man).performClick();
        await(() -> screenText(main).contains("购物车 | 编辑"));
    }

    /** From the main screen's home tab, taps the first recommended goods and opens its detail screen. */
    protected static GoodsDetailActivity goodsDetail(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_buy).performClick();
        await(() -> screenText(main).contains("衬衫"));
        ((RecyclerView) main.findViewById(R.id.recycleView3)).getChildAt(0).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class).get();
        await(() -> screenText(detail).contains("衬衫"));
        return detail;
    }

    /** Builds the screen the activity started for a result, which must be of the given class. */
    protected static <T extends Activity> T forResult(Activity from, Class<T> next) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Clicks a view and lets the debouncing click listener take the next click. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup shown last, once it shows the text. */
    protected static View popup(String text) throws Exception {
        await(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && screenText(p.getContentView()).contains(text);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
