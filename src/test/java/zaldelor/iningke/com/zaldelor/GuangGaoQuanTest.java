/*
 * Exercises the ad-circle feed through its screens and checks the rows the server store holds for
 * posts, likes and comments. Small helpers chain into one publish path. feed opens the list from
 * the home tab, compose opens the publish screen and types the text, and submit sends the post,
 * waits for that screen to finish and reloads the feed until the text shows; posted runs all
 * three. oldPosts and pageTwo together seed and load a second page, so that liking and deleting
 * are also checked against a list holding more than one page.
 */
package zaldelor.iningke.com.zaldelor;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.backend.Store;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.main.AddGuangGaoQuanActivity;
import zaldelor.iningke.com.zaldelor.activity.main.GuangGaoQuanDetailsActivity;
import zaldelor.iningke.com.zaldelor.activity.main.GuangGaoQuanListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.ImageViewActivity;
import zaldelor.iningke.com.zaldelor.activity.main.MyGuangGaoQuanListActivity;
import zaldelor.iningke.com.zaldelor.activity.main.ZanActivity;
import zaldelor.iningke.com.zaldelor.activity.main.camera.CameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad circle: publish, view, like, comment on, share and delete posts. */
public class GuangGaoQuanTest extends AppTest {

    /** The feed, opened from the home tab. */
    private static GuangGaoQuanListActivity feed(ActivityController<MainActivity> main) throws Exception {
        main.get().findViewById(R.id.rb_buy).performClick();
        main.get().findViewById(R.id.ll_guanggaoquan).performClick();
        return next(GuangGaoQuanListActivity.class).get();
    }

    /** Opens the publish screen from the feed and types the text. */
    private static AddGuangGaoQuanActivity compose(GuangGaoQuanListActivity feed, String text) throws Exception {
        feed.findViewById(R.id.title_right).performClick();
        AddGuangGaoQuanActivity add = next(AddGuangGaoQuanActivity.class).get();
        type(add, R.id.et_content, text);
        return add;
    }

    /** Sends the post and, a second later (the last pull's indicator closed), pulls the feed down until it shows it. */
    private static void submit(AddGuangGaoQuanActivity add, GuangGaoQuanListActivity feed, String text) throws Exception {
        add.findViewById(R.id.tv_submit).performClick();
        await(add::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((PullToRefreshListView) feed.findViewById(R.id.common_pullToListView)).setRefreshing();
        await(() -> screenText(feed).contains(text));
    }

    /** Publishes a text post from the feed, which it returns. */
    private GuangGaoQuanListActivity posted(ActivityController<MainActivity> main, String text) throws Exception {
        GuangGaoQuanListActivity feed = feed(main);
        submit(compose(feed, text), feed, text);
        return feed;
    }

    /** Taps the "add" cell of the picture grid and picks the sheet's entry. */
    private static void addMedia(AddGuangGaoQuanActivity add, String entry) {
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        // The add cell is the grid's last child, so its image is tapped. The entry text then
        // chooses from the latest dialog's sheet.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
    }

    /** Opens a post's details by tapping its text in a list. */
    private static GuangGaoQuanDetailsActivity details(Activity list, String text) throws Exception {
        clickText(list, text);
        GuangGaoQuanDetailsActivity details = next(GuangGaoQuanDetailsActivity.class).get();
        // Callers get the details only after the post text has loaded there, so they can act on a
        // filled screen.
        await(() -> screenText(details).contains(text));
        return details;
    }

    /** Sends a comment from the details' input bar; the bar empties once it is sent. */
    private static void comment(Activity details, String text) throws Exception {
        EditText input = details.findViewById(R.id.et_comment_content);
        input.setText(text);
        details.findViewById(R.id.tvBtn_comment).performClick();
        // The send counts as done when the input is cleared, not when a toast or a store row
        // appears.
        await(() -> input.getText().length() == 0);
    }

    /** Taps the details' delete and confirms it. */
    private static void delete(Activity details) {
        details.findViewById(R.id.title_right).performClick();
        // Confirms through the latest dialog; whether the delete was allowed is left for the
        // caller to check.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void publishPostWithImagesAndViewThemFullScreen() throws Exception {
        GuangGaoQuanListActivity feed = feed(logIn());
        AddGuangGaoQuanActivity add = compose(feed, "新品上市");
        RecyclerView grid = add.findViewById(R.id.recyclerView);
        for (int i = 1; i <= 2; i++) {
            addMedia(add, "从相册选择");
            // A copy is needed because the lambda can only capture an effectively final variable,
            // and i changes. After i pictures the grid holds i plus one cells, so the waits expect
            // 2 and then 3.
            int cells = i + 1;
            await(() -> grid.getChildCount() == cells);
        }
        submit(add, feed, "新品上市");
        Map<String, Object> post = server.store.table("post").get(0);
        // A picture post is stored with type "1" and both pictures in imgArr; the video test
        // expects type "2".
        assertEquals("1", post.get("type"));
        assertEquals(2, ((List<?>) post.get("imgArr")).size());

        // Tapping the first item image opens the viewer on the first of the two pictures, shown as
        // "1/2".
        feed.findViewById(R.id.item_img).performClick();
        ImageViewActivity viewer = next(ImageViewActivity.class).get();
        assertTrue(screenText(viewer).contains("1/2"));
    }

    @Test
    public void publishVideoPostAndWatchItInDetails() throws Exception {
        GuangGaoQuanListActivity feed = feed(logIn());
        AddGuangGaoQuanActivity add = compose(feed, "新品视频");
        // Storage, audio and camera permissions are granted on the application before the camera
        // screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        addMedia(add, "拍摄视频");
        CameraActivity camera = next(CameraActivity.class).get();
        camera.findViewById(R.id.camera_video).performClick();
        returnTo(add, camera);
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_shipin).getVisibility());
        submit(add, feed, "新品视频");
        Map<String, Object> post = server.store.table("post").get(0);
        assertEquals("2", post.get("type"));
        String video = (String) ((List<?>) post.get("imgArr")).get(0);
        // For a video post, imgArr holds the .mp4 path and shipin names a file the store received.
        assertTrue(video.endsWith(".mp4") && server.store.files.containsKey(post.get("shipin")));

        GuangGaoQuanDetailsActivity details = details(feed, "新品视频");
        // The details text shows a play sign followed by the server base and the same stored path.
        assertTrue(screenText(details).contains("\u25B6 http://203.0.113.1:80/zaldelor/" + video));
    }

    /** Eleven older text posts of the first user, 旧帖1 to 旧帖11. */
    private void oldPosts() {
        // createDate values 1 to 11 are far smaller than the current time, so every post made
        // during a test is newer than all of these.
        for (int i = 1; i <= 11; i++) {
            server.store.insert("post", Store.row("userId", 1, "content", "旧帖" + i, "type", "1", "imgArr", new ArrayList<>(),
                    "shipin", "", "createDate", (long) i));
        }
    }

    /** Pulls the list up to its second page, once the last pull's indicator closed; returns the list with its 12 posts. */
    private static ListView pageTwo(Activity list) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PullToRefreshListView pull = list.findViewById(R.id.common_pullToListView);
        pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // The 11 old posts plus the one just posted make 12 posts, yet the wait counts 13 adapter
        // entries, so one entry of the list is not a post.
        await(() -> pull.getRefreshableView().getAdapter().getCount() == 13);
        return pull.getRefreshableView();
    }

    @Test
    public void likePostSeenInFeedAndInWhoLikedIt() throws Exception {
        ActivityController<MainActivity> main = logIn();
        oldPosts();
        GuangGaoQuanListActivity feed = posted(main, "春装上新");
        // Page two is loaded before the like so the later count shows the effect of the like: the
        // test expects 11 entries afterwards, not 13.
        ListView feedRows = pageTwo(feed);
        feed.findViewById(R.id.linear3).performClick();
        await(() -> "1".equals(((TextView) feed.findViewById(R.id.tv_zan)).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The like is checked three ways: the row's count reads 1, a success toast appears, and
        // the store holds one postLike row.
        assertEquals(1, server.store.table("postLike").size());
        awaitQuiet();
        assertEquals(11, feedRows.getAdapter().getCount());

        main.get().findViewById(R.id.rb_mine).performClick();
        main.get().findViewById(R.id.linear_fabu).performClick();
        MyGuangGaoQuanListActivity mine = next(MyGuangGaoQuanListActivity.class).get();
        await(() -> screenText(mine).contains("春装上新"));
        // From the user's own list, the details' like area opens the screen listing who liked the
        // post, which must show the liking user's name.
        details(mine, "春装上新").findViewById(R.id.linear3).performClick();
        ZanActivity zan = next(ZanActivity.class).get();
        await(() -> screenText(zan).contains("小明"));
    }

    @Test
    public void sharePostFromFeed() throws Exception {
        GuangGaoQuanListActivity feed = posted(logIn(), "春装上新");
        feed.findViewById(R.id.linear1).performClick();
        // Picks the third entry of the share dialog; only the success toast is checked.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentOnPostFromHomeAndReplyToTheComment() throws Exception {
        ActivityController<MainActivity> main = logIn();
        posted(main, "春装上新");
        // Going back from the feed returns to the home tab, which also lists the new post and
        // opens its details from its comment area.
        back(main);
        await(() -> screenText(main.get()).contains("春装上新"));
        main.get().findViewById(R.id.linear2).performClick();
        GuangGaoQuanDetailsActivity details = next(GuangGaoQuanDetailsActivity.class).get();
        comment(details, "有红色的吗");
        await(() -> screenText(details).contains("有红色的吗"));
        // Tapping the first comment makes the next send a reply to it. The reply shows as the user
        // replying to themselves and is stored with parentId set to the first comment's id.
        clickText(details, "有红色的吗");
        comment(details, "明天到货");
        await(() -> screenText(details).contains("小明回复小明:明天到货"));
        Map<String, Object> reply = server.store.table("postComment").get(1);
        assertEquals(server.store.table("postComment").get(0).get("id"), reply.get("parentId"));
    }

    @Test
    public void deleteMyPostsFromDetailsAndFromMyList() throws Exception {
        ActivityController<MainActivity> main = logIn();
        oldPosts();
        GuangGaoQuanListActivity feed = posted(main, "春装上新");
        submit(compose(feed, "夏装预告"), feed, "夏装预告");
        main.get().findViewById(R.id.rb_mine).performClick();
        main.get().findViewById(R.id.linear_fabu).performClick();
        MyGuangGaoQuanListActivity mine = next(MyGuangGaoQuanListActivity.class).get();
        await(() -> screenText(mine).contains("春装上新"));
        GuangGaoQuanDetailsActivity details = details(mine, "春装上新");
        delete(details);
        await(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The 11 old posts plus two new ones make 13; deleting one from the details leaves 12.
        assertEquals(12, server.store.table("post").size());

        ListView rows = pageTwo(mine);
        // The first delete icon belongs to the newest remaining post, 夏装预告. After confirming, the
        // store drops from 12 to 11 posts and the two-page list is expected to settle at 11
        // entries.
        mine.findViewById(R.id.iv_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> !screenText(mine).contains("夏装预告") && !screenText(mine).contains("春装上新"));
        assertEquals(11, server.store.table("post").size());
        awaitQuiet();
        assertEquals(11, rows.getAdapter().getCount());
    }

    @Test
    public void anotherUserCannotDeleteMyPost() throws Exception {
        ActivityController<MainActivity> main = logIn();
        posted(main, "春装上新");
        // Back-dates the post by nine days in milliseconds; the 1000L factor makes the product a
        // long.
        server.store.table("post").get(0).put("createDate", System.currentTimeMillis() - 9 * 24 * 3600 * 1000L);
        switchUser(main);
        GuangGaoQuanListActivity feed = feed(main);
        await(() -> screenText(feed).contains("春装上新"));
        // Posted nine days ago, it shows as a week ago.
        assertTrue(screenText(feed).contains("1星期前"));
        // The second user can open the details, but the delete is refused by a toast, the details
        // stay open and the store still holds the single post.
        GuangGaoQuanDetailsActivity details = details(feed, "春装上新");
        delete(details);
        await(() -> "只能删除自己发布的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        assertEquals(1, server.store.table("post").size());
    }
}
