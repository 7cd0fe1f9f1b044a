/*
 * Publishes the state of a calling setup card view model as LiveData. Unlike the permission card
 * models, it creates its own view model instance and receives change notices through a
 * VMEventHandlerIntf rather than a delegate. The constructor stores the close and set-up commands
 * once. onResume installs the handler, activates the view model and refreshes five display parts.
 * onPause removes the handler by passing null and deactivates, and onCleared calls cleanup on the
 * view model.
 */
package app.dashboard;

import com.garmin.android.apps.app.spkvm.CallingSetupCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.CallingSetupCardViewState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A ViewModel that receives view state changes from {@link CallingSetupCardViewModelIntf}
 * and updates the UI as necessary.
 */
public final class CallingSetupCardModel extends ViewModel
        implements DefaultLifecycleObserver, CallingPermissionsCardDelegate.CallingPermissionsCardCallback {
    private final CallingSetupCardViewModelIntf viewModel = CallingSetupCardViewModelIntf.create();
    /**
     * The handler wraps a function object that holds this model; callUpdateViewState is that
     * object's route into the private refresh.
     */
    private final VMEventHandlerIntf viewStateHandler = new EventHandlerAdapter(new UpdateViewStateFunction(this));
    private final MutableLiveData backgroundLiveData = new MutableLiveData();
    private final MutableLiveData titleLiveData = new MutableLiveData();
    private final MutableLiveData descriptionLiveData = new MutableLiveData();
    private final MutableLiveData closeButtonLiveData = new MutableLiveData();
    private final MutableLiveData setUpButtonLiveData = new MutableLiveData();
    private final MutableLiveData closeCommandLiveData = new MutableLiveData();
    private final MutableLiveData setUpCommandLiveData = new MutableLiveData();

    public CallingSetupCardModel() {
        super();
        // Update the LiveData once at initialization.
        closeCommandLiveData.setValue(viewModel.getCallingSetupCloseCommand());
        // The command LiveData are written only here and are never refreshed with later view
        // states.
        setUpCommandLiveData.setValue(viewModel.getCallingSetupCommand());
    }

    // Gives the function reference access to the private updateViewState().
    public static final void callUpdateViewState(CallingSetupCardModel model) {
        model.updateViewState();
    }

    private final void updateViewState() {
        CallingSetupCardViewState viewState = viewModel.getViewState();
        // A null state writes nothing, so observers keep their previous values; setValue requires
        // the main thread.
        if (viewState != null) {
            backgroundLiveData.setValue(viewState.getBackground());
            titleLiveData.setValue(viewState.getTitleLabel());
            descriptionLiveData.setValue(viewState.getDescriptionLabel());
            closeButtonLiveData.setValue(viewState.getCloseButton());
            setUpButtonLiveData.setValue(viewState.getSetUpButton());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only cleanup is called here; onPause has already passed null as the handler in the usual
        // lifecycle order.
        viewModel.cleanup();
    }

    public final LiveData getBackgroundLiveData() {
        return backgroundLiveData;
    }

    public final LiveData getCloseButtonLiveData() {
        return closeButtonLiveData;
    }

    public final LiveData getCloseCommandLiveData() {
        return closeCommandLiveData;
    }

    public final LiveData getDescriptionLiveData() {
        return descriptionLiveData;
    }

    public final LiveData getSetUpButtonLiveData() {
        return setUpButtonLiveData;
    }

    public final LiveData getSetUpCommandLiveData() {
        return setUpCommandLiveData;
    }

    public final LiveData getTitleLiveData() {
        return titleLiveData;
    }

    @Override
    public void onViewStateChanged() {
        // This performs the same refresh that the event handler path reaches through
        // callUpdateViewState.
        updateViewState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        // With a null handler, the view model has nothing to call while paused, so the refresh in
        // onResume is what catches up the missed changes.
        viewModel.setViewStateChangedHandler(null);
        viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        viewModel.setViewStateChangedHandler(viewStateHandler);
        viewModel.activate();
        // The handler is installed before activate, so changes raised during activation reach the
        // handler; this direct call then publishes the current state even if no event follows.
        updateViewState();
    }
}
