/*
 * Exposes the vault settings view state of the VaultSettingsViewModelIntf singleton as LiveData
 * for a view. The constructor snapshots the page background, info label, subscriptions HTML label
 * and setup button from the current state, and takes the two commands from the singleton. bindView
 * attaches the settings table to a RecyclerView, makes this object the listener of a
 * VaultSettingsDelegate, installs that delegate and activates the singleton. From then on,
 * onChanged re-reads the four state fields. release undoes these steps, while cleanUp separately
 * calls cleanup on the singleton.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.vm.VaultSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.VaultSettingsViewState;
import com.garmin.android.lib.userinterface.Color;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VaultSettingsViewModel extends ViewModel implements VaultSettingsDelegate.ViewStateListener {

    private static final String TAG = VaultSettingsViewModel.class.getSimpleName();

    public static final int DEFAULT_SPACING = 8;

    private final VaultSettingsViewModelIntf settingsViewModel;
    private final VaultSettingsDelegate settingsDelegate;

    private final TableViewController tableBinder;

    private final MutableLiveData pageBackground;
    private final MutableLiveData infoLabel;
    private final MutableLiveData subscriptionsHtmlLabel;
    private final MutableLiveData subscriptionSetupButton;
    private final MutableLiveData subscriptionSetupCommand;
    private final MutableLiveData subscriptionsLinkCommand;

    public VaultSettingsViewModel() {
        // Construction fails with NullPointerException if no singleton exists, so every later call
        // can assume it is present.
        settingsViewModel = Objects.requireNonNull(VaultSettingsViewModelIntf.getSingleton());
        settingsDelegate = new VaultSettingsDelegate();

        tableBinder = new TableViewController();

        pageBackground = new MutableLiveData();
        pageBackground.setValue(getCurrentViewState().getPageBackground());

        infoLabel = new MutableLiveData();
        infoLabel.setValue(getCurrentViewState().getInfoLabel());

        subscriptionsHtmlLabel = new MutableLiveData();
        subscriptionsHtmlLabel.setValue(getCurrentViewState().getSubscriptionsHtmlLabel());

        subscriptionSetupButton = new MutableLiveData();
        subscriptionSetupButton.setValue(getCurrentViewState().getSubscriptionSetupButton());

        subscriptionSetupCommand = new MutableLiveData();
        // Both commands are read only here and are not refreshed in onChanged. They keep the
        // objects the singleton returned at construction.
        subscriptionSetupCommand.setValue(settingsViewModel.getSubscriptionSetupCommand());

        subscriptionsLinkCommand = new MutableLiveData();
        subscriptionsLinkCommand.setValue(settingsViewModel.getSubscriptionsLinkCommand());
    }

    /**
     * Fetches the state from the singleton on every call instead of caching it, so each caller
     * sees the latest state. A null state throws instead of being returned.
     */
    private @NotNull VaultSettingsViewState getCurrentViewState() {
        @NotNull VaultSettingsViewState state = settingsViewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(state, "getViewState(...)");
        return state;
    }

    public final void cleanUp() {
        settingsViewModel.cleanup();
    }

    public final MutableLiveData getInfoLabel() {
        return infoLabel;
    }

    public final MutableLiveData getPageBackground() {
        return pageBackground;
    }

    public final MutableLiveData getSubscriptionSetupButton() {
        return subscriptionSetupButton;
    }

    public final MutableLiveData getSubscriptionSetupCommand() {
        return subscriptionSetupCommand;
    }

    public final MutableLiveData getSubscriptionsHtmlLabel() {
        return subscriptionsHtmlLabel;
    }

    public final MutableLiveData getSubscriptionsLinkCommand() {
        return subscriptionsLinkCommand;
    }

    /**
     * Detaches the table first, then deactivates and removes the delegate so the singleton stops
     * notifying. Dropping the listener last means any notification that still gets through does
     * not reach onChanged.
     */
    public final void release() {
        tableBinder.detach();

        settingsViewModel.deactivate();
        settingsViewModel.clearDelegate();

        settingsDelegate.setListener(null);
    }

    /**
     * The listener is wired to the delegate before the delegate is installed and activate is
     * called. This completes the notification chain to onChanged by the time the singleton is
     * active.
     */
    public final void bindView(RecyclerView tableView) {
        tableBinder.attach(settingsViewModel.getVaultSettingsTable(), tableView);

        settingsDelegate.setListener(this);
        settingsViewModel.setDelegate(settingsDelegate);

        settingsViewModel.activate();
    }

    /**
     * Unlike the other values, the scrollbar color is not LiveData. It is read fresh from the
     * current state on each call.
     */
    public final @NotNull Color getScrollbarColor() {
        Color scrollbarColor = getCurrentViewState().getScrollbarColor();
        Intrinsics.checkNotNullExpressionValue(scrollbarColor, "getScrollbarColor(...)");
        return scrollbarColor;
    }

    @Override // app.settings.VaultSettingsDelegate.ViewStateListener
    public void onChanged() {
        // Calls setValue, which LiveData requires on the main thread, so the delegate's
        // notification must arrive there. Each line refetches the state rather than reusing one
        // snapshot.
        pageBackground.setValue(getCurrentViewState().getPageBackground());
        infoLabel.setValue(getCurrentViewState().getInfoLabel());
        subscriptionsHtmlLabel.setValue(getCurrentViewState().getSubscriptionsHtmlLabel());
        subscriptionSetupButton.setValue(getCurrentViewState().getSubscriptionSetupButton());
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
