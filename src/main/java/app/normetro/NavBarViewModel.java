/*
 * Turns the headset-controls view model singleton into LiveData for the nav bar screen. The
 * constructor takes the singleton and throws if there is none. It then stores the three button
 * commands once, creates the view-state holders and fills them through bindViewState. From
 * onResume to onPause a change handler reruns bindViewState and the source stays active. onPause
 * removes the handler and deactivates the source. The model's own command fires an event on
 * adjustVolumeCommand.
 */
package app.normetro;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import app.events.EventHandlerAdapter;

import com.garmin.android.apps.app.hsvm.NormeTroHeadsetControlsViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NavBarViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final NormeTroHeadsetControlsViewModelIntf headsetControlsViewModel;
    /**
     * The three command holders are set only in the constructor and never updated afterwards.
     */
    private final MutableLiveData adjustVolumeCommandLive;
    private final MutableLiveData skipTracksCommandLive;
    private final MutableLiveData playOrPauseCommandLive;
    /**
     * Event holder that command's execute fires on each run.
     */
    private final LiveEventHolder adjustVolumeCommand;
    private final MutableLiveData pageBackground;
    private final MutableLiveData androidNavBar;
    private final MutableLiveData deviceImage;
    private final MutableLiveData infoLabel;
    private final MutableLiveData adjustVolumeButton;
    private final MutableLiveData skipTracksButton;
    private final MutableLiveData playOrPauseButton;
    private final VMCommandIntf command;

    public NavBarViewModel() {
        NormeTroHeadsetControlsViewModelIntf singleton = NormeTroHeadsetControlsViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.headsetControlsViewModel = singleton;
        MutableLiveData adjustVolumeLive = new MutableLiveData();
        // Reads the command object from the singleton at construction time.
        adjustVolumeLive.setValue(this.headsetControlsViewModel.getAdjustVolumeButtonClickedCommand());
        this.adjustVolumeCommandLive = adjustVolumeLive;
        MutableLiveData skipTracksLive = new MutableLiveData();
        skipTracksLive.setValue(this.headsetControlsViewModel.getSkipTracksButtonClickedCommand());
        this.skipTracksCommandLive = skipTracksLive;
        MutableLiveData playOrPauseLive = new MutableLiveData();
        playOrPauseLive.setValue(this.headsetControlsViewModel.getPlayOrPauseButtonClickedCommand());
        this.playOrPauseCommandLive = playOrPauseLive;
        this.adjustVolumeCommand = new LiveEventHolder();
        this.pageBackground = new MutableLiveData();
        this.androidNavBar = new MutableLiveData();
        this.deviceImage = new MutableLiveData();
        this.infoLabel = new MutableLiveData();
        this.adjustVolumeButton = new MutableLiveData();
        this.skipTracksButton = new MutableLiveData();
        this.playOrPauseButton = new MutableLiveData();
        // Must come after every holder above is created, because bindViewState writes into all
        // seven.
        bindViewState();
        this.command = new VMCommandIntf() {
            @Override
            public void execute() {
                NavBarViewModel.this.getAdjustVolumeCommand().emitValue();
            }
        };
    }

    /**
     * Static entry point that the resume handler uses to rebind all view state.
     */
    public static final void refreshViewState(NavBarViewModel viewModel) {
        viewModel.bindViewState();
    }

    private final void bindViewState() {
        // Each line fetches the view state afresh. setValue must run on the main thread, so every
        // caller of bindViewState must run there too.
        this.pageBackground.setValue(this.headsetControlsViewModel.getViewState().getPageBackground());
        this.deviceImage.setValue(this.headsetControlsViewModel.getViewState().getDeviceImage());
        this.infoLabel.setValue(this.headsetControlsViewModel.getViewState().getInfoLabel());
        this.adjustVolumeButton.setValue(this.headsetControlsViewModel.getViewState().getAdjustVolumeButton());
        this.skipTracksButton.setValue(this.headsetControlsViewModel.getViewState().getSkipTracksButton());
        this.playOrPauseButton.setValue(this.headsetControlsViewModel.getViewState().getPlayOrPauseButton());
        this.androidNavBar.setValue(this.headsetControlsViewModel.getViewState().getAndroidNavBar());
    }

    public final LiveData getAdjustVolumeCommandLive() {
        return this.adjustVolumeCommandLive;
    }

    public final MutableLiveData getAdjustVolumeButton() {
        return this.adjustVolumeButton;
    }

    public final LiveEventHolder getAdjustVolumeCommand() {
        return this.adjustVolumeCommand;
    }

    public final VMCommandIntf getCommand() {
        return this.command;
    }

    public final MutableLiveData getInfoLabel() {
        return this.infoLabel;
    }

    public final MutableLiveData getDeviceImage() {
        return this.deviceImage;
    }

    public final MutableLiveData getNavBarLabel() {
        return this.androidNavBar;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final MutableLiveData getPlayOrPauseButton() {
        return this.playOrPauseButton;
    }

    public final MutableLiveData getSkipTracksButton() {
        return this.skipTracksButton;
    }

    public final LiveData getPlayOrPauseCommandLive() {
        return this.playOrPauseCommandLive;
    }

    public final LiveData getSkipTracksCommandLive() {
        return this.skipTracksCommandLive;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // Removes the handler first and then deactivates the source, the reverse of onResume's
        // order.
        this.headsetControlsViewModel.setViewStateChangedHandler(null);
        this.headsetControlsViewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // EventHandlerAdapter wraps the Kotlin lambda, so each view-state change rebinds all seven
        // holders through refreshViewState.
        this.headsetControlsViewModel.setViewStateChangedHandler(new EventHandlerAdapter(new Function0() {
            @Override
            public Object invoke() {
                refreshViewState(NavBarViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        this.headsetControlsViewModel.activate();
        // Only the nav bar value is refreshed right after activating. The other holders wait for
        // the next change event.
        this.androidNavBar.setValue(this.headsetControlsViewModel.getViewState().getAndroidNavBar());
    }
}
