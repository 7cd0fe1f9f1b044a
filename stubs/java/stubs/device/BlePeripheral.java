// Stand-in for a device: a BLE peripheral (the real device is hardware that can't be had here).
// It offers one GATT service with a write characteristic and a notify characteristic (with its
// client configuration descriptor) to a BluetoothGatt that Robolectric's shadows stand for, keeps
// what the phone writes and notifies the phone with bytes of its own.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public final class BlePeripheral {
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final BluetoothGattService service;
    public final BluetoothGattCharacteristic writeCharacteristic;
    public final BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGatt gatt;

    public BlePeripheral(UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeCharacteristic = new BluetoothGattCharacteristic(writeUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        service.addCharacteristic(writeCharacteristic);
        service.addCharacteristic(notifyCharacteristic);
    }

    /** Offers the service to the phone's GATT client and accepts its connection. */
    public void acceptConnection(BluetoothGatt phoneGatt, String address) {
        gatt = phoneGatt;
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notifyCharacteristic);
        shadowOf(gatt).notifyConnection(address);
    }

    /** The bytes the phone wrote last. */
    public byte[] lastWritten() {
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    /** Sends a notification on the notify characteristic. */
    public void notifyPhone(byte[] value) {
        BluetoothGattCharacteristic phoneSide = gatt.getService(service.getUuid())
                .getCharacteristic(notifyCharacteristic.getUuid());
        phoneSide.setValue(value);
        // Notifies whether or not the phone has turned notifications on by writing CLIENT_CONFIG;
        // a real peripheral sends no notification until the phone has written that descriptor.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, phoneSide, value);
    }
}
