/*
 * Connects a shared login-card core view model to Android LiveData for a dashboard card. The
 * constructor takes the core singleton, creates one LiveData per visual element and posts the two
 * command objects once. View-state fields are read from the core only on resume, after it is
 * activated, so the LiveData values show the state as of the last resume; there is no change
 * callback. Pausing deactivates the core and clearing the ViewModel calls cleanup, but the
 * lifecycle methods fire only if an owner registers this object as an observer.
 */
package app.dashboard;

import com.garmin.android.apps.app.spkvm.AmazonLoginCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.AmazonLoginCardViewState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AmazonLoginCardViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final MutableLiveData background;
    private final MutableLiveData descriptionLabel;
    private final MutableLiveData dismissButton;
    private final MutableLiveData dismissCommand;
    private final MutableLiveData setupButton;
    private final MutableLiveData setupCommand;
    private final AmazonLoginCardViewModelIntf viewModel;

    public AmazonLoginCardViewModel() {
        AmazonLoginCardViewModelIntf singleton = AmazonLoginCardViewModelIntf.getSingleton();
        // Throws NullPointerException when there is no singleton, so construction fails instead of
        // leaving viewModel null.
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.background = new MutableLiveData();
        this.descriptionLabel = new MutableLiveData();
        this.dismissButton = new MutableLiveData();
        this.setupButton = new MutableLiveData();
        this.dismissCommand = new MutableLiveData();
        this.setupCommand = new MutableLiveData();
        // postValue delivers on the main thread later, so observers see the commands after
        // construction returns; the commands are never posted again.
        this.dismissCommand.postValue(this.viewModel.getDismissCommand());
        this.setupCommand.postValue(this.viewModel.getSetupCommand());
    }

    private final void updateViewState() {
        AmazonLoginCardViewState viewState = this.viewModel.getViewState();
        // A null view state throws NullPointerException with this message instead of posting
        // nulls.
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.background.postValue(viewState.getBackground());
        this.descriptionLabel.postValue(viewState.getDescriptionLabel());
        this.dismissButton.postValue(viewState.getDismissButton());
        this.setupButton.postValue(viewState.getSetupButton());
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        this.viewModel.cleanup();
    }

    public final LiveData getBackground() {
        return this.background;
    }

    public final LiveData getDismissButton() {
        return this.dismissButton;
    }

    public final LiveData getDismissCommand() {
        return this.dismissCommand;
    }

    public final LiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final LiveData getSetupButton() {
        return this.setupButton;
    }

    public final LiveData getSetupCommand() {
        return this.setupCommand;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // The core is activated first so that updateViewState below reads state from an active
        // core.
        this.viewModel.activate();
        updateViewState();
    }
}
