/*
 * Bridges a platform device-tracking configuration view model to Android LiveData for a screen.
 * The constructor creates the underlying model, copies each view-state part and each command into
 * its own MutableLiveData, and registers three handlers. The model later calls those handlers,
 * which pass through the action classes into the static on* helpers and from there into private
 * methods here. A view-state change re-reads every part and posts it, a dismiss emits the
 * back-button event, and a privacy-policy request emits the privacy-policy event. Callers activate
 * with a device id, deactivate, and call cleanUp to release the model and detach the handlers.
 */
package app.onboarding;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventHandlerAdapter;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.DeviceTrackingConfigurationViewModelIntf;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceTrackingConfigurationViewModel
        extends ViewModel {

    // viewModel
    private final DeviceTrackingConfigurationViewModelIntf viewModel;

    // handlers
    private final VMEventHandlerIntf dismissHandler = new EventHandlerAdapter(new BackButtonClickedAction(this));
    /**
     * The privacy-policy handler leads to privacyPolicyEvent, and the dismiss handler above leads
     * to backButtonEvent. Both are created during field initialization, which runs before the
     * constructor body that registers them.
     */
    private final VMEventHandlerIntf showPrivacyPolicyHandler = new EventHandlerAdapter(new PrivacyPolicyClickedAction(this));
    /**
     * The underlying model calls this on a view-state change, and it leads to updateViewState,
     * which reposts every LiveData below.
     */
    private final VMEventHandlerIntf viewStateChangedHandler = new EventHandlerAdapter(new DeviceUpdateViewStateAction(this));

    // Observable fields
    private final MutableLiveData navBar;
    private final MutableLiveData pageBackground;
    private final MutableLiveData image;
    private final MutableLiveData imageBackground;
    private final MutableLiveData titleLabel;
    private final MutableLiveData bodyLabel;
    private final MutableLiveData loadingIndicator;
    private final MutableLiveData actionButton;
    private final MutableLiveData maybeLaterButton;
    private final MutableLiveData privacyPolicyButton;
    private final MutableLiveData updateProgressBackground;
    private final MutableLiveData updateProgress;
    /**
     * The four command fields hold command objects read from the model itself, not from its view
     * state, and are reposted together with the view state.
     */
    private final MutableLiveData actionButtonClickedCommand;
    private final MutableLiveData backButtonClickedCommand;
    private final MutableLiveData maybeLaterButtonClickedCommand;
    private final MutableLiveData privacyPolicyButtonClickedCommand;

    // LiveEvents
    private final LiveEventHolder backButtonEvent = new LiveEventHolder();
    /**
     * Both event holders are emitted to only from the handler path, and the screen reaches them
     * through their getters.
     */
    private final LiveEventHolder privacyPolicyEvent = new LiveEventHolder();

    public DeviceTrackingConfigurationViewModel() {
        final DeviceTrackingConfigurationViewModelIntf mvm = DeviceTrackingConfigurationViewModelIntf.createInstance();
        // Construction stops with an exception if createInstance returns null, before any LiveData
        // is built.
        Intrinsics.checkNotNull(mvm);

        this.viewModel = mvm;

        // initialize LiveData
        navBar = new MutableLiveData();
        // setValue stores each initial value at once, so observers attached later still receive
        // it. LiveData allows setValue only on the main thread, so this view model must be
        // constructed there.
        navBar.setValue(viewModel.getViewState().getNavBar());
        pageBackground = new MutableLiveData();
        pageBackground.setValue(viewModel.getViewState().getPageBackground());
        image = new MutableLiveData();
        image.setValue(viewModel.getViewState().getImage());
        imageBackground = new MutableLiveData();
        imageBackground.setValue(viewModel.getViewState().getImageBackground());
        titleLabel = new MutableLiveData();
        titleLabel.setValue(viewModel.getViewState().getTitleLabel());
        bodyLabel = new MutableLiveData();
        bodyLabel.setValue(viewModel.getViewState().getBodyLabel());
        loadingIndicator = new MutableLiveData();
        loadingIndicator.setValue(viewModel.getViewState().getLoadingIndicator());
        actionButton = new MutableLiveData();
        actionButton.setValue(viewModel.getViewState().getActionButton());
        maybeLaterButton = new MutableLiveData();
        maybeLaterButton.setValue(viewModel.getViewState().getMaybeLaterButton());
        privacyPolicyButton = new MutableLiveData();
        privacyPolicyButton.setValue(viewModel.getViewState().getPrivacyPolicyButton());
        updateProgressBackground = new MutableLiveData();
        updateProgressBackground.setValue(viewModel.getViewState().getUpdateProgressBackground());
        updateProgress = new MutableLiveData();
        updateProgress.setValue(viewModel.getViewState().getUpdateProgress());
        actionButtonClickedCommand = new MutableLiveData();
        actionButtonClickedCommand.setValue(viewModel.actionButtonClickedCommand());
        backButtonClickedCommand = new MutableLiveData();
        backButtonClickedCommand.setValue(viewModel.backButtonClickedCommand());
        maybeLaterButtonClickedCommand = new MutableLiveData();
        maybeLaterButtonClickedCommand.setValue(viewModel.maybeLaterButtonClickedCommand());
        privacyPolicyButtonClickedCommand = new MutableLiveData();
        privacyPolicyButtonClickedCommand.setValue(viewModel.privacyPolicyButtonClickedCommand());

        // set handlers
        viewModel.setDismissHandler(this.dismissHandler);
        // These registrations come after every LiveData holds its initial value. A handler called
        // back during or right after registration therefore finds all fields assigned.
        viewModel.setShowPrivacyPolicyHandler(this.showPrivacyPolicyHandler);
        viewModel.setViewStateChangedHandler(this.viewStateChangedHandler);
    }

    /**
     * Lets the handler actions fire the back button event.
     */
    public static final void onBackButtonClicked(DeviceTrackingConfigurationViewModel instance) {
        // This helper is static so the action classes, which store their receiver as Object and
        // cast it, can reach the private fire method.
        instance.fireBackButtonEvent();
    }

    /**
     * Lets the handler actions fire the privacy policy event.
     */
    public static final void onPrivacyPolicyClicked(DeviceTrackingConfigurationViewModel instance) {
        // Reached from PrivacyPolicyClickedAction when the model raises its show-privacy-policy
        // handler.
        instance.firePrivacyPolicyEvent();
    }

    /**
     * Lets the handler actions refresh the view state.
     */
    public static final void onUpdateViewState(DeviceTrackingConfigurationViewModel instance) {
        // Reached from DeviceUpdateViewStateAction, and because the refresh only posts, it may run
        // on any thread.
        instance.updateViewState();
    }

    @NotNull
    public final LiveEventHolder getBackButtonEvent() {
        // The dismiss handler path ends in this holder, not in backButtonClickedCommand.
        return backButtonEvent;
    }

    @NotNull
    public final MutableLiveData getUpdateProgress() {
        return updateProgress;
    }

    @NotNull
    public final MutableLiveData getUpdateProgressBackground() {
        return updateProgressBackground;
    }

    @NotNull
    public final MutableLiveData getLoadingIndicator() {
        return loadingIndicator;
    }

    @NotNull
    public final MutableLiveData getPageBackground() {
        return pageBackground;
    }

    @NotNull
    public final MutableLiveData getBackButtonClickedCommand() {
        return backButtonClickedCommand;
    }

    @NotNull
    public final MutableLiveData getImage() {
        return image;
    }

    @NotNull
    public final LiveEventHolder getPrivacyPolicyEvent() {
        return privacyPolicyEvent;
    }

    @NotNull
    public final MutableLiveData getTitleLabel() {
        return titleLabel;
    }

    @NotNull
    public final MutableLiveData getPrivacyPolicyButton() {
        return privacyPolicyButton;
    }

    @NotNull
    public final MutableLiveData getNavBar() {
        return navBar;
    }

    @NotNull
    public final MutableLiveData getMaybeLaterButtonClickedCommand() {
        return maybeLaterButtonClickedCommand;
    }

    @NotNull
    public final MutableLiveData getMaybeLaterButton() {
        return maybeLaterButton;
    }

    @NotNull
    public final MutableLiveData getPrivacyPolicyButtonClickedCommand() {
        return privacyPolicyButtonClickedCommand;
    }

    @NotNull
    public final MutableLiveData getImageBackground() {
        return imageBackground;
    }

    @NotNull
    public final MutableLiveData getActionButton() {
        return actionButton;
    }

    @NotNull
    public final MutableLiveData getBodyLabel() {
        return bodyLabel;
    }

    @NotNull
    public final MutableLiveData getActionButtonClickedCommand() {
        return actionButtonClickedCommand;
    }

    /**
     * Cleans up the underlying view model and detaches the handlers.
     */
    public final void cleanUp() {
        // The model's own cleanUp runs while the handlers are still attached, and all three are
        // set to null afterwards. Any handler call that cleanUp triggers itself therefore still
        // reaches this instance.
        viewModel.cleanUp();
        viewModel.setDismissHandler(null);
        viewModel.setShowPrivacyPolicyHandler(null);
        viewModel.setViewStateChangedHandler(null);
    }

    /**
     * Activates the underlying view model for the given device.
     *
     * @param aDeviceId - The device id.
     */
    public final void activate(@NonNull String aDeviceId) {
        // A null device id is rejected here, before it reaches the model.
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");

        viewModel.activate(aDeviceId);
    }

    /**
     * Deactivates the underlying view model.
     */
    public final void deactivate() {
        // Only forwards to the model; the LiveData values and the handlers stay as they are.
        viewModel.deactivate();
    }

    /**
     * Initiates the back button event.
     */
    private void fireBackButtonEvent() {
        backButtonEvent.emitValue();
    }

    /**
     * Initiates the privacy policy event.
     */
    private void firePrivacyPolicyEvent() {
        privacyPolicyEvent.emitValue();
    }

    /**
     * Updates the view state.
     */
    private void updateViewState() {
        // postValue hands each value to the main thread, so this refresh is valid on whatever
        // thread the model calls the handler. If several refreshes arrive before the main thread
        // runs, observers see only the latest value of each field. getViewState is called again
        // for every field, so each field reflects the state at the moment it is read.
        navBar.postValue(viewModel.getViewState().getNavBar());
        pageBackground.postValue(viewModel.getViewState().getPageBackground());
        image.postValue(viewModel.getViewState().getImage());
        imageBackground.postValue(viewModel.getViewState().getImageBackground());
        titleLabel.postValue(viewModel.getViewState().getTitleLabel());
        bodyLabel.postValue(viewModel.getViewState().getBodyLabel());
        loadingIndicator.postValue(viewModel.getViewState().getLoadingIndicator());
        actionButton.postValue(viewModel.getViewState().getActionButton());
        maybeLaterButton.postValue(viewModel.getViewState().getMaybeLaterButton());
        privacyPolicyButton.postValue(viewModel.getViewState().getPrivacyPolicyButton());
        updateProgressBackground.postValue(viewModel.getViewState().getUpdateProgressBackground());
        updateProgress.postValue(viewModel.getViewState().getUpdateProgress());
        // Commands are reposted as well, so when the model swaps a command object on a state
        // change, the new one reaches observers.
        actionButtonClickedCommand.postValue(viewModel.actionButtonClickedCommand());
        backButtonClickedCommand.postValue(viewModel.backButtonClickedCommand());
        maybeLaterButtonClickedCommand.postValue(viewModel.maybeLaterButtonClickedCommand());
        privacyPolicyButtonClickedCommand.postValue(viewModel.privacyPolicyButtonClickedCommand());
    }

    /**
     * Gets the defined color of the scrollbar.
     *
     * @return The scrollbar color.
     */
    @NotNull
    public final Color getScrollbarColor() {
        // The color is read on demand instead of being kept in LiveData, so callers get the
        // current value but no change notification.
        final Color scrollbarColor = viewModel.getViewState().getAndroidScrollbarColor();
        // Fails at once if the model returns null, which keeps the @NotNull promise on the return
        // value.
        Intrinsics.checkNotNullExpressionValue(scrollbarColor, "getAndroidScrollbarColor(...)");
        return scrollbarColor;
    }

}
