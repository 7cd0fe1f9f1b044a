/*
 * Runs one delayed Wi-Fi scan and reports the SSIDs found, or a failure, to a weakly held
 * callback. startScan registers the results receiver and posts two main-thread tasks: the scan
 * start after the delay, and a timeout at the delay plus eight seconds or the override. A results
 * broadcast, the timeout or a refused scan each unregisters the receiver before reporting.
 * setCallback must come before any report, and cancel removes both pending tasks and the callback.
 */
package com.garmin.android.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that scans for wifi networks in range and
 * reports the scan results via the Callback.
 */

public class WifiScanner
{
    private static final String LOG_TAG = "J";
    private Long timeoutOverride = null;
    /**
     * Weak, so the scanner does not keep the callback alive; once the callback is collected,
     * reports are only logged.
     */
    private WeakReference callbackRef;

    /**
     * Tied to the main looper, so the scan start and the timeout run on the main thread and
     * removeCallbacks can withdraw them.
     */
    private final Handler handler;
    private BroadcastReceiver scanReceiver;

    private final Runnable timeoutRunnable = () -> onTimeout();

    private final Runnable startScanRunnable = () -> startWifiScan();

    public interface WifiScanCallback {
        public void onScanResults(ArrayList results);
        public void onScanFailed();
    }

    private void log(String s) { AppLogger.debug(LOG_TAG, s); }


    /**
     * SSIDs come back in scan-result order with quotes removed; duplicate SSIDs are kept.
     */
    private ArrayList collectScanSsids() {

        WifiManager wifi = WifiUtils.getWifiManager();

        List<ScanResult> scanResults = wifi.getScanResults();
        ArrayList ssids = new ArrayList();
        for (ScanResult result : scanResults)
        {
            String ssid = WifiUtils.removeQuotes(result.SSID);
            ssids.add(ssid);
        }

        return ssids;
    }

    /**
     * With a 2000 ms delay, the timeout fires at 10000 ms without an override, or at 5000 ms with
     * an override of 3000.
     */
    private long getTimeoutInterval(long delayInterval) {
        final long _8SECS_ = 8000;
        long timeoutInterval;

        if (timeoutOverride != null) {
            timeoutInterval = delayInterval + timeoutOverride;
            log("getTimeoutInterval - valid configured timeout returning " + timeoutInterval);
        } else {
            timeoutInterval = delayInterval + _8SECS_;
            log("getTimeoutInterval - default delay " + timeoutInterval);
        }

        return timeoutInterval;
    }


    private void initReceiver() {
        log("initReceiver");
        scanReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                // The timeout is removed for any broadcast this receiver gets, before the action
                // is checked.
                handler.removeCallbacks(timeoutRunnable);
                String action = intent.getAction();
                if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                {
                    log("report scan results");
                    // Unregistering first means later scan broadcasts are not reported for this
                    // scan.
                    unregisterScanReceiver();
                    reportResults(collectScanSsids());
                }
            }
        }; // end BroadcastReceiver

    }

    /**
     * Fires when no results broadcast arrives within the interval; dropping the receiver stops a
     * late broadcast from reporting after this failure.
     */
    private void onTimeout() {
        log("TimeoutRunnable fired");
        unregisterScanReceiver();
        reportScanFailed();
    }

    private void startWifiScan() {
        Context context = ApplicationContext.getContext().getApplicationContext();
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            // When the system refuses to scan, the pending timeout is removed too, so this refusal
            // gives one failure report, not a second one later.
            if (!wifi.startScan()) {
                log("WifiManager.startScan failed");
                handler.removeCallbacks(timeoutRunnable);
                unregisterScanReceiver();
                reportScanFailed();
            }
        } else {
            log("Unable to scan networks - null WifiManager");
            reportScanFailed();
        }
    }

    private void logScanResults(ArrayList ssids) {
        StringBuilder msg = new StringBuilder(200);
        msg.append("ScanResultReceiver - Wi-Fi Scan Results: ");
        msg.append("\n");
        for (String s : (ArrayList<String>)ssids) {
            msg.append("Network SSID: ");
            msg.append(s);
            msg.append("\n");
        }
        AppLogger.info(LOG_TAG, msg.toString());
    }

    private void reportResults(ArrayList ssids) {

        WifiScanCallback callbackIntf = (WifiScanCallback)callbackRef.get();
        if (callbackIntf != null) {
            logScanResults(ssids);
            callbackIntf.onScanResults(ssids);
        } else {
            log("Cannot reportResult - null CallbackIntf");
        }
    }


    private void reportScanFailed() {
        log("reportScanFailed");
        WifiScanCallback callbackIntf = (WifiScanCallback)callbackRef.get();
        if (callbackIntf != null) {
            callbackIntf.onScanFailed();
        } else {
            log("Cannot reportScanFailed - null CallbackIntf");
        }
    }


    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which happens when cancel, the timeout and the results path overlap. Ignoring it lets each
     * path unregister without checking.
     */
    private void unregisterScanReceiver() {
        try {
            ApplicationContext.getContext().getApplicationContext().unregisterReceiver(scanReceiver);
        } catch (IllegalArgumentException e) {
            // receiver may already be unregistered
        }

    }

    public WifiScanner() {
        handler = new Handler(Looper.getMainLooper());
        initReceiver();
    }

    public void cancel() {
        log("cancel");
        handler.removeCallbacks(startScanRunnable);
        handler.removeCallbacks(timeoutRunnable);
        // Replaced with an empty reference rather than null, so a report that still runs finds no
        // callback and only logs.
        callbackRef = new WeakReference(null);
        unregisterScanReceiver();
    }

    public void setCallback(WifiScanCallback callback) {
        callbackRef = new WeakReference(callback);
    }

    public void startScan(long delayMsec) {
        log("startScan");

        Context context = ApplicationContext.getContext().getApplicationContext();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Registered before the scan is posted so the results broadcast from this scan cannot be
        // missed.
        context.registerReceiver(scanReceiver, filter);

        handler.postDelayed(startScanRunnable, delayMsec);
        handler.postDelayed(timeoutRunnable, getTimeoutInterval(delayMsec));
    }

}
