package zaldelor.iningke.com.zaldelor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import zaldelor.iningke.com.zaldelor.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the browsing tests share: the home screen, following the screens it opens, tapping rows, posting to the stand-in. */
public abstract class BrowseSteps extends AppTest {

    /** Posts a multipart form to the stand-in as the app's presenters do (one file part when fileField is not null); it must succeed. */
    protected static void post(String path, String fileField, String... fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10:80/zaldelor/f/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--xx\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        if (fileField != null) {
            body.write(("--xx\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"a.jpg\"\r\n\r\nJPEG\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write("--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        String answer = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** The home page from the app's start, with the location permission it asks for granted (the location stand-in then reports Beijing). */
    protected MainActivity home() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startApp().get();
        await(() -> screenText(main).contains("潮流志 第二期"));
        return main;
    }

    /** Clicks the view, then builds the screen it starts. */
    protected <T extends Activity> T open(Activity from, int viewId, Class<T> next) throws Exception {
        from.findViewById(viewId).performClick();
        return follow(from, next);
    }

    protected <T extends Activity> T follow(Activity from, Class<T> next) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Taps the row of an adapter view whose text contains the given text. */
    protected static void tapItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (collectText(row).contains(text)) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static String collectText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(collectText(((ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return out.toString();
    }
}
