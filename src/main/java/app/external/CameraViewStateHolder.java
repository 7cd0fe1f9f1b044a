package app.external;

import com.garmin.android.apps.app.vm.CameraSelectionViewState;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData holders for the camera selection screen, updated from view-state snapshots.
 */
public final class CameraViewStateHolder {
    private final androidx.lifecycle.A_2 backgroundLiveData = new androidx.lifecycle.A_2();
    private final androidx.lifecycle.A_2 cameraButtonsLiveData = new androidx.lifecycle.A_2();
    private final androidx.lifecycle.A_2 commandLiveData = new androidx.lifecycle.A_2();
    private final androidx.lifecycle.A_2 multipleCamerasLiveData = new androidx.lifecycle.A_2();
    private final androidx.lifecycle.A_2 titleLiveData = new androidx.lifecycle.A_2();

    public final androidx.lifecycle.A_2 getBackground() {
        return this.backgroundLiveData;
    }

    public final androidx.lifecycle.A_2 getCameraButtons() {
        return this.cameraButtonsLiveData;
    }

    public final androidx.lifecycle.A_2 getCommand() {
        return this.commandLiveData;
    }

    public final androidx.lifecycle.A_2 getHasMultipleCameras() {
        return this.multipleCamerasLiveData;
    }

    public final androidx.lifecycle.A_2 getTitle() {
        return this.titleLiveData;
    }

    public final void postCommand(VMInt32CommandIntf aVM) {
        // Null commands are dropped rather than posted.
        if (aVM != null) {
            this.commandLiveData.l(aVM);
        }
    }

    public final void updateFromViewState(CameraSelectionViewState aViewState) {
        Intrinsics.checkNotNullParameter(aViewState, "aViewState");
        this.backgroundLiveData.l(aViewState.getBackgroundView());
        this.titleLiveData.l(aViewState.getTitleLabel());
        this.cameraButtonsLiveData.l(aViewState.getCameraButtons());
        // True only for more than 3 buttons. With 4 buttons it is true, and with 3 it is false.
        this.multipleCamerasLiveData.l((Object) Boolean.valueOf(aViewState.getCameraButtons().size() > 3));
    }
}
