/*
 * Gives helpers a fragment's state and, typed as Object, its wrapped fragment, host activity and
 * app context.
 */
package app.fragment.state;

import android.os.Bundle;

/**
 * A fragment that keeps a state object across its recreation.
 */
public interface Stateful {
    Object getWrappedFragment(Bundle savedInstanceState);

    FragmentState getState();

    Object getHostActivity();

    Object getAppContext();
}
