package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for Xiaomi's push service, which is not served: logs what it is asked.
 */
public class MiPushClient {
    private static final String TAG = "MiPush";

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i(TAG, "registerPush " + appId + " " + appKey);
    }

    public static void unregisterPush(Context context) {
        Log.i(TAG, "unregisterPush");
    }
}
