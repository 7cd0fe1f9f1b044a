/*
 * Adapts a wrapped device-registration view model to Kotlin flows. Each part of its view state is
 * mirrored into its own MutableStateFlow and exposed read-only as a StateFlow, while its commands
 * are passed through unchanged. On activation the class installs two handlers on the wrapped
 * model. One wraps a ViewStateRefresher, which calls refreshViewState and so re-reads every state
 * field. The other wraps NavigatorAction, which posts a navigation event on back. Deactivation
 * removes both handlers before deactivating the wrapped model, and device ids are forwarded to it
 * directly.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import app.startup.LiveEventHolder;
import app.events.EventHandlerAdapter;
import app.external.ScopedViewModel;

public final class DeviceRegistrationViewModel extends ScopedViewModel {
    /**
     * The wrapped model is the only source of view state and commands, and every flow below is
     * filled from its getViewState().
     */
    private final DeviceRegistrationViewModelIntf viewModelIntf;
    /**
     * One flow per view-state part, seeded in the constructor with the current value and
     * overwritten only by syncViewState.
     */
    private final kotlinx.coroutines.flow.MutableStateFlow backgroundState;
    private final kotlinx.coroutines.flow.MutableStateFlow navBarState;
    private final kotlinx.coroutines.flow.MutableStateFlow productImageState;
    private final kotlinx.coroutines.flow.MutableStateFlow productImageBackgroundState;
    private final kotlinx.coroutines.flow.MutableStateFlow explanationLabelState;
    private final kotlinx.coroutines.flow.MutableStateFlow productIdInfoLabelState;
    private final kotlinx.coroutines.flow.MutableStateFlow productIdLabelState;
    private final kotlinx.coroutines.flow.MutableStateFlow marketingCommunicationsLabelState;
    private final kotlinx.coroutines.flow.MutableStateFlow marketingOptInButtonState;
    private final kotlinx.coroutines.flow.MutableStateFlow submitButtonState;
    private final kotlinx.coroutines.flow.MutableStateFlow maybeLaterButtonState;
    private final kotlinx.coroutines.flow.MutableStateFlow progressState;
    /**
     * Commands are fetched once at construction and returned as-is by their getters.
     */
    private final VMCommandIntf backCommand;
    private final VMCommandIntf marketingOptInClickedCommand;
    private final VMCommandIntf submitButtonClickedCommand;
    /**
     * Wraps a ViewStateRefresher bound to this instance, so a view-state change reported by the
     * wrapped model runs syncViewState.
     */
    private final VMEventHandlerIntf viewStateChangedHandler;
    /**
     * Wraps NavigatorAction, which turns a back event into a post on navigator.
     */
    private final EventHandlerAdapter backHandler;
    private final LiveEventHolder navigator;

    public DeviceRegistrationViewModel() {
        DeviceRegistrationViewModelIntf deviceRegistrationViewModelIntfCreateInstance = DeviceRegistrationViewModelIntf.createInstance();
        // Kotlin's checkNotNull throws a NullPointerException if createInstance returns null, so
        // construction fails instead of keeping a null model.
        kotlin.jvm.internal.Intrinsics.checkNotNull(deviceRegistrationViewModelIntfCreateInstance);
        this.viewModelIntf = deviceRegistrationViewModelIntfCreateInstance;
        // Seeding each flow from the current view state lets collectors see real values at once,
        // before activation or any change notification.
        this.backgroundState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getBackground());
        this.navBarState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getNavBar());
        this.productImageState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getProductImage());
        this.productImageBackgroundState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getProductImageBackground());
        this.explanationLabelState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getExplanationLabel());
        this.productIdInfoLabelState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getProductIdInfoLabel());
        this.productIdLabelState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getProductIdLabel());
        this.marketingCommunicationsLabelState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getMarketingCommunicationsLabel());
        this.marketingOptInButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getMarketingOptInButton());
        this.submitButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getSubmitButton());
        this.maybeLaterButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getMaybeLaterButton());
        this.progressState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.viewModelIntf.getViewState().getProgress());
        this.backCommand = this.viewModelIntf.getBackCommand();
        this.marketingOptInClickedCommand = this.viewModelIntf.getMarketingOptInButtonClickedCommand();
        this.submitButtonClickedCommand = this.viewModelIntf.getSubmitButtonClickedCommand();
        // ViewStateRefresher gets this instance as its receiver, so invoking it refreshes exactly
        // this view model.
        this.viewStateChangedHandler = new EventHandlerAdapter(new ViewStateRefresher(this));
        this.backHandler = new EventHandlerAdapter(new NavigatorAction());
        // NavigatorAction reads navigator only when invoked, so building backHandler before this
        // assignment works.
        this.navigator = new LiveEventHolder();
    }

    public final LiveEventHolder getNavigator() {
        return this.navigator;
    }

    public final VMCommandIntf getBackCommand() {
        return this.backCommand;
    }

    /**
     * The mutable flows are returned typed as StateFlow, so callers can read and collect them but
     * cannot set values through this type; the same holds for every other state getter.
     */
    public final kotlinx.coroutines.flow.StateFlow getBackgroundState() {
        return this.backgroundState;
    }

    public final kotlinx.coroutines.flow.StateFlow getExplanationLabelState() {
        return this.explanationLabelState;
    }

    public final kotlinx.coroutines.flow.StateFlow getMarketingCommunicationsLabelState() {
        return this.marketingCommunicationsLabelState;
    }

    public final kotlinx.coroutines.flow.StateFlow getMarketingOptInButtonState() {
        return this.marketingOptInButtonState;
    }

    public final VMCommandIntf getMarketingOptInClickedCommand() {
        return this.marketingOptInClickedCommand;
    }

    public final kotlinx.coroutines.flow.StateFlow getMaybeLaterButtonState() {
        return this.maybeLaterButtonState;
    }

    public final kotlinx.coroutines.flow.StateFlow getNavBarState() {
        return this.navBarState;
    }

    public final kotlinx.coroutines.flow.StateFlow getProductIdInfoLabelState() {
        return this.productIdInfoLabelState;
    }

    public final kotlinx.coroutines.flow.StateFlow getProductIdLabelState() {
        return this.productIdLabelState;
    }

    public final kotlinx.coroutines.flow.StateFlow getProductImageState() {
        return this.productImageState;
    }

    public final kotlinx.coroutines.flow.StateFlow getProductImageBackgroundState() {
        return this.productImageBackgroundState;
    }

    public final kotlinx.coroutines.flow.StateFlow getProgressState() {
        return this.progressState;
    }

    public final kotlinx.coroutines.flow.StateFlow getSubmitButtonState() {
        return this.submitButtonState;
    }

    public final VMCommandIntf getSubmitButtonClickedCommand() {
        return this.submitButtonClickedCommand;
    }

    /**
     * Handlers are installed before activate() so that events raised by the wrapped model once
     * active already have a receiver.
     */
    @Override
    protected void onActivate() {
        this.viewModelIntf.setBackHandler(this.backHandler);
        this.viewModelIntf.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.viewModelIntf.activate();
    }

    @Override
    protected void cleanUp() {
        // Only forwards cleanup; handler removal is done by deactivate, not here.
        this.viewModelIntf.cleanup();
    }

    @Override
    protected void deactivate() {
        // Handlers are reset to null before deactivate(), the reverse of onActivate's order, so
        // neither handler is installed when the wrapped model stops.
        this.viewModelIntf.setBackHandler(null);
        this.viewModelIntf.setViewStateChangedHandler(null);
        this.viewModelIntf.deactivate();
    }

    public final void setDeviceId(String aDeviceId) {
        // A null id throws from checkNotNullParameter before it reaches the wrapped model; the id
        // is not checked further here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        this.viewModelIntf.setDeviceId(aDeviceId);
    }

    /**
     * Re-reads all twelve view-state parts into their flows. MutableStateFlow emits only when the
     * new value differs by equals from the current one, so unchanged parts do not wake collectors.
     */
    private final void syncViewState() {
        this.backgroundState.setValue(this.viewModelIntf.getViewState().getBackground());
        this.navBarState.setValue(this.viewModelIntf.getViewState().getNavBar());
        this.productImageState.setValue(this.viewModelIntf.getViewState().getProductImage());
        this.productImageBackgroundState.setValue(this.viewModelIntf.getViewState().getProductImageBackground());
        this.explanationLabelState.setValue(this.viewModelIntf.getViewState().getExplanationLabel());
        this.productIdInfoLabelState.setValue(this.viewModelIntf.getViewState().getProductIdInfoLabel());
        this.productIdLabelState.setValue(this.viewModelIntf.getViewState().getProductIdLabel());
        this.marketingCommunicationsLabelState.setValue(this.viewModelIntf.getViewState().getMarketingCommunicationsLabel());
        this.marketingOptInButtonState.setValue(this.viewModelIntf.getViewState().getMarketingOptInButton());
        this.submitButtonState.setValue(this.viewModelIntf.getViewState().getSubmitButton());
        this.maybeLaterButtonState.setValue(this.viewModelIntf.getViewState().getMaybeLaterButton());
        this.progressState.setValue(this.viewModelIntf.getViewState().getProgress());
    }

    // Handles the back event coming from the native view model
    final class NavigatorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * super(0) marks this as a zero-argument function to match Function0; invoke runs when the
         * back handler fires and returns Unit as Kotlin expects.
         */
        NavigatorAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onBack();
            return kotlin.Unit.INSTANCE;
        }

        public final void onBack() {
            // Posts an event with no payload, reaching navigator through the enclosing instance,
            // which is why this class is not static.
            DeviceRegistrationViewModel.this.getNavigator().postEvent();
        }
    }

    /**
     * Public static bridge that lets ViewStateRefresher reach the private syncViewState; a null
     * viewModel throws a NullPointerException.
     */
    public static final void refreshViewState(DeviceRegistrationViewModel viewModel) {
        viewModel.syncViewState();
    }
}
