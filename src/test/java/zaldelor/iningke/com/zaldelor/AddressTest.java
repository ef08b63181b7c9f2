/*
 * Runs the address list of the mine tab against the backend's "address" table: each test logs in,
 * opens the list through addresses(), works on AddAddressActivity and checks both the stored rows
 * and the list text. addresses() and rows() are the shared steps, and the tests use the area
 * wheels, the default flag and deletion. An edit or delete starts from a list row. After
 * AddAddressActivity finishes, returnTo() hands its result back to the list, and the list must
 * reload before its text can be checked.
 */
package zaldelor.iningke.com.zaldelor;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.qqtheme.framework.widget.WheelView;
import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddAddressActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.addressmanage.AddressManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list of the mine tab: adding with the area wheels, editing, the default address, deleting. */
public class AddressTest extends BuySteps {

    /** From the mine tab, opens the address list once it has loaded. */
    private AddressManageActivity addresses(MainActivity main) throws Exception {
        click(main, R.id.linear_address);
        AddressManageActivity list = next(AddressManageActivity.class).get();
        // The list asks for its rows once it opens, so this waits for that request and its answer
        // before any row is read.
        awaitQuiet();
        return list;
    }

    /**
     * The rows are children of the ListView inside the pull-to-refresh wrapper, so row() has to
     * search that inner view and not the wrapper.
     */
    private static ListView rows(AddressManageActivity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.common_listview)).getRefreshableView();
    }

    @Test
    public void addAnAddressWithTheAreaWheels() throws Exception {
        AddressManageActivity list = addresses(logIn().get());
        click(list, R.id.bt_addAddress);
        AddAddressActivity add = forResult(list, AddAddressActivity.class);
        type(add, R.id.et_name, "韩梅梅");
        type(add, R.id.et_phone, "13800000003");
        type(add, R.id.et_details_address, "中山路5号");
        click(add, R.id.tv_address);
        View ppw = popup("确定");
        // Waits until the wheels are filled. Each later wait lets the lower wheels refill after a
        // higher wheel turns.
        awaitQuiet();
        ((WheelView) ppw.findViewById(R.id.ppw_wheelView_province)).setSelectedIndex(2);
        awaitQuiet();
        ((WheelView) ppw.findViewById(R.id.ppw_wheelView_city)).setSelectedIndex(1);
        awaitQuiet();
        // Province index 2 and city index 1 give a county wheel that starts on 海曙区. This checks
        // the wheels chain before the area is confirmed.
        assertEquals("海曙区", ((WheelView) ppw.findViewById(R.id.ppw_wheelView_county)).getSelectedItem());
        ppw.findViewById(R.id.ppw_tvBtn_confirm).performClick();
        // Confirming joins province, city and county with single spaces. The stored row below
        // keeps them as separate fields.
        assertEquals("浙江省 宁波市 海曙区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        click(add, R.id.title_right_tv);
        // The screen closes only after the save request succeeds.
        await(add::isFinishing);
        Map<String, Object> a = server.store.table("address").get(0);
        // The fields are joined with no separator, and the final 1 is "def". The only address of a
        // user is stored as the default, which the list shows as 默认地址.
        assertEquals("浙江省宁波市海曙区中山路5号韩梅梅1", "" + a.get("province") + a.get("city") + a.get("county") + a.get("address") + a.get("name") + a.get("def"));
        // Without handing the result back, the list would not reload and the new row would not
        // show.
        returnTo(list, add);
        awaitQuiet();
        assertTrue(screenText(list), screenText(list).contains("韩梅梅 | 13800000003 | 浙江省 宁波市 海曙区 中山路5号 | 默认地址"));
    }

    @Test
    public void editAnAddress() throws Exception {
        MainActivity main = logIn().get();
        address("长安街2号");
        AddressManageActivity list = addresses(main);
        row(rows(list), "李雷").findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = forResult(list, AddAddressActivity.class);
        // The edit screen opens filled from the stored row, with its title and area taken from it.
        assertTrue(screenText(edit), screenText(edit).contains("修改地址 | 保存 | 收货人 | 李雷 | 手机号码 | " + BUYER + " | 所在地区 | 北京市 北京市 东城区"));
        // A seven-digit phone fails the format check. The toast shows and the screen stays open,
        // so nothing is saved.
        type(edit, R.id.et_phone, "1380000");
        click(edit, R.id.title_right_tv);
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_phone, BUYER);
        type(edit, R.id.et_name, "韩梅梅");
        // The area wheels turned to 浙江省, then the picker closed without 确定: the stored area stays.
        click(edit, R.id.tv_address);
        View ppw = popup("确定");
        awaitQuiet();
        ((WheelView) ppw.findViewById(R.id.ppw_wheelView_province)).setSelectedIndex(2);
        awaitQuiet();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(edit, R.id.title_right_tv);
        await(edit::isFinishing);
        returnTo(list, edit);
        awaitQuiet();
        assertTrue(screenText(list), screenText(list).contains("韩梅梅 | " + BUYER + " | 北京市 北京市 东城区 长安街2号"));
        // The stored county is still 东城区, so the province turned without 确定 did not reach the
        // save.
        assertEquals(1, server.store.count("address", a -> "韩梅梅".equals(a.get("name")) && "东城区".equals(a.get("county"))));
        // Editing changes the existing row and adds no second one.
        assertEquals(1, server.store.table("address").size());
    }

    @Test
    public void setTheDefaultAddress() throws Exception {
        MainActivity main = logIn().get();
        address("长安街2号");
        address("长安街3号");
        // Index 1 is the second address added, the one made the default below.
        Map<String, Object> second = server.store.table("address").get(1);
        AddressManageActivity list = addresses(main);
        row(rows(list), "长安街3号").findViewById(R.id.tv_isDefault).performClick();
        awaitQuiet();
        assertTrue(Store.is(second.get("def"), 1));
        // Exactly one row keeps def 1, so setting a new default clears the old one.
        assertEquals(1, server.store.count("address", a -> Store.is(a.get("def"), 1)));
        assertTrue(screenText(list), screenText(list).contains("长安街3号 | 默认地址 | ") && screenText(list).contains("长安街2号 | 设为默认"));
    }

    @Test
    public void deleteAnAddress() throws Exception {
        MainActivity main = logIn().get();
        address("长安街2号");
        AddressManageActivity list = addresses(main);
        // Delete opens AddAddressActivity for a result, and its submit button confirms the
        // removal.
        row(rows(list), "李雷").findViewById(R.id.tv_delete).performClick();
        AddAddressActivity edit = forResult(list, AddAddressActivity.class);
        click(edit, R.id.tv_submit);
        await(edit::isFinishing);
        assertEquals(0, server.store.table("address").size());
        returnTo(list, edit);
        awaitQuiet();
        // The adapter counts one entry beyond the address rows, so zero here means no rows are
        // left.
        assertEquals(0, rows(list).getAdapter().getCount() - 1);
    }
}
