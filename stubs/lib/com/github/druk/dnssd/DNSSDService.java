package com.github.druk.dnssd;

/*
 * Stand-in for com.github.andriydruk:dnssd (package com.github.druk.dnssd), which no registry serves
 * here. It keeps only what app.discovery.ServiceDiscoveryManager calls, and does the work through
 * JmDNS (org.jmdns:jmdns).
 */
public interface DNSSDService {
    /** Ends the operation; its listener is called no more. */
    void stop();
}
