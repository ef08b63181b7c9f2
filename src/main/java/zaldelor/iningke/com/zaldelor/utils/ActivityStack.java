package zaldelor.iningke.com.zaldelor.utils;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open screens, so that exiting can close them all.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getScreenManager() {
        return INSTANCE;
    }

    /**
     * Adds a screen; screens that have finished or been destroyed are dropped on the way.
     */
    public void pushActivity(Activity activity) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity existing = it.next();
            if (existing.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && existing.isDestroyed())) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * Finishes every screen still open and empties the stack.
     */
    public void clearAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
