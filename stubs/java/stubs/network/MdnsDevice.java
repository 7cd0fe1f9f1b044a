/*
 * Stand-in for a device on the phone's Wi-Fi (a camera) that announces its service over mDNS. Not
 * app code: a JmDNS instance on this host's LAN interface registers one service, which the app's
 * service discovery (DNS-SD, handed to JmDNS) can browse and resolve.
 */
package stubs.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public final class MdnsDevice {
    private MdnsDevice() {
    }

    /** Announces "name" of the type (e.g. _cam._tcp) on the given port; prints where. */
    public static JmDNS announce(String type, String name, int port) throws Exception {
        InetAddress address = lanAddress();
        JmDNS device = JmDNS.create(address);
        device.registerService(ServiceInfo.create(type + ".local.", name, port, "path=/"));
        System.out.println("mDNS device: " + name + " (" + type + ") on " + address.getHostAddress() + ":" + port);
        return device;
    }

    /** The first IPv4 address of an interface that is up, not loopback and multicast-capable. */
    private static InetAddress lanAddress() throws Exception {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nif.isUp() && !nif.isLoopback() && nif.supportsMulticast()) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        }
        throw new IllegalStateException("No multicast interface");
    }
}
