/*
 * Connects network service browsing to the native camera services. The discovery service receives
 * CameraDelegate through setDelegate, and its start and stop methods add or remove browsers on
 * nsdHelper. When a service is found, DiscoveryListener asks for it to be resolved, records its
 * name and the time, and on resolution posts a "host:port" string to ipAddressManager.cameraFound
 * on the main thread. Removal and stop report cameraLost, and failures are posted as
 * DiscoveryErrorTask. WiFi changes drive a timing report of found versus resolved times. close
 * removes the browsers and detaches this object from the WiFi monitor and the service.
 */
package com.garmin.android.lib.camera;

import android.os.Handler;
import android.os.Looper;

import app.discovery.ResolvedService;
import app.discovery.ServiceDiscovery;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.base.system.TimeUtils;
import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.network.WiFiObserverIntf;

import java.io.Closeable;
import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraDiscoveryManager extends WiFiObserverIntf implements Closeable {
    private static final String TAG = "CameraDiscoveryManager";
    /**
     * Registered with discoveryService in the constructor; its start, stop, pause and resume
     * methods drive nsdHelper.
     */
    private final CameraDelegate delegate = new CameraDelegate();
    private final CameraDiscoveryServiceIntf discoveryService;
    private final DiscoveryListener discoveryListener = new DiscoveryListener();
    /**
     * Maps each service name containing "garmin" to its found times in arrival order;
     * logDiscoveryTimings pairs these by index with resolvedTimestamps.
     */
    private final Map addedTimestamps = new HashMap();
    /**
     * Bound to the main looper, so cameraFound and error reports run on the main thread whichever
     * thread nsdHelper calls back on.
     */
    private final Handler handler;
    /**
     * Reused buffer for the timing report; its length is reset to zero at the start of each
     * report.
     */
    private final StringBuilder logBuilder = new StringBuilder(1000);
    private final CameraIpAddressManagerIntf ipAddressManager;
    // Listener for the second browser registered shortly after start; its callbacks are ignored.
    private final app.discovery.DiscoveryListener noOpListener = new app.discovery.DiscoveryListener() {
        public void onServiceFound(ResolvedService service) {
        }

        public void onServiceRemoved(String s) {
        }

        public void onResolved(ResolvedService service) {
        }

        public void onResolveFailed(String message) {
        }

        public void onFailure() {
        }
    };
    private final ServiceDiscovery nsdHelper;
    /**
     * Resolve times per service name, kept for every resolved name and not only "garmin" ones.
     */
    private final Map resolvedTimestamps = new HashMap();
    /**
     * Service name to its last resolved "host:port"; a later resolve of the same name overwrites
     * it, and removeCamera reads it to report cameraLost.
     */
    private final HashMap resolvedAddresses = new HashMap();
    private final WiFiMonitorIntf wifiMonitor;
    /**
     * Baseline for the "Total time" report lines; null until the first non-null SSID, and a null
     * SSID leaves it unchanged.
     */
    private Timestamp wifiChangedTime = null;

    /**
     * Registers this object as a WiFi observer and hands the delegate to the service before
     * returning, so either one can call in as soon as construction ends.
     */
    public CameraDiscoveryManager(ServiceDiscovery nsdHelper, WiFiMonitorIntf wifiMonitor, CameraIpAddressManagerIntf ipAddressManager, CameraDiscoveryServiceIntf discoveryService) {
        this.nsdHelper = nsdHelper;
        this.wifiMonitor = wifiMonitor;
        wifiMonitor.registerObserver(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.ipAddressManager = ipAddressManager;
        this.discoveryService = discoveryService;
        discoveryService.setDelegate(this.delegate);
    }

    private void notifyCameraFound(String address) {
        this.ipAddressManager.cameraFound(address);
    }

    /**
     * Only names that resolved get cameraLost; unresolved names are ignored, and the entry is
     * removed so a repeated removal does nothing.
     */
    private void removeCamera(String serviceName) {
        String address = (String) this.resolvedAddresses.get(serviceName);
        if (address != null) {
            AppLogger.debug(TAG, "Removing camera " + address);
            this.ipAddressManager.cameraLost(address);
            this.resolvedAddresses.remove(serviceName);
        }
    }

    private class DiscoveryListener implements app.discovery.DiscoveryListener {
        private DiscoveryListener() {
        }

        /**
         * Resolution goes through the service's own listener with this object as the callback, so
         * the result arrives in onResolved; the name is then timed and added to the delegate's
         * set.
         */
        public void onServiceFound(ResolvedService service) {
            AppLogger.debug(CameraDiscoveryManager.TAG, "Service added: " + service.getName());
            service.getListener().resolveService(service, this);
            CameraDiscoveryManager.this.recordAddedService(service.getName());
            CameraDiscoveryManager.this.delegate.addService(service.getName());
        }

        /**
         * cameraLost is called on the calling thread here, while cameraFound is posted to the
         * handler.
         */
        public void onServiceRemoved(String serviceName) {
            AppLogger.debug(CameraDiscoveryManager.TAG, "Service Removed: " + serviceName);
            CameraDiscoveryManager.this.removeCamera(serviceName);
            CameraDiscoveryManager.this.delegate.removeService(serviceName);
        }

        /**
         * Joins the host address and port with a colon, so port 80 gives "<host>:80"; that string
         * becomes the camera's identity for both cameraFound and cameraLost.
         */
        public void onResolved(ResolvedService service) {
            InetAddress address = service.getAddress();
            if (address != null) {
                String cameraName = address.getHostAddress() + ":" + service.getPort();
                AppLogger.debug(CameraDiscoveryManager.TAG, "Service Resolved: " + service.getName() + " address: " + cameraName);
                CameraDiscoveryManager.this.recordResolvedTime(service.getName());
                // The post runs later on the main thread, while resolvedAddresses is updated at
                // once on the current thread.
                CameraDiscoveryManager.this.handler.post(() -> CameraDiscoveryManager.this.notifyCameraFound(cameraName));
                CameraDiscoveryManager.this.resolvedAddresses.put(service.getName(), cameraName);
                return;
            }
            // Without an address no camera is reported, but the name stays in the delegate's
            // discovered set.
            AppLogger.error(CameraDiscoveryManager.TAG, "Camera Service could not be resolved, no InetAddresses");
        }

        /**
         * The failure message is dropped; only the error code reaches the service, on the main
         * thread.
         */
        public void onResolveFailed(String message) {
            CameraDiscoveryManager.this.handler.post(new DiscoveryErrorTask(CameraDiscoveryError.RESOLVEFAILED));
        }

        public void onFailure() {
            CameraDiscoveryManager.this.handler.post(new DiscoveryErrorTask(CameraDiscoveryError.SERVICEUNAVAILABLE));
        }
    }

    /**
     * Holds the discovered name set and the current service type that resume and browser removal
     * use.
     */
    private class CameraDelegate extends CameraDiscoveryDelegateIntf {
        /**
         * A set, so repeated found events for one name keep a single entry.
         */
        private final HashSet discoveredServices = new HashSet();
        /**
         * Empty until start; resumeDiscovery compares against it and both browser removals use it.
         */
        private String discoveryType = "";

        /**
         * Adds the second browser, with the ignoring listener; start schedules this call 50 ms
         * after adding the main browser.
         */
        private void startBrowsing() {
            CameraDiscoveryManager.this.nsdHelper.addBrowser(this.discoveryType, CameraDiscoveryManager.this.noOpListener);
        }

        /**
         * Removes both browsers but neither stops nsdHelper nor reports cameras lost; close uses
         * it.
         */
        public void stopBrowsing() {
            CameraDiscoveryManager.this.nsdHelper.removeBrowser(this.discoveryType, CameraDiscoveryManager.this.discoveryListener);
            CameraDiscoveryManager.this.nsdHelper.removeBrowser(this.discoveryType, CameraDiscoveryManager.this.noOpListener);
        }

        public void addService(String service) {
            if (service != null) {
                AppLogger.debug(CameraDiscoveryManager.TAG, "CameraDiscoveryDelegate.serviceAdded " + service);
                this.discoveredServices.add(service);
            }
        }

        public void removeService(String service) {
            if (service != null) {
                AppLogger.debug(CameraDiscoveryManager.TAG, "CameraDiscoveryDelegate.serviceRemoved " + service);
                this.discoveredServices.remove(service);
            }
        }

        public String getDiscoveryType() {
            return this.discoveryType;
        }

        /**
         * Returns a copy, so callers cannot change the set.
         */
        public ArrayList getServicesDiscovered() {
            return new ArrayList(this.discoveredServices);
        }

        public void pauseDiscovery() {
            AppLogger.debug(CameraDiscoveryManager.TAG, "CameraDiscoveryDelegate.pauseDiscoverServices");
            // Stops nsdHelper with the flag true; browsers and resolved addresses are left in
            // place, so resume only has to call start again.
            CameraDiscoveryManager.this.nsdHelper.stop(true);
        }

        /**
         * Restarts only for the type given to the last start; another type is only logged, and
         * switching types needs stop and then start.
         */
        public void resumeDiscovery(String serviceType) {
            AppLogger.debug(CameraDiscoveryManager.TAG, "CameraDiscoveryDelegate.resumeDiscoverServices");
            if (serviceType.equals(this.discoveryType)) {
                CameraDiscoveryManager.this.nsdHelper.start();
            } else {
                AppLogger.error(CameraDiscoveryManager.TAG, "Cannot resume discovery for different service type");
            }
        }

        /**
         * Stores the type, adds the main browser, schedules the second browser on the main thread
         * after 50 ms, then starts nsdHelper.
         */
        public void start(String serviceType) {
            AppLogger.debug(CameraDiscoveryManager.TAG, "CameraDiscoveryDelegate.startDiscoverServices " + serviceType);
            this.discoveryType = serviceType;
            CameraDiscoveryManager.this.nsdHelper.addBrowser(this.discoveryType, CameraDiscoveryManager.this.discoveryListener);
            CameraDiscoveryManager.this.handler.postDelayed(() -> startBrowsing(), 50);
            CameraDiscoveryManager.this.nsdHelper.start();
        }

        /**
         * Stops nsdHelper, removes both browsers and reports every resolved camera lost. The
         * discovered name set is not cleared.
         */
        public void stop() {
            AppLogger.debug(CameraDiscoveryManager.TAG, "CameraDiscoveryDelegate.stopDiscoverServices");
            CameraDiscoveryManager.this.nsdHelper.stop(false);
            CameraDiscoveryManager.this.nsdHelper.removeBrowser(this.discoveryType, CameraDiscoveryManager.this.discoveryListener);
            CameraDiscoveryManager.this.nsdHelper.removeBrowser(this.discoveryType, CameraDiscoveryManager.this.noOpListener);
            // Iterates over a copy because removeCamera removes entries from resolvedAddresses
            // during the loop.
            for (String cameraService : new HashSet<String>(CameraDiscoveryManager.this.resolvedAddresses.keySet())) {
                CameraDiscoveryManager.this.removeCamera(cameraService);
            }
        }
    }

    /**
     * Carries one error code to discoveryService when the handler runs it.
     */
    private class DiscoveryErrorTask implements Runnable {
        private final CameraDiscoveryError error;

        DiscoveryErrorTask(CameraDiscoveryError error) {
            this.error = error;
        }

        public void run() {
            CameraDiscoveryManager.this.discoveryService.discoveryError(this.error);
        }
    }

    /**
     * Only names containing "garmin" are tracked; each found event appends a time, so a name found
     * twice has a list of two.
     */
    private void recordAddedService(String addedService) {
        if (addedService.contains("garmin")) {
            if (this.addedTimestamps.containsKey(addedService)) {
                ((List) this.addedTimestamps.get(addedService)).add(TimeUtils.currentTimestamp());
                return;
            }
            ArrayList addedThread = new ArrayList();
            addedThread.add(TimeUtils.currentTimestamp());
            this.addedTimestamps.put(addedService, addedThread);
        }
    }

    private boolean isNullService(String resolvedService) {
        return resolvedService == null;
    }

    /**
     * Writes to resolvedTimestamps through recordAddedTime.
     */
    private void recordResolvedTime(String resolvedService) {
        recordAddedTime(resolvedService);
    }

    /**
     * A null name clears all resolve times; otherwise the current time is appended to that name's
     * list.
     */
    private void recordAddedTime(String resolvedService) {
        if (!isNullService(resolvedService)) {
            Timestamp resolvedTime = TimeUtils.currentTimestamp();
            if (this.resolvedTimestamps.containsKey(resolvedService)) {
                ((ArrayList) this.resolvedTimestamps.get(resolvedService)).add(resolvedTime);
                return;
            }
            ArrayList resolvedThread = new ArrayList();
            resolvedThread.add(resolvedTime);
            this.resolvedTimestamps.put(resolvedService, resolvedThread);
            return;
        }
        this.resolvedTimestamps.clear();
    }

    /**
     * Pairs the i-th found time of each name with its i-th resolve time. For example, two found
     * times and one resolve time print a first line with the duration and a second line saying
     * NEVER RESOLVED. Nothing is logged when no "garmin" name was found.
     */
    private void logDiscoveryTimings() {
        if (!this.addedTimestamps.isEmpty()) {
            this.logBuilder.setLength(0);
            this.logBuilder.append("\n");
            this.logBuilder.append("---------------------------------------------------------");
            this.logBuilder.append("\n");
            for (String key : (Set<String>) this.addedTimestamps.keySet()) {
                ArrayList addedList = (ArrayList) this.addedTimestamps.get(key);
                ArrayList resolvedList = this.resolvedTimestamps.containsKey(key) ? (ArrayList) this.resolvedTimestamps.get(key) : new ArrayList();
                Timestamp lastResolvedTime = null;
                for (int i = 0; i < addedList.size(); i++) {
                    Timestamp addedTime = (Timestamp) addedList.get(i);
                    // Reset on each pass, so after the loop it holds only the last found entry's
                    // pairing.
                    lastResolvedTime = null;
                    if (i < resolvedList.size()) {
                        lastResolvedTime = (Timestamp) resolvedList.get(i);
                    }
                    this.logBuilder.append(key);
                    this.logBuilder.append(" Added: ");
                    this.logBuilder.append(((Timestamp) addedList.get(i)).toString());
                    this.logBuilder.append(", Resolved: ");
                    if (lastResolvedTime == null) {
                        this.logBuilder.append("NEVER RESOLVED");
                        lastResolvedTime = null;
                    } else {
                        this.logBuilder.append(lastResolvedTime);
                        this.logBuilder.append(" ");
                        this.logBuilder.append(TimeUtils.formatDuration(addedTime, lastResolvedTime));
                    }
                    this.logBuilder.append("\n");
                }
                // The total line is written only when the last found entry resolved and a WiFi
                // change time exists.
                if (!(lastResolvedTime == null || this.wifiChangedTime == null)) {
                    this.logBuilder.append("\n");
                    this.logBuilder.append("Total time for ");
                    this.logBuilder.append(key);
                    this.logBuilder.append(" to finish resolving from WiFi Changed at ");
                    this.logBuilder.append(this.wifiChangedTime.toString());
                    this.logBuilder.append(": ");
                    this.logBuilder.append(TimeUtils.formatDuration(this.wifiChangedTime, lastResolvedTime));
                    this.logBuilder.append("\n");
                }
                this.logBuilder.append("---------------------------------------------------------");
                this.logBuilder.append("\n");
            }
            AppLogger.debug(TAG, this.logBuilder.toString());
        }
    }

    /**
     * A null SSID logs the report and clears both timestamp maps, so the next network starts
     * fresh; a non-null SSID only sets the baseline time.
     */
    public void wiFiChanged(String ssid) {
        AppLogger.debug(TAG, "wifi changed to: " + ssid);
        if (isNullService(ssid)) {
            logDiscoveryTimings();
            this.addedTimestamps.clear();
            this.resolvedTimestamps.clear();
            return;
        }
        this.wifiChangedTime = TimeUtils.currentTimestamp();
    }

    /**
     * RSSI changes are ignored.
     */
    public void wifiRssiChanged(String ssid, byte rssi) {
    }

    /**
     * Does not stop nsdHelper or report cameras lost; only CameraDelegate.stop does those.
     */
    public void close() {
        this.delegate.stopBrowsing();
        if (this.wifiMonitor != null) {
            this.wifiMonitor.unregisterObserver(this);
        }
        this.discoveryService.clearDelegate();
    }

    /**
     * Runs close during garbage collection, so close may run even if it was already called.
     */
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
