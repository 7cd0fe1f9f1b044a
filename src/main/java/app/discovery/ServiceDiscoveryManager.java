/*
 * Runs DNS-SD service discovery on Android and feeds the results to one DiscoveryListener per
 * service type. Callers register types with addBrowser and then call start, which opens one browse
 * per type. Browse callbacks report found services. A later resolveService call chains a resolve
 * and then an A-record query, so the listener receives onResolved with the service's port and IPv4
 * address. Lost services are removed at once or after a 5-second grace period on a main-looper
 * Handler. A Wi-Fi change reports every known service as removed. The resolveStartTimes map is
 * shared by the resolve, timing and loss paths.
 */
package app.discovery;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.base.system.TimeUtils;
import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.network.WiFiObserverIntf;
import com.garmin.android.lib.network.NetworkReachability;
import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDEmbedded;
import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;
import com.github.druk.dnssd.ResolveListener;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ServiceDiscoveryManager implements ServiceDiscovery, Closeable {
    private static final String LOG_TAG = "a";
    /**
     * Held weakly; start falls back to the global application context once this reference is
     * cleared.
     */
    private final WeakReference contextRef;
    /**
     * Makes a repeated start or stop a logged no-op; only start sets it and only stop clears it.
     */
    private boolean started = false;
    private DNSSD dnssd = null;
    /**
     * After start, holds the handle of the last browse opened, in HashMap iteration order; stop
     * sets it back to null.
     */
    private DNSSDService browseService = null;
    /**
     * Maps a service type string to its BrowseEntry, one entry per type.
     */
    private Map browsers = new HashMap();
    private final WiFiMonitorIntf wifiMonitor;
    /**
     * Any Wi-Fi state change reports every known service as removed; RSSI changes are ignored.
     */
    private final WiFiObserverIntf wifiObserver = new WiFiObserverIntf() {
        public void wiFiChanged(String aState) {
            removeAllServices();
        }

        public void wifiRssiChanged(String aSsidName, byte aRssiPercentage) {
        }
    };
    private final NetworkReachability connectivity;
    /**
     * Maps a service name to the time its resolve was started. A present key means the resolve has
     * not finished, which serviceLost uses to choose immediate removal. Every access synchronizes
     * on the map itself.
     */
    private final Map resolveStartTimes = new HashMap();
    /**
     * Gates most verbose logging; a few debug lines in the browse callbacks are logged regardless.
     */
    private static boolean DEBUG = true;

    /**
     * Registers the Wi-Fi observer here; close is the only place that unregisters it.
     */
    public ServiceDiscoveryManager(Context appContext, WiFiMonitorIntf wifiMonitor, NetworkReachability networkReachability) {
        this.contextRef = new WeakReference(appContext);
        // From API 31 (Android S) the embedded DNS-SD daemon is used; older releases bind to the
        // system daemon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.dnssd = new DNSSDEmbedded(appContext);
        } else {
            this.dnssd = new DNSSDBindable(appContext);
        }

        this.browsers = new HashMap();
        this.wifiMonitor = wifiMonitor;
        wifiMonitor.registerObserver(this.wifiObserver);
        this.connectivity = networkReachability;
    }

    /**
     * Only the first call after construction or after stop does any work. It browses each type
     * registered so far; types added later are not browsed until the next stop and start. started
     * is set before the browses begin, so if a browse fails the manager is still marked started
     * and every listener gets onFailure.
     */
    public void start() {
        if (!this.started) {
            Context context = (Context)this.contextRef.get();
            if (context == null) {
                context = ApplicationContext.getContext().getApplicationContext();
            }

            // This is the value of Context.NSD_SERVICE; the result is only logged and does not
            // affect browsing.
            if (context.getSystemService("servicediscovery") != null) {
                AppLogger.info(LOG_TAG, "System NSD_SERVICE is available");
            } else {
                AppLogger.error(LOG_TAG, "Null system NSD_SERVICE");
            }

            if (DEBUG) {
                AppLogger.info(LOG_TAG, "startDiscoverServices");
            }

            this.started = true;
            Set entries = this.browsers.entrySet();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                String type = (String)entry.getKey();
                BrowseEntry browseEntry = (BrowseEntry)entry.getValue();
                this.startBrowse(type, browseEntry);
            }
        } else if (DEBUG) {
            AppLogger.debug(LOG_TAG, "startDiscoverServices - already started");
        }

    }

    /**
     * On DNSSDException the entry's handle is left as it was, and every registered listener, not
     * only this type's, is told of the failure.
     */
    private void startBrowse(String type, BrowseEntry browseEntry) {
        try {
            if (DEBUG) {
                AppLogger.debug(LOG_TAG, "Starting discover services - type: " + type);
            }

            // Each entry keeps its own browse handle, so stop() ends every browse started.
            browseEntry.browseHandle = this.dnssd.browse(type, browseEntry.getBrowseListener());
            this.browseService = browseEntry.browseHandle;
        } catch (DNSSDException e) {
            AppLogger.error(LOG_TAG, "Error starting discover services");
            this.reportFailure();
        }

    }

    /**
     * With keepServices false, listeners first hear onServiceRemoved for every known service, and
     * pending delayed removals are reposted to run immediately. The browse handles are then
     * stopped. The browsers map is kept, so a later start browses the same types again.
     */
    public void stop(boolean keepServices) {
        if (!this.started) {
            if (DEBUG) {
                AppLogger.debug(LOG_TAG, "stopDiscoverServices - not started");
            }

        } else {
            if (DEBUG) {
                AppLogger.info(LOG_TAG, "stopDiscoverServices, aKeepServices: " + keepServices);
            }

            if (!keepServices) {
                this.removeAllServices();
            }

            Iterator iterator = this.browsers.values().iterator();

            while(iterator.hasNext()) {
                BrowseEntry browseEntry = (BrowseEntry)iterator.next();
                if (browseEntry.browseHandle != null) {
                    browseEntry.browseHandle.stop();
                    browseEntry.browseHandle = null;
                }
            }

            this.browseService = null;

            this.started = false;
        }
    }

    /**
     * The first registration for a type wins; a later call with the same type is ignored even if
     * the listener differs. Browsing for a new type starts only on the next start call.
     */
    public void addBrowser(String type, DiscoveryListener listener) {
        if (!this.browsers.containsKey(type)) {
            BrowseEntry entry = new BrowseEntry(listener);
            this.browsers.put(type, entry);
        }

    }

    /**
     * The entry is looked up by type alone; the listener argument is not consulted.
     */
    public void removeBrowser(String type, DiscoveryListener listener) {
        this.browsers.remove(type);
    }

    /**
     * Looks up the entry whose listener is the same object as the argument; with no match the call
     * does nothing. On success the chain is resolve, then a timing log, then queryAddress, and the
     * result is finally delivered through that entry's AddressListener. A resolve failure reports
     * onResolveFailed to every registered listener. The start time is stored under the service
     * name and replaces any earlier time for that name.
     */
    public void resolveService(ResolvedService service, DiscoveryListener listener) {
        BrowseEntry browseEntry = this.findBrowser(listener);
        if (browseEntry != null) {
            try {
                if (DEBUG) {
                    AppLogger.debug(LOG_TAG, "resolveService getFlags: " + service.getFlags() + ", getIfIndex: " + service.getIfIndex() + ", getName: " + service.getName() + ", getType: " + service.getType() + ",  getDomain: " + service.getDomain());
                }

                // Copied into finals so the anonymous resolve callback can pass them on to
                // queryAddress.
                final String name = service.getName();
                final String type = service.getType();
                final String domain = service.getDomain();
                // Expects the browse-stage ResolvedService; the address form has a null type and
                // domain.
                this.dnssd.resolve(service.getFlags(), service.getIfIndex(), name, type, service.getDomain(), new ResolveListener() {
                    public void operationFailed(DNSSDService service, int errorCode) {
                        AppLogger.error(ServiceDiscoveryManager.LOG_TAG, "resolve operationFailed: " + service + " error code: " + errorCode);
                        // Ends the resolve operation before listeners are told, so no further
                        // answers arrive for this request.
                        service.stop();
                        Iterator iterator = ServiceDiscoveryManager.this.browsers.values().iterator();

                        while(iterator.hasNext()) {
                            BrowseEntry browseEntry = (BrowseEntry)iterator.next();
                            browseEntry.listener.onResolveFailed(name);
                        }

                    }

                    public void serviceResolved(DNSSDService service, int aFlags, int aIfIndex, String aFullname, String aHostName, int aPort, Map aTxtRecord) {
                        if (ServiceDiscoveryManager.DEBUG) {
                            AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceResolved aFlags: " + aFlags + ", aIfIndex: " + aIfIndex + ", aFullname: " + aFullname + ", aHostName: " + aHostName + ", aPort: " + aPort + ", aTxtRecord: " + aTxtRecord.toString());
                        }

                        // Logged before the address query starts, so the duration covers only the
                        // resolve step.
                        ServiceDiscoveryManager.this.logResolveTime(name);
                        // Stops after the first answer, so each resolveService call produces at
                        // most one address query.
                        service.stop();
                        // browseEntry is the entry found when the request was made, so the address
                        // goes to the listener that asked.
                        ServiceDiscoveryManager.this.queryAddress(aFlags, aIfIndex, name, type, domain, aHostName, aPort, aTxtRecord, browseEntry.getAddressListener());
                    }
                });
                // The time is taken after resolve has been issued, and only on the success path; a
                // DNSSDException skips recording.
                Timestamp timestamp = TimeUtils.currentTimestamp();
                if (ServiceDiscoveryManager.DEBUG) {
                    AppLogger.debug(LOG_TAG, "Adding start of try to resolve timestamp for service: " + name + " " + timestamp);
                }

                synchronized(this.resolveStartTimes) {
                    this.resolveStartTimes.put(name, timestamp);
                    return;
                }
            } catch (DNSSDException e) {
                AppLogger.error(LOG_TAG, "Error starting resolve services: " + service);
                this.reportFailure();
            }
        }

    }

    /**
     * Linear scan over the entries, matching the listener by reference; the first match in HashMap
     * order is returned. The method returns null when the map is empty or nothing matches.
     */
    private BrowseEntry findBrowser(DiscoveryListener pListener) {
        Iterator iterator = this.browsers.values().iterator();

        BrowseEntry entry;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            entry = (BrowseEntry)iterator.next();
        } while(entry.getListener() != pListener);

        return entry;
    }

    /**
     * The entry is removed whenever it exists, even with DEBUG off, which marks the service as
     * resolved for serviceLost. Anything over 1000 ms is logged as an error; for example, a
     * resolve that ends 1500 ms after its start exceeds the limit.
     */
    private void logResolveTime(String name) {
        synchronized(this.resolveStartTimes) {
            Timestamp start = (Timestamp)this.resolveStartTimes.get(name);
            if (start != null) {
                if (DEBUG) {
                    Timestamp end = TimeUtils.currentTimestamp();
                    String duration = TimeUtils.formatDuration(start, end);
                    if (end.getTime() - start.getTime() > 1000L) {
                        AppLogger.error(LOG_TAG, "Long DNS resolve time.  Service " + name + " took " + duration + " to resolve");
                    } else {
                        AppLogger.debug(LOG_TAG, name + " took " + duration + " to resolve");
                    }
                }

                this.resolveStartTimes.remove(name);
            }
        }
    }

    /**
     * Runs from each removal callback; the entry is dropped even with DEBUG off. When the loss
     * path has already removed the key, nothing is logged.
     */
    private void logNeverResolved(String name) {
        synchronized(this.resolveStartTimes) {
            if (DEBUG) {
                Timestamp start = (Timestamp)this.resolveStartTimes.get(name);
                if (start != null) {
                    AppLogger.error(LOG_TAG, name + " never resolved after " + TimeUtils.formatDuration(start, TimeUtils.currentTimestamp()));
                }
            }

            this.resolveStartTimes.remove(name);
        }
    }

    /**
     * For each entry, pending delayed removals are first reposted to run later on the main looper.
     * Every name still in knownServices is then reported removed synchronously, and the set is
     * cleared. Because serviceLost takes a name out of knownServices before scheduling its
     * removal, each name gets its removal callback from one path only.
     */
    private void removeAllServices() {
        Iterator iterator = this.browsers.values().iterator();

        while(iterator.hasNext()) {
            BrowseEntry browseEntry = (BrowseEntry)iterator.next();
            browseEntry.flushPending();
            // Every service still known to this entry is reported as removed.
            Iterator names = browseEntry.knownServices.iterator();

            while(names.hasNext()) {
                browseEntry.getListener().onServiceRemoved((String)names.next());
            }

            browseEntry.knownServices.clear();
        }

    }

    /**
     * Notifies every registered listener, whichever type's operation failed.
     */
    private void reportFailure() {
        Iterator iterator = this.browsers.values().iterator();

        while(iterator.hasNext()) {
            BrowseEntry entry = (BrowseEntry)iterator.next();
            entry.listener.onFailure();
        }

    }

    /**
     * aRegType, aDomain and aTxtRecord are only logged, and the query uses flags 0 rather than
     * aFlags. Only the first answer is used. If the answer bytes cannot form an address, the error
     * is logged and the listener is not called.
     */
    private void queryAddress(final int aFlags, final int aIfIndex, final String serviceName, String aRegType, String aDomain, final String aHostName, final int aPort, Map aTxtRecord, final AddressListener listener) {
        try {
            if (DEBUG) {
                AppLogger.debug(LOG_TAG, "startQueryRecords aFlags: " + aFlags + ", aIfIndex: " + aIfIndex + ", aServiceName: " + serviceName + ", aRegType: " + aRegType + ", aDomain: " + aDomain + ", aHostName: " + aHostName + ", aPort: " + aPort);
            }

            QueryListener queryListener = new QueryListener() {
                public void queryAnswered(DNSSDService service, int aFlags, int aIfIndex, String aFullName, int aRrtype, int aRrclass, byte[] aRdata, int aTtl) {
                    // Stopped before the address is built, so a bad answer still ends the query
                    // and no second answer is taken.
                    service.stop();
                    try {
                        if (ServiceDiscoveryManager.DEBUG) {
                            AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "queryAnswered aServiceName: " + serviceName + ", aFlags: " + aFlags + ", aIfIndex: " + aIfIndex + ", aFullName: " + aFullName + ", aRrtype: " + aRrtype + ", aRrclass: " + aRrclass + ", aRdata: " + aRdata.toString() + ", aTtl: " + aTtl);
                        }

                        // InetAddress.getByAddress accepts 4 or 16 bytes; A-record data is 4 bytes
                        // and yields an IPv4 address, and any other length throws
                        // UnknownHostException.
                        InetAddress inetAddress = InetAddress.getByAddress(aRdata);
                        listener.onAddressResolved(serviceName, aPort, inetAddress);
                    } catch (UnknownHostException e) {
                        AppLogger.error(ServiceDiscoveryManager.LOG_TAG, "Error building address");
                    }

                }

                public void operationFailed(DNSSDService service, int errorCode) {
                    AppLogger.error(ServiceDiscoveryManager.LOG_TAG, "queryRecord operationFailed: " + service + " error code: " + errorCode);
                    // On failure no listener is notified, so the caller hears neither onResolved
                    // nor onResolveFailed for this service.
                    service.stop();
                }
            };
            // Query the host's A record (rrtype 1) in class IN (1)
            this.dnssd.queryRecord(0, aIfIndex, aHostName, 1, 1, queryListener);
        } catch (DNSSDException e) {
            AppLogger.error(LOG_TAG, "Error querying service address");
        }

    }

    /**
     * Only detaches the Wi-Fi observer; browsing is ended by stop, not here.
     */
    public void close() {
        if (this.wifiMonitor != null) {
            this.wifiMonitor.unregisterObserver(this.wifiObserver);
        }

    }

    /**
     * Also reached when the object is collected, so close can run twice if a caller already closed
     * it.
     */
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    /**
     * Last step of the resolve chain; each BrowseEntry supplies one, which turns the address into
     * an onResolved callback.
     */
    private interface AddressListener {
        void onAddressResolved(String serviceName, int port, InetAddress address);
    }

    /**
     * Per-type state: the listener, the names currently present, the delayed removals still
     * cancellable, and the open browse handle. Removal callbacks run on the main thread because
     * the Handler is bound to the main Looper.
     */
    private class BrowseEntry {
        private final DiscoveryListener listener;
        private String resolvedName;
        /**
         * Service name mapped to its delayed removal Runnable; a key is present only while that
         * removal can still be cancelled by a re-discovery.
         */
        private final HashMap pendingRemovals = new HashMap();
        /**
         * Names found and not yet lost; removeAllServices reports these as removed.
         */
        private final HashSet knownServices = new HashSet();
        private DNSSDService browseHandle;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final AddressListener addressListener = new AddressListener() {
            public void onAddressResolved(String serviceName, int aPort, InetAddress aAddress) {
                if (ServiceDiscoveryManager.DEBUG) {
                    AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "addressResolved aServiceName: " + serviceName + ", aPort: " + aPort + ", aAddress: " + aAddress);
                }

                BrowseEntry.this.resolvedName = serviceName;
                BrowseEntry.this.listener.onResolved(new ResolvedService(serviceName, aPort, aAddress, ServiceDiscoveryManager.this));
            }
        };
        private final BrowseListener browseListener = new BrowseListener() {
            public void serviceFound(DNSSDService service, int aFlags, int aIfIndex, final String serviceName, String aRegType, String aDomain) {
                if (ServiceDiscoveryManager.DEBUG) {
                    AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceFound aFlags: " + aFlags + ", aIfIndex: " + aIfIndex + ", aServiceName: " + serviceName + ", aRegType: " + aRegType + ", aDomain: " + aDomain);
                }

                // Added before the pending check, so a name that reappears counts as known on
                // either path.
                BrowseEntry.this.knownServices.add(serviceName);
                Runnable removal = (Runnable)BrowseEntry.this.pendingRemovals.get(serviceName);
                // With no pending removal the service is reported as new. With one pending, the
                // loss is treated as a blip: the delayed removal is cancelled and the listener is
                // told nothing. For example, a name lost while resolved and found again 2 s later
                // triggers neither onServiceRemoved nor onServiceFound.
                if (removal == null) {
                    AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "AddingService: " + serviceName);
                    ResolvedService resolvedService = new ResolvedService(aFlags, aIfIndex, serviceName, aRegType, aDomain, ServiceDiscoveryManager.this);
                    BrowseEntry.this.listener.onServiceFound(resolvedService);
                } else {
                    AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceFound - Removing lost camera callback");
                    BrowseEntry.this.handler.removeCallbacks(removal);
                    BrowseEntry.this.pendingRemovals.remove(serviceName);
                }

            }

            // Three cases decide how the loss is handled. With no reachable network the loss is
            // expected and removal is posted at once. With the network reachable and a resolve
            // still timed for the name, removal is also immediate. Otherwise removal waits 5000
            // ms. Only the delayed path stores the Runnable in pendingRemovals, so a name found
            // again after an immediate removal is reported as new.
            public void serviceLost(DNSSDService service, int aFlags, int aIfIndex, final String serviceName, String aRegType, String aDomain) {
                if (ServiceDiscoveryManager.DEBUG) {
                    AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceLost aFlags: " + aFlags + ", aIfIndex: " + aIfIndex + ", aServiceName: " + serviceName + ", aRegType: " + aRegType + ", aDomain: " + aDomain);
                }

                BrowseEntry.this.knownServices.remove(serviceName);
                // Runs on the main thread, logs any unfinished resolve, notifies the listener, and
                // drops its own pendingRemovals entry.
                final Runnable removal = new Runnable() {
                    public void run() {
                        AppLogger.error(ServiceDiscoveryManager.LOG_TAG, "Removing Service: " + serviceName);
                        ServiceDiscoveryManager.this.logNeverResolved(serviceName);
                        BrowseEntry.this.listener.onServiceRemoved(serviceName);
                        BrowseEntry.this.pendingRemovals.remove(serviceName);
                    }
                };
                if (ServiceDiscoveryManager.this.connectivity.isReachable()) {
                    synchronized(ServiceDiscoveryManager.this.resolveStartTimes) {
                        if (ServiceDiscoveryManager.this.resolveStartTimes.containsKey(serviceName)) {
                            // Dropping the timing here means logNeverResolved finds nothing when
                            // the removal runs.
                            ServiceDiscoveryManager.this.resolveStartTimes.remove(serviceName);
                            AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceLost - unexpected loss of unresolved service " + serviceName + ". removing immediately");
                            BrowseEntry.this.handler.post(removal);
                        } else {
                            // Delay removal so a quick re-discovery can cancel it
                            AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceLost - unexpected loss of resolved service " + serviceName + ". delaying removal until more information is available");
                            BrowseEntry.this.handler.postDelayed(removal, 5000L);
                            BrowseEntry.this.pendingRemovals.put(serviceName, removal);
                        }
                    }
                } else {
                    AppLogger.debug(ServiceDiscoveryManager.LOG_TAG, "serviceLost - expected loss of " + serviceName + ". remove immediately.");
                    BrowseEntry.this.handler.post(removal);
                }

            }

            // Every registered listener gets onFailure, not only this type's listener.
            public void operationFailed(DNSSDService service, int errorCode) {
                AppLogger.error(ServiceDiscoveryManager.LOG_TAG, "browse operationFailed: " + service + " error code: " + errorCode);
                ServiceDiscoveryManager.this.reportFailure();
            }
        };

        private BrowseEntry(DiscoveryListener aListener) {
            this.listener = aListener;
        }

        private AddressListener getAddressListener() {
            return this.addressListener;
        }

        private BrowseListener getBrowseListener() {
            return this.browseListener;
        }

        private DiscoveryListener getListener() {
            return this.listener;
        }

        /**
         * Re-posts each pending removal at once, so the listener still gets onServiceRemoved for
         * services that were waiting out the delay; other queued callbacks stay in place.
         */
        public void flushPending() {
            // Removing each Runnable before reposting it keeps it from running twice.
            Iterator iterator = this.pendingRemovals.values().iterator();

            while(iterator.hasNext()) {
                Runnable runnable = (Runnable)iterator.next();
                this.handler.removeCallbacks(runnable);
                this.handler.post(runnable);
            }

            // Once cleared, a later serviceFound can no longer cancel these reposted removals.
            this.pendingRemovals.clear();
        }
    }
}
