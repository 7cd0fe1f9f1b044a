/*
 * Exposes a platform troubleshooter view model to Android views through LiveData. The constructor
 * seeds five LiveData with the current view-state parts, and onResume re-reads the whole state and
 * posts each part again, so observers pick up changes each time the screen resumes. onResume only
 * runs if this object is added as an observer to a lifecycle. selectProblem forwards an id to the
 * platform's problem-selected command. The fire methods emit the two LiveEventHolders that callers
 * reach through their getters. getSeparatorColor reads the live state on each call instead of
 * through LiveData.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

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
    /**
     * Source of every value shown here; all LiveData are filled from its getViewState.
     */
    private final TroubleshooterLauncherViewModelIntf viewModel;
    private final MutableLiveData backgroundViewData;
    private final MutableLiveData titleLabelData;
    private final MutableLiveData backButtonData;
    private final MutableLiveData closeButtonData;
    private final MutableLiveData problemListData;

    private final MutableLiveData mProblemSelectedCommandData;

    /**
     * Emitted only by firePrimaryEvent; observers subscribe through getPrimaryEvent.
     */
    private final LiveEventHolder primaryEvent;
    private final LiveEventHolder secondaryEvent;

    private final void applyViewState() {
        // One snapshot is used, so all five values posted below come from the same state.
        TroubleshooterLauncherViewState troubleshooterLauncherViewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(troubleshooterLauncherViewState, "getViewState(...)");
        // postValue delivers later on the main thread; if several posts land before delivery,
        // observers see only the last value.
        this.backgroundViewData.postValue(troubleshooterLauncherViewState.getBackgroundView());
        this.titleLabelData.postValue(troubleshooterLauncherViewState.getTitleLabel());
        this.backButtonData.postValue(troubleshooterLauncherViewState.getBackButton());
        this.closeButtonData.postValue(troubleshooterLauncherViewState.getCloseButton());
        this.problemListData.postValue(troubleshooterLauncherViewState.getProblemList());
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

    public final void selectProblem(String aDeviceId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        // A null command means the selection is dropped with no error.
        VMStringCommandIntf problemSelectedCommand = this.viewModel.getProblemSelectedCommand();
        if (problemSelectedCommand != null) {
            problemSelectedCommand.execute(aDeviceId);
        }
    }

    public final LiveData getProblemList() {
        return this.problemListData;
    }

    public final Color getSeparatorColor() {
        // Not backed by LiveData, so nothing is notified of changes; callers must call again to
        // see a new color.
        return this.viewModel.getViewState().getSeparatorView().getBackgroundFill().getColorFill();
    }

    public final LiveData getTitleLabel() {
        return this.titleLabelData;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // Runs on every resume, including the first, so the values set in the constructor are
        // posted again then.
        applyViewState();
    }

    /**
     * TroubleshooterLauncherViewModel constructor.
     *
     * @param aViewModel — View model.
     */
    public TroubleshooterLauncherViewModel(TroubleshooterLauncherViewModelIntf aViewModel) {
        Intrinsics.checkNotNullParameter(aViewModel, "mViewModel");
        this.viewModel = aViewModel;
        MutableLiveData mutableLiveData = new MutableLiveData();
        // setValue, unlike postValue, stores the value at once, so observers attached right after
        // construction see it; LiveData requires this call on the main thread.
        mutableLiveData.setValue(aViewModel.getViewState().getCloseButton());
        this.closeButtonData = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(aViewModel.getViewState().getTitleLabel());
        this.titleLabelData = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(aViewModel.getViewState().getBackgroundView());
        this.backgroundViewData = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(aViewModel.getViewState().getProblemList());
        this.problemListData = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(aViewModel.getViewState().getBackButton());
        this.backButtonData = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.setValue(aViewModel.getProblemSelectedCommand());
        this.mProblemSelectedCommandData = mutableLiveData6;
        this.primaryEvent = new LiveEventHolder();
        this.secondaryEvent = new LiveEventHolder();
        this.mProblemSelectedCommandData.postValue(aViewModel.getProblemSelectedCommand());
    }
}
