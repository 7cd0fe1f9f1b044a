/*
 * Mirrors the voice-download card's core view model into LiveData for an Android card view. While
 * the card is resumed, a delegate built over this object is registered with the core and the core
 * is activated. A view-state change posts all six display fields again, while a progress change
 * posts only the progress bar. On pause the delegate is removed before deactivation; on clear the
 * delegate is removed and the core is cleaned up. The two button commands are posted once at
 * construction.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.VoiceDownloadCardViewModelIntf;
import com.garmin.android.apps.app.vm.VoiceDownloadCardViewState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceDownloadCardViewModel extends ViewModel implements DefaultLifecycleObserver, VoiceDownloadCardDelegate.Callback {
    private final MutableLiveData backgroundView;
    private final MutableLiveData descriptionLabel;
    private final VoiceDownloadCardDelegate delegate;
    private final MutableLiveData leftButton;
    private final MutableLiveData leftButtonCommand;
    private final MutableLiveData progressBar;
    private final MutableLiveData rightButton;
    private final MutableLiveData rightButtonCommand;
    private final MutableLiveData titleLabel;
    private final VoiceDownloadCardViewModelIntf viewModel;

    public VoiceDownloadCardViewModel() {
        VoiceDownloadCardViewModelIntf singleton = VoiceDownloadCardViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        // The delegate is created once and reused on each resume, and it refers back here only
        // weakly.
        this.delegate = new VoiceDownloadCardDelegate(this);
        this.backgroundView = new MutableLiveData();
        this.titleLabel = new MutableLiveData();
        this.descriptionLabel = new MutableLiveData();
        this.progressBar = new MutableLiveData();
        this.leftButton = new MutableLiveData();
        this.rightButton = new MutableLiveData();
        this.leftButtonCommand = new MutableLiveData();
        this.rightButtonCommand = new MutableLiveData();
        // The commands are posted rather than set, so observers get them on the main thread after
        // construction; they are never posted again.
        this.leftButtonCommand.postValue(this.viewModel.getLeftButtonCommand());
        this.rightButtonCommand.postValue(this.viewModel.getRightButtonCommand());
    }

    private final void updateViewState() {
        VoiceDownloadCardViewState viewState = this.viewModel.getViewState();
        // Throws NullPointerException with this message if the core returns no view state.
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.backgroundView.postValue(viewState.getBackgroundView());
        this.titleLabel.postValue(viewState.getTitleLabel());
        this.descriptionLabel.postValue(viewState.getDescriptionLabel());
        this.progressBar.postValue(viewState.getProgressBar());
        this.leftButton.postValue(viewState.getLeftButton());
        this.rightButton.postValue(viewState.getRightButton());
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        this.viewModel.clearDelegate();
        this.viewModel.cleanup();
    }

    public final LiveData getBackgroundView() {
        return this.backgroundView;
    }

    public final LiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final LiveData getLeftButton() {
        return this.leftButton;
    }

    public final LiveData getLeftButtonCommand() {
        return this.leftButtonCommand;
    }

    public final LiveData getProgressBar() {
        return this.progressBar;
    }

    public final LiveData getRightButton() {
        return this.rightButton;
    }

    public final LiveData getRightButtonCommand() {
        return this.rightButtonCommand;
    }

    public final LiveData getTitleLabel() {
        return this.titleLabel;
    }

    @Override
    public void onViewStateChanged() {
        updateViewState();
    }

    @Override
    public void onProgressChanged() {
        // Reads a fresh view state and posts only its progress bar, leaving the other five fields
        // unchanged.
        this.progressBar.postValue(this.viewModel.getViewState().getProgressBar());
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // The delegate is cleared first, so updates raised from this point on are not forwarded
        // while the card is paused.
        this.viewModel.clearDelegate();
        this.viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
        // The state is read after activation so the card is current even if the core raises no
        // change on resume.
        updateViewState();
    }
}
