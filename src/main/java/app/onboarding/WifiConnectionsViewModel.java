/*
 * Connects a shared Wi-Fi connections model to a connecting screen through eleven command
 * LiveData, four connecting-screen LiveData, and two helper objects for the common and image parts
 * of the view state. activate hooks an observer to the model, after which each view-state change
 * calls refreshCommands to re-read everything. deactivate undoes that in reverse order. Navigation
 * requests and the app-settings signal go to a NavigationListener held only weakly, so they are
 * dropped if none is set or it has been collected. Back presses reach the model in two forms, one
 * returning its result and one discarding it.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.NavigationAction;
import com.garmin.android.apps.app.vm.WifiConnectionsCommonViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsConnectingViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsImageViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsViewModelIntf;

import java.lang.ref.WeakReference;

/**
 * Base for the Wi-Fi connection screens. It wraps the process-wide singleton model and mirrors its
 * commands into LiveData.
 *
 * Adds connecting-screen LiveData on top of the shared Wi-Fi base class. Progress, status and the
 * two failure buttons are rebuilt on every refreshCommands call.
 */
public class WifiConnectionsViewModel extends ViewModel implements WifiConnectionsScreen, WifiConnectionsObserver.WifiConnectionsListener {
    private final MutableLiveData addOtherNetworkButtonData;
    /**
     * Like imageViewModel, it is handed a view state only in refreshCommands, never in the
     * constructor.
     */
    private final WifiCommonViewModel commonViewModel;
    /**
     * Starts as an empty weak reference, so callbacks that arrive before setListener are ignored;
     * because the hold is weak, the listener must be strongly referenced elsewhere to keep
     * receiving them.
     */
    private WeakReference listener = new WeakReference(null);
    private final WifiConnectionsObserver observer;
    private final MutableLiveData otherNetworkCancelButtonData;
    private final MutableLiveData otherNetworkNameChangedData;
    private final MutableLiveData otherNetworkSecurityTypeChangedData;
    private final MutableLiveData networkSelectedData;
    private final MutableLiveData passwordChangedData;
    private final MutableLiveData primaryButtonData;
    /**
     * The FailedButtonData fields carry the model's failure commands, while primaryFailedButton
     * and secondaryFailedButton below carry the button elements from the connecting view state;
     * refreshCommands rewrites both pairs.
     */
    private final MutableLiveData primaryFailedButtonData;
    private final MutableLiveData secondaryFailedButtonData;
    private final MutableLiveData settingsButtonData;
    private final MutableLiveData showHidePasswordData;
    private final WifiConnectionsViewModelIntf viewModel;
    /**
     * Receives the image part of the connecting view state in refreshCommands; the constructor
     * does not pass one, so it first gets one on the first refresh.
     */
    private final WifiConnectionsImageLiveData imageViewModel;
    private final MutableLiveData progress;
    private final MutableLiveData statusLabel;
    private final MutableLiveData primaryFailedButton;
    private final MutableLiveData secondaryFailedButton;

    public WifiConnectionsViewModel() {
        // checkNotNull throws if getSingleton returns null, aborting construction.
        WifiConnectionsViewModelIntf singleton = WifiConnectionsViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.observer = new WifiConnectionsObserver();
        this.commonViewModel = new WifiCommonViewModel();
        // Each command LiveData starts with the command the model holds now; refreshCommands later
        // replaces it with whatever the model returns at that time.
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(singleton.getSettingsButtonCommand());
        this.settingsButtonData = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(singleton.getNetworkSelectedCommand());
        this.networkSelectedData = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(singleton.getAddOtherNetworkButtonCommand());
        this.addOtherNetworkButtonData = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(singleton.getOtherNetworkNameChangedCommand());
        this.otherNetworkNameChangedData = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(singleton.getOtherNetworkSecurityTypeChangedCommand());
        this.otherNetworkSecurityTypeChangedData = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.setValue(singleton.getOtherNetworkCancelButtonCommand());
        this.otherNetworkCancelButtonData = mutableLiveData6;
        MutableLiveData mutableLiveData7 = new MutableLiveData();
        mutableLiveData7.setValue(singleton.getPasswordChangedCommand());
        this.passwordChangedData = mutableLiveData7;
        MutableLiveData mutableLiveData8 = new MutableLiveData();
        mutableLiveData8.setValue(singleton.getShowHidePasswordCommand());
        this.showHidePasswordData = mutableLiveData8;
        MutableLiveData mutableLiveData9 = new MutableLiveData();
        mutableLiveData9.setValue(singleton.getPrimaryButtonCommand());
        this.primaryButtonData = mutableLiveData9;
        MutableLiveData mutableLiveData10 = new MutableLiveData();
        mutableLiveData10.setValue(singleton.getPrimaryFailedButtonCommand());
        this.primaryFailedButtonData = mutableLiveData10;
        MutableLiveData mutableLiveData11 = new MutableLiveData();
        mutableLiveData11.setValue(singleton.getSecondaryFailedButtonCommand());
        this.secondaryFailedButtonData = mutableLiveData11;
        this.imageViewModel = new WifiConnectionsImageLiveData();
        // The connecting-screen values are seeded from connectingViewState(), which throws if the
        // model has no connecting view state.
        MutableLiveData progressData = new MutableLiveData();
        progressData.setValue(this.connectingViewState()
                                  .getProgress());
        this.progress = progressData;
        MutableLiveData statusLabelData = new MutableLiveData();
        statusLabelData.setValue(this.connectingViewState()
                                     .getStatusLabel());
        this.statusLabel = statusLabelData;
        MutableLiveData primaryFailedButtonData = new MutableLiveData();
        primaryFailedButtonData.setValue(this.connectingViewState()
                                             .getPrimaryFailedButton());
        this.primaryFailedButton = primaryFailedButtonData;
        MutableLiveData secondaryFailedButtonData = new MutableLiveData();
        secondaryFailedButtonData.setValue(this.connectingViewState()
                                               .getSecondaryFailedButton());
        this.secondaryFailedButton = secondaryFailedButtonData;
    }

    @Override // app.onboarding.WifiConnectionsScreen
    public void setListener(NavigationListener navigationListener) {
        // Replaces any earlier listener; passing null turns later navigation callbacks into
        // no-ops.
        this.listener = new WeakReference(navigationListener);
    }

    @Override // app.onboarding.WifiConnectionsScreen
    public void activate() {
        // Order matters: the observer gets its listener before it is registered, and it is
        // registered before activate, so any callback the model makes while activating already
        // reaches this object.
        this.observer.setListener(this);
        this.viewModel.registerObserver(this.observer);
        this.viewModel.activate();
    }

    @Override // app.onboarding.WifiConnectionsObserver.WifiConnectionsListener
    public void onNavigationRequested(NavigationAction navigationAction) {
        Intrinsics.checkNotNullParameter(navigationAction, "aAction");
        // get() returns null if no listener was set or it has been garbage-collected, and the
        // action is then dropped.
        NavigationListener navigationListener = (NavigationListener) this.listener.get();
        if (navigationListener != null) {
            navigationListener.onNavigate(navigationAction);
        }
    }

    public final MutableLiveData getAddOtherNetworkButtonData() {
        return this.addOtherNetworkButtonData;
    }

    public final MutableLiveData getPasswordChangedData() {
        return this.passwordChangedData;
    }

    public final MutableLiveData getPrimaryButtonData() {
        return this.primaryButtonData;
    }

    public final MutableLiveData getPrimaryFailedButtonData() {
        return this.primaryFailedButtonData;
    }

    public final MutableLiveData getSecondaryFailedButtonData() {
        return this.secondaryFailedButtonData;
    }

    public final WifiCommonViewModel getCommonViewModel() {
        return this.commonViewModel;
    }

    public final MutableLiveData getShowHidePasswordData() {
        return this.showHidePasswordData;
    }

    protected final WifiConnectionsViewModelIntf getViewModel() {
        return this.viewModel;
    }

    /**
     * Discards the model's result; onSystemBackPressed is the variant that returns it.
     */
    public final void handleBackPressed() {
        this.viewModel.onBackPressed();
    }

    /**
     * Throws on a null id before the model sees it.
     */
    public final void setDeviceId(String aDeviceId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        this.viewModel.setDeviceId(aDeviceId);
    }

    /**
     * Rewrites all eleven command LiveData, hands the common and image view states to their
     * helpers, and then sets the four connecting values. Each connectingViewState() call fetches
     * from the model again, so one refresh makes six separate reads. setValue in LiveData works
     * only on the main thread, so the observer callback that triggers this must arrive there.
     */
    public void refreshCommands() {
        this.settingsButtonData.setValue(this.viewModel.getSettingsButtonCommand());
        this.networkSelectedData.setValue(this.viewModel.getNetworkSelectedCommand());
        this.addOtherNetworkButtonData.setValue(this.viewModel.getAddOtherNetworkButtonCommand());
        this.otherNetworkNameChangedData.setValue(this.viewModel.getOtherNetworkNameChangedCommand());
        this.otherNetworkSecurityTypeChangedData.setValue(this.viewModel.getOtherNetworkSecurityTypeChangedCommand());
        this.otherNetworkCancelButtonData.setValue(this.viewModel.getOtherNetworkCancelButtonCommand());
        this.passwordChangedData.setValue(this.viewModel.getPasswordChangedCommand());
        this.showHidePasswordData.setValue(this.viewModel.getShowHidePasswordCommand());
        this.primaryButtonData.setValue(this.viewModel.getPrimaryButtonCommand());
        this.primaryFailedButtonData.setValue(this.viewModel.getPrimaryFailedButtonCommand());
        this.secondaryFailedButtonData.setValue(this.viewModel.getSecondaryFailedButtonCommand());
        WifiCommonViewModel commonViewModel = this.getCommonViewModel();
        WifiConnectionsCommonViewState commonViewState = this.connectingViewState()
                                                             .getCommonViewState();
        // A null common or image view state throws here and leaves the remaining LiveData of this
        // refresh unwritten.
        Intrinsics.checkNotNullExpressionValue(commonViewState, "getCommonViewState(...)");
        commonViewModel.setViewState(commonViewState);
        WifiConnectionsImageViewState imageViewState = this.connectingViewState()
                                                           .getImageViewState();
        Intrinsics.checkNotNullExpressionValue(imageViewState, "getImageViewState(...)");
        this.imageViewModel.setViewState(imageViewState);
        this.progress.setValue(this.connectingViewState()
                                   .getProgress());
        this.statusLabel.setValue(this.connectingViewState()
                                      .getStatusLabel());
        this.primaryFailedButton.setValue(this.connectingViewState()
                                              .getPrimaryFailedButton());
        this.secondaryFailedButton.setValue(this.connectingViewState()
                                                .getSecondaryFailedButton());
    }

    @Override // app.onboarding.WifiConnectionsObserver.WifiConnectionsListener
    public void onViewStateChanged() {
        // Every view-state change triggers a full refresh of all mirrored values, not just the
        // ones that changed.
        refreshCommands();
    }

    @Override // app.onboarding.WifiConnectionsScreen
    public void cleanUp() {
        // Only forwards to the model; it does not unregister the observer, which deactivate
        // handles.
        this.viewModel.cleanup();
    }

    @Override // app.onboarding.WifiConnectionsScreen
    public void deactivate() {
        // Reverses activate: the model is deactivated while still observed, then the observer is
        // unregistered and loses its listener, so it holds no reference back to this object.
        this.viewModel.deactivate();
        this.viewModel.unregisterObserver(this.observer);
        this.observer.setListener(null);
    }

    @Override // app.onboarding.WifiConnectionsObserver.WifiConnectionsListener
    public void onAppSettingsOpened() {
        // Opening app settings ends the flow by calling onFinished on the listener, if that
        // listener can still be reached.
        NavigationListener navigationListener = (NavigationListener) this.listener.get();
        if (navigationListener != null) {
            navigationListener.onFinished();
        }
    }

    @Override // app.onboarding.WifiConnectionsScreen
    public boolean onSystemBackPressed() {
        // Unlike handleBackPressed, this returns the model's answer to the caller.
        return this.viewModel.onAndroidSystemBackPressed();
    }

    private final WifiConnectionsConnectingViewState connectingViewState() {
        WifiConnectionsConnectingViewState connectingViewState = this.getViewModel()
                                                                     .getConnectingViewState();
        Intrinsics.checkNotNullExpressionValue(connectingViewState, "getConnectingViewState(...)");
        return connectingViewState;
    }

    public final WifiConnectionsImageLiveData getImageViewModel() {
        return this.imageViewModel;
    }

    public final MutableLiveData getPrimaryFailedButton() {
        return this.primaryFailedButton;
    }

    public final MutableLiveData getProgress() {
        return this.progress;
    }

    public final MutableLiveData getSecondaryFailedButton() {
        return this.secondaryFailedButton;
    }

    public final MutableLiveData getStatusLabel6() {
        return this.statusLabel;
    }
}
