/*
 * Runs a platform BLE scan and reports the devices it finds to registered observers. startScan
 * builds scan settings from the callback and mode choices, plus one service-UUID filter per
 * profile, then starts the platform scanner with a ThrottledScanCallback. That callback drops
 * repeat results from an address already passed within the last second and hands the rest to
 * addDevice. addDevice parses the advertisement, concatenates the manufacturer-specific data and
 * wraps it all in an AncsNotification for onDeviceFound. The scanning flag is shared state:
 * startScanning sets it and stopScan clears it, and each change notifies observers.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.SparseArray;

import bytes.ByteArrayBuilder;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import scanrecord.ScanRecordParser;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BleDeviceScannerImpl extends BleDeviceScannerIntf {
    private static final String TAG = "f";
    /**
     * Weak so the scanner does not keep the context alive; addDevice drops results once the
     * context is gone.
     */
    private WeakReference contextRef;
    private boolean scanning;
    private ScanSettings scanSettings;
    private List scanFilters;
    /**
     * One callback object lives as long as the scanner; the same instance is passed to startScan
     * and stopScan, because the platform identifies a scan by its callback.
     */
    private ThrottledScanCallback scanCallback;
    DeviceFactory deviceFactory;

    /**
     * Iterated through a copy on each notify, so an observer may add or remove observers from
     * inside its own callback.
     */
    private List<BleDeviceScannerObserverIntf> observers;

    public BleDeviceScannerImpl(Context context, DeviceFactory deviceFactory) {
        this.contextRef = new WeakReference(context);
        this.scanning = false;
        this.scanCallback = new ThrottledScanCallback(this);
        this.observers = new ArrayList<>();
        this.deviceFactory = deviceFactory;
    }

    private void addDevice(BluetoothDevice device, ScanRecord record, int rssi) {
        AppLogger.areaDebug("log.ble.device.scan", TAG, "addDevice");
        Context ctx = (Context)this.contextRef.get();
        // Results for devices without an address, or arriving after the context has gone, are
        // dropped without notifying anyone.
        if (ctx != null && device.getAddress() != null) {
            AppLogger.areaDebug("log.ble.device.scan", TAG, "addDevice: " + (device.getName() != null ? device.getName() : "none") + " address: " + device.getAddress());
            BleDeviceIntf newDevice = this.deviceFactory.create(device);
            byte[] rawScanRecord = record.getBytes();
            SparseArray<byte[]> manufacturerSpecificData = new SparseArray();
            ArrayMap serviceData = new ArrayMap();
            // The parser writes its results into these two freshly created containers, which are
            // read right below.
            ScanRecordParser.parse(rawScanRecord, manufacturerSpecificData, serviceData);
            byte[] data = buildManufacturerData(manufacturerSpecificData);
            // Service data is copied into a HashMap for the notification.
            HashMap dataCopy = new HashMap(serviceData);
            AppLogger.areaDebug("log.ble.device.scan", TAG, "RawScanRecord size: " + rawScanRecord.length + " data: " + BluetoothUtils.toBitString(rawScanRecord));
            AppLogger.areaDebug("log.ble.device.scan", TAG, "ManufacturerSpecificDataBytes size: " + data.length + " data: " + BluetoothUtils.toBitString(data));
            // The advertised name is preferred; without one, the address is used as the name.
            String name = record.getDeviceName() != null ? record.getDeviceName() : device.getAddress();
            AncsNotification notification = new AncsNotification(name, data, dataCopy, new HashSet(), record);
            notifyDeviceAdded(newDevice, notification, rssi);
        }

    }

    /**
     * Concatenates the manufacturer-specific payloads in the array's ascending key order and
     * leaves out the keys themselves. For example, payload {1,2} under key 6 and payload {3} under
     * key 89 give {1,2,3}. A null array gives null.
     */
    private static byte[] buildManufacturerData(SparseArray<byte[]> manufacturerSpecificData) {
        if (manufacturerSpecificData == null) {
            return null;
        } else {
            ByteArrayBuilder byteStream = new ByteArrayBuilder();
            int size = manufacturerSpecificData.size();

            for(int i = 0; i < size; ++i) {
                int key = manufacturerSpecificData.keyAt(i);
                byte[] dataArr = (byte[])manufacturerSpecificData.get(key);
                byteStream.write(dataArr, 0, dataArr.length);
            }

            return byteStream.toBytes();
        }
    }

    /**
     * Logs which piece was missing and returns null when there is no Bluetooth manager or adapter.
     * getBluetoothLeScanner itself can also return null, for example while Bluetooth is off.
     */
    private BluetoothLeScanner getLeScanner() {
        BluetoothManager btManager = (BluetoothManager)ApplicationContext.getContext().getSystemService("bluetooth");
        if (btManager != null) {
            BluetoothAdapter btAdapter = btManager.getAdapter();
            if (btAdapter != null) {
                return btAdapter.getBluetoothLeScanner();
            }
            AppLogger.error(TAG, "No BluetoothAdapter!");
        } else {
            AppLogger.error(TAG, "No BluetoothManager!");
        }
        return null;
    }

    /**
     * The flag is set before observers are called, so getScanState inside a callback already
     * reports the new state. Observers are notified even when the state did not change, for
     * example when stopScan runs while idle.
     */
    private void notifyScanStateChanged(boolean state) {
        this.scanning = state;

        for (BleDeviceScannerObserverIntf obs : new ArrayList<>(this.observers)) {
            if (obs != null) {
                obs.bleScanStateChanged(this.getScanState());
            }
        }

    }

    private void notifyDeviceAdded(BleDeviceIntf device, BleScanRecordIntf record, int rssi) {
        AppLogger.areaDebug("log.ble.device.scan", TAG, "notifyDeviceAdded: " + device.getId());

        for (BleDeviceScannerObserverIntf obs : new ArrayList<>(this.observers)) {
            if (obs != null) {
                obs.onDeviceFound(device, record, rssi);
            }
        }

    }

    private void startScanning(ScanSettings settings, List filters) {
        AppLogger.areaDebug("log.ble.device.scan", TAG, "startScanning");
        BluetoothLeScanner scanner = this.getLeScanner();
        if (scanner == null) {
            AppLogger.error(TAG, "startScanning failed to getLeScanner");
        } else {
            // Observers hear of the scanning state before the platform scan is started.
            this.notifyScanStateChanged(true);
            scanner.startScan(filters, settings, this.scanCallback);
        }

    }

    @Override
    public BleScanState getScanState() {
        return this.isScanning() ? BleScanState.SCANNING : BleScanState.IDLE;
    }

    @Override
    public boolean isScanning() {
        return this.scanning;
    }

    @Override
    public void addObserver(BleDeviceScannerObserverIntf observer) {
        this.observers.add(observer);
    }

    @Override
    public void removeObserver(BleDeviceScannerObserverIntf observer) {
        this.observers.remove(observer);
    }

    @Override
    public void startScan(boolean trackSingleDevice, AndroidScanMode scanMode, ArrayList scanProfiles) {
        AppLogger.areaDebug("log.ble.device.scan", TAG, "startScan");
        ScanSettings.Builder builder = new ScanSettings.Builder();
        if (trackSingleDevice) {
            // FIRST_MATCH reports a device only on first match; ALL_MATCHES reports every
            // advertisement.
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_FIRST_MATCH);
        } else {
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }

        switch (scanMode) {
            case LOWPOWER:
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                break;
            case BALANCED:
                builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                break;
            case LOWLATENCY:
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                break;
            case OPPORTUNISTIC:
                // Results arrive only while another app is scanning.
                builder.setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC);
                break;
        }

        AppLogger.areaDebug("log.ble.device.scan", TAG, "startScan setScanMode: " + scanMode);
        this.scanSettings = builder.build();
        // Filters are rebuilt on every call. An empty profile list leaves the filter list empty,
        // which the platform treats as no filtering, so every advertising device is reported.
        this.scanFilters = new ArrayList();
        if (!scanProfiles.isEmpty()) {
            for (String serviceId : (ArrayList<String>) scanProfiles) {
                ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                // ParcelUuid.fromString throws IllegalArgumentException for a malformed UUID
                // string; the exception leaves startScan before any scan begins.
                filterBuilder.setServiceUuid(ParcelUuid.fromString(serviceId));
                this.scanFilters.add(filterBuilder.build());
            }
        }

        this.startScanning(this.scanSettings, this.scanFilters);
    }

    @Override
    public void stopScan() {
        AppLogger.areaDebug("log.ble.device.scan", TAG, "stopScan");
        BluetoothLeScanner scanner = this.getLeScanner();
        // The platform scan is stopped only when a scanner exists and the flag says a scan is
        // running. The duplicate history is cleared first, so a later scan reports every device
        // straight away.
        if (scanner != null && this.scanCallback != null && this.scanning) {
            AppLogger.areaDebug("log.ble.device.scan", TAG, "stopScanning");
            this.scanCallback.clear();
            scanner.stopScan(this.scanCallback);
        } else {
            AppLogger.error(TAG, "stopScan failed to getLeScanner");
        }

        // Runs on every path, so observers are always told the scan is idle, even when nothing was
        // stopped.
        this.notifyScanStateChanged(false);
    }

    /**
     * Suppresses repeat results per device address: a result passes only if that address has not
     * been passed within the last DUPLICATE_WINDOW_MS. It holds the scanner weakly, so a running
     * scan does not keep the scanner alive. With debug set, it also logs counts of incoming
     * against reported results once per LOG_INTERVAL_MS.
     */
    private static class ThrottledScanCallback extends ScanCallback {
        private boolean debug;
        private int incomingCount;
        private int reportedCount;
        private static int LOG_INTERVAL_MS = 1000;
        private Timestamp lastLogTime;
        /**
         * Maps each address to the time it was last passed on; suppressed results do not refresh
         * the entry.
         */
        private HashMap lastSeen;
        private static int DUPLICATE_WINDOW_MS = 1000;
        private WeakReference scannerRef;

        public ThrottledScanCallback(BleDeviceScannerImpl scanner) {
            this.debug = false;
            this.incomingCount = 0;
            this.reportedCount = 0;
            this.lastLogTime = null;
            this.lastSeen = new HashMap();
            this.scannerRef = new WeakReference(scanner);
        }

        private Timestamp now() {
            return new Timestamp((new Date()).getTime());
        }

        public void clear() {
            this.lastSeen.clear();
        }

        @Override
        public void onBatchScanResults(List results) {
            AppLogger.areaDebug("log.ble.device.scan", BleDeviceScannerImpl.TAG, "onBatchScanResults: " + results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            AppLogger.error(BleDeviceScannerImpl.TAG, "onScanFailed, Error Code: " + errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            AppLogger.areaDebug("log.ble.device.scan", BleDeviceScannerImpl.TAG, "onScanResult: " + callbackType + " " + result.toString());
            if (this.debug) {
                ++this.incomingCount;
            }

            String address = result.getDevice().getAddress();
            Timestamp now = this.now();
            Timestamp lastTimestamp = (Timestamp)this.lastSeen.get(address);
            // With the 1000 ms window, results at 0, 600, 1100 and 1200 ms pass only at 0 and
            // 1100, because 600 and 1200 fall within 1000 ms of the last passed time. A result
            // exactly 1000 ms later is still suppressed, because the test is strictly greater.
            if (lastTimestamp == null || (double)(now.getTime() - lastTimestamp.getTime()) > (double)DUPLICATE_WINDOW_MS) {
                this.lastSeen.put(address, now);
                // The timestamp is recorded even when the scanner has been collected; in that case
                // the result is dropped.
                BleDeviceScannerImpl scanner = (BleDeviceScannerImpl)this.scannerRef.get();
                if (scanner != null) {
                    if (this.debug) {
                        ++this.reportedCount;
                    }

                    scanner.addDevice(result.getDevice(), result.getScanRecord(), result.getRssi());
                }
            }

            if (this.debug) {
                if (this.lastLogTime == null) {
                    this.lastLogTime = now;
                }

                // Reported divided by incoming gives a ratio between 0 and 1, not a value
                // multiplied by 100. incomingCount is at least 1 here, because it was incremented
                // above.
                if ((double)(now.getTime() - this.lastLogTime.getTime()) > (double)LOG_INTERVAL_MS) {
                    AppLogger.error(BleDeviceScannerImpl.TAG, "Throttle: Results per second: Incoming: " + this.incomingCount + " Reported: " + this.reportedCount + " Percent: " + (double)this.reportedCount / (double)this.incomingCount);
                    this.incomingCount = 0;
                    this.reportedCount = 0;
                    this.lastLogTime = now;
                }
            }

        }
    }
}
