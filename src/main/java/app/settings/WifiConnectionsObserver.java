/*
 * Adapts WifiConnectionsSettingsObserverIntf notifications to a WifiConnectionsCallback that it
 * holds by weak reference. Each of the four overrides reads the reference and forwards to the
 * matching callback method only when a callback is set and still reachable. Otherwise the
 * notification is dropped, so the observer never keeps its callback's owner alive.
 */
package app.settings;

import com.garmin.android.apps.app.vm.WifiConnectionsSettingsObserverIntf;

import java.lang.ref.WeakReference;

public final class WifiConnectionsObserver extends WifiConnectionsSettingsObserverIntf {
    /**
     * Starts empty, so notifications that arrive before setCallback are dropped.
     */
    private WeakReference callbackRef = new WeakReference(null);

    public interface WifiConnectionsCallback {
        void onBackOut();

        void onDismissAddNetwork();

        void onLaunchAddNetwork();

        void onViewStateChanged();
    }

    /**
     * Replaces the whole reference. Passing null yields a reference whose get returns null, which
     * turns forwarding off.
     */
    public final void setCallback(WifiConnectionsCallback aCallback) {
        callbackRef = new WeakReference(aCallback);
    }

    @Override // com.garmin.android.apps.app.vm.WifiConnectionsSettingsObserverIntf
    public void backOutOfWifiConnectionSettings() {
        WifiConnectionsCallback callback = (WifiConnectionsCallback) callbackRef.get();
        if (callback != null) {
            callback.onBackOut();
        }
    }

    @Override // com.garmin.android.apps.app.vm.WifiConnectionsSettingsObserverIntf
    public void dismissAddNetwork() {
        WifiConnectionsCallback callback = (WifiConnectionsCallback) callbackRef.get();
        if (callback != null) {
            callback.onDismissAddNetwork();
        }
    }

    @Override // com.garmin.android.apps.app.vm.WifiConnectionsSettingsObserverIntf
    public void launchAddNetwork() {
        WifiConnectionsCallback callback = (WifiConnectionsCallback) callbackRef.get();
        if (callback != null) {
            callback.onLaunchAddNetwork();
        }
    }

    @Override // com.garmin.android.apps.app.vm.WifiConnectionsSettingsObserverIntf
    public void viewStateChanged() {
        WifiConnectionsCallback callback = (WifiConnectionsCallback) callbackRef.get();
        if (callback != null) {
            callback.onViewStateChanged();
        }
    }
}
