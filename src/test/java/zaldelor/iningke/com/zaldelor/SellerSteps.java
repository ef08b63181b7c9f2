package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.qqtheme.framework.widget.WheelView;
import stubs.backend.PayArea;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the seller tests share, beside OrderSteps' shop, goods and orders: payment switched to paid by
 * the test, the seller logged in through the app's mine tab, its seller grid, and moving between screens
 * with intents that go through a Parcel, as Android passes them.
 */
public abstract class SellerSteps extends OrderSteps {
    protected ActivityController<MainActivity> main;

    /** The buyer's new order of the goods, paid (the test stands for the payment app); returns the order row. */
    protected Map<String, Object> paidOrder(Map<String, Object> goods) throws Exception {
        Map<String, Object> order = order(goods);
        assertEquals(1, PayArea.markPaid(server.store, (String) order.get("orderSn"), "支付宝"));
        return order;
    }

    /** Starts the app and logs the seller in on the mine tab, which then shows the seller grid. */
    protected void sellerLogsIn() throws Exception {
        main = startApp();
        logIn(loginScreen(main.get()), SELLER);
        back(main);
        await(() -> screenText(main.get()).contains("货亿管理"));
    }

    /** Taps the item of the mine tab's seller grid that shows the name; returns the screen it opens. */
    protected <T extends Activity> T grid(String name, Class<T> cls) {
        item((AdapterView<?>) main.get().findViewById(R.id.gridView), name);
        return screen(main.get(), cls);
    }

    /** Builds the screen of that class which the app started (since the last one built), its intent passed through a Parcel. */
    protected static <T extends Activity> T screen(Activity from, Class<T> cls) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, parcelled(next)).setup().get();
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** The closed screen's result goes to the screen that started it for one, through a Parcel (copies, not the sender's objects). */
    protected static void resultTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(SellerSteps.class.getClassLoader());
        return copy;
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an image through the photo sheet of the latest dialog (the TakePhoto stand-in). */
    protected static void pickPhoto() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
    }

    /** Picks an item of one of the shown popup's wheels (the WheelView stand-in). */
    protected static void wheel(int id, int index) {
        ((WheelView) popup().findViewById(id)).setSelectedIndex(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
