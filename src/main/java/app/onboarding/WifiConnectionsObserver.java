/*
 * Relays the Wi-Fi connections observer callbacks, namely navigation requests, app-settings
 * requests and view state changes, to a weakly held listener. Each callback is dropped while no
 * listener is set or after the listener has been collected.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.vm.NavigationAction;
import com.garmin.android.apps.app.vm.WifiConnectionsObserverIntf;

import java.lang.ref.WeakReference;

public final class WifiConnectionsObserver extends WifiConnectionsObserverIntf {
    private WeakReference listener = new WeakReference(null);

    public final void setListener(WifiConnectionsObserver.WifiConnectionsListener listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void navigationRequested(NavigationAction aAction) {
        // A null action throws here before the listener is consulted; otherwise the action is
        // passed on unchanged.
        Intrinsics.checkNotNullParameter(aAction, "aAction");
        WifiConnectionsListener mView = (WifiConnectionsListener)this.listener.get();
        if (mView != null) {
            mView.onNavigationRequested(aAction);
        }

    }

    @Override
    public void openAppSettings() {
        WifiConnectionsListener mView = (WifiConnectionsListener)this.listener.get();
        if (mView != null) {
            mView.onAppSettingsOpened();
        }

    }

    @Override
    public void viewStateChanged() {
        // Only signals that a change happened; the listener must read the new state itself.
        WifiConnectionsListener mView = (WifiConnectionsListener)this.listener.get();
        if (mView != null) {
            mView.onViewStateChanged();
        }

    }

    public interface WifiConnectionsListener {
        void onAppSettingsOpened();

        void onNavigationRequested(NavigationAction action);

        void onViewStateChanged();
    }
}
