/*
 * Presents the audio output card to Android views by mirroring each view-state field in its own
 * LiveData. The constructor seeds those fields and both commands. While the lifecycle is resumed,
 * a weakly held delegate turns view-state changes into a refresh that re-reads the state and posts
 * every field. onResume attaches the delegate, activates the view model and refreshes; onPause
 * detaches and deactivates; onCleared detaches and calls cleanup. The refresh event is a separate
 * signal that callers raise through fireRefresh.
 */
package app.dashboard;

import app.startup.LiveEventHolder;
import com.garmin.android.apps.app.spkvm.AudioOutputCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.AudioOutputCardViewState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AudioOutputCardPresenter extends ViewModel implements DefaultLifecycleObserver, AudioOutputCardDelegate.AudioOutputViewStateListener {

    private final AudioOutputCardViewModelIntf viewModel;
    private final MutableLiveData backgroundLiveData;
    private final MutableLiveData titleLiveData;
    private final MutableLiveData descriptionLiveData;
    private final MutableLiveData dismissButtonLiveData;
    private final MutableLiveData outputButtonLiveData;
    private final MutableLiveData dismissCommandLiveData;
    /**
     * Created once and reused on every resume; it refers back to this presenter only weakly.
     */
    private final AudioOutputCardDelegate viewModelDelegate;
    private final LiveEventHolder refreshEvent;

    public AudioOutputCardPresenter(AudioOutputCardViewModelIntf aVM) {
        super();
        Intrinsics.checkNotNullParameter(aVM, "mViewModel");
        this.refreshEvent = new LiveEventHolder();
        this.backgroundLiveData = new MutableLiveData();
        this.titleLiveData = new MutableLiveData();
        this.descriptionLiveData = new MutableLiveData();
        this.dismissButtonLiveData = new MutableLiveData();
        this.outputButtonLiveData = new MutableLiveData();
        this.dismissCommandLiveData = new MutableLiveData();
        viewModel = aVM;
        viewModelDelegate = new AudioOutputCardDelegate(this);
        // The view state may be null, and it is re-read for each field; when it is null, every
        // field starts as null instead of throwing.
        AudioOutputCardViewState backgroundState = aVM.getViewState();
        this.backgroundLiveData.setValue(backgroundState != null ? backgroundState.getBackground() : null);
        AudioOutputCardViewState titleState = aVM.getViewState();
        this.titleLiveData.setValue(titleState != null ? titleState.getTitleLabel() : null);
        AudioOutputCardViewState descriptionState = aVM.getViewState();
        this.descriptionLiveData.setValue(descriptionState != null ? descriptionState.getDescriptionLabel() : null);
        AudioOutputCardViewState dismissState = aVM.getViewState();
        this.dismissButtonLiveData.setValue(dismissState != null ? dismissState.getDismissButton() : null);
        AudioOutputCardViewState outputState = aVM.getViewState();
        this.outputButtonLiveData.setValue(outputState != null ? outputState.getOutputButton() : null);
        // Set synchronously so the getter sees the command at once; the posted copy of the same
        // command reaches observers again later, on the main thread.
        this.dismissCommandLiveData.setValue(aVM.getDismissButtonCommand());
        this.dismissCommandLiveData.postValue(aVM.getDismissButtonCommand());
    }

    /**
     * Uses postValue so it can run on whatever thread delivers the delegate callback. A null view
     * state leaves each LiveData at its last value, and the dismiss command is never re-read here.
     */
    private final void refreshViewState() {
        AudioOutputCardViewState vs = viewModel.getViewState();
        if (vs != null) {
            backgroundLiveData.postValue(vs.getBackground());
            titleLiveData.postValue(vs.getTitleLabel());
            descriptionLiveData.postValue(vs.getDescriptionLabel());
            dismissButtonLiveData.postValue(vs.getDismissButton());
            outputButtonLiveData.postValue(vs.getOutputButton());
        }
    }

    /**
     * Runs when the owning ViewModelStore clears this presenter; the delegate is detached before
     * cleanup is called.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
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

    public final LiveEventHolder getRefreshEvent() {
        return this.refreshEvent;
    }

    public final LiveData getOutputButtonLiveData() {
        return (LiveData)this.outputButtonLiveData;
    }

    /**
     * Emits on the refresh event only; none of the view-state LiveData change.
     */
    public final void fireRefresh() {
        refreshEvent.emitValue();
    }

    public final LiveData getTitleLiveData() {
        return (LiveData)this.titleLiveData;
    }

    /**
     * Reached from AudioOutputCardDelegate.viewStateChanged while the delegate is registered.
     */
    @Override
    public void refresh() {
        refreshViewState();
    }

    /**
     * Reverse of onResume: the delegate is cleared first, then the view model is deactivated.
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.clearDelegate();
        this.viewModel.deactivate();
    }

    /**
     * The delegate is registered before activate, and the refresh afterwards loads the current
     * state even if no change callback arrives.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.setDelegate(this.viewModelDelegate);
        this.viewModel.activate();
        this.refreshViewState();
    }
}
