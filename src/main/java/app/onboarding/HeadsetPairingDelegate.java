/*
 * Relays the two events of HeadsetPairingDelegateIntf, a view state change and a request to open
 * app settings, to the listener set through setListener, which is HeadsetPairingViewModel while it
 * is active. The listener is held weakly, so events are dropped once it is cleared or collected.
 */
package app.onboarding;

import com.garmin.android.apps.app.hsvm.HeadsetPairingDelegateIntf;

import java.lang.ref.WeakReference;

public final class HeadsetPairingDelegate extends HeadsetPairingDelegateIntf {
    /**
     * Starts as an empty reference rather than null, so get() in the callbacks works before any
     * listener is set.
     */
    private WeakReference listener = new WeakReference(null);

    public interface HeadsetPairingListener {
        void onOpenAppSettings();

        void onViewStateChanged();
    }

    public final void setListener(HeadsetPairingListener headsetPairingListener) {
        this.listener = new WeakReference(headsetPairingListener);
    }

    @Override // com.garmin.android.apps.app.hsvm.HeadsetPairingDelegateIntf
    public void viewStateChanged() {
        HeadsetPairingListener headsetPairingListener = (HeadsetPairingListener) this.listener.get();
        if (headsetPairingListener != null) {
            headsetPairingListener.onViewStateChanged();
        }
    }

    @Override // com.garmin.android.apps.app.hsvm.HeadsetPairingDelegateIntf
    public void openAppSettings() {
        HeadsetPairingListener headsetPairingListener = (HeadsetPairingListener) this.listener.get();
        if (headsetPairingListener != null) {
            headsetPairingListener.onOpenAppSettings();
        }
    }
}
