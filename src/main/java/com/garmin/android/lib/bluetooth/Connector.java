/*
 * Result of looking up how to reach a device over a protocol. Found pairs a protocol with the
 * ProtocolConnector to use. The NotFound singleton carries the Unknown protocol. Both store the
 * protocol in the base class, where getProtocol reads it.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Connector {

    private final BluetoothProtocols.BluetoothProtocol protocol;

    public static final class Found extends Connector {

        /**
         * Holds the same value that the base constructor stored in the base protocol field.
         */
        private final BluetoothProtocols.BluetoothProtocol protocol2;
        private final UuidDeviceBonder.ProtocolConnector deviceConnector;

        public Found(BluetoothProtocols.BluetoothProtocol aProtocol, UuidDeviceBonder.ProtocolConnector mDeviceConnector) {
            super(aProtocol, null);
            Intrinsics.checkNotNullParameter(aProtocol, "aProtocol");
            Intrinsics.checkNotNullParameter(mDeviceConnector, "mDeviceConnector");
            this.protocol2 = aProtocol;
            this.deviceConnector = mDeviceConnector;
        }

        /**
         * Unwraps the LexProtocol to its BluetoothProtocol and delegates; the delegated
         * constructor then null-checks both values.
         */
        public Found(BluetoothProtocols.LexProtocol aLexProtocol, UuidDeviceBonder.ProtocolConnector aDeviceConnector) {
            this(aLexProtocol.getProtocol(), aDeviceConnector);
            Intrinsics.checkNotNullParameter(aLexProtocol, "aLexProtocol");
            Intrinsics.checkNotNullParameter(aDeviceConnector, "aDeviceConnector");
        }

        public final UuidDeviceBonder.ProtocolConnector getDeviceConnector() {
            return deviceConnector;
        }

        @Override
        public String toString() {
            return "Supported " + getProtocol();
        }
    }

    public static final class NotFound extends Connector {

        /**
         * The only instance; a missing connector is always represented by this object.
         */
        public static final NotFound INSTANCE = new NotFound();

        private NotFound() {
            super(BluetoothProtocols.BluetoothProtocol.Unknown, null);
        }
    }

    /**
     * The marker argument only selects this overload and is ignored.
     */
    public Connector(BluetoothProtocols.BluetoothProtocol aProtocol, DefaultConstructorMarker defaultConstructorMarker) {
        this(aProtocol);
    }

    private Connector(BluetoothProtocols.BluetoothProtocol aProtocol) {
        this.protocol = aProtocol;
    }

    public final BluetoothProtocols.BluetoothProtocol getProtocol() {
        return this.protocol;
    }
}
