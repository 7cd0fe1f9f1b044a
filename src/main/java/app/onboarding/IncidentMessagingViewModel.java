/*
 * Adapts the platform IncidentMessagingConfigurationViewModelIntf to an AndroidX ViewModel for the
 * incident messaging setup screen. The constructor creates the inner model, seeds one
 * MutableLiveData per view-state field and per click command, builds the back command and
 * contact-row listener, and registers six event handlers last. A view-state change runs
 * updateViewState, which reposts every field and rebuilds the contact rows; the other five signals
 * each emit a LiveEventHolder that the screen observes. UI actions flow the other way, through
 * null-checked commands on the inner model, and activate, deactivate and cleanUp are forwarded as
 * they are.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf;
import com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewState;
import com.garmin.android.apps.app.vm.IncidentMessagingContact;
import com.garmin.android.apps.app.vm.IncidentMessagingContactView;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class IncidentMessagingViewModel extends ViewModel {
    /**
     * Inner model created in the constructor; view state, commands and lifecycle calls in this
     * class are read from or forwarded to it.
     */
    private final IncidentMessagingConfigurationViewModelIntf viewModel;
    /**
     * Each handler wraps a function reference bound to this instance and is registered with the
     * inner model at the end of the constructor; the fields keep the adapters referenced for the
     * life of this object.
     */
    private final VMEventHandlerIntf viewStateChangedHandler;
    private final VMEventHandlerIntf showContactViewHandler;
    private final VMEventHandlerIntf goToPhoneSettingsHandler;
    private final VMEventHandlerIntf showContactPickerHandler;
    private final VMEventHandlerIntf closeIncidentMessagingViewHandler;
    private final VMEventHandlerIntf goToLteSubscriptionSetupHandler;
    /**
     * Click-command holders are set once from the inner model's commands; updateViewState does not
     * repost them, so they keep the commands read at construction.
     */
    private final MutableLiveData addEmergencyContactButtonClickedLiveData;
    private final MutableLiveData addEmergencyContactButtonLiveData;
    private final VMCommandIntf backButtonClickedCommand;
    /**
     * Event holders the screen observes; each is emitted through emitValue, either by the back
     * command or by the matching static handle method.
     */
    private final LiveEventHolder backButtonEvent;
    /**
     * Shared by every contact row built in this class, so row taps and send taps all route through
     * it with the row's item id.
     */
    private final TextCallback contactRowListener;
    private final LiveEventHolder contactPickerEvent;
    private final MutableLiveData contactRowsLiveData;
    /**
     * Holds an integer derived from the contact list rather than a value copied from a view-state
     * field.
     */
    private final MutableLiveData emergencyContactsVisibilityLiveData;
    private final LiveEventHolder showContactViewEvent;
    private final LiveEventHolder phoneSettingsEvent;
    private final LiveEventHolder closeIncidentMessagingEvent;
    private final LiveEventHolder lteSubscriptionSetupEvent;
    private final MutableLiveData backButtonLiveData;
    private final MutableLiveData continueButtonClickedLiveData;
    private final MutableLiveData continueButtonLiveData;
    private final MutableLiveData descriptionTextLiveData;
    private final MutableLiveData emergencyContactsDescriptionLiveData;
    private final MutableLiveData emergencyContactsLiveData;
    private final MutableLiveData emergencyContactsTitleBackgroundLiveData;
    private final MutableLiveData emergencyContactsTitleLiveData;
    private final MutableLiveData myInformationTitleBackgroundLiveData;
    private final MutableLiveData myInformationTitleLiveData;
    private final MutableLiveData nameChangedLiveData;
    private final MutableLiveData nameTextInputLiveData;
    private final MutableLiveData navBarLiveData;
    private final MutableLiveData notEnabledTitleLiveData;
    private final MutableLiveData pageBackgroundLiveData;
    private final MutableLiveData setUpLteButtonClickedLiveData;
    private final MutableLiveData setUpLteButtonLiveData;

    public IncidentMessagingViewModel() {
        // The inner instance must exist; a null from createInstance throws here and no object is
        // built.
        IncidentMessagingConfigurationViewModelIntf viewModel = IncidentMessagingConfigurationViewModelIntf.createInstance();
        Intrinsics.checkNotNull(viewModel);
        this.viewModel = viewModel;
        // Handlers are built before any LiveData but are only registered at the end of the
        // constructor.
        this.viewStateChangedHandler = new EventHandlerAdapter(new UpdateViewStateFunction(this));
        this.showContactViewHandler = new EventHandlerAdapter(new ShowContactViewFunction(this));
        this.goToPhoneSettingsHandler = new EventHandlerAdapter(new GoToPhoneSettingsFunction(this));
        this.showContactPickerHandler = new EventHandlerAdapter(new ShowContactPickerFunction(this));
        this.closeIncidentMessagingViewHandler = new EventHandlerAdapter(new CloseIncidentMessagingViewFunction(this));
        this.goToLteSubscriptionSetupHandler = new EventHandlerAdapter(new GoToLteSubscriptionSetupFunction(this));
        // Each field is seeded with setValue so observers see the current state on first
        // subscription; setValue runs synchronously and LiveData requires the main thread for it,
        // so this constructor must run there.
        MutableLiveData pageBackgroundLiveData = new MutableLiveData();
        pageBackgroundLiveData.setValue(getViewState().getPageBackground());
        this.pageBackgroundLiveData = pageBackgroundLiveData;
        MutableLiveData backButtonLiveData = new MutableLiveData();
        backButtonLiveData.setValue(getViewState().getBackButton());
        this.backButtonLiveData = backButtonLiveData;
        MutableLiveData navBarLiveData = new MutableLiveData();
        navBarLiveData.setValue(getViewState().getNavBar());
        this.navBarLiveData = navBarLiveData;
        MutableLiveData notEnabledTitleLiveData = new MutableLiveData();
        notEnabledTitleLiveData.setValue(getViewState().getNotEnabledTitle());
        this.notEnabledTitleLiveData = notEnabledTitleLiveData;
        MutableLiveData descriptionTextLiveData = new MutableLiveData();
        descriptionTextLiveData.setValue(getViewState().getDescriptionText());
        this.descriptionTextLiveData = descriptionTextLiveData;
        MutableLiveData setUpLteButtonLiveData = new MutableLiveData();
        setUpLteButtonLiveData.setValue(getViewState().getSetUpLteButton());
        this.setUpLteButtonLiveData = setUpLteButtonLiveData;
        MutableLiveData myInformationTitleLiveData = new MutableLiveData();
        myInformationTitleLiveData.setValue(getViewState().getMyInformationtitle());
        this.myInformationTitleLiveData = myInformationTitleLiveData;
        MutableLiveData myInformationTitleBackgroundLiveData = new MutableLiveData();
        myInformationTitleBackgroundLiveData.setValue(getViewState().getMyInformationTitleBackground());
        this.myInformationTitleBackgroundLiveData = myInformationTitleBackgroundLiveData;
        MutableLiveData nameTextInputLiveData = new MutableLiveData();
        nameTextInputLiveData.setValue(getViewState().getNameTextInput());
        this.nameTextInputLiveData = nameTextInputLiveData;
        MutableLiveData emergencyContactsTitleLiveData = new MutableLiveData();
        emergencyContactsTitleLiveData.setValue(getViewState().getEmergencyContactsTitle());
        this.emergencyContactsTitleLiveData = emergencyContactsTitleLiveData;
        MutableLiveData emergencyContactsTitleBackgroundLiveData = new MutableLiveData();
        emergencyContactsTitleBackgroundLiveData.setValue(getViewState().getEmergencyContactsTitleBackground());
        this.emergencyContactsTitleBackgroundLiveData = emergencyContactsTitleBackgroundLiveData;
        MutableLiveData emergencyContactsDescriptionLiveData = new MutableLiveData();
        emergencyContactsDescriptionLiveData.setValue(getViewState().getEmergencyContactsDescription());
        this.emergencyContactsDescriptionLiveData = emergencyContactsDescriptionLiveData;
        MutableLiveData emergencyContactsLiveData = new MutableLiveData();
        emergencyContactsLiveData.setValue(getViewState().getEmergencyContacts());
        this.emergencyContactsLiveData = emergencyContactsLiveData;
        MutableLiveData emergencyContactsVisibilityLiveData = new MutableLiveData();
        // The contact list is read again here and tested only for emptiness: a list of two
        // contacts gives 0, an empty list gives 8.
        Collection emergencyContacts = this.viewModel.getViewState().getEmergencyContacts();
        Intrinsics.checkNotNullExpressionValue(emergencyContacts, "getEmergencyContacts(...)");
        // 0 = visible, 8 = gone
        emergencyContactsVisibilityLiveData.setValue(!emergencyContacts.isEmpty() ? 0 : 8);
        this.emergencyContactsVisibilityLiveData = emergencyContactsVisibilityLiveData;
        MutableLiveData addEmergencyContactButtonLiveData = new MutableLiveData();
        addEmergencyContactButtonLiveData.setValue(getViewState().getAddEmergencyContactButton());
        this.addEmergencyContactButtonLiveData = addEmergencyContactButtonLiveData;
        MutableLiveData continueButtonLiveData = new MutableLiveData();
        continueButtonLiveData.setValue(getViewState().getContinueButton());
        this.continueButtonLiveData = continueButtonLiveData;
        MutableLiveData addEmergencyContactButtonClickedLiveData = new MutableLiveData();
        // The command objects themselves are stored, not executed; whoever observes these fields
        // decides when to run them.
        addEmergencyContactButtonClickedLiveData.setValue(this.viewModel.getAddEmergencyContactButtonClickedCommand());
        this.addEmergencyContactButtonClickedLiveData = addEmergencyContactButtonClickedLiveData;
        MutableLiveData continueButtonClickedLiveData = new MutableLiveData();
        continueButtonClickedLiveData.setValue(this.viewModel.getContinueButtonClickedCommand());
        this.continueButtonClickedLiveData = continueButtonClickedLiveData;
        MutableLiveData nameChangedLiveData = new MutableLiveData();
        nameChangedLiveData.setValue(this.viewModel.getNameChangedCommand());
        this.nameChangedLiveData = nameChangedLiveData;
        MutableLiveData setUpLteButtonClickedLiveData = new MutableLiveData();
        setUpLteButtonClickedLiveData.setValue(this.viewModel.getSetUpLteButtonClickedCommand());
        this.setUpLteButtonClickedLiveData = setUpLteButtonClickedLiveData;
        // Emits backButtonEvent first and then runs the inner back command if one exists, so the
        // screen hears the press even when the inner model offers no command. backButtonEvent is
        // assigned after this object is built, which works only because execute runs after the
        // constructor returns.
        this.backButtonClickedCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                IncidentMessagingViewModel.this.getBackButtonEvent().emitValue();
                VMCommandIntf backButtonClickedCommand = IncidentMessagingViewModel.getViewModel(IncidentMessagingViewModel.this).getBackButtonClickedCommand();
                if (backButtonClickedCommand != null) {
                    backButtonClickedCommand.execute();
                }
            }
        };
        this.backButtonEvent = new LiveEventHolder();
        // onFirst forwards the tapped row's id to the inner contact-row command and onSecond
        // forwards it to the send-button command; a missing command makes the tap a no-op, and a
        // null id throws.
        this.contactRowListener = new TextCallback() {
            @Override
            public void onFirst(String aItemId) {
                Intrinsics.checkNotNullParameter(aItemId, "aItemId");
                VMStringCommandIntf contactRowClickedCommand = IncidentMessagingViewModel.getViewModel(IncidentMessagingViewModel.this).getContactRowClickedCommand();
                if (contactRowClickedCommand != null) {
                    contactRowClickedCommand.execute(aItemId);
                }
            }

            @Override
            public void onSecond(String aItemId) {
                Intrinsics.checkNotNullParameter(aItemId, "aItemId");
                VMStringCommandIntf sendButtonClickedCommand = IncidentMessagingViewModel.getViewModel(IncidentMessagingViewModel.this).getSendButtonClickedCommand();
                if (sendButtonClickedCommand != null) {
                    sendButtonClickedCommand.execute(aItemId);
                }
            }
        };
        this.contactPickerEvent = new LiveEventHolder();
        // Contact rows are seeded from the current contact list, like the other LiveData, and are
        // rebuilt by updateViewState on every view-state change.
        MutableLiveData contactRowsLiveData = new MutableLiveData();
        // The list is typed here as an ArrayList, while the visibility check above uses it as a
        // Collection; both read the contacts from the inner view state.
        ArrayList<IncidentMessagingContactView> initialContactViews = getViewState().getEmergencyContacts();
        Intrinsics.checkNotNullExpressionValue(initialContactViews, "getEmergencyContacts(...)");
        // The listener must already exist at this point, since every row is built with it.
        contactRowsLiveData.setValue(ContactRowItem.factory.createRows(this.contactRowListener, initialContactViews));
        this.contactRowsLiveData = contactRowsLiveData;
        this.showContactViewEvent = new LiveEventHolder();
        this.phoneSettingsEvent = new LiveEventHolder();
        this.closeIncidentMessagingEvent = new LiveEventHolder();
        this.lteSubscriptionSetupEvent = new LiveEventHolder();
        // Handlers are registered last, after every field is assigned, so a callback cannot reach
        // updateViewState or an event holder while a field is still null.
        this.viewModel.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.viewModel.setShowContactViewHandler(this.showContactViewHandler);
        this.viewModel.setGoToPhoneSettingsHandler(this.goToPhoneSettingsHandler);
        this.viewModel.setShowContactPickerHandler(this.showContactPickerHandler);
        this.viewModel.setCloseIncidentMessagingViewHandler(this.closeIncidentMessagingViewHandler);
        this.viewModel.setGoToLteSubscriptionSetupHandler(this.goToLteSubscriptionSetupHandler);
    }

    /**
     * These emitters are private; the static handle methods below are how the function-reference
     * classes reach them.
     */
    private final void emitLteSubscriptionSetup() {
        this.lteSubscriptionSetupEvent.emitValue();
    }

    private final void emitPhoneSettings() {
        this.phoneSettingsEvent.emitValue();
    }

    private final void emitContactPicker() {
        this.contactPickerEvent.emitValue();
    }

    private final void emitShowContactView() {
        this.showContactViewEvent.emitValue();
    }

    /**
     * Reposts every display field from the inner state, recomputes visibility and rebuilds the
     * contact rows. postValue may be called from any thread and delivers on the main thread, and
     * posts made before delivery collapse to the latest value, so rapid changes may skip
     * intermediate states.
     */
    private final void updateViewState() {
        // Each getViewState call re-reads the inner model, so the fields are fetched one by one
        // rather than from a single snapshot.
        this.pageBackgroundLiveData.postValue(getViewState().getPageBackground());
        this.backButtonLiveData.postValue(getViewState().getBackButton());
        this.navBarLiveData.postValue(getViewState().getNavBar());
        this.notEnabledTitleLiveData.postValue(getViewState().getNotEnabledTitle());
        this.descriptionTextLiveData.postValue(getViewState().getDescriptionText());
        this.setUpLteButtonLiveData.postValue(getViewState().getSetUpLteButton());
        this.myInformationTitleLiveData.postValue(getViewState().getMyInformationtitle());
        this.myInformationTitleBackgroundLiveData.postValue(getViewState().getMyInformationTitleBackground());
        this.nameTextInputLiveData.postValue(getViewState().getNameTextInput());
        this.emergencyContactsTitleLiveData.postValue(getViewState().getEmergencyContactsTitle());
        this.emergencyContactsTitleBackgroundLiveData.postValue(getViewState().getEmergencyContactsTitleBackground());
        this.emergencyContactsDescriptionLiveData.postValue(getViewState().getEmergencyContactsDescription());
        this.emergencyContactsLiveData.postValue(getViewState().getEmergencyContacts());
        // The same emptiness rule as in the constructor decides visibility here, so both paths
        // give the same value for the same list.
        Collection emergencyContacts = this.viewModel.getViewState().getEmergencyContacts();
        Intrinsics.checkNotNullExpressionValue(emergencyContacts, "getEmergencyContacts(...)");
        // 0 = visible, 8 = gone
        this.emergencyContactsVisibilityLiveData.postValue(!emergencyContacts.isEmpty() ? 0 : 8);
        this.addEmergencyContactButtonLiveData.postValue(getViewState().getAddEmergencyContactButton());
        this.continueButtonLiveData.postValue(getViewState().getContinueButton());
        // Rows are rebuilt as new objects from the contact list that also feeds
        // emergencyContactsLiveData, each wired to the shared contactRowListener.
        ArrayList<IncidentMessagingContactView> emergencyContacts2 = getViewState().getEmergencyContacts();
        Intrinsics.checkNotNullExpressionValue(emergencyContacts2, "getEmergencyContacts(...)");
        this.contactRowsLiveData.postValue(ContactRowItem.factory.createRows(this.contactRowListener, emergencyContacts2));
    }

    /**
     * Static entry points used by the function-reference classes; each takes the target instance
     * and calls its private emitter or updater.
     */
    public static final void handleCloseView(IncidentMessagingViewModel target) {
        target.emitCloseView();
    }

    /**
     * Lets the anonymous back command and row listener reach the private inner model.
     */
    public static final IncidentMessagingConfigurationViewModelIntf getViewModel(IncidentMessagingViewModel target) {
        return target.viewModel;
    }

    public static final void handleLteSubscriptionSetup(IncidentMessagingViewModel target) {
        target.emitLteSubscriptionSetup();
    }

    public static final void handlePhoneSettings(IncidentMessagingViewModel target) {
        target.emitPhoneSettings();
    }

    public static final void handleContactPicker(IncidentMessagingViewModel target) {
        target.emitContactPicker();
    }

    public static final void handleShowContactView(IncidentMessagingViewModel target) {
        target.emitShowContactView();
    }

    public static final void handleViewStateChanged(IncidentMessagingViewModel target) {
        target.updateViewState();
    }

    private final void emitCloseView() {
        this.closeIncidentMessagingEvent.emitValue();
    }

    /**
     * Throws if the inner model returns no view state, so every caller may assume a non-null
     * result.
     */
    private final IncidentMessagingConfigurationViewState getViewState() {
        IncidentMessagingConfigurationViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        return viewState;
    }

    /**
     * Paired with onNameEditingStarted; each looks up its command at call time, so a command the
     * inner model sets later is still used, and a null command is skipped.
     */
    public final void onNameEditingFinished() {
        VMCommandIntf nameEditingFinishedCommand = this.viewModel.getNameEditingFinishedCommand();
        if (nameEditingFinishedCommand != null) {
            nameEditingFinishedCommand.execute();
        }
    }

    /**
     * Lifecycle calls pass straight to the inner model; the caller decides when to activate,
     * deactivate and clean up, as nothing in this class calls them itself.
     */
    public final void activate() {
        this.viewModel.activate();
    }

    public final void onNameEditingStarted() {
        VMCommandIntf nameEditingStartedCommand = this.viewModel.getNameEditingStartedCommand();
        if (nameEditingStartedCommand != null) {
            nameEditingStartedCommand.execute();
        }
    }

    /**
     * Read from the current view state at call time instead of being held in LiveData, so
     * observers are not told when it changes; throws if the color is null.
     */
    public final Color getAndroidScrollbarColor() {
        Color androidScrollbarColor = getViewState().getAndroidScrollbarColor();
        Intrinsics.checkNotNullExpressionValue(androidScrollbarColor, "getAndroidScrollbarColor(...)");
        return androidScrollbarColor;
    }

    /**
     * Passes a contact picked from the phone to the inner model; this class updates contactRows
     * only when the inner model signals a view-state change.
     */
    public final void chooseContactFromPhone(IncidentMessagingContact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.viewModel.contactChosenFromPhone(contact);
    }

    /**
     * Asks the inner model to show its permissions-denied dialog; no state in this class changes.
     */
    public final void showPermissionsDeniedDialog() {
        this.viewModel.showPermissionsDeniedDialog();
    }

    /**
     * Emitted only through handleContactPicker.
     */
    public final LiveEventHolder getContactPickerEvent() {
        return this.contactPickerEvent;
    }

    /**
     * The getters return the mutable holders themselves, so anything holding them can also set
     * values.
     */
    public final MutableLiveData getAddEmergencyContactButton() {
        return this.addEmergencyContactButtonLiveData;
    }

    public final MutableLiveData getAddEmergencyContactButtonClicked() {
        return this.addEmergencyContactButtonClickedLiveData;
    }

    /**
     * Returns the wrapper built in the constructor, not the inner model's command, so a press also
     * emits backButtonEvent.
     */
    public final VMCommandIntf getBackButtonClickedCommand() {
        return this.backButtonClickedCommand;
    }

    public final void cleanUp() {
        this.viewModel.cleanUp();
    }

    /**
     * Emitted only by backButtonClickedCommand, before the inner back command runs.
     */
    public final LiveEventHolder getBackButtonEvent() {
        return this.backButtonEvent;
    }

    public final void deactivate() {
        this.viewModel.deactivate();
    }

    /**
     * Emitted only through handleCloseView, when the inner model signals close.
     */
    public final LiveEventHolder getCloseIncidentMessagingEvent() {
        return this.closeIncidentMessagingEvent;
    }

    public final MutableLiveData getContinueButton() {
        return this.continueButtonLiveData;
    }

    public final MutableLiveData getContinueButtonClicked() {
        return this.continueButtonClickedLiveData;
    }

    public final MutableLiveData getDescriptionText() {
        return this.descriptionTextLiveData;
    }

    public final MutableLiveData getEmergencyContactsDescription() {
        return this.emergencyContactsDescriptionLiveData;
    }

    public final MutableLiveData getEmergencyContactsTitle() {
        return this.emergencyContactsTitleLiveData;
    }

    public final MutableLiveData getEmergencyContactsTitleBackground() {
        return this.emergencyContactsTitleBackgroundLiveData;
    }

    public final MutableLiveData getEmergencyContactsVisibility() {
        return this.emergencyContactsVisibilityLiveData;
    }

    /**
     * Emitted only through handleLteSubscriptionSetup.
     */
    public final LiveEventHolder getLteSubscriptionSetupEvent() {
        return this.lteSubscriptionSetupEvent;
    }

    /**
     * Emitted only through handlePhoneSettings.
     */
    public final LiveEventHolder getPhoneSettingsEvent() {
        return this.phoneSettingsEvent;
    }

    public final MutableLiveData getMyInformationTitle() {
        return this.myInformationTitleLiveData;
    }

    public final MutableLiveData getMyInformationTitleBackground() {
        return this.myInformationTitleBackgroundLiveData;
    }

    public final MutableLiveData getNameChanged() {
        return this.nameChangedLiveData;
    }

    public final MutableLiveData getNameTextInput() {
        return this.nameTextInputLiveData;
    }

    public final MutableLiveData getNavBar() {
        return this.navBarLiveData;
    }

    /**
     * Rows are replaced wholesale on every view-state change rather than updated in place.
     */
    public final MutableLiveData getContactRows() {
        return this.contactRowsLiveData;
    }

    public final MutableLiveData getNotEnabledTitle() {
        return this.notEnabledTitleLiveData;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackgroundLiveData;
    }

    public final MutableLiveData getSetUpLteButton() {
        return this.setUpLteButtonLiveData;
    }

    public final MutableLiveData getSetUpLteButtonClicked() {
        return this.setUpLteButtonClickedLiveData;
    }

    /**
     * Emitted only through handleShowContactView.
     */
    public final LiveEventHolder getShowContactViewEvent() {
        return this.showContactViewEvent;
    }
}
