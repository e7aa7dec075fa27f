/*
 * Subclasses supply the layout id, the title-bar choice and two init hooks, and onCreate calls
 * them in a fixed order so views exist and are bound before initView and initData touch them. One
 * ProgressDialog is created lazily and reused by every showLoading call.
 */
package com.mm.michat.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs initView and initData.
 */
public abstract class MichatBaseActivity extends Activity {
    protected TitleBar titleBar = new TitleBar();
    private ProgressDialog loadingDialog;

    protected abstract boolean hasTitleBar();

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be removed before setContentView; requesting it afterwards
        // throws.
        if (!hasTitleBar()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(getLayoutResId());
        // Binding comes after setContentView because ButterKnife looks the views up in the
        // installed layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Calling dismissLoading before any showLoading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tints the status bar.
     */
    public static class TitleBar {
        public void setStatusBarEnabled(Activity activity) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        public void setStatusBarResource(Activity activity, int drawable) {
            // The resource must resolve to a ColorDrawable, such as a color resource; any other
            // drawable fails the cast.
            activity.getWindow().setStatusBarColor(((ColorDrawable) activity.getDrawable(drawable)).getColor());
        }
    }
}
