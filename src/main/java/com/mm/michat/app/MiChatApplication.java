/*
 * Stores itself as the static Context in onCreate and initialises the DBFlow database with the
 * cached profile model; getContext returns null until onCreate has run.
 */
package com.mm.michat.app;

import android.app.Application;
import android.content.Context;

import com.mm.michat.personal.model.MyUserInfoForSelfModel;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The app's Application: keeps the process-wide Context and opens the local database.
 */
public class MiChatApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        FlowManager.init(this, MyUserInfoForSelfModel.class);
    }
}
