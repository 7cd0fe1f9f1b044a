package com.garmin.android.apps.gecko.main;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.external.ConfigConsumer;

public abstract class GeckoActivityBase extends BaseActivity implements D9.b_2 {

    /**
     * Lock used for the double-checked creation of the component holder below.
     */
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The field is volatile so that the unsynchronized first check in getComponentHolder() sees a
     * fully built holder.
     */
    private volatile B9.a_2 component;

    /**
     * The listener is registered in the constructor so that injection fires from its callback with
     * a Context, before onCreate code uses injected members.
     */
    GeckoActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        // Inject this activity from the registered listener's callback.
        h0(new e.b_2() {
            @Override
            public void a(Context context) {
                injectMembers();
            }
        });
    }

    private B9.h_2 lazyComponentHolder;

    private void initViewModelComponent() {
        final Application application = getApplication();
        // The view-model holder is set up only when the application supplies components. Otherwise
        // lazyComponentHolder stays null, which onDestroy checks for.
        if (application instanceof D9.b_2) {
            lazyComponentHolder = getComponentHolder().b();

            // Pass the default view model creation extras to the holder.
            if (lazyComponentHolder.b()) {
                lazyComponentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void injectMembers() {
        // The injected flag keeps this to a single injection even if the listener fires more than
        // once.
        if (!injected) {
            injected = true;
            ((ConfigConsumer) D0()).accept(((GeckoMainActivity) D9.d_2.a(this)));
        }
    }

    @Override
    public final Object D0() {
        return getComponentHolder().D0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return A9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application did not implement the interface, so it is
        // released only when it was created.
        if (lazyComponentHolder != null) {
            lazyComponentHolder.a();
        }
    }

    /**
     * Gets the component holder.
     */
    public final B9.a_2 getComponentHolder() {
        // Double-checked locking creates exactly one holder even when several threads call this at
        // once.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponentHolder();
                }
            }
        }
        return component;
    }

    /**
     * Creates the component holder; called once from {@link #getComponentHolder()}.
     */
    protected B9.a_2 createComponentHolder() {
        return new B9.a_2(this);
    }
}
