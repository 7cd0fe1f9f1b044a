/*
 * Holds no state: each pause or resume goes straight to the lifecycle object that PlatformLocator
 * returns at that moment.
 */
package app.lifecycle;

import com.garmin.android.apps.app.PlatformLocator;

import app.external.PauseResumeListener;

/**
 * Tells the native platform when the app goes to the background and comes back.
 */
public final class DefaultObserver implements PauseResumeListener {
    @Override
    public void onPause() {
        PlatformLocator.getApplicationLifecycle().onApplicationBackgrounded();
    }

    @Override
    public void onResume() {
        PlatformLocator.getApplicationLifecycle().onApplicationForegrounded();
    }
}
