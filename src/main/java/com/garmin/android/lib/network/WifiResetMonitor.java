package com.garmin.android.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.garmin.android.lib.base.ApplicationContext;

import java.lang.ref.WeakReference;

/**
 * Detects if a Wi-Fi reset occurred in an effort to detect WLAN power cycle
 */
public final class WifiResetMonitor {
    private static final String TAG = WifiResetMonitor.class.getSimpleName();

    /**
     * Set only between start() and stop(); while null, isPowerReset() reports false.
     */
    private WifiStateReceiver receiver;

    private void log(String aMessage) {
        // Logging is disabled.
    }

    public WifiResetMonitor() {
    }

    /**
     * Unregistering a receiver that was never registered, or already removed, throws
     * IllegalArgumentException, so stop() may be called before start() or twice.
     */
    public void stop() {
        log("cleanUp");

        try {
            ApplicationContext.getContext().getApplicationContext().unregisterReceiver(this.receiver);
        } catch (IllegalArgumentException e) {
            // do nothing
        }
        this.receiver = null;
    }

    /**
     * Reports whether a disabled-then-enabled sequence has been seen since start(); false before
     * start() and after stop().
     */
    public boolean isPowerReset() {
        boolean value;

        if (this.receiver != null) {
            value =  this.receiver.isPowerReset();
            log("isPowerReset " + value);
        } else {
            value = false;
            log("isPowerReset false default return");
        }

        return value;
    }

    /**
     * Start monitoring Wi-Fi state changes.
     *
     * @param aCallback reset listener
     */
    public void start(@NonNull ResetListener aCallback) {
        // Each start() makes a fresh receiver, so the disabled and reset flags begin false again.
        this.receiver = new WifiStateReceiver(aCallback);

        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // Registered on the application context so the registration does not depend on an
        // activity's lifetime; stop() unregisters from the same context.
        ApplicationContext.getContext().getApplicationContext().registerReceiver(this.receiver, filter);
    }

    /**
     * This is a BroadcastReciever that will detect the state of the Wi-Fi connection and
     * notify if it was reset.
     */
    public final class WifiStateReceiver extends BroadcastReceiver {

        /**
         * Held weakly, so the monitor does not keep the listener alive; once it is collected,
         * resets still set the flag but nobody is called.
         */
        private final WeakReference<ResetListener> callbackRef;

        private boolean wifiDisabled;
        private boolean powerReset;

        /**
         * Constructor.
         *
         * @param aCallback callback that is notified when the reset occurs
         */
        public WifiStateReceiver(@NonNull ResetListener aCallback) {
            this.callbackRef = new WeakReference<ResetListener>(aCallback);
        }

        public boolean isPowerReset() {
            return this.powerReset;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            log("onReceive " + intent);

            Integer state = null;

            // A null intent leaves state null and the broadcast is ignored.
            if (intent != null) {
                state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            }

            if ((state != null) && (state == WifiManager.WIFI_STATE_DISABLED)) {
                log("WIFI_STATE_DISABLED");
                this.wifiDisabled = true;
            } else if ((state != null) && (state == WifiManager.WIFI_STATE_ENABLED)) {
                log("WIFI_STATE_ENABLED");

                // Enabled only counts as a reset after a disabled state; the first enabled
                // broadcast after registering does not. The disabled flag is never cleared, so
                // every later enable notifies again.
                if (this.wifiDisabled) {
                    log("notify reset");
                    this.powerReset = true;

                    ResetListener callback = this.callbackRef.get();

                    if (callback != null) {
                        callback.onWifiReset();
                    }
                }
            }
        }
    }

    //----------------------------------------------------------------------
    // Inner class ResetListener

    /**
     * Listener for Wi-Fi reset events.
     */
    public interface ResetListener {
        /**
         * Called when the reset occurs.  Should be handled quickly.
         */
        public void onWifiReset();
    }
}
