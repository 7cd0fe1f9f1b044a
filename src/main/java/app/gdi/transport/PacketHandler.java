/*
 * Gets each request's id and payload and replies through the FrameDecoder it is given.
 */
package app.gdi.transport;

/**
 * Handles the requests of the message ids it is registered for on a MessageChannel; the reply goes
 * through the responder.
 */
public interface PacketHandler {
    void handleMessage(int messageId, byte[] payload, FrameDecoder responder);
}
