/*
 * Mirrors the page engine's view state into one LiveData per element for the fragment to observe.
 * The constructor seeds every LiveData synchronously, then registers three handlers. A state
 * change re-reads the whole state and posts each field, while dismiss and the vault request become
 * one-shot events. The click commands are read once, in the constructor, and never refreshed. The
 * fragment drives the engine through activate, deactivate and cleanUp, and activate also forces
 * one refresh.
 */
package app.livefeed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;
import app.external.CameraViewStateHolder;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.LiveFeedPageViewModelIntf;
import com.garmin.android.apps.app.vm.LiveFeedPageViewState;
import com.garmin.android.lib.userinterface.Color;

import kotlin.Unit;

/**
 * The live feed page around the preview: nav bar, lens toggle, camera selection, full-screen hint
 * and save-video button, mirrored into LiveData; dismiss and the vault page are one-shot events.
 */
public final class LiveFeedPageViewModel extends ViewModel {
    /**
     * Engine instance owned by this view model alone; every LiveData below copies one field of its
     * view state.
     */
    private final LiveFeedPageViewModelIntf viewModel = LiveFeedPageViewModelIntf.createInstance();
    /**
     * Holds the camera selection apart from the LiveData and receives the camera click command
     * once.
     */
    private final CameraViewStateHolder cameraSelectionController = new CameraViewStateHolder();
    /**
     * Posted from the engine's handlers; the fragment reads them through the getters.
     */
    private final LiveEventHolder dismissEvent = new LiveEventHolder();
    private final LiveEventHolder showAlsaTecVaultPageEvent = new LiveEventHolder();

    private final MutableLiveData backgroundView = new MutableLiveData();
    private final MutableLiveData androidNavBar = new MutableLiveData();
    private final MutableLiveData navBarView = new MutableLiveData();
    private final MutableLiveData navBarBackButton = new MutableLiveData();
    private final MutableLiveData navBarTitleLabel = new MutableLiveData();
    private final MutableLiveData pageTopBackground = new MutableLiveData();
    private final MutableLiveData cameraSelectionVisible = new MutableLiveData();
    private final MutableLiveData activeLensLabel = new MutableLiveData();
    private final MutableLiveData activeLensBackgroundBody = new MutableLiveData();
    private final MutableLiveData toggleLensButton = new MutableLiveData();
    private final MutableLiveData fullScreenHintLabel = new MutableLiveData();
    private final MutableLiveData fullScreenButton = new MutableLiveData();
    private final MutableLiveData saveVideoButton = new MutableLiveData();
    /**
     * These three hold the engine's click commands; they are set once in the constructor and
     * updateViewState never touches them.
     */
    private final MutableLiveData navBarBackClickedCommand = new MutableLiveData();
    private final MutableLiveData saveVideoClickedCommand = new MutableLiveData();
    private final MutableLiveData toggleLensButtonClickedCommand = new MutableLiveData();

    /**
     * Seeded with setValue on the main thread; the handlers are set once every field has a value.
     */
    public LiveFeedPageViewModel() {
        // One snapshot seeds every field, so the seeded values match each other.
        LiveFeedPageViewState viewState = viewModel.getViewState();
        backgroundView.setValue(viewState.getBackgroundView());
        androidNavBar.setValue(viewState.getAndroidNavBar());
        navBarView.setValue(viewState.getNavBarView());
        navBarBackButton.setValue(viewState.getNavBarBackButton());
        navBarTitleLabel.setValue(viewState.getNavBarTitleLabel());
        pageTopBackground.setValue(viewState.getPageTopBackground());
        cameraSelectionVisible.setValue(viewState.getCameraSelectionVisible());
        activeLensLabel.setValue(viewState.getActiveLensLabel());
        activeLensBackgroundBody.setValue(viewState.getActiveLensBackgroundBody());
        toggleLensButton.setValue(viewState.getToggleLensButton());
        fullScreenHintLabel.setValue(viewState.getFullScreenHintLabel());
        fullScreenButton.setValue(viewState.getFullScreenButton());
        saveVideoButton.setValue(viewState.getSaveVideoButton());
        // A null camera selection skips the update, so the holder keeps its previous state.
        if (viewState.getCameraSelection() != null) {
            cameraSelectionController.updateFromViewState(viewState.getCameraSelection());
        }
        // The camera click command goes to the holder, not to a LiveData of its own.
        cameraSelectionController.postCommand(viewModel.getCameraItemClickedCommand());
        navBarBackClickedCommand.setValue(viewModel.getNavBarBackClickedCommand());
        saveVideoClickedCommand.setValue(viewModel.getSaveVideoClickedCommand());
        toggleLensButtonClickedCommand.setValue(viewModel.getToggleLensButtonClickedCommand());

        // Each handler adapts a Kotlin lambda, which must return Unit.INSTANCE.
        viewModel.setDismissHandler(new EventHandlerAdapter(() -> {
            dismissEvent.postEvent();
            return Unit.INSTANCE;
        }));
        viewModel.setShowAlsaTecVaultPageHandler(new EventHandlerAdapter(() -> {
            showAlsaTecVaultPageEvent.postEvent();
            return Unit.INSTANCE;
        }));
        // Every change re-reads the full state and reposts all thirteen fields, not only the one
        // that changed.
        viewModel.setViewStateChangedHandler(new EventHandlerAdapter(() -> {
            updateViewState();
            return Unit.INSTANCE;
        }));
    }

    /**
     * The handler may be called off the main thread, hence postValue.
     */
    private void updateViewState() {
        LiveFeedPageViewState viewState = viewModel.getViewState();
        // postValue keeps only the latest value until the main thread runs, so two quick changes
        // may reach observers as one.
        backgroundView.postValue(viewState.getBackgroundView());
        androidNavBar.postValue(viewState.getAndroidNavBar());
        navBarView.postValue(viewState.getNavBarView());
        navBarBackButton.postValue(viewState.getNavBarBackButton());
        navBarTitleLabel.postValue(viewState.getNavBarTitleLabel());
        pageTopBackground.postValue(viewState.getPageTopBackground());
        cameraSelectionVisible.postValue(viewState.getCameraSelectionVisible());
        activeLensLabel.postValue(viewState.getActiveLensLabel());
        activeLensBackgroundBody.postValue(viewState.getActiveLensBackgroundBody());
        toggleLensButton.postValue(viewState.getToggleLensButton());
        fullScreenHintLabel.postValue(viewState.getFullScreenHintLabel());
        fullScreenButton.postValue(viewState.getFullScreenButton());
        saveVideoButton.postValue(viewState.getSaveVideoButton());
        // The holder is updated directly on the calling thread, not through postValue.
        if (viewState.getCameraSelection() != null) {
            cameraSelectionController.updateFromViewState(viewState.getCameraSelection());
        }
    }

    /**
     * Refreshes right after activating so the LiveData show the engine's state at activation even
     * if no change handler fires.
     */
    public final void activate() {
        viewModel.activate();
        updateViewState();
    }

    /**
     * Only the engine is told; no refresh follows, so the LiveData keep the last posted state.
     */
    public final void deactivate() {
        viewModel.deactivate();
    }

    /**
     * Only forwards to the engine; the LiveData keep their last values.
     */
    public final void cleanUp() {
        viewModel.cleanUp();
    }

    public final void setIsFullScreenOrientation(boolean isFullScreenOrientation) {
        viewModel.setIsFullScreenOrientation(isFullScreenOrientation);
    }

    /** Read once when the page is laid out; the scrollbar colour does not follow later states. */
    public final Color getScrollbarColor() {
        // Read from the engine's current state on every call, not from a LiveData.
        return viewModel.getViewState().getScrollbarColor();
    }

    /**
     * Returns the same holder on every call; the fragment observes it for dismissal.
     */
    public final LiveEventHolder getDismissEvent() {
        return dismissEvent;
    }

    public final LiveEventHolder getShowAlsaTecVaultPageEvent() {
        return showAlsaTecVaultPageEvent;
    }

    public final CameraViewStateHolder getCameraSelectionController() {
        return cameraSelectionController;
    }

    /**
     * The getters hand out the MutableLiveData themselves; a value written through one is
     * overwritten by the next state change.
     */
    public final MutableLiveData getBackgroundView() {
        return backgroundView;
    }

    public final MutableLiveData getAndroidNavBar() {
        return androidNavBar;
    }

    public final MutableLiveData getNavBarView() {
        return navBarView;
    }

    public final MutableLiveData getNavBarBackButton() {
        return navBarBackButton;
    }

    public final MutableLiveData getNavBarTitleLabel() {
        return navBarTitleLabel;
    }

    public final MutableLiveData getPageTopBackground() {
        return pageTopBackground;
    }

    public final MutableLiveData getCameraSelectionVisible() {
        return cameraSelectionVisible;
    }

    public final MutableLiveData getActiveLensLabel() {
        return activeLensLabel;
    }

    public final MutableLiveData getActiveLensBackgroundBody() {
        return activeLensBackgroundBody;
    }

    public final MutableLiveData getToggleLensButton() {
        return toggleLensButton;
    }

    public final MutableLiveData getFullScreenHintLabel() {
        return fullScreenHintLabel;
    }

    public final MutableLiveData getFullScreenButton() {
        return fullScreenButton;
    }

    public final MutableLiveData getSaveVideoButton() {
        return saveVideoButton;
    }

    /**
     * Each command getter returns the LiveData set in the constructor.
     */
    public final MutableLiveData getNavBarBackClickedCommand() {
        return navBarBackClickedCommand;
    }

    public final MutableLiveData getSaveVideoClickedCommand() {
        return saveVideoClickedCommand;
    }

    public final MutableLiveData getToggleLensButtonClickedCommand() {
        return toggleLensButtonClickedCommand;
    }
}
