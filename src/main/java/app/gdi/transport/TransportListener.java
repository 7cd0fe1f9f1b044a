/*
 * Callbacks for the frames, responses, data, messages and errors of a connection, with onClose at
 * its end.
 */
package app.gdi.transport;

/**
 * Observes the traffic of one GFDI connection, for logging.
 */
public interface TransportListener {
    void onFrame(Integer id, int type, FrameStatus status, byte[] payload);

    void onResponse(Integer id, int type, FrameStatus status, byte[] payload);

    void onError(String error);

    void onData(Integer id, int type, byte[] payload);

    void onMessage(Integer id, int type, byte[] payload);

    void onClose();
}
