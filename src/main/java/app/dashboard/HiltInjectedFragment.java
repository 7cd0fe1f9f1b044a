package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garmin.android.apps.gecko.dashboard.DashboardFragment;

import app.external.AnimatedFragment;

/**
 * Hilt base for the dashboard fragment: wraps the context, injects once on first attach, and
 * lazily builds the component manager.
 */
public abstract class HiltInjectedFragment extends AnimatedFragment implements D9.b_2 {
    private boolean contextAvailable;
    private volatile B9.g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;

    protected void injectIfNeeded() {
        // The flag is set before injecting, so a second attach does not inject again even if the
        // first attempt threw.
        if (!this.injected) {
            this.injected = true;
            ((DashboardFragmentInjector) D0()).inject((DashboardFragment) D9.d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity, since the stored
        // wrapper would point at the old one.
        D9.c_2.d(contextWrapper == null || B9.g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        // Created only once; later attaches keep the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = B9.g_2.b(super.getContext(), this);
            this.contextAvailable = x9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object D0() {
        return getComponentManager().D0();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, when no context was ever available, instead of
        // building a wrapper from null.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return A9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context so inflated views see that context.
        return inflater.cloneInContext(B9.g_2.c(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final B9.g_2 getComponentManager() {
        // The field is volatile so the unlocked first check never sees a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected B9.g_2 createComponentManager() {
        return new B9.g_2(this);
    }
}
