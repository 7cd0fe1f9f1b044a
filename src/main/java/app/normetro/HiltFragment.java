/*
 * Base fragment that hooks a subclass into Hilt. Attaching wraps the host context in a Hilt
 * context wrapper and injects the fragment once through its generated component. ensureContext
 * builds that wrapper lazily, and getContext and the layout inflater hand it out, so views
 * inflated here see the component context. The component manager is created on first use behind a
 * double-checked lock on componentLock, and the field is volatile so other threads see the
 * finished object. inject casts the component to NormeTroFragmentInjector and this fragment to
 * NormeTroFragment, so the concrete fragment must be a NormeTroFragment.
 */
package app.normetro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean hasSystemContext;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before ensureContext builds
        // the wrapper from it.
        super.onAttach(context);
        ensureContext();
        // When both onAttach overloads run for one attach, the null check in ensureContext and the
        // injected flag turn the second pass into a no-op.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. A fragment
        // reattached to a different activity fails the checkState below.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltFragment() {}

    private void ensureContext() {
        // The wrapper is built once per fragment, and later attaches reuse it.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasSystemContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager so the manager exists before the component is
        // requested.
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the base context was recognised by dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled.
        if (super.getContext() == null && !this.hasSystemContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default ViewModel factory with Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflator = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component wrapper, so the views it creates get a context tied
        // to this fragment's component.
        return inflator.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflator, this));
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected hook so a subclass can supply a different manager. Through getComponentManager it
     * is called at most once per fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated or re-entrant call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((NormeTroFragmentInjector) generatedComponent()).inject((NormeTroFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
