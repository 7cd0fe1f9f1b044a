/*
 * Reports whether a navigation request can be sent: true only when the shared content handler
 * singleton exists and reports onboarded navigation devices, so a missing singleton yields false.
 */
package com.garmin.android.apps.gecko.main;

import com.garmin.android.apps.app.service.SharedContentHandlerIntf;

/**
 * Whether the app can send a navigation request: only to a navigation device that has been set
 * up with it.
 */
public final class NavigationFeatures {
    public boolean isNavigationAvailable() {
        SharedContentHandlerIntf sharedContentHandler = SharedContentHandlerIntf.getSingleton();
        return sharedContentHandler != null && sharedContentHandler.hasOnboardedNavigationDevices();
    }
}
