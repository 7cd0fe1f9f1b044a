/*
 * Abstract GATT session for one device: callers attach connection and communication observers,
 * name the required characteristics and connect with a ConnectionTimeout. They then list services
 * and read, write, subscribe or unsubscribe characteristics, each of which returns a boolean.
 * getCurrentMaxNoResponseMessageSize reports the current size limit for no-response messages.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public abstract class BleGattIntf {

    public abstract BleGattConnectionObserverIntf getGattConnectionObserver();

    public abstract BleGattCommunicationObserverIntf getGattCommunicationObserver();

    public abstract void setGattConnectionObserver(BleGattConnectionObserverIntf observer);

    public abstract void setGattCommunicationObserver(BleGattCommunicationObserverIntf observer);

    public abstract void setRequiredCharacteristics(HashMap<String, ArrayList<String>> requiredCharacteristics);

    /**
     * maximumMtu is boxed, so callers may pass null.
     */
    public abstract void connect(boolean preDiscoverServices, ConnectionTimeout connectionTimeout, Integer maximumMtu);

    public abstract void disconnect();

    public abstract void close();

    public abstract ArrayList<BleServiceIntf> getServices();

    public abstract boolean readCharacteristic(BleCharacteristicIntf characteristic);

    public abstract boolean writeCharacteristic(BleCharacteristicIntf characteristic, WriteResponse writeResponsePreference);

    public abstract boolean subscribeCharacteristic(BleCharacteristicIntf characteristic);

    public abstract boolean unsubscribeCharacteristic(BleCharacteristicIntf characteristic);

    public abstract int getCurrentMaxNoResponseMessageSize();

}
