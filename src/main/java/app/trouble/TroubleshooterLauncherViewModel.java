package app.trouble;

import Y9.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf;
import com.garmin.android.apps.app.vm.TroubleshooterLauncherViewState;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

/**
 * Troubleshooter View Model class.
 */
public final class TroubleshooterLauncherViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final TroubleshooterLauncherViewModelIntf viewModel;
    private final MutableLiveData backgroundViewData;
    private final MutableLiveData titleLabelData;
    private final MutableLiveData backButtonData;
    private final MutableLiveData closeButtonData;
    private final MutableLiveData problemListData;

    private final MutableLiveData mProblemSelectedCommandData;

    private final LiveEventHolder primaryEvent;
    private final LiveEventHolder secondaryEvent;

    /**
     * Copies the current view state into each LiveData; posted from any thread, observers see it
     * later on the main thread.
     */
    private final void applyViewState() {
        TroubleshooterLauncherViewState troubleshooterLauncherViewState = this.viewModel.getViewState();
        Intrinsics.d(troubleshooterLauncherViewState, "getViewState(...)");
        this.backgroundViewData.l(troubleshooterLauncherViewState.getBackgroundView());
        this.titleLabelData.l(troubleshooterLauncherViewState.getTitleLabel());
        this.backButtonData.l(troubleshooterLauncherViewState.getBackButton());
        this.closeButtonData.l(troubleshooterLauncherViewState.getCloseButton());
        this.problemListData.l(troubleshooterLauncherViewState.getProblemList());
    }

    public final LiveData getBackButton() {
        return this.backButtonData;
    }

    public final LiveEventHolder getPrimaryEvent() {
        return this.primaryEvent;
    }

    public final LiveData getBackgroundView() {
        return this.backgroundViewData;
    }

    public final LiveData getCloseButton() {
        return this.closeButtonData;
    }

    public final LiveEventHolder getSecondaryEvent() {
        return this.secondaryEvent;
    }

    public final void firePrimaryEvent() {
        this.primaryEvent.emitValue();
    }

    public final void fireSecondaryEvent() {
        this.secondaryEvent.emitValue();
    }

    /**
     * A null command means the selection is dropped silently.
     */
    public final void selectProblem(String aDeviceId) {
        // The id passed in is forwarded unchanged as the command argument.
        Intrinsics.e(aDeviceId, "aDeviceId");
        VMStringCommandIntf problemSelectedCommand = this.viewModel.getProblemSelectedCommand();
        if (problemSelectedCommand != null) {
            problemSelectedCommand.execute(aDeviceId);
        }
    }

    public final LiveData getProblemList() {
        return this.problemListData;
    }

    /**
     * Read straight from the view model each call, not cached, so it reflects the latest state.
     */
    public final Color getSeparatorColor() {
        return this.viewModel.getViewState().getSeparatorView().getBackgroundFill().getColorFill();
    }

    public final LiveData getTitleLabel() {
        return this.titleLabelData;
    }

    /**
     * State is refreshed each time the owner resumes, picking up changes made while paused.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.e(owner, "owner");
        // The default super call is kept before the refresh.
        DefaultLifecycleObserver.super.onResume(owner);
        applyViewState();
    }

    /**
     * TroubleshooterLauncherViewModel constructor.
     *
     * @param aViewModel — View model.
     */
    public TroubleshooterLauncherViewModel(TroubleshooterLauncherViewModelIntf aViewModel) {
        // Each LiveData is given its initial value synchronously so observers have data before the
        // first resume.
        Intrinsics.e(aViewModel, "mViewModel");
        this.viewModel = aViewModel;
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.o(aViewModel.getViewState().getCloseButton());
        this.closeButtonData = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.o(aViewModel.getViewState().getTitleLabel());
        this.titleLabelData = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.o(aViewModel.getViewState().getBackgroundView());
        this.backgroundViewData = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.o(aViewModel.getViewState().getProblemList());
        this.problemListData = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.o(aViewModel.getViewState().getBackButton());
        this.backButtonData = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.o(aViewModel.getProblemSelectedCommand());
        this.mProblemSelectedCommandData = mutableLiveData6;
        this.primaryEvent = new LiveEventHolder();
        this.secondaryEvent = new LiveEventHolder();
        // This posts the same command again after the synchronous set, so observers may see it
        // twice.
        this.mProblemSelectedCommandData.l(aViewModel.getProblemSelectedCommand());
    }
}
