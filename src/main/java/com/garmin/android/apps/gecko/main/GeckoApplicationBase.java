/*
 * Application base that owns the app-wide Dagger component. A replaceable
 * ApplicationComponentManager builds DaggerGeckoComponent with an application-context module for
 * this instance. onCreate injects once, handing the application to the component as an
 * ApplicationReadyCallback before the base onCreate runs. refreshAppComponent swaps in a fresh
 * manager, so later lookups get a newly built component.
 */
package com.garmin.android.apps.gecko.main;

import android.app.Application;

import app.external.ApplicationReadyCallback;

abstract class GeckoApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created during field initialisation, before onCreate, so generatedComponent can be called
     * from the start.
     */
    private dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = newComponentHolder();

    private dagger.hilt.android.internal.managers.ApplicationComponentManager newComponentHolder() {
        return new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    // Runs only when the manager asks for the component, so each new holder builds
                    // its own graph bound to this same Application.
                    return DaggerGeckoComponent.builder().setAppModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(GeckoApplicationBase.this)).build();
                }
            });
    }

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    /**
     * Gets the component holder.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    /**
     * Drops the built component; the next request builds a new one (after a permission change).
     */
    public final void refreshAppComponent() {
        componentHolder = newComponentHolder();
    }

    /**
     * refreshAppComponent does not reset the flag, so onApplicationReady is delivered only to the
     * first component built.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((ApplicationReadyCallback) generatedComponent()).onApplicationReady(((GeckoApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
    @Override
    public void onCreate() {
        injectMembers();
        super.onCreate();
    }
}
