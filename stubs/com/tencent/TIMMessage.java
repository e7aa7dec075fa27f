package com.tencent;

/**
 * Plain stand-in for a message of Tencent's IM service.
 */
public class TIMMessage {
}
