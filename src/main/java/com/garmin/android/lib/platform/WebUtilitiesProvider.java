/*
 * Opens a URL with a VIEW intent started from the application context and logs any failure instead
 * of throwing.
 */
package com.garmin.android.lib.platform;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garmin.android.lib.base.system.AppLogger;

public final class WebUtilitiesProvider extends WebUtilitiesIntf {
    private final Context context;

    public WebUtilitiesProvider(Application aApplication) {
        super();
        this.context = aApplication;
    }

    @Override
    public void openUrl(String aUrl) {
        try {
            // Uri.parse accepts any string, so an unusable URL usually fails at startActivity and
            // is caught below.
            Intent aIntent = new Intent("android.intent.action.VIEW", Uri.parse(aUrl));
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
            // context.
            aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(aIntent);
        } catch (Exception e) {
            // Every exception, including the case where no activity can handle the intent, is
            // logged and swallowed, so callers never see a failure.
            AppLogger.error("WebUtilitiesProvider", "Could not open url: " + e.getMessage());
        }
    }
}
