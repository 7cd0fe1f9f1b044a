package app.normetro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that wraps its context for the component and injects only once.
 */
public abstract class HiltFragment extends Fragment implements D9.b_2 {
    private ContextWrapper componentContext;
    private boolean hasSystemContext;
    private volatile B9.g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapped context is kept after the first attach. Attaching to a different Activity
        // would reuse the old one, so that case fails this check.
        if (contextWrapper != null && B9.g_2.d(contextWrapper) != activity) {
            sameContext = false;
        }
        D9.c_2.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    HiltFragment() {}

    /**
     * Builds the wrapper only once. Later attaches reuse it.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = B9.g_2.b(super.getContext(), this);
            this.hasSystemContext = x9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object D0() {
        return getComponentManager().D0();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the base context was recognised by x9.a_2.a.
        if (super.getContext() == null && !this.hasSystemContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return A9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflator = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the wrapped context, so inflated views see the component
        // context.
        return inflator.cloneInContext(B9.g_2.c(inflator, this));
    }

    /**
     * Double-checked locking. componentManager is volatile, so the read outside the lock never
     * sees a half-built manager.
     */
    public final B9.g_2 getComponentManager() {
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

    /**
     * Both onAttach overloads can run for the same attach, and this flag keeps injection to one
     * run.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NormeTroFragmentInjector) D0()).inject((NormeTroFragment) D9.d_2.a(this));
        }
    }
}
