/*
 * Bridges a shared loyalty info card model to Android LiveData so a view can observe the card's
 * background, title image, description, buttons and commands. The constructor fetches the
 * singleton, registers a handler that ViewStateUpdater routes back into updateViewState, and posts
 * the close and sign-in commands once. Lifecycle callbacks drive the rest: onResume activates the
 * shared model and pulls its current state, onPause deactivates it, and onCleared unregisters the
 * handler before calling cleanup. Each refresh re-reads the whole view state and posts the fields,
 * so observers receive the values on the main thread whichever thread the change came from.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.FlyingJLoyaltyInfoCardViewModelIntf;
import com.garmin.android.apps.app.vm.FlyingJLoyaltyInfoCardViewState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FlyingJLoyaltyInfoCardViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * These holders are written with postValue, so updates reach observers on the main thread, and
     * several posts made before dispatch deliver only the last value.
     */
    private final MutableLiveData backgroundData;
    private final MutableLiveData closeButtonData;
    private final MutableLiveData closeCommandData;
    private final MutableLiveData descriptionData;
    private final MutableLiveData unusedData;
    private final MutableLiveData signInButtonData;
    private final MutableLiveData signInCommandData;
    private final MutableLiveData titleImageBackgroundData;
    private final MutableLiveData titleImageData;
    private final FlyingJLoyaltyInfoCardViewModelIntf viewModel;
    private final VMEventHandlerIntf viewStateHandler;

    public FlyingJLoyaltyInfoCardViewModel() {
        final FlyingJLoyaltyInfoCardViewModel fLoyaltyViewModel = this;
        FlyingJLoyaltyInfoCardViewModelIntf singleton = FlyingJLoyaltyInfoCardViewModelIntf.getSingleton();
        // Construction fails with a NullPointerException if the shared singleton is not available
        // yet.
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        // The shared model invokes this handler, which reaches the private updateViewState through
        // a bound reference and notifyViewStateChanged.
        this.viewStateHandler = new EventHandlerAdapter(new ViewStateUpdater(fLoyaltyViewModel));
        this.backgroundData = new MutableLiveData();
        this.titleImageData = new MutableLiveData();
        this.titleImageBackgroundData = new MutableLiveData();
        this.descriptionData = new MutableLiveData();
        this.unusedData = new MutableLiveData();
        this.closeButtonData = new MutableLiveData();
        this.signInButtonData = new MutableLiveData();
        this.closeCommandData = new MutableLiveData();
        this.signInCommandData = new MutableLiveData();
        // The handler is registered only after every holder exists, since a callback arriving
        // earlier would call updateViewState on null fields.
        this.viewModel.setViewStateChangedHandler(this.viewStateHandler);
        // Commands are posted once here; updateViewState never refreshes them.
        this.closeCommandData.postValue(this.viewModel.getFlyingJLoyaltyInfoCloseCommand());
        this.signInCommandData.postValue(this.viewModel.getFlyingJLoyaltyInfoSignInCommand());
    }

    // Lets the view-state callback reach the private updateViewState().
    public static final void notifyViewStateChanged(FlyingJLoyaltyInfoCardViewModel cardViewModel) {
        cardViewModel.updateViewState();
    }

    private final void updateViewState() {
        // The full state is re-read on every change with no diffing, so all six holders are
        // reposted even if only one field changed.
        FlyingJLoyaltyInfoCardViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.backgroundData.postValue(viewState.getBackground());
        this.titleImageData.postValue(viewState.getTitleImage());
        this.titleImageBackgroundData.postValue(viewState.getTitleImageBackground());
        this.descriptionData.postValue(viewState.getDescriptionLabel());
        this.closeButtonData.postValue(viewState.getCloseButton());
        this.signInButtonData.postValue(viewState.getSignInButton());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The handler is cleared before cleanup so no view-state callback reaches this cleared
        // instance during or after teardown.
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.cleanup();
    }

    public final LiveData getBackgroundData() {
        return this.backgroundData;
    }

    public final LiveData getCloseButtonData() {
        return this.closeButtonData;
    }

    public final LiveData getCloseCommandData() {
        return this.closeCommandData;
    }

    public final LiveData getDescriptionData() {
        return this.descriptionData;
    }

    public final LiveData getSignInButtonData() {
        return this.signInButtonData;
    }

    public final LiveData getSignInCommandData() {
        return this.signInCommandData;
    }

    public final LiveData getTitleImageData() {
        return this.titleImageData;
    }

    public final LiveData getTitleImageBackgroundData() {
        return this.titleImageBackgroundData;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // Only deactivation happens here; the handler stays registered, so any callback that still
        // arrives keeps posting values.
        this.viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // Activating first and then pulling the state directly makes the holders current on resume
        // even if no change callback fires.
        this.viewModel.activate();
        updateViewState();
    }
}
