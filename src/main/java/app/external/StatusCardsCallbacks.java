/*
 * Broadcast receiver base that runs Hilt injection the first time onReceive is called and then
 * passes the broadcast to BaseIntentReceiver. Injection uses double-checked locking on a volatile
 * flag, so concurrent first calls inject only once.
 */
package app.external;

import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.gecko.main.BaseIntentReceiver;
import com.garmin.android.apps.gecko.main.TransitionsReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StatusCardsCallbacks extends BaseIntentReceiver {
    /**
     * Volatile, so the unlocked check sees a write made inside the lock on another thread.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    /**
     * Injects TransitionsReceiver's dependencies only once.
     */
    protected void injectOnce(Context context) {
        // This fast path skips the lock once injection has finished.
        if (injected) {
            return;
        }

        synchronized (lock) {
            // Checked again under the lock, because another thread may have finished injecting
            // while this one waited.
            if (injected) {
                return;
            }

            TransitionsRegistrar injector = (TransitionsRegistrar) BroadcastReceiverComponentManager.generatedComponent(context);
            // Assumes the runtime object is a TransitionsReceiver. Any other subclass would fail
            // when it is cast.
            TransitionsReceiver receiverEntry = (TransitionsReceiver) UnsafeCasts.unsafeCast(this);
            injector.registerTransitionsReceiver(receiverEntry);
            // The flag is set only after registration succeeds. If the injector throws, the flag
            // stays false and the next broadcast tries again.
            injected = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dependencies are injected before the base class handles the intent.
        injectOnce(context);
        super.onReceive(context, intent);
    }
}
