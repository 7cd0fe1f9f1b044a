/*
 * Relays the view-state-changed callback of SpeakPairingPrepDelegateIntf to a weakly held
 * SpeakPairingPrepListener. The event is dropped when no listener is set or it has been collected,
 * and setListener(null) detaches the listener.
 */
package com.garmin.android.apps.gecko.onboarding;

import com.garmin.android.apps.app.spkvm.SpeakPairingPrepDelegateIntf;

import java.lang.ref.WeakReference;

public final class SpeakPairingPrepDelegate extends SpeakPairingPrepDelegateIntf {

    private WeakReference listener = new WeakReference(null);

    @Override
    public void viewStateChanged() {
        SpeakPairingPrepListener listener = (SpeakPairingPrepListener) this.listener.get();
        if (listener != null) {
            listener.onViewStateChanged();
        }
    }

    public void setListener(SpeakPairingPrepListener listener) {
        this.listener = new WeakReference(listener);
    }

    public interface SpeakPairingPrepListener {
        void onViewStateChanged();
    }
}
