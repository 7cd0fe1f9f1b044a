package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

import java.util.HashMap;

@Keep
public final class LoginWithGarminViewState {
    
    /*package*/ final String mSsoUrl;

    /*package*/ final HashMap<Environment, String> mSupportedEnvironments;

    /*package*/ final ToggleButton mUseProductionEnvironment;

    /*package*/ final Label mProductionEnvironmentLabel;

    /*package*/ final boolean mShouldRegister;

    /*package*/ final TextButton mSignInButton;

    /*package*/ final TextButton mCreateAccountButton;

    /*package*/ final TextButton mCountrySelectionButton;

    /*package*/ final View mBackground;

    /*package*/ final View mNavBar;

    /*package*/ final IconTextButton mBackButton;

    /*package*/ final Label mTitle;

    /*package*/ final ImageView mGarminLogo;

    /*package*/ final Label mInfoText;

    /*package*/ final View mVeilView;

    /*package*/ final ProgressBar mProgressBar;

    /*package*/ final NavigationBar mAndroidNavBar;

    /**
     * The parameter order is the contract with the native side that builds this object, so
     * reordering, adding or removing a parameter breaks construction unless the native binding
     * changes with it. No argument is checked, so any of them may arrive as null.
     */
    public LoginWithGarminViewState(View background,
                                    NavigationBar androidNavBar,
                                    View navBar,
                                    IconTextButton backButton,
                                    Label title,
                                    ImageView garminLogo,
                                    Label infoText,
                                    TextButton signInButton,
                                    TextButton createAccountButton,
                                    Label productionEnvironmentLabel,
                                    ToggleButton useProductionEnvironment,
                                    String ssoUrl,
                                    boolean shouldRegister,
                                    ProgressBar progressBar,
                                    TextButton countrySelectionButton,
                                    HashMap<Environment, String> supportedEnvironments,
                                    View veilView) {
        // Assignment order does not matter here; every field is final and set exactly once, so a
        // state never changes after construction.
        this.mBackground = background;
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mGarminLogo = garminLogo;
        this.mInfoText = infoText;
        this.mSignInButton = signInButton;
        this.mCreateAccountButton = createAccountButton;
        this.mProductionEnvironmentLabel = productionEnvironmentLabel;
        this.mUseProductionEnvironment = useProductionEnvironment;
        this.mSsoUrl = ssoUrl;
        this.mShouldRegister = shouldRegister;
        this.mProgressBar = progressBar;
        this.mCountrySelectionButton = countrySelectionButton;
        // The map is stored by reference, not copied, so later changes made through the caller's
        // map or through the getter show up in this state.
        this.mSupportedEnvironments = supportedEnvironments;
        this.mVeilView = veilView;
    }

    /**
     * The navigation bar shown at the top of the screen when the OS-level navigation is being
     * used.
     */
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    /**
     * The button to navigate back to the previous screen.
     */
    public IconTextButton getBackButton() {
        return mBackButton;
    }

    /**
     * The background view of this screen.
     */
    public View getBackground() {
        return mBackground;
    }

    /**
     * The button that allows selecting for which country environment the user would like to
     * sign in.
     */
    public TextButton getCountrySelectionButton() {
        return mCountrySelectionButton;
    }

    /**
     * The button that allows the user to create a new Garmin account.
     */
    public TextButton getCreateAccountButton() {
        return mCreateAccountButton;
    }

    /**
     * Image containing the Garmin logo.
     */
    public ImageView getGarminLogo() {
        return mGarminLogo;
    }

    /**
     * Label that contains some information about the SSO login.
     */
    public Label getInfoText() {
        return mInfoText;
    }

    /**
     * The navigation bar view shown at the top of the screen.
     */
    public View getNavBar() {
        return mNavBar;
    }

    /**
     * A label, to differentiate between using the production environment and the test
     * environment.
     */
    public Label getProductionEnvironmentLabel() {
        return mProductionEnvironmentLabel;
    }

    /**
     * ProgressBar that is shown to indicate an ongoing action.
     */
    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * Whether the user would like to register a new account or login with an existing one.
     */
    public boolean getShouldRegister() {
        return mShouldRegister;
    }

    /**
     * The button that allows the user to sign in an existing Garmin account.
     */
    public TextButton getSignInButton() {
        return mSignInButton;
    }

    /**
     * The URL that has to be used in order to load the SSO login.
     */
    public String getSsoUrl() {
        return mSsoUrl;
    }

    /**
     * Information about the supported environments for the Garmin SSO, keyed by environment.
     */
    public HashMap<Environment, String> getSupportedEnvironments() {
        // Returns the stored map itself, so callers that modify it also modify this view state.
        return mSupportedEnvironments;
    }

    /**
     * A label that is shown as the current title of the screen.
     */
    public Label getTitle() {
        return mTitle;
    }

    /**
     * A button that allows to switch between the production environment and the test
     * environment.
     */
    public ToggleButton getUseProductionEnvironment() {
        return mUseProductionEnvironment;
    }

    /**
     * A veil that covers the complete screen input when there is an ongoing background action.
     */
    public View getVeilView() {
        return mVeilView;
    }

    /**
     * Lists every field in constructor order for debugging; a new field needs an entry here as
     * well.
     */
    @Override
    public String toString() {
        return "LoginWithGarminViewState{" +
                "mBackground=" + mBackground + "," +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mNavBar=" + mNavBar + "," +
                "mBackButton=" + mBackButton + "," +
                "mTitle=" + mTitle + "," +
                "mGarminLogo=" + mGarminLogo + "," +
                "mInfoText=" + mInfoText + "," +
                "mSignInButton=" + mSignInButton + "," +
                "mCreateAccountButton=" + mCreateAccountButton + "," +
                "mProductionEnvironmentLabel=" + mProductionEnvironmentLabel + "," +
                "mUseProductionEnvironment=" + mUseProductionEnvironment + "," +
                "mSsoUrl=" + mSsoUrl + "," +
                "mShouldRegister=" + mShouldRegister + "," +
                "mProgressBar=" + mProgressBar + "," +
                "mCountrySelectionButton=" + mCountrySelectionButton + "," +
                "mSupportedEnvironments=" + mSupportedEnvironments + "," +
                "mVeilView=" + mVeilView +
        "}";
    }

}
