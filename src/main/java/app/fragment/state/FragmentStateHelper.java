/*
 * Keeps a Stateful fragment's values in one Bundle nested under a single key of its saved instance
 * state.
 */
package app.fragment.state;

import android.os.Bundle;

/**
 * Keeps the state of a Stateful fragment in a bundle, written to and read from the fragment's
 * saved instance state.
 */
public final class FragmentStateHelper implements FragmentState {
    private static final String STATE_KEY = "fragmentState";

    private final Stateful owner;
    private Bundle values = new Bundle();

    public FragmentStateHelper(Stateful owner) {
        this.owner = owner;
    }

    public Stateful getOwner() {
        return owner;
    }

    @Override
    public Bundle getValues() {
        return values;
    }

    /**
     * Takes back the values saved before the fragment was recreated; a null bundle keeps the
     * current values.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle saved = savedInstanceState.getBundle(STATE_KEY);
            if (saved != null) {
                // The saved object replaces values, so a Bundle taken from getValues earlier is no
                // longer the one that gets saved.
                values = saved;
            }
        }
    }

    public void saveState(Bundle outState) {
        outState.putBundle(STATE_KEY, values);
    }
}
