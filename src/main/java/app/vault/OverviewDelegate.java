/*
 * Receives overview navigation and state events from the base delegate class and forwards each one
 * to the matching method of an OverviewDelegateCallback. The callback is held through a weak
 * reference that setCallback replaces. If no callback has been set, or it was cleared or
 * collected, events are dropped without effect. VaultOverviewViewModel sets itself as the callback
 * before handing this delegate over, and clears it with null when it detaches.
 */
package app.vault;

import com.garmin.android.apps.app.vm.VaultOverviewDelegateIntf;

import java.lang.ref.WeakReference;

public final class OverviewDelegate extends VaultOverviewDelegateIntf {

    public interface OverviewDelegateCallback {
        void onOverviewStateChanged();

        void onPopToDashboard();
        void onPushToAlsaTec();
        void onPushToVaultSettings();
        void onPushToShare();
        void onLaunchReviewFootage();
        void onPushToSubscriptionStatus();
    }

    /**
     * Begins empty, so events that arrive before setCallback are ignored rather than failing.
     */
    private WeakReference callbackRef = new WeakReference(null);

    @SuppressWarnings("unchecked")
    public final void setCallback(OverviewDelegateCallback callback) {
        this.callbackRef = new WeakReference<OverviewDelegateCallback>(callback);
    }

    @Override
    public void overviewStateChanged() {
        // The reference is read once, so the null check and the call act on the same object even
        // if it is collected in between.
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onOverviewStateChanged();
        }
    }

    @Override
    public void popToDashboard() {
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onPopToDashboard();
        }
    }

    @Override
    public void pushToAlsaTec() {
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onPushToAlsaTec();
        }
    }

    @Override
    public void pushToVaultSettings() {
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onPushToVaultSettings();
        }
    }

    @Override
    public void pushToShare() {
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onPushToShare();
        }
    }

    @Override
    public void launchReviewFootage() {
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onLaunchReviewFootage();
        }
    }

    @Override
    public void pushToSubscriptionStatus() {
        OverviewDelegateCallback callback = (OverviewDelegateCallback)this.callbackRef.get();
        if (callback != null) {
            callback.onPushToSubscriptionStatus();
        }
    }
}
