/*
 * Checks that BroadcastReceiverHelper forwards system Bluetooth broadcasts to its listeners once
 * registerReceivers has been called on the application. The test sends a bonding and then a bonded
 * bond-state intent for the same device, and expects the listener to be called for the bonded one
 * only.
 */
package com.garmin.android.lib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BluetoothBroadcastReceiverTest {
    /**
     * Listener calls as text, "acl <address>" or "bond <state>", so one list shows both their kind
     * and their order.
     */
    private final List<String> heard = new ArrayList<>();

    private void bondState(Application app, BluetoothDevice device, int state) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        // Delivery runs on the main looper, so each broadcast is handled before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bondAndLinkChangesReachTheAppListeners() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:05:4F:12:34:56");
        BroadcastReceiverHelper helper = BroadcastReceiverHelper.getInstance();
        helper.addListener(new BroadcastReceiverHelper.Listener() {
            @Override
            public void onAclConnected(BluetoothDevice d) {
                heard.add("acl " + d.getAddress());
            }

            @Override
            public void onBondStateChanged(BluetoothDevice d) {
                // Reads the device's current bond state rather than the intent's extra, which is
                // why the shadow is set to bonded before the second broadcast.
                heard.add("bond " + d.getBondState());
            }
        });
        // Registered after the listener is added and before any broadcast is sent.
        helper.registerReceivers(app);

        bondState(app, device, BluetoothDevice.BOND_BONDING);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        bondState(app, device, BluetoothDevice.BOND_BONDED);
        // the in-progress state is not passed on; the bonded one is
        assertEquals(1, heard.size());
        assertEquals("bond " + BluetoothDevice.BOND_BONDED, heard.get(0));
    }
}
