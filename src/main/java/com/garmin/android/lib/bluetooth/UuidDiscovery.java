/*
 * Runs one discovery session over a list of Bluetooth devices to find which ones carry a UUID of
 * some connector's protocol. startUuidDiscovery settles devices whose cached UUIDs already match
 * and asks the others to fetch UUIDs over SDP. A receiver for ACTION_UUID then resolves those
 * devices as results arrive. Ready devices, and devices whose fetch could not start, go into
 * foundDevices. When that list is as large as devices, or the 20 second timer fires, the session
 * ends and the listener gets onDiscoveryFinished. A non-null callback marks a running session.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

public final class UuidDiscovery {

    /**
     * When true, log() writes plain debug lines; otherwise messages go to the bonding log area.
     */
    public static boolean debugLogging;
    public static final UuidDiscovery.Companion companion = new Companion();
    private static final String TAG;
    /**
     * One-shot 20 second timeout: the tick interval equals the total, onTick does nothing, and
     * onFinish ends the session.
     */
    private final CountDownTimer timer;
    /**
     * Held weakly so the session does not keep the context alive. Receiver registration and
     * unregistration are skipped once the context is cleared.
     */
    private final WeakReference contextRef;
    /**
     * Connectors whose protocol UUID sets are matched against device UUIDs; the first match in
     * iteration order wins.
     */
    private final Set connectors;
    /**
     * Devices of the current session, copied in at start and emptied on cancel.
     */
    private ArrayList devices;
    /**
     * Devices already settled in this session; the session completes when its size equals that of
     * devices.
     */
    private ArrayList foundDevices;
    private UuidDiscoveryListener callback;
    private final AdapterStateLogger adapterStateLogger;
    private final BroadcastReceiver uuidReceiver;

    static {
        // The tag falls back to the outer class name when the companion has the default name
        String simpleName = Reflection.getOrCreateKotlinClass(companion.getClass()).getSimpleName();
        if ("Companion".equals(simpleName) || simpleName == null) {
            simpleName = UuidDiscovery.Companion.class.getEnclosingClass().getSimpleName();
        }
        TAG = simpleName;
    }

    public UuidDiscovery(Context aContext, Set mConnectors, AdapterStateLogger mAdapterStateLogger) {
        super();
        this.connectors = mConnectors;
        this.adapterStateLogger = mAdapterStateLogger;
        this.contextRef = new WeakReference(aContext);
        this.devices = new ArrayList();
        this.foundDevices = new ArrayList();
        this.timer = new CountDownTimer(20000L, 20000L) {
            public void onTick(long remaining) {
            }

            public void onFinish() {
                log("mCountDownTimer finished, cancelling uuid discovery");
                stopUuidDiscovery();
            }
        };
        this.uuidReceiver = new BroadcastReceiver() {
            public void onReceive(Context aContext, Intent aIntent) {
                BluetoothDevice device = (BluetoothDevice) CompatUtils.getParcelableExtraCompat((Intent) aIntent, "android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                if (device == null) {
                    log("Null device received in uuid receiver");
                } else {
                    log("Bluetooth UUIDs received for device: " + BluetoothExtensionsKt.describeDevice(device));
                    adapterStateLogger.logAdapterState("ACTION_UUID received for device: " + BluetoothExtensionsKt.describeDevice(device));

                    // Only logged; the lookup below falls back to the UUIDs carried in the intent.
                    if (BluetoothExtensionsKt.getUuidsOrEmpty((BluetoothDevice) device).length == 0) {
                        log("Receiver claimed to receive uuids but device not yet updated");
                    }

                    // Broadcasts for devices outside this session, or already settled, are
                    // ignored. Repeated ACTION_UUID intents for a found device therefore change
                    // nothing.
                    if (!devices.contains(device) || foundDevices.contains(device)) {
                        log("Device not pending in this session, ignoring");
                        return;
                    }

                    Connector connector = findConnectorForDevice((BluetoothDevice) device);
                    // When the device's cached UUIDs match no connector, the UUID array carried in
                    // the intent is tried next.
                    if (connector instanceof Connector.NotFound) {
                        Parcelable[] intentUuids = aIntent.getParcelableArrayExtra("android.bluetooth.device.extra.UUID");
                        if (intentUuids != null) {
                            connector = findConnectorForUuids(intentUuids);
                        }
                    }
                    if (connector instanceof Connector.Found) {
                        log("Received uuids for device, ready for bond phase");
                        // Only pending session devices reach this point, so each is added once.
                        foundDevices.add(device);
                        UuidDiscoveryListener listener = callback;
                        if (listener != null) {
                            listener.onDeviceReady((BluetoothDevice) device);
                        }

                        checkForCompletion();
                    } else if (connector instanceof Connector.NotFound) {
                        log("this is not a device type we are looking for");
                        UuidDiscoveryListener listener = callback;
                        if (listener != null) {
                            listener.onDeviceRejected((BluetoothDevice) device);
                        }

                        checkForCompletion();
                    }

                }
            }
        };
    }

    private final void registerUuidReceiver() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            context.registerReceiver((BroadcastReceiver) this.uuidReceiver, new IntentFilter("android.bluetooth.device.action.UUID"));
        }

    }

    private final void unregisterUuidReceiver() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            BluetoothExtensionsKt.unregisterReceiverQuietly(context, (BroadcastReceiver) this.uuidReceiver);
        }

    }

    private final void stopUuidDiscovery() {
        log("stopUuidDiscovery");
        // The callback is read before cancelUuidDiscovery nulls it, so the listener still gets
        // onDiscoveryFinished after the session state is reset.
        UuidDiscoveryListener callback = this.callback;
        cancelUuidDiscovery();
        if (callback != null) {
            callback.onDiscoveryFinished();
        }

    }

    public final void startUuidDiscovery(ArrayList aDevices, UuidDiscovery.UuidDiscoveryListener aCallback) {
        this.log("startUuidDiscovery");
        // A second start while a callback is set is only logged. The running session keeps its
        // devices and listener.
        if (this.callback != null) {
            AppLogger.error(TAG, "startUuidDiscovery called while in session");
        } else {
            // State is reset and the timer and receiver are started before any device is examined,
            // so an ACTION_UUID for a fetch started in the loop below can be received.
            this.callback = aCallback;
            this.devices.clear();
            this.devices.addAll(aDevices);
            this.foundDevices.clear();
            this.timer.start();
            this.registerUuidReceiver();

            Iterator iterator = ((ArrayList<Object>) this.devices).iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                BluetoothDevice device = (BluetoothDevice) item;
                Connector connector = this.findConnectorForDevice(device);
                // Devices whose cached UUIDs already match are settled at once and reported ready.
                if (connector instanceof Connector.Found) {
                    this.log("Uuids already exist for device, ready for bond phase");
                    this.foundDevices.add(device);
                    UuidDiscoveryListener callback = this.callback;
                    if (callback != null) {
                        callback.onDeviceReady(device);
                        continue;
                    }
                } else if (connector instanceof Connector.NotFound) {
                    this.adapterStateLogger.logAdapterState("tryNextDiscoveredDevice unknown device");

                    // fetchUuidsWithSdp only starts an asynchronous SDP query; its results arrive
                    // later through ACTION_UUID to the receiver.
                    boolean fetchUuidsWithSdp = false;

                    try {
                        fetchUuidsWithSdp = device.fetchUuidsWithSdp();
                    } catch (SecurityException e) {
                        AppLogger.errorWithThrowable(TAG, "trying to fetch uuids without needed Bluetooth permissions", e);
                        UuidDiscoveryListener callback = this.callback;
                        this.cancelUuidDiscovery();
                        if (callback != null) {
                            // Missing permission aborts the whole session.
                            callback.onDiscoveryFinished();
                        }

                        return;
                    }

                    this.log("tryNextDiscoveredDevice fetching Uuids for bluetooth device: " + device + " " + BluetoothExtensionsKt.getNameOrEmpty(device) + ", fetch result: " + fetchUuidsWithSdp);
                    // A fetch that could not start is counted as settled, so the session does not
                    // wait on that device.
                    if (!fetchUuidsWithSdp) {
                        this.log("tryNextDiscoveredDevice fetching Uuids finished with error for bluetooth device: " + device + " " + BluetoothExtensionsKt.getNameOrEmpty(device));
                        this.foundDevices.add(device);
                    }
                }
            }

            // Example: with 3 devices, where 2 matched cached UUIDs and 1 fetch failed to start,
            // foundDevices holds 3 and the session ends here. If a fetch is pending, the session
            // waits for the receiver or the timer. An empty list gives 0 == 0 and finishes at
            // once.
            this.checkForCompletion();
        }
    }

    /**
     * Stops the timer and receiver and clears all session state without notifying the listener.
     * stopUuidDiscovery is the path that also calls onDiscoveryFinished.
     */
    public final void cancelUuidDiscovery() {
        this.log("cancelUuidDiscovery");
        this.timer.cancel();
        this.unregisterUuidReceiver();
        this.foundDevices.clear();
        this.devices.clear();
        this.callback = (UuidDiscoveryListener) null;
    }

    private final void checkForCompletion() {
        this.log("checkForCompletion");
        // Completion compares counts only; every addition to foundDevices comes from the session's
        // own device list.
        if (this.foundDevices.size() == this.devices.size()) {
            this.stopUuidDiscovery();
        } else {
            this.log("checkForCompletion continue waiting...");
        }

    }

    /**
     * Returns the first connector, in the set's iteration order, whose protocol UUIDs contain any
     * UUID cached on the device. It returns NotFound when the device has no UUIDs or nothing
     * matches.
     */
    private final Connector findConnectorForDevice(BluetoothDevice device) {
        AppLogger.debug(TAG, "findConnectorForDevice device: " + BluetoothExtensionsKt.describeDevice(device));
        Iterator iterator = this.connectors.iterator();

        Connector found = null;
        search:
        while (iterator.hasNext()) {
            Connector connector = (Connector) iterator.next();
            ParcelUuid[] uuids = BluetoothExtensionsKt.getUuidsOrEmpty(device);

            for (ParcelUuid uuid : uuids) {
                if (connector.getProtocol().getUuids().contains(uuid.getUuid())) {
                    found = connector;
                    break search;
                }
            }
        }

        return found == null ? (Connector) Connector.NotFound.INSTANCE : found;
    }

    /**
     * Matches connectors against the UUID array from the intent extra, skipping entries that are
     * not ParcelUuid.
     */
    private final Connector findConnectorForUuids(Parcelable[] uuids) {
        for (Object connector : this.connectors) {
            for (Parcelable uuid : uuids) {
                if (uuid instanceof ParcelUuid && ((Connector) connector).getProtocol().getUuids().contains(((ParcelUuid) uuid).getUuid())) {
                    return (Connector) connector;
                }
            }
        }
        return (Connector) Connector.NotFound.INSTANCE;
    }

    private final void log(String aMessageString) {
        if (debugLogging) {
            AppLogger.debug(TAG, aMessageString);
        } else {
            AppLogger.areaDebug("log.bluetooth.device.bonding", TAG, aMessageString);
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Session callbacks: onDeviceReady for each matched device and onDeviceRejected for each
     * unmatched ACTION_UUID result. onDiscoveryFinished comes once, when the session stops through
     * completion, timeout or missing permission.
     */
    public interface UuidDiscoveryListener {
        void onDiscoveryFinished();

        void onDeviceReady(BluetoothDevice device);

        void onDeviceRejected(BluetoothDevice device);
    }
}
