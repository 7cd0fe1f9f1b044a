package com.github.druk.dnssd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/*
 * Stand-in for com.github.andriydruk:dnssd (package com.github.druk.dnssd), which no registry serves
 * here. It keeps only what app.discovery.ServiceDiscoveryManager calls, and does the work through
 * JmDNS (org.jmdns:jmdns). As in the library, listeners are called on the main looper.
 */
public abstract class DNSSD {
    private static final String DEFAULT_DOMAIN = "local.";
    private static final long RESOLVE_TIMEOUT_MS = 6000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Addresses of the hosts that resolved services named, for queryRecord. */
    private final Map<String, Inet4Address[]> hostAddresses = new ConcurrentHashMap<>();
    private JmDNS jmdns;

    protected DNSSD(Context context) {
    }

    private synchronized JmDNS jmdns() throws DNSSDException {
        if (jmdns == null) {
            try {
                jmdns = JmDNS.create(ipv4Address());
            } catch (IOException e) {
                throw new DNSSDException(DNSSDException.UNKNOWN, e);
            }
        }
        return jmdns;
    }

    /** An IPv4 address of an up multicast interface (A records are asked for), else JmDNS's choice. */
    private static InetAddress ipv4Address() throws IOException {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nif.isUp() && !nif.isLoopback() && nif.supportsMulticast()) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        }
        return null;
    }

    private static String typeOf(String regType, String domain) {
        String type = regType.endsWith(".") ? regType : regType + ".";
        if (type.endsWith("." + DEFAULT_DOMAIN)) {
            return type;
        }
        return type + (domain == null || domain.isEmpty() ? DEFAULT_DOMAIN : domain);
    }

    private DNSSDService listen(final JmDNS dns, final String type, final ServiceListener listener) {
        dns.addServiceListener(type, listener);
        return new DNSSDService() {
            public void stop() {
                dns.removeServiceListener(type, listener);
            }
        };
    }

    public DNSSDService browse(String regType, final BrowseListener listener) throws DNSSDException {
        final String type = typeOf(regType, null);
        final String serviceType = type.substring(0, type.length() - DEFAULT_DOMAIN.length());
        final DNSSDService[] service = new DNSSDService[1];
        service[0] = listen(jmdns(), type, new ServiceListener() {
            public void serviceAdded(final ServiceEvent event) {
                // flags and ifIndex are always 0 here, while the library passes the flags and
                // interface index that mDNS reports.
                handler.post(() -> listener.serviceFound(service[0], 0, 0, event.getName(), serviceType, DEFAULT_DOMAIN));
            }

            public void serviceRemoved(final ServiceEvent event) {
                handler.post(() -> listener.serviceLost(service[0], 0, 0, event.getName(), serviceType, DEFAULT_DOMAIN));
            }

            public void serviceResolved(ServiceEvent event) {
            }
        });
        return service[0];
    }

    /** Resolves on a worker thread; a service that doesn't answer within the timeout fails. */
    public DNSSDService resolve(final int flags, final int ifIndex, final String serviceName, String regType, String domain, final ResolveListener listener) throws DNSSDException {
        final String type = typeOf(regType, domain);
        final JmDNS dns = jmdns();
        final AtomicBoolean stopped = new AtomicBoolean(false);
        final DNSSDService service = () -> stopped.set(true);
        new Thread(() -> {
            // stop() here only hides the outcome while this lookup runs on to its end or to the
            // timeout, whereas the library's stop ends the operation.
            final ServiceInfo info = dns.getServiceInfo(type, serviceName, RESOLVE_TIMEOUT_MS);
            if (info == null) {
                handler.post(() -> {
                    if (!stopped.get()) {
                        listener.operationFailed(service, DNSSDException.TIMEOUT);
                    }
                });
                return;
            }
            hostAddresses.put(info.getServer(), info.getInet4Addresses());
            final Map<String, String> txt = new HashMap<>();
            for (Enumeration<String> names = info.getPropertyNames(); names.hasMoreElements(); ) {
                String name = names.nextElement();
                txt.put(name, info.getPropertyString(name));
            }
            handler.post(() -> {
                if (!stopped.get()) {
                    listener.serviceResolved(service, flags, ifIndex, info.getQualifiedName(), info.getServer(), info.getPort(), txt);
                }
            });
        }, "dnssd-resolve").start();
        return service;
    }

    /** Answers A records (rrtype 1) of the hosts that resolved services named. */
    public DNSSDService queryRecord(final int flags, final int ifIndex, final String hostName, final int rrtype, final int rrclass, final QueryListener listener) throws DNSSDException {
        jmdns();
        final DNSSDService service = () -> { };
        // Only addresses stored by an earlier resolve of a service on this host are answered, with
        // a fixed TTL of 120 and no network query, and a miss fails at once; the library queries
        // the network and keeps reporting answers until stopped.
        final Inet4Address[] addresses = hostAddresses.get(hostName);
        handler.post(() -> {
            if (rrtype != 1 || addresses == null || addresses.length == 0) {
                listener.operationFailed(service, DNSSDException.NO_SUCH_RECORD);
                return;
            }
            for (Inet4Address address : addresses) {
                listener.queryAnswered(service, flags, ifIndex, hostName, rrtype, rrclass, address.getAddress(), 120);
            }
        });
        return service;
    }
}
