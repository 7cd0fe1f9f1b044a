/*
 * A Robolectric test builds an AclReceiver for one Bluetooth device and counts listener calls. It
 * sends ACL-connected broadcasts and advances the main looper by set spans of time.
 */
package com.garmin.android.lib.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AclReceiverTest {

    @Test
    public void linkUpOfItsDeviceIsReportedTenSecondsLater() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:05:4F:12:34:56");
        AtomicInteger calls = new AtomicInteger();
        AclReceiver receiver = new AclReceiver(device, app);
        AclReceiver.AclListener listener = calls::incrementAndGet;
        receiver.registerListener(listener);

        // The first broadcast names another address and must not count.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:05:4F:00:00:09")));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Nine seconds in, the report is still pending; two more seconds, 11 in all, deliver
        // exactly one call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, calls.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, calls.get());

        // a link-up just before unregistering never reaches the listener
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // idle() runs only what is due now, so the delayed report is still pending when the
        // listener is removed.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.unregisterListener();
        // Eleven more seconds pass the delay, and the count stays at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, calls.get());
    }
}
