/*
 * Turns the shared calling permissions card view model into LiveData for the UI. Construction
 * stores the close and set-up commands once. onResume attaches a CallingPermissionsCardDelegate
 * built around this model, activates the view model and pulls the current state. Later state
 * changes reach onViewStateChanged through that delegate and refresh background, title, two
 * descriptions and both buttons. onPause detaches and deactivates, and onCleared detaches and
 * cleans up. This makes the resume/pause pair the window in which updates arrive.
 */
package app.dashboard;

import com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.CallingPermissionsCardViewState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A ViewModel that receives delegate callbacks from {@link CallingPermissionsCardViewModelIntf}
 * and updates the UI as necessary.
 */
public final class CallingPermissionsCardModel extends ViewModel
        implements DefaultLifecycleObserver, CallingPermissionsCardDelegate.CallingPermissionsCardCallback {
    private final CallingPermissionsCardViewModelIntf viewModel = CallingPermissionsCardViewModelIntf.getSingleton();
    /**
     * The delegate sees this model only through a weak reference, so it cannot keep the model
     * alive; this field keeps the delegate itself reachable for as long as the model exists.
     */
    private final CallingPermissionsCardDelegate delegate = new CallingPermissionsCardDelegate(this);
    private final MutableLiveData backgroundLiveData = new MutableLiveData();
    private final MutableLiveData titleLiveData = new MutableLiveData();
    private final MutableLiveData descriptionLiveData = new MutableLiveData();
    private final MutableLiveData description2LiveData = new MutableLiveData();
    private final MutableLiveData closeButtonLiveData = new MutableLiveData();
    private final MutableLiveData setUpButtonLiveData = new MutableLiveData();
    private final MutableLiveData closeCommandLiveData = new MutableLiveData();
    private final MutableLiveData setUpCommandLiveData = new MutableLiveData();

    public CallingPermissionsCardModel() {
        super();
        // Update the LiveData once at initialization.
        closeCommandLiveData.setValue(viewModel.getCallingPermissionsCloseCommand());
        // These are the only writes to the command LiveData; later view-state refreshes leave them
        // untouched.
        setUpCommandLiveData.setValue(viewModel.getCallingPermissionsSetUpCommand());
    }

    private final void updateViewState() {
        CallingPermissionsCardViewState viewState = viewModel.getViewState();
        // On a null state nothing is written and observers keep their last values; because
        // setValue must run on the main thread, this method and its callers are main-thread only.
        if (viewState != null) {
            backgroundLiveData.setValue(viewState.getBackground());
            titleLiveData.setValue(viewState.getTitleLabel());
            descriptionLiveData.setValue(viewState.getDescriptionLabel());
            description2LiveData.setValue(viewState.getDescription2Label());
            closeButtonLiveData.setValue(viewState.getCloseButton());
            setUpButtonLiveData.setValue(viewState.getSetUpButton());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removing the delegate first means cleanup cannot trigger a callback into this model as
        // it is cleared.
        viewModel.clearDelegate();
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

    public final LiveData getDescription2LiveData() {
        return description2LiveData;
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
        updateViewState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        viewModel.clearDelegate();
        viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // The delegate must be set before activate so that changes raised during activation are
        // delivered; the explicit updateViewState then covers anything that changed while paused.
        viewModel.setDelegate(delegate);
        viewModel.activate();
        updateViewState();
    }
}
