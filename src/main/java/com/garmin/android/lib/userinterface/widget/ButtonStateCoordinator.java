package com.garmin.android.lib.userinterface.widget;

import com.garmin.android.lib.userinterface.ButtonCoordinator;

/**
 * Coordinates button state and notifies the ButtonStateListener of the currently active ButtonState.
 */
public interface ButtonStateCoordinator {
    interface ButtonStateListener {
        void componentsStateChanged(ButtonState state);
    }

    enum ButtonState {
        IDLE,
        PRESSED,
        DISABLED
    }

    /**
     * Connects the state coordinator to the UI button coordinator it tracks.
     */
    void attachCoordinator(ButtonCoordinator aUiCoordinator);

    /**
     * Takes one listener; callers pass each bound component in turn.
     */
    void setStateListener(ButtonStateListener listener);
}
