/*
 * Provides Hilt dependency injection to a dashboard fragment by managing a fragment component and
 * the context wrappers it needs. On attach, initContext wraps the host context once and
 * injectFragment runs the injection once. getContext, the layout inflater and the default
 * ViewModel factory all go through that component, so views and ViewModels the fragment creates
 * see the injected bindings. The component manager is created lazily under a lock and shared by
 * every generatedComponent call.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseInjectedFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * The field is volatile so the double-checked lazy setup in getComponentManager publishes a
     * fully built manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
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
        // Re-attach is allowed only to the activity the wrapper was built for. For example, a
        // retained fragment attached again to a new activity fails the check below with
        // IllegalStateException.
        boolean attachAllowed = context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity;
        dagger.hilt.internal.Preconditions.checkState(attachAllowed, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        ContextWrapper context = this.componentContext;
        // The wrapper is built only once, so later attaches keep the first wrapper and its flag.
        if (context == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the host context is null, and this returns null unless the
        // fix flag is disabled, in which case it falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component wrapper as their context, so view-level injection can
        // find the fragment component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // androidx calls onAttach(Activity) from onAttach(Context) when there is a host activity,
        // and both overloads inject, so this flag makes the second call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((CardStateListener) generatedComponent()).onCardStateChanged((DeviceListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private final Object componentManagerLock = new Object();
}
