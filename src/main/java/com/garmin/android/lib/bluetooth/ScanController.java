/*
 * Adapts BluetoothDiscoveryManager to the DeviceScannerIntf observer interface. startScan starts a
 * discovery with an empty set and a listener. That listener turns each discovery result into a set
 * of BluetoothScannerDevice wrappers and hands it to every registered observer. stopScan asks the
 * discoverer to stop. The devices list holds the most recent found-devices result and is shared
 * between those callbacks and buildDeviceSet.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScanController extends DeviceScannerIntf {
    public static final ScanControllerCompanion Companion = new ScanControllerCompanion(null);
    private static final String TAG = ScanController.class.getSimpleName();
    private final BluetoothDiscoveryManager discoverer;
    /**
     * Replaced wholesale on each onDevicesFound call; onNoDevicesFound does not clear it.
     */
    private ArrayList devices = new ArrayList();
    /**
     * A set, so registering the same observer twice keeps one entry, which is notified once.
     */
    private final HashSet observers = new HashSet();

    public static final class ScanControllerCompanion {
        private ScanControllerCompanion() {
        }

        public ScanControllerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ScanController(BluetoothDiscoveryManager mDeviceDiscoverer) {
        Intrinsics.checkNotNullParameter(mDeviceDiscoverer, "mDeviceDiscoverer");
        this.discoverer = mDeviceDiscoverer;
    }

    /**
     * Builds a new set on each call, so each observer receives its own set.
     */
    public final HashSet buildDeviceSet() {
        HashSet set = new HashSet();
        Iterator it = this.devices.iterator();
        while (it.hasNext()) {
            set.add(new BluetoothScannerDevice((BluetoothDevice) it.next()));
        }
        return set;
    }

    @Override
    public void registerObserver(DeviceScannerObserverIntf intf) {
        AppLogger.verbose(TAG, "registerObserver");
        // A null observer is ignored rather than stored.
        if (intf != null) {
            this.observers.add(intf);
        }
    }

    @Override
    public void startScan() {
        AppLogger.verbose(TAG, "startScan");
        this.discoverer.startDiscovery(false, SetsKt.emptySet(), new BluetoothDiscoveryManager.DiscoveryListener() {
            @Override
            public void onNoDevicesFound() {
                AppLogger.verbose(TAG, "onNoDevicesFound");
                for (DeviceScannerObserverIntf observer : (Iterable<DeviceScannerObserverIntf>) observers) {
                    observer.deviceScanSucceeded(buildDeviceSet());
                }
            }

            @Override
            public void onDevicesFound(List aDiscoveredDevices) {
                Intrinsics.checkNotNullParameter(aDiscoveredDevices, "aDiscoveredDevices");
                AppLogger.verbose(TAG, "onDiscoveredDevices");
                for (BluetoothDevice device : (List<BluetoothDevice>) aDiscoveredDevices) {
                    AppLogger.verbose(TAG, "discovered device: " + device);
                }
                // Clearing before addAll makes the list reflect only this result.
                devices.clear();
                devices.addAll((Collection) aDiscoveredDevices);
                for (DeviceScannerObserverIntf observer : (Iterable<DeviceScannerObserverIntf>) observers) {
                    observer.deviceScanSucceeded(buildDeviceSet());
                }
            }

            @Override
            public void onStartFailed() {
                AppLogger.verbose(TAG, "onStartDiscoveryFailed");
                Iterator iterator = observers.iterator();
                while (iterator.hasNext()) {
                    ((DeviceScannerObserverIntf) iterator.next()).deviceScanFailed();
                }
            }

            @Override
            public void onDeviceAdded(BluetoothDevice aDevice) {
                Intrinsics.checkNotNullParameter(aDevice, "aDevice");
            }
        });
    }

    @Override
    public void stopScan() {
        AppLogger.verbose(TAG, "stopScan");
        this.discoverer.stopSearching();
    }

    @Override
    public void unregisterObserver(DeviceScannerObserverIntf intf) {
        AppLogger.verbose(TAG, "removeObserver");
        if (intf != null) {
            this.observers.remove(intf);
        }
    }
}
