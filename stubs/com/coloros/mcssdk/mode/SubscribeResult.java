package com.coloros.mcssdk.mode;

/**
 * Plain stand-in for an OPPO push result item (an alias or a tag).
 */
public class SubscribeResult {
}
