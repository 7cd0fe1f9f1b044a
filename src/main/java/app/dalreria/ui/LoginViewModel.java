package app.dalreria.ui;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf;

/**
 * View model intended for the login view.
 */
public final class LoginViewModel extends ViewModel implements DefaultLifecycleObserver, LoginDelegate.LoginCallback {
    // region Inner class(es)
    public static final class Companion {
        /**
         * Private so that the single instance is the static Companion field.
         */
        private Companion() {
        }
    }
    // endregion

    // region Variable(s)

    // View model from the core layer
    private final TruckParkingEuropeLoginViewModelIntf viewModel;

    // Delegate for communication between app & core layers
    private final LoginDelegate loginDelegate;

    // Live data for the login view's state
    private final MutableLiveData background;
    /**
     * Each of these is seeded once from the core view state in the constructor. Only those listed
     * in bindViewState are refreshed later.
     */
    private final MutableLiveData navBar;
    private final MutableLiveData backButton;
    private final MutableLiveData titleLabel;
    private final MutableLiveData emailLabel;
    private final MutableLiveData emailInput;
    private final MutableLiveData passwordLabel;
    private final MutableLiveData passwordInput;
    private final MutableLiveData passwordVisibilityButton;
    private final MutableLiveData forgotPasswordButton;
    private final MutableLiveData signInButton;
    /**
     * The email and password text start with no value. getLoginData maps that to empty strings.
     */
    private final MutableLiveData emailText;
    private final MutableLiveData passwordText;

    // Commands of the password visibility, forgot password and sign in buttons.
    private final MutableLiveData togglePasswordVisibilityCommand;
    /**
     * Each command is taken from the core view model once, at construction.
     */
    private final MutableLiveData forgotPasswordCommand;
    private final MutableLiveData signInButtonCommand;

    // Live event for handling navigation to another app area
    private final LiveEventHolder navigationEvent;

    // Live event for handling redirection to a web site of interest
    private final SingleLiveEvent urlLauncher;

    // endregion

    // region Public method(s)

    /**
     * Public constructor.
     *
     * @param mViewModel View model for hosting the login view's properties and commands
     */
    public LoginViewModel(TruckParkingEuropeLoginViewModelIntf mViewModel) {
        // The core view model must be assigned first, because every following line reads its view
        // state.
        this.viewModel = mViewModel;

        // The delegate holds this object only weakly. This field is the strong reference that
        // keeps the delegate alive for as long as this view model exists.
        this.loginDelegate = new LoginDelegate(this);
        this.navigationEvent = new LiveEventHolder();
        this.urlLauncher = new SingleLiveEvent();

        this.background = new MutableLiveData();
        // Each read takes the core view state as it is at construction time.
        this.background.setValue(this.viewModel.getViewState().getBackground());

        this.navBar = new MutableLiveData();
        this.navBar.setValue(this.viewModel.getViewState().getNavBar());

        this.backButton = new MutableLiveData();
        this.backButton.setValue(this.viewModel.getViewState().getBackButton());

        this.titleLabel = new MutableLiveData();
        this.titleLabel.setValue(this.viewModel.getViewState().getTitleLabel());

        this.emailLabel = new MutableLiveData();
        this.emailLabel.setValue(this.viewModel.getViewState().getEmailLabel());

        this.emailInput = new MutableLiveData();
        this.emailInput.setValue(this.viewModel.getViewState().getEmailInput());

        this.passwordLabel = new MutableLiveData();
        this.passwordLabel.setValue(this.viewModel.getViewState().getPasswordLabel());

        this.passwordInput = new MutableLiveData();
        this.passwordInput.setValue(this.viewModel.getViewState().getPasswordInput());

        this.passwordVisibilityButton = new MutableLiveData();
        this.passwordVisibilityButton.setValue(this.viewModel.getViewState().getPasswordVisibilityButton());

        this.forgotPasswordButton = new MutableLiveData();
        this.forgotPasswordButton.setValue(this.viewModel.getViewState().getForgotPasswordButton());

        this.signInButton = new MutableLiveData();
        this.signInButton.setValue(this.viewModel.getViewState().getSignInButton());

        // No initial value is given here; the text arrives only through the setters.
        this.emailText = new MutableLiveData();
        this.passwordText = new MutableLiveData();

        this.togglePasswordVisibilityCommand = new MutableLiveData();
        this.togglePasswordVisibilityCommand
                .setValue(this.viewModel.getTogglePasswordVisibilityCommand());

        this.forgotPasswordCommand = new MutableLiveData();
        this.forgotPasswordCommand
                .setValue(this.viewModel.getForgotPasswordCommand());

        this.signInButtonCommand = new MutableLiveData();
        this.signInButtonCommand
                .setValue(this.viewModel.getSignInButtonCommand());

        // This runs last, after every field it touches has been assigned.
        bindViewState();
    }

    // region Other methods

    /**
     * Binds to the view model's view state, so that it observes and reacts to changes within the Core.
     */
    private void bindViewState() {
        // Only the password visibility button and the password input are refreshed on a state
        // change. The other fields keep their construction-time contents.
        this.passwordVisibilityButton
                .postValue(this.viewModel.getViewState().getPasswordVisibilityButton());
        this.passwordInput
                .postValue(this.viewModel.getViewState().getPasswordInput());
    }

    /**
     * Notifies the view model that it has been destroyed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // The core view model is cleaned up only when this view model is cleared, not on onStop,
        // so it survives stop and start cycles.
        this.viewModel.cleanup();
    }
    // endregion

    /**
     * Gets live data for the background.
     *
     * @return Non-null live data containing the background
     */
    public LiveData getBackground() {
        return this.background;
    }

    /**
     * Gets live data for the back button.
     *
     * @return Non-null live data representing the back button view model
     */
    public LiveData getBackButton() {
        return this.backButton;
    }

    /**
     * Gets live data for the title label.
     *
     * @return Non-null live data containing the title label
     */
    public LiveData getTitleLabel() {
        return this.titleLabel;
    }

    /**
     * Gets live data for the email label.
     *
     * @return live data containing the email label content
     */
    public LiveData getEmailLabel() {
        return this.emailLabel;
    }

    /**
     * Gets live data for the email input.
     *
     * @return live data containing the email input view model
     */
    public LiveData getEmailInput() {
        return this.emailInput;
    }

    /**
     * Gets live data for the password label.
     *
     * @return Non-null live data containing the password label
     */
    public LiveData getPasswordLabel() {
        return this.passwordLabel;
    }

    /**
     * Gets live data for the password input.
     *
     * @return live data containing the password input view model
     */
    public LiveData getPasswordInput() {
        return this.passwordInput;
    }

    /**
     * Gets live data for the password visibility button.
     *
     * @return live data containing the password visibility button view model
     */
    public LiveData getPasswordVisibilityButton() {
        return this.passwordVisibilityButton;
    }

    /**
     * Gets live data for the forgot password button.
     *
     * @return live data containing the forgot password button view model
     */
    public LiveData getForgotPasswordButton() {
        return this.forgotPasswordButton;
    }

    /**
     * Gets live data for the sign in button.
     *
     * @return live data containing the sign in button view model
     */
    public LiveData getSignInButton() {
        return this.signInButton;
    }

    /**
     * Gets live data for the nav-bar view model.
     *
     * @return Non-null live data containing the nav-bar view model
     */
    public LiveData getNavBar() {
        return this.navBar;
    }

    /**
     * Gets the live event holder for navigation.
     *
     * @return Non-null live event holder for the navigation event
     */
    public LiveEventHolder getNavigationEvent() {
        return this.navigationEvent;
    }

    /**
     * Gets live data for the url launcher.
     *
     * @return Non-null live data containing the url to be launched
     */
    public SingleLiveEvent getUrlLauncher() {
        return this.urlLauncher;
    }

    /**
     * Gets live data for the email text.
     *
     * @return Non-null live data containing the email text
     */
    public LiveData getEmailText() {
        return this.emailText;
    }

    /**
     * Gets live data for the password text.
     *
     * @return Non-null live data containing the password text
     */
    public LiveData getPasswordText() {
        return this.passwordText;
    }

    /**
     * Gets a live data object for a command to toggle the password visibility.
     *
     * @return Non-null live data containing an object that can toggle the password visibility
     */
    public LiveData getTogglePasswordVisibilityCommand() {
        return this.togglePasswordVisibilityCommand;
    }

    /**
     * Gets a live data object for the command of the forgot password button.
     *
     * @return Non-null live data containing the forgot password command
     */
    public LiveData getForgotPasswordCommand() {
        return this.forgotPasswordCommand;
    }

    /**
     * Gets a live data object for a command to sign in.
     *
     * @return Non-null live data containing an object that can make a sign in request.
     */
    public LiveData getSignInButtonCommand() {
        return this.signInButtonCommand;
    }

    /**
     * Fires the navigation event.
     */
    public void fireNavigation() {
        // This emits the same event as returnToSettingsPage, so the view sees no difference
        // between the two.
        navigationEvent.emitValue();
    }

    /**
     * Updates the email text.
     *
     * @param aText Non-null text
     */
    public void setEmailText(CharSequence aText) {
        // Converted with toString because getLoginData casts the stored value to String. A null
        // argument throws here.
        this.emailText.setValue(aText.toString());
    }

    /**
     * Updates the password text.
     *
     * @param aText Non-null text
     */
    public void setPasswordText(CharSequence aText) {
        // Stored as a String for the same cast in getLoginData.
        this.passwordText.setValue(aText.toString());
    }
    // endregion

    // -----------------------------------------------------------------------------
    // DefaultLifecycleObserver
    // -----------------------------------------------------------------------------

    /**
     * Called when the view hosting the view-model has started.
     *
     * @param owner Non-null owner
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // The delegate is attached before activate so that callbacks raised during activation
        // reach this view model.
        this.viewModel.setDelegate(this.loginDelegate);
        this.viewModel.activate();
    }

    /**
     * Called when the view hosting the view-model has stopped.
     *
     * @param owner Non-null owner
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);

        // Deactivation happens before the delegate is detached, so callbacks raised while
        // deactivating are still delivered. After this the core holds no delegate until the next
        // onStart.
        this.viewModel.deactivate();
        this.viewModel.setDelegate(null);
    }

    // -----------------------------------------------------------------------------
    // LoginDelegate.LoginCallback
    // -----------------------------------------------------------------------------

    /**
     * Launches the website with the specified URL.
     *
     * @param aUrl Non-null URL of a web page
     */
    @Override
    public void launchWebSite(String aUrl) {
        // This goes through the single-shot URL event rather than plain live data.
        this.urlLauncher.postValue(aUrl);
    }

    /**
     * Goes back to the settings page.
     */
    @Override
    public void returnToSettingsPage() {
        // The core's request to return to settings is turned into the shared navigation event.
        navigationEvent.emitValue();
    }

    /**
     * Notifies the view model that the view's state has changed.
     */
    @Override
    public void viewStateChanged() {
        // Every core state change re-reads the current view state into the bound fields.
        bindViewState();
    }

    /**
     * Gets the login data to send to the Core layer.
     *
     * @return An object containing user's login information
     */
    @Override
    public TruckParkingEuropeLoginData getLoginData() {
        // This is null when setEmailText was never called, and is sent as an empty string.
        String email = ((String) this.emailText.getValue());
        if (email == null) {
            email = "";
        }

        // This is null when setPasswordText was never called, and is sent as an empty string.
        String password = ((String) this.passwordText.getValue());
        if (password == null) {
            password = "";
        }

        // Both arguments are always non-null here.
        return new TruckParkingEuropeLoginData(email, password);
    }

    // region Companion object(s)

    /**
     * Companion object for the view model class.
     */
    public static final Companion Companion = new Companion();

    // Class name used as a tag
    private static final String TAG = LoginViewModel.class.getName();

    public static final int MAX_TAG_LENGTH = 8;
    // endregion
}
