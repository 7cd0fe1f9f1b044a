package com.github.druk.dnssd;

/*
 * Stand-in for com.github.andriydruk:dnssd (package com.github.druk.dnssd), which no registry serves
 * here. It keeps only what app.discovery.ServiceDiscoveryManager calls, and does the work through
 * JmDNS (org.jmdns:jmdns).
 */
public class DNSSDException extends Exception {
    public static final int UNKNOWN = -65537;
    public static final int NO_SUCH_RECORD = -65554;
    public static final int TIMEOUT = -65568;

    private final int errorCode;

    public DNSSDException(int errorCode, Throwable cause) {
        super("DNS-SD error " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
