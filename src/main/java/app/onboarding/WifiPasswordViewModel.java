/*
 * Backs the Wi-Fi password screen on top of WifiConnectionsViewModel. The constructor seeds the
 * password label, input, show/hide button and primary button from the current password view state.
 * Each later onViewStateChanged re-reads that state and pushes its common part into the shared
 * WifiCommonViewModel, its image part into imageSection, and the four fields again.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.WifiConnectionsCommonViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsImageViewState;
import com.garmin.android.apps.app.vm.WifiConnectionsPasswordViewState;

public final class WifiPasswordViewModel extends WifiConnectionsViewModel {
    private final WifiConnectionsImageLiveData imageSection;
    private final MutableLiveData passwordInput;
    private final MutableLiveData passwordLabel;
    private final MutableLiveData primaryButton;
    private final MutableLiveData showHidePasswordButton;

    public WifiPasswordViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(getPasswordViewState().getPasswordLabel());
        this.passwordLabel = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(getPasswordViewState().getPasswordInput());
        this.passwordInput = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(getPasswordViewState().getShowHidePasswordButton());
        this.showHidePasswordButton = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(getPasswordViewState().getPrimaryButton());
        this.primaryButton = mutableLiveData4;
        // Created without a view state; it is filled only on the first onViewStateChanged.
        this.imageSection = new WifiConnectionsImageLiveData();
    }

    /**
     * Queried from the inherited view model on every call rather than cached, so each read sees
     * the latest state; a null result throws.
     */
    private final WifiConnectionsPasswordViewState getPasswordViewState() {
        WifiConnectionsPasswordViewState passwordViewState = getViewModel().getPasswordViewState();
        Intrinsics.checkNotNullExpressionValue(passwordViewState, "getPasswordViewState(...)");
        return passwordViewState;
    }

    @Override // app.onboarding.WifiConnectionsViewModel
    public void onViewStateChanged() {
        // The superclass handling runs first, before any field of this class is refreshed.
        super.onViewStateChanged();
        WifiCommonViewModel commonViewModel = getCommonViewModel();
        WifiConnectionsCommonViewState commonViewState = getPasswordViewState().getCommonViewState();
        Intrinsics.checkNotNullExpressionValue(commonViewState, "getCommonViewState(...)");
        // Common items go to the shared holder, so the screen's common part is refreshed together
        // with the password fields.
        commonViewModel.setViewState(commonViewState);
        WifiConnectionsImageViewState imageViewState = getPasswordViewState().getImageViewState();
        Intrinsics.checkNotNullExpressionValue(imageViewState, "getImageViewState(...)");
        this.imageSection.setViewState(imageViewState);
        // Each field is reset with setValue even when unchanged, so its observers are notified on
        // every view state change.
        this.passwordLabel.setValue(getPasswordViewState().getPasswordLabel());
        this.passwordInput.setValue(getPasswordViewState().getPasswordInput());
        this.showHidePasswordButton.setValue(getPasswordViewState().getShowHidePasswordButton());
        this.primaryButton.setValue(getPasswordViewState().getPrimaryButton());
    }

    /**
     * Returns the same holder every time; its content changes through setViewState, not by
     * replacement.
     */
    public final WifiConnectionsImageLiveData getImageSection() {
        return this.imageSection;
    }

    public final MutableLiveData getPasswordInput() {
        return this.passwordInput;
    }

    public final MutableLiveData getPasswordLabel() {
        return this.passwordLabel;
    }

    public final MutableLiveData getShowHidePasswordButton() {
        return this.showHidePasswordButton;
    }

    public final MutableLiveData getPrimaryButton() {
        return this.primaryButton;
    }
}
