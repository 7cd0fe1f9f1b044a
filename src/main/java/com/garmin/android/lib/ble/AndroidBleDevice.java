/*
 * Adapts an Android BluetoothGatt connection, reached through a BleDeviceConnectionApi, to the
 * BleGattIntf contract. Lifecycle and observer calls pass straight through to the connection
 * object. Read, write, subscribe and unsubscribe act on whatever BluetoothGatt the connection
 * currently exposes, and return false when that gatt is null or the characteristic is not a
 * GattCharacteristicImpl. The MTU arrives through a callback registered in the constructor and is
 * cleared on each connect, so the payload limit uses a default until the connection reports a
 * value. Writes and descriptor updates choose their API form by SDK level.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;

import com.garmin.android.lib.base.system.AppLogger;

import format.ByteFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class AndroidBleDevice extends BleGattIntf {
    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor (0x2902); writing it tells
     * the remote device to start or stop sending notifications.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static String LOG_TAG = AndroidBleDevice.class.getSimpleName();
    BleDeviceConnectionApi gattConnection;
    /* maxNoResponseMessageSize = mtuSize - baseHeaderSize */
    private Integer mtuSize = null;

    /**
     * Records each int passed to the connection's status callback as the current MTU.
     */
    private GattIntCallback mtuListener = (i) -> setMtuSize(i);

    public AndroidBleDevice(BleDeviceConnectionApi gattConnection) {
        this.gattConnection = gattConnection;
        // Registering here, before any connect call, means no MTU report from the connection is
        // missed.
        gattConnection.setStatusCallback(mtuListener);
    }

    private String getDeviceAddress() {
        return this.gattConnection.getAddress();
    }

    private String getDeviceName() {
        return this.gattConnection.getName();
    }

    private BluetoothGatt getBluetoothGatt() {
        return this.gattConnection.getGatt();
    }

    private void setMtuSize(int mtu) {
        this.mtuSize = mtu;
    }

    @Override
    public void close() {
        this.gattConnection.close();
    }

    @Override
    public void connect(boolean isAutoConnect, ConnectionTimeout timeout, Integer mtu) {
        AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] connect MTUSize= " + mtu);
        // Drops the MTU from any earlier connection so the size limit falls back to the default
        // until the new link reports one.
        this.mtuSize = null;
        this.gattConnection.connect(timeout, mtu);
    }

    @Override
    public void disconnect() {
        this.gattConnection.disconnect();
    }

    @Override
    public int getCurrentMaxNoResponseMessageSize() {
        // The ATT header takes 3 bytes (opcode plus handle), so the payload is the MTU minus 3.
        // For example, an MTU of 247 gives 244, and with no MTU yet the default 23 gives 20.
        return (this.mtuSize != null ? this.mtuSize : 23) - 3;
    }

    @Override
    public BleGattCommunicationObserverIntf getGattCommunicationObserver() {
        return this.gattConnection.getCommunicationObserver();
    }

    @Override
    public BleGattConnectionObserverIntf getGattConnectionObserver() {
        return this.gattConnection.getConnectionObserver();
    }

    @Override
    public ArrayList getServices() {
        BluetoothGatt gatt = getBluetoothGatt();
        // Returns an empty list rather than null when there is no gatt, so callers can iterate
        // without checking.
        return gatt != null ? BluetoothUtils.wrapServices(gatt.getServices()) : new ArrayList();
    }

    @Override
    public boolean readCharacteristic(BleCharacteristicIntf gattChar) {
        BluetoothGatt gatt = getBluetoothGatt();
        // This check fails for a null gatt and also for a characteristic of another type, and both
        // cases log the same message.
        if (gatt == null || !(gattChar instanceof GattCharacteristicImpl)) {
            AppLogger.error(LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] Gatt is null, could not send read characteristic request: " + gattChar.getId());
            return false;
        } else {
            AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] Sending characteristic read: " + gattChar.getId());
            return gatt.readCharacteristic(((GattCharacteristicImpl) gattChar).getCharacteristic());
        }
    }

    @Override
    public void setGattCommunicationObserver(BleGattCommunicationObserverIntf observer) {
        AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] setGattCommunicationObserver");
        this.gattConnection.setCommunicationObserver(observer);
    }

    @Override
    public void setGattConnectionObserver(BleGattConnectionObserverIntf observer) {
        AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] setGattConnectionObserver");
        this.gattConnection.setConnectionObserver(observer);
    }

    @Override
    public void setRequiredCharacteristics(HashMap map) {
        // Flattens every list stored as a map value into one filter list. Keys are ignored and
        // duplicates are kept. A value that is not an ArrayList throws ClassCastException.
        ArrayList filtered = new ArrayList();
        java.util.Iterator it = map.values().iterator();
        while (it.hasNext()) {
            filtered.addAll((ArrayList) it.next());
        }
        this.gattConnection.setServiceFilter(filtered);
    }

    @Override
    public boolean subscribeCharacteristic(BleCharacteristicIntf gattChar) {
        BluetoothGatt gatt = getBluetoothGatt();
        if (gatt != null && (gattChar instanceof GattCharacteristicImpl)) {
            AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] subscribing to characteristic: " + gattChar.getId());
            GattCharacteristicImpl impl = (GattCharacteristicImpl) gattChar;
            BluetoothGattDescriptor descriptor = impl.getCharacteristic().getDescriptor(CLIENT_CONFIG_UUID);
            // When the characteristic has no configuration descriptor, nothing is enabled and the
            // method returns false.
            if (descriptor != null) {
                // This step only enables local delivery of notifications. The descriptor write
                // below tells the remote side. The returned result reflects only this local step,
                // not the write.
                boolean notificationEnabled = gatt.setCharacteristicNotification(impl.getCharacteristic(), true);
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // On API 33 and later, writeDescriptor takes the value directly. Older versions
                // send the value stored on the descriptor by the setValue call above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    gatt.writeDescriptor(descriptor);
                }
                return notificationEnabled;
            }
        }
        return false;
    }

    @Override
    public boolean unsubscribeCharacteristic(BleCharacteristicIntf gattChar) {
        boolean byteSet;
        BluetoothGatt gatt = getBluetoothGatt();
        if (gatt == null || !(gattChar instanceof GattCharacteristicImpl)) {
            byteSet = false;
        } else {
            AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] unsubscribing to characteristic: " + gattChar.getId());
            GattCharacteristicImpl impl = (GattCharacteristicImpl) gattChar;
            // Unlike subscribe, this turns off local notification even when the descriptor is
            // missing. The result is taken from this step alone.
            byteSet = gatt.setCharacteristicNotification(impl.getCharacteristic(), false);
            BluetoothGattDescriptor descriptor = impl.getCharacteristic().getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
        return byteSet;
    }

    @Override
    public boolean writeCharacteristic(BleCharacteristicIntf gattChar, WriteResponse writeResponse) {
        BluetoothGatt gatt = getBluetoothGatt();
        if (gatt == null || !(gattChar instanceof GattCharacteristicImpl)) {
            AppLogger.error(LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] Gatt is null, could not send write characteristic request: " + gattChar.getId());
            return false;
        }
        GattCharacteristicImpl impl = (GattCharacteristicImpl) gattChar;
        AppLogger.areaDebug("log.ble.device.readwrite", LOG_TAG, "[" + getDeviceName() + ", " + getDeviceAddress() + "] Sending characteristic write: " + gattChar.getId() + " value: " + ByteFormatter.format(impl.getValue()));
        // Maps to BluetoothGattCharacteristic's WRITE_TYPE_NO_RESPONSE (1) or WRITE_TYPE_DEFAULT
        // (2). Any other WriteResponse value gets an acknowledged write.
        int writeType = writeResponse == WriteResponse.WRITEWITHOUTRESPONSE ? 1 : 2;
        // The pre-33 write below reads the write type from the characteristic itself, so it must
        // be set first.
        impl.getCharacteristic().setWriteType(writeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The API 33 call returns a status code, where 0 means success, and is converted here
            // to the boolean contract.
            return gatt.writeCharacteristic(impl.getCharacteristic(), impl.getValue(), writeType) == 0;
        }
        // The older call sends the value already held by the platform characteristic object, not
        // impl.getValue().
        return gatt.writeCharacteristic(impl.getCharacteristic());
    }
}
