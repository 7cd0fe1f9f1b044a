/*
 * Gives the dashboard fragments one hook, onInjected, which runs from onCreate each time a
 * fragment instance is created.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the injected dashboard fragments. Injection runs in onAttach, so by onCreate the
 * fragment's members are set and onInjected tells the subclass so.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base Fragment setup is done before the subclass hook
        // runs.
        onInjected();
    }

    /**
     * Called once per creation, after the fragment was injected; nothing by default.
     */
    protected void onInjected() {
    }
}
