package app.dalreria.ui;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsDelegateIntf;

import java.lang.ref.WeakReference;

/**
 * Implementation of TruckParkingEuropeSettingsDelegateIntf that forwards callback to a liaison object.
 * <p />
 * The liaison object is held through a WeakReference.
 */
public final class SettingsDelegate extends TruckParkingEuropeSettingsDelegateIntf {
    // region Variable(s)
    private final WeakReference<SettingsCallback> callbackRef;
    // endregion

    // region Public methods
    /**
     * Public constructor.
     *
     * @param aCallback Non-null callback object
     */
    public SettingsDelegate(SettingsCallback aCallback) {
        // Held weakly so the core layer does not keep the view model alive. Callbacks become
        // no-ops after collection.
        this.callbackRef = new WeakReference<>(aCallback);
    }

    // -----------------------------------------------------------------------------
    // TruckParkingEuropeSettingsDelegateIntf
    // -----------------------------------------------------------------------------

    @Override
    public void transitionToLogin() {
        // This is null once the callback has been collected, and the transition is then dropped.
        SettingsCallback settingsCallback = this.callbackRef.get();
        if (settingsCallback != null) {
            settingsCallback.goToLogin();
        }
    }

    @Override
    public void transitionToRegistration() {
        // The transition is dropped when the callback is gone.
        SettingsCallback settingsCallback = this.callbackRef.get();
        if (settingsCallback != null) {
            settingsCallback.goToRegistration();
        }
    }

    @Override
    public void viewStateChanged() {
        // Ignored when the callback has been collected.
        SettingsCallback settingsCallback = this.callbackRef.get();
        if (settingsCallback != null) {
            settingsCallback.viewStateChanged();
        }
    }
    // endregion

    // region Inner class(es)

    /**
     * Represents a liaison implemented by the setting view-model to handle the callbacks.
     */
    public interface SettingsCallback {
        /**
         * Transition to the login view.
         */
        void goToLogin();

        /**
         * Transition to the registration view.
         */
        void goToRegistration();

        /**
         * Notifies the view model that the view's state has changed.
         */
        void viewStateChanged();
    }
    // endregion
}
