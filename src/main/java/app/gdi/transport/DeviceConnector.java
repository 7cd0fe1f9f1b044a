/*
 * Implemented by the host and called by each connection for handshake data, handler lists and key
 * storage. Defaults holds static fallbacks an implementation can forward to; each one ignores its
 * connector argument and gives the neutral answer.
 */
package app.gdi.transport;

import com.garmin.proto.generated.GDICore;

import java.util.List;
import java.util.Set;

import gfdi.auth.AuthStorage;

/**
 * The host side of a device connection: what the app tells the device in the handshake (version,
 * token, supported features, customer GUID), the handlers it brings for the device and where the
 * device's keys are kept.
 */
public interface DeviceConnector {
    /**
     * Defaults.handleDefaultGuidStatus shows the least an implementation does here: it calls
     * resume on guidOverwriter.
     */
    void updateGuidStatus(DeviceInfo deviceInfo, GDICore.FeatureCapabilitiesResponse.GuidStatus newStatus, GuidOverwriter guidOverwriter);

    Set<Integer> getSupportedFeatures(DeviceInfo deviceInfo);

    /**
     * Where the keys of the connection's device are kept.
     */
    AuthStorage getConnectionInfo(String connectionId);

    /**
     * The customer GUID sent to the device, or null for none.
     */
    byte[] getSecret();

    String getAuthToken();

    /**
     * The handlers that live for the device's connection.
     */
    List<?> getApps(DeviceInfo deviceInfo);

    /**
     * The protobuf feature handlers for the device.
     */
    List<?> getDeviceApps(DeviceInfo deviceInfo);

    int getAppVersion();

    /**
     * The listener that observes the traffic of a new connection, or null.
     */
    TransportListener openSession(String connectionId);

    /**
     * Holds only static helpers; the private constructor keeps it from being instantiated.
     */
    final class Defaults {
        private Defaults() {
        }

        /**
         * Leaves the device's GUID as it is and lets the connection go on.
         */
        public static void handleDefaultGuidStatus(DeviceConnector connector, DeviceInfo deviceInfo, GDICore.FeatureCapabilitiesResponse.GuidStatus newStatus, GuidOverwriter guidOverwriter) {
            guidOverwriter.resume();
        }

        /**
         * No customer GUID.
         */
        public static byte[] getDefaultSecret(DeviceConnector connector) {
            return null;
        }

        /**
         * No traffic listener.
         */
        public static TransportListener createDefaultSession(DeviceConnector connector, String connectionId) {
            return null;
        }
    }
}
