package com.tencent.qalsdk.service;

import android.content.Context;

/**
 * Plain stand-in for Tencent IM's service, whose Context is set when that service runs.
 */
public class QalService {
    public static Context context;
}
