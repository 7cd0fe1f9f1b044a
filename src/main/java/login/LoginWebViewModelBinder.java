package login;

import app.listener.DeviceSettingsFactory;

import garmin.login.LoginWebViewFragment;

/**
 * Static helper with no state; the fragment component writes the sign-in fragment's injected
 * settings factory through it.
 */
public abstract class LoginWebViewModelBinder {
    public static void assignModel(LoginWebViewFragment fragment, DeviceSettingsFactory factory) {
        fragment.fragmentFactory = factory;
    }
}
