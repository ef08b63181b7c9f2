package zaldelor.iningke.com.zaldelor.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain settings in one SharedPreferences file, and a string list packed into one text value.
 */
public class SharePreferenceUtil {

    private static final String NAME = "zaldelor_settings";

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * @return the stored text, or "" when there is none
     */
    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Serializes the list and encodes it as Base64 text.
     */
    public static String SceneList2String(List<String> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new ArrayList<>(list));
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Reverses SceneList2String. Empty text gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<String> String2SceneList(String text)
            throws StreamCorruptedException, IOException, ClassNotFoundException {
        if (text == null || text.isEmpty()) {
            return new ArrayList<>();
        }
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return (List<String>) in.readObject();
        } finally {
            in.close();
        }
    }
}
