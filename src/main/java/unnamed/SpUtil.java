/*
 * Each instance opens one private preferences file through the application Context. put uses
 * apply, so the value can be read at once while the disk write runs in the background. PUSH_PREFS
 * and KEY_PUSH_TOKEN name the file and the key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

public class SpUtil {
    public static final String PUSH_PREFS = "push";
    public static final String KEY_PUSH_TOKEN = "push_token";
    private final SharedPreferences prefs;

    public SpUtil(String prefsName) {
        prefs = MiChatApplication.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
