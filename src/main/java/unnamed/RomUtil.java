/*
 * Compares Build.MANUFACTURER ignoring case, so HUAWEI and Huawei both match; any other maker
 * gives false for all three checks.
 */
package unnamed;

import android.os.Build;

/**
 * The device's maker.
 */
public class RomUtil {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
