package app.dalreria.ui;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf;

/**
 * View model intended for the registration view.
 */
public final class RegistrationViewModel extends ViewModel implements DefaultLifecycleObserver, RegistrationDelegate.RegistrationCallback {
    // region Public static variable(s)
    /**
     * Class name used as a tag.
     */
    private static final String TAG;

    /**
     * This is a public constant of the class.
     */
    public static final int MAX_TAG_LENGTH = 8;

    // Companion object for the view model class.
    public static final Companion Companion = new Companion();

    // View model from the core layer
    private final TruckParkingEuropeRegistrationViewModelIntf viewModel;

    /**
     * This is the only strong reference to the delegate, which itself holds this view model
     * weakly.
     */
    private final RegistrationDelegate registrationDelegate;

    // Live data for the registration view's state
    private final MutableLiveData background;
    /**
     * Each of these is seeded once from the core view state in the constructor. Only the continue
     * button is refreshed later.
     */
    private final MutableLiveData navBar;
    private final MutableLiveData backButton;
    private final MutableLiveData titleLabel;
    private final MutableLiveData personalInfoLabel;
    private final MutableLiveData accountInfoLabel;
    private final MutableLiveData emailLabel;
    private final MutableLiveData emailInput;
    private final MutableLiveData passwordLabel;
    private final MutableLiveData passwordInput;
    private final MutableLiveData passwordConfirmationLabel;
    private final MutableLiveData passwordConfirmationInput;
    private final MutableLiveData firstNameLabel;
    private final MutableLiveData firstNameInput;
    private final MutableLiveData lastNameLabel;
    private final MutableLiveData lastNameInput;
    private final MutableLiveData continueButton;
    private final MutableLiveData termsButton;
    private final MutableLiveData termsAgreementToggleButton;
    /**
     * The text fields start without a value. getRegistrationData maps a missing value to an empty
     * string.
     */
    private final MutableLiveData firstNameText;
    private final MutableLiveData lastNameText;
    private final MutableLiveData emailText;
    private final MutableLiveData passwordText;
    private final MutableLiveData passwordConfirmationText;

    // Commands of the continue, terms and agreement toggle buttons.
    private final MutableLiveData continueButtonCommand;
    private final MutableLiveData termsButtonCommand;
    private final MutableLiveData agreementToggleCommand;

    // region Private variable(s)
    // live event for handling navigation back to the settings view
    private final LiveEventHolder navigationEvent;

    // live event for launching a web site
    private final SingleLiveEvent urlLauncher;
    // endregion

    static {
        TAG = RegistrationViewModel.class.getName();
    }
    // endregion

    // region Other methods

    /**
     * Public constructor.
     *
     * @param mViewModel View model for hosting the registration view's properties and commands
     */
    public RegistrationViewModel(TruckParkingEuropeRegistrationViewModelIntf mViewModel) {
        // The core view model must be assigned first, because everything after it reads its view
        // state.
        this.viewModel = mViewModel;
        // The delegate is created here but handed to the core only in onStart.
        this.registrationDelegate = new RegistrationDelegate(this);
        this.navigationEvent = new LiveEventHolder();
        this.urlLauncher = new SingleLiveEvent();

        // These reflect the core view state at construction time.
        this.background = new MutableLiveData();
        this.background.setValue(this.viewModel.getViewState().getBackground());

        this.navBar = new MutableLiveData();
        this.navBar.setValue(this.viewModel.getViewState().getNavBar());

        this.backButton = new MutableLiveData();
        this.backButton.setValue(this.viewModel.getViewState().getBackButton());

        this.titleLabel = new MutableLiveData();
        this.titleLabel.setValue(this.viewModel.getViewState().getTitleLabel());

        this.personalInfoLabel = new MutableLiveData();
        this.personalInfoLabel.setValue(this.viewModel.getViewState().getPersonalInfoLabel());

        this.accountInfoLabel = new MutableLiveData();
        this.accountInfoLabel.setValue(this.viewModel.getViewState().getAccountInfoLabel());

        this.emailLabel = new MutableLiveData();
        this.emailLabel.setValue(this.viewModel.getViewState().getEmailLabel());

        this.emailInput = new MutableLiveData();
        this.emailInput.setValue(this.viewModel.getViewState().getEmailInput());

        this.passwordLabel = new MutableLiveData();
        this.passwordLabel.setValue(this.viewModel.getViewState().getPasswordLabel());

        this.passwordInput = new MutableLiveData();
        this.passwordInput.setValue(this.viewModel.getViewState().getPasswordInput());

        this.passwordConfirmationLabel = new MutableLiveData();
        this.passwordConfirmationLabel.setValue(this.viewModel.getViewState().getPasswordConfirmationLabel());

        this.passwordConfirmationInput = new MutableLiveData();
        this.passwordConfirmationInput.setValue(this.viewModel.getViewState().getPasswordConfirmationInput());

        this.firstNameLabel = new MutableLiveData();
        this.firstNameLabel.setValue(this.viewModel.getViewState().getFirstNameLabel());

        this.firstNameInput = new MutableLiveData();
        this.firstNameInput.setValue(this.viewModel.getViewState().getFirstNameInput());

        this.lastNameLabel = new MutableLiveData();
        this.lastNameLabel.setValue(this.viewModel.getViewState().getLastNameLabel());

        this.lastNameInput = new MutableLiveData();
        this.lastNameInput.setValue(this.viewModel.getViewState().getLastNameInput());

        this.continueButton = new MutableLiveData();
        this.continueButton.setValue(this.viewModel.getViewState().getContinueButton());

        this.termsButton = new MutableLiveData();
        this.termsButton.setValue(this.viewModel.getViewState().getTermsButton());

        this.termsAgreementToggleButton = new MutableLiveData();
        this.termsAgreementToggleButton.setValue(this.viewModel.getViewState().getTermsAgreementToggleButton());

        // No initial value is given here; the text arrives only through the setters.
        this.firstNameText = new MutableLiveData();
        this.lastNameText = new MutableLiveData();
        this.emailText = new MutableLiveData();
        this.passwordText = new MutableLiveData();
        this.passwordConfirmationText = new MutableLiveData();

        // Each command is taken once from the core view model.
        this.continueButtonCommand = new MutableLiveData();
        this.continueButtonCommand.setValue(this.viewModel.getContinueButtonCommand());

        this.termsButtonCommand = new MutableLiveData();
        this.termsButtonCommand.setValue(this.viewModel.getTermsButtonCommand());

        this.agreementToggleCommand = new MutableLiveData();
        this.agreementToggleCommand.setValue(this.viewModel.getAgreementToggleCommand());

        // This is called last, once the continue button field exists.
        bindViewState();
    }

    /**
     * Binds to the view model's view state, so that it observes and reacts to changes within the Core.
     */
    private final void bindViewState() {
        // Only the continue button follows core state changes. The labels, inputs and other
        // buttons stay as first read.
        this.continueButton
                .postValue(this.viewModel.getViewState().getContinueButton());
    }

    @Override // ViewModel
    protected void onCleared() {
        super.onCleared();
        // The core view model is cleaned up only here, not on onStop.
        this.viewModel.cleanup();
    }

    public final LiveData getAccountInfoLabel() {
        return this.accountInfoLabel;
    }

    public final LiveData getAgreementToggleCommand() {
        return this.agreementToggleCommand;
    }

    public final LiveData getTermsAgreementToggleButton() {
        return this.termsAgreementToggleButton;
    }

    public final LiveData getBackButton() {
        return this.backButton;
    }

    public final LiveData getBackground() {
        return this.background;
    }

    public final LiveData getContinueButton() {
        return this.continueButton;
    }

    public final LiveData getContinueButtonCommand() {
        return this.continueButtonCommand;
    }

    public final LiveData getEmailText() {
        return this.emailText;
    }

    public final LiveData getEmailInput() {
        return this.emailInput;
    }

    public final LiveData getEmailLabel() {
        return this.emailLabel;
    }

    public final LiveData getFirstNameText() {
        return this.firstNameText;
    }

    public final LiveData getFirstNameInput() {
        return this.firstNameInput;
    }

    public final LiveData getFirstNameLabel() {
        return this.firstNameLabel;
    }

    public final LiveEventHolder getNavigationEvent() {
        return this.navigationEvent;
    }

    public final SingleLiveEvent getUrlLauncher() {
        return this.urlLauncher;
    }

    public final LiveData getLastNameText() {
        return this.lastNameText;
    }

    public final LiveData getLastNameInput() {
        return this.lastNameInput;
    }

    public final LiveData getLastNameLabel() {
        return this.lastNameLabel;
    }

    /**
     * Gets live data for the nav-bar view model.
     *
     * @return Non-null live data containing the nav-bar view model
     */
    public final LiveData getNavBar() {
        return this.navBar;
    }

    @Override
    public void launchWebSite(String aUrl) {
        // The URL is delivered through the single-shot event.
        this.urlLauncher.postValue(aUrl);
    }

    /**
     * Goes back to the settings page.
     */
    @Override
    public void returnToSettingsPage() {
        // Maps the core's return request to the navigation event that fireNavigation also emits.
        navigationEvent.emitValue();
    }

    /**
     * Fires the navigation event.
     */
    public final void fireNavigation() {
        navigationEvent.emitValue();
    }

    /**
     * Notifies the view model that the view's state has changed.
     */
    @Override
    public void viewStateChanged() {
        // Every core state change re-reads the continue button.
        bindViewState();
    }

    /**
     * Updates the email text.
     *
     * @param aText Non-null text
     */
    public final void setEmailText(CharSequence aText) {
        // Stored as a String because getRegistrationData casts to String. A null argument throws.
        this.emailText.setValue(aText.toString());
    }

    /**
     * Updates the first name text.
     *
     * @param aText Non-null text
     */
    public final void setFirstNameText(CharSequence aText) {
        // Stored as a String for the cast in getRegistrationData.
        this.firstNameText.setValue(aText.toString());
    }

    /**
     * Updates the last name text.
     *
     * @param aText Non-null text
     */
    public final void setLastNameText(CharSequence aText) {
        this.lastNameText.setValue(aText.toString());
    }

    /**
     * Updates the password text.
     *
     * @param aText Non-null text
     */
    public final void setPasswordText(CharSequence aText) {
        this.passwordText.setValue(aText.toString());
    }

    /**
     * Updates the password confirmation text.
     *
     * @param aText Non-null text
     */
    public final void setPasswordConfirmationText(CharSequence aText) {
        // Stored as a String for the cast in getRegistrationData.
        this.passwordConfirmationText.setValue(aText.toString());
    }

    /**
     * Gets a live data object for the password text.
     *
     * @return Non-null live data object; data can be null.
     */
    public final LiveData getPasswordText() {
        return this.passwordText;
    }

    /**
     * Gets the registration data to send to the Core layer.
     *
     * @return An object containing user's registration information
     */
    @Override
    public TruckParkingEuropeRegistrationData getRegistrationData() {
        // Each value is null when its setter was never called, and is then replaced by an empty
        // string.
        String email = ((String) this.emailText.getValue());
        if (email == null) {
            email = "";
        }

        String password = ((String) this.passwordText.getValue());
        if (password == null) {
            password = "";
        }

        String passwordConfirmation = ((String) this.passwordConfirmationText.getValue());
        if (passwordConfirmation == null) {
            passwordConfirmation = "";
        }

        String firstName = ((String) this.firstNameText.getValue());
        if (firstName == null) {
            firstName = "";
        }

        String lastName = ((String) this.lastNameText.getValue());
        if (lastName == null) {
            lastName = "";
        }

        // The argument order is email, password, confirmation, first name, last name. It must
        // match the order the data constructor expects.
        return new TruckParkingEuropeRegistrationData(email, password, passwordConfirmation, firstName, lastName);
    }

    /**
     * Gets a live data object for the password confirmation text.
     *
     * @return Non-null live data object; data can be null.
     */
    public final LiveData getPasswordConfirmationText() {
        return this.passwordConfirmationText;
    }

    public final LiveData getPasswordConfirmationInput() {
        return this.passwordConfirmationInput;
    }

    public final LiveData getPasswordConfirmationLabel() {
        return this.passwordConfirmationLabel;
    }

    public final LiveData getPasswordInput() {
        return this.passwordInput;
    }

    public final LiveData getPasswordLabel() {
        return this.passwordLabel;
    }

    public final LiveData getPersonalInfoLabel() {
        return this.personalInfoLabel;
    }

    public final LiveData getTermsButton() {
        return this.termsButton;
    }

    public final LiveData getTermsButtonCommand() {
        return this.termsButtonCommand;
    }

    public final LiveData getTitleLabel() {
        return this.titleLabel;
    }

    /**
     * Called when the view hosting the view-model has started.
     *
     * @param owner Non-null owner
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        // The delegate is attached before activate so that callbacks raised during activation are
        // received.
        this.viewModel.setDelegate(this.registrationDelegate);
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
