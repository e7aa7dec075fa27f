/*
 * Screens subclass it and call show once in onCreate; show replaces the content with a single
 * TextView.
 */
package com.mm.michat.liveroom.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.mm.michat.liveroom.model.LiveListInfo;

/**
 * Base of the live room screens: shows what each was sent, one line a value.
 */
public abstract class LiveScreenActivity extends Activity {

    protected LiveListInfo room() {
        // Returns null when the Intent carries no extra under this key.
        return (LiveListInfo) getIntent().getSerializableExtra("LiveListInfo");
    }

    protected String role() {
        // Without the host extra the viewer counts as audience, because the default is false.
        return getIntent().getBooleanExtra("host", false) ? "主播" : "观众";
    }

    protected void show(Object... lines) {
        TextView textView = new TextView(this);
        textView.setText(TextUtils.join("\n", lines));
        setContentView(textView);
    }
}
