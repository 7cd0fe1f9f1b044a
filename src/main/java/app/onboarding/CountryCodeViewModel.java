/*
 * Bridges a country-code entry model, created by this class, to a screen through LiveData and
 * one-shot events. The constructor seeds thirteen view-element LiveData and four command LiveData
 * from the model. It then registers three event handlers: a view-state change re-reads the
 * thirteen elements, and the two dismiss signals emit callBackEvent or dismissConfigurationEvent.
 * activate turns the model on and pulls fresh state, while deactivate and cleanUp only forward to
 * the model. The commands are captured once and are not refreshed when the view state changes.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.IncidentMessagingCountryCodeViewModelIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeViewModel extends ViewModel {

    /**
     * Model owned by this view model; it is created in the constructor and driven through
     * activate, deactivate and cleanUp.
     */
    private final IncidentMessagingCountryCodeViewModelIntf viewModel;
    /**
     * Each of the three handlers wraps a lambda in EventHandlerAdapter and captures this view
     * model, so once they are registered the model holds a path back to this object.
     */
    private final VMEventHandlerIntf viewStateHandler;
    private final VMEventHandlerIntf contactHandler;
    private final VMEventHandlerIntf configurationHandler;
    private final MutableLiveData backButton;
    private final MutableLiveData navBar;
    private final MutableLiveData pageBackground;
    private final MutableLiveData descriptionLabel;
    private final MutableLiveData plusSymbolLabel;
    private final MutableLiveData countryCodeInput;
    private final MutableLiveData numberHeaderLabel;
    private final MutableLiveData numberHeaderBackground;
    private final MutableLiveData numberLabel;
    private final MutableLiveData numberLabelBackground;
    private final MutableLiveData countryLabel;
    private final MutableLiveData saveButton;
    private final MutableLiveData skipButton;
    /**
     * Command LiveData such as this one are filled once in the constructor and left alone by
     * updateViewState, so a command the model swaps in later is not seen here.
     */
    private final MutableLiveData backButtonCommand;

    /**
     * One-shot events emitted when the model asks to dismiss to contact or to configuration;
     * nothing in this class consumes them.
     */
    private final LiveEventHolder callBackEvent;
    private final LiveEventHolder dismissConfigurationEvent;

    private final MutableLiveData saveButtonCommand;
    private final MutableLiveData skipButtonCommand;
    /**
     * Seeded once with the model's code-changed command; observers get that command object, not a
     * stream of code changes.
     */
    private final MutableLiveData codeChangedCommand;

    /**
     * The constructor takes no arguments, so the default ViewModel factory can build this class;
     * the model comes from createInstance rather than from a parameter.
     */
    public CountryCodeViewModel() {
        // checkNotNull throws if createInstance returns null, so construction fails instead of
        // leaving a null model.
        IncidentMessagingCountryCodeViewModelIntf countryCodeViewModel = IncidentMessagingCountryCodeViewModelIntf.createInstance();
        Intrinsics.checkNotNull(countryCodeViewModel);
        this.viewModel = countryCodeViewModel;
        // The adapters hold lambdas that reach back into this object, and they run only when the
        // model invokes them after registration below.
        this.viewStateHandler = new EventHandlerAdapter(new Function0() {
            @Override
            public Object invoke() {
                CountryCodeViewModel.accessUpdateViewState(CountryCodeViewModel.this);
                return Unit.INSTANCE;
            }
        });
        this.contactHandler = new EventHandlerAdapter(new Function0() {
            @Override
            public Object invoke() {
                CountryCodeViewModel.this.callBackEvent();
                return Unit.INSTANCE;
            }
        });
        this.configurationHandler = new EventHandlerAdapter(new Function0() {
            @Override
            public Object invoke() {
                CountryCodeViewModel.this.dismissToConfiguration();
                return Unit.INSTANCE;
            }
        });
        // Each element LiveData starts with the model's current value; updateViewState re-reads
        // the same thirteen, so both lists must stay in step whenever a field is added.
        MutableLiveData backButtonData = new MutableLiveData();
        backButtonData.setValue(viewModel.getViewState()
                                         .getBackButton());
        this.backButton = backButtonData;
        MutableLiveData navBarData = new MutableLiveData();
        navBarData.setValue(viewModel.getViewState()
                                     .getNavBar());
        this.navBar = navBarData;
        MutableLiveData pageBackgroundData = new MutableLiveData();
        pageBackgroundData.setValue(viewModel.getViewState()
                                             .getPageBackground());
        this.pageBackground = pageBackgroundData;
        MutableLiveData descriptionLabelData = new MutableLiveData();
        descriptionLabelData.setValue(viewModel.getViewState()
                                               .getDescriptionLabel());
        this.descriptionLabel = descriptionLabelData;
        MutableLiveData plusSymbolLabelData = new MutableLiveData();
        plusSymbolLabelData.setValue(viewModel.getViewState()
                                              .getPlusSymbolLabel());
        this.plusSymbolLabel = plusSymbolLabelData;
        MutableLiveData countryCodeInputData = new MutableLiveData();
        countryCodeInputData.setValue(viewModel.getViewState()
                                               .getCountryCodeInput());
        this.countryCodeInput = countryCodeInputData;
        MutableLiveData numberHeaderLabelData = new MutableLiveData();
        numberHeaderLabelData.setValue(viewModel.getViewState()
                                                .getNumberHeaderLabel());
        this.numberHeaderLabel = numberHeaderLabelData;
        MutableLiveData numberHeaderBackgroundData = new MutableLiveData();
        numberHeaderBackgroundData.setValue(viewModel.getViewState()
                                                     .getNumberHeaderBackground());
        this.numberHeaderBackground = numberHeaderBackgroundData;
        MutableLiveData numberLabelData = new MutableLiveData();
        numberLabelData.setValue(viewModel.getViewState()
                                          .getNumberLabel());
        this.numberLabel = numberLabelData;
        MutableLiveData numberLabelBackgroundData = new MutableLiveData();
        numberLabelBackgroundData.setValue(viewModel.getViewState()
                                                    .getNumberLabelBackground());
        this.numberLabelBackground = numberLabelBackgroundData;
        MutableLiveData countryLabelData = new MutableLiveData();
        countryLabelData.setValue(viewModel.getViewState()
                                           .getCountryLabel());
        this.countryLabel = countryLabelData;
        MutableLiveData saveButtonData = new MutableLiveData();
        saveButtonData.setValue(viewModel.getViewState()
                                         .getSaveButton());
        this.saveButton = saveButtonData;
        MutableLiveData skipButtonData = new MutableLiveData();
        skipButtonData.setValue(viewModel.getViewState()
                                         .getSkipButton());
        this.skipButton = skipButtonData;
        MutableLiveData backButtonCommandData = new MutableLiveData();
        backButtonCommandData.setValue(viewModel.backButtonClickedCommand());
        this.backButtonCommand = backButtonCommandData;
        // The event holders are created after the handlers that emit into them; this works because
        // each handler reads the field only when invoked, and invocation comes after registration
        // at the end of the constructor.
        this.callBackEvent = new LiveEventHolder();
        this.dismissConfigurationEvent = new LiveEventHolder();
        MutableLiveData saveButtonCommandData = new MutableLiveData();
        saveButtonCommandData.setValue(viewModel.getSaveButtonClickedCommand());
        this.saveButtonCommand = saveButtonCommandData;
        MutableLiveData skipButtonCommandData = new MutableLiveData();
        skipButtonCommandData.setValue(viewModel.getSkipButtonClickedCommand());
        this.skipButtonCommand = skipButtonCommandData;
        MutableLiveData codeChangedCommandData = new MutableLiveData();
        codeChangedCommandData.setValue(viewModel.getCodeChangedCommand());
        this.codeChangedCommand = codeChangedCommandData;

        // Registration comes last, so any callback the model makes, even one made during
        // registration, finds every field already assigned.
        viewModel.setViewStateChangedHandler(viewStateHandler);
        viewModel.setDismissToContactHandler(contactHandler);
        viewModel.setDismissToConfigurationHandler(configurationHandler);
    }

    // Lets the view-state handler reach the private refresh
    public static final void accessUpdateViewState(CountryCodeViewModel countryCodeViewModel) {
        countryCodeViewModel.updateViewState();
    }

    /**
     * Writes each of the thirteen element LiveData from a fresh getViewState() call. LiveData's
     * setValue works only on the main thread, so this method, and any handler that calls it, must
     * run there. The four command LiveData are not touched.
     */
    private final void updateViewState() {
        this.backButton.setValue(viewModel.getViewState()
                                          .getBackButton());
        this.navBar.setValue(viewModel.getViewState()
                                      .getNavBar());
        this.pageBackground.setValue(viewModel.getViewState()
                                              .getPageBackground());
        this.descriptionLabel.setValue(viewModel.getViewState()
                                                .getDescriptionLabel());
        this.plusSymbolLabel.setValue(viewModel.getViewState()
                                               .getPlusSymbolLabel());
        this.countryCodeInput.setValue(viewModel.getViewState()
                                                .getCountryCodeInput());
        this.numberHeaderLabel.setValue(viewModel.getViewState()
                                                 .getNumberHeaderLabel());
        this.numberHeaderBackground.setValue(viewModel.getViewState()
                                                      .getNumberHeaderBackground());
        this.numberLabel.setValue(viewModel.getViewState()
                                           .getNumberLabel());
        this.numberLabelBackground.setValue(viewModel.getViewState()
                                                     .getNumberLabelBackground());
        this.countryLabel.setValue(viewModel.getViewState()
                                            .getCountryLabel());
        this.saveButton.setValue(viewModel.getViewState()
                                          .getSaveButton());
        this.skipButton.setValue(viewModel.getViewState()
                                          .getSkipButton());
    }

    /**
     * Refreshing right after activate pushes whatever state the model holds at that point to
     * observers, even if no view-state callback arrives.
     */
    public final void activate() {
        viewModel.activate();
        this.updateViewState();
    }

    /**
     * Public so the contact handler can call it; it emits a one-shot event and does not touch the
     * model.
     */
    public final void callBackEvent() {
        this.callBackEvent.emitValue();
    }

    /**
     * Counterpart for the configuration dismiss, with the same one-shot emission.
     */
    public final void dismissToConfiguration() {
        this.dismissConfigurationEvent.emitValue();
    }

    public final MutableLiveData getBackButtonCommand() {
        return this.backButtonCommand;
    }

    /**
     * The same holder instance is returned on each call, so observers attached at different times
     * share one event source.
     */
    public final LiveEventHolder getCallBackEvent() {
        return this.callBackEvent;
    }

    public final MutableLiveData getCodeChangedCommand() {
        return this.codeChangedCommand;
    }

    public final MutableLiveData getCountryCodeInput() {
        return this.countryCodeInput;
    }

    public final MutableLiveData getCountryLabel() {
        return this.countryLabel;
    }

    public final MutableLiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final LiveEventHolder getDismissConfigurationEvent() {
        return this.dismissConfigurationEvent;
    }

    public final MutableLiveData getNavBar() {
        return this.navBar;
    }

    public final MutableLiveData getNumberHeaderBackground() {
        return this.numberHeaderBackground;
    }

    public final MutableLiveData getNumberHeaderLabel() {
        return this.numberHeaderLabel;
    }

    public final MutableLiveData getNumberLabel() {
        return this.numberLabel;
    }

    public final MutableLiveData getNumberLabelBackground() {
        return this.numberLabelBackground;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final MutableLiveData getPlusSymbolLabel() {
        return this.plusSymbolLabel;
    }

    public final MutableLiveData getSaveButton() {
        return this.saveButton;
    }

    public final MutableLiveData getSaveButtonCommand() {
        return this.saveButtonCommand;
    }

    public final MutableLiveData getSkipButton() {
        return this.skipButton;
    }

    public final MutableLiveData getSkipButtonCommand() {
        return this.skipButtonCommand;
    }

    /**
     * Forwards to the model only; the handlers registered in the constructor are not removed here.
     */
    public final void cleanUp() {
        viewModel.cleanUp();
    }

    /**
     * Does not undo the refresh done by activate, so the LiveData keep their last values.
     */
    public final void deactivate() {
        viewModel.deactivate();
    }
}
