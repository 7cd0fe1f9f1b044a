/*
 * Presents the media-info permissions card as LiveData, backed by a singleton view model, with
 * changes arriving through a weakly held delegate. The constructor only posts the setup and
 * dismiss commands, so the view-state fields stay empty until the first refresh. onResume attaches
 * the delegate, activates the view model and refreshes; onPause detaches and deactivates;
 * onCleared detaches and calls cleanup. Each refresh re-reads the whole state and posts every
 * field.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelIntf;
import com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MediaInfoPermissionsCardPresenter extends ViewModel implements DefaultLifecycleObserver, MediaInfoPermissionsCardDelegate.MediaInfoViewStateListener {

    private final MediaInfoPermissionsCardViewModelIntf viewModel;
    private final MediaInfoPermissionsCardDelegate viewModelDelegate;
    private final MutableLiveData backgroundLiveData;
    private final MutableLiveData titleLiveData;
    private final MutableLiveData descriptionLiveData;
    private final MutableLiveData setupButtonLiveData;
    private final MutableLiveData dismissButtonLiveData;
    private final MutableLiveData setupCommandLiveData;
    private final MutableLiveData dismissCommandLiveData;

    public MediaInfoPermissionsCardPresenter() {
        super();
        // Created once and reused on every resume; it refers back to this presenter only weakly.
        viewModelDelegate = new MediaInfoPermissionsCardDelegate(this);
        backgroundLiveData = new MutableLiveData();
        titleLiveData = new MutableLiveData();
        descriptionLiveData = new MutableLiveData();
        setupButtonLiveData = new MutableLiveData();
        dismissButtonLiveData = new MutableLiveData();
        setupCommandLiveData = new MutableLiveData();
        dismissCommandLiveData = new MutableLiveData();
        MediaInfoPermissionsCardViewModelIntf singleton = MediaInfoPermissionsCardViewModelIntf.getSingleton();
        // A null singleton makes this check throw before any command is posted.
        Intrinsics.checkNotNull(singleton);
        viewModel = singleton;
        // Posted, so observers see the commands only after the main thread runs the posts.
        setupCommandLiveData.postValue(viewModel.getSetupButtonCommand());
        dismissCommandLiveData.postValue(viewModel.getDismissButtonCommand());
    }

    /**
     * A null view state leaves every field at its previous value; the commands are never re-read
     * here.
     */
    private final void refreshViewState() {
        MediaInfoPermissionsCardViewState vs = viewModel.getViewState();
        if (vs != null) {
            backgroundLiveData.postValue(vs.getBackground());
            titleLiveData.postValue(vs.getTitleLabel());
            descriptionLiveData.postValue(vs.getDescriptionLabel());
            setupButtonLiveData.postValue(vs.getSetupButton());
            dismissButtonLiveData.postValue(vs.getDismissButton());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The delegate is detached before cleanup is called.
        viewModel.clearDelegate();
        viewModel.cleanup();
    }

    public final LiveData getBackgroundLiveData() {
        return (LiveData)this.backgroundLiveData;
    }

    public final LiveData getDescriptionLiveData() {
        return (LiveData)this.descriptionLiveData;
    }

    public final LiveData getDismissButtonLiveData() {
        return (LiveData)this.dismissButtonLiveData;
    }

    public final LiveData getDismissCommandLiveData() {
        return (LiveData)this.dismissCommandLiveData;
    }

    public final LiveData getSetupButtonLiveData() {
        return (LiveData)this.setupButtonLiveData;
    }

    public final LiveData getSetupCommandLiveData() {
        return (LiveData)this.setupCommandLiveData;
    }

    public final LiveData getTitleLiveData() {
        return (LiveData)this.titleLiveData;
    }

    @Override
    public void refresh() {
        refreshViewState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.clearDelegate();
        this.viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.setDelegate(this.viewModelDelegate);
        this.viewModel.activate();
        this.refreshViewState();
    }

}
