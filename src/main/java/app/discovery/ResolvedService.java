/*
 * Describes a network service at one of two stages. The browse-stage form carries flags, interface
 * index, name, type and domain, and is passed back to request resolution. The resolved form
 * carries name, port and one address, with no type or domain. Both forms keep the ServiceDiscovery
 * that created them. Constructors are package-private, so only discovery code builds these
 * objects.
 */
package app.discovery;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class ResolvedService {
    private final ServiceDiscovery listener;
    private final String name;
    private final String type;
    private final int port;
    private String domain;
    private int flags;
    private int ifIndex;
    /**
     * Holds at most one address in the shown constructors; getAddress returns the first entry, or
     * null when the list is empty.
     */
    private final List addresses;

    /**
     * Resolved form: type and domain stay null and the list holds the given address, which may
     * itself be null.
     */
    ResolvedService(String aServiceName, int aPort, InetAddress aAddress, ServiceDiscovery aListener) {
        this.listener = aListener;
        this.type = null;
        this.name = aServiceName;
        this.port = aPort;
        this.addresses = new ArrayList();
        this.addresses.add(aAddress);
        this.flags = 0;
        this.ifIndex = 0;
    }

    /**
     * Browse-stage form: port is 0 and no address is added, so getAddress returns null until a
     * resolved instance replaces this one.
     */
    ResolvedService(int aFlags, int aIfIndex, String aServiceName, String aRegType, String aDomain, ServiceDiscovery aListener) {
        this.listener = aListener;
        this.type = aRegType;
        this.flags = aFlags;
        this.ifIndex = aIfIndex;
        this.name = aServiceName;
        this.domain = aDomain;
        this.port = 0;
        this.addresses = new ArrayList();
    }

    public String getDomain() {
        return this.domain;
    }

    public int getFlags() {
        return this.flags;
    }

    public InetAddress getAddress() {
        return this.addresses.isEmpty() ? null : (InetAddress)this.addresses.get(0);
    }

    public int getIfIndex() {
        return this.ifIndex;
    }

    public ServiceDiscovery getListener() {
        return this.listener;
    }

    public String getName() {
        return this.name;
    }

    public int getPort() {
        return this.port;
    }

    public String getType() {
        return this.type;
    }
}
