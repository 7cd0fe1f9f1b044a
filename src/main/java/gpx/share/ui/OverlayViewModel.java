package gpx.share.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelDelegateIntf;
import com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * View model of the GPX share overlay: while its owner is started it listens to the native view
 * model, whose file names arrive in fileName; shareCommand is run once the share sheet is shown.
 */
public final class OverlayViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final GpxFileSharingViewModelIntf viewModel;
    private final MutableLiveData<String> fileName = new MutableLiveData<>();
    private final MutableLiveData<VMCommandIntf> shareCommand = new MutableLiveData<>();
    private final GpxFileSharingViewModelDelegateIntf delegate = new GpxFileSharingViewModelDelegateIntf() {
        @Override
        public void shareFile(String aFileName) {
            // The native side may call from any thread.
            fileName.postValue(aFileName);
        }
    };

    public OverlayViewModel(GpxFileSharingViewModelIntf aViewModel) {
        this.viewModel = aViewModel;
        this.shareCommand.setValue(aViewModel.getShareCommand());
    }

    public LiveData<String> getFileName() {
        return fileName;
    }

    public LiveData<VMCommandIntf> getShareCommand() {
        return shareCommand;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        viewModel.setDelegate(delegate);
        viewModel.activate();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        viewModel.deactivate();
        viewModel.setDelegate(null);
    }
}
