package com.vivo.push;

/**
 * Plain stand-in for vivo push's switch callback; state 0 is success.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
