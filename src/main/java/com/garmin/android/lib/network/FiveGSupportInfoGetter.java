package com.garmin.android.lib.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import androidx.preference.PreferenceManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FiveGSupportInfoGetter extends WiFiInfoGetterIntf {
    private static String observedPrefKey = "have_observed_5g";
    private static String logTag = "5G_SUPPORT";
    private static Integer fiveGFrequencyThresholdMhz = 5000; // Anything over 5 GHz is 5G
    private static Boolean debugEnabled = true;
    /**
     * Copy-on-write set: a duplicate observer is kept once, and observers can be removed while a
     * notification is in progress.
     */
    private Set<WiFiInfoGetterObserverIntf> observers = new CopyOnWriteArraySet<>();

    /** Returns true if at least one visible wireless network is on the 5g band */
    private boolean hasNetworkOver5g() {
        // The scan results checked are whatever the last scan produced; no new scan is started
        // here.
        WifiManager wifiManager = (WifiManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            for (ScanResult r : wifiManager.getScanResults()) {
                // Strictly greater than 5000 MHz; a frequency of exactly 5000 does not count.
                if (r.frequency > fiveGFrequencyThresholdMhz) {
                    log("Found network with frequency over 5G");
                    return true;
                }
            }
        }
        return false;
    }

    /** Returns SharedPreferences for the app */
    private SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationContext.getContext().getApplicationContext());
    }

    /** Returns true if five g has previously been observed */
    private boolean hasObservedPreviously() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(observedPrefKey, false);
    }

    /** Log helper */
    private void log(String message) {
        if (debugEnabled) {
            AppLogger.info(logTag, message);
        }
    }

    /** Returns true if this hardware reports that it supports the 5G band. */
    private boolean is5gBandSupportedByHardware() {
        WifiManager wifiManager = (WifiManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            return wifiManager.is5GHzBandSupported();
        }
        return false;
    }
    /**
     * The SSID reported may be null when it cannot be read; observers receive that null.
     */
    @Override
    public void fetchCurrentSsid() {
        String currentSsid = WifiUtils.fetchCurrentSsidCompat();
        if (currentSsid != null) {
            currentSsid = WifiUtils.removeQuotes(currentSsid);
        }

        for (WiFiInfoGetterObserverIntf observer : observers) {
            observer.wifiCurrentSsidFetched(currentSsid);
        }
    }

    /**
     * Hardware support is checked first, so a flag saved earlier cannot override missing hardware
     * support.
     */
    @Override
    public boolean is5gSupported() {
        // If hardware doesn't support 5g return false
        if(!is5gBandSupportedByHardware()) {
            log("Hardware does not support 5G");
            return false;
        }

        // If network has been observed previously return true
        if (hasObservedPreviously()) {
            log("Have previously observed 5G networks");
            return true;
        }

        // If the network is currently being observed, record that and return true
        if(hasNetworkOver5g()) {
            log("Recording have observed 5G network");
            SharedPreferences prefs = getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(observedPrefKey, true);

            // Need to call apply or else it won't be saved
            editor.apply();
            return true;
        }
        log("Default return, 5G not supported");
        return false;
    }

    @Override
    public void registerObserver(WiFiInfoGetterObserverIntf newObserver) {
        if (newObserver != null) {
            observers.add(newObserver);
        }
    }

    @Override
    public void unregisterObserver(WiFiInfoGetterObserverIntf oldObserver) {
        if (oldObserver != null) {
            observers.remove(oldObserver);
        }
    }
}
