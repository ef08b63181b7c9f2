package zaldelor.iningke.com.zaldelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import zaldelor.iningke.com.zaldelor.activity.GuideActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.Splash1Activity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher's version check, the guide on the first run, then the home page. Run alone
 * (mvn -B test -Dtest=StartTest) it is the README's start command and prints what the screen shows.
 */
public class StartTest extends AppTest {

    /** Starts the launcher and follows it to the screen it opens. */
    private Intent launch() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash1Activity.class).setup().get();
        final Intent[] next = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    @Test
    public void firstRunShowsGuideThenHomeWithBackendData() throws Exception {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        System.out.println("screen: GuideActivity: " + screenText(guide));

        Intent second = launch();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, second).setup().get();
        await(() -> screenText(main).contains("潮流志 第二期"));
        System.out.println("screen: MainActivity: " + screenText(main));
    }

    @Test
    public void eachTabOpensAndCartAsksLoginWhenLoggedOut() throws Exception {
        MainActivity main = startApp().get();
        main.findViewById(R.id.rb_sell).performClick();
        await(() -> screenText(main).contains("男装"));
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(main).contains("登录/注册"));
        main.findViewById(R.id.rb_man).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Logged in on that screen, the user is back on the main screen and the cart tab opens.
        newUser();
        logIn(Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get(), "13800000001");
        main.findViewById(R.id.rb_man).performClick();
        await(() -> screenText(main).contains("购物车 | 编辑"));
    }
}
