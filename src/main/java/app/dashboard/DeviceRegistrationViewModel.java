package app.dashboard;

import com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import I4.LiveEventHolder;
import i5.EventHandlerAdapter;
import app.external.ScopedViewModel;

/**
 * Android-side wrapper of the device registration view model: it mirrors each element of the view
 * state into an observable flow and passes the commands through.
 */
public final class DeviceRegistrationViewModel extends ScopedViewModel {
    private final DeviceRegistrationViewModelIntf viewModelIntf;
    private final vb.t_2 backgroundState;
    private final vb.t_2 navBarState;
    private final vb.t_2 productImageState;
    private final vb.t_2 productImageBackgroundState;
    private final vb.t_2 explanationLabelState;
    private final vb.t_2 productIdInfoLabelState;
    private final vb.t_2 productIdLabelState;
    private final vb.t_2 marketingCommunicationsLabelState;
    private final vb.t_2 marketingOptInButtonState;
    private final vb.t_2 submitButtonState;
    private final vb.t_2 maybeLaterButtonState;
    private final vb.t_2 progressState;
    private final VMCommandIntf backCommand;
    private final VMCommandIntf marketingOptInClickedCommand;
    private final VMCommandIntf submitButtonClickedCommand;
    private final VMEventHandlerIntf viewStateChangedHandler;
    private final EventHandlerAdapter backHandler;
    private final LiveEventHolder navigator;

    public DeviceRegistrationViewModel() {
        // The created instance must be non-null, or construction fails.
        DeviceRegistrationViewModelIntf deviceRegistrationViewModelIntfCreateInstance = DeviceRegistrationViewModelIntf.createInstance();
        Y9.s_2.b(deviceRegistrationViewModelIntfCreateInstance);
        this.viewModelIntf = deviceRegistrationViewModelIntfCreateInstance;
        this.backgroundState = vb.I_2.a(this.viewModelIntf.getViewState().getBackground());
        this.navBarState = vb.I_2.a(this.viewModelIntf.getViewState().getNavBar());
        this.productImageState = vb.I_2.a(this.viewModelIntf.getViewState().getProductImage());
        this.productImageBackgroundState = vb.I_2.a(this.viewModelIntf.getViewState().getProductImageBackground());
        this.explanationLabelState = vb.I_2.a(this.viewModelIntf.getViewState().getExplanationLabel());
        this.productIdInfoLabelState = vb.I_2.a(this.viewModelIntf.getViewState().getProductIdInfoLabel());
        this.productIdLabelState = vb.I_2.a(this.viewModelIntf.getViewState().getProductIdLabel());
        this.marketingCommunicationsLabelState = vb.I_2.a(this.viewModelIntf.getViewState().getMarketingCommunicationsLabel());
        this.marketingOptInButtonState = vb.I_2.a(this.viewModelIntf.getViewState().getMarketingOptInButton());
        this.submitButtonState = vb.I_2.a(this.viewModelIntf.getViewState().getSubmitButton());
        this.maybeLaterButtonState = vb.I_2.a(this.viewModelIntf.getViewState().getMaybeLaterButton());
        this.progressState = vb.I_2.a(this.viewModelIntf.getViewState().getProgress());
        this.backCommand = this.viewModelIntf.getBackCommand();
        this.marketingOptInClickedCommand = this.viewModelIntf.getMarketingOptInButtonClickedCommand();
        this.submitButtonClickedCommand = this.viewModelIntf.getSubmitButtonClickedCommand();
        // The handlers are created once and attached only while the view model is active.
        this.viewStateChangedHandler = new EventHandlerAdapter(new ViewStateRefresher(this));
        this.backHandler = new EventHandlerAdapter(new NavigatorAction());
        this.navigator = new LiveEventHolder();
    }

    public final LiveEventHolder getNavigator() {
        return this.navigator;
    }

    public final VMCommandIntf getBackCommand() {
        return this.backCommand;
    }

    public final vb.G_2 getBackgroundState() {
        return this.backgroundState;
    }

    public final vb.G_2 getExplanationLabelState() {
        return this.explanationLabelState;
    }

    public final vb.G_2 getMarketingCommunicationsLabelState() {
        return this.marketingCommunicationsLabelState;
    }

    public final vb.G_2 getMarketingOptInButtonState() {
        return this.marketingOptInButtonState;
    }

    public final VMCommandIntf getMarketingOptInClickedCommand() {
        return this.marketingOptInClickedCommand;
    }

    public final vb.G_2 getMaybeLaterButtonState() {
        return this.maybeLaterButtonState;
    }

    public final vb.G_2 getNavBarState() {
        return this.navBarState;
    }

    public final vb.G_2 getProductIdInfoLabelState() {
        return this.productIdInfoLabelState;
    }

    public final vb.G_2 getProductIdLabelState() {
        return this.productIdLabelState;
    }

    public final vb.G_2 getProductImageState() {
        return this.productImageState;
    }

    public final vb.G_2 getProductImageBackgroundState() {
        return this.productImageBackgroundState;
    }

    public final vb.G_2 getProgressState() {
        return this.progressState;
    }

    public final vb.G_2 getSubmitButtonState() {
        return this.submitButtonState;
    }

    public final VMCommandIntf getSubmitButtonClickedCommand() {
        return this.submitButtonClickedCommand;
    }

    /**
     * The handlers are set before activate() so that events raised while activating are delivered.
     */
    @Override
    protected void onActivate() {
        this.viewModelIntf.setBackHandler(this.backHandler);
        this.viewModelIntf.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.viewModelIntf.activate();
    }

    @Override
    protected void cleanUp() {
        this.viewModelIntf.cleanup();
    }

    /**
     * Detaching the handlers before deactivate() stops callbacks from reaching this object after
     * it goes inactive.
     */
    @Override
    protected void deactivate() {
        this.viewModelIntf.setBackHandler(null);
        this.viewModelIntf.setViewStateChangedHandler(null);
        this.viewModelIntf.deactivate();
    }

    public final void setDeviceId(String aDeviceId) {
        Y9.s_2.e(aDeviceId, "aDeviceId");
        this.viewModelIntf.setDeviceId(aDeviceId);
    }

    /**
     * Re-reads every element of the view state, so each flow receives its current value after a
     * change notification.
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
    final class NavigatorAction extends Y9.u_2 implements X9.a_2 {
        NavigatorAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onBack();
            return K9.w_2.a;
        }

        public final void onBack() {
            DeviceRegistrationViewModel.this.getNavigator().getEvents();
        }
    }

    /**
     * Static entry used by ViewStateRefresher to reach the private sync.
     */
    public static final void refreshViewState(DeviceRegistrationViewModel viewModel) {
        viewModel.syncViewState();
    }
}
