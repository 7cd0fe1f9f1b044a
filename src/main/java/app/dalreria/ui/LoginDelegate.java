package app.dalreria.ui;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginDelegateIntf;

import java.lang.ref.WeakReference;

/**
 * Implementation of TruckParkingEuropeLoginDelegateIntf that forwards callback to a liaison object.
 * <p />
 * The liaison object is held through a WeakReference.
 */
public final class LoginDelegate extends TruckParkingEuropeLoginDelegateIntf {
    /**
     * Held weakly so the core layer, which keeps this delegate, does not keep the callback alive.
     * Once the callback is collected, every callback below does nothing.
     */
    private final WeakReference<LoginCallback> callbackRef;

    // region Public methods
    /**
     * Public constructor.
     *
     * @param aCallback Non-null callback object
     */
    public LoginDelegate(LoginCallback aCallback) {
        super();
        callbackRef = new WeakReference<>(aCallback);
    }

    // -----------------------------------------------------------------------------
    // TruckParkingEuropeLoginDelegateIntf
    // -----------------------------------------------------------------------------

    @Override
    public TruckParkingEuropeLoginData getLoginData() {
        // This is null once the callback has been collected.
        LoginCallback loginCallback = callbackRef.get();
        TruckParkingEuropeLoginData loginData = loginCallback != null ? loginCallback.getLoginData() : null;
        if (loginData == null) {
            // The core always receives a non-null object. When the callback is gone or returns
            // null, empty email and password are sent.
            loginData = new TruckParkingEuropeLoginData("", "");
        }
        return loginData;
    }

    @Override
    public void launchWebSite(String aUrl) {
        // If the callback is gone, the URL is dropped and nothing is reported.
        LoginCallback loginCallback = callbackRef.get();
        if (loginCallback != null) {
            loginCallback.launchWebSite(aUrl);
        }
    }

    @Override
    public void returnToSettingsPage() {
        // Silently ignored when the callback has been collected.
        LoginCallback loginCallback = callbackRef.get();
        if (loginCallback != null) {
            loginCallback.returnToSettingsPage();
        }
    }

    @Override
    public void viewStateChanged() {
        // Silently ignored when the callback has been collected, so no rebinding takes place.
        LoginCallback loginCallback = callbackRef.get();
        if (loginCallback != null) {
            loginCallback.viewStateChanged();
        }
    }
    // endregion

    // region Inner class(es)
    /**
     * Represents a liaison implemented by the login view-model to handle the callbacks.
     */
    public interface LoginCallback {
        /**
         * Gets the login data to send to the Core layer.
         *
         * @return An object containing user's login information
         */
        TruckParkingEuropeLoginData getLoginData();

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
