package com.github.druk.dnssd;

import java.util.Map;

/*
 * Stand-in for com.github.andriydruk:dnssd (package com.github.druk.dnssd), which no registry serves
 * here. It keeps only what app.discovery.ServiceDiscoveryManager calls, and does the work through
 * JmDNS (org.jmdns:jmdns).
 */
public interface ResolveListener extends BaseListener {
    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord);
}
