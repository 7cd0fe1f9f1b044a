/*
 * Prepares the settings screen chrome from two singletons: the shared view-state provider and the
 * nav bar button coordinator. loadSettings records the table id and builds a settings view state
 * from the page flags and the right-hand button title for that table. It then posts the nav bar,
 * page background and background image to LiveData. The back command emits through
 * backCommandSource, and the right-hand button command forwards the recorded table id to the
 * coordinator, so loadSettings must run before that button is pressed.
 */
package app.settings;

import app.startup.LiveEventHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import com.garmin.android.apps.app.ui.SettingsNavBarButtonCoordinatorIntf;
import com.garmin.android.apps.app.ui.SettingsViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

public final class SettingsViewModel {
    private final StaticViewStateProviderIntf viewStateProvider = StaticViewStateProviderIntf.getSingleton();
    {
        Intrinsics.checkNotNull(viewStateProvider);
    }
    /**
     * As with the provider above, a missing coordinator singleton makes construction throw.
     */
    private final SettingsNavBarButtonCoordinatorIntf navBarButtonCoordinator = SettingsNavBarButtonCoordinatorIntf.getSingleton();
    {
        Intrinsics.checkNotNull(navBarButtonCoordinator);
    }
    private final VMCommandIntf backCommand = new VMCommandIntf() {
        @Override
        public void execute() {
            SettingsViewModel.this.getBackCommandSource().emitValue();
        }
    };
    /**
     * Set only by loadSettings; read when the view state is built and when the right-hand button
     * is pressed.
     */
    private String injectedTableId;
    /**
     * The coordinator's command is fetched on every press, so a command it swaps in later is used;
     * when it returns null the press does nothing.
     */
    private final VMCommandIntf rightHandButtonPressedHandler = new VMCommandIntf() {
        @Override
        public void execute() {
            VMStringCommandIntf rightHandButtonPressedCommand = SettingsViewModel.this.navBarButtonCoordinator.getRightHandButtonPressedCommand();
            if (rightHandButtonPressedCommand != null) {
                String str = SettingsViewModel.this.injectedTableId;
                if (str == null) {
                    // Pressing the button before loadSettings has stored a table id throws
                    // UninitializedPropertyAccessException instead of passing null on.
                    Intrinsics.throwUninitializedPropertyAccessException("injectedTableId");
                    str = null;
                }
                rightHandButtonPressedCommand.execute(str);
            }
        }
    };
    private final MutableLiveData navBarLiveData = new MutableLiveData<>();
    private final MutableLiveData backgroundImageLiveData = new MutableLiveData<>();
    private final MutableLiveData pageBackgroundLiveData = new MutableLiveData<>();
    /**
     * Both commands are created by earlier field initializers, so these two LiveData start with
     * non-null values.
     */
    private final MutableLiveData backCommandLiveData = new MutableLiveData<>(this.backCommand);
    private final MutableLiveData rightHandButtonLiveData = new MutableLiveData<>(this.rightHandButtonPressedHandler);
    private final LiveEventHolder backCommandSource = new LiveEventHolder();

    public final LiveEventHolder getBackCommandSource() {
        return this.backCommandSource;
    }

    public final MutableLiveData getBackCommandLiveData() {
        return this.backCommandLiveData;
    }

    public final MutableLiveData getBackgroundImageLiveData() {
        return this.backgroundImageLiveData;
    }

    public final MutableLiveData getNavBarLiveData() {
        return this.navBarLiveData;
    }

    public final MutableLiveData getPageBackgroundLiveData() {
        return this.pageBackgroundLiveData;
    }

    public final MutableLiveData getRightHandButtonLiveData() {
        return this.rightHandButtonLiveData;
    }

    public final void loadSettings(Label aPageTitle, String aInjectedTableId, boolean showSettingsBorder, boolean showNavBarMenuButton, boolean showSettingsBackground, boolean showRegularNavBarBackground) {
        Intrinsics.checkNotNullParameter(aPageTitle, "aPageTitle");
        Intrinsics.checkNotNullParameter(aInjectedTableId, "aInjectedTableId");
        this.injectedTableId = aInjectedTableId;
        String str = this.injectedTableId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("injectedTableId");
            str = null;
        }
        // The coordinator chooses the right-hand button title per table id; the four booleans pass
        // straight through to the provider.
        SettingsViewState settingsView = this.viewStateProvider.getSettingsView(aPageTitle, showSettingsBorder, showNavBarMenuButton, showSettingsBackground, showRegularNavBarBackground, this.navBarButtonCoordinator.getNavBarFlatRightHandButtonTitle(str));
        Intrinsics.checkNotNullExpressionValue(settingsView, "getSettingsView(...)");
        String str2 = this.injectedTableId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("injectedTableId");
            str2 = null;
        }
        // For the network selection table the nav bar comes from the device network selection view
        // instead, while the background and image still come from settingsView.
        if (Intrinsics.areEqual(str2, "network_selection")) {
            // These use postValue rather than the setValue call used in the other view models, so keep the same
            // call if more values are added here.
            this.navBarLiveData.postValue(this.viewStateProvider.getDeviceNetworkSelectionView().getAndroidNavBar());
        } else {
            this.navBarLiveData.postValue(settingsView.getAndroidNavBar());
        }
        // postValue may be called off the main thread; if several posts land before dispatch,
        // observers see only the latest value.
        this.pageBackgroundLiveData.postValue(settingsView.getPageBackground());
        this.backgroundImageLiveData.postValue(settingsView.getBackgroundImage());
    }
}
