/*
 * Turns the platform GATT callbacks for one device into native observer calls. A successful
 * connect first asks for the MTU when one is set, then starts service discovery, checks the
 * discovered services against the filter and only then reports CONNECTED; any failure on that path
 * reports DISCONNECTED with a mapped Status. requestedMtu and serviceFilter take effect only if
 * they are set before the connect and discovery callbacks read them. Characteristic and descriptor
 * results are wrapped through BluetoothUtils and passed on only while a communication observer is
 * set.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform GATT callback of one BleDeviceConnection. A link counts as CONNECTED for the
 * connection observer only once the MTU (when one was asked for) is negotiated and the services
 * are discovered and hold every entry of the service filter; read, write, subscribe and notify
 * results go to the communication observer.
 */
public class GattCallback extends BluetoothGattCallback {
    private static final String TAG = "GattCallback";
    private final BluetoothDevice device;
    private BleGattConnectionObserverIntf connectionObserver;
    private BleGattCommunicationObserverIntf communicationObserver;
    /**
     * Receives the negotiated MTU, and only when the request succeeds.
     */
    private GattIntCallback statusCallback;
    /**
     * Raw list of required service ids; onServicesDiscovered copies it and never changes it.
     */
    private ArrayList serviceFilter;
    /**
     * The MTU to request once connected; null keeps the default.
     */
    private Integer requestedMtu;

    public GattCallback(BluetoothDevice aDevice) {
        this.device = aDevice;
    }

    public void setConnectionObserver(BleGattConnectionObserverIntf aObserver) {
        this.connectionObserver = aObserver;
    }

    public void setCommunicationObserver(BleGattCommunicationObserverIntf aObserver) {
        this.communicationObserver = aObserver;
    }

    public BleGattCommunicationObserverIntf getCommunicationObserver() {
        return this.communicationObserver;
    }

    public void setStatusCallback(GattIntCallback aCallback) {
        this.statusCallback = aCallback;
    }

    public void setServiceFilter(ArrayList aFilter) {
        this.serviceFilter = aFilter;
    }

    public void setRequestedMtu(Integer aMtu) {
        this.requestedMtu = aMtu;
    }

    private String describe() {
        // Name and address tag every log line with the device.
        return "[" + this.device.getName() + ", " + this.device.getAddress() + "]";
    }

    /**
     * Any code not listed becomes OTHER, so an unexpected platform code never throws.
     */
    static Status toStatus(int aGattStatus) {
        switch (aGattStatus) {
            case BluetoothGatt.GATT_SUCCESS:
                return Status.OK;
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return Status.READNOTPERMITTED;
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return Status.WRITENOTPERMITTED;
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return Status.REQUESTNOTSUPPORTED;
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return Status.INSUFFICIENTENCRYPTION;
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return Status.INSUFFICIENTAUTHENTICATION;
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHORIZATION:
                return Status.INSUFFICIENTAUTHORIZATION;
            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                return Status.INVALIDATTRIBUTELENGTH;
            case BluetoothGatt.GATT_CONNECTION_TIMEOUT:
                return Status.TIMEDOUT;
            default:
                return Status.OTHER;
        }
    }

    private void notifyConnectionState(Status aStatus, State aState) {
        // Read once into a local so that a setter changing the field between the check and the
        // call cannot cause a null dereference.
        BleGattConnectionObserverIntf observer = this.connectionObserver;
        if (observer != null) {
            observer.connectionStateChanged(aStatus, aState);
        } else {
            AppLogger.debug(TAG, describe() + " no connection observer for " + aState);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt aGatt, int aStatus, int aNewState) {
        AppLogger.debug(TAG, describe() + " onConnectionStateChange status: " + aStatus + " newState: " + aNewState);
        // Success with CONNECTED starts setup; success with any other state, such as connecting,
        // falls through both branches and is ignored.
        if (aStatus == BluetoothGatt.GATT_SUCCESS && aNewState == BluetoothProfile.STATE_CONNECTED) {
            // The MTU is negotiated before discovery, so the size is known when the link is
            // reported connected.
            if (this.requestedMtu == null || !aGatt.requestMtu(this.requestedMtu)) {
                // Reached when no MTU is set or requestMtu could not start; otherwise onMtuChanged
                // starts discovery.
                discover(aGatt);
            }
        } else if (aNewState == BluetoothProfile.STATE_DISCONNECTED || aStatus != BluetoothGatt.GATT_SUCCESS) {
            // A clean disconnect reports DEVICEDISCONNECTED; a failed status, for example
            // GATT_INSUFFICIENT_AUTHENTICATION, reports INSUFFICIENTAUTHENTICATION whatever the
            // new state is.
            notifyConnectionState(aStatus == BluetoothGatt.GATT_SUCCESS ? Status.DEVICEDISCONNECTED : toStatus(aStatus), State.DISCONNECTED);
        }
    }

    private void discover(BluetoothGatt aGatt) {
        // When discovery cannot start, no onServicesDiscovered follows, so DISCONNECTED has to be
        // reported here.
        if (!aGatt.discoverServices()) {
            AppLogger.error(TAG, describe() + " discoverServices could not be started");
            notifyConnectionState(Status.OTHER, State.DISCONNECTED);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt aGatt, int aMtu, int aStatus) {
        AppLogger.debug(TAG, describe() + " onMtuChanged mtu: " + aMtu + " status: " + aStatus);
        if (aStatus == BluetoothGatt.GATT_SUCCESS && this.statusCallback != null) {
            this.statusCallback.onResult(aMtu);
        }
        // Discovery runs whatever the MTU status, so a refused MTU still leads to a connection on
        // the default size.
        discover(aGatt);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt aGatt, int aStatus) {
        if (aStatus != BluetoothGatt.GATT_SUCCESS) {
            AppLogger.error(TAG, describe() + " onServicesDiscovered failed: " + aStatus);
            notifyConnectionState(toStatus(aStatus), State.DISCONNECTED);
            return;
        }
        // The filter is copied since the check removes the entries it finds.
        List<String> required = this.serviceFilter != null ? new ArrayList<String>(this.serviceFilter) : null;
        if (!BluetoothUtils.containsRequiredServices(aGatt.getServices(), required)) {
            AppLogger.error(TAG, describe() + " required services missing: " + required);
            notifyConnectionState(Status.BADCHARACTERISTICS, State.DISCONNECTED);
            return;
        }
        // CONNECTED is sent only from here, after discovery and the filter check have both passed.
        notifyConnectionState(Status.OK, State.CONNECTED);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt aGatt, BluetoothGattCharacteristic aCharacteristic, int aStatus) {
        // Copied to a local for the same reason as in notifyConnectionState; without an observer
        // the result is dropped.
        BleGattCommunicationObserverIntf observer = this.communicationObserver;
        if (observer != null) {
            observer.characteristicRead(toStatus(aStatus), BluetoothUtils.wrapCharacteristic(aCharacteristic));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt aGatt, BluetoothGattCharacteristic aCharacteristic, int aStatus) {
        BleGattCommunicationObserverIntf observer = this.communicationObserver;
        if (observer != null) {
            observer.characteristicWrite(toStatus(aStatus), BluetoothUtils.wrapCharacteristic(aCharacteristic));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt aGatt, BluetoothGattCharacteristic aCharacteristic) {
        BleGattCommunicationObserverIntf observer = this.communicationObserver;
        if (observer != null) {
            // The platform callback carries no status, so notifications are always reported as OK.
            observer.characteristicNotified(Status.OK, BluetoothUtils.wrapCharacteristic(aCharacteristic));
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt aGatt, BluetoothGattDescriptor aDescriptor, int aStatus) {
        BleGattCommunicationObserverIntf observer = this.communicationObserver;
        if (observer != null) {
            // Every descriptor write is reported as a subscription response for the descriptor's
            // characteristic, whichever descriptor it was.
            observer.subscriptionResponse(toStatus(aStatus), BluetoothUtils.wrapCharacteristic(aDescriptor.getCharacteristic()));
        }
    }
}
