package com.vivo.push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Plain stand-in for vivo's push service, which is not served: logs what it is asked, supports
 * vivo devices only and registers no one.
 */
public class PushClient {
    private static final String TAG = "VivoPush";
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        Log.i(TAG, "isSupport");
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize() {
        Log.i(TAG, "initialize");
    }

    public void turnOnPush(IPushActionListener listener) {
        // This never calls the listener, unlike vivo's client, which reports the outcome through
        // onStateChanged.
        Log.i(TAG, "turnOnPush");
    }

    public void turnOffPush(IPushActionListener listener) {
        Log.i(TAG, "turnOffPush");
    }

    public String getRegId() {
        return null;
    }
}
