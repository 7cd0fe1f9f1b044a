package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;

/**
 * Connection handle for one BLE device: start and stop the link and attach observers to its gatt.
 */
public interface BleDeviceConnectionApi {
    void disconnect();

    String getName();

    void setConnectionObserver(BleGattConnectionObserverIntf observer);

    void close();

    void setCommunicationObserver(BleGattCommunicationObserverIntf observer);

    void setStatusCallback(GattIntCallback callback);

    String getAddress();

    BluetoothGatt getGatt();

    BleGattCommunicationObserverIntf getCommunicationObserver();

    void setServiceFilter(ArrayList services);

    /**
     * The mode sets whether auto-connect is used and whether an attempt can time out; mtu is
     * passed on to the gatt callback.
     */
    void connect(ConnectionTimeout connectionTimeout, Integer mtu);

    BleGattConnectionObserverIntf getConnectionObserver();
}
