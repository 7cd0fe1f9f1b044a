/*
 * Declares the single injection method through which the sign-in web view fragment receives its
 * injected members.
 */
package app.features;

import garmin.login.LoginWebViewFragment;

/**
 * The fragment component hands the sign-in web view fragment its members through this.
 */
public interface FeatureFragmentInjector {
    void injectFourthFragment(LoginWebViewFragment loginWebViewFragment);
}
