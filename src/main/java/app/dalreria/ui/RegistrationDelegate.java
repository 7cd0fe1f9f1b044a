package app.dalreria.ui;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationDelegateIntf;

import java.lang.ref.WeakReference;

/**
 * Implementation of TruckParkingEuropeRegistrationDelegateIntf that forwards callback to a liaison object.
 * <p />
 * The liaison object is held through a WeakReference.
 */
public final class RegistrationDelegate extends TruckParkingEuropeRegistrationDelegateIntf {
    // region Variable(s)

    private final WeakReference<RegistrationCallback> callbackRef;
    // endregion

    // region Public method(s)
    /**
     * Public constructor.
     *
     * @param aCallback Non-null callback object
     */
    public RegistrationDelegate(RegistrationCallback aCallback) {
        // Held weakly so the core-held delegate does not keep the view model alive. Calls become
        // no-ops after collection.
        this.callbackRef = new WeakReference<>(aCallback);
    }

    // -----------------------------------------------------------------------------
    // TruckParkingEuropeRegistrationDelegateIntf
    // -----------------------------------------------------------------------------

    @Override
    public TruckParkingEuropeRegistrationData getRegistrationData() {
        // This is null once the callback has been collected.
        RegistrationCallback registrationCallback = this.callbackRef.get();
        TruckParkingEuropeRegistrationData registrationData = registrationCallback != null ? registrationCallback.getRegistrationData() : null;
        TruckParkingEuropeRegistrationData loginData2 = registrationData;
        if (registrationData == null) {
            // The core always gets a non-null object. All five fields are empty when no data is
            // available.
            loginData2 = new TruckParkingEuropeRegistrationData("", "", "", "", "");
        }

        return loginData2;
    }

    @Override
    public void launchWebSite(String aUrl) {
        // The URL is dropped when the callback is gone.
        RegistrationCallback registrationCallback = this.callbackRef.get();
        if (registrationCallback != null) {
            registrationCallback.launchWebSite(aUrl);
        }
    }

    @Override
    public void returnToSettingsPage() {
        // Ignored when the callback has been collected.
        RegistrationCallback registrationCallback = this.callbackRef.get();
        if (registrationCallback != null) {
            registrationCallback.returnToSettingsPage();
        }
    }

    @Override
    public void viewStateChanged() {
        // Ignored when the callback has been collected.
        RegistrationCallback registrationCallback = this.callbackRef.get();
        if (registrationCallback != null) {
            registrationCallback.viewStateChanged();
        }
    }

    /**
     * Represents a liaison implemented by the registration view-model to handle the callbacks.
     */
    public interface RegistrationCallback {
        /**
         * Gets the registration data to send to the Core layer.
         *
         * @return An object containing user's registration information
         */
        TruckParkingEuropeRegistrationData getRegistrationData();

        /**
         * Launches the website with the specified URL.
         *
         * @param aUrl Non-null URL of a web page
         */
        void launchWebSite(String aUrl);

        /**
         * Returns to the settings page.
         */
        void returnToSettingsPage();

        /**
         * Notifies the view model that the view's state has changed.
         */
        void viewStateChanged();
    }
    // endregion
}
