/*
 * Backs the Wi-Fi connections list screen. It mirrors the settings page state (nav bar,
 * background, fetch progress, add-network button) and the add-other-network command into LiveData.
 * Singleton notifications for back-out, launching and dismissing the add-network form are turned
 * into LiveEventHolder events. attach wires the observer callback, registers the observer, binds
 * the settings table to a RecyclerView and activates the singleton. deactivate reverses this, and
 * viewStateChanged notifications re-read the page state in between.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.startup.LiveEventHolder;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WifiConnectionsViewModel extends ViewModel implements WifiConnectionsObserver.WifiConnectionsCallback {
    private static final String TAG = WifiConnectionsViewModel.class.getSimpleName();

    public static final int DEFAULT_SPACING = 8;

    private final WifiConnectionsSettingsViewModelIntf viewModel;
    private final WifiConnectionsObserver observer;

    /**
     * A local command, not one from the singleton. Its execute emits navigateBackEvent, and it is
     * the value stored in addNetworkCommand.
     */
    private final VMCommandIntf navigateBackCommand;
    private final TableViewController tableBinder;

    private final MutableLiveData androidNavBar;
    private final MutableLiveData pageBackground;
    private final MutableLiveData fetchNetworkProgress;
    private final MutableLiveData addNetworkButton;
    private final MutableLiveData addNetworkCommand;
    private final MutableLiveData addOtherNetworkButtonCommand;

    private final LiveEventHolder navigateBackEvent;
    private final LiveEventHolder launchAddNetworkEvent;
    private final LiveEventHolder dismissAddNetworkEvent;
    private final LiveEventHolder backOutEvent;

    public WifiConnectionsViewModel() {
        WifiConnectionsSettingsViewModelIntf singleton = WifiConnectionsSettingsViewModelIntf.getSingleton();
        // A missing singleton throws a NullPointerException with no message.
        if (singleton == null) {
            throw new NullPointerException();
        }
        viewModel = singleton;
        observer = new WifiConnectionsObserver();
        // execute fetches the event through the getter when it runs, after construction. Because
        // of that, navigateBackEvent being assigned further down does not matter.
        navigateBackCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                getNavigateBackEvent().emitValue();
            }
        };
        tableBinder = new TableViewController();
        androidNavBar = new MutableLiveData();
        androidNavBar.setValue(viewModel.getSettingsPageViewState().getAndroidNavBar());
        pageBackground = new MutableLiveData();
        pageBackground.setValue(viewModel.getSettingsPageViewState().getPageBackground());
        fetchNetworkProgress = new MutableLiveData();
        fetchNetworkProgress.setValue(viewModel.getSettingsPageViewState().getFetchNetworkProgress());
        addNetworkButton = new MutableLiveData();
        addNetworkButton.setValue(viewModel.getSettingsPageViewState().getAddNetworkButton());
        addNetworkCommand = new MutableLiveData();
        // addNetworkCommand is set only here and is never refreshed in refreshLiveData.
        addNetworkCommand.setValue(navigateBackCommand);
        addOtherNetworkButtonCommand = new MutableLiveData();
        addOtherNetworkButtonCommand.setValue(viewModel.getAddOtherNetworkButtonCommand());
        navigateBackEvent = new LiveEventHolder();
        launchAddNetworkEvent = new LiveEventHolder();
        dismissAddNetworkEvent = new LiveEventHolder();
        backOutEvent = new LiveEventHolder();
    }

    /**
     * Re-reads the page state once per field and sets it with setValue, so it must run on the main
     * thread. addNetworkCommand is left unchanged.
     */
    private void refreshLiveData() {
        androidNavBar.setValue(viewModel.getSettingsPageViewState().getAndroidNavBar());
        pageBackground.setValue(viewModel.getSettingsPageViewState().getPageBackground());
        addNetworkButton.setValue(viewModel.getSettingsPageViewState().getAddNetworkButton());
        fetchNetworkProgress.setValue(viewModel.getSettingsPageViewState().getFetchNetworkProgress());
        addOtherNetworkButtonCommand.setValue(viewModel.getAddOtherNetworkButtonCommand());
    }

    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onBackOut() {
        // Passes the back-out notification to the view as an event on backOutEvent.
        backOutEvent.emitValue();
    }

    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onLaunchAddNetwork() {
        launchAddNetworkEvent.emitValue();
    }

    public final void attach(RecyclerView recyclerView) {
        // The callback is set and the observer registered before activate, so notifications raised
        // on activation reach this object. Bottom spacing is configured before the table is
        // attached.
        observer.setCallback(this);
        viewModel.registerObserver(observer);
        tableBinder.setBottomSpacingEnabled(true);
        tableBinder.attach(viewModel.getSettingsTable(), recyclerView);
        viewModel.activate();
    }

    public final MutableLiveData getAddNetworkButton() {
        return addNetworkButton;
    }

    public final MutableLiveData getAddOtherNetworkButtonCommand() {
        return addOtherNetworkButtonCommand;
    }

    public final MutableLiveData getAddNetworkCommand() {
        return addNetworkCommand;
    }

    public final LiveEventHolder getNavigateBackEvent() {
        return navigateBackEvent;
    }

    public final LiveEventHolder getBackOutEvent() {
        return backOutEvent;
    }

    public final LiveEventHolder getDismissAddNetworkEvent() {
        return dismissAddNetworkEvent;
    }

    public final MutableLiveData getFetchNetworkProgress() {
        return fetchNetworkProgress;
    }

    public final LiveEventHolder getLaunchAddNetworkEvent() {
        return launchAddNetworkEvent;
    }

    public final MutableLiveData getAndroidNavBar() {
        return androidNavBar;
    }

    public final MutableLiveData getPageBackground() {
        return pageBackground;
    }

    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onViewStateChanged() {
        refreshLiveData();
    }

    /**
     * A null id is rejected here before it is forwarded to the singleton.
     */
    public final void setDeviceId(@NotNull String aDeviceId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        viewModel.setDeviceId(aDeviceId);
    }

    /**
     * Separate from deactivate: it calls cleanup on the singleton but neither unregisters the
     * observer nor detaches the table.
     */
    public final void cleanUp() {
        viewModel.cleanup();
    }

    public final void deactivate() {
        // Stops the singleton, unregisters the observer and clears the callback so stray
        // notifications are dropped. Only then is the table detached, unlike the vault screen,
        // which detaches first.
        viewModel.deactivate();
        viewModel.unregisterObserver(observer);
        observer.setCallback(null);
        tableBinder.detach();
    }

    @Override // app.settings.WifiConnectionsObserver.WifiConnectionsCallback
    public void onDismissAddNetwork() {
        // Passes the dismiss notification to the view as an event on dismissAddNetworkEvent.
        dismissAddNetworkEvent.emitValue();
    }

    // Kotlin companion object
    public static final class Companion {
        /**
         * The private constructor leaves the static Companion field below as the only instance.
         */
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
