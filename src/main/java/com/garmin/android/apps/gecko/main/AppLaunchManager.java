/*
 * Forwards each redirection callback to the matching launch method, which delegates to the single
 * ExternalAppLauncher passed in, so listener callbacks and direct calls take the same path.
 */
package com.garmin.android.apps.gecko.main;

import app.external.ExternalAppLauncher;
import app.onboarding.AppRedirectionDelegate;

/**
 * Opens the sibling apps (Dezl, Drive, Tread) that the onboarding redirection screen and the
 * dashboard offer; an app that is not installed opens its store listing instead.
 */
public final class AppLaunchManager implements AppRedirectionDelegate.AppRedirectionListener {
    private final ExternalAppLauncher externalAppLauncher;

    /**
     * GeckoApplication passes the same launcher it hands out through its own getters.
     */
    public AppLaunchManager(ExternalAppLauncher externalAppLauncher) {
        this.externalAppLauncher = externalAppLauncher;
    }

    public void launchDezlApp() {
        externalAppLauncher.launchDriveDezl();
    }

    public void launchDriveApp() {
        externalAppLauncher.launchGecko();
    }

    public void launchTreadApp() {
        externalAppLauncher.launchTreadApp();
    }

    @Override
    public void onDezlOpened() {
        launchDezlApp();
    }

    @Override
    public void onDriveOpened() {
        launchDriveApp();
    }

    @Override
    public void onTreadOpened() {
        launchTreadApp();
    }
}
