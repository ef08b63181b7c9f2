/*
 * Runs the app's launch path: a splash activity is built, the main looper is advanced in 100 ms
 * steps until it starts another screen, and that screen is built from the started intent. The
 * first launch goes to the guide and the second to the home page, which must load backend content
 * and start an announcement-switching thread that ends once the home screen is destroyed. Other
 * tests cover a refused version check, the second splash with the phone-state permission granted,
 * and the tabs of a logged-out user, where the cart tab leads to login. Screen text is printed so
 * that a run of this class shows what each screen displays.
 */
package zaldelor.iningke.com.zaldelor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import zaldelor.iningke.com.zaldelor.activity.GuideActivity;
import zaldelor.iningke.com.zaldelor.activity.MainActivity;
import zaldelor.iningke.com.zaldelor.activity.Splash1Activity;
import zaldelor.iningke.com.zaldelor.activity.SplashActivity;
import zaldelor.iningke.com.zaldelor.activity.login.LoginActivity;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher's version check, the guide on the first run, then the home page. Run alone
 * (mvn -B test -Dtest=StartTest) it is the README's start command and prints what the screen shows.
 */
public class StartTest extends AppTest {

    /** Starts a splash screen (the launcher's is Splash1Activity) and follows it to the screen it opens. */
    private Intent launch(Class<? extends Activity> screen) throws Exception {
        // await repeats the lambda; each pass moves the main looper on by 100 ms so that delayed
        // splash work can fire, and the one-slot array holds the intent because a lambda cannot
        // assign a local variable.
        Activity splash = Robolectric.buildActivity(screen).setup().get();
        final Intent[] next = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** The live threads that switch the home page's announcements. */
    private static Set<Thread> switchers() {
        Set<Thread> found = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by the suffix of their class name, a class nested in
            // SwitchTextUtil; getAllStackTraces lists only live threads.
            if (t.getClass().getName().endsWith("SwitchTextUtil$myThread")) {
                found.add(t);
            }
        }
        return found;
    }

    @Test
    public void firstRunShowsGuideThenHomeWithBackendData() throws Exception {
        Intent first = launch(Splash1Activity.class);
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        System.out.println("screen: GuideActivity: " + screenText(guide));

        // The same splash launched a second time opens MainActivity instead of the guide, so the
        // first run's outcome carries over between launches.
        Intent second = launch(Splash1Activity.class);
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        // Threads already alive before the home screen is built are removed below, leaving only
        // the ones it started.
        Set<Thread> earlier = switchers();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, second).setup();
        MainActivity main = home.get();
        await(() -> screenText(main).contains("潮流志 第二期"));
        System.out.println("screen: MainActivity: " + screenText(main));
        // Closed, the home screen ends the thread that switches its announcements.
        Set<Thread> shown = switchers();
        shown.removeAll(earlier);
        assertFalse(shown.isEmpty());
        // Drives the home screen through pause, stop and destroy; each thread it started must then
        // end within a 5000 ms join.
        home.pause().stop().destroy();
        for (Thread t : shown) {
            t.join(5000);
            assertFalse(t.isAlive());
        }
    }

    @Test
    public void launcherGoesOnWhenTheVersionCheckIsRefused() throws Exception {
        // The version-check path now answers with a failure, and the launcher must still open the
        // guide.
        server.on("APP/api/app/getAppVersion", req -> {
            throw new BackendServer.Fail("服务维护中");
        });
        assertEquals(GuideActivity.class.getName(), launch(Splash1Activity.class).getComponent().getClassName());
    }

    @Test
    public void otherSplashOpensTheGuideOnceThePhoneStateIsAllowed() throws Exception {
        // The permission is granted before the other splash is built, and that splash must then
        // open the guide.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(GuideActivity.class.getName(), launch(SplashActivity.class).getComponent().getClassName());
    }

    @Test
    public void eachTabOpensAndCartAsksLoginWhenLoggedOut() throws Exception {
        MainActivity main = startApp().get();
        // The sell tab loads its categories and the mine tab shows the login prompt, while the
        // cart tab, tapped when logged out, starts LoginActivity.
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
