package app.fragment.state;

import android.os.Bundle;

/**
 * State a Stateful fragment keeps across its recreation.
 */
public interface FragmentState {
    /**
     * The values kept; changes to the bundle are saved with the fragment.
     */
    Bundle getValues();
}
