/*
 * Abstract platform source of connectivity: currentStatus and type can be polled at any moment,
 * and an added observer hears of changes until it is removed.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Platform service that reports the phone's network connectivity and tells observers of changes.
 */
@Keep
public abstract class NetworkConnectivityBroadcasterIntf {
    public abstract void addNetworkConnectivityObserver(NetworkConnectivityObserverIntf intf);

    public abstract NetworkConnection currentStatus();

    public abstract void removeNetworkConnectivityObserver(NetworkConnectivityObserverIntf intf);

    public abstract NetworkConnectionType type();
}
