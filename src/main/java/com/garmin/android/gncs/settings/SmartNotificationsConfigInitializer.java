/*
 * Runnable that carries the context, remote config and optional callback that
 * SmartNotificationsConfig.init captures onto a background thread. When run, it hands them to
 * SmartNotificationsConfig.initialize, which does the database setup and registrations and then
 * notifies the callback.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;

import com.garmin.android.gncs.GNCSListenerServiceInitUpdateCallback;

import remoteconfig.RemoteConfig;

public final class SmartNotificationsConfigInitializer implements Runnable {

    public final Context context;
    public final GNCSListenerServiceInitUpdateCallback callback;
    private final RemoteConfig remoteConfig;


    public SmartNotificationsConfigInitializer(Context context, RemoteConfig remoteConfig, GNCSListenerServiceInitUpdateCallback callback) {
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SmartNotificationsConfig.initialize(this.context, this.remoteConfig, this.callback);
    }
}
