/*
 * Shows a fixed label, the room from the Intent and the watch-count extra, one per line.
 */
package com.mm.michat.liveroom.ui;

import android.os.Bundle;

public class LiveEndActivity extends LiveScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("直播结束", room(), "观看 " + getIntent().getStringExtra("watch_num"));
    }
}
