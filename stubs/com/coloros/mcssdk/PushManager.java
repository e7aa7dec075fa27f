package com.coloros.mcssdk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.coloros.mcssdk.callback.PushCallback;

/**
 * Plain stand-in for OPPO's push service, which is not served: logs what it is asked and supports
 * OPPO devices only.
 */
public class PushManager {
    private static final String TAG = "OppoPush";
    private static final PushManager INSTANCE = new PushManager();

    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * This never calls the callback, unlike OPPO's SDK, which reports the registration through
     * onRegister.
     */
    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        Log.i(TAG, "register " + appKey + " " + appSecret);
    }

    public void unRegister() {
        Log.i(TAG, "unregister");
    }
}
