/*
 * Holds the parts shared by the Wi-Fi connection screens as LiveData. The holders start without a
 * value and are filled by setViewState, which a screen view model calls with its common view
 * state. The confirm command emits on the event holder returned by getEvents.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.WifiConnectionsCommonViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class WifiCommonViewModel {
    private final MutableLiveData androidNavBar = new MutableLiveData();
    private final MutableLiveData pageBackground = new MutableLiveData();
    private final MutableLiveData headerLabel = new MutableLiveData();
    private final MutableLiveData settingsButton = new MutableLiveData();
    /**
     * Each execute emits one value on dismissEvent, which is reached through getEvents.
     */
    private final VMCommandIntf confirmCommand = new VMCommandIntf() {
        @Override // com.garmin.android.lib.userinterface.VMCommandIntf
        public void execute() {
            WifiCommonViewModel.this.getEvents().emitValue();
        }
    };
    /**
     * Field initializers run in textual order, so confirmCommand is already set when it is wrapped
     * here.
     */
    private final MutableLiveData confirmCommandData = new MutableLiveData(this.confirmCommand);
    private final LiveEventHolder dismissEvent = new LiveEventHolder();

    public final MutableLiveData getConfirmCommandData() {
        return this.confirmCommandData;
    }

    public final LiveEventHolder getEvents() {
        return this.dismissEvent;
    }

    public final MutableLiveData getHeaderLabel() {
        return this.headerLabel;
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final void setViewState(WifiConnectionsCommonViewState wifiConnectionsCommonViewState) {
        // Rejects null; the four holders are then overwritten one by one with setValue, which
        // requires the main thread.
        Intrinsics.checkNotNullParameter(wifiConnectionsCommonViewState, "aViewState");
        this.androidNavBar.setValue(wifiConnectionsCommonViewState.getAndroidNavBar());
        this.pageBackground.setValue(wifiConnectionsCommonViewState.getPageBackground());
        this.headerLabel.setValue(wifiConnectionsCommonViewState.getHeaderLabel());
        this.settingsButton.setValue(wifiConnectionsCommonViewState.getSettingsButton());
    }
}
