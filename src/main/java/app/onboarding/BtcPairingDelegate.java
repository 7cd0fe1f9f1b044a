/*
 * Relays the two events of BtcPairingDelegateIntf, a view state change and a request to open app
 * settings, to a listener set through setListener. The listener is held weakly and starts empty,
 * so events that arrive before setListener, after setListener(null) or after collection are
 * silently dropped.
 */
package app.onboarding;

import com.garmin.android.apps.app.vm.BtcPairingDelegateIntf;

import java.lang.ref.WeakReference;

public final class BtcPairingDelegate extends BtcPairingDelegateIntf {
    private WeakReference listener = new WeakReference(null);

    public interface BtcPairingListener {
        void onOpenAppSettings();

        void onViewStateChanged();
    }

    public final void setListener(BtcPairingListener btcPairingListener) {
        this.listener = new WeakReference(btcPairingListener);
    }

    @Override // com.garmin.android.apps.app.vm.BtcPairingDelegateIntf
    public void viewStateChanged() {
        BtcPairingListener btcPairingListener = (BtcPairingListener) this.listener.get();
        if (btcPairingListener != null) {
            btcPairingListener.onViewStateChanged();
        }
    }

    @Override // com.garmin.android.apps.app.vm.BtcPairingDelegateIntf
    public void openAppSettings() {
        BtcPairingListener btcPairingListener = (BtcPairingListener) this.listener.get();
        if (btcPairingListener != null) {
            btcPairingListener.onOpenAppSettings();
        }
    }
}
