/*
 * Switches the phone's Wi-Fi to a requested network through WifiManager and reports outcomes to
 * registered observers. switchWiFiToNetwork first updates a matching saved configuration or adds a
 * new one. tryConnectToExistingNetwork then rebuilds that configuration from a password, security
 * type and BSSID kept in default SharedPreferences and enables it. reportConnectResult records or
 * clears the BSSID for the next attempt before notifying observers. requestInternetConnection
 * probes up to three hosts and, when none answers, disables the current network and joins a saved
 * network seen in the scan results.
 */
package com.garmin.android.lib.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;

/** Base class for WiFi switchers. */
public abstract class WiFiSwitcherBase extends WiFiSwitcherIntf {
    protected final boolean active = true;

    /**
     * Monitor that is told updateWifiState(false) before an internet connection is sought.
     */
    protected final CameraWifiMonitor host;
    public static final String TAG = "L";
    /**
     * Observers kept in registration order; duplicates are possible because registerObserver does
     * not check for them.
     */
    private ArrayList<WiFiSwitcherObserverIntf> observers = new ArrayList<>();

    public WiFiSwitcherBase(CameraWifiMonitor monitor) {
        this.host = monitor;
    }

    /**
     * Returns the text "null" for null, so log lines always show a value.
     */
    protected String stringOrNull(final String obj) { return obj != null ? obj : "null"; }

    /**
     * The SSID's saved BSSID is updated before any observer hears the result, so an observer that
     * starts a new switch from its callback already reads the new value.
     */
    protected void reportConnectResult(String ssid, WiFiSwitchResult result) {
        log(TAG, "reportWifiConnectResult - aSsid: " + ssid + ", aResult: " + result.name());
        recordBssidForResult(ssid, result);
        // Iterating a copy lets an observer register or unregister from inside its callback
        // without a ConcurrentModificationException; such changes apply from the next report.
        var copiedListeners = new ArrayList<>(this.observers);
        for (final var listener : copiedListeners) {
            listener.wifiSwitchResult(ssid, result);
        }
    }

    protected void log(String tag, String info) { AppLogger.debug(tag, info); }

    @Override
    public boolean isVpnRunning() { return WifiUtils.currentNetworkHasVpnTransport(); }

    @Override
    public void registerObserver(WiFiSwitcherObserverIntf observer) {
        // A null observer is ignored rather than stored.
        if (observer == null) { return; }
        this.observers.add(observer);
    }

    @Override
    public void requestInternetConnection() {
        log(TAG, "requestInternetConnection");
        host.updateWifiState(false);

        // Runs on the calling thread and can block for about three seconds, because up to three
        // host probes each wait up to one second.
        disconnectFromNoInternetNetwork();
    }

    @Override
    public boolean requiresSystemWifiEnabled() { return false; }

    @Override
    public void unregisterObserver(WiFiSwitcherObserverIntf observer) {
        if (observer == null) { return; }
        // Matches by identity and removes only the first match, so an observer registered twice
        // needs two calls.
        var iter = this.observers.iterator();
        while (iter.hasNext()) {
            var listener = (WiFiSwitcherObserverIntf) iter.next();
            if (listener == observer) {
                iter.remove();
                return;
            }
        }
    }

    /**
     * Folds the configure step and the connect step into one WiFiSwitchResult: configure failures
     * map directly, and after a successful update or an add only connect failures change the
     * SUCCESS default. For example, an existing configuration that updates fine and then reports
     * ALREADY_CONNECTED yields SUCCESS, while FAILED_OTHER from the connect step yields
     * FAILURE_UNKNOWN.
     */
    protected WiFiSwitchResult switchWiFiToNetwork(String ssid, String pwd, WiFiSecurityType security) {
        // The password itself is never logged: it shows as <hidden> when given and as null
        // otherwise.
        log(TAG, "switchWiFiToNetwork - aSsid: " + ssid + ", aPassword: " + stringOrNull(pwd != null ? "<hidden>" : null) + ", aSecurityType: " + security.name());
        var result = WiFiSwitchResult.SUCCESS;
        var configureResult = updateSavedNetwork(ssid, pwd, security);
        switch (configureResult) {
            case NOT_CONFIGURED:
                // The boolean from addNewNetwork is ignored; an add that left no configuration
                // surfaces as FAILED_OTHER from the connect step, which maps to FAILURE_UNKNOWN.
                // buildConfiguration's IllegalArgumentException for WPA or WPA2 without a password
                // is not caught here and propagates out of this method.
                addNewNetwork(ssid, pwd, security);
            // Falls through to connect to the newly added network
            case SUCCESS:
                var connectResult = tryConnectToExistingNetwork(ssid);
                switch (connectResult) {
                    case FAILED_OTHER:
                        result = WiFiSwitchResult.FAILURE_UNKNOWN;
                        break;
                    case FAILED_NO_NETWORK_OWNERSHIP:
                        result = WiFiSwitchResult.FAILED_NO_NETWORK_OWNERSHIP;
                        break;
                    case ALREADY_CONNECTED:
                    case SUCCESS:
                    case SUCCESS_NO_NETWORK_OWNERSHIP:
                    default:
                        break;
                }
                break;
            case FAILED_UNKNOWN:
                result = WiFiSwitchResult.FAILURE_UNKNOWN;
                break;
            case FAILED_NO_NETWORK_OWNERSHIP:
                AppLogger.error(TAG, "requestWiFiSwitch: Cannot switch to network " + ssid + " because it is not owned by the app!");
                result = WiFiSwitchResult.FAILED_NO_NETWORK_OWNERSHIP;
                break;
            default:
                break;
        }
        log(TAG, "switchWiFiToNetwork final result " + result.name());
        return result;
    }

    @Override
    public boolean wifiSwitchBackgroundsApp() { return false; }

    /**
     * Finds a saved configuration by SSID and, when one exists, stores the given credentials in
     * preferences, updates the configuration's key and persists it. NOT_CONFIGURED means nothing
     * matched and tells the caller to add the network.
     */
    private ConfigureResult updateSavedNetwork(final String ssid, final String pwd, final WiFiSecurityType security) {
        // Normalizes the SSID to exactly one pair of quotes, the form WifiConfiguration.SSID uses;
        // findConfiguredNetwork strips quotes again before comparing.
        var appSsid = "\"" + WifiUtils.removeQuotes(ssid) + "\"";
        var wm = getWifiManager();
        var configuredNetwork = findConfiguredNetwork(appSsid);
        if (configuredNetwork != null) {
            var ret = ConfigureResult.SUCCESS;
            // Credentials reach preferences before the system update, so they stay saved even when
            // the update below fails.
            saveCredentialsOrEmpty(ssid, pwd, security);

            // A null or empty password keeps the existing key; otherwise the password is
            // re-quoted, so pass1 and "pass1" both become "pass1".
            if (pwd != null && !pwd.isEmpty()) {
                configuredNetwork.preSharedKey = "\"" + WifiUtils.removeQuotes(pwd) + "\"";
            }

            var result = wm.updateNetwork(configuredNetwork);
            // updateNetwork returns -1 when the system refuses the change, which is reported as
            // the app not owning the network.
            if (result == -1) {
                AppLogger.debug(TAG, "WiFiManager updateNetwork Failed. (probably caused by trying to update a network that the user created manually.)");
                ret = ConfigureResult.FAILED_NO_NETWORK_OWNERSHIP;
            } else if (!wm.saveConfiguration()) {
                AppLogger.debug(TAG, "WiFiManager saveConfiguration Failed.");
                ret = ConfigureResult.FAILED_UNKNOWN;
            }
            return ret;
        } else {
            return ConfigureResult.NOT_CONFIGURED;
        }
    }

    /**
     * True only when connection info exists and its BSSID is non-null, is not one of the two fixed
     * values below, and is accepted by the WifiUtils BSSID check.
     */
    private static Boolean isOnDeviceAccessPoint() {
        var wm = getWifiManager();
        var wifiInfo = wm.getConnectionInfo();
        var connectedToAccessPoint = wifiInfo != null;
        var bssid = wifiInfo != null ? wifiInfo.getBSSID() : null;
        if (bssid == null || bssid.equals("00:00:00:00:00:00") || bssid.equals("02:00:00:00:00:00")) {
            connectedToAccessPoint = false;
        } else if (!WifiUtils.isGarminBSSID(bssid)) {
            connectedToAccessPoint = false;
        }

        return connectedToAccessPoint;
    }

    /**
     * Returns false without probing while on a device access point, which makes hasInternetAccess
     * false there, so requestInternetConnection always disconnects from such a network.
     */
    private static Boolean pingHost(final String host) {
        // Skip the reachability check while connected to a device access point.
        if (isOnDeviceAccessPoint()) {
            return false;
        }

        // The probe runs on its own thread so that the wait for it can be bounded.
        var checker = new HostReachabilityChecker(host);
        try {
            var thread = new Thread(checker);
            thread.start();
            // join waits at most one second and does not stop the thread, so isReachable is read
            // in whatever state the probe has reached; an interrupt counts as unreachable.
            thread.join(1000);
        } catch (InterruptedException ex) {
            return false;
        }
        return checker.isReachable();
    }

    /**
     * Probes three hosts in order and stops at the first reachable one, so the worst case is three
     * one-second waits.
     */
    private static Boolean hasInternetAccess() {
        return (pingHost("www.google.com") || pingHost("www.vendor.example") || pingHost("www.baidu.com"));
    }

    /**
     * Connects to the first scanned network not on a Garmin BSSID whose SSID equals a saved SSID;
     * quotes are ignored so a bare scanned SSID matches the quoted saved form.
     */
    private static ConnectResult connectToScannedNetwork() {
        // Walks the scanned networks in scan order and, for each one, every saved configuration;
        // the first SSID match wins, and its connect result is returned unchanged.
        var wm = getWifiManager();
        var configuredNetworks = wm.getConfiguredNetworks();
        var scannedNetworks = wm.getScanResults();

        // With no saved list there is nothing to match; FAILED_OTHER is also returned when the
        // loops find no match.
        if (configuredNetworks == null) {
            return ConnectResult.FAILED_OTHER;
        } else {
            for (var scannedNetwork : scannedNetworks) {
                if (!WifiUtils.isGarminBSSID(scannedNetwork.BSSID)) {
                    for (var configuredNetwork : configuredNetworks) {
                        var scannedNetworkSsid = scannedNetwork.SSID;
                        var configuredNetworkSsid = configuredNetwork.SSID;
                        // Blank SSIDs on either side are skipped, so two empty names never count
                        // as a match.
                        if (scannedNetworkSsid != null && !scannedNetworkSsid.isEmpty() && configuredNetworkSsid != null && !configuredNetworkSsid.isEmpty()) {
                            if (WifiUtils.removeQuotes(configuredNetworkSsid).equals(WifiUtils.removeQuotes(scannedNetworkSsid))) {
                                return tryConnectToExistingNetwork(configuredNetworkSsid);
                            }
                        }
                    }
                }
            }
        }
        return ConnectResult.FAILED_OTHER;
    }

    /**
     * Returns false when addNetwork reports -1 or saving the configuration fails.
     * buildConfiguration may throw for WPA or WPA2 without a password, and it also stores the
     * credentials as a side effect.
     */
    private static Boolean addNewNetwork(final String ssid, final String pwd, final WiFiSecurityType security) {
        // If there wasn't a matching ssid already defined, try to create a new one.
        var ret = true;
        var wm = getWifiManager();
        var newConfiguredNetwork = buildConfiguration(ssid, pwd, security);
        var result = wm.addNetwork(newConfiguredNetwork);
        if (result == -1) {
            AppLogger.debug(TAG, "WiFiManager addNetwork Failed.");
            ret = false;
        } else {
            if (!wm.saveConfiguration()) {
                AppLogger.debug(TAG, "WiFiManager saveConfiguration Failed.");
                ret = false;
            }
        }
        return ret;
    }

    private static void enableAndReconnect(WifiManager wm, WifiConfiguration network) {
        wm.disconnect();
        AppLogger.info(TAG, "Connecting to wifi network " + network.SSID);
        network.status = WifiConfiguration.Status.ENABLED;
        // Passing true also disables the other saved networks, so after the reconnect below the
        // system tries this network.
        wm.enableNetwork(network.networkId, true);
        wm.saveConfiguration();
        wm.reconnect();
    }

    /**
     * Acts only when no probed host answered. The current network is disabled as well as
     * disconnected so the system does not rejoin it, and then a saved network seen in the scan is
     * tried; the result of that attempt is discarded.
     */
    private static void disconnectFromNoInternetNetwork() {
        if (!hasInternetAccess()) {
            var wm = getWifiManager();
            wm.disconnect();
            var connectionInfo = wm.getConnectionInfo();
            wm.disableNetwork(connectionInfo.getNetworkId());

            connectToScannedNetwork();
        }
    }

    /**
     * Connected means the supplicant state maps to DetailedState.CONNECTED and the current SSID,
     * with quotes removed, equals ssid exactly, so ssid must already be unquoted.
     */
    private static Boolean isConnectedTo(final WifiManager wm, final String ssid) {
        SupplicantState state = wm.getConnectionInfo().getSupplicantState();
        NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(state);
        String currentSsid = wm.getConnectionInfo().getSSID();

        if (currentSsid != null && WifiUtils.removeQuotes(currentSsid).equals(ssid)) {
            return detailedState == NetworkInfo.DetailedState.CONNECTED;
        }
        return false;
    }

    /**
     * Connects to the saved configuration for aNetworkSsid. When preferences hold a password, or
     * the saved security type needs none, the configuration is removed and re-added from those
     * preferences with the saved BSSID pinned before being enabled. Otherwise the existing
     * configuration is enabled as is and SUCCESS_NO_NETWORK_OWNERSHIP is returned.
     */
    private static ConnectResult tryConnectToExistingNetwork(String aNetworkSsid) {
        // Make sure it's in the list of networks already
        var configuredNetwork = findConfiguredNetwork(aNetworkSsid);
        if (configuredNetwork == null) {
            return ConnectResult.FAILED_OTHER;
        } else {
            var reconnectResult = ConnectResult.SUCCESS;

            var appSsid = WifiUtils.removeQuotes(aNetworkSsid);

            WifiManager wm;
            try {
                wm = getWifiManager();
                // An already connected network returns here, before anything is removed or
                // re-added.
                if (isConnectedTo(wm, appSsid)) {
                    return ConnectResult.ALREADY_CONNECTED;
                }
            } catch (IllegalArgumentException iae) {
                var errorMsg = "Failed to update Network: " + configuredNetwork.toString() + " " + iae.getMessage();
                AppLogger.errorWithThrowable(TAG, errorMsg, new IllegalArgumentException(errorMsg));
                return ConnectResult.FAILED_OTHER;
            }

            try {
                var savedPwd = loadPassword(aNetworkSsid);
                var security = loadSecurityType(aNetworkSsid);

                // loadPassword returns "" for a missing entry, so an SSID with no stored password
                // counts as missing a key; loadSecurityType defaults to WPA2, which requires a
                // key.
                var missingPreSharedKey = (savedPwd == null || savedPwd.equals(""));
                var requiresPreSharedKey = !(security == WiFiSecurityType.NONE || security == WiFiSecurityType.WEP);

                // Example: WPA2 with no saved password fails both tests and takes the else branch;
                // NONE with no password is rebuilt, and WEP is rebuilt even with an empty key.
                if (!missingPreSharedKey || !requiresPreSharedKey) {

                    if (security == WiFiSecurityType.NONE) {
                        savedPwd = null;
                    }

                    // A saved configuration that the app cannot remove is reported as missing
                    // network ownership, and no connection is attempted.
                    if (!wm.removeNetwork(configuredNetwork.networkId)) {
                        AppLogger.error(TAG, "Failed to remove a network in tryToConnectToExistingNoInternetNetwork");
                        return ConnectResult.FAILED_NO_NETWORK_OWNERSHIP;
                    }
                    // buildConfiguration also writes the password and security type back to
                    // preferences under the unquoted SSID.
                    configuredNetwork = buildConfiguration(appSsid, savedPwd, security);

                    var savedBssid = loadBssid(aNetworkSsid);
                    // A saved BSSID ties the rebuilt configuration to the access point recorded by
                    // recordBssidForResult after the last success.
                    if (savedBssid != null) {
                        AppLogger.debug(TAG, "Setting BSSID " + savedBssid + " for Network with SSID " + aNetworkSsid);
                        configuredNetwork.BSSID = savedBssid;
                    } else {
                        AppLogger.debug(TAG, "No Saved BSSID for Network with SSID " + aNetworkSsid);
                    }

                    // addNetwork assigns a fresh network id, which enableAndReconnect needs; -1
                    // means the add was refused.
                    configuredNetwork.networkId = wm.addNetwork(configuredNetwork);
                    if (configuredNetwork.networkId == -1) {
                        AppLogger.error(TAG, "Failed to add the network in tryConnectToExistingNetwork");
                        return ConnectResult.FAILED_OTHER;
                    }
                    wm.saveConfiguration();
                } else {
                    // Without a saved key the network can't be recreated, so the existing one is used as is.
                    reconnectResult = ConnectResult.SUCCESS_NO_NETWORK_OWNERSHIP;
                }
            } catch (Exception f) {
                // Failures while recreating the network are ignored; the connect attempt below still runs.
            }

            try {
                // An IllegalArgumentException from the WifiManager calls is logged and reported as
                // FAILED_OTHER.
                enableAndReconnect(wm, configuredNetwork);
            } catch (IllegalArgumentException iae) {
                var errorMsg = "Failed to update Network: " + configuredNetwork.toString() + " " + iae.getMessage();
                AppLogger.errorWithThrowable(TAG, errorMsg, new IllegalArgumentException(errorMsg));
                return ConnectResult.FAILED_OTHER;
            }

            // SUCCESS here means the enable and reconnect calls returned, not that the connection
            // has come up.
            return reconnectResult;
        }
    }

    /**
     * The default SharedPreferences of the application context hold up to three entries per SSID:
     * the password under the SSID itself, the security type under SSID_security_type and the BSSID
     * under bssid_SSID.
     */
    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationContext.getContext().getApplicationContext());
    }

    private static WifiManager getWifiManager() {
        return (WifiManager) ApplicationContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Quotes are stripped from both the SSID and the password before saving; editor.apply updates
     * memory at once and writes to disk in the background.
     */
    private static void saveCredentials(final String ssid, final String password, final WiFiSecurityType securityType) {
        SharedPreferences.Editor editor = getPrefs().edit();
        var removeQuotesSsid = WifiUtils.removeQuotes(ssid);
        var secSsid = removeQuotesSsid + "_security_type";
        editor.putString(removeQuotesSsid, WifiUtils.removeQuotes(password));
        // The security type is stored as its ordinal, so reordering WiFiSecurityType changes what
        // saved values mean, and loadSecurityType throws on an ordinal beyond the enum.
        editor.putInt(secSsid, securityType.ordinal());
        editor.apply();
    }

    private static String bssidKey(String ssid) { return "bssid_" + WifiUtils.removeQuotes(ssid); }

    private static void saveBssid(final String ssid, final String bssid) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(bssidKey(ssid), bssid);
        editor.apply();
    }

    /**
     * SUCCESS stores the BSSID that WifiUtils reports for this SSID. Each listed failure clears
     * the entry, since putString with null removes the key. Any value not listed leaves the stored
     * BSSID unchanged.
     */
    private void recordBssidForResult(final String aSsid, final WiFiSwitchResult result) {
        switch (result) {
            case SUCCESS:
                var bssid = WifiUtils.getBssidFromSsid(aSsid);
                saveBssid(aSsid, bssid);
                break;
            case FAILURE_UNKNOWN:
            case FAILED_NO_NETWORK_OWNERSHIP:
            case FEATURE_NOT_SUPPORTED:
            case USER_CANCELED:
            case FAILURE_REQUIRING_PHONE_RESTART:
            case FAILURE_SYSTEM_WIFI_DISABLED:
            case FAILURE_LOCATION_SERVICES_DISABLED:
            case SCAN_FAILED_NOT_FOUND:
            case AUTHENTICATION_ERROR:
                saveBssid(aSsid, null);
                break;
            default:
                break;
        }
    }

    /**
     * Outcome of updateSavedNetwork; NOT_CONFIGURED means no saved configuration matched the SSID.
     */
    private enum ConfigureResult {
        NOT_CONFIGURED,
        SUCCESS,
        FAILED_NO_NETWORK_OWNERSHIP,
        FAILED_UNKNOWN
    }

    /**
     * Outcome of a connect attempt; SUCCESS_NO_NETWORK_OWNERSHIP marks a connect that reused the
     * existing configuration because no key was saved to rebuild it.
     */
    private enum ConnectResult {
        ALREADY_CONNECTED,
        SUCCESS,
        FAILED_OTHER,
        FAILED_NO_NETWORK_OWNERSHIP,
        SUCCESS_NO_NETWORK_OWNERSHIP
    }

    /**
     * A null password is saved as an empty string, which loadPassword later returns and
     * tryConnectToExistingNetwork treats as missing.
     */
    private static void saveCredentialsOrEmpty(final String ssid, final String password, final WiFiSecurityType securityType) {
        if (password != null) {
            saveCredentials(ssid, password, securityType);
        } else {
            saveCredentials(ssid, "", securityType);
        }
    }

    /**
     * Accepts only keys of 10, 26 or 58 characters made entirely of hex digits in either case; for
     * example 0123456789 passes, while a 10-character key containing g does not.
     */
    private static boolean isHexWepKey(String wepKey) {
        if (wepKey == null) {
            return false;
        }

        final var len = wepKey.length();

        // Hex key lengths for 40-, 104- and 232-bit WEP keys
        if (len != 10 && len != 26 && len != 58) {
            return false;
        }

        for (int i = 0; i < len; ++i) {
            char c = wepKey.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')) {
                continue;
            }
            return false;
        }

        return true;
    }

    /**
     * Builds a new, unsaved WifiConfiguration for ssid, which must be unquoted because exactly one
     * pair of quotes is added around it, and saves the password and security type to preferences.
     * WPA or WPA2 without a password throws IllegalArgumentException before anything is saved.
     */
    private static WifiConfiguration buildConfiguration(final String ssid, final String password, final WiFiSecurityType security) {
        var passwordWasNullOrEmpty = !(password != null && !password.equals(""));
        var passwordIsNecessaryToConnect = (security == WiFiSecurityType.WPA2 || security == WiFiSecurityType.WPA);

        if (passwordWasNullOrEmpty && passwordIsNecessaryToConnect) {
            throw new IllegalArgumentException("ERROR: WPA and WPA2 require aPreShareKey");
        }

        var conf = new WifiConfiguration();
        conf.SSID = "\"" + ssid + "\"";
        conf.status = WifiConfiguration.Status.ENABLED;
        // A high priority makes the system favour this network over other saved networks when
        // choosing which one to join.
        conf.priority = 100000;

        switch (security) {
            case NONE:
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.NONE);
                break;
            case WEP:
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);

                if (password != null) {
                    var formattedPassword = "\"" + password + "\"";
                    // A hex key is passed through unchanged; any other key is quoted as an ASCII
                    // passphrase, so abc12 becomes "abc12".
                    if (isHexWepKey(password)) {
                        formattedPassword = password;
                    }
                    conf.wepKeys[0] = formattedPassword;
                    conf.wepTxKeyIndex = 0;
                }
                break;
            case WPA:
            case WPA2:
                // password is non-empty here because of the WPA and WPA2 check at the top of this
                // method.
                conf.preSharedKey = "\"" + password + "\"";
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

                // WPA2 adds the RSN protocol; WPA instead allows open authentication.
                if (security == WiFiSecurityType.WPA2) {
                    conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                } else {
                    conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                }
                break;
        }

        // Saving happens on every successful build, so a caller that only wants a configuration
        // still overwrites the stored credentials.
        saveCredentialsOrEmpty(ssid, password, security);

        return conf;
    }

    /**
     * A missing entry comes back as "" rather than null.
     */
    private static String loadPassword(final String networkSsid) {
        return getPrefs().getString(WifiUtils.removeQuotes(networkSsid), "");
    }

    /**
     * Returns null when no BSSID is stored, and tryConnectToExistingNetwork then sets no BSSID.
     */
    private static String loadBssid(final String networkSsid) { return getPrefs().getString(bssidKey(networkSsid), null); }

    /**
     * The key uses networkSsid exactly as passed, and WPA2 is returned when nothing is stored.
     */
    private static WiFiSecurityType loadSecurityType(final String networkSsid) {
        var defaultSecurity = WiFiSecurityType.WPA2;
        var securityTypeOrdinal = getPrefs().getInt(networkSsid + "_security_type", defaultSecurity.ordinal());

        return WiFiSecurityType.values()[securityTypeOrdinal];
    }

    /**
     * Returns the first saved configuration whose SSID matches once quotes are stripped on both
     * sides, or null when none matches or the system returns no list.
     */
    private static WifiConfiguration findConfiguredNetwork(final String ssid) {
        var wm = getWifiManager();
        var configuredNetworks = wm.getConfiguredNetworks();

        var appSsid = WifiUtils.removeQuotes(ssid);

        if (configuredNetworks != null) {
            for (var config : configuredNetworks) {
                if (config.SSID != null && WifiUtils.removeQuotes(config.SSID).equals(appSsid)) {
                    return config;
                }
            }
        }

        return null;
    }

}
