/*
 * Screen-level view model that owns a NotificationSettingsViewModelIntf and adapts it for the
 * Compose UI. The constructor creates that view model, wraps three function references as event
 * handlers that turn view-model callbacks into LiveEventHolder emissions, and wraps the view-state
 * getter in a ThingsToTryCallback that the composable observes. onActivate wires the handlers into
 * the view model, activates it, and then starts the state callback; deactivate undoes this by
 * deactivating and clearing every handler. UI code reaches the events and the action command
 * through getters.
 */
package app.settings;

import com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import app.startup.LiveEventHolder;
import app.external.ScopedViewModel;
import app.external.ThingsToTryCallback;

import app.events.EventHandlerAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsScreen extends ScopedViewModel {
    public static final Companion COMPANION = new Companion(null);
    public static final int SIZE;
    private static final String TAG;
    /**
     * Holds the view model's action command, fetched once in the constructor.
     */
    private final androidx.lifecycle.MutableLiveData actionButtonClickedCommand;
    private final VMEventHandlerIntf dismissHandler;
    private final LiveEventHolder dismissEvent;
    private final LiveEventHolder goToAppNotifSettingsEvent;
    private final androidx.lifecycle.MutableLiveData backButtonClickedCommand;
    private final LiveEventHolder requestPermissionEvent;
    private final NotificationSettingsViewModelIntf viewModel;
    private final VMEventHandlerIntf notificationPermissionHandler;
    private final VMEventHandlerIntf toSettingsHandler;
    /**
     * Wraps the view model's getViewState; the composable calls observe on it, and onActivate
     * hands its handler to the view model.
     */
    private final ThingsToTryCallback viewStateHandler;

    static {
        SIZE = 8;
        TAG = Reflection.getOrCreateKotlinClass(NotificationSettingsScreen.class).getSimpleName();
    }

    public NotificationSettingsScreen() {
        NotificationSettingsViewModelIntf notificationSettingsViewModelIntfCreateInstance = NotificationSettingsViewModelIntf.createInstance();
        // createInstance must return non-null, or construction fails here.
        Intrinsics.checkNotNull(notificationSettingsViewModelIntfCreateInstance);
        this.viewModel = notificationSettingsViewModelIntfCreateInstance;
        this.dismissHandler = new EventHandlerAdapter(new DismissFunction(this));
        this.toSettingsHandler = new EventHandlerAdapter(new ToSettingsFunction(this));
        this.notificationPermissionHandler = new EventHandlerAdapter(new PermissionRequestFunction(this));
        // Given the view model itself, so each call reads that view model's current view state.
        this.viewStateHandler = new ThingsToTryCallback(new ViewStateFunction(notificationSettingsViewModelIntfCreateInstance));
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        // Both commands are fetched once here and stored; nothing below replaces them.
        liveData.setValue(notificationSettingsViewModelIntfCreateInstance.getBackButtonClickedCommand());
        this.backButtonClickedCommand = liveData;
        androidx.lifecycle.MutableLiveData liveData2 = new androidx.lifecycle.MutableLiveData();
        liveData2.setValue(notificationSettingsViewModelIntfCreateInstance.getActionButtonClickedCommand());
        this.actionButtonClickedCommand = liveData2;
        this.dismissEvent = new LiveEventHolder();
        this.goToAppNotifSettingsEvent = new LiveEventHolder();
        this.requestPermissionEvent = new LiveEventHolder();
    }

    /**
     * Static bridges used by the function-reference classes, since the fire methods are private.
     */
    public static final void handleGoToAppNotifSettings(NotificationSettingsScreen notificationSettingsScreen) {
        notificationSettingsScreen.fireGoToAppNotifSettingsEvent();
    }

    public static final void handleDismissStatic(NotificationSettingsScreen notificationSettingsScreen) {
        notificationSettingsScreen.fireDismissEvent();
    }

    public static final void handleRequestPermission(NotificationSettingsScreen notificationSettingsScreen) {
        notificationSettingsScreen.firePermissionRequestEvent();
    }

    private final void fireGoToAppNotifSettingsEvent() {
        this.goToAppNotifSettingsEvent.emitValue();
    }

    private final void fireDismissEvent() {
        this.dismissEvent.emitValue();
    }

    private final void firePermissionRequestEvent() {
        this.requestPermissionEvent.emitValue();
    }

    @Override
    protected void onActivate() {
        // Handlers are attached before activate(), so any callback the view model makes during
        // activation already has a target; the view-state callback starts only after that.
        this.viewModel.setToSettingsHandler(this.toSettingsHandler);
        this.viewModel.setNotificationPermissionRequestHandler(this.notificationPermissionHandler);
        this.viewModel.setViewStateChangedHandler(this.viewStateHandler.getHandler());
        this.viewModel.setDismissHandler(this.dismissHandler);
        this.viewModel.activate();
        this.viewStateHandler.start();
    }

    /**
     * Called from the navigation bar; any dismiss callback that results comes back through
     * dismissHandler and is emitted as dismissEvent.
     */
    public final void dismiss() {
        this.viewModel.dismiss();
    }

    public final androidx.lifecycle.MutableLiveData getActionButtonClickedCommand() {
        return this.actionButtonClickedCommand;
    }

    public final LiveEventHolder getGoToAppNotifSettingsEvent() {
        return this.goToAppNotifSettingsEvent;
    }

    public final LiveEventHolder getDismissEvent() {
        return this.dismissEvent;
    }

    public final LiveEventHolder getRequestPermissionEvent() {
        return this.requestPermissionEvent;
    }

    public final ThingsToTryCallback getViewStateHandler() {
        return this.viewStateHandler;
    }

    @Override
    protected void cleanUp() {
        // Forwards cleanup to the owned view model.
        this.viewModel.cleanUp();
    }

    @Override
    protected void deactivate() {
        // Deactivates first, then sets every handler to null, so the view model keeps none of this
        // screen's callbacks.
        this.viewModel.deactivate();
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.setDismissHandler(null);
        this.viewModel.setToSettingsHandler(null);
        this.viewModel.setNotificationPermissionRequestHandler(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
