package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Plain stand-in for OPPO's push service, which is not served: logs what it is asked and supports
 * OPPO devices only.
 */
public class ase {
    private static final String TAG = "OppoPush";
    private static final ase INSTANCE = new ase();

    public static boolean G(Context context) {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static ase a() {
        return INSTANCE;
    }

    public void a(Context context, String appKey, String appSecret, asy callback) {
        Log.i(TAG, "register " + appKey + " " + appSecret);
    }

    public void kF() {
        Log.i(TAG, "unregister");
    }
}
