package app.onboarding;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.WifiConnectionsCommonViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsConnectingViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsImageViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds connecting-screen LiveData on top of the shared Wi-Fi base class. Progress, status and the
 * two failure buttons are rebuilt on every refreshCommands call.
 */
public final class WifiConnectionsViewModel extends WifiConnectionsViewModel3 {
    private final WifiConnectionsImageLiveData imageViewModel;
    private final MutableLiveData progress;
    private final MutableLiveData statusLabel;
    private final MutableLiveData primaryFailedButton;
    private final MutableLiveData secondaryFailedButton;

    public WifiConnectionsViewModel() {
        this.imageViewModel = new WifiConnectionsImageLiveData();
        MutableLiveData progressData = new MutableLiveData();
        // The constructor relies on the superclass having already set up getViewModel(), because
        // superclass constructors run first.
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

    /**
     * Refetched on every call and never cached, so each read reflects the view model's current
     * connecting state. The check turns a null into an immediate failure that names the getter.
     */
    private final WifiConnectionsConnectingViewState connectingViewState() {
        WifiConnectionsConnectingViewState connectingViewState = this.getViewModel()
                                                                     .getConnectingViewState();
        Intrinsics.checkNotNullExpressionValue(connectingViewState, "getConnectingViewState(...)");
        return connectingViewState;
    }

    /**
     * Calls super first so the base class refreshes its own state. It then pushes the common and
     * image sub-states to their holders before updating the fields owned here.
     */
    @Override
    public void refreshCommands() {
        super.refreshCommands();
        WifiCommonViewModel commonViewModel = this.getCommonViewModel();
        WifiConnectionsCommonViewState commonViewState = this.connectingViewState()
                                                             .getCommonViewState();
        Intrinsics.checkNotNullExpressionValue(commonViewState, "getCommonViewState(...)");
        commonViewModel.setViewState(commonViewState);
        WifiConnectionsImageLiveData imageLiveData = this.imageViewModel;
        WifiConnectionsImageViewState imageViewState = this.connectingViewState()
                                                           .getImageViewState();
        Intrinsics.checkNotNullExpressionValue(imageViewState, "getImageViewState(...)");
        imageLiveData.setViewState(imageViewState);
        this.progress.setValue(this.connectingViewState()
                                   .getProgress());
        this.statusLabel.setValue(this.connectingViewState()
                                      .getStatusLabel());
        this.primaryFailedButton.setValue(this.connectingViewState()
                                              .getPrimaryFailedButton());
        this.secondaryFailedButton.setValue(this.connectingViewState()
                                                .getSecondaryFailedButton());
    }

    public final WifiConnectionsImageLiveData getImageViewModel() {
        return this.imageViewModel;
    }

    public final MutableLiveData getPrimaryFailedButton2() {
        return this.primaryFailedButton;
    }

    public final MutableLiveData getProgress4() {
        return this.progress;
    }

    public final MutableLiveData getSecondaryFailedButton2() {
        return this.secondaryFailedButton;
    }

    public final MutableLiveData getStatusLabel6() {
        return this.statusLabel;
    }
}
