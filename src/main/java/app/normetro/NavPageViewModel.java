/*
 * Exposes the flashlight view model singleton's view state as LiveData for a single page. The
 * constructor takes the singleton and throws if it is absent, then creates four holders and fills
 * them once through bindViewState. This class registers no change handler and never calls
 * activate, so only androidNavBar is read again, on each onResume. command fires dismissCommand.
 */
package app.normetro;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.hsvm.NormeTroFlashlightViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import kotlin.jvm.internal.Intrinsics;

public final class NavPageViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final NormeTroFlashlightViewModelIntf flashlightViewModel;
    private final LiveEventHolder dismissCommand;
    private final MutableLiveData pageBackground;
    private final MutableLiveData androidNavBar;
    private final MutableLiveData deviceImage;
    private final MutableLiveData descriptionLabel;
    private final VMCommandIntf command;

    public NavPageViewModel() {
        NormeTroFlashlightViewModelIntf singleton = NormeTroFlashlightViewModelIntf.getSingleton();
        // checkNotNull throws if the singleton is unavailable, so this view model cannot be built
        // without it.
        Intrinsics.checkNotNull(singleton);
        this.flashlightViewModel = singleton;
        this.dismissCommand = new LiveEventHolder();
        this.pageBackground = new MutableLiveData();
        this.androidNavBar = new MutableLiveData();
        this.deviceImage = new MutableLiveData();
        this.descriptionLabel = new MutableLiveData();
        // The holders must exist before this first and only full bind.
        bindViewState();
        this.command = new VMCommandIntf() {
            @Override
            public void execute() {
                // Emits on the dismiss holder each time the command runs.
                NavPageViewModel.this.getDismissCommand().emitValue();
            }
        };
    }

    private final void bindViewState() {
        this.pageBackground.setValue(this.flashlightViewModel.getViewState().getPageBackground());
        this.deviceImage.setValue(this.flashlightViewModel.getViewState().getDeviceImage());
        this.descriptionLabel.setValue(this.flashlightViewModel.getViewState().getDescriptionLabel());
        this.androidNavBar.setValue(this.flashlightViewModel.getViewState().getAndroidNavBar());
    }

    public final LiveEventHolder getDismissCommand() {
        return this.dismissCommand;
    }

    public final VMCommandIntf getCommand() {
        return this.command;
    }

    public final MutableLiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final MutableLiveData getDeviceImage() {
        return this.deviceImage;
    }

    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // Re-reads only the nav bar value, and the other holders keep their constructor values.
        this.androidNavBar.setValue(this.flashlightViewModel.getViewState().getAndroidNavBar());
    }
}
