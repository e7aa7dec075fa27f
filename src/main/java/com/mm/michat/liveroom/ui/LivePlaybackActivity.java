/*
 * Shows a playback label above the passed room and the host-or-audience role.
 */
package com.mm.michat.liveroom.ui;

import android.os.Bundle;

public class LivePlaybackActivity extends LiveScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("回放", room(), role());
    }
}
