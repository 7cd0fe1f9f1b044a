/*
 * Exercises AndroidBleDevice end to end against an in-memory BLE peripheral under Robolectric.
 * open builds the device on a bonded platform device and turns connection and notification
 * callbacks into strings in events. connect drives the connection through the main looper and lets
 * the peripheral accept the resulting GATT. One test moves bytes both ways, by a write and by a
 * subscription; the other requires a characteristic the peripheral lacks and expects a refusal.
 * The events list is the only path from the callbacks back to the assertions.
 */
package com.garmin.android.lib.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.device.BlePeripheral;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AndroidBleDeviceTest {
    private static final String ADDRESS = "00:05:4F:12:34:56";

    /**
     * Built from three fresh random UUIDs on every test instance, so tests find its
     * characteristics through the peripheral's writeCharacteristic and notifyCharacteristic fields
     * rather than fixed values.
     */
    private final BlePeripheral peripheral = new BlePeripheral(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID());
    /**
     * A thread-safe list, so callbacks can append from any thread while the test reads it; entries
     * look like "OK CONNECTED" or "notified 9".
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Kept from open so that connect can reach the BluetoothGatt the connection created; null
     * until open runs.
     */
    private BleDeviceConnection connection;

    private AndroidBleDevice open() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(ADDRESS);
        // The shadow device reports itself bonded before any of the objects below are built around
        // it.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        connection = new BleDeviceConnection(
                new BluetoothDeviceBonder(device, new BondStateReceiver(ADDRESS, "Dash Cam"), app), device, app);
        AndroidBleDevice ble = new AndroidBleDevice(connection);
        // Each change is recorded as status then state, for example "OK CONNECTED", and the
        // assertions match these whole strings.
        ble.setGattConnectionObserver(new BleGattConnectionObserverIntf() {
            @Override
            public void connectionStateChanged(Status status, State newState) {
                events.add(status + " " + newState);
            }
        });
        ble.setGattCommunicationObserver(new BleGattCommunicationObserverIntf() {
            @Override
            public void characteristicRead(Status status, BleCharacteristicIntf characteristic) {
            }

            @Override
            public void characteristicWrite(Status status, BleCharacteristicIntf characteristic) {
            }

            @Override
            public boolean subscriptionResponse(Status status, BleCharacteristicIntf characteristic) {
                return true;
            }

            @Override
            public void characteristicNotified(Status status, BleCharacteristicIntf characteristic) {
                // Only the first byte of the value is recorded, so a notification of {9} is logged
                // as "notified 9"; the cast expects the device to hand over GattCharacteristicImpl
                // objects.
                events.add("notified " + ((GattCharacteristicImpl) characteristic).getCharacteristic().getValue()[0]);
            }
        });
        return ble;
    }

    /**
     * Two looper rounds: the first idle runs the queued connect so that the gatt read next exists,
     * then the peripheral accepts on that gatt and the second idle delivers the resulting
     * callbacks.
     */
    private void connect(AndroidBleDevice ble) {
        ble.connect(false, ConnectionTimeout.NONEDIRECT, null);
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothGatt gatt = connection.getGatt();
        peripheral.acceptConnection(gatt, ADDRESS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bytesPassBothWaysOverGatt() {
        AndroidBleDevice ble = open();
        connect(ble);
        // The events list is the failure message, so a failed run shows what was heard instead.
        assertTrue(events.toString(), events.contains("OK CONNECTED"));

        // phone -> device
        GattCharacteristicImpl write = (GattCharacteristicImpl) findCharacteristic(ble, peripheral.writeCharacteristic.getUuid());
        // The value is staged on the wrapped platform characteristic before writeCharacteristic is
        // asked to send it; the peripheral must then hold exactly {1, 2, 3}.
        write.getCharacteristic().setValue(new byte[]{1, 2, 3});
        assertTrue(ble.writeCharacteristic(write, WriteResponse.DEFAULT));
        assertArrayEquals(new byte[]{1, 2, 3}, peripheral.lastWritten());

        // device -> phone
        assertTrue(ble.subscribeCharacteristic(findCharacteristic(ble, peripheral.notifyCharacteristic.getUuid())));
        peripheral.notifyPhone(new byte[]{9});
        // The notification must be the most recent event, so the last entry is read rather than
        // searched for.
        assertEquals("notified 9", events.get(events.size() - 1));
    }

    @Test
    public void deviceWithoutTheRequiredCharacteristicIsRefused() {
        AndroidBleDevice ble = open();
        HashMap<String, ArrayList<String>> required = new HashMap<>();
        // A random upper-case UUID that the peripheral cannot have, listed under the key "service"
        // in the map shape setRequiredCharacteristics takes.
        required.put("service", new ArrayList<>(Collections.singletonList(UUID.randomUUID().toString().toUpperCase())));
        // Set before connect, so the requirement is already in place when the connection is made.
        ble.setRequiredCharacteristics(required);
        connect(ble);
        // The refusal shows as the BADCHARACTERISTICS status paired with the DISCONNECTED state.
        assertTrue(events.toString(), events.contains("BADCHARACTERISTICS DISCONNECTED"));
    }

    /**
     * Walks every service's characteristics and compares ids case-insensitively with the UUID's
     * lower-case text; if none match, the AssertionError fails the test.
     */
    private static BleCharacteristicIntf findCharacteristic(AndroidBleDevice ble, UUID uuid) {
        for (Object service : ble.getServices()) {
            for (Object c : ((BleServiceIntf) service).getCharacteristics()) {
                if (((BleCharacteristicIntf) c).getId().equalsIgnoreCase(uuid.toString())) {
                    return (BleCharacteristicIntf) c;
                }
            }
        }
        throw new AssertionError("no characteristic " + uuid);
    }
}
