package com.garmin.android.lib.network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.ArraySet;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is an implementation of {@link ConnectivityManager.NetworkCallback} that queries only for
 * {@link NetworkCapabilities#TRANSPORT_WIFI} networks.
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback implements NetworkListenerRegistryIntf {
    /**
     * Log tag.
     */
    private static final String TAG = "e";

    private final ConnectivityManager connectivityManager;

    /**
     * An empty set means the system callback is unregistered; addListener and removeListener rely
     * on this.
     */
    private final Set<NetworkEventListenerIntf> callbacks = new ArraySet<NetworkEventListenerIntf>();

    private final WifiManager wifiManager;

    private boolean started = false;
    /**
     * Starts at 1 so the first real RSSI reading is reported.
     */
    private int lastRssi = 1;

    private final CopyOnWriteArrayList<Network> availableNetworks = new CopyOnWriteArrayList<>();

    private WifiNetworkCallback(@NonNull ConnectivityManager aConnectivityManager, @NonNull WifiManager aWifiManager) {
        this.connectivityManager = aConnectivityManager;
        this.wifiManager = aWifiManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    private WifiNetworkCallback(@NonNull ConnectivityManager aConnectivityManager, @NonNull WifiManager aWifiManager, int aFlags) {
        super(aFlags);

        this.connectivityManager = aConnectivityManager;
        this.wifiManager = aWifiManager;
    }

    public static WifiNetworkCallback create(final ConnectivityManager connectivityManager, final WifiManager wifiManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 this flag makes the system include location-sensitive fields such as the
            // SSID in the transport info.
            return new WifiNetworkCallback(connectivityManager, wifiManager, FLAG_INCLUDE_LOCATION_INFO);
        } else {
            return new WifiNetworkCallback(connectivityManager, wifiManager);
        }
    }

    private void notifyConnected(@NonNull Network aNetwork) {
        NetworkInfo info = this.connectivityManager.getNetworkInfo(aNetwork);
        // Before API 31 the SSID comes from WifiManager, not from the network object.
        WifiInfo theConnectionInfo = this.wifiManager.getConnectionInfo();

        if ((info != null) && (theConnectionInfo != null)) {
            AppLogger.info(TAG, info.toString());

            if (info.isConnected()) {
                String theSsidName = theConnectionInfo.getSSID();

                for (NetworkEventListenerIntf n : this.callbacks) {
                    n.onNetworkSsidChanged(theSsidName, aNetwork);
                }
            }
        }
    }

    private void handleCapabilities(NetworkCapabilities aNetworkCapabilities, Network aNetwork) {
        WifiInfo info;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the transport info comes from the Wi-Fi capabilities this callback
            // requested.
            info = (WifiInfo) aNetworkCapabilities.getTransportInfo();
        } else {
            info = this.wifiManager.getConnectionInfo();
        }

        if (info != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Each network is announced once, on its first capabilities update; onLost removes
                // it so a reconnect is announced again.
                if (!availableNetworks.contains(aNetwork) && aNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    AppLogger.debug(TAG, "onCapabilitiesChanged: available network" + aNetwork);
                    availableNetworks.add(aNetwork);
                    String theSsidName = info.getSSID();
                    for (NetworkEventListenerIntf n : this.callbacks) {
                        n.onNetworkSsidChanged(theSsidName, aNetwork);
                    }
                }
            }

            int rssi = info.getRssi();

            // Repeated capability updates with the same RSSI notify no one.
            if (rssi == this.lastRssi) {
                return;
            }

            this.lastRssi = rssi;

            for (NetworkEventListenerIntf n : callbacks) {
                // RSSI is cast to a byte; typical negative dBm values such as -60 fit unchanged.
                n.onConnectionStatus(info.getSSID(), (byte) rssi);
            }
        } else {
            AppLogger.debug(TAG, "onCapabilitiesChanged: theConnectionInfo is null");
        }
    }

    private void removeNetwork(@NonNull Network aNetwork) {
        availableNetworks.remove(aNetwork);

        // A lost network is reported through onNetworkAvailable.
        for (NetworkEventListenerIntf n : this.callbacks) {
            n.onNetworkAvailable(aNetwork);
        }
    }

    private void startListening() {
        AppLogger.debug(TAG, "start");

        NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();

        this.connectivityManager.registerNetworkCallback(request, this);

        // Marks the callback as registered so stopListening unregisters only after a start.
        this.started = true;
    }

    private void stopListening() {
        AppLogger.debug(TAG, "stop");

        if (this.started) {
            this.connectivityManager.unregisterNetworkCallback(this);
            this.started = false;
            // Cleared so networks are announced again after a later restart.
            this.availableNetworks.clear();
        }
    }

    /**
     * Register a listener for network events.
     *
     * @param aListener listener to be registered
     */
    @SuppressLint("MissingPermission")
    @Override
    public void addListener(NetworkEventListenerIntf aListener) {
        AppLogger.debug(TAG, "register");

        // The first listener registers the system callback.
        if (this.callbacks.isEmpty()) {
            startListening();
        }
        
        this.callbacks.add(aListener);
    }

    /**
     * Unregister a listener for network events.
     *
     * @param aListener listener to be unregistered
     */
    @Override
    public void removeListener(NetworkEventListenerIntf aListener) {
        AppLogger.debug(TAG, "unregister");

        this.callbacks.remove(aListener);
        
        // The last listener leaving unregisters the system callback.
        if (this.callbacks.isEmpty()) {
            stopListening();
        }
    }

    /**
     * Called when the framework connects and has declared a new network ready for use.
     * For a multi-layer network, the provided {@code network} instance will refer to the
     * top of the stack.
     *
     * @param aNetwork The {@link Network} of the satisfying network.
     */
    @Override
    public void onAvailable(@NonNull Network aNetwork) {
        AppLogger.debug(TAG, "onAvailable: " + aNetwork);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // For S+, we are handling this in onCapabilitiesChanged() instead.
            AppLogger.debug(TAG, "onAvailable: " + aNetwork + ". Waiting for capabilities...");
        } else {
            // Listeners are notified on the UI thread, the same as the other callbacks.
            AsyncTaskHelper.runOnUiThread(() -> notifyConnected(aNetwork));
        }
    }

    /**
     * Called when the capabilities of the specified network change.
     *
     * @param aNetwork         The {@link Network} whose capabilities have changed.
     * @param aNetworkCapabilities The new {@link NetworkCapabilities} for this network.
     */
    @Override
    public void onCapabilitiesChanged(@NonNull Network aNetwork, @NonNull NetworkCapabilities aNetworkCapabilities) {
        AppLogger.debug(TAG, "onCapabilitiesChanged: " + aNetwork);

        // Handled on the UI thread, so availableNetworks and lastRssi change on a single thread.
        AsyncTaskHelper.runOnUiThread(() -> handleCapabilities(aNetworkCapabilities, aNetwork));
    }

    /**
     * Called when the framework has a hard loss of the network or when the
     * callback is automatically unregistered by the connectivity system.
     *
     * @param aNetwork The {@link Network} lost.
     */
    @Override
    public void onLost(@NonNull Network aNetwork) {
        AppLogger.debug(TAG, "onLost: " + aNetwork);

        AsyncTaskHelper.runOnUiThread(() -> removeNetwork(aNetwork));
    }
}
