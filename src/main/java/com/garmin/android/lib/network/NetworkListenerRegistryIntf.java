/*
 * Adds and removes NetworkEventListenerIntf listeners on a source of network events.
 */
package com.garmin.android.lib.network;

public interface NetworkListenerRegistryIntf {
    void addListener(NetworkEventListenerIntf networkEventListener);
    void removeListener(NetworkEventListenerIntf networkEventListener);
}
