/*
 * Runs the home page's secondary screens with the app logged out, using home(), open() and
 * follow() to move between screens. City choices go through the indexed list or through city
 * search, and each screen's result is passed back with returnTo() until the home title shows the
 * city. The exhibition and notice lists show the backend's data, and a notice opens its page in a
 * WebView. Messages first ask for a login, which the test completes before reading the new user's
 * messages.
 */
package zaldelor.iningke.com.zaldelor;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;
import java.util.Scanner;

import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.exhibition.ExhibitionListActivity;
import zaldelor.iningke.com.zaldelor.activity.location.LocationListActivity;
import zaldelor.iningke.com.zaldelor.activity.location.LocationSearchActivity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.activity.main.GongGaoListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.H5Activity;
import zaldelor.iningke.com.zaldelor.activity.main.MessageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's other lists: the city picker and city search, exhibitions, notices and messages. */
public class BrowseInfoTest extends BrowseSteps {

    /**
     * The city name in the home screen's title bar.
     */
    private static String homeCity(MainActivity main) {
        return ((TextView) main.findViewById(R.id.title_city_name)).getText().toString();
    }

    @Test
    public void cityChosenFromTheIndexedListShowsOnHome() throws Exception {
        MainActivity main = home();
        LocationListActivity cities = open(main, R.id.title_location, LocationListActivity.class);
        // Hot cities come first, then cities grouped under their initials.
        await(() -> screenText(cities).contains("热门城市 | 北京市 | 广州市 | 杭州市 | 上海市 | 深圳市 | B | 北京市 | F | 佛山市"));
        View bar = cities.findViewById(R.id.indexBar);
        // The touch lands at 4.5/6 of the index bar's height, which the test expects to select N.
        // The hint view shows the chosen letter, and the list scrolls to that group.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 4.5f / 6, 0));
        assertEquals("N", ((TextView) cities.findViewById(R.id.tvSideBarHint)).getText().toString());
        await(() -> screenText(cities).contains("N | 宁波市"));
        RecyclerView list = cities.findViewById(R.id.rv);
        // Only the children laid out now can be clicked, so this finds the 宁波市 row among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (collectText(list.getChildAt(i)).contains("宁波市")) {
                list.getChildAt(i).performClick();
            }
        }
        returnTo(main, cities);
        // The home title changes, and the backend also records the choice as a cityCount row.
        await(() -> "宁波市".equals(homeCity(main)) && server.store.first("cityCount", r -> "宁波市".equals(r.get("cityName"))) != null);
    }

    @Test
    public void cityFoundBySearchShowsOnHome() throws Exception {
        MainActivity main = home();
        LocationListActivity cities = open(main, R.id.title_location, LocationListActivity.class);
        LocationSearchActivity search = open(cities, R.id.tv_searchCity, LocationSearchActivity.class);
        ((EditText) search.findViewById(R.id.editText)).setText("杭");
        await(() -> screenText(search).contains("杭州市"));
        tapItem((AdapterView<?>) search.findViewById(R.id.listView), "杭州市");
        // Each screen hands its result back to the one that opened it, search to the list and then
        // the list to home.
        returnTo(cities, search);
        returnTo(main, cities);
        await(() -> "杭州市".equals(homeCity(main)));
    }

    @Test
    public void exhibitionsShowTheBackendsList() throws Exception {
        ExhibitionListActivity list = open(home(), R.id.ll_exhibition, ExhibitionListActivity.class);
        // The exhibitions come from the backend's own list, in the order it returns them.
        await(() -> screenText(list).contains("展会 | 家居博览会 | 2024-08-01 | 国际服装博览会 | 2024-07-01"));
    }

    @Test
    public void noticeOpensItsPage() throws Exception {
        GongGaoListActivity list = open(home(), R.id.linear_gonggao, GongGaoListActivity.class);
        await(() -> screenText(list).contains("公告 | 平台上线公告 | 2024-05-01 00:00 | 五一物流安排"));
        tapItem(((PullToRefreshListView) list.findViewById(R.id.common_pullToListView)).getRefreshableView(), "平台上线公告");
        H5Activity page = follow(list, H5Activity.class);
        // The notice's id goes into the page address as announcementId.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("announcementId=1"));
        // The page is fetched directly from the same address, and the \A delimiter reads the whole
        // body, to check that it holds the notice text.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("平台正式上线，欢迎商家入驻。"));
    }

    @Test
    public void messagesAskToSignInFirstThenShowTheUsersMessages() throws Exception {
        // Registering creates the user whose messages are checked below.
        post("user/getIdentifyingCode", null, "phone", "13900000001", "type", "register");
        post("user/register", null, "phone", "13900000001", "code", server.store.outbox.get("13900000001"), "password", "pw1");
        MainActivity main = home();
        main.findViewById(R.id.rl_message).performClick();
        // Logged out, the message entry shows a popup that asks for a login instead of opening the
        // messages.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(collectText(popup).contains("请先登录"));
        popup.findViewById(R.id.ppw_tvBtn_right).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("pw1");
        login.findViewById(R.id.tv_submit).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // The login screen asks for a permission, which is granted here so the login can go on.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(login::isFinishing);
        MessageActivity messages = open(main, R.id.rl_message, MessageActivity.class);
        // Registration left a welcome message for the new user, and it is the only one shown.
        await(() -> screenText(messages).contains("消息 | 注册成功 | "));
        assertTrue(screenText(messages).endsWith("欢迎加入，祝您购物愉快。 | "));
    }
}
