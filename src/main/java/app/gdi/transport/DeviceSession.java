/*
 * A handler tracked per connection: register adds a device with its channel, and removeDevice,
 * which the default onConnectionFailed also uses, drops it by connection id.
 */
package app.gdi.transport;

import java.util.Set;

/**
 * A handler that lives for one device connection: registered once the handshake is done and told
 * when the connection goes away.
 */
public interface DeviceSession {
    Set<?> getDevices();

    void removeDevice(String connectionId);

    void register(DeviceInfo deviceInfo, MessageChannel messenger);

    /**
     * A connection that failed before it was set up ends the session like a closed one.
     */
    default void onConnectionFailed(String connectionId) {
        removeDevice(connectionId);
    }
}
