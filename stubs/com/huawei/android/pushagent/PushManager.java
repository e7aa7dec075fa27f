package com.huawei.android.pushagent;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for Huawei's push service, which is not served: logs what it is asked.
 */
public class PushManager {
    private static final String TAG = "HuaweiPush";

    public static void requestToken(Context context) {
        // No token is ever delivered, unlike Huawei's service.
        Log.i(TAG, "requestToken");
    }

    public static void deregisterToken(Context context, String token) {
        Log.i(TAG, "deregisterToken " + token);
    }
}
