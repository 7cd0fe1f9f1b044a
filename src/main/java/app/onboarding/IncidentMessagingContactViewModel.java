/*
 * Bridges a platform incident-messaging contact view model to Android LiveData for a screen that
 * lists phone numbers and email addresses. The constructor creates the underlying model and copies
 * each view-state part, two derived visibility values and two commands into MutableLiveData. It
 * then registers handlers and a label localizer, which the model calls back through the action
 * classes. A view-state change re-reads the state and rebuilds the phone and email list adapters,
 * a dismiss emits the callback event, and a country-code request emits the country-code event.
 * Selecting a list item goes back to the model through itemSelectionHandler, keyed by the item's
 * id.
 */
package app.onboarding;

import app.events.EventHandlerAdapter;
import app.startup.LiveEventHolder;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IncidentMessagingContactViewModel
        extends ViewModel {

    // viewModel
    private final IncidentMessagingContactViewModelIntf viewModel;

    // handlers
    private final VMEventHandlerIntf viewStateChangedHandler = new EventHandlerAdapter(new IncidentUpdateViewStateAction(this));
    /**
     * The dismiss handler leads to callBackEvent through CallBackEventAction, which calls the
     * public fireCallBackEvent directly instead of going through a static helper.
     */
    private final VMEventHandlerIntf dismissHandler = new EventHandlerAdapter(new CallBackEventAction(this));
    /**
     * Leads to showCountryCodeEvent through ShowCountryCodeAction and onShowCountryCodeEvent.
     */
    private final VMEventHandlerIntf showCountryCodeHandler = new EventHandlerAdapter(new ShowCountryCodeAction(this));

    // Observable fields
    private final MutableLiveData backButton;
    private final MutableLiveData navBar;
    private final MutableLiveData pageBackground;
    private final MutableLiveData descriptionLabel;
    private final MutableLiveData nameHeaderLabel;
    private final MutableLiveData nameHeaderBackground;
    private final MutableLiveData nameLabel;
    private final MutableLiveData divider;
    private final MutableLiveData numberHeaderLabel;
    private final MutableLiveData numberHeaderBackground;
    private final MutableLiveData selectPhoneLabel;
    private final MutableLiveData phoneNumbers;
    /**
     * Holds View.VISIBLE or View.GONE as an Integer, derived from whether the phone number list is
     * empty rather than copied from the view state.
     */
    private final MutableLiveData phoneNumbersVisibility;
    private final MutableLiveData emailHeaderLabel;
    private final MutableLiveData emailHeaderBackground;
    private final MutableLiveData selectEmailLabel;
    private final MutableLiveData emails;
    /**
     * Follows the same rule as phoneNumbersVisibility, applied to the email list.
     */
    private final MutableLiveData emailsVisibility;
    private final MutableLiveData actionButton;
    private final MutableLiveData backButtonClickedCommand;
    private final MutableLiveData actionButtonClickedCommand;

    // LiveEvents
    private final LiveEventHolder callBackEvent = new LiveEventHolder();
    /**
     * Both event holders are emitted with no argument, and only from the handler path.
     */
    private final LiveEventHolder showCountryCodeEvent = new LiveEventHolder();

    // Additional Handlers
    private final TextConsumer itemSelectionHandler = new TextConsumer() {
        // Both list adapters built in updateViewState share this one consumer. Phone and email
        // selections therefore reach the same selectItem call and are told apart only by the item
        // id.
        @Override
        public void onText(final String aItemId) {
            // A null item id is rejected before it reaches the model.
            Intrinsics.checkNotNullParameter(aItemId, "aItemId");
            getViewModel().selectItem(aItemId);
        }
    };

    // Adapter LiveData
    private final MutableLiveData phoneNumberItems;

    private final MutableLiveData emailItems;

    public IncidentMessagingContactViewModel() {
        final IncidentMessagingContactViewModelIntf mvm = IncidentMessagingContactViewModelIntf.createInstance();
        // Construction stops with an exception if createInstance returns null.
        Intrinsics.checkNotNull(mvm);

        this.viewModel = mvm;

        // initialize LiveData
        backButton = new MutableLiveData();
        // setValue applies each initial value at once and must run on the main thread, so this
        // view model has to be constructed there.
        backButton.setValue(viewModel.getViewState().getBackButton());
        navBar = new MutableLiveData();
        navBar.setValue(viewModel.getViewState().getNavBar());
        pageBackground = new MutableLiveData();
        pageBackground.setValue(viewModel.getViewState().getPageBackground());
        descriptionLabel = new MutableLiveData();
        descriptionLabel.setValue(viewModel.getViewState().getDescriptionLabel());
        nameHeaderLabel = new MutableLiveData();
        nameHeaderLabel.setValue(viewModel.getViewState().getNameHeaderLabel());
        nameHeaderBackground = new MutableLiveData();
        nameHeaderBackground.setValue(viewModel.getViewState().getNameHeaderBackground());
        nameLabel = new MutableLiveData();
        nameLabel.setValue(viewModel.getViewState().getNameLabel());
        divider = new MutableLiveData();
        divider.setValue(viewModel.getViewState().getDivider());
        numberHeaderLabel = new MutableLiveData();
        numberHeaderLabel.setValue(viewModel.getViewState().getNumberHeaderLabel());
        numberHeaderBackground = new MutableLiveData();
        numberHeaderBackground.setValue(viewModel.getViewState().getNumberHeaderBackground());
        selectPhoneLabel = new MutableLiveData();
        selectPhoneLabel.setValue(viewModel.getViewState().getSelectPhoneLabel());
        phoneNumbers = new MutableLiveData();
        phoneNumbers.setValue(viewModel.getViewState().getPhoneNumbers());
        phoneNumbersVisibility = new MutableLiveData();
        // For example, a view state with two phone numbers gives View.VISIBLE, while an empty list
        // gives View.GONE.
        phoneNumbersVisibility.setValue(!viewModel.getViewState().getPhoneNumbers().isEmpty() ? Integer.valueOf(View.VISIBLE) : Integer.valueOf(View.GONE));
        emailHeaderLabel = new MutableLiveData();
        emailHeaderLabel.setValue(viewModel.getViewState().getEmailHeaderLabel());
        emailHeaderBackground = new MutableLiveData();
        emailHeaderBackground.setValue(viewModel.getViewState().getEmailHeaderBackground());
        selectEmailLabel = new MutableLiveData();
        selectEmailLabel.setValue(viewModel.getViewState().getSelectEmailLabel());
        emails = new MutableLiveData();
        emails.setValue(viewModel.getViewState().getEmails());
        emailsVisibility = new MutableLiveData();
        emailsVisibility.setValue(!viewModel.getViewState().getEmails().isEmpty() ? Integer.valueOf(View.VISIBLE) : Integer.valueOf(View.GONE));
        actionButton = new MutableLiveData();
        actionButton.setValue(viewModel.getViewState().getActionButton());
        backButtonClickedCommand = new MutableLiveData();
        backButtonClickedCommand.setValue(viewModel.backButtonClickedCommand());
        actionButtonClickedCommand = new MutableLiveData();
        // The action-button command comes from the getter getActionButtonClickedCommand, and the
        // back-button command from backButtonClickedCommand(). Both commands are read only here,
        // and updateViewState does not refresh them.
        actionButtonClickedCommand.setValue(viewModel.getActionButtonClickedCommand());

        // Adapter Live Data
        phoneNumberItems = new MutableLiveData();
        // Both adapter fields stay without a value until the first updateViewState. activate runs
        // one, so observers receive adapters after activation, not after construction.
        emailItems = new MutableLiveData();

        //  set handlers
        viewModel.setViewStateChangedHandler(this.viewStateChangedHandler);
        // Registration happens only after every LiveData holds its initial value, so a callback
        // arriving during registration finds all fields assigned.
        viewModel.setDismissHandler(this.dismissHandler);
        viewModel.setShowCountryCodeViewHandler(this.showCountryCodeHandler);
        // A new ContactLabelLocalizer is given to the model as its contact label localization
        // handler each time this view model is constructed.
        viewModel.setContactLabelLocalizationHandler(new ContactLabelLocalizer());
    }

    /**
     * Lets the handler actions fire the country code event.
     */
    public static final void onShowCountryCodeEvent(IncidentMessagingContactViewModel instance) {
        // This helper is static so ShowCountryCodeAction, which stores its receiver as Object, can
        // reach the private fire method.
        instance.fireShowCountryCodeEvent();
    }

    /**
     * Lets the handler actions refresh the view state.
     */
    public static final void onUpdateViewState(IncidentMessagingContactViewModel instance) {
        // Reached from IncidentUpdateViewStateAction when the model reports a view-state change.
        instance.updateViewState();
    }

    @NotNull
    public final LiveEventHolder getCallBackEvent() {
        return callBackEvent;
    }

    @NotNull
    public final MutableLiveData getDescriptionLabel() {
        return descriptionLabel;
    }

    @NotNull
    public final MutableLiveData getDivider() {
        return divider;
    }

    @NotNull
    public final MutableLiveData getEmailItems() {
        return emailItems;
    }

    @NotNull
    public final MutableLiveData getActionButton() {
        return actionButton;
    }

    @NotNull
    public final MutableLiveData getActionButtonClickedCommand() {
        return actionButtonClickedCommand;
    }

    @NotNull
    public final MutableLiveData getNavBar() {
        return navBar;
    }

    /**
     * Cleans up the underlying view model.
     */
    public final void cleanUp() {
        // Forwards to the model only; no LiveData or handler field of this instance is reset.
        viewModel.cleanUp();
    }

    @NotNull
    public final MutableLiveData getBackButtonClickedCommand() {
        return backButtonClickedCommand;
    }

    @NotNull
    public final MutableLiveData getEmailsVisibility() {
        return emailsVisibility;
    }

    @NotNull
    public final MutableLiveData getNameHeaderBackground() {
        return nameHeaderBackground;
    }

    @NotNull
    public final MutableLiveData getNameLabel() {
        return nameLabel;
    }

    @NotNull
    public final MutableLiveData getPhoneNumberItems() {
        return phoneNumberItems;
    }

    @NotNull
    public final MutableLiveData getSelectPhoneLabel() {
        return selectPhoneLabel;
    }

    @NotNull
    public final LiveEventHolder getShowCountryCodeEvent() {
        return showCountryCodeEvent;
    }

    @NotNull
    public final MutableLiveData getEmailHeaderBackground() {
        return emailHeaderBackground;
    }

    @NotNull
    public final MutableLiveData getEmailHeaderLabel() {
        return emailHeaderLabel;
    }

    @NotNull
    public final MutableLiveData getPageBackground() {
        return pageBackground;
    }

    @NotNull
    public final MutableLiveData getNumberHeaderLabel() {
        return numberHeaderLabel;
    }

    @NotNull
    public final MutableLiveData getNumberHeaderBackground() {
        return numberHeaderBackground;
    }

    @NotNull
    public final MutableLiveData getNameHeaderLabel() {
        return nameHeaderLabel;
    }

    @NotNull
    public final MutableLiveData getPhoneNumbersVisibility() {
        return phoneNumbersVisibility;
    }

    @NotNull
    public final MutableLiveData getSelectEmailLabel() {
        return selectEmailLabel;
    }

    /**
     * Activates the underlying view model and refreshes the view state.
     */
    public final void activate() {
        viewModel.activate();
        // This refresh pushes whatever state activation produced and builds the list adapters for
        // the first time, since the constructor leaves them without a value.
        updateViewState();
    }

    /**
     * Deactivates the underlying view model.
     */
    public final void deactivate() {
        viewModel.deactivate();
    }

    /**
     * Initiates the callback event.
     */
    public final void fireCallBackEvent() {
        // It is public so that CallBackEventAction can call it directly, and any other caller can
        // emit the callback event the same way.
        callBackEvent.emitValue();
    }

    /**
     * Initiates the country code event.
     */
    private void fireShowCountryCodeEvent() {
        showCountryCodeEvent.emitValue();
    }

    /**
     * Updates the view state.
     */
    private void updateViewState() {

        // setValue updates active observers synchronously and requires the main thread, so the
        // model's view-state handler and activate must run there.
        backButton.setValue(viewModel.getViewState().getBackButton());
        navBar.setValue(viewModel.getViewState().getNavBar());
        pageBackground.setValue(viewModel.getViewState().getPageBackground());
        descriptionLabel.setValue(viewModel.getViewState().getDescriptionLabel());
        nameHeaderLabel.setValue(viewModel.getViewState().getNameHeaderLabel());
        nameHeaderBackground.setValue(viewModel.getViewState().getNameHeaderBackground());
        nameLabel.setValue(viewModel.getViewState().getNameLabel());
        divider.setValue(viewModel.getViewState().getDivider());
        numberHeaderLabel.setValue(viewModel.getViewState().getNumberHeaderLabel());
        numberHeaderBackground.setValue(viewModel.getViewState().getNumberHeaderBackground());
        selectPhoneLabel.setValue(viewModel.getViewState().getSelectPhoneLabel());
        phoneNumbers.setValue(viewModel.getViewState().getPhoneNumbers());
        // Visibility is recomputed from the fresh list, so it stays in step with phoneNumbers; a
        // list that becomes empty switches it to View.GONE.
        phoneNumbersVisibility.setValue(!viewModel.getViewState().getPhoneNumbers().isEmpty() ? Integer.valueOf(View.VISIBLE) : Integer.valueOf(View.GONE));
        emailHeaderLabel.setValue(viewModel.getViewState().getEmailHeaderLabel());
        emailHeaderBackground.setValue(viewModel.getViewState().getEmailHeaderBackground());
        selectEmailLabel.setValue(viewModel.getViewState().getSelectEmailLabel());
        emails.setValue(viewModel.getViewState().getEmails());
        emailsVisibility.setValue(!viewModel.getViewState().getEmails().isEmpty() ? Integer.valueOf(View.VISIBLE) : Integer.valueOf(View.GONE));
        actionButton.setValue(viewModel.getViewState().getActionButton());

        // Update Adapter LiveData
        phoneNumberItems.postValue(IncidentMessagingContactAdapter.Companion.create(itemSelectionHandler, viewModel.getViewState().getPhoneNumbers()));
        emailItems.postValue(IncidentMessagingContactAdapter.Companion.create(itemSelectionHandler, viewModel.getViewState().getEmails()));
    }

    /**
     * Gets the defined color of the scrollbar.
     *
     * @return The scrollbar color.
     */
    @NotNull
    public final Color getScrollbarColor() {
        // The color is read on demand instead of being kept in LiveData, so it gives the current
        // value but no change notification; a null from the model fails the check below.
        final Color scrollbarColor = viewModel.getViewState().getAndroidScrollbarColor();
        Intrinsics.checkNotNullExpressionValue(scrollbarColor, "getAndroidScrollbarColor(...)");
        return scrollbarColor;
    }

    /**
     * Gets the view model interface.
     *
     * @return The view model.
     */
    @NotNull
    private IncidentMessagingContactViewModelIntf getViewModel() {
        // itemSelectionHandler uses this to reach the model when forwarding a selected item id.
        return viewModel;
    }
}
