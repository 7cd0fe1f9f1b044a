/*
 * Bridges a native pairing view model to Android UI: it creates the native instance, mirrors each
 * piece of its pairing view state into MutableLiveData, and turns native requests into one-shot UI
 * events. The constructor seeds every LiveData from the current state so observers see values
 * before onStart. Between onStart and onStop the native model is active, its view-state-changed
 * handler refreshes the LiveData, and its open-settings handler raises the openSettingsDialog
 * event. Back presses flow the other way, from the UI into the native model.
 */
package app.onboarding;

import java.util.Objects;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.CtkdBtcPairingViewModelIntf;
import com.garmin.android.apps.app.vm.CtkdBtcPairingViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

public final class LoadingViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Native view model created in the constructor; its handlers are set only while this observer
     * is started.
     */
    private final CtkdBtcPairingViewModelIntf viewModel;
    private final VMCommandIntf backCommand;
    private final VMCommandIntf openSettingsCommand;
    private final VMCommandIntf pairingCommand;
    /**
     * One-shot event sources the UI observes to open the app-settings dialog and the help dialog.
     */
    private final LiveEventHolder openSettingsDialog;
    private final LiveEventHolder helpDialog;
    /**
     * Each MutableLiveData below mirrors the pairing view state field of the same name, except
     * navBarData (getAndroidNavBar), deviceAnimationBackgroundData
     * (getDeviceAnimationImageBackground) and the status info pair (getStatusInfoLabel,
     * getStatusInfoLabel2).
     */
    private final MutableLiveData pageBackgroundData;
    private final MutableLiveData navBarData;
    private final MutableLiveData backButtonData;
    private final MutableLiveData deviceImageBackgroundData;
    private final MutableLiveData deviceImageData;
    private final MutableLiveData deviceAnimationData;
    private final MutableLiveData deviceAnimationBackgroundData;
    private final MutableLiveData progressData;
    private final MutableLiveData statusLabelData;
    private final MutableLiveData statusInfoData;
    private final MutableLiveData statusInfo2Data;
    private final MutableLiveData helpButtonData;
    private final MutableLiveData settingsButtonData;
    /**
     * Holds backCommand itself rather than a view-state value.
     */
    private final MutableLiveData backCommandData;

    public LoadingViewModel() {
        CtkdBtcPairingViewModelIntf createInstance = CtkdBtcPairingViewModelIntf.createInstance();
        // Fails fast with NullPointerException if the native factory returns null, before any
        // state is read.
        Objects.requireNonNull(createInstance);
        this.viewModel = createInstance;
        // Runs the same path as a hardware back press; the boolean result is discarded.
        this.backCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                LoadingViewModel.this.onBackPressed();
            }
        };
        // The commands read the event holders through getters when executed, so building them
        // before those fields are assigned below works as long as none runs during construction.
        this.openSettingsCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                LoadingViewModel.this.getOpenSettingsDialog().emitValue();
            }
        };
        // Raises the help-dialog event when executed.
        this.pairingCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                LoadingViewModel.this.getHelpDialog().emitValue();
            }
        };
        LiveEventHolder settingsEvent = new LiveEventHolder();
        this.openSettingsDialog = settingsEvent;
        LiveEventHolder helpEvent = new LiveEventHolder();
        this.helpDialog = helpEvent;
        MutableLiveData pageBackground = new MutableLiveData();
        // Initial values come from the state at construction; onStart's handler overwrites them on
        // every change.
        pageBackground.setValue(this.viewModel.getPairingViewState().getPageBackground());
        this.pageBackgroundData = pageBackground;
        MutableLiveData navBar = new MutableLiveData();
        navBar.setValue(this.viewModel.getPairingViewState().getAndroidNavBar());
        this.navBarData = navBar;
        MutableLiveData backButton = new MutableLiveData();
        backButton.setValue(this.viewModel.getPairingViewState().getBackButton());
        this.backButtonData = backButton;
        MutableLiveData deviceImageBackground = new MutableLiveData();
        deviceImageBackground.setValue(this.viewModel.getPairingViewState().getDeviceImageBackground());
        this.deviceImageBackgroundData = deviceImageBackground;
        MutableLiveData deviceImage = new MutableLiveData();
        deviceImage.setValue(this.viewModel.getPairingViewState().getDeviceImage());
        this.deviceImageData = deviceImage;
        MutableLiveData deviceAnimation = new MutableLiveData();
        deviceAnimation.setValue(this.viewModel.getPairingViewState().getDeviceAnimation());
        this.deviceAnimationData = deviceAnimation;
        MutableLiveData deviceAnimationBackground = new MutableLiveData();
        deviceAnimationBackground.setValue(this.viewModel.getPairingViewState().getDeviceAnimationImageBackground());
        this.deviceAnimationBackgroundData = deviceAnimationBackground;
        MutableLiveData progress = new MutableLiveData();
        progress.setValue(this.viewModel.getPairingViewState().getProgress());
        this.progressData = progress;
        MutableLiveData statusLabel = new MutableLiveData();
        statusLabel.setValue(this.viewModel.getPairingViewState().getStatusLabel());
        this.statusLabelData = statusLabel;
        MutableLiveData statusInfo = new MutableLiveData();
        statusInfo.setValue(this.viewModel.getPairingViewState().getStatusInfoLabel());
        this.statusInfoData = statusInfo;
        MutableLiveData statusInfo2 = new MutableLiveData();
        statusInfo2.setValue(this.viewModel.getPairingViewState().getStatusInfoLabel2());
        this.statusInfo2Data = statusInfo2;
        MutableLiveData helpButton = new MutableLiveData();
        helpButton.setValue(this.viewModel.getPairingViewState().getHelpButton());
        this.helpButtonData = helpButton;
        MutableLiveData settingsButton = new MutableLiveData();
        settingsButton.setValue(this.viewModel.getPairingViewState().getSettingsButton());
        this.settingsButtonData = settingsButton;
        this.backCommandData = new MutableLiveData(this.backCommand);
    }

    public final MutableLiveData getBackButton() {
        return this.backButtonData;
    }

    /**
     * Exposed so the UI can bind a back action that routes through onBackPressed.
     */
    public final VMCommandIntf getBackCommand() {
        return this.backCommand;
    }

    public final MutableLiveData getDeviceAnimation() {
        return this.deviceAnimationData;
    }

    public final MutableLiveData getDeviceAnimationBackground() {
        return this.deviceAnimationBackgroundData;
    }

    public final MutableLiveData getDeviceImage() {
        return this.deviceImageData;
    }

    public final MutableLiveData getDeviceImageBackground() {
        return this.deviceImageBackgroundData;
    }

    public final MutableLiveData getHelpButton() {
        return this.helpButtonData;
    }

    public final VMCommandIntf getPairingCommand() {
        return this.pairingCommand;
    }

    public final LiveEventHolder getHelpDialog() {
        return this.helpDialog;
    }

    public final MutableLiveData getNavBar() {
        return this.navBarData;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackgroundData;
    }

    public final MutableLiveData getProgress() {
        return this.progressData;
    }

    public final MutableLiveData getSettingsButton() {
        return this.settingsButtonData;
    }

    public final VMCommandIntf getOpenSettingsCommand() {
        return this.openSettingsCommand;
    }

    /**
     * Both openSettingsCommand and the native open-settings handler emit on this holder.
     */
    public final LiveEventHolder getOpenSettingsDialog() {
        return this.openSettingsDialog;
    }

    public final MutableLiveData getStatusInfo() {
        return this.statusInfoData;
    }

    public final MutableLiveData getStatusInfo2() {
        return this.statusInfo2Data;
    }

    public final MutableLiveData getStatusLabel() {
        return this.statusLabelData;
    }

    /**
     * Delegates to the native model and returns its result unchanged; backCommand calls this too.
     */
    public final boolean onBackPressed() {
        return this.viewModel.onBackPressed();
    }

    /**
     * Handlers are registered before activate is called, so the native model has somewhere to
     * report state changes and settings requests as soon as it is active.
     */
    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        this.viewModel.setViewStateChangedHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                // The state is fetched once into a local and most LiveData are set from it;
                // LiveData.setValue must run on the main thread, so this handler must be invoked
                // there.
                CtkdBtcPairingViewState pairingViewState = LoadingViewModel.this.viewModel.getPairingViewState();
                LoadingViewModel.this.getPageBackground().setValue(pairingViewState.getPageBackground());
                LoadingViewModel.this.getNavBar().setValue(pairingViewState.getAndroidNavBar());
                LoadingViewModel.this.getBackButton().setValue(pairingViewState.getBackButton());
                LoadingViewModel.this.getDeviceImageBackground().setValue(pairingViewState.getDeviceImageBackground());
                LoadingViewModel.this.getDeviceImage().setValue(pairingViewState.getDeviceImage());
                LoadingViewModel.this.getDeviceAnimation().setValue(LoadingViewModel.this.viewModel.getPairingViewState().getDeviceAnimation());
                LoadingViewModel.this.getDeviceAnimationBackground().setValue(LoadingViewModel.this.viewModel.getPairingViewState().getDeviceAnimationImageBackground());
                LoadingViewModel.this.getProgress().setValue(pairingViewState.getProgress());
                LoadingViewModel.this.getStatusLabel().setValue(pairingViewState.getStatusLabel());
                LoadingViewModel.this.getStatusInfo().setValue(pairingViewState.getStatusInfoLabel());
                LoadingViewModel.this.getStatusInfo2().setValue(pairingViewState.getStatusInfoLabel2());
                LoadingViewModel.this.getHelpButton().setValue(pairingViewState.getHelpButton());
                LoadingViewModel.this.getSettingsButton().setValue(LoadingViewModel.this.viewModel.getPairingViewState().getSettingsButton());
            }
        });
        // A native open-settings request runs openSettingsCommand, which emits on
        // openSettingsDialog, so the native path and the UI command end in the same event.
        this.viewModel.setOpenAppSettingsHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                LoadingViewModel.this.getOpenSettingsCommand().execute();
            }
        });
        // activate pairs with deactivate in onStop, so start and stop calls must stay balanced.
        this.viewModel.activate();
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
        // Handlers are cleared before deactivate, so after stop the native model no longer holds
        // callbacks into this object; onStart installs fresh ones next time.
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.setOpenAppSettingsHandler(null);
        this.viewModel.deactivate();
    }
}
