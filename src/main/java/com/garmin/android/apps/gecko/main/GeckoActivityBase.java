/*
 * Base activity that wires Hilt dependency injection into the activity lifecycle. An
 * ActivityComponentManager is created lazily under a lock and supplies the component. A
 * context-available listener registered in the constructor injects once, by handing this activity
 * to the component as a ConfigConsumer. onCreate prepares the saved-state holder used for view
 * models, and onDestroy clears it.
 */
package com.garmin.android.apps.gecko.main;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.external.ConfigConsumer;

public abstract class GeckoActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Guards only the first creation of component in getComponentHolder.
     */
    private final Object lock = new Object();
    /**
     * Lets injectMembers run its body at most once per instance, whoever calls it.
     */
    private boolean injected = false;

    /**
     * Volatile, so the unlocked first read in getComponentHolder sees a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

    /**
     * Registers the listener at construction, so it is in place before the activity receives its
     * context.
     */
    GeckoActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        // Inject this activity from the registered listener's callback.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder lazyComponentHolder;

    /**
     * Does anything only when the Application also takes part in Hilt component management;
     * otherwise no holder is kept and onDestroy has nothing to clear. Extras are set only when the
     * holder reports itself invalid.
     */
    private void initViewModelComponent() {
        final Application application = getApplication();
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            lazyComponentHolder = getComponentHolder().getSavedStateHandleHolder();

            // Pass the default view model creation extras to the holder.
            if (lazyComponentHolder.isInvalid()) {
                lazyComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void injectMembers() {
        // Requires the component to implement ConfigConsumer and the runtime object to be a
        // GeckoMainActivity; a failing cast throws ClassCastException. The flag is set before
        // accept, so a throwing accept is not retried.
        if (!injected) {
            injected = true;
            ((ConfigConsumer) generatedComponent()).accept(((GeckoMainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lazyComponentHolder != null) {
            lazyComponentHolder.clear();
        }
    }

    /**
     * Gets the component holder.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentHolder() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from building two managers.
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
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentHolder() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
