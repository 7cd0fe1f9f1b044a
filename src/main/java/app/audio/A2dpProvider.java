/*
 * Tracks the Bluetooth A2DP audio link and answers whether a named or currently connected device
 * is active. The constructor registers a receiver for A2DP connection-state broadcasts and asks
 * the adapter for the A2DP profile proxy. The service listener stores or clears that proxy. The
 * receiver passes each state change to dispatchConnectionState, which caches the connected device
 * and notifies every registered listener. Queries prefer the live proxy's device list and fall
 * back to the cached device. The proxy and the cached device both arrive later through callbacks,
 * so a query made right after construction may find neither.
 */
package app.audio;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.bluetooth.komodo.BluetoothDeviceUtilsKt;

import com.garmin.android.apps.app.spk.A2dpDeviceCheckerIntf;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.bluetooth.BluetoothExtensionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class A2dpProvider extends A2dpDeviceCheckerIntf {
    public static final Companion Companion = new Companion(null);
    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected for the A2DP profile.
     * Queries check it for null each time instead of assuming it.
     */
    private BluetoothA2dp a2dpProxy;
    /**
     * Set when a broadcast reports STATE_CONNECTED and cleared when any broadcast reports
     * STATE_DISCONNECTED, whatever device that broadcast names. getConnectedDevice returns it only
     * when the proxy offers no device.
     */
    private BluetoothDevice connectedDevice;
    /**
     * Copy-on-write set, so a listener added twice is held once. Dispatch iterates a snapshot, so
     * a listener may add another during a callback without a ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet listeners;
    private final BluetoothProfile.ServiceListener serviceListener;
    private final BroadcastReceiver stateReceiver;

    /**
     * Registers the broadcast receiver first and then requests the proxy. A false result from
     * getProfileProxy is only logged, so the provider then learns about connections from
     * broadcasts alone.
     */
    public A2dpProvider(Context aContext, BluetoothAdapter aBluetoothAdapter) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(aBluetoothAdapter, "aBluetoothAdapter");
        this.bluetoothAdapter = aBluetoothAdapter;
        this.serviceListener = new BluetoothProfile.ServiceListener() {
            // The proxy arrives asynchronously after getProfileProxy, and storeProxy decides
            // whether it is kept.
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                Intrinsics.checkNotNullParameter(proxy, "proxy");
                A2dpProvider.this.storeProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                A2dpProvider.this.clearProxy(profile);
            }
        };
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Bundle.getInt returns 0 for a missing key, which equals STATE_DISCONNECTED,
                    // so a broadcast without this extra is dispatched as a disconnect.
                    int state = extras.getInt("android.bluetooth.profile.extra.STATE");
                    // The extras are fetched again for the previous state. If either fetch returns
                    // null, the broadcast is dropped before any listener runs.
                    Bundle previousExtras = intent.getExtras();
                    if (previousExtras != null) {
                        int previousState = previousExtras.getInt("android.bluetooth.profile.extra.PREVIOUS_STATE");
                        BluetoothDevice device = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(intent, "android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                        // Broadcasts without a device stop here, so listeners are never called
                        // with a null device.
                        if (device == null) {
                            return;
                        }
                        A2dpProvider.this.dispatchConnectionState(state, previousState, device);
                    }
                }
            }
        };
        this.stateReceiver = broadcastReceiver;
        // The set is created before the receiver is registered on the next line, so
        // dispatchConnectionState never finds it null.
        this.listeners = new CopyOnWriteArraySet();
        aContext.registerReceiver(broadcastReceiver, new IntentFilter("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED"));
        if (aBluetoothAdapter.getProfileProxy(aContext, this.serviceListener, BluetoothProfile.A2DP)) {
            AppLogger.verbose("A2dpProvider", "Listening to A2DP service...");
        } else {
            AppLogger.error("A2dpProvider", "Failed to register to A2DP service");
        }
    }

    /**
     * Produces "address name", or the bare address when the device reports no name. It is used
     * only in the state-change log line.
     */
    private final String describeDevice(BluetoothDevice device) {
        StringBuilder builder = new StringBuilder(device.getAddress());
        if (device.getName() != null) {
            builder.append(" " + device.getName());
        }
        String description = builder.toString();
        Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
        return description;
    }

    /**
     * Turns the four profile states into words for logging. Any other value is printed as its
     * number, so 7 becomes "7".
     */
    private final String describeState(int state) {
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            return "Disconnected";
        }
        if (state != BluetoothProfile.STATE_CONNECTING) {
            if (state == BluetoothProfile.STATE_CONNECTED) {
                return "Connected";
            }
            if (state == BluetoothProfile.STATE_DISCONNECTING) {
                return "Disconnecting";
            }
            return String.valueOf(state);
        }
        return "Connecting";
    }

    /**
     * Updates connectedDevice before notifying anyone. A listener that calls getConnectedDevice
     * inside onConnected or onDisconnected therefore sees the new cache, although a device listed
     * by the proxy still takes precedence. A state outside the four known ones is logged but
     * reaches no listener and leaves the cache unchanged.
     */
    private final void dispatchConnectionState(int state, int previousState, BluetoothDevice device) {
        AppLogger.verbose("A2dpProvider", "Bluetooth A2DP Connection State Changed: {" + describeDevice(device) + "} " + describeState(previousState) + " -> " + describeState(state));
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            this.connectedDevice = null;
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((A2dpListener) iterator.next()).onDisconnected(previousState, device);
            }
        } else if (state == BluetoothProfile.STATE_CONNECTING) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((A2dpListener) iterator.next()).onConnecting(previousState, device);
            }
        } else if (state == BluetoothProfile.STATE_CONNECTED) {
            this.connectedDevice = device;
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((A2dpListener) iterator.next()).onConnected(previousState, device);
            }
        } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ((A2dpListener) iterator.next()).onDisconnecting(previousState, device);
            }
        }
    }

    /**
     * Ignores callbacks for other profiles and proxies of another type, so a2dpProxy only ever
     * holds a BluetoothA2dp for the A2DP profile.
     */
    private final void storeProxy(int profile, BluetoothProfile proxy) {
        if (!(profile == BluetoothProfile.A2DP && (proxy instanceof BluetoothA2dp))) {
            return;
        }
        this.a2dpProxy = (BluetoothA2dp) proxy;
    }

    /**
     * Only a disconnect of the A2DP profile clears the proxy, and callbacks for other profiles are
     * ignored.
     */
    private final void clearProxy(int profile) {
        if (profile == BluetoothProfile.A2DP) {
            this.a2dpProxy = null;
        }
    }

    public final void addListener(A2dpListener aListener) {
        Intrinsics.checkNotNullParameter(aListener, "aListener");
        this.listeners.add(aListener);
    }

    /**
     * Returns the first device in the proxy's connected list. If there is no proxy, or its list is
     * null or empty, it returns the device cached from broadcasts. A SecurityException from the
     * proxy call is logged and yields null rather than the cached device.
     */
    public final BluetoothDevice getConnectedDevice() {
        try {
            BluetoothA2dp a2dp = this.a2dpProxy;
            if (a2dp != null) {
                List<BluetoothDevice> connectedDevices = a2dp.getConnectedDevices();
                if (connectedDevices != null) {
                    BluetoothDevice device = CollectionsKt.getOrNull(connectedDevices, 0);
                    if (device != null) {
                        return device;
                    }
                }
            }
            return this.connectedDevice;
        } catch (SecurityException exception) {
            AppLogger.errorWithThrowable("A2dpProvider", "Caught SecurityException", exception);
            return null;
        }
    }

    /**
     * First looks for the first bonded device whose name exactly equals name. If that device
     * exists and is in allowed range, the result is true. Otherwise the device from
     * getConnectedDevice must be in allowed range. A null name skips the bonded search and goes
     * straight to the connected-device check.
     */
    public final boolean isNamedDeviceActive(String name) {
        BluetoothDevice namedDevice = null;
        if (name != null) {
            for (Object candidate : BluetoothExtensionsKt.getBondedDevicesOrEmpty(this.bluetoothAdapter)) {
                if (Intrinsics.areEqual(((BluetoothDevice) candidate).getName(), name)) {
                    namedDevice = (BluetoothDevice) candidate;
                    break;
                }
            }
        }
        if (namedDevice != null && BluetoothDeviceUtilsKt.isInAllowedRange(namedDevice)) {
            return true;
        }
        BluetoothDevice device = getConnectedDevice();
        return device != null && BluetoothDeviceUtilsKt.isInAllowedRange(device);
    }

    /**
     * Uses the same bonded-device lookup as isNamedDeviceActive but has no connected-device
     * fallback. A null name or a name no bonded device has therefore returns false.
     */
    public final boolean isNamedBondedDeviceActive(String name) {
        BluetoothDevice namedDevice = null;
        if (name != null) {
            for (Object candidate : BluetoothExtensionsKt.getBondedDevicesOrEmpty(this.bluetoothAdapter)) {
                if (Intrinsics.areEqual(((BluetoothDevice) candidate).getName(), name)) {
                    namedDevice = (BluetoothDevice) candidate;
                    break;
                }
            }
        }
        return namedDevice != null && BluetoothDeviceUtilsKt.isInAllowedRange(namedDevice);
    }

    /**
     * Compares names exactly against the proxy's connected devices only and ignores the cached
     * device. Without a proxy, with a null list, or on a SecurityException, the answer is false.
     */
    @Override
    public boolean isDeviceInA2dpList(String aFriendlyName) {
        Intrinsics.checkNotNullParameter(aFriendlyName, "aFriendlyName");
        try {
            BluetoothA2dp a2dp = this.a2dpProxy;
            List<BluetoothDevice> connectedDevices = a2dp != null ? a2dp.getConnectedDevices() : null;
            if (connectedDevices != null) {
                for (BluetoothDevice device : connectedDevices) {
                    if (Intrinsics.areEqual(device.getName(), aFriendlyName)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (SecurityException exception) {
            AppLogger.errorWithThrowable("A2dpProvider", "isDeviceInA2dpList, Caught SecurityException", exception);
            return false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
