package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment that builds its component context lazily and performs injection once, on first attach.
 */
public abstract class BaseInjectedFragment extends BaseFragment implements D9.b_2 {
    private ContextWrapper componentContext;
    private volatile B9.g_2 componentManager;
    private boolean disableGetContext;
    private boolean injected;

    public BaseInjectedFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A second attach is allowed only with the same activity the component context was built
        // for; any other context fails the check.
        boolean attachAllowed = context == null || B9.g_2.d(context) == activity;
        D9.c_2.d(attachAllowed, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    /**
     * Builds the wrapper only once; later calls keep the first context even if the fragment is
     * reattached.
     */
    private void initContext() {
        ContextWrapper context = this.componentContext;
        if (context == null) {
            this.componentContext = B9.g_2.b(super.getContext(), this);
            this.disableGetContext = x9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object D0() {
        return getComponentManager().D0();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless the base context check set disableGetContext, in which
        // case the wrapper is built and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return A9.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(B9.g_2.c(result, this));
    }

    /**
     * Double-checked lazy creation; the volatile field makes the manager visible to other threads
     * once published.
     */
    public final B9.g_2 getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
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

    protected void injectFragment() {
        // The flag guards against injecting twice, since both onAttach overloads call this.
        if (!this.injected) {
            this.injected = true;
            ((CardStateListener) D0()).onCardStateChanged((DeviceListFragment) D9.d_2.a(this));
        }
    }

    private final Object componentManagerLock = new Object();
}
