/*
 * Debug-level logging under the fixed tag michat.
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    public static void d(String message) {
        Log.d("michat", message);
    }
}
