/*
 * Adapts a ConsentSettingsViewModelIntf to Android LiveData. The constructor and
 * onViewStateChanged copy each view-state field into its own MutableLiveData. Button commands and
 * delegate callbacks become cancel, policy and permission events for the UI to observe. As a
 * lifecycle observer it connects in onStart by giving the intf a ConsentSettingsDelegate whose
 * callback is this object, then activating it, and it disconnects in reverse order in onStop. Both
 * onStart and onResume push the latest state into the LiveData.
 */
package app.settings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.ConsentSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.ConsentSettingsViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class ConsentSettingsViewModel extends ViewModel implements DefaultLifecycleObserver, ConsentSettingsDelegate.ConsentCallback {
    private final SingleLiveEvent permissionEvent;
    private final LiveEventHolder cancelEvent;
    private final LiveEventHolder policyEvent;
    private final ConsentSettingsDelegate delegate = new ConsentSettingsDelegate();
    /**
     * Local command that only emits cancelEvent; cancelCommandLiveData exposes it, whereas
     * executeCancel runs the intf's own cancel command instead.
     */
    private final VMCommandIntf cancelCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            ConsentSettingsViewModel.this.getCancelEvent().emitValue();
        }
    };
    /**
     * Holds cancelCommand from construction on; nothing here assigns it another value.
     */
    private final MutableLiveData<VMCommandIntf> cancelCommandLiveData = new MutableLiveData<>(this.cancelCommand);
    private final MutableLiveData backgroundLiveData = new MutableLiveData<>();
    private final MutableLiveData cancelButtonLiveData = new MutableLiveData<>();
    private final MutableLiveData headerLabelLiveData = new MutableLiveData<>();
    private final MutableLiveData info2LabelLiveData = new MutableLiveData<>();
    private final MutableLiveData infoLabelLiveData = new MutableLiveData<>();
    private final MutableLiveData androidNavBarLiveData = new MutableLiveData<>();
    private final MutableLiveData permissionsButtonLiveData = new MutableLiveData<>();
    /**
     * Filled once in the constructor from getPermissionButtonCommand; onViewStateChanged leaves it
     * untouched.
     */
    private final MutableLiveData<VMCommandIntf> permissionButtonCommandLiveData = new MutableLiveData<>();
    private final MutableLiveData privacyPolicyButtonLiveData = new MutableLiveData<>();
    private final ConsentSettingsViewModelIntf viewModel;

    /**
     * Seeds every view-state LiveData so observers have values before onStart; this object is not
     * yet registered as the delegate's callback, which happens in onStart.
     */
    public ConsentSettingsViewModel(ConsentSettingsViewModelIntf mViewModel) {
        this.viewModel = mViewModel;
        this.permissionEvent = new SingleLiveEvent();
        this.cancelEvent = new LiveEventHolder();
        this.policyEvent = new LiveEventHolder();
        this.backgroundLiveData.setValue(mViewModel.getViewState().getBackground());
        this.androidNavBarLiveData.setValue(mViewModel.getViewState().getAndroidNavBar());
        this.permissionsButtonLiveData.setValue(mViewModel.getViewState().getPermissionsButton());
        this.headerLabelLiveData.setValue(mViewModel.getViewState().getHeaderLabel());
        this.infoLabelLiveData.setValue(mViewModel.getViewState().getInfoLabel());
        this.info2LabelLiveData.setValue(mViewModel.getViewState().getInfo2Label());
        this.cancelButtonLiveData.setValue(mViewModel.getViewState().getCancelButton());
        this.privacyPolicyButtonLiveData.setValue(mViewModel.getViewState().getPrivacyPolicyButton());
        this.permissionButtonCommandLiveData.setValue(mViewModel.getPermissionButtonCommand());
    }

    public final MutableLiveData<VMCommandIntf> getCancelCommandLiveData() {
        return this.cancelCommandLiveData;
    }

    public final LiveEventHolder getCancelEvent() {
        return this.cancelEvent;
    }

    public final MutableLiveData getBackgroundLiveData() {
        return this.backgroundLiveData;
    }

    public final MutableLiveData getCancelButtonLiveData() {
        return this.cancelButtonLiveData;
    }

    public final MutableLiveData getHeaderLabelLiveData() {
        return this.headerLabelLiveData;
    }

    public final MutableLiveData getInfo2LabelLiveData() {
        return this.info2LabelLiveData;
    }

    public final MutableLiveData getInfoLabelLiveData() {
        return this.infoLabelLiveData;
    }

    public final MutableLiveData getAndroidNavBarLiveData() {
        return this.androidNavBarLiveData;
    }

    public final MutableLiveData getPermissionsButtonLiveData() {
        return this.permissionsButtonLiveData;
    }

    public final MutableLiveData<VMCommandIntf> getPermissionButtonCommandLiveData() {
        return this.permissionButtonCommandLiveData;
    }

    public final MutableLiveData getPrivacyPolicyButtonLiveData() {
        return this.privacyPolicyButtonLiveData;
    }

    @Override
    public void onViewStateChanged() {
        // Reads the view state once and pushes each field into its LiveData; LiveData.setValue
        // must run on the main thread, so this callback has to arrive there.
        ConsentSettingsViewState viewState = this.viewModel.getViewState();
        this.permissionsButtonLiveData.setValue(viewState.getPermissionsButton());
        this.backgroundLiveData.setValue(viewState.getBackground());
        this.androidNavBarLiveData.setValue(viewState.getAndroidNavBar());
        this.headerLabelLiveData.setValue(viewState.getHeaderLabel());
        this.infoLabelLiveData.setValue(viewState.getInfoLabel());
        this.info2LabelLiveData.setValue(viewState.getInfo2Label());
        this.cancelButtonLiveData.setValue(viewState.getCancelButton());
        this.privacyPolicyButtonLiveData.setValue(viewState.getPrivacyPolicyButton());
    }

    public final SingleLiveEvent getPermissionEvent() {
        return this.permissionEvent;
    }

    public final LiveEventHolder getPolicyEvent() {
        return this.policyEvent;
    }

    /**
     * Runs the intf's cancel command when it has one; a null command makes this a no-op, and
     * executePrivacyPolicy follows the same rule for the policy command.
     */
    public final void executeCancel() {
        VMCommandIntf cancelButtonCommand = this.viewModel.getCancelButtonCommand();
        if (cancelButtonCommand != null) {
            cancelButtonCommand.execute();
        }
    }

    @Override
    public void onPermissionRequested(PermissionType aPermission) {
        // Forwards the requested PermissionType to permissionEvent's observers.
        this.permissionEvent.setValue(aPermission);
    }

    public final void executePrivacyPolicy() {
        VMCommandIntf privacyPolicyButtonCommand = this.viewModel.getPrivacyPolicyButtonCommand();
        if (privacyPolicyButtonCommand != null) {
            privacyPolicyButtonCommand.execute();
        }
    }

    @Override
    public void onPrivacyPolicyRequested() {
        // Delegate-to-UI direction, the reverse of executePrivacyPolicy, which goes from UI to
        // intf.
        this.policyEvent.emitValue();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Pushes the current state again on each resume, in addition to the refresh done in
        // onStart.
        onViewStateChanged();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // The callback is wired into the delegate before the delegate reaches the intf, and both
        // happen before activate, so callbacks raised during activation reach this object.
        this.delegate.setCallback(this);
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
        // Refreshes after activate so the LiveData reflect any state the activation changed.
        onViewStateChanged();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Reverses onStart: deactivate, detach the delegate from the intf, then drop the callback
        // so the delegate no longer refers to this view model.
        this.viewModel.deactivate();
        this.viewModel.clearDelegate();
        this.delegate.setCallback(null);
    }

    @Override
    public void onBackRequested() {
        // Back navigation from the delegate ends like the local cancel command, with an emission
        // on cancelEvent.
        this.cancelEvent.emitValue();
    }
}
