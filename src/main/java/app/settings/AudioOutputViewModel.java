/*
 * Android ViewModel that wraps the shared audio-output view model. The constructor copies its view
 * state into LiveData, attaches an AudioOutputDelegate that points back to this object, activates
 * it and loads the route list. When the delegate reports a view-state change, only the routes
 * holder is refreshed; the background, title, done button and checkbox holders keep their
 * construction values. onCleared detaches, deactivates and cleans up. selectRoute runs the
 * select-route command with a route id.
 */
package app.settings;

import com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AudioOutputViewModel extends ViewModel
implements app.settings.AudioOutputDelegate.AudioOutputCallback {

    private final AudioOutputViewModelIntf viewModel;
    private final AudioOutputDelegate delegate;
    private final MutableLiveData selectRouteCommand;
    /**
     * Emitted only through fireRouteSelectedEvent; selectRoute does not emit it.
     */
    private final LiveEventHolder routeSelectedEvent;

    // ViewState LiveData
    private final MutableLiveData backgroundState;
    private final MutableLiveData titleLabelState;
    private final MutableLiveData doneButtonState;
    private final MutableLiveData routesState;
    private final MutableLiveData routeCheckboxState;

    public AudioOutputViewModel(AudioOutputViewModelIntf mViewModel) {
        super();

        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");

        this.viewModel = mViewModel;
        this.delegate = new AudioOutputDelegate(this);
        MutableLiveData selectRouteCommandData = new MutableLiveData();
        selectRouteCommandData.setValue(mViewModel.getSelectRouteCommand());
        selectRouteCommand = selectRouteCommandData;
        routeSelectedEvent = new LiveEventHolder();
        MutableLiveData backgroundData = new MutableLiveData();
        backgroundData.setValue(mViewModel.getViewState().getBackground());
        backgroundState = backgroundData;
        MutableLiveData titleLabelData = new MutableLiveData();
        titleLabelData.setValue(mViewModel.getViewState().getTitleLabel());
        titleLabelState = titleLabelData;
        MutableLiveData doneButtonData = new MutableLiveData();
        doneButtonData.setValue(mViewModel.getViewState().getDoneButton());
        doneButtonState = doneButtonData;
        MutableLiveData routesData = new MutableLiveData();
        routesData.setValue(mViewModel.getViewState().getRoutes());
        routesState = routesData;
        MutableLiveData routeCheckboxData = new MutableLiveData();
        routeCheckboxData.setValue(mViewModel.getViewState().getRouteCheckbox());
        routeCheckboxState = routeCheckboxData;

        // Set the Select Route Command
        this.selectRouteCommand.postValue(viewModel.getSelectRouteCommand());
        // Set Delegate
        viewModel.setDelegate(delegate);
        // activate ViewModel
        viewModel.activate();
        // get Routes
        loadRoutes();
    }

    /**
     * Uses postValue, so it can be called from any thread, and the value reaches observers later
     * on the main thread. The constructor calls it after activate, so routes read after activation
     * replace the snapshot taken before it.
     */
    private void loadRoutes() {
        routesState.postValue(viewModel.getViewState().getRoutes());
    }

    @Override
    protected void onCleared() {
        // The delegate is cleared first, so no view-state callback reaches this object while the
        // view model deactivates and cleans up.
        super.onCleared();

        viewModel.clearDelegate();
        viewModel.deactivate();
        viewModel.cleanup();
    }

    public final void fireRouteSelectedEvent() {
        routeSelectedEvent.emitValue();
    }

    // AudioOutputCallback
    @Override
    public void onViewStateChanged() {
        // Only the routes are read again; the other holders stay as they were built.
        loadRoutes();
    }

    public final MutableLiveData getBackgroundState() {
        return backgroundState;
    }

    public final MutableLiveData getTitleLabelState() {
        return titleLabelState;
    }

    public final MutableLiveData getDoneButtonState() {
        return doneButtonState;
    }

    public final MutableLiveData getRouteCheckboxState() {
        return routeCheckboxState;
    }

    public final LiveEventHolder getRouteSelectedEvent() {
        return routeSelectedEvent;
    }

    /**
     * Returned as read-only LiveData, unlike the other getters, which return the mutable holders.
     */
    public final LiveData getRoutes() {
        return routesState;
    }

    public final void selectRoute(String aId) {
        Intrinsics.checkNotNullParameter(aId, "aId");
        VMStringCommandIntf command = viewModel.getSelectRouteCommand();
        // A null command makes selection a no-op. The list changes only if the view model later
        // reports a view-state change.
        if(command != null) command.execute(aId);
    }
}
