package com.coloros.mcssdk.callback;

/**
 * Plain stand-in for OPPO push's base callback.
 */
public abstract class PushAdapter implements PushCallback {
}
