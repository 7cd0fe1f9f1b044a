/*
 * Holds the observable state for a camera selection screen: background, title, camera buttons, a
 * flag for many cameras, and the last command. updateFromViewState copies one
 * CameraSelectionViewState snapshot into four of these holders, and postCommand fills the fifth.
 * Every write uses postValue, so callers may be on any thread. Observers receive the values on the
 * main thread, and several posts made before delivery collapse into the last one.
 */
package app.external;

import com.garmin.android.apps.app.vm.CameraSelectionViewState;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import kotlin.jvm.internal.Intrinsics;

public final class CameraViewStateHolder {
    private final androidx.lifecycle.MutableLiveData backgroundLiveData = new androidx.lifecycle.MutableLiveData();
    private final androidx.lifecycle.MutableLiveData cameraButtonsLiveData = new androidx.lifecycle.MutableLiveData();
    private final androidx.lifecycle.MutableLiveData commandLiveData = new androidx.lifecycle.MutableLiveData();
    private final androidx.lifecycle.MutableLiveData multipleCamerasLiveData = new androidx.lifecycle.MutableLiveData();
    private final androidx.lifecycle.MutableLiveData titleLiveData = new androidx.lifecycle.MutableLiveData();

    public final androidx.lifecycle.MutableLiveData getBackground() {
        return this.backgroundLiveData;
    }

    public final androidx.lifecycle.MutableLiveData getCameraButtons() {
        return this.cameraButtonsLiveData;
    }

    public final androidx.lifecycle.MutableLiveData getCommand() {
        return this.commandLiveData;
    }

    public final androidx.lifecycle.MutableLiveData getHasMultipleCameras() {
        return this.multipleCamerasLiveData;
    }

    public final androidx.lifecycle.MutableLiveData getTitle() {
        return this.titleLiveData;
    }

    public final void postCommand(VMInt32CommandIntf aCommand) {
        // A null command is dropped. Observers keep the previous command.
        if (aCommand != null) {
            this.commandLiveData.postValue(aCommand);
        }
    }

    public final void updateFromViewState(CameraSelectionViewState aViewState) {
        Intrinsics.checkNotNullParameter(aViewState, "aViewState");
        this.backgroundLiveData.postValue(aViewState.getBackgroundView());
        this.titleLiveData.postValue(aViewState.getTitleLabel());
        this.cameraButtonsLiveData.postValue(aViewState.getCameraButtons());
        // True only for four or more buttons. For example, 3 buttons gives false and 4 buttons
        // gives true.
        this.multipleCamerasLiveData.postValue(Boolean.valueOf(aViewState.getCameraButtons().size() > 3));
    }
}
