package zaldelor.iningke.com.zaldelor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value cache, one SharedPreferences file.
 */
public class SharePreUtils {

    private static SharePreUtils utils;
    private final SharedPreferences sp;

    private SharePreUtils(Context context) {
        sp = context.getSharedPreferences("zaldelor_cache", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreUtils getUtils() {
        if (utils == null) {
            utils = new SharePreUtils(MyApp.getContext());
        }
        return utils;
    }

    /**
     * @return the stored text, or null when there is none
     */
    public String getStringCache(String key) {
        return sp.getString(key, null);
    }

    public void putStringCache(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Removes the key whatever type its value has.
     */
    public void removeCache(String key) {
        sp.edit().remove(key).apply();
    }
}
