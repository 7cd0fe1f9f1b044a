/*
 * Connects button view components to a state coordinator. Construction attaches the UI-level
 * coordinator to the state coordinator. Each bind method then either applies the supplied
 * component state to its target view or hides that view, and in both cases registers the target as
 * the coordinator's state listener.
 */
package com.garmin.android.lib.userinterface.widget;

import android.view.View;

import com.garmin.android.lib.userinterface.ButtonCoordinator;

public final class ButtonComponentBinder {
    private final ButtonStateCoordinator coordinator;

    public ButtonComponentBinder(final ButtonStateCoordinator coordinator, final ButtonCoordinator aUiCoordinator) {
        this.coordinator = coordinator;
        this.coordinator.attachCoordinator(aUiCoordinator);

    }

    public final void bindImage(final ButtonImageComponent target, final com.garmin.android.lib.userinterface.ButtonImageComponent aImageComponent) {
        if (target != null) {
            if (aImageComponent != null) {
                target.setViewState(aImageComponent);
            } else {
                // With GONE the view takes up no layout space.
                target.setVisibility(View.GONE);
            }

            // Registration happens even when the view was hidden, while a null target skips both
            // steps. Each bind call passes another listener to setStateListener, so whether
            // earlier targets keep receiving updates depends on the coordinator implementation.
            this.coordinator.setStateListener(target);
        }

    }

    public final void bindText(final ButtonTextComponent target, final com.garmin.android.lib.userinterface.ButtonTextComponent aTextComponent) {
        if (target != null) {
            if (aTextComponent != null) {
                target.setViewState(aTextComponent);
            } else {
                target.setVisibility(View.GONE);
            }

            this.coordinator.setStateListener(target);
        }

    }

    public final void bindView(final ButtonViewComponent target, final com.garmin.android.lib.userinterface.ButtonViewComponent aViewComponent) {
        if (target != null) {
            if (aViewComponent != null) {
                target.setViewState(aViewComponent);
            } else {
                target.setVisibility(View.GONE);
            }

            this.coordinator.setStateListener(target);
        }

    }
}
