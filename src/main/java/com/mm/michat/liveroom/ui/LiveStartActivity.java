/*
 * Shows one fixed label line and reads nothing from the Intent.
 */
package com.mm.michat.liveroom.ui;

import android.os.Bundle;

public class LiveStartActivity extends LiveScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("开始直播");
    }
}
