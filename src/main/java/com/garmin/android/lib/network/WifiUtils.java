package com.garmin.android.lib.network;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.MacAddress;
import com.garmin.android.lib.base.MacRangeFilter;
import com.garmin.android.lib.base.system.AppLogger;

@Keep
public class WifiUtils {

    private static final String TAG = WifiUtils.class.getSimpleName();

    /**
     * Check the global system settings for Wi-Fi enablement.
     *
     * @return true if Wi-Fi is enabled globally or false
     */
    public static boolean isWifiEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    /**
     * Checks whether the global system settings for cellular is enabled.
     *
     * @return true if the phone type is not NONE and the sim state is ready or false
     */
    public static boolean isCellularCapable() {
        TelephonyManager telephonyManager = (TelephonyManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Both must hold: the device has a phone radio and the SIM is ready. A device without a
        // SIM returns false.
        return telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Check if the current network has VPN transport.
     * This only checks whether there any VPN transports.
     * This should not be mixed with VpnMonitor & VPNConnectionMonitor.
     *
     * @return true if current active network is a VPN connection or false
     */
    public static boolean currentNetworkHasVpnTransport() {
        final ConnectivityManager connectivityManager = ApplicationContext.getContext().getApplicationContext().getSystemService(ConnectivityManager.class);
        final Network activeNetwork = connectivityManager.getActiveNetwork();

        // With no active network there is no transport to check.
        if (activeNetwork == null) {
            return false;
        }

        final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

        return (networkCapabilities != null) && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * Check if the system require location services.
     *
     * @return true if required
     */
    public static boolean areLocationServicesRequired() {
        // True only on API 28 exactly; earlier and later versions return false.
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.P);
    }

    /**
     * Check if the globally system services are enabled for Location
     *
     * @return true if location is enabled
     */
    public static boolean isLocationEnabled() {
        final LocationManager locationManager = (LocationManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        // LocationManager.isLocationEnabled exists from API 28 on.
        return locationManager.isLocationEnabled();
    }

    /**
     * Returns a wifi manager interface definition
     *
     * @return Instantiates a wifi manager at the start up or gets the global object
     */
    public static WifiManager getWifiManager() {
        return (WifiManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Checks whether the given host is reachable through the current connection.
     *
     * @param aHost The host to check for connectivity
     * @return true if the host is reachable or false
     */
    public static boolean isInternetConnectedByHotspot(String aHost) {
        // The check runs on a separate thread so the caller waits at most one second.
        HostReachabilityChecker checker = new HostReachabilityChecker(aHost);

        try {
            Thread t = new Thread(checker);
            t.start();
            // After the timeout the thread may still be running; isReachable() reports whatever it
            // has found so far.
            t.join(1000); // timeout at 1 second
        } catch (InterruptedException ex) {
            // An interrupted wait counts as not reachable.
            return false;
        }
        return checker.isReachable();
    }

    /**
     * Returns a WiFiIntent that can be used for the The Wi-Fi setting system activity
     *
     * @return Intent to be used to open the system activity
     */
    public static Intent getWiFiIntent() {
        Intent settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);

        // Needed when starting an activity from a non-activity context, such as the application
        // context.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return settingsIntent;
    }

    private static WifiInfo getWifiInfoCompat() {
        // From API 31, WifiInfo is read from the active network's transport info; earlier versions
        // use WifiManager.getConnectionInfo().
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            final ConnectivityManager connectivityManager = ApplicationContext.getContext().getApplicationContext().getSystemService(ConnectivityManager.class);
            final Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // Only a Wi-Fi active network yields a WifiInfo; cellular or VPN networks give
                // null.
                if (networkCapabilities != null &&
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    TransportInfo transportInfo = networkCapabilities.getTransportInfo();
                    if (transportInfo != null) {
                        try {
                            return (WifiInfo) transportInfo;
                        } catch (Exception ex) {
                            AppLogger.error(TAG, "Error casting TransportInfo to WifiInfo");
                        }
                    }
                }
            }

            return null;
        } else {
            WifiManager wifiManager = (WifiManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null) {
                return wifiManager.getConnectionInfo();
            }

            return null;
        }
    }

    public static String fetchCurrentSsidCompat() {
        WifiInfo currentWifiInfo = getWifiInfoCompat();

        // Only a finished association yields an SSID; a connection still in progress returns null.
        if (currentWifiInfo != null && currentWifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            return currentWifiInfo.getSSID();
        }

        return null;
    }

    /**
     * Builds a MacAddress from the string and checks it against the known MAC ranges.
     */
    public static boolean isGarminBSSID(final String aBSSID) {

        return MacRangeFilter.KNOWN_RANGES.containsAddress(new MacAddress(aBSSID));
    }

    public static String removeQuotes(String str) {
        // Strips one pair of surrounding double quotes only when both ends have one; "\"Home\""
        // becomes "Home". A single quote character also passes the test, and a null string throws.
        if (!str.isEmpty() && (str.charAt(0) == '"') && (str.charAt(str.length() - 1) == '"')) {
            return str.substring(1, str.length() - 1);
        }

        return str;
    }

    /**
     * Placeholder BSSID reported when location permission is missing.
     */
    private static final String MISSING_LOCATION_PERMISSION_BSSID_VALUE = "02:00:00:00:00:00";

    public static String getBssidFromSsid(@NonNull String aSsid) {
        String ssid = fetchCurrentSsidCompat();

        // Form 1: no SSID is found, or missing permissions hide the real SSID
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID) || ssid.equals(MISSING_LOCATION_PERMISSION_BSSID_VALUE)) {
            return null;
        }

        // Form 2: the connected network is not the requested one
        if (!removeQuotes(ssid).equals(removeQuotes(aSsid))) {
            return null;
        }

        // Fetched again; the network may have changed since the SSID check.
        final WifiInfo wifiInfo = getWifiInfoCompat();

        if (wifiInfo != null) {
            String bssid = wifiInfo.getBSSID();

            AppLogger.debug(TAG, "Returning BSSID " + bssid + " for SSID " + aSsid);

            return bssid;
        } else {
            return null;
        }
    }
}
