package com.garmin.android.apps.gecko.main;

import android.app.Application;

import app.external.ApplicationReadyCallback;

/**
 * Application base that builds its component lazily, through the holder, the first time it is
 * requested.
 */
abstract class GeckoApplicationBase extends Application implements D9.b_2 {

    private final B9.d_2 componentHolder =
            new B9.d_2(new B9.f_2() {
                @Override
                public Object get() {
                    return DaggerGeckoComponent.builder().contextModule(new C9.a_2(GeckoApplicationBase.this)).build();
                }
            });

    private boolean injected = false;

    @Override
    public final Object D0() {
        return getComponentHolder().D0();
    }

    /**
     * Gets the component holder.
     */
    public final B9.d_2 getComponentHolder() {
        return componentHolder;
    }

    protected void injectMembers() {
        // The injected flag makes injection happen once, even if onCreate is re-entered or a
        // subclass calls this method as well.
        if (!injected) {
            injected = true;
            ((ApplicationReadyCallback) D0()).onApplicationReady(((GeckoApplication) D9.d_2.a(this)));
        }
    }
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that injected members are already set for any
        // code that runs during application creation.
        injectMembers();
        super.onCreate();
    }
}
