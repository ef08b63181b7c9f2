/*
 * Drives the news and magazine screens under Robolectric against the test server. It checks both
 * what each screen shows and the rows the server's store holds. The private helpers build on each
 * other: home opens the buy tab and waits for its data, news opens the list from there, and
 * article opens an item while loaded waits for its dialog to close, so each test starts on a
 * screen that has finished loading. Bar taps go through tap, which waits for the matching toast,
 * and count reads a bar counter. swipeLeft feeds raw touch events to turn a ViewPager page.
 */
package zaldelor.iningke.com.zaldelor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;
import zaldelor.iningke.com.zaldelor.activity.magazine.MagazineListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineBigImageActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineCommentListActivity;
import zaldelor.iningke.com.zaldelor.activity.mine.magezine.MagazineDetailActivity;
import zaldelor.iningke.com.zaldelor.activity.news.NewsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News and magazines: the lists, the article screen with its praise, collect, comment and share bar, page flips. */
public class NewsTest extends AppTest {

    /** The home tab with its data. */
    private static MainActivity home(ActivityController<MainActivity> main) throws Exception {
        main.get().findViewById(R.id.rb_buy).performClick();
        // A magazine title appearing is the sign that the home tab's data has loaded, so later
        // clicks find filled views.
        await(() -> screenText(main.get()).contains("潮流志 第二期"));
        return main.get();
    }

    /** The news list, opened from the home tab. */
    private static NewsListActivity news(ActivityController<MainActivity> main) throws Exception {
        home(main).findViewById(R.id.ll_news).performClick();
        // next takes the activity the click started; the wait then holds until the list's first
        // load shows a known headline.
        NewsListActivity news = next(NewsListActivity.class).get();
        await(() -> screenText(news).contains("春季服装订货会开幕"));
        return news;
    }

    /** A news item's article, opened from the news list, once its counts and flags came (its progress dialog closes). */
    private static MagazineDetailActivity article(ActivityController<MainActivity> main, String title) throws Exception {
        clickText(news(main), title);
        return loaded(next(MagazineDetailActivity.class).get());
    }

    private static MagazineDetailActivity loaded(MagazineDetailActivity detail) throws Exception {
        // The detail screen shows a progress dialog while it fetches counts and flags, so bar
        // state is read only once that dialog is closed; a dialog must have been shown before this
        // is called.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /** Taps a bar button and waits for the stand-in's answer. */
    private static void tap(MagazineDetailActivity detail, int id, String answer) throws Exception {
        detail.findViewById(id).performClick();
        // Only the latest toast is compared, so the wait ends as soon as that toast's text equals
        // answer.
        await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String count(MagazineDetailActivity detail, int id) {
        TextView count = detail.findViewById(id);
        // A hidden counter reads as "", which is what the undo assertions expect once a praise is
        // withdrawn.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString().trim() : "";
    }

    @Test
    public void newsListFilteredByCategory() throws Exception {
        NewsListActivity news = news(startApp());
        assertFalse(screenText(news).contains("电商经营者登记新规解读"));
        // The title bar's right icon opens the category popup; row 1 of its adapter is the policy
        // category checked next.
        news.findViewById(R.id.title_right_imag).performClick();
        PopupWindow ppw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = ppw.getContentView().findViewById(R.id.ppw_listView);
        assertEquals("政策法规", rows.getAdapter().getItem(1));
        // Clicking that row reloads the list for that category: the policy headline appears and
        // the default list's headline goes.
        shadowOf(rows).performItemClick(1);
        await(() -> screenText(news).contains("电商经营者登记新规解读"));
        assertFalse(screenText(news).contains("春季服装订货会开幕"));
    }

    @Test
    public void readNewsThenPraiseAndCollectItAndUndo() throws Exception {
        MagazineDetailActivity detail = article(logIn(), "春季服装订货会开幕");
        // The article body is a web page named by the news id; fetching it must return HTML with
        // the headline, and the \A delimiter makes Scanner return the whole stream as one token.
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://203.0.113.10:80/zaldelor/f/desc/news?id=1", page);
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("春季服装订货会开幕"));
        }

        // Praise and then collect each add one row to their table, and the counter and selected
        // state follow.
        tap(detail, R.id.ll_zan, "点赞成功");
        assertEquals("1", count(detail, R.id.tv_zan_count));
        assertEquals(1, server.store.table("praise").size());
        tap(detail, R.id.ll_collect, "收藏成功");
        assertTrue(detail.findViewById(R.id.ll_collect).isSelected());
        assertEquals(1, server.store.table("collect").size());

        // A second tap undoes each step: the counter is hidden again and both tables end empty.
        tap(detail, R.id.ll_zan, "已取消点赞");
        assertEquals("", count(detail, R.id.tv_zan_count));
        tap(detail, R.id.ll_collect, "已取消收藏");
        assertFalse(detail.findViewById(R.id.ll_collect).isSelected());
        assertTrue(server.store.table("praise").isEmpty() && server.store.table("collect").isEmpty());
    }

    @Test
    public void commentOnMagazineShowsInItsCommentList() throws Exception {
        // A third magazine row is stored so the list has three entries; its contentArr is empty.
        server.store.insert("magazine", Store.row("title", "潮流志 创刊号", "cover", "seed/magazine1.png", "showTime", 1700000000000L,
                "contentArr", new ArrayList<>()));
        home(logIn()).findViewById(R.id.ll_magazine).performClick();
        MagazineListActivity magazines = next(MagazineListActivity.class).get();
        ListView rows = ((PullToRefreshListView) magazines.findViewById(R.id.common_pullToListView)).getRefreshableView();
        // Waits for all three rows and for at least one laid-out row, which the activity-level
        // iv_left lookup below needs.
        await(() -> rows.getAdapter().getCount() == 3 && magazines.findViewById(R.id.iv_left) != null);
        // Builds the view for position 2 straight from the adapter; the detail its left image
        // starts must carry id "3".
        View oldest = rows.getAdapter().getView(2, null, rows);
        oldest.findViewById(R.id.iv_right).performClick();
        oldest.findViewById(R.id.iv_left).performClick();
        assertEquals("3", next(MagazineDetailActivity.class).get().getIntent().getStringExtra("id"));
        // findViewById on the activity returns the first iv_left in the hierarchy, so this opens
        // the first laid-out row's magazine, which the URL check expects to be id 2.
        magazines.findViewById(R.id.iv_left).performClick();
        MagazineDetailActivity detail = loaded(next(MagazineDetailActivity.class).get());
        assertEquals("http://203.0.113.10:80/zaldelor/f/desc/magazine?id=2",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());

        detail.findViewById(R.id.ll_comment).performClick();
        MagazineCommentListActivity comments = next(MagazineCommentListActivity.class).get();
        // An empty submit is rejected with a toast; the main looper is drained before typing so
        // the second click starts from an empty queue.
        comments.findViewById(R.id.tvBtn_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(comments, R.id.et_comment_content, "版面很漂亮");
        comments.findViewById(R.id.tvBtn_comment).performClick();
        // A successful post finishes the comment screen, and returnTo hands its result to the
        // detail, whose comment counter then reads 1.
        await(comments::isFinishing);
        returnTo(detail, comments);
        assertEquals("1", count(detail, R.id.tv_comment_count));

        detail.findViewById(R.id.ll_comment).performClick();
        MagazineCommentListActivity again = next(MagazineCommentListActivity.class).get();
        // Reopening the list fetches it again, with the new text and the commenter's nickname.
        await(() -> screenText(again).contains("版面很漂亮"));
        assertTrue(screenText(again).contains("小明"));
    }

    @Test
    public void shareArticle() throws Exception {
        MagazineDetailActivity detail = article(logIn(), "春季服装订货会开幕");
        detail.findViewById(R.id.ll_share).performClick();
        // Item 0 of the share chooser is picked; success is known only from the toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guestIsAskedToLogInBeforePraising() throws Exception {
        MagazineDetailActivity detail = article(startApp(), "春季服装订货会开幕");
        // A guest's praise tap opens a login prompt popup instead; its right button starts
        // LoginActivity and no praise row is written.
        detail.findViewById(R.id.ll_zan).performClick();
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        prompt.getContentView().findViewById(R.id.ppw_tvBtn_right).performClick();
        next(LoginActivity.class);
        assertTrue(server.store.table("praise").isEmpty());
    }

    @Test
    public void praisesAreCountedPerUser() throws Exception {
        ActivityController<MainActivity> main = logIn();
        tap(article(main, "春季服装订货会开幕"), R.id.ll_zan, "点赞成功");
        // Praise flags are per user: the second user sees the first user's count of 1 unselected,
        // their tap makes 2, and their undo removes only their row, leaving the one with userId 1.
        switchUser(main);
        MagazineDetailActivity detail = article(main, "春季服装订货会开幕");
        assertEquals("1", count(detail, R.id.tv_zan_count));
        assertFalse(detail.findViewById(R.id.ll_zan).isSelected());
        tap(detail, R.id.ll_zan, "点赞成功");
        assertEquals("2", count(detail, R.id.tv_zan_count));
        tap(detail, R.id.ll_zan, "已取消点赞");
        assertEquals(1, server.store.table("praise").size());
        assertEquals(1, server.store.table("praise").get(0).get("userId"));
    }

    @Test
    public void pageThroughMagazineFromHomeAndPraiseIt() throws Exception {
        clickText(home(logIn()), "潮流志 第二期");
        MagazineBigImageActivity pages = next(MagazineBigImageActivity.class).get();
        // "1/2" shows the two-page magazine has loaded; after the swipe the indicator must read
        // "2/2".
        await(() -> screenText(pages).contains("1/2"));
        assertTrue(screenText(pages).contains("潮流志 第二期"));
        swipeLeft(pages.findViewById(R.id.viewPager));
        await(() -> screenText(pages).contains("2/2"));
        pages.findViewById(R.id.ll_zan).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // This counter is compared untrimmed, with the spaces the screen puts around the number.
        assertEquals(" 1 ", ((TextView) pages.findViewById(R.id.tv_zan_count1)).getText().toString());
        assertEquals(2, server.store.table("praise").get(0).get("category"));
        // Each comment goes through a fresh comment screen that finishes and returns to the pages,
        // so two posts leave the counter at 2.
        for (String text : new String[]{"第二页很好看", "期待下期"}) {
            pages.findViewById(R.id.ll_comment).performClick();
            MagazineCommentListActivity comments = next(MagazineCommentListActivity.class).get();
            type(comments, R.id.et_comment_content, text);
            comments.findViewById(R.id.tvBtn_comment).performClick();
            await(comments::isFinishing);
            returnTo(pages, comments);
        }
        assertEquals(" 2 ", ((TextView) pages.findViewById(R.id.tv_comment_count1)).getText().toString());
    }

    /** A finger drawn from right to left across the view. */
    private static void swipeLeft(View view) {
        // The touch starts at 90% of the width at mid-height and moves left in eight steps of 10%
        // every 10 ms, lifting at 10% after 90 ms; a 1000-pixel view gets 900 down, moves 800 to
        // 100, and up at 100. A view of width 0 gets no horizontal movement.
        int w = view.getWidth();
        int y = view.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
    }
}
