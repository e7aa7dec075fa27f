/*
 * Warning-level logging under the same michat tag that LogUtil uses.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public static void warn(String message) {
        Log.w("michat", message);
    }
}
