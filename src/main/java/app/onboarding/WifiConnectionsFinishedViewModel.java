/*
 * Mirrors the finished step of the native wifi model into LiveData. The constructor seeds the
 * status labels and the primary button. refreshCommands rereads the whole state, points the common
 * view model and the image holder at their parts, and then updates the three fields. getViewModel
 * and getCommonViewModel come from the base class. Java runs the base constructor before this
 * body, so they are ready here.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.WifiConnectionsCommonViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsFinishedViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsImageViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the finished step of the wifi flow: shared common state, device image and the status
 * labels and primary button.
 */
public final class WifiConnectionsFinishedViewModel extends WifiConnectionsViewModel {

    /**
     * Unlike the three fields below, the image holder is filled only by refreshCommands, never in
     * the constructor.
     */
    private final WifiConnectionsImageLiveData imageLiveData;

    private final MutableLiveData statusLabel;
    private final MutableLiveData statusInfoLabel;
    private final MutableLiveData primaryButton;

    /**
     * Seeds each LiveData from the finished view state so observers get a value before the first
     * refreshCommands call.
     */
    public WifiConnectionsFinishedViewModel() {
        imageLiveData = new WifiConnectionsImageLiveData();

        // The constructor calls setValue, so this view model must be created on the main thread.
        MutableLiveData statusLabelLiveData = new MutableLiveData();

        statusLabelLiveData.setValue(getViewModel().getFinishedViewState().getStatusLabel());

        statusLabel = statusLabelLiveData;

        MutableLiveData statusInfoLabelLiveData = new MutableLiveData();

        statusInfoLabelLiveData.setValue(getViewModel().getFinishedViewState().getStatusInfoLabel());

        statusInfoLabel = statusInfoLabelLiveData;

        MutableLiveData primaryButtonLiveData = new MutableLiveData();

        primaryButtonLiveData.setValue(getViewModel().getFinishedViewState().getPrimaryButton());

        primaryButton = primaryButtonLiveData;
    }

    @Override
    public void refreshCommands() {
        // The parent refresh runs first, so the finished state applied below overrides anything it
        // set on shared views.
        super.refreshCommands();

        // Read again on every refresh rather than cached, so each refresh picks up the current
        // finished state.
        WifiConnectionsFinishedViewState finishedViewState = getViewModel().getFinishedViewState();
        // Throws a NullPointerException naming getFinishedViewState(...) if the native state is
        // null, so a missing state fails here rather than inside a binding.
        Intrinsics.checkNotNullExpressionValue(finishedViewState, "getFinishedViewState(...)");

        WifiCommonViewModel commonViewModel = getCommonViewModel();
        WifiConnectionsCommonViewState commonViewState = finishedViewState.getCommonViewState();
        Intrinsics.checkNotNullExpressionValue(commonViewState, "getCommonViewState(...)");
        // The common view model is pointed at the finished state's common part, replacing whatever
        // step was shown before.
        commonViewModel.setViewState(commonViewState);

        WifiConnectionsImageViewState imageViewState = finishedViewState.getImageViewState();
        Intrinsics.checkNotNullExpressionValue(imageViewState, "getImageViewState(...)");
        this.imageLiveData.setViewState(imageViewState);

        // setValue must be called on the main thread, so refreshCommands has the same requirement.
        statusLabel.setValue(finishedViewState.getStatusLabel());
        statusInfoLabel.setValue(finishedViewState.getStatusInfoLabel());
        primaryButton.setValue(finishedViewState.getPrimaryButton());
    }

    public final WifiConnectionsImageLiveData getImageLiveData() {
        return this.imageLiveData;
    }

    public final MutableLiveData getStatusLabel() {
        return this.statusLabel;
    }

    /**
     * Named getStatusInfo although the field is statusInfoLabel, so data binding sees the property
     * as statusInfo.
     */
    public final MutableLiveData getStatusInfo() {
        return this.statusInfoLabel;
    }

    public final MutableLiveData getPrimaryButton() {
        return this.primaryButton;
    }
}
