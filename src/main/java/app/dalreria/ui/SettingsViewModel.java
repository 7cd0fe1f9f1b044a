package app.dalreria.ui;

import app.startup.LiveEventHolder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf;

/**
 * View model intended for the settings view.
 */
public final class SettingsViewModel extends ViewModel implements DefaultLifecycleObserver, SettingsDelegate.SettingsCallback {
    // region Public static variable(s)
    /**
     * Class name used as a tag.
     */
    private static final String TAG = SettingsViewModel.class.getName();

    /**
     * This is a public constant of the class.
     */
    public static final int MAX_TAG_LENGTH = 8;

    // Companion object for the view model class.
    public static final Companion Companion = new Companion();
    // endregion

    // region Variable(s)

    // View model from the core layer
    private final TruckParkingEuropeSettingsViewModelIntf viewModel;

    /**
     * This is the strong reference that keeps the weakly linked delegate alive.
     */
    private final SettingsDelegate settingsDelegate;

    // Live event for handling back navigation
    private final LiveEventHolder backEvent;

    // Live event for handling navigation to the registration page.
    private final LiveEventHolder registrationEvent;

    // Live event for handling navigation to the login page.
    private final LiveEventHolder loginEvent;

    // Live data for the settings view's state
    private final MutableLiveData background;
    /**
     * Each of these is seeded from the core view state in the constructor. The sign-in, register
     * and sign-out fields are refreshed again in bindViewState.
     */
    private final MutableLiveData navBar;
    private final MutableLiveData backButton;
    private final MutableLiveData titleLabel;
    private final MutableLiveData headerImage;
    private final MutableLiveData infoLabel;
    private final MutableLiveData signInLabel;
    private final MutableLiveData signInButton;
    private final MutableLiveData registerButton;
    private MutableLiveData signOutInfoLabel;
    private final MutableLiveData signOutButton;
    // Register button and corresponding command.
    private final MutableLiveData registerButtonCommand;

    // Sign in button and corresponding command.
    private final MutableLiveData signInButtonCommand;


    // Sign out button and corresponding command
    private final MutableLiveData signOutButtonCommand;
    // endregion

    // region Other methods

    /**
     * Public constructor.
     *
     * @param mViewModel View model for hosting the settings view's properties and commands
     */
    public SettingsViewModel(TruckParkingEuropeSettingsViewModelIntf mViewModel) {
        // The core view model must be assigned first, because all later reads use it.
        this.viewModel = mViewModel;

        // The delegate is handed to the core only in onStart.
        this.settingsDelegate = new SettingsDelegate(this);
        // Back, login and registration each have their own event, so the view can tell them apart.
        this.backEvent = new LiveEventHolder();
        this.registrationEvent = new LiveEventHolder();
        this.loginEvent = new LiveEventHolder();

        this.background = new MutableLiveData();
        this.background.setValue(this.viewModel.getViewState().getBackground());

        this.navBar = new MutableLiveData();
        this.navBar.setValue(this.viewModel.getViewState().getNavBar());

        this.backButton = new MutableLiveData();
        this.backButton.setValue(this.viewModel.getViewState().getBackButton());

        this.titleLabel = new MutableLiveData();
        this.titleLabel.setValue(this.viewModel.getViewState().getTitleLabel());

        this.headerImage = new MutableLiveData();
        this.headerImage.setValue(this.viewModel.getViewState().getHeaderImage());

        this.infoLabel = new MutableLiveData();
        this.infoLabel.setValue(this.viewModel.getViewState().getInfoLabel());

        this.signInLabel = new MutableLiveData();
        this.signInLabel.setValue(this.viewModel.getViewState().getSignInLabel());

        this.signInButton = new MutableLiveData();
        this.signInButton.setValue(this.viewModel.getViewState().getSignInButton());

        this.registerButton = new MutableLiveData();
        this.registerButton.setValue(this.viewModel.getViewState().getRegisterButton());

        this.signOutInfoLabel = new MutableLiveData();
        this.signOutInfoLabel.setValue(this.viewModel.getViewState().getSignOutInfoLabel());

        this.signOutButton = new MutableLiveData();
        this.signOutButton.setValue(this.viewModel.getViewState().getSignOutButton());

        this.registerButtonCommand = new MutableLiveData();
        this.registerButtonCommand.setValue(this.viewModel.getRegisterButtonCommand());

        this.signInButtonCommand = new MutableLiveData();
        this.signInButtonCommand.setValue(this.viewModel.getSignInButtonCommand());

        this.signOutButtonCommand = new MutableLiveData();
        this.signOutButtonCommand.setValue(this.viewModel.getSignOutButtonCommand());

        // This is called last, once every field it rebinds has been assigned.
        bindViewState();
    }

    /**
     * Binds to the view model's view state, so that it observes and reacts to changes within the Core.
     */
    private final void bindViewState() {
        // These five fields follow the core state. The title, header, info label and background
        // stay as first read.
        this.registerButton
                .postValue(this.viewModel.getViewState().getRegisterButton());
        this.signInButton
                .postValue(this.viewModel.getViewState().getSignInButton());
        this.signInLabel
                .postValue(this.viewModel.getViewState().getSignInLabel());
        this.signOutButton
                .postValue(this.viewModel.getViewState().getSignOutButton());
        this.signOutInfoLabel
                .postValue(this.viewModel.getViewState().getSignOutInfoLabel());
    }

    /**
     * Transition to the login view.
     */
    @Override
    public void goToLogin() {
        // The core's transition request becomes the login event.
        loginEvent.emitValue();
    }

    /**
     * Notifies the view model that it has been destroyed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // The core view model is cleaned up only when this view model is cleared.
        this.viewModel.cleanup();
    }

    public final LiveData getBackButton() {
        return this.backButton;
    }

    public final LiveData getBackground() {
        return this.background;
    }

    /**
     * Gets live event holder for backEvent.
     *
     * @return Non-null live data containing the backEvent event data
     */
    public final LiveEventHolder getBackEvent() {
        return this.backEvent;
    }

    /**
     * Gets live event holder for loginEvent.
     *
     * @return Non-null live data containing the loginEvent event data
     */
    public final LiveEventHolder getLoginEvent() {
        return this.loginEvent;
    }

    /**
     * Gets live event holder for registrationEvent.
     *
     * @return Non-null live data containing the registrationEvent event data
     */
    public final LiveEventHolder getRegistrationEvent() {
        return this.registrationEvent;
    }

    public final LiveData getHeaderImage() {
        return this.headerImage;
    }

    public final LiveData getInfoLabel() {
        return this.infoLabel;
    }

    /**
     * Gets live data for the nav-bar view model.
     *
     * @return Non-null live data containing the nav-bar view model
     */
    public final LiveData getNavBar() {
        return this.navBar;
    }

    /**
     * Fires the back event.
     */
    public final void fireBackEvent() {
        // The back event is fired only from the view side; no core callback emits it.
        backEvent.emitValue();
    }

    public final LiveData getRegisterButton() {
        return this.registerButton;
    }

    /**
     * Gets live data for the command of the register button.
     */
    public final LiveData getRegisterButtonCommand() {
        return this.registerButtonCommand;
    }

    /**
     * Notifies the view model that the view's state has changed.
     */
    @Override
    public void viewStateChanged() {
        // Every core state change refreshes the five bound fields.
        bindViewState();
    }

    public final LiveData getSignInButton() {
        return this.signInButton;
    }

    public final LiveData getSignInButtonCommand() {
        return this.signInButtonCommand;
    }

    public final LiveData getSignInLabel() {
        return this.signInLabel;
    }

    public final LiveData getSignOutButton() {
        return this.signOutButton;
    }

    public final LiveData getSignOutButtonCommand() {
        return this.signOutButtonCommand;
    }

    public final LiveData getSignOutInfoLabel() {
        return this.signOutInfoLabel;
    }

    public final LiveData getTitleLabel() {
        return this.titleLabel;
    }

    /**
     * Transition to the registration view.
     */
    @Override
    public void goToRegistration() {
        // The core's transition request becomes the registration event.
        registrationEvent.emitValue();
    }

    /**
     * Called when the view hosting the view-model has started.
     *
     * @param owner Non-null owner
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // The delegate is attached before activate so that callbacks during activation are
        // received.
        this.viewModel.setDelegate(this.settingsDelegate);
        this.viewModel.activate();

        // The state is rebound after activation so the sign-in and sign-out fields reflect any
        // change made while the view was stopped.
        bindViewState();
    }

    /**
     * Called when the view hosting the view-model has stopped.
     *
     * @param owner Non-null owner
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);

        // Deactivation happens before the delegate is detached, so callbacks during deactivation
        // still arrive.
        this.viewModel.deactivate();
        this.viewModel.setDelegate(null);
    }
    // endregion

    // region Inner class(es)
    public static final class Companion {
        /**
         * Private so that only the static Companion instance exists.
         */
        private Companion() {
        }
    }
    // endregion
}
