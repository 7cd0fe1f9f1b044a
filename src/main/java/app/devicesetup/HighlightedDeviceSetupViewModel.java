/*
 * Wraps a view model instance from HighlightedDeviceSetupViewModelIntf.createInstance and exposes
 * its state to Compose and its events to the UI layer. The constructor seeds one MutableStateFlow
 * per view-state element and per command and builds the event handlers. onActivate attaches the
 * handlers and activates the instance, deactivate detaches them and deactivates it, and cleanUp
 * calls its cleanup. While active, a view-state change runs updateViewState, which pushes fresh
 * values into the element flows; the other notifications post to event holders that the fragment
 * observes.
 */
package app.devicesetup;

import androidx.lifecycle.LiveData;

import app.events.EventHandlerAdapter;
import app.external.ScopedViewModel;
import app.handlers.Int32EventHandlerAdapter;
import app.startup.LiveEventHolder;
import app.startup.SingleLiveEvent;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;
import com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewModelIntf;
import com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewState;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Android-side wrapper of the highlighted device setup view model: it mirrors each element of the
 * view state into an observable flow for the composable, passes the commands through and forwards
 * the update, finish and feature events to the fragment.
 */
public final class HighlightedDeviceSetupViewModel extends ScopedViewModel {
    /**
     * Every getter, command and handler goes through this one instance, which is created in the
     * constructor and never replaced.
     */
    private final HighlightedDeviceSetupViewModelIntf viewModelIntf;
    private final MutableStateFlow<IconButton> iconButtonState;
    private final MutableStateFlow<View> backgroundState;
    private final MutableStateFlow<Label> primaryLabelState;
    private final MutableStateFlow<Label> secondaryLabelState;
    private final MutableStateFlow<TextButton> textButtonState;
    private final MutableStateFlow<ArrayList<HighlightedDeviceSetupFeatureViewState>> featureListState;
    /**
     * The command flows are set once, from the instance, at construction. updateViewState does not
     * refresh them, so they keep the commands read then.
     */
    private final MutableStateFlow<VMCommandIntf> iconButtonCommand;
    private final MutableStateFlow<VMCommandIntf> textButtonCommand;
    private final MutableStateFlow<VMStringCommandIntf> featureCommand;
    private final VMEventHandlerIntf viewStateChangedHandler;
    private final VMEventHandlerIntf deviceSetupUpdatedHandler;
    private final VMEventHandlerIntf finishSetupHandler;
    private final VMInt32EventHandlerIntf featureSelectedHandler;
    private final LiveEventHolder deviceSetupUpdatedEvents;
    private final LiveEventHolder finishSetupEvents;
    private final SingleLiveEvent featureSelectedEvents;

    /**
     * The instance is created eagerly here rather than on activation. Until onActivate attaches
     * the handlers, no change reaches the flows.
     */
    public HighlightedDeviceSetupViewModel() {
        HighlightedDeviceSetupViewModelIntf createInstance = HighlightedDeviceSetupViewModelIntf.createInstance();
        // Throws NullPointerException if createInstance returns null, so the wrapper is never
        // built around a null instance.
        Intrinsics.checkNotNull(createInstance);
        this.viewModelIntf = createInstance;
        // Each flow is seeded from the view state as it stands at construction, so the screen has a
        // value before the first change notification arrives.
        HighlightedDeviceSetupViewState viewState = this.viewModelIntf.getViewState();
        // The flows are named by role: the close button feeds iconButtonState, the title and
        // subtitle feed the two label flows, and the more-features button feeds textButtonState.
        this.iconButtonState = StateFlowKt.MutableStateFlow(viewState.getCloseButton());
        this.backgroundState = StateFlowKt.MutableStateFlow(viewState.getBackground());
        this.primaryLabelState = StateFlowKt.MutableStateFlow(viewState.getTitleLabel());
        this.secondaryLabelState = StateFlowKt.MutableStateFlow(viewState.getSubtitleLabel());
        this.textButtonState = StateFlowKt.MutableStateFlow(viewState.getMoreFeaturesButton());
        // The feature list comes from getFeatures, not from the view state, so it is fetched
        // separately here and in updateViewState.
        this.featureListState = StateFlowKt.MutableStateFlow(this.viewModelIntf.getFeatures());
        this.iconButtonCommand = StateFlowKt.MutableStateFlow(this.viewModelIntf.getCloseButtonClickedCommand());
        this.textButtonCommand = StateFlowKt.MutableStateFlow(this.viewModelIntf.getMoreFeaturesButtonClickedCommand());
        this.featureCommand = StateFlowKt.MutableStateFlow(this.viewModelIntf.getFeatureClickedCommand());
        this.deviceSetupUpdatedEvents = new LiveEventHolder();
        this.finishSetupEvents = new LiveEventHolder();
        this.featureSelectedEvents = new SingleLiveEvent();
        // The handlers are created once and attached only while the view model is active.
        this.viewStateChangedHandler = new EventHandlerAdapter(() -> {
            updateViewState();
            return Unit.INSTANCE;
        });
        this.deviceSetupUpdatedHandler = new EventHandlerAdapter(() -> {
            // postEvent carries no payload, so the observer learns only that an update happened.
            this.deviceSetupUpdatedEvents.postEvent();
            return Unit.INSTANCE;
        });
        this.finishSetupHandler = new EventHandlerAdapter(() -> {
            this.finishSetupEvents.postEvent();
            return Unit.INSTANCE;
        });
        this.featureSelectedHandler = new Int32EventHandlerAdapter(feature -> {
            // The int passed by the instance is posted unchanged, boxed to Integer for the
            // LiveData.
            this.featureSelectedEvents.postValue(feature);
            return Unit.INSTANCE;
        });
    }

    /**
     * The flows are exposed as read-only StateFlow, so only this class sets their values; the
     * composable collects them.
     */
    public final StateFlow<IconButton> getIconButtonState() {
        return this.iconButtonState;
    }

    public final StateFlow<View> getBackgroundState() {
        return this.backgroundState;
    }

    public final StateFlow<Label> getPrimaryLabelState() {
        return this.primaryLabelState;
    }

    public final StateFlow<Label> getSecondaryLabelState() {
        return this.secondaryLabelState;
    }

    public final StateFlow<TextButton> getTextButtonState() {
        return this.textButtonState;
    }

    public final StateFlow<ArrayList<HighlightedDeviceSetupFeatureViewState>> getFeatureListState() {
        return this.featureListState;
    }

    /**
     * The composable reads this through .value at click time, and a null value makes the tap do
     * nothing there.
     */
    public final StateFlow<VMCommandIntf> getIconButtonCommand() {
        return this.iconButtonCommand;
    }

    public final StateFlow<VMCommandIntf> getTextButtonCommand() {
        return this.textButtonCommand;
    }

    public final StateFlow<VMStringCommandIntf> getFeatureCommand() {
        return this.featureCommand;
    }

    /** Emits once each time the device setup is updated; the dialog closes on it. */
    @SuppressWarnings("unchecked")
    public final LiveData<Unit> getDeviceSetupUpdatedEvents() {
        return this.deviceSetupUpdatedEvents.getEvents();
    }

    /** Emits once each time the finish screen is to be shown. */
    @SuppressWarnings("unchecked")
    public final LiveData<Unit> getFinishSetupEvents() {
        return this.finishSetupEvents.getEvents();
    }

    /** Emits the ordinal of the DeviceSetupFeatureType chosen, once per choice. */
    @SuppressWarnings("unchecked")
    public final LiveData<Integer> getFeatureSelectedEvents() {
        return this.featureSelectedEvents;
    }

    /**
     * The device id lives on the instance; this class only forwards it and keeps no copy.
     */
    public final String getDeviceId() {
        return this.viewModelIntf.getDeviceId();
    }

    public final void setDeviceId(String aDeviceId) {
        // A null id throws here before it reaches the instance.
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        this.viewModelIntf.setDeviceId(aDeviceId);
    }

    public final boolean isVaultEnabled() {
        return this.viewModelIntf.isVaultEnabled();
    }

    /** The sign-in credential id that the Garmin login screen is opened with. */
    public final String getLoginMode() {
        String ssoCredentialId = this.viewModelIntf.ssoCredentialId();
        // Throws if the instance returns null, so callers always get a non-null id.
        Intrinsics.checkNotNullExpressionValue(ssoCredentialId, "ssoCredentialId(...)");
        return ssoCredentialId;
    }

    public final boolean shouldShowFinishScreen() {
        return this.viewModelIntf.shouldShowFinishScreen();
    }

    /**
     * The handlers are set before activate() so that events raised while activating are delivered.
     */
    @Override
    protected void onActivate() {
        this.viewModelIntf.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.viewModelIntf.setDeviceSetupUpdatedHandler(this.deviceSetupUpdatedHandler);
        this.viewModelIntf.setFinishSetupHandler(this.finishSetupHandler);
        // The int handler is registered through the show-device-feature-setup-view setter, and
        // that is what feeds getFeatureSelectedEvents.
        this.viewModelIntf.setShowDeviceFeatureSetupViewHandler(this.featureSelectedHandler);
        this.viewModelIntf.activate();
    }

    /**
     * Detaching the handlers before deactivate() stops callbacks from reaching this object after
     * it goes inactive.
     */
    @Override
    protected void deactivate() {
        this.viewModelIntf.setViewStateChangedHandler(null);
        this.viewModelIntf.setDeviceSetupUpdatedHandler(null);
        this.viewModelIntf.setFinishSetupHandler(null);
        this.viewModelIntf.setShowDeviceFeatureSetupViewHandler(null);
        this.viewModelIntf.deactivate();
    }

    @Override
    protected void cleanUp() {
        // Only cleanup is called here; the handlers are cleared in deactivate.
        this.viewModelIntf.cleanup();
    }

    /**
     * Re-reads the view state and the feature list, so each flow receives its current value after
     * a change notification.
     */
    private void updateViewState() {
        // getViewState is called once per change, so all five element flows are set from the same
        // snapshot.
        HighlightedDeviceSetupViewState viewState = this.viewModelIntf.getViewState();
        // MutableStateFlow drops a value equal to its current one, so an element whose equals
        // reports no change does not recompose its composable.
        this.iconButtonState.setValue(viewState.getCloseButton());
        this.backgroundState.setValue(viewState.getBackground());
        this.primaryLabelState.setValue(viewState.getTitleLabel());
        this.secondaryLabelState.setValue(viewState.getSubtitleLabel());
        this.textButtonState.setValue(viewState.getMoreFeaturesButton());
        // The feature list is read fresh each time, and the grid lays out again only when the new
        // list is not equal to the old one.
        this.featureListState.setValue(this.viewModelIntf.getFeatures());
    }
}
