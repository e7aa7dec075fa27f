/*
 * Passes the low-RAM query straight through to the given ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;

class DeviceRamChecker {

    public static boolean isLowRamDevice(ActivityManager manager) {
        return manager.isLowRamDevice();
    }
}
