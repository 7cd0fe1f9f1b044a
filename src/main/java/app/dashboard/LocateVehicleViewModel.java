/*
 * Adapts a view model obtained from LocateVehicleViewModelIntf.createInstance for Android views.
 * Each view-state field is mirrored in its own LiveData, and the dismiss, show-map-points and
 * request-permission callbacks are turned into LiveEventHolder events. Four function-reference
 * actions, each wrapped in an EventHandlerAdapter, route the callbacks into the static handle
 * methods and from there into private methods. activate registers all handlers, activates the view
 * model and refreshes; deactivate reverses that. cleanUp has to be called separately. The
 * many-buttons flag and the map visibility are derived here from the raw state.
 */
package app.dashboard;

import app.events.EventHandlerAdapter;
import app.startup.LiveEventHolder;
import com.garmin.android.apps.app.vm.LocateVehicleButtonBarItemViewState;
import com.garmin.android.apps.app.vm.LocateVehicleViewModelIntf;
import com.garmin.android.apps.app.vm.LocateVehicleViewState;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LocateVehicleViewModel extends ViewModel {

    /**
     * Created once in the constructor and never replaced; every LiveData and command in this class
     * is read from it.
     */
    private final LocateVehicleViewModelIntf viewModel;

    private final MutableLiveData navBarLiveData;
    private final MutableLiveData backButtonLiveData;
    private final MutableLiveData pageBackgroundLiveData;
    private final MutableLiveData viewLiveButtonLiveData;
    private final MutableLiveData buttonBarBackgroundLiveData;
    private final MutableLiveData buttonBarItemsLiveData;
    private final MutableLiveData hasManyButtonsLiveData;
    private final MutableLiveData mapVisibleLiveData;
    private final MutableLiveData mapOverlayLabelLiveData;
    private final MutableLiveData bottomLabelLiveData;

    private final MutableLiveData backButtonCommandLiveData;
    private final MutableLiveData buttonBarItemClickedLiveData;

    private final MutableLiveData mapPointsLiveData;
    private final MutableLiveData mapCirclesLiveData;
    /**
     * Each handler wraps a function reference bound to this instance; they are built with the
     * object but only registered with the view model in activate.
     */
    private final VMEventHandlerIntf viewStateHandler = new EventHandlerAdapter(new LocateVehicleViewStateAction(this));
    private final VMEventHandlerIntf dismissHandler = new EventHandlerAdapter(new LocateVehicleDismissAction(this));
    private final VMEventHandlerIntf showMapPointsHandler = new EventHandlerAdapter(new LocateVehicleShowMapAction(this));
    private final VMEventHandlerIntf requestPermissionHandler = new EventHandlerAdapter(new LocateVehiclePermissionAction(this));

    /**
     * Raised by the fire methods when the matching view-model callback arrives; views observe them
     * through the getters.
     */
    private final LiveEventHolder dismissEvent = new LiveEventHolder();
    private final LiveEventHolder showMapPointsEvent = new LiveEventHolder();
    private final LiveEventHolder requestPermissionEvent = new LiveEventHolder();

    public LocateVehicleViewModel() {
        super();
        // Every LiveData below is seeded synchronously with setValue, so observers have a value even
        // before activate runs.
        viewModel = LocateVehicleViewModelIntf.createInstance();
        // A null instance makes this check throw a NullPointerException before any LiveData is
        // created.
        Intrinsics.checkNotNull(viewModel);

        navBarLiveData = new MutableLiveData();
        navBarLiveData.setValue(viewModel.getViewState().getNavBar());
        backButtonLiveData = new MutableLiveData();
        backButtonLiveData.setValue(viewModel.getViewState().getBackButton());
        pageBackgroundLiveData = new MutableLiveData();
        pageBackgroundLiveData.setValue(viewModel.getViewState().getPageBackground());
        viewLiveButtonLiveData = new MutableLiveData();
        viewLiveButtonLiveData.setValue(viewModel.getViewState().getViewLiveButton());
        buttonBarBackgroundLiveData = new MutableLiveData();
        buttonBarBackgroundLiveData.setValue(viewModel.getViewState().getButtonBarBackground());
        buttonBarItemsLiveData = new MutableLiveData();
        ArrayList<LocateVehicleButtonBarItemViewState> buttonBarItemIds = viewModel.getViewState().getButtonBarItems();
        Intrinsics.checkNotNullExpressionValue(buttonBarItemIds, "getButtonBarItems(...)");
        // Only each item's button state is exposed as LiveData; item ids are fetched on demand
        // through getButtonBarItemIds.
        buttonBarItemsLiveData.setValue(this.mapButtonBarItemButtons(buttonBarItemIds));
        hasManyButtonsLiveData = new MutableLiveData();
        // True only above three items: 4 items give true, 3 give false, and an empty bar gives
        // false.
        hasManyButtonsLiveData.setValue(viewModel.getViewState().getButtonBarItems().size() > 3);
        mapVisibleLiveData = new MutableLiveData();
        // Converted to a View visibility constant: true gives VISIBLE and false gives GONE, so a
        // hidden map takes no layout space.
        mapVisibleLiveData.setValue(viewModel.getViewState().getMapVisible() && viewModel.getViewState().getMapVisible() ? android.view.View.VISIBLE : android.view.View.GONE);
        mapOverlayLabelLiveData = new MutableLiveData();
        mapOverlayLabelLiveData.setValue(viewModel.getViewState().getMapOverlayLabel());
        bottomLabelLiveData = new MutableLiveData();
        bottomLabelLiveData.setValue(viewModel.getViewState().getBottomLabel());

        backButtonCommandLiveData = new MutableLiveData();
        // Commands come from the view model itself, not from its view state.
        backButtonCommandLiveData.setValue(viewModel.getBackButtonClickedCommand());
        buttonBarItemClickedLiveData = new MutableLiveData();
        buttonBarItemClickedLiveData.setValue(viewModel.getButtonBarItemClickedCommand());
        mapPointsLiveData = new MutableLiveData();
        mapPointsLiveData.setValue(viewModel.getViewState().getMapPoints());
        mapCirclesLiveData = new MutableLiveData();
        mapCirclesLiveData.setValue(viewModel.getViewState().getMapCircles());
    }

    private final void firePermissionRequest() {
        requestPermissionEvent.emitValue();
    }

    public final MutableLiveData getBackButtonCommandLiveData() {
        return this.backButtonCommandLiveData;
    }

    public final MutableLiveData getBottomLabelLiveData() {
        return this.bottomLabelLiveData;
    }

    public final MutableLiveData getButtonBarBackgroundLiveData() {
        return this.buttonBarBackgroundLiveData;
    }

    public final LiveEventHolder getDismissEvent() {
        return this.dismissEvent;
    }

    public final LiveEventHolder getRequestPermissionEvent() {
        return this.requestPermissionEvent;
    }

    public final LiveEventHolder getShowMapPointsEvent() {
        return this.showMapPointsEvent;
    }

    public final MutableLiveData getMapCirclesLiveData() {
        return this.mapCirclesLiveData;
    }

    public final MutableLiveData getMapOverlayLabelLiveData() {
        return this.mapOverlayLabelLiveData;
    }

    public final MutableLiveData getMapPointsLiveData() {
        return this.mapPointsLiveData;
    }

    /**
     * Static entry points called by the function-reference actions; each forwards to a private
     * method of the given instance, which must not be null.
     */
    public static final void handleDismiss(LocateVehicleViewModel instance) {
        instance.fireDismiss();
    }

    public static final void handleRequestPermission(LocateVehicleViewModel instance) {
        instance.firePermissionRequest();
    }

    public static final void handleShowMapPoints(LocateVehicleViewModel instance) {
        instance.fireShowMapPoints();
    }

    public static final void handleViewStateUpdate(LocateVehicleViewModel instance) {
        instance.refreshViewState();
    }

    /**
     * Handlers are registered before the view model is activated, and a refresh follows so the
     * LiveData hold the state at activation even without a change callback.
     */
    public final void activate() {
        viewModel.setViewStateChangedHandler(viewStateHandler);
        viewModel.setDismissHandler(dismissHandler);
        viewModel.setShowMapPointsHandler(showMapPointsHandler);
        viewModel.setRequestLocationPermissionHandler(requestPermissionHandler);
        viewModel.activate();
        this.refreshViewState();
    }

    /**
     * Deactivates first, then clears each handler with null; a later activate re-registers the
     * same handler objects.
     */
    public final void deactivate() {
        viewModel.deactivate();
        viewModel.setViewStateChangedHandler(null);
        viewModel.setDismissHandler(null);
        viewModel.setShowMapPointsHandler(null);
        viewModel.setRequestLocationPermissionHandler(null);
    }

    private final void fireDismiss() {
        dismissEvent.emitValue();
    }

    private final void fireShowMapPoints() {
        showMapPointsEvent.emitValue();
    }

    /**
     * Maps each item to its id and keeps the order; an empty list gives an empty list. An element
     * of any other type fails the cast.
     */
    private final ArrayList mapButtonBarItemIds(ArrayList aList) {
        ArrayList array = new ArrayList();
        for (Object item : aList) {
            LocateVehicleButtonBarItemViewState vmItem = (LocateVehicleButtonBarItemViewState)item;
            array.add(vmItem.getId());
        }
        return array;
    }

    /**
     * Maps each item to its button state; a new list is built on each call, so every post hands
     * observers a fresh list object.
     */
    private final ArrayList mapButtonBarItemButtons(ArrayList aList) {
        ArrayList array = new ArrayList();
        for (Object item : aList) {
            LocateVehicleButtonBarItemViewState vmItem = (LocateVehicleButtonBarItemViewState)item;
            array.add(vmItem.getButton());
        }
        return array;
    }

    public final MutableLiveData getNavBarLiveData() {
        return this.navBarLiveData;
    }

    public final MutableLiveData getPageBackgroundLiveData() {
        return this.pageBackgroundLiveData;
    }

    public final MutableLiveData getHasManyButtonsLiveData() {
        return this.hasManyButtonsLiveData;
    }

    /**
     * Read live from the current view state rather than from a LiveData; a null id throws at the
     * not-null check.
     */
    public final String getSelectedDeviceId() {
        String selectedDeviceId = viewModel.getViewState().getSelectedDeviceId();
        Intrinsics.checkNotNullExpressionValue(selectedDeviceId, "getSelectedDeviceId(...)");
        return selectedDeviceId;
    }

    public final void updateUserHasMovedCamera() {
        viewModel.updateUserHasMovedCamera();
    }

    /**
     * A null id is ignored, and the view model is not called.
     */
    public final void setPreferredDeviceId(String deviceId) {
        if (deviceId != null) {
            viewModel.setPreferredDeviceId(deviceId);
        }
    }

    public final MutableLiveData getButtonBarItemClickedLiveData() {
        return this.buttonBarItemClickedLiveData;
    }

    /**
     * Built fresh from the current view state on each call, so it can differ from the buttons last
     * posted to buttonBarItemsLiveData.
     */
    public final ArrayList getButtonBarItemIds() {
        ArrayList<LocateVehicleButtonBarItemViewState> buttonBarItemIds = viewModel.getViewState().getButtonBarItems();
        Intrinsics.checkNotNullExpressionValue(buttonBarItemIds, "getButtonBarItems(...)");
        return this.mapButtonBarItemIds(buttonBarItemIds);
    }

    public final MutableLiveData getButtonBarItemsLiveData() {
        return this.buttonBarItemsLiveData;
    }

    public final MutableLiveData getMapVisibleLiveData() {
        return this.mapVisibleLiveData;
    }

    public final MutableLiveData getViewLiveButtonLiveData() {
        return this.viewLiveButtonLiveData;
    }

    /**
     * This class has no onCleared override, so the view model's cleanUp runs only when a caller
     * invokes this method.
     */
    public final void cleanUp() {
        viewModel.cleanUp();
    }

    /**
     * State fields are posted with postValue. Map points and circles are set directly with setValue, which
     * requires this method to run on the main thread.
     */
    private final void refreshViewState() {
        // A null view state throws here, whereas the card presenters' refresh methods skip a null
        // state.
        LocateVehicleViewState viewState = viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        navBarLiveData.postValue(viewState.getNavBar());
        backButtonLiveData.postValue(viewState.getBackButton());
        pageBackgroundLiveData.postValue(viewState.getPageBackground());
        viewLiveButtonLiveData.postValue(viewState.getViewLiveButton());
        buttonBarBackgroundLiveData.postValue(viewState.getButtonBarBackground());
        ArrayList buttonBarItems = viewState.getButtonBarItems();
        Intrinsics.checkNotNullExpressionValue(buttonBarItems, "getButtonBarItems(...)");
        this.buttonBarItemsLiveData.postValue(this.mapButtonBarItemButtons(buttonBarItems));
        // Same threshold as in the constructor: the flag is set only when there are more than
        // three items.
        hasManyButtonsLiveData.postValue(viewState.getButtonBarItems().size() > 3);
        mapVisibleLiveData.postValue(viewState.getMapVisible() && viewState.getMapVisible() ? android.view.View.VISIBLE : android.view.View.GONE);
        mapOverlayLabelLiveData.postValue(viewState.getMapOverlayLabel());
        bottomLabelLiveData.postValue(viewState.getBottomLabel());
        // Both commands are re-read from the view model on every refresh, unlike the card
        // presenters, which read commands only at construction.
        backButtonCommandLiveData.postValue(viewModel.getBackButtonClickedCommand());
        buttonBarItemClickedLiveData.postValue(viewModel.getButtonBarItemClickedCommand());
        this.mapPointsLiveData.setValue(viewState.getMapPoints());
        this.mapCirclesLiveData.setValue(viewState.getMapCircles());
    }
}
