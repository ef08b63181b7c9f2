/*
 * Broadcasts app-wide state changes. Every method sends an Intent with the same action string flag
 * and an int extra "data" from 0 to 5, one value per method. A receiver for that action must
 * switch on "data" to tell the events apart, so the values here and on the receiving side have to
 * stay in step.
 */
package zaldelor.iningke.com.zaldelor.pre;

import android.app.Activity;
import android.content.Intent;

public class ReceiverUtils {

    /**
     * The action used by every broadcast here, and so the string receivers filter on.
     */
    public static final String flag = "zaldelor.iningke.com.zaldelor";

    public static void logoutChanged(Activity activity) {
        // The Intent names no target component, so any receiver registered for flag gets it.
        Intent intent = new Intent();
        intent.putExtra("data", 0);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    public static void loginChanged(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 1);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    public static void addToCar(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 2);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    public static void paysuc(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 3);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    public static void payfaile(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 4);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    public static void orderNumberChange(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 5);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

}
