/*
 * Lets outside code refresh or close a screen with two calls.
 */
package com.garmin.android.apps.gecko.main;

/**
 * A screen that the app can refresh on a back request and close from outside.
 */
public interface CloseableActivity {
    void onBackRequested();

    void close();
}
