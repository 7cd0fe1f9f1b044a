/*
 * Defines a fixed table of RFCOMM protocols, each with a UUID derived from its name, and lookups
 * over it: matching a device's advertised UUIDs to the first protocol in table order, grouping
 * client and server protocols into LexProtocol pairs, and turning mixed collections of UUIDs,
 * protocols, names or UUID strings into UUID sets. Every lookup runs over KNOWN, which leaves out
 * Unknown, so no lookup ever yields Unknown.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The RFCOMM protocols the app speaks, each a service name with its UUID, the kind of device it
 * belongs to and the handler family its connections go to; LexProtocol pairs the acceptor and
 * connector side of a two-way protocol.
 */
public final class BluetoothProtocols {
    /**
     * Only static members; no instances.
     */
    private BluetoothProtocols() {
    }

    /**
     * Kinds of device, told apart by the protocol they advertise.
     */
    public enum DeviceType {
        UNKNOWN,
        SPL,
        DRIVE,
        TREAD_AUDIO,
        ROCKET,
        VRUM
    }

    /**
     * The handler family that a protocol's connections are given to.
     */
    public enum WhereToCallbacks {
        /**
         * Mirrors DeviceType one to one, with NONE in place of UNKNOWN.
         */
        NONE,
        SPL,
        DRIVE,
        TREAD_AUDIO,
        ROCKET,
        VRUM
    }

    public static final class BluetoothProtocol {
        public static final BluetoothProtocol SplClient = new BluetoothProtocol("SplClient", DeviceType.SPL, WhereToCallbacks.SPL);
        public static final BluetoothProtocol SplServer = new BluetoothProtocol("SplServer", DeviceType.SPL, WhereToCallbacks.SPL);
        public static final BluetoothProtocol DezlClient = new BluetoothProtocol("DezlClient", DeviceType.DRIVE, WhereToCallbacks.DRIVE);
        public static final BluetoothProtocol DezlServer = new BluetoothProtocol("DezlServer", DeviceType.DRIVE, WhereToCallbacks.DRIVE);
        public static final BluetoothProtocol GeckoClient = new BluetoothProtocol("GeckoClient", DeviceType.TREAD_AUDIO, WhereToCallbacks.TREAD_AUDIO);
        public static final BluetoothProtocol GeckoServer = new BluetoothProtocol("GeckoServer", DeviceType.TREAD_AUDIO, WhereToCallbacks.TREAD_AUDIO);
        public static final BluetoothProtocol DezlCam = new BluetoothProtocol("DezlCam", DeviceType.ROCKET, WhereToCallbacks.ROCKET);
        public static final BluetoothProtocol Bison = new BluetoothProtocol("Bison", DeviceType.VRUM, WhereToCallbacks.VRUM);
        /**
         * Unknown is not in KNOWN, so values() and every lookup skip it; it is reachable only
         * through this field.
         */
        public static final BluetoothProtocol Unknown = new BluetoothProtocol("Unknown", DeviceType.UNKNOWN, WhereToCallbacks.NONE);

        /**
         * The order here is the lookup priority: fromBluetoothDevice tries protocols in this
         * order, so a device advertising both SplServer and DezlClient matches SplServer.
         */
        private static final List<BluetoothProtocol> KNOWN = Arrays.asList(
                SplClient, SplServer, DezlClient, DezlServer, GeckoClient, GeckoServer, DezlCam, Bison);

        private final String name;
        private final UUID uuid;
        private final DeviceType deviceType;
        private final WhereToCallbacks callbackTarget;

        private BluetoothProtocol(String aName, DeviceType aDeviceType, WhereToCallbacks aCallbackTarget) {
            // Changing a name string changes its UUID, which then no longer matches what peers
            // advertise; SplClient and SplServer get different UUIDs because their names differ.
            this.name = aName;
            // Each service UUID is derived from the service name (name-based UUID), so both ends
            // that share the name share the UUID.
            this.uuid = UUID.nameUUIDFromBytes(aName.getBytes(StandardCharsets.UTF_8));
            this.deviceType = aDeviceType;
            this.callbackTarget = aCallbackTarget;
        }

        public String getName() {
            return this.name;
        }

        /**
         * protocolName, getName and toString all return the same name.
         */
        public String protocolName() {
            return this.name;
        }

        public UUID getUuid() {
            return this.uuid;
        }

        /**
         * Collections.singleton is immutable, so callers cannot add to this set.
         */
        public Set<UUID> getUuids() {
            return Collections.singleton(this.uuid);
        }

        public DeviceType getDeviceType() {
            return this.deviceType;
        }

        public WhereToCallbacks callbackTarget() {
            return this.callbackTarget;
        }

        /**
         * Returns the shared list itself, so a caller's set() would change the lookup order for
         * everyone; Arrays.asList rejects add and remove.
         */
        public static List<BluetoothProtocol> values() {
            return KNOWN;
        }

        /**
         * The first known protocol whose UUID the device advertises, or null.
         */
        public static BluetoothProtocol fromBluetoothDevice(BluetoothDevice aDevice) {
            if (aDevice == null) {
                return null;
            }
            ParcelUuid[] uuids = BluetoothExtensionsKt.getUuidsOrEmpty(aDevice);
            // Table order, not the device's UUID order, decides which match wins.
            for (BluetoothProtocol protocol : KNOWN) {
                for (ParcelUuid uuid : uuids) {
                    if (protocol.uuid.equals(uuid.getUuid())) {
                        return protocol;
                    }
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * A two-way protocol: the device connects to the server side (acceptor) and the app connects
     * to the client side (connector).
     */
    public enum LexProtocol {
        Gecko(BluetoothProtocol.GeckoServer, BluetoothProtocol.GeckoClient),
        Dezl(BluetoothProtocol.DezlServer, BluetoothProtocol.DezlClient);

        private final BluetoothProtocol server;
        private final BluetoothProtocol client;

        LexProtocol(BluetoothProtocol aServer, BluetoothProtocol aClient) {
            this.server = aServer;
            this.client = aClient;
        }

        public BluetoothProtocol getServer() {
            return this.server;
        }

        public BluetoothProtocol getClient() {
            return this.client;
        }

        /**
         * The protocol the app connects with.
         */
        public BluetoothProtocol getProtocol() {
            return this.client;
        }

        public BluetoothProtocol connectionProtocol() {
            return this.client;
        }

        public String acceptorProtocolName() {
            return this.server.getName();
        }

        public String connectorProtocolName() {
            return this.client.getName();
        }

        public static LexProtocol findByDevice(BluetoothDevice aDevice) {
            // If the device's first match lies outside both pairs, for example SplClient when it
            // also advertises GeckoServer, the result is null.
            BluetoothProtocol protocol = BluetoothProtocol.fromBluetoothDevice(aDevice);
            for (LexProtocol lexProtocol : values()) {
                // Reference comparison works because each protocol is a single static instance
                // behind a private constructor; a null protocol matches no pair, since no side is
                // null.
                if (lexProtocol.server == protocol || lexProtocol.client == protocol) {
                    return lexProtocol;
                }
            }
            return null;
        }
    }

    public static final class UuidSetUtils {
        private UuidSetUtils() {
        }

        /**
         * UUIDs and UUID strings are both taken; protocol names map to their protocol's UUID and
         * anything else is skipped.
         */
        public static HashSet<UUID> toUuidSet(Collection<?> aProtocols) {
            HashSet<UUID> result = new HashSet<>();
            // Entries are tried as UUID, then BluetoothProtocol, then text; null entries are
            // skipped.
            for (Object entry : aProtocols) {
                if (entry instanceof UUID) {
                    result.add((UUID) entry);
                } else if (entry instanceof BluetoothProtocol) {
                    result.add(((BluetoothProtocol) entry).getUuid());
                } else if (entry != null) {
                    String text = entry.toString();
                    UUID byName = null;
                    // Names compare exactly and case-sensitively, and only KNOWN names count:
                    // "Unknown" is not matched here and then fails UUID parsing, so it is skipped.
                    for (BluetoothProtocol protocol : BluetoothProtocol.KNOWN) {
                        if (protocol.getName().equals(text)) {
                            byName = protocol.getUuid();
                        }
                    }
                    if (byName != null) {
                        result.add(byName);
                    } else {
                        // Text that is neither a known name nor a valid UUID string is dropped
                        // without error; for example ["Bison", "abc"] yields only Bison's UUID.
                        try {
                            result.add(UUID.fromString(text));
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                }
            }
            return result;
        }
    }

    public static String getDeviceId(BluetoothDevice aDevice) {
        // aDevice must not be null; the id is the device's hardware address string.
        return aDevice.getAddress();
    }

    /**
     * Keeps the UUIDs that belong to a known protocol; unknown ones are dropped.
     */
    public static HashSet<UUID> convertLegacyUuids(Set<UUID> aLegacyUuids) {
        // At most one UUID per known protocol, so the result never exceeds eight entries;
        // aLegacyUuids must not be null.
        HashSet<UUID> result = new HashSet<>();
        for (BluetoothProtocol protocol : BluetoothProtocol.KNOWN) {
            if (aLegacyUuids.contains(protocol.getUuid())) {
                result.add(protocol.getUuid());
            }
        }
        return result;
    }
}
