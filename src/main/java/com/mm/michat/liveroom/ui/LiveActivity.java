/*
 * Shows the room passed in the Intent and whether the viewer is the host.
 */
package com.mm.michat.liveroom.ui;

import android.os.Bundle;

public class LiveActivity extends LiveScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(room(), role());
    }
}
