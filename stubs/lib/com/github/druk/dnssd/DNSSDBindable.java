package com.github.druk.dnssd;

import android.content.Context;

/*
 * Stand-in for com.github.andriydruk:dnssd (package com.github.druk.dnssd), which no registry serves
 * here. It keeps only what app.discovery.ServiceDiscoveryManager calls, and does the work through
 * JmDNS (org.jmdns:jmdns).
 */
public class DNSSDBindable extends DNSSD {
    public DNSSDBindable(Context context) {
        // Behaves exactly like DNSSDEmbedded here, while the library binds to the system's mDNS
        // daemon.
        super(context);
    }
}
