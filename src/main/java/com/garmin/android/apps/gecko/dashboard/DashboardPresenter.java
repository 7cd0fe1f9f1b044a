/*
 * Adapts the shared dashboard view model to LiveData for a dashboard screen and relays the model's
 * one-off events to an attached view. The constructor takes the model singleton, builds one
 * handler per model event and posts the model's button commands once. After activate installs the
 * handlers, each view-state change reaches bindViewState. That method copies each card's content
 * out of the model's view state into LiveData and derives per-card visibility flags from the
 * visible-card list. Other events pass through a static invoke method and a private method to the
 * view held weakly by setView, and deactivate and onCleared remove the handlers again.
 */
package com.garmin.android.apps.gecko.dashboard;

import app.startup.LiveEventHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.DashboardSection;
import com.garmin.android.apps.app.vm.DashboardTransitionInfo;
import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.DashboardViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringEventHandlerIntf;

import app.events.EventHandlerAdapter;
import app.events.StringEventHandlerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * As an androidx ViewModel this presenter can outlive the screen it serves. That is why the view
 * is held only through a WeakReference and the model's handlers are dropped in onCleared.
 */
public final class DashboardPresenter extends ViewModel {

    /**
     * Process-wide model instance taken from DashboardViewModelIntf.getSingleton. This presenter
     * reads its view state and commands from this one object and registers its event handlers on
     * it.
     */
    private final DashboardViewModelIntf dashboardModel;
    /**
     * Card content fields are filled by bindViewState and hold no value before its first run.
     * Fields ending in Command are posted once by the constructor. Fields ending in Visible hold
     * Booleans derived from the visible-card list.
     */
    private final MutableLiveData addDeviceButton;
    private final MutableLiveData addDeviceButtonCommand;
    private final MutableLiveData addDeviceCardVisible;
    private final MutableLiveData addVehicleBackground;
    private final MutableLiveData addVehicleCardVisible;
    private final MutableLiveData addVehicleDescriptionLabel;
    private final MutableLiveData addVehicleDismissCommand;
    private final MutableLiveData addVehicleIconImage;
    private final MutableLiveData addVehicleLaunchButton;
    private final MutableLiveData addVehicleLaunchCommand;
    private final MutableLiveData addVehicleMaybeLaterButton;
    private final MutableLiveData addVehicleTitleLabel;
    private final MutableLiveData alexaAppBackground;
    private final MutableLiveData alexaAppDescriptionLabel;
    private final MutableLiveData alexaAppDismissButton;
    private final MutableLiveData alexaAppTitleLabel;
    private final MutableLiveData androidTitleLabel;
    private final MutableLiveData appRedirectionCard;
    private final MutableLiveData appRedirectionCardVisible;
    private final MutableLiveData appRedirectionDismissCommand;
    private final MutableLiveData appRedirectionPrimaryCommand;
    private final MutableLiveData audioCalibrationBackground;
    private final MutableLiveData audioCalibrationCalibrateButton;
    private final MutableLiveData audioCalibrationDescriptionLabel;
    private final MutableLiveData audioCalibrationDismissButton;
    private final MutableLiveData background;
    private final MutableLiveData backgroundImage;
    private final MutableLiveData backgroundLocationPermissionCard;
    private final MutableLiveData backgroundLocationPermissionCardVisible;
    private final MutableLiveData backgroundLocationPermissionDismissCommand;
    private final MutableLiveData backgroundLocationPermissionPrimaryCommand;
    private final MutableLiveData bluetoothPermissionCard;
    private final MutableLiveData bluetoothPermissionCardVisible;
    private final MutableLiveData bluetoothPermissionDismissCommand;
    private final MutableLiveData bluetoothPermissionPrimaryCommand;
    private final MutableLiveData contactSyncBackground;
    private final MutableLiveData contactSyncDescriptionLabel;
    private final MutableLiveData contactSyncTitleLabel;
    private final MutableLiveData dashCamCardVisible;
    private final MutableLiveData dismissAlexaAppCardButtonCommand;
    private final MutableLiveData dismissNoLteCardCommand;
    /**
     * Exposed through getDisposables. bindViewState calls postEvent on it once per view-state
     * update, after the card content values and before the visibility flags are posted.
     */
    private final LiveEventHolder disposables;
    /**
     * Handler objects are kept as fields so the same instances are handed to the model on every
     * activate and replaced by null in clearViewHandlers. Each one wraps an adapter bound to this
     * presenter.
     */
    private final VMEventHandlerIntf enableBluetoothPermissionHandler;
    private final VMEventHandlerIntf enableLocationPermissionHandler;
    private final MutableLiveData launchAlexaAppButtonCommand;
    private final VMEventHandlerIntf launchAlexaAppHandler;
    private final MutableLiveData launchAlexaButton;
    private final MutableLiveData locationPermissionCard;
    private final MutableLiveData locationPermissionCardVisible;
    private final MutableLiveData locationPermissionDismissCommand;
    private final MutableLiveData locationPermissionPrimaryCommand;
    private final VMEventHandlerIntf locationServicesDisabledHandler;
    private final MutableLiveData myLocationsCardVisible;
    private final MutableLiveData myLocationsContentButton;
    private final MutableLiveData navBar;
    private final MutableLiveData navBarLeftButton;
    private final MutableLiveData navBarLeftButtonCommand;
    private final MutableLiveData navBarRightButton;
    private final MutableLiveData navBarRightButtonCommand;
    private final MutableLiveData noLteBackground;
    private final MutableLiveData noLteBulletLabel1;
    private final MutableLiveData noLteBulletLabel2;
    private final MutableLiveData noLteDescriptionLabel;
    private final MutableLiveData noLteDismissButton;
    private final MutableLiveData noLteTitleLabel;
    private final MutableLiveData noLteViewPlansButton;
    /**
     * String-carrying handler: the device id it receives is handed on unchanged to
     * DashboardView.openHighlightedDeviceSetup. The web-view handler below works the same way with
     * a URL.
     */
    private final VMStringEventHandlerIntf openHighlightedDeviceSetupHandler;
    private final VMEventHandlerIntf requestBackgroundLocationPermissionHandler;
    private final VMEventHandlerIntf requestWiFiPermissionHandler;
    private final MutableLiveData savedPlacesBackground;
    private final MutableLiveData savedPlacesButtonCommand;
    private final MutableLiveData savedPlacesDescriptionLabel;
    private final MutableLiveData savedPlacesTitleLabel;
    private final MutableLiveData theftAlertCard;
    private final MutableLiveData theftAlertCardVisible;
    private final MutableLiveData theftAlertDismissCommand;
    private final MutableLiveData theftAlertPrimaryCommand;
    private final VMEventHandlerIntf transitionToViewHandler;
    private final VMStringEventHandlerIntf transitionToWebViewHandler;
    private final MutableLiveData viewPlansButtonCommand;
    private final VMEventHandlerIntf viewStateChangedHandler;
    private final MutableLiveData whereToButtonCommand;
    private final MutableLiveData whereToCardVisible;
    private final MutableLiveData whereToSearchFieldBackground;
    private final MutableLiveData whereToSearchIcon;
    private final MutableLiveData whereToTitleLabel;
    private final MutableLiveData wifiConfigActionButton;
    private final MutableLiveData wifiConfigActionButtonCommand;
    private final MutableLiveData wifiConfigBackground;
    private final MutableLiveData wifiConfigDescriptionLabel;
    private final MutableLiveData wifiConfigDismissButton;
    private final MutableLiveData wifiConfigTitleLabel;
    private final MutableLiveData wifiPermissionCard;
    private final MutableLiveData wifiPermissionPrimaryCommand;
    /**
     * Not final because setView replaces it. It starts as a reference to null, so events that
     * arrive before setView, or after the view has been garbage collected, are dropped by the
     * relay methods.
     */
    private WeakReference viewRef;

    /**
     * Fields must all exist before the command posts at the end of the constructor, because those
     * posts write into them.
     */
    public DashboardPresenter() {
        // checkNotNull throws if the model singleton has not been created yet, so a presenter can
        // never exist without a model.
        DashboardViewModelIntf singleton = DashboardViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);

        this.dashboardModel = singleton;
        // Empty reference until setView is called. The relay methods treat a null referent as no
        // view attached.
        this.viewRef = new WeakReference(null);

        // Each handler wraps an adapter whose invoke runs the adapter's forward, which calls the
        // matching static invoke method of this class. Creating the handlers here does not
        // register them; that happens only in activate.
        this.viewStateChangedHandler = new EventHandlerAdapter(new UpdateViewStateAdapter(this));
        this.transitionToViewHandler = new EventHandlerAdapter(new TransitionToViewAdapter(this));
        // StringEventHandlerAdapter is used where the event carries a string argument (the
        // web-view URL and the device id). The other handlers take no argument.
        this.transitionToWebViewHandler = new StringEventHandlerAdapter(new TransitionToWebViewAdapter(this));
        this.launchAlexaAppHandler = new EventHandlerAdapter(new LaunchAlexaAppAdapter(this));
        this.locationServicesDisabledHandler = new EventHandlerAdapter(new LocationServicesDisabledAdapter(this));
        this.enableBluetoothPermissionHandler = new EventHandlerAdapter(new EnableBluetoothPermissionAdapter(this));
        this.enableLocationPermissionHandler = new EventHandlerAdapter(new EnableLocationPermissionAdapter(this));
        this.requestBackgroundLocationPermissionHandler = new EventHandlerAdapter(new RequestBackgroundLocationPermissionAdapter(this));
        this.requestWiFiPermissionHandler = new EventHandlerAdapter(new RequestWiFiPermissionAdapter(this));
        this.openHighlightedDeviceSetupHandler = new StringEventHandlerAdapter(new OpenHighlightedDeviceSetupAdapter(this));
        // Each LiveData starts without a value, so observers receive nothing for a field until
        // bindViewState or the command posts below supply one.
        this.backgroundImage = new MutableLiveData();
        this.background = new MutableLiveData();
        this.navBar = new MutableLiveData();
        this.navBarLeftButton = new MutableLiveData();
        this.navBarRightButton = new MutableLiveData();
        this.androidTitleLabel = new MutableLiveData();
        this.addDeviceButton = new MutableLiveData();
        this.whereToTitleLabel = new MutableLiveData();
        this.whereToSearchFieldBackground = new MutableLiveData();
        this.whereToSearchIcon = new MutableLiveData();
        this.alexaAppTitleLabel = new MutableLiveData();
        this.alexaAppDescriptionLabel = new MutableLiveData();
        this.alexaAppBackground = new MutableLiveData();
        this.launchAlexaButton = new MutableLiveData();
        this.alexaAppDismissButton = new MutableLiveData();
        this.savedPlacesBackground = new MutableLiveData();
        this.savedPlacesDescriptionLabel = new MutableLiveData();
        this.savedPlacesTitleLabel = new MutableLiveData();
        this.myLocationsContentButton = new MutableLiveData();
        this.audioCalibrationBackground = new MutableLiveData();
        this.audioCalibrationDismissButton = new MutableLiveData();
        this.audioCalibrationCalibrateButton = new MutableLiveData();
        this.audioCalibrationDescriptionLabel = new MutableLiveData();
        this.wifiConfigBackground = new MutableLiveData();
        this.wifiConfigDismissButton = new MutableLiveData();
        this.wifiConfigTitleLabel = new MutableLiveData();
        this.wifiConfigDescriptionLabel = new MutableLiveData();
        this.wifiConfigActionButton = new MutableLiveData();
        this.contactSyncBackground = new MutableLiveData();
        this.contactSyncTitleLabel = new MutableLiveData();
        this.contactSyncDescriptionLabel = new MutableLiveData();
        this.addVehicleBackground = new MutableLiveData();
        this.addVehicleIconImage = new MutableLiveData();
        this.addVehicleTitleLabel = new MutableLiveData();
        this.addVehicleDescriptionLabel = new MutableLiveData();
        this.addVehicleLaunchButton = new MutableLiveData();
        this.addVehicleMaybeLaterButton = new MutableLiveData();
        this.appRedirectionCard = new MutableLiveData();
        this.theftAlertCard = new MutableLiveData();
        this.bluetoothPermissionCard = new MutableLiveData();
        this.locationPermissionCard = new MutableLiveData();
        this.backgroundLocationPermissionCard = new MutableLiveData();
        this.wifiPermissionCard = new MutableLiveData();
        this.noLteBackground = new MutableLiveData();
        this.noLteDismissButton = new MutableLiveData();
        this.noLteTitleLabel = new MutableLiveData();
        this.noLteDescriptionLabel = new MutableLiveData();
        this.noLteBulletLabel1 = new MutableLiveData();
        this.noLteBulletLabel2 = new MutableLiveData();
        this.noLteViewPlansButton = new MutableLiveData();
        this.myLocationsCardVisible = new MutableLiveData();
        this.whereToCardVisible = new MutableLiveData();
        this.dashCamCardVisible = new MutableLiveData();
        this.addDeviceCardVisible = new MutableLiveData();
        this.addVehicleCardVisible = new MutableLiveData();
        this.theftAlertCardVisible = new MutableLiveData();
        this.bluetoothPermissionCardVisible = new MutableLiveData();
        this.locationPermissionCardVisible = new MutableLiveData();
        this.backgroundLocationPermissionCardVisible = new MutableLiveData();
        this.appRedirectionCardVisible = new MutableLiveData();
        this.navBarLeftButtonCommand = new MutableLiveData();
        this.navBarRightButtonCommand = new MutableLiveData();
        this.addDeviceButtonCommand = new MutableLiveData();
        this.whereToButtonCommand = new MutableLiveData();
        this.savedPlacesButtonCommand = new MutableLiveData();
        this.launchAlexaAppButtonCommand = new MutableLiveData();
        this.dismissAlexaAppCardButtonCommand = new MutableLiveData();
        this.wifiConfigActionButtonCommand = new MutableLiveData();
        this.addVehicleLaunchCommand = new MutableLiveData();
        this.addVehicleDismissCommand = new MutableLiveData();
        this.theftAlertDismissCommand = new MutableLiveData();
        this.theftAlertPrimaryCommand = new MutableLiveData();
        this.bluetoothPermissionDismissCommand = new MutableLiveData();
        this.bluetoothPermissionPrimaryCommand = new MutableLiveData();

        this.locationPermissionDismissCommand = new MutableLiveData();
        this.locationPermissionPrimaryCommand = new MutableLiveData();
        this.backgroundLocationPermissionDismissCommand = new MutableLiveData();
        this.backgroundLocationPermissionPrimaryCommand = new MutableLiveData();
        this.wifiPermissionPrimaryCommand = new MutableLiveData();
        this.viewPlansButtonCommand = new MutableLiveData();
        this.dismissNoLteCardCommand = new MutableLiveData();
        this.appRedirectionPrimaryCommand = new MutableLiveData();
        this.appRedirectionDismissCommand = new MutableLiveData();
        this.disposables = new LiveEventHolder();

        // Commands are read from the model and posted only here. bindViewState never reposts them,
        // so observers keep the command objects the model returned at construction. postValue
        // delivers on the main thread, so these values reach observers asynchronously, even when
        // the presenter is built on the main thread.
        this.navBarLeftButtonCommand.postValue(this.dashboardModel.getNavBarLeftButtonCommand());
        this.navBarRightButtonCommand.postValue(this.dashboardModel.getNavBarRightButtonCommand());
        this.addDeviceButtonCommand.postValue(this.dashboardModel.getAddDeviceButtonCommand());
        this.whereToButtonCommand.postValue(this.dashboardModel.getWhereToButtonCommand());
        this.savedPlacesButtonCommand.postValue(this.dashboardModel.getSavedPlacesButtonCommand());
        this.launchAlexaAppButtonCommand.postValue(this.dashboardModel.getLaunchAlexaAppButtonCommand());
        this.dismissAlexaAppCardButtonCommand.postValue(this.dashboardModel.getDismissAlexaAppCardButtonCommand());
        this.wifiConfigActionButtonCommand.postValue(this.dashboardModel.getWiFiConfigurationNeededCardActionButtonCommand());
        this.addVehicleLaunchCommand.postValue(this.dashboardModel.getAddVehicleLaunchCommand());
        this.addVehicleDismissCommand.postValue(this.dashboardModel.getAddVehicleDismissCommand());
        this.theftAlertDismissCommand.postValue(this.dashboardModel.getTheftAlertDismissButtonClickedCommand());
        this.theftAlertPrimaryCommand.postValue(this.dashboardModel.getTheftAlertPrimaryButtonClickedCommand());
        this.bluetoothPermissionPrimaryCommand.postValue(this.dashboardModel.getBluetoothPermissionCardPrimaryButtonClickedCommand());
        this.locationPermissionDismissCommand.postValue(this.dashboardModel.getLocationPermissionCardDismissButtonClickedCommand());
        this.locationPermissionPrimaryCommand.postValue(this.dashboardModel.getLocationPermissionCardPrimaryButtonClickedCommand());
        this.backgroundLocationPermissionDismissCommand.postValue(this.dashboardModel.getBackgroundLocationPermissionCardDismissButtonClickedCommand());
        this.backgroundLocationPermissionPrimaryCommand.postValue(this.dashboardModel.getBackgroundLocationPermissionCardPrimaryButtonClickedCommand());
        this.viewPlansButtonCommand.postValue(this.dashboardModel.getViewPlansButtonCommand());
        this.dismissNoLteCardCommand.postValue(this.dashboardModel.getDismissNoLTECardCommand());
        this.wifiPermissionPrimaryCommand.postValue(this.dashboardModel.getWiFiPermissionCardPrimaryButtonClickedCommand());
        this.appRedirectionPrimaryCommand.postValue(this.dashboardModel.getAppRedirectCardPrimaryButtonClickedCommand());
        this.appRedirectionDismissCommand.postValue(this.dashboardModel.getAppRedirectCardDismissButtonClickedCommand());
    }

    /**
     * Public static entry points used by the adapter classes, which live in separate files and
     * cannot call the private relay methods. Each one simply calls one private method on the
     * presenter it is given.
     */
    public static final void invokeRequestWiFiPermission(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.notifyRequestWiFiPermission();
    }

    public static final void invokeOpenHighlightedDeviceSetup(DashboardPresenter dashboardPresenter, String deviceId) {
        dashboardPresenter.notifyOpenHighlightedDeviceSetup(deviceId);
    }

    public static final void invokeTransitionToWebView(DashboardPresenter dashboardPresenter, String url) {
        dashboardPresenter.notifyTransitionToWebView(url);
    }

    public static final void invokeEnableLocationPermission(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.notifyEnableLocationPermission();
    }

    public static final void invokeEnableBluetoothPermission(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.notifyEnableBluetoothPermission();
    }

    public static final void invokeLaunchAlexaApp(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.notifyLaunchAlexaApp();
    }

    /**
     * Same pattern as its siblings, but the target is locationServicesDisabled, which has no
     * notify prefix.
     */
    public static final void invokeLocationServicesDisabled(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.locationServicesDisabled();
    }

    public static final void invokeRequestBackgroundLocationPermission(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.notifyRequestBackgroundLocationPermission();
    }

    public static final void invokeTransitionToView(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.notifyTransitionToView();
    }

    /**
     * Target of the view-state-changed handler: it refreshes all card LiveData from the model's
     * current view state.
     */
    public static final void invokeUpdateViewState(DashboardPresenter dashboardPresenter) {
        dashboardPresenter.bindViewState();
    }

    /**
     * Getters typed as LiveData give observers read-only access, so only this presenter posts new
     * values into them.
     */
    public final LiveData getAddDeviceButton() {
        return addDeviceButton;
    }

    public final LiveData getAddDeviceButtonCommand() {
        return addDeviceButtonCommand;
    }

    /**
     * Posted only by bindViewState, and never during a monkey test run, so it can stay without a
     * value while the other flags are set.
     */
    public final LiveData getAddDeviceCardVisible() {
        return addDeviceCardVisible;
    }

    public final LiveData getAddVehicleBackground() {
        return addVehicleBackground;
    }

    public final LiveData getAddVehicleCardVisible() {
        return addVehicleCardVisible;
    }

    public final LiveData getAddVehicleDescriptionLabel() {
        return addVehicleDescriptionLabel;
    }

    public final LiveData getAddVehicleDismissCommand() {
        return addVehicleDismissCommand;
    }

    public final LiveData getAddVehicleIconImage() {
        return addVehicleIconImage;
    }

    public final LiveData getAddVehicleLaunchButton() {
        return addVehicleLaunchButton;
    }

    public final LiveData getAddVehicleLaunchCommand() {
        return addVehicleLaunchCommand;
    }

    public final LiveData getAddVehicleMaybeLaterButton() {
        return addVehicleMaybeLaterButton;
    }

    public final LiveData getAddVehicleTitleLabel() {
        return addVehicleTitleLabel;
    }

    public final LiveData getAlexaAppBackground() {
        return alexaAppBackground;
    }

    public final LiveData getAlexaAppDescriptionLabel() {
        return alexaAppDescriptionLabel;
    }

    public final LiveData getAlexaAppDismissButton() {
        return alexaAppDismissButton;
    }

    public final LiveData getAlexaAppTitleLabel() {
        return alexaAppTitleLabel;
    }

    public final LiveData getAndroidTitleLabel() {
        return androidTitleLabel;
    }

    /**
     * Whole app-redirection card object. Its visibility flag and both of its commands come from
     * separate fields.
     */
    public final LiveData getAppRedirectionCard() {
        return appRedirectionCard;
    }

    public final LiveData getAppRedirectionCardVisible() {
        return appRedirectionCardVisible;
    }

    public final LiveData getAppRedirectionDismissCommand() {
        return appRedirectionDismissCommand;
    }

    public final LiveData getAppRedirectionPrimaryCommand() {
        return appRedirectionPrimaryCommand;
    }

    /**
     * These four getters return MutableLiveData, so callers can also set audio-calibration values.
     * The next bindViewState overwrites anything set this way.
     */
    public final MutableLiveData getAudioCalibrationBackground() {
        return audioCalibrationBackground;
    }

    public final MutableLiveData getAudioCalibrationCalibrateButton() {
        return audioCalibrationCalibrateButton;
    }

    public final MutableLiveData getAudioCalibrationDescriptionLabel() {
        return audioCalibrationDescriptionLabel;
    }

    public final MutableLiveData getAudioCalibrationDismissButton() {
        return audioCalibrationDismissButton;
    }

    public final LiveData getBackground() {
        return background;
    }

    public final LiveData getBackgroundImage() {
        return backgroundImage;
    }

    public final LiveData getBackgroundLocationPermissionCard() {
        return backgroundLocationPermissionCard;
    }

    public final LiveData getBackgroundLocationPermissionCardVisible() {
        return backgroundLocationPermissionCardVisible;
    }

    public final LiveData getBackgroundLocationPermissionDismissCommand() {
        return backgroundLocationPermissionDismissCommand;
    }

    public final LiveData getBackgroundLocationPermissionPrimaryCommand() {
        return backgroundLocationPermissionPrimaryCommand;
    }

    public final LiveData getBluetoothPermissionCard() {
        return bluetoothPermissionCard;
    }

    public final LiveData getBluetoothPermissionCardVisible() {
        return bluetoothPermissionCardVisible;
    }

    public final LiveData getBluetoothPermissionDismissCommand() {
        return bluetoothPermissionDismissCommand;
    }

    public final LiveData getBluetoothPermissionPrimaryCommand() {
        return bluetoothPermissionPrimaryCommand;
    }

    public final LiveData getContactSyncBackground() {
        return contactSyncBackground;
    }

    public final LiveData getContactSyncDescriptionLabel() {
        return contactSyncDescriptionLabel;
    }

    public final LiveData getContactSyncTitleLabel() {
        return contactSyncTitleLabel;
    }

    public final LiveData getDismissAlexaAppCardButtonCommand() {
        return dismissAlexaAppCardButtonCommand;
    }

    public final LiveData getDismissNoLteCardCommand() {
        return dismissNoLteCardCommand;
    }

    /**
     * Returns the holder itself, not a LiveData.
     */
    public final LiveEventHolder getDisposables() {
        return disposables;
    }

    public final LiveData getLaunchAlexaAppButtonCommand() {
        return launchAlexaAppButtonCommand;
    }

    public final LiveData getLaunchAlexaButton() {
        return launchAlexaButton;
    }

    public final LiveData getLocationPermissionCard() {
        return locationPermissionCard;
    }

    public final LiveData getLocationPermissionCardVisible() {
        return locationPermissionCardVisible;
    }

    public final LiveData getLocationPermissionDismissCommand() {
        return locationPermissionDismissCommand;
    }

    public final LiveData getLocationPermissionPrimaryCommand() {
        return locationPermissionPrimaryCommand;
    }

    /**
     * True only while MYLOCATIONSCARD was in the model's visible-card list at the last view-state
     * update.
     */
    public final LiveData getMyLocationsCardVisible() {
        return myLocationsCardVisible;
    }

    /**
     * Filled from the saved places card's content button, not from a separate my-locations card in
     * the view state.
     */
    public final LiveData getMyLocationsContentButton() {
        return myLocationsContentButton;
    }

    /**
     * The my-locations card is the saved places card, so it shows that card's title and command.
     */
    public final LiveData getMyLocationsTitleLabel() {
        return savedPlacesTitleLabel;
    }

    /**
     * Returns the same LiveData object as getSavedPlacesButtonCommand, so observers of either
     * getter see the same command.
     */
    public final LiveData getMyLocationsButtonCommand() {
        return savedPlacesButtonCommand;
    }

    public final LiveData getNavBar() {
        return navBar;
    }

    public final LiveData getNavBarLeftButton() {
        return navBarLeftButton;
    }

    public final LiveData getNavBarLeftButtonCommand() {
        return navBarLeftButtonCommand;
    }

    public final LiveData getNavBarRightButton() {
        return navBarRightButton;
    }

    public final LiveData getNavBarRightButtonCommand() {
        return navBarRightButtonCommand;
    }

    /**
     * Like the audio-calibration getters, these return MutableLiveData, and any value a caller
     * sets survives only until the next bindViewState.
     */
    public final MutableLiveData getNoLteBackground() {
        return noLteBackground;
    }

    public final MutableLiveData getNoLteBulletLabel1() {
        return noLteBulletLabel1;
    }

    public final MutableLiveData getNoLteBulletLabel2() {
        return noLteBulletLabel2;
    }

    public final MutableLiveData getNoLteDescriptionLabel() {
        return noLteDescriptionLabel;
    }

    public final MutableLiveData getNoLteDismissButton() {
        return noLteDismissButton;
    }

    public final MutableLiveData getNoLteTitleLabel() {
        return noLteTitleLabel;
    }

    public final MutableLiveData getNoLteViewPlansButton() {
        return noLteViewPlansButton;
    }

    public final LiveData getSavedPlacesButtonCommand() {
        return savedPlacesButtonCommand;
    }

    /**
     * Same object that getMyLocationsTitleLabel returns.
     */
    public final LiveData getSavedPlacesTitleLabel() {
        return savedPlacesTitleLabel;
    }

    /**
     * Holds the theft alert card's whole view-state object as one value, instead of splitting it
     * into parts like the older cards.
     */
    public final LiveData getTheftAlertCard() {
        return theftAlertCard;
    }

    public final LiveData getTheftAlertCardVisible() {
        return theftAlertCardVisible;
    }

    public final LiveData getTheftAlertDismissCommand() {
        return theftAlertDismissCommand;
    }

    public final LiveData getTheftAlertPrimaryCommand() {
        return theftAlertPrimaryCommand;
    }

    public final LiveData getViewPlansButtonCommand() {
        return viewPlansButtonCommand;
    }

    public final LiveData getWhereToButtonCommand() {
        return whereToButtonCommand;
    }

    public final LiveData getWhereToCardVisible() {
        return whereToCardVisible;
    }

    public final LiveData getWhereToSearchFieldBackground() {
        return whereToSearchFieldBackground;
    }

    public final LiveData getWhereToSearchIcon() {
        return whereToSearchIcon;
    }

    public final LiveData getWhereToTitleLabel() {
        return whereToTitleLabel;
    }

    public final LiveData getWifiConfigActionButton() {
        return wifiConfigActionButton;
    }

    public final LiveData getWifiConfigActionButtonCommand() {
        return wifiConfigActionButtonCommand;
    }

    public final LiveData getWifiConfigBackground() {
        return wifiConfigBackground;
    }

    public final LiveData getWifiConfigDescriptionLabel() {
        return wifiConfigDescriptionLabel;
    }

    public final LiveData getWifiConfigDismissButton() {
        return wifiConfigDismissButton;
    }

    public final LiveData getWifiConfigTitleLabel() {
        return wifiConfigTitleLabel;
    }

    public final LiveData getWifiPermissionCard() {
        return wifiPermissionCard;
    }

    public final LiveData getWifiPermissionPrimaryCommand() {
        return wifiPermissionPrimaryCommand;
    }

    /**
     * Copies one snapshot of the model's view state into the LiveData fields. Reading the state
     * once keeps every posted value from the same snapshot. Because postValue keeps only the
     * latest pending value for each LiveData, several quick updates can collapse, and observers
     * then see only the newest state.
     */
    private final void bindViewState() {
        DashboardViewState viewState = this.dashboardModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.backgroundImage.postValue(viewState.getBackgroundImage());
        this.background.postValue(viewState.getBackground());
        this.navBar.postValue(viewState.getNavBar());
        this.navBarLeftButton.postValue(viewState.getNavBarLeftButton());
        this.navBarRightButton.postValue(viewState.getNavBarRightButton());
        this.androidTitleLabel.postValue(viewState.getAndroidTitleLabel());
        // Card sub-objects are dereferenced without null checks, so every card object must be
        // present in each view state the model returns, or the update stops with an exception
        // partway through.
        this.addDeviceButton.postValue(viewState.getAddDeviceCard().getAddDeviceButton());
        this.whereToTitleLabel.postValue(viewState.getWhereToCard().getTitleLabel());
        this.whereToSearchFieldBackground.postValue(viewState.getWhereToCard().getSearchFieldBackgroundView());
        this.whereToSearchIcon.postValue(viewState.getWhereToCard().getSearchIconImageView());
        this.alexaAppTitleLabel.postValue(viewState.getAlexaAppLauncherCard().getTitleLabel());
        this.alexaAppDescriptionLabel.postValue(viewState.getAlexaAppLauncherCard().getDescriptionLabel());
        this.alexaAppBackground.postValue(viewState.getAlexaAppLauncherCard().getAlexaAppLauncherBackgroundView());
        this.launchAlexaButton.postValue(viewState.getAlexaAppLauncherCard().getLaunchAlexaButton());
        this.alexaAppDismissButton.postValue(viewState.getAlexaAppLauncherCard().getDismissButton());
        // The saved places card feeds the title shared by getSavedPlacesTitleLabel and
        // getMyLocationsTitleLabel, and the my-locations content button.
        this.savedPlacesTitleLabel.postValue(viewState.getSavedPlacesCard().getTitleLabel());
        this.myLocationsContentButton.postValue(viewState.getSavedPlacesCard().getMyLocationsContentButton());
        this.audioCalibrationBackground.postValue(viewState.getAudioCalibrationCard().getBackground());
        this.audioCalibrationCalibrateButton.postValue(viewState.getAudioCalibrationCard().getCalibrateButton());
        this.audioCalibrationDescriptionLabel.postValue(viewState.getAudioCalibrationCard().getDescriptionLabel());
        this.audioCalibrationDismissButton.postValue(viewState.getAudioCalibrationCard().getDismissButton());
        this.wifiConfigBackground.postValue(viewState.getWifiConfigurationNeededCard().getCardBackgroundView());
        this.wifiConfigDismissButton.postValue(viewState.getWifiConfigurationNeededCard().getDismissButton());
        this.wifiConfigTitleLabel.postValue(viewState.getWifiConfigurationNeededCard().getTitleLabel());
        this.wifiConfigDescriptionLabel.postValue(viewState.getWifiConfigurationNeededCard().getDescriptionLabel());
        this.wifiConfigActionButton.postValue(viewState.getWifiConfigurationNeededCard().getActionButton());
        this.contactSyncBackground.postValue(viewState.getContactSyncNeededCard().getBackground());
        this.contactSyncTitleLabel.postValue(viewState.getContactSyncNeededCard().getTitleLabel());
        this.contactSyncDescriptionLabel.postValue(viewState.getContactSyncNeededCard().getDescriptionLabel());
        this.addVehicleBackground.postValue(viewState.getAddVehicleCard().getBackground());
        this.addVehicleIconImage.postValue(viewState.getAddVehicleCard().getIconImageView());
        this.addVehicleTitleLabel.postValue(viewState.getAddVehicleCard().getTitleLabel());
        this.addVehicleDescriptionLabel.postValue(viewState.getAddVehicleCard().getDescriptionLabel());
        this.addVehicleLaunchButton.postValue(viewState.getAddVehicleCard().getLaunchAddVehicleButton());
        this.addVehicleMaybeLaterButton.postValue(viewState.getAddVehicleCard().getMaybeLaterButton());
        // These six cards are posted as whole objects rather than as separate parts.
        this.theftAlertCard.postValue(viewState.getTheftAlertCard());
        this.bluetoothPermissionCard.postValue(viewState.getBluetoothPermissionCard());
        this.locationPermissionCard.postValue(viewState.getLocationPermissionCard());
        this.backgroundLocationPermissionCard.postValue(viewState.getBackgroundLocationPermissionCard());
        this.wifiPermissionCard.postValue(viewState.getWiFiPermissionCard());
        this.appRedirectionCard.postValue(viewState.getAppRedirectionCard());
        this.noLteBackground.postValue(viewState.getNoLTESubscriptionCard().getBackground());
        this.noLteDismissButton.postValue(viewState.getNoLTESubscriptionCard().getDismissButton());
        this.noLteTitleLabel.postValue(viewState.getNoLTESubscriptionCard().getTitleLabel());
        this.noLteDescriptionLabel.postValue(viewState.getNoLTESubscriptionCard().getDescriptionLabel());
        this.noLteBulletLabel1.postValue(viewState.getNoLTESubscriptionCard().getBulletLabel1());
        this.noLteBulletLabel2.postValue(viewState.getNoLTESubscriptionCard().getBulletLabel2());
        this.noLteViewPlansButton.postValue(viewState.getNoLTESubscriptionCard().getViewPlansButton());
        // Placed after every content value is posted and before any visibility flag.
        this.disposables.postEvent();
        // The list gets its own null check, so a view state without a list fails here after all
        // the content values above have already been posted.
        ArrayList<DashboardSection> visibleCardList = viewState.getVisibleCardList();
        Intrinsics.checkNotNullExpressionValue(visibleCardList, "getVisibleCardList(...)");
        // Each flag is a membership test: duplicates in the list change nothing, and an empty list
        // hides every card. For example, a list of WHERETOCARD and THEFTALERTCARD posts true to
        // whereToCardVisible and theftAlertCardVisible and false to the other flags (the
        // add-device flag only outside monkey runs).
        this.myLocationsCardVisible.postValue(visibleCardList.contains(DashboardSection.MYLOCATIONSCARD));
        this.whereToCardVisible.postValue(visibleCardList.contains(DashboardSection.WHERETOCARD));
        this.dashCamCardVisible.postValue(visibleCardList.contains(DashboardSection.DASHCAMCARD));
        this.addVehicleCardVisible.postValue(visibleCardList.contains(DashboardSection.ADDVEHICLECARD));
        this.theftAlertCardVisible.postValue(visibleCardList.contains(DashboardSection.THEFTALERTCARD));
        this.bluetoothPermissionCardVisible.postValue(visibleCardList.contains(DashboardSection.BLUETOOTHPERMISSIONCARD));
        this.locationPermissionCardVisible.postValue(visibleCardList.contains(DashboardSection.LOCATIONPERMISSIONCARD));
        this.backgroundLocationPermissionCardVisible.postValue(visibleCardList.contains(DashboardSection.BACKGROUNDLOCATIONPERMISSIONCARD));
        this.appRedirectionCardVisible.postValue(visibleCardList.contains(DashboardSection.APPREDIRECTIONCARD));
        // ActivityManager.isUserAMonkey returns true while the UI is driven by the platform's
        // monkey test tool. In that case the method returns before posting the add-device flag,
        // which keeps its previous value, or none if it was never posted.
        if (ActivityManager.isUserAMonkey()) {
            return;
        }
        this.addDeviceCardVisible.postValue(visibleCardList.contains(DashboardSection.ADDDEVICECARD));
    }

    /**
     * Replaces with null the same ten handlers that setViewStateHandlers installs. A handler added
     * to one method has to be added to the other as well.
     */
    private final void clearViewHandlers() {
        this.dashboardModel.setViewStateChangedHandler(null);
        this.dashboardModel.setTransitionToViewHandler(null);
        this.dashboardModel.setTransitionToWebViewHandler(null);
        this.dashboardModel.setLaunchAlexaAppHandler(null);
        this.dashboardModel.setLocationServicesDisabledHandler(null);
        this.dashboardModel.setEnableBluetoothPermissionHandler(null);
        this.dashboardModel.setEnableLocationPermissionHandler(null);
        this.dashboardModel.setRequestBackgroundLocationPermissionHandler(null);
        this.dashboardModel.setRequestWiFiPermissionHandler(null);
        this.dashboardModel.setOpenHighlightedDeviceSetupHandler(null);
    }

    /**
     * Each relay method reads the weak view once and calls it directly on the calling thread.
     * Nothing is queued, so an event raised while no view is attached is lost, not replayed later.
     */
    private final void locationServicesDisabled() {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.locationServicesDisabled();
        }
    }

    private final void notifyEnableBluetoothPermission() {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.enableBluetoothPermission();
        }
    }

    private final void notifyEnableLocationPermission() {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.enableLocationPermission();
        }
    }

    private final void notifyLaunchAlexaApp() {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.launchAlexaApp();
        }
    }

    /**
     * The device id is passed on as received; the string adapter has already rejected null.
     */
    private final void notifyOpenHighlightedDeviceSetup(String deviceId) {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.openHighlightedDeviceSetup(deviceId);
        }
    }

    private final void notifyRequestBackgroundLocationPermission() {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.requestBackgroundLocationPermission();
        }
    }

    private final void notifyRequestWiFiPermission() {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.requestWiFiPermission();
        }
    }

    /**
     * The event carries no transition details. They are fetched from the model when the event
     * arrives, and either a null transition or a missing view ends the call without effect.
     */
    private final void notifyTransitionToView() {
        DashboardTransitionInfo transitionInfo = DashboardPresenter.this.dashboardModel.getTransitionInfo();
        if (transitionInfo != null) {
            DashboardView view = (DashboardView) viewRef.get();
            if (view != null) {
                view.openTransition(transitionInfo);
            }
        }
    }

    private final void notifyTransitionToWebView(String url) {
        DashboardView view = (DashboardView) viewRef.get();
        if (view != null) {
            view.transitionToWebView(url);
        }
    }

    /**
     * Registers the prebuilt handler fields. Because the same instances are used each time,
     * calling activate again registers identical objects.
     */
    private final void setViewStateHandlers() {
        this.dashboardModel.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.dashboardModel.setTransitionToViewHandler(this.transitionToViewHandler);
        this.dashboardModel.setTransitionToWebViewHandler(this.transitionToWebViewHandler);
        this.dashboardModel.setLaunchAlexaAppHandler(this.launchAlexaAppHandler);
        this.dashboardModel.setLocationServicesDisabledHandler(this.locationServicesDisabledHandler);
        this.dashboardModel.setEnableBluetoothPermissionHandler(this.enableBluetoothPermissionHandler);
        this.dashboardModel.setEnableLocationPermissionHandler(this.enableLocationPermissionHandler);
        this.dashboardModel.setRequestBackgroundLocationPermissionHandler(this.requestBackgroundLocationPermissionHandler);
        this.dashboardModel.setRequestWiFiPermissionHandler(this.requestWiFiPermissionHandler);
        this.dashboardModel.setOpenHighlightedDeviceSetupHandler(this.openHighlightedDeviceSetupHandler);
    }

    /**
     * Handlers are installed before the model is activated, so any callback the model raises while
     * activating already finds them in place.
     */
    public final void activate() {
        setViewStateHandlers();
        this.dashboardModel.activate();
    }

    /**
     * Reverse order of activate: the model is deactivated while the handlers are still registered,
     * and only then are they removed.
     */
    public final void deactivate() {
        this.dashboardModel.deactivate();
        clearViewHandlers();
    }

    /**
     * Returns null when the model offers no dismiss command, and Unit.INSTANCE after running it,
     * so a Kotlin caller can tell the two cases apart with a null check. Unlike the posted
     * commands, this one is looked up on the model at each call.
     */
    public final Unit dismissAudioCalibrationCard() {
        VMCommandIntf dismissAudioCalibrationCardButtonCommand = dashboardModel.getDismissAudioCalibrationCardButtonCommand();
        if (dismissAudioCalibrationCardButtonCommand == null) {
            return null;
        }
        dismissAudioCalibrationCardButtonCommand.execute();
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as dismissAudioCalibrationCard: the command is looked up at each call, and null
     * means nothing ran.
     */
    public final Unit calibrateAudio() {
        VMCommandIntf calibrateAudioButtonCommand = dashboardModel.getCalibrateAudioButtonCommand();
        if (calibrateAudioButtonCommand == null) {
            return null;
        }
        calibrateAudioButtonCommand.execute();
        return Unit.INSTANCE;
    }

    /**
     * Reads the list directly from the model's current view state instead of from the posted
     * flags, so it can be ahead of what observers have received. A null view state or a null list
     * ends in an exception.
     */
    public final ArrayList<DashboardSection> getVisibleCardList() {
        ArrayList<DashboardSection> visibleCardList = dashboardModel.getViewState().getVisibleCardList();
        Intrinsics.checkNotNullExpressionValue(visibleCardList, "getVisibleCardList(...)");
        return visibleCardList;
    }

    /**
     * Called by the ViewModel framework once the owner is finished for good. Handlers are removed
     * before the model's cleanup runs.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        clearViewHandlers();
        dashboardModel.cleanup();
    }

    /**
     * Both the device id and the model's answer must be non-null. Either null ends in an exception
     * rather than a null return.
     */
    public final String getSsoLoginCredentialId(String aDeviceId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        String ssoLoginCredentialId = this.dashboardModel.getSsoLoginCredentialId(aDeviceId);
        Intrinsics.checkNotNullExpressionValue(ssoLoginCredentialId, "getSsoLoginCredentialId(...)");
        return ssoLoginCredentialId;
    }

    /**
     * Wrapping the view weakly means the presenter never keeps a destroyed view alive. Passing
     * null detaches the view, and later events are then dropped.
     */
    public final void setView(DashboardView view) {
        this.viewRef = new WeakReference(view);
    }

    /**
     * Callbacks the screen implements. Each one is called from the matching relay method, on the
     * thread that raised the model event, and only while the view is still reachable.
     */
    public static interface DashboardView {
        void enableBluetoothPermission();

        void enableLocationPermission();

        void launchAlexaApp();

        void locationServicesDisabled();

        void openHighlightedDeviceSetup(String deviceId);

        void openTransition(DashboardTransitionInfo dashboardTransitionInfo);

        void requestBackgroundLocationPermission();

        void requestWiFiPermission();

        void transitionToWebView(String url);
    }
}
