package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for Tencent's IM service, which is not served: keeps the message listeners that
 * it is given.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    /**
     * This list is public only in this stub; Tencent's TIMManager exposes no listener list.
     */
    public final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }
}
