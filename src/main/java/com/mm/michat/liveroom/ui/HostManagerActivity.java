/*
 * Shows one fixed label line through LiveScreenActivity.show and reads no extras.
 */
package com.mm.michat.liveroom.ui;

import android.os.Bundle;

public class HostManagerActivity extends LiveScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("主播管理");
    }
}
