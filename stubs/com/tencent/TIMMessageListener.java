package com.tencent;

import java.util.List;

/**
 * Plain stand-in for Tencent IM's listener of new messages.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
