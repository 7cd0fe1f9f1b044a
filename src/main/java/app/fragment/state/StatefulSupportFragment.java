/*
 * Does the same state handling as the framework version for an androidx Fragment, passing state to
 * a FragmentStateHelper in onCreate and onSaveInstanceState. getAppContext can instead return a
 * context set earlier through setWeakContext, held only weakly. The wrapped fragment is looked up
 * in the saved bundle under "wrappedFragment".
 */
package app.fragment.state;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public final class StatefulSupportFragment extends Fragment implements Stateful {

    private FragmentStateHelper stateHelper = new FragmentStateHelper(this);
    /**
     * Stays null until setWeakContext is called; once set, getAppContext no longer falls back to
     * the host's context.
     */
    private WeakReference weakContext;


    @Override
    public Object getWrappedFragment(Bundle savedInstanceState){
        // getFragmentManager returns null when the fragment is not attached, so the next line
        // needs an attached fragment.
        FragmentManager fragmentManager = this.getFragmentManager();

        return fragmentManager.getFragment(savedInstanceState, "wrappedFragment");
    }

    @Override
    public FragmentState getState() {
        return this.stateHelper;
    }

    @Override
    public Object getAppContext() {
        // Falls back to the application context of the host if setWeakContext was never called,
        // and returns null once the context has been garbage collected.
        if (this.weakContext == null) {
            Context context = this.getContext();
            return context != null ? context.getApplicationContext() : null;
        }
        return this.weakContext.get();
    }

    @Override
    public Object getHostActivity() {
        return this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Each call replaces the earlier reference. A null context makes getAppContext return null
     * instead of falling back.
     */
    public void setWeakContext(Context context) {
        this.weakContext = new WeakReference(context);
    }
}
