/*
 * Adapts a native GPX sharing view model to LiveData for an overlay screen. As a lifecycle
 * observer it installs its delegate and activates the native model on start, then deactivates it
 * and removes the delegate on stop, so file names arrive only while the owner is started. The
 * delegate posts each file name into fileName for main-thread observers, while shareCommand is
 * filled once in the constructor. All state is exposed to the layout through read-only LiveData
 * getters.
 */
package gpx.share.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelDelegateIntf;
import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * View model of the GPX share overlay: while its owner is started it listens to the native view
 * model, whose file names arrive in fileName; shareCommand is run once the share sheet is shown.
 */
public final class OverlayViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * The native view model; it holds this class's delegate only between onStart and onStop.
     */
    private final GpxFileSharingViewModelIntf viewModel;
    /**
     * Written with postValue, so observers see it on the main thread, and names posted in quick
     * succession may collapse to the latest.
     */
    private final MutableLiveData<String> fileName = new MutableLiveData<>();
    /**
     * Set with setValue in the constructor, which must therefore run on the main thread.
     */
    private final MutableLiveData<VMCommandIntf> shareCommand = new MutableLiveData<>();
    // The overlay's texts, images and button commands that the layout binds.
    private final MutableLiveData<Label> overlayTitle = new MutableLiveData<>();
    private final MutableLiveData<Label> overlaySubTitle = new MutableLiveData<>();
    private final MutableLiveData<Label> overlayDescription = new MutableLiveData<>();
    private final MutableLiveData<Label> overlayStep = new MutableLiveData<>();
    private final MutableLiveData<com.garmin.android.lib.userinterface.ImageView> overlayImage = new MutableLiveData<>();
    private final MutableLiveData<IconButton> overlayPrevImage = new MutableLiveData<>();
    private final MutableLiveData<IconButton> overlayNextImage = new MutableLiveData<>();
    private final MutableLiveData<IconButton> overlayShareImage = new MutableLiveData<>();
    private final MutableLiveData<TextButton> overlayEndButton = new MutableLiveData<>();
    private final MutableLiveData<VMCommandIntf> overlayPrevClick = new MutableLiveData<>();
    private final MutableLiveData<VMCommandIntf> overlayNextClick = new MutableLiveData<>();
    private final MutableLiveData<VMCommandIntf> overlayShareClick = new MutableLiveData<>();
    private final MutableLiveData<VMCommandIntf> overlayEndClick = new MutableLiveData<>();
    /**
     * Kept in a field so the same instance is installed on start and removed on stop.
     */
    private final GpxFileSharingViewModelDelegateIntf delegate = new GpxFileSharingViewModelDelegateIntf() {
        @Override
        public void shareFile(String aFileName) {
            // The native side may call from any thread.
            fileName.postValue(aFileName);
        }
    };

    public OverlayViewModel(GpxFileSharingViewModelIntf aViewModel) {
        this.viewModel = aViewModel;
        // Read once at construction; nothing else in this class writes shareCommand.
        this.shareCommand.setValue(aViewModel.getShareCommand());
    }

    public LiveData<String> getFileName() {
        return fileName;
    }

    public LiveData<VMCommandIntf> getShareCommand() {
        return shareCommand;
    }

    public LiveData<Label> getOverlayTitle() {
        return overlayTitle;
    }

    public LiveData<Label> getOverlaySubTitle() {
        return overlaySubTitle;
    }

    public LiveData<Label> getOverlayDescription() {
        return overlayDescription;
    }

    public LiveData<Label> getOverlayStep() {
        return overlayStep;
    }

    public LiveData<com.garmin.android.lib.userinterface.ImageView> getOverlayImage() {
        return overlayImage;
    }

    public LiveData<IconButton> getOverlayPrevImage() {
        return overlayPrevImage;
    }

    public LiveData<IconButton> getOverlayNextImage() {
        return overlayNextImage;
    }

    public LiveData<IconButton> getOverlayShareImage() {
        return overlayShareImage;
    }

    public LiveData<TextButton> getOverlayEndButton() {
        return overlayEndButton;
    }

    public LiveData<VMCommandIntf> getOverlayPrevClick() {
        return overlayPrevClick;
    }

    public LiveData<VMCommandIntf> getOverlayNextClick() {
        return overlayNextClick;
    }

    public LiveData<VMCommandIntf> getOverlayShareClick() {
        return overlayShareClick;
    }

    public LiveData<VMCommandIntf> getOverlayEndClick() {
        return overlayEndClick;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // The delegate goes in before activate, so a shareFile call made during activation already
        // reaches fileName.
        viewModel.setDelegate(delegate);
        viewModel.activate();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // The reverse of onStart: deactivate first, then detach, so calls made while deactivating
        // still land in fileName.
        viewModel.deactivate();
        viewModel.setDelegate(null);
    }
}
