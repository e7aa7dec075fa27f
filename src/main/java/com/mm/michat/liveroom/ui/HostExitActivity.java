/*
 * Prints the host's end-of-live figures from extras; a missing duration prints 0 and a missing
 * string extra prints null.
 */
package com.mm.michat.liveroom.ui;

import android.os.Bundle;

public class HostExitActivity extends LiveScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("直播时长 " + getIntent().getLongExtra("live_duration", 0), "观看 " + getIntent().getStringExtra("watch_num"), "收到 " + getIntent().getStringExtra("recv_total"));
    }
}
