/*
 * Checks one bonding round of BluetoothDeviceBonder under Robolectric. setUp builds the bonder on
 * an unbonded shadow device and records every BondState its observer reports. broadcast fakes the
 * platform's bond-state intent and idles the main looper so that receivers run. The tests cover a
 * completed bond, a broadcast about another device, a round that times out, and a refused
 * createBond. Each test sets setCreatedBond before ensureBond, because that flag decides what the
 * shadow's createBond returns.
 */
package com.garmin.android.lib.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BluetoothDeviceBonderTest {
    private static final String ADDRESS = "00:05:4F:12:34:56";
    private Application app;
    private BluetoothDevice device;
    private BluetoothDeviceBonder bonder;
    /**
     * Filled in order by the observer; the tests check its size to show that intermediate states
     * are not reported.
     */
    private final List<BondState> states = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        device = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(ADDRESS);
        // Starts unbonded, so ensureBond has a bond to create.
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        bonder = new BluetoothDeviceBonder(device, new BondStateReceiver(ADDRESS, "Dash Cam"), app);
        bonder.addObserver(new BondingObserverIntf() {
            @Override
            public void BondStateChanged(BondState newState) {
                states.add(newState);
            }
        });
    }

    private void broadcast(BluetoothDevice which, int state) {
        // The previous state is always BOND_NONE here; only the device and the new state change
        // between calls.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, which).putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE));
        // Broadcasts are delivered on the main looper, so without this idle no receiver would see
        // the intent before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bondingCompletesAndItsStateReachesTheObserver() {
        // The shadow's createBond returns true, so the attempt goes on and waits for broadcasts.
        shadowOf(device).setCreatedBond(true);
        bonder.ensureBond();
        broadcast(device, BluetoothDevice.BOND_BONDING);
        // BOND_BONDING produces no observer call; only the end of the attempt is reported.
        assertTrue(states.isEmpty());
        // The shadow state is updated before the broadcast, so isBonded reads bonded afterwards.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        broadcast(device, BluetoothDevice.BOND_BONDED);
        assertEquals(1, states.size());
        assertEquals(BondState.BONDED, states.get(0));
        assertTrue(bonder.isBonded());
    }

    @Test
    public void otherDevicesBroadcastsAreDropped() {
        shadowOf(device).setCreatedBond(true);
        bonder.ensureBond();
        // Same action and extras but for a different address; the bonder must ignore it, so
        // nothing is recorded.
        broadcast(app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:05:4F:00:00:09"),
                BluetoothDevice.BOND_BONDED);
        assertTrue(states.isEmpty());
    }

    @Test
    public void bondAttemptEndsAfterTwentySeconds() {
        shadowOf(device).setCreatedBond(true);
        bonder.ensureBond();
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDING);
        // Moves the looper clock 21 seconds, past the 20-second limit, so the timeout runs; the
        // reported BONDING matches the shadow state set just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(1, states.size());
        assertEquals(BondState.BONDING, states.get(0));
        // the attempt is over: a late broadcast is no longer heard
        broadcast(device, BluetoothDevice.BOND_BONDED);
        assertEquals(1, states.size());
    }

    @Test
    public void refusedCreateBondEndsTheAttemptAtOnce() {
        // createBond returns false, so NONE reaches the observer at once, with no broadcast or
        // looper idle needed.
        shadowOf(device).setCreatedBond(false);
        bonder.ensureBond();
        assertEquals(1, states.size());
        assertEquals(BondState.NONE, states.get(0));
    }
}
