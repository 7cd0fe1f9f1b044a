/*
 * Bridges the shared overview view model singleton to Android. State values and the back command
 * are mirrored into LiveData, and navigation requests become one-off events on LiveEventHolder
 * fields. Events arrive through an OverviewDelegate whose callback is this object:
 * onOverviewStateChanged reads the state again, and each push or pop method emits on its own
 * holder. No event arrives until bindDelegate runs, and unbindDelegate undoes it in reverse order.
 */
package app.vault;

import app.startup.LiveEventHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VaultOverviewViewModelIntf;
import com.garmin.android.apps.app.vm.VaultOverviewViewState;

public final class VaultOverviewViewModel extends ViewModel implements OverviewDelegate.OverviewDelegateCallback {
    private final VaultOverviewViewModelIntf viewModel;
    /**
     * Kept as a field so the same instance is installed and later detached; it holds this view
     * model only weakly.
     */
    private final OverviewDelegate delegate;

    private final MutableLiveData overviewState;
    private final MutableLiveData navBar;
    private final MutableLiveData pageBackground;
    private final MutableLiveData backCommand;

    private final LiveEventHolder dashboardTrigger;
    private final LiveEventHolder shareTrigger;
    private final LiveEventHolder reviewFootageTrigger;
    private final LiveEventHolder vaultSettingsTrigger;
    private final LiveEventHolder subscriptionStatusTrigger;
    private final LiveEventHolder alsaTecTrigger;

    public VaultOverviewViewModel() {
        viewModel = VaultOverviewViewModelIntf.getSingleton();
        delegate = new OverviewDelegate();

        // Seeded from the current state, so observers see a value as soon as they subscribe.
        overviewState = new MutableLiveData();
        overviewState.setValue(getViewState().getCurrentOverviewState());
        navBar = new MutableLiveData();
        navBar.setValue(getViewState().getAndroidNavBar());
        pageBackground = new MutableLiveData();
        pageBackground.setValue(getViewState().getPageBackground());

        backCommand = new MutableLiveData();
        backCommand.setValue(viewModel.backCommand());

        // The navigation holders start empty and only receive values from the delegate callbacks
        // below.
        dashboardTrigger = new LiveEventHolder();
        shareTrigger = new LiveEventHolder();
        reviewFootageTrigger = new LiveEventHolder();
        subscriptionStatusTrigger = new LiveEventHolder();
        vaultSettingsTrigger = new LiveEventHolder();
        alsaTecTrigger = new LiveEventHolder();
    }

    /**
     * Fetched on each call, so refreshOverview reads the newest snapshot.
     */
    private VaultOverviewViewState getViewState() {
        return viewModel.getViewState();
    }

    /**
     * Reads all three state values and the back command again together. setValue needs the main
     * thread, so state change notifications have to arrive on it.
     */
    private void refreshOverview() {
        navBar.setValue(getViewState().getAndroidNavBar());
        pageBackground.setValue(getViewState().getPageBackground());
        overviewState.setValue(getViewState().getCurrentOverviewState());

        backCommand.setValue(viewModel.backCommand());
    }

    public final MutableLiveData getNavBar() {
        return navBar;
    }
    public final MutableLiveData getPageBackground() {
        return pageBackground;
    }
    public final MutableLiveData getBackCommand() {
        return backCommand;
    }
    public final MutableLiveData getOverviewState() {
        return overviewState;
    }

    // Interactions
    public final LiveEventHolder getDashboardTrigger() {
        return dashboardTrigger;
    }
    public final LiveEventHolder getShareTrigger() {
        return shareTrigger;
    }
    public final LiveEventHolder getReviewFootageTrigger() {
        return reviewFootageTrigger;
    }
    public final LiveEventHolder getVaultSettingsTrigger() {
        return vaultSettingsTrigger;
    }
    public final LiveEventHolder getSubscriptionStatusTrigger() {
        return subscriptionStatusTrigger;
    }
    public final LiveEventHolder getAlsaTecTrigger() {
        return alsaTecTrigger;
    }

    // View model management
    public final void bindDelegate() {
        // The callback is set before the delegate is installed, and activation comes last, so
        // events raised while activating already reach this view model.
        delegate.setCallback(this);
        viewModel.setDelegate(delegate);
        viewModel.activate();
    }

    public final void unbindDelegate() {
        // Runs in reverse order: deactivate first, then clear the delegate, then drop the callback
        // so any late event is ignored.
        viewModel.deactivate();
        viewModel.clearDelegate();
        delegate.setCallback(null);
    }

    /**
     * Only forwards to the singleton and does not clear the delegate; unbindDelegate is a separate
     * step.
     */
    public final void cleanUp() {
        viewModel.cleanUp();
    }

    // Delegates
    public final void setPreferredFileId(String aFileId) {
        viewModel.setPreferredFileId(aFileId);
    }

    // Getters
    public final String getSsoCredentialId() {
        String credId = viewModel.ssoCredentialId();
        return credId;
    }

    // Delegate callbacks
    @Override
    public void onOverviewStateChanged() {
        // A state change refreshes every mirrored value, not only the one that changed.
        refreshOverview();
    }

    @Override
    public void onPopToDashboard() {
        dashboardTrigger.emitValue();
    }

    @Override
    public void onPushToAlsaTec() {
        alsaTecTrigger.emitValue();
    }

    @Override
    public void onPushToVaultSettings() {
        vaultSettingsTrigger.emitValue();
    }

    @Override
    public void onPushToShare() {
        shareTrigger.emitValue();
    }

    @Override
    public void onLaunchReviewFootage() {
        reviewFootageTrigger.emitValue();
    }

    @Override
    public void onPushToSubscriptionStatus() {
        subscriptionStatusTrigger.emitValue();
    }

    // Companion object
    private static final String TAG = VaultOverviewViewModel.class.getSimpleName();
    public static final class VaultOverviewCompanion {
    }
    public static final VaultOverviewCompanion VaultOverviewCompanion = new VaultOverviewCompanion();
    public static final int GONE = android.view.View.GONE;
}
