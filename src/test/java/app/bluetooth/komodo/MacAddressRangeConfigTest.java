/*
 * Checks that MacAddressRangeConfig decides which addresses
 * BluetoothDeviceUtilsKt.isInAllowedRange accepts. With the built-in ranges a 00:05:4F address
 * passes and an A8:BB:CC one does not; after a remote value that names only the A8:BB:CC range,
 * the two swap. The ranges live in MacRangeFilter's shared state, so restoreRanges puts the known
 * ranges back after each test.
 */
package app.bluetooth.komodo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;

import com.garmin.android.lib.base.MacRangeFilter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Which Bluetooth devices the app treats as its own headsets and speakers: the address ranges come
 * from remote config when it has them, a device is recognised by its address, and an empty or
 * broken remote value keeps the ranges in force.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MacAddressRangeConfigTest {

    @After
    public void restoreRanges() {
        // Without this, ranges applied by the test would carry into later tests in the same
        // process.
        MacRangeFilter.setRanges(MacRangeFilter.getKnownRanges());
    }

    private static BluetoothDevice device(String address) {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(address);
    }

    @Test
    public void remoteRangesDecideWhichDevicesAreRecognised() {
        BluetoothDevice builtIn = device("00:05:4F:12:34:56");
        BluetoothDevice newHeadset = device("A8:BB:CC:00:10:01");
        MacAddressRangeConfig config = new MacAddressRangeConfig();
        assertTrue(BluetoothDeviceUtilsKt.isInAllowedRange(builtIn));
        assertFalse(BluetoothDeviceUtilsKt.isInAllowedRange(newHeadset));
        // the built-in ranges are what the config serves by default
        assertTrue(((String) config.getValue()).contains("\"start\": \"00:05:4f:00:00:00\""));

        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        // The value holds one full range and one entry with no end and a start that is no address;
        // the assertions after applyRemoteConfig show that the good range took effect.
        remote.setDefaultsAsync(Map.of(config.getKey(),
                "[{\"start\": \"A8:BB:CC:00:00:00\", \"end\": \"A8:BB:CC:FF:FF:FF\"}, {\"start\": \"bad\"}]"));
        config.applyRemoteConfig(remote);

        assertTrue(BluetoothDeviceUtilsKt.isInAllowedRange(newHeadset));
        // The remote list replaces the built-in ranges rather than adding to them.
        assertFalse(BluetoothDeviceUtilsKt.isInAllowedRange(builtIn));

        // An empty value leaves the ranges from the previous apply in force, so the A8:BB:CC
        // device still passes.
        remote.setDefaultsAsync(Map.of(config.getKey(), ""));
        config.applyRemoteConfig(remote);
        assertTrue(BluetoothDeviceUtilsKt.isInAllowedRange(newHeadset));
    }
}
