/*
 * Android ViewModel that adapts the CameraSetupViewModelIntf singleton to LiveData for the camera
 * setup screen. At construction it seeds one MutableLiveData per view-state field and per click
 * command, then refreshes all of them whenever the delegate reports changed properties. Calls from
 * the singleton arrive through a CameraSetupDelegate that holds this object weakly, and the
 * remaining events are passed on to a weakly held CameraSetupListener. start attaches the delegate
 * and activates the singleton, and deactivate undoes both in reverse order. The public setters
 * pass their values straight to the singleton.
 */
package com.garmin.android.apps.gecko.onboarding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.CameraSetupViewModelIntf;
import com.garmin.android.apps.app.vm.CameraSetupViewState;
import com.garmin.android.lib.video.LivePreviewControllerIntf;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class CameraSetupViewModel extends ViewModel
                                        implements CameraSetupDelegate.CameraSetupDelegateListener {

    /**
     * Held strongly here, while it refers back to this object only weakly.
     */
    private final CameraSetupDelegate delegate;
    /**
     * Obtained from getSingleton in the constructor; every setter and lifecycle call in this class
     * goes to it.
     */
    private final CameraSetupViewModelIntf viewModel;

    ///
    /// View state properties
    ///

    private final MutableLiveData androidNavBar;
    private final MutableLiveData pageTopBackground;
    private final MutableLiveData connectingIcon;
    private final MutableLiveData livePreviewProgress;
    private final MutableLiveData livePreviewOverlayLabel;
    private final MutableLiveData livePreviewOverlayImage;
    /**
     * Holds only the visibility flag of the live preview video view, not the view object.
     */
    private final MutableLiveData livePreviewVideoIsVisible;
    private final MutableLiveData pageBody;
    private final MutableLiveData activeLensLabel;
    private final MutableLiveData activeLensBackgroundBody;
    private final MutableLiveData infoProgress;
    private final MutableLiveData infoLabel1;
    private final MutableLiveData infoLabel2;
    private final MutableLiveData infoRaisedButton;
    private final MutableLiveData infoFlatButton;
    private final MutableLiveData promptlyDeleteLabel;
    private final MutableLiveData asrLocaleOptionsLabel;
    private final MutableLiveData asrLocaleOptionsBackground;

    ///
    /// View state commands
    ///

    private final MutableLiveData backButtonClickedCommand;
    /**
     * Command objects come from the view model rather than the view state, and are re-posted on
     * every update just like the properties.
     */
    private final MutableLiveData nextButtonClickedCommand;
    private final MutableLiveData infoRaisedButtonClickedCommand;
    private final MutableLiveData infoFlatButtonClickedCommand;

    /**
     * Pulls a fresh snapshot and pushes every field with postValue, the posting setter. That makes it
     * callable from whatever thread raises onPropertiesChanged. Each field is re-sent even if it
     * did not change, so observers must tolerate repeated equal values.
     */
    private void updateViewState() {
        // Read once, so every posted property comes from the same snapshot.
        @NonNull CameraSetupViewState viewState = viewModel.getViewState();

        // Several updates posted before the main thread runs may coalesce, since postValue keeps
        // only the latest pending value.
        androidNavBar.postValue(viewState.getAndroidNavBar());
        pageTopBackground.postValue(viewState.getPageTopBackground());
        connectingIcon.postValue(viewState.getConnectingIcon());
        livePreviewProgress.postValue(viewState.getLivePreviewProgress());
        livePreviewOverlayLabel.postValue(viewState.getLivePreviewOverlayLabel());
        livePreviewOverlayImage.postValue(viewState.getLivePreviewOverlayImage());
        // Unwraps the nested video view to its visibility flag, matching the constructor.
        livePreviewVideoIsVisible.postValue(viewState.getLivePreviewVideoView().getIsVisible());
        pageBody.postValue(viewState.getPageBody());
        activeLensLabel.postValue(viewState.getActiveLensLabel());
        activeLensBackgroundBody.postValue(viewState.getActiveLensBackgroundBody());
        infoProgress.postValue(viewState.getInfoProgress());
        infoLabel1.postValue(viewState.getInfoLabel1());
        infoLabel2.postValue(viewState.getInfoLabel2());
        infoRaisedButton.postValue(viewState.getInfoRaisedButton());
        infoFlatButton.postValue(viewState.getInfoFlatButton());
        promptlyDeleteLabel.postValue(viewState.getPromptlyDeleteLabel());
        asrLocaleOptionsLabel.postValue(viewState.getAsrLocaleOptionsLabel());
        asrLocaleOptionsBackground.postValue(viewState.getAsrLocaleOptionsBackground());

        backButtonClickedCommand.postValue(viewModel.getBackButtonClickedCommand());
        nextButtonClickedCommand.postValue(viewModel.getNextButtonClickedCommand());
        infoRaisedButtonClickedCommand.postValue(viewModel.getInfoRaisedButtonClickedCommand());
        infoFlatButtonClickedCommand.postValue(viewModel.getInfoFlatButtonClickedCommand());
    }

    @SuppressWarnings("unused")
    public CameraSetupViewModel() {
        // requireNonNull throws NullPointerException here when the singleton is absent, so the
        // view model cannot be built without it.
        viewModel = Objects.requireNonNull(CameraSetupViewModelIntf.getSingleton());
        // Not handed to the singleton until start, so nothing reaches this object before then.
        delegate = new CameraSetupDelegate();

        ///
        /// View State properties
        ///

        androidNavBar = new MutableLiveData<>();
        // The initial values use setValue, the direct setter, so observers have state before start().
        // This assumes construction happens on the main thread, as ViewModelProvider does.
        androidNavBar.setValue(viewModel.getViewState().getAndroidNavBar());
        pageTopBackground = new MutableLiveData<>();
        pageTopBackground.setValue(viewModel.getViewState().getPageTopBackground());
        connectingIcon = new MutableLiveData<>();
        connectingIcon.setValue(viewModel.getViewState().getConnectingIcon());
        livePreviewProgress = new MutableLiveData<>();
        livePreviewProgress.setValue(viewModel.getViewState().getLivePreviewProgress());
        livePreviewOverlayLabel = new MutableLiveData<>();
        livePreviewOverlayLabel.setValue(viewModel.getViewState().getLivePreviewOverlayLabel());
        livePreviewOverlayImage = new MutableLiveData<>();
        livePreviewOverlayImage.setValue(viewModel.getViewState().getLivePreviewOverlayImage());
        livePreviewVideoIsVisible = new MutableLiveData<>();
        livePreviewVideoIsVisible.setValue(viewModel.getViewState().getLivePreviewVideoView().getIsVisible());
        pageBody = new MutableLiveData<>();
        pageBody.setValue(viewModel.getViewState().getPageBody());
        activeLensLabel = new MutableLiveData<>();
        activeLensLabel.setValue(viewModel.getViewState().getActiveLensLabel());
        activeLensBackgroundBody = new MutableLiveData<>();
        activeLensBackgroundBody.setValue(viewModel.getViewState().getActiveLensBackgroundBody());
        infoProgress = new MutableLiveData<>();
        infoProgress.setValue(viewModel.getViewState().getInfoProgress());
        infoLabel1 = new MutableLiveData<>();
        infoLabel1.setValue(viewModel.getViewState().getInfoLabel1());
        infoLabel2 = new MutableLiveData<>();
        infoLabel2.setValue(viewModel.getViewState().getInfoLabel2());
        infoRaisedButton = new MutableLiveData<>();
        infoRaisedButton.setValue(viewModel.getViewState().getInfoRaisedButton());
        infoFlatButton = new MutableLiveData<>();
        infoFlatButton.setValue(viewModel.getViewState().getInfoFlatButton());
        promptlyDeleteLabel = new MutableLiveData<>();
        promptlyDeleteLabel.setValue(viewModel.getViewState().getPromptlyDeleteLabel());
        asrLocaleOptionsLabel = new MutableLiveData<>();
        asrLocaleOptionsLabel.setValue(viewModel.getViewState().getAsrLocaleOptionsLabel());
        asrLocaleOptionsBackground = new MutableLiveData<>();
        asrLocaleOptionsBackground.setValue(viewModel.getViewState().getAsrLocaleOptionsBackground());

        backButtonClickedCommand = new MutableLiveData<>();
        // Commands are seeded the same way, so observers see a command before start.
        backButtonClickedCommand.setValue(viewModel.getBackButtonClickedCommand());

        nextButtonClickedCommand = new MutableLiveData<>();
        nextButtonClickedCommand.setValue(viewModel.getNextButtonClickedCommand());

        infoRaisedButtonClickedCommand = new MutableLiveData<>();
        infoRaisedButtonClickedCommand.setValue(viewModel.getInfoRaisedButtonClickedCommand());

        infoFlatButtonClickedCommand = new MutableLiveData<>();
        infoFlatButtonClickedCommand.setValue(viewModel.getInfoFlatButtonClickedCommand());
    }

    ///
    /// Public interface
    ///

    public void setDeviceId(@Nullable String aDeviceId) {
        // A null id is ignored, leaving the singleton's current id untouched.
        if (aDeviceId != null) {
            viewModel.setDeviceId(aDeviceId);
        }
    }

    public void setSkipLivePreview(@Nullable Boolean aValue) {
        // Null is ignored and the current setting stays as it is.
        if (aValue != null) {
            viewModel.setSkipLivePreview(aValue);
        }
    }

    public void setLivePreviewController(LivePreviewControllerIntf livePreviewController) {
        // Passed through with no null check, unlike the id and flag setters.
        viewModel.setLivePreviewController(livePreviewController);
    }

    public void onWiFiPermissionResult(boolean aIsGranted) {
        // Passes the grant result straight to the singleton.
        viewModel.wiFiPermissionRequestResult(aIsGranted);
    }

    public boolean handleBackPressed() {
        // Returns the singleton's answer unchanged.
        return viewModel.onBackPressed();
    }

    public void start() {
        // The listener is attached before setDelegate and activate, so a callback raised during
        // activation already reaches this object; updateViewState then posts whatever state
        // activation produced.
        delegate.setListener(this);

        viewModel.setDelegate(delegate);
        viewModel.activate();
        updateViewState();
    }

    public void deactivate() {
        // Reverse of start: the singleton is deactivated before its delegate is cleared, and the
        // listener link goes last, so later delegate calls are dropped.
        viewModel.deactivate();
        viewModel.clearDelegate();

        delegate.setListener(null);
    }

    public void close() {
        // Neither deactivates the singleton nor clears the delegate; those steps belong to
        // deactivate.
        viewModel.close();
    }

    public void setListener(CameraSetupListener listener) {
        // Held weakly, so the caller must keep its own reference or events are silently dropped
        // once the listener is collected.
        this.listener = new WeakReference<>(listener);
    }

    ///
    /// CameraSetupDelegate.CameraSetupDelegateListener methods
    ///

    private WeakReference listener = new WeakReference(null);

    @Override
    public void onPropertiesChanged() {
        // Refreshes every LiveData instead of mapping the change to specific fields.
        updateViewState();
    }

    @Override
    public void onLiveFeedRequested() {
        // Same pattern as the delegate: one get() into a local, and the event is dropped when no
        // listener is present.
        CameraSetupListener listener = (CameraSetupListener) this.listener.get();
        if (listener != null) {
            listener.onLiveFeedRequested();
        }
    }

    @Override
    public void onDismiss() {
        CameraSetupListener listener = (CameraSetupListener) this.listener.get();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onWiFiPermissionRequested() {
        CameraSetupListener listener = (CameraSetupListener) this.listener.get();
        if (listener != null) {
            listener.onWiFiPermissionRequested();
        }
    }

    @Override
    public void onOpenWiFiSettings(@NonNull String aSSID, @NonNull String aDeviceName) {
        CameraSetupListener listener = (CameraSetupListener) this.listener.get();
        if (listener != null) {
            listener.onOpenWiFiSettings(aSSID, aDeviceName);
        }
    }

    @Override
    public void onLocationServicesDisabled() {
        CameraSetupListener listener = (CameraSetupListener) this.listener.get();
        if (listener != null) {
            listener.onLocationServicesDisabled();
        }
    }

    ///
    /// Accessors for view state
    ///

    public MutableLiveData getInfoRaisedButton() {
        // Accessors return the MutableLiveData itself, so callers can also set values, which the
        // next updateViewState overwrites.
        return infoRaisedButton;
    }

    public MutableLiveData getInfoFlatButton() {
        return infoFlatButton;
    }

    public MutableLiveData getAndroidNavBar() {
        return androidNavBar;
    }

    public MutableLiveData getPageTopBackground() { return pageTopBackground; }

    public MutableLiveData getConnectingIcon() { return connectingIcon; }

    public MutableLiveData getLivePreviewProgress() { return livePreviewProgress; }

    public MutableLiveData getLivePreviewOverlayLabel() { return livePreviewOverlayLabel; }

    public MutableLiveData getLivePreviewOverlayImage() { return livePreviewOverlayImage; }

    public MutableLiveData getLivePreviewVideoIsVisible() { return livePreviewVideoIsVisible; }

    public MutableLiveData getPageBody() { return pageBody; }
    public MutableLiveData getActiveLensLabel() { return activeLensLabel;}

    public MutableLiveData getActiveLensBackgroundBody() { return activeLensBackgroundBody; }

    public MutableLiveData getInfoProgress() { return infoProgress; }

    public MutableLiveData getInfoLabel1() { return infoLabel1; }

    public MutableLiveData getInfoLabel2() { return infoLabel2; }

    public MutableLiveData getPromptlyDeleteLabel() { return promptlyDeleteLabel; }

    public MutableLiveData getAsrLocaleOptionsLabel() { return asrLocaleOptionsLabel; }

    public MutableLiveData getAsrLocaleOptionsBackground() {
        return asrLocaleOptionsBackground;
    }

    /**
     * Command accessors follow the same rule; their values are replaced on each update.
     */
    public MutableLiveData getBackButtonClickedCommand() {
        return backButtonClickedCommand;
    }

    public MutableLiveData getNextButtonClickedCommand() {
        return nextButtonClickedCommand;
    }

    public MutableLiveData getInfoRaisedButtonClickedCommand() {
        return infoRaisedButtonClickedCommand;
    }

    public MutableLiveData getInfoFlatButtonClickedCommand() {
        return infoFlatButtonClickedCommand;
    }


    /**
     * Has no onPropertiesChanged, because property changes are consumed here by updateViewState
     * and never reach this listener.
     */
    public interface CameraSetupListener {
        void onLiveFeedRequested();

        void onDismiss();

        void onWiFiPermissionRequested();

        void onOpenWiFiSettings(@NonNull String aSSID, @NonNull String aDeviceName);

        void onLocationServicesDisabled();
    }
}
