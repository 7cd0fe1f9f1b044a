/*
 * Mirrors the status engine's view state into five LiveData and exposes its two click commands.
 * The constructor seeds the LiveData with setValue, then registers the change handler, which
 * re-reads the whole state and posts every field. The commands are read once and never refreshed,
 * and activate forces one refresh.
 */
package app.livefeed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;

import com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf;
import com.garmin.android.apps.app.vm.LiveFeedStatusViewState;

import kotlin.Unit;

/**
 * Mirrors the live feed's connection status (progress, labels, reconnect and help buttons) into
 * LiveData for the status panel under the live preview.
 */
public final class LiveFeedStatusViewModel extends ViewModel {
    /**
     * Engine instance owned by this view model; the LiveData below copy fields of its view state.
     */
    private final LiveFeedStatusViewModelIntf viewModel = LiveFeedStatusViewModelIntf.createInstance();
    private final MutableLiveData progressBar = new MutableLiveData();
    private final MutableLiveData progressTitleLabel = new MutableLiveData();
    private final MutableLiveData progressSubtitleLabel = new MutableLiveData();
    private final MutableLiveData reconnectButton = new MutableLiveData();
    private final MutableLiveData helpButton = new MutableLiveData();
    /**
     * The click commands, set only in the constructor.
     */
    private final MutableLiveData reconnectButtonClickedCommand = new MutableLiveData();
    private final MutableLiveData helpButtonClickedCommand = new MutableLiveData();

    /**
     * Seeded with setValue, so the constructor runs on the main thread; the handler is set last.
     */
    public LiveFeedStatusViewModel() {
        // One snapshot seeds every field, so the seeded values match each other.
        LiveFeedStatusViewState viewState = viewModel.getViewState();
        progressBar.setValue(viewState.getProgressBar());
        progressTitleLabel.setValue(viewState.getProgressTitleLabel());
        progressSubtitleLabel.setValue(viewState.getProgressSubtitleLabel());
        reconnectButton.setValue(viewState.getReconnectButton());
        helpButton.setValue(viewState.getHelpButton());
        reconnectButtonClickedCommand.setValue(viewModel.getReconnectButtonClickedCommand());
        helpButtonClickedCommand.setValue(viewModel.getHelpButtonClickedCommand());
        // The adapted Kotlin lambda must return Unit.INSTANCE.
        viewModel.setViewStateChangedHandler(new EventHandlerAdapter(() -> {
            updateViewState();
            return Unit.INSTANCE;
        }));
    }

    /**
     * The handler may be called off the main thread, hence postValue.
     */
    private void updateViewState() {
        LiveFeedStatusViewState viewState = viewModel.getViewState();
        // postValue keeps only the latest value until the main thread runs, so quick successive
        // states may reach observers as one.
        progressBar.postValue(viewState.getProgressBar());
        progressTitleLabel.postValue(viewState.getProgressTitleLabel());
        progressSubtitleLabel.postValue(viewState.getProgressSubtitleLabel());
        reconnectButton.postValue(viewState.getReconnectButton());
        helpButton.postValue(viewState.getHelpButton());
    }

    /**
     * Refreshes after activating so the panel shows the engine's state even when activation fires
     * no change.
     */
    public final void activate() {
        viewModel.activate();
        updateViewState();
    }

    /**
     * Only the engine is told; the LiveData keep the last posted state.
     */
    public final void deactivate() {
        viewModel.deactivate();
    }

    public final void cleanUp() {
        viewModel.cleanUp();
    }

    /**
     * The getters return the MutableLiveData themselves; anything written through them is
     * overwritten by the next state change.
     */
    public final MutableLiveData getProgressBar() {
        return progressBar;
    }

    public final MutableLiveData getProgressTitleLabel() {
        return progressTitleLabel;
    }

    public final MutableLiveData getProgressSubtitleLabel() {
        return progressSubtitleLabel;
    }

    public final MutableLiveData getReconnectButton() {
        return reconnectButton;
    }

    public final MutableLiveData getHelpButton() {
        return helpButton;
    }

    /**
     * The command getters return what the constructor set; state changes never replace them.
     */
    public final MutableLiveData getReconnectButtonClickedCommand() {
        return reconnectButtonClickedCommand;
    }

    public final MutableLiveData getHelpButtonClickedCommand() {
        return helpButtonClickedCommand;
    }
}
