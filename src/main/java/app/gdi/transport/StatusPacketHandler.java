/*
 * Adds a hook for unclaimed responses, each with its parsed FrameStatus.
 */
package app.gdi.transport;

/**
 * A PacketHandler that also takes the responses to its message id that no pending send claimed.
 */
public interface StatusPacketHandler extends PacketHandler {
    void handleStatus(int messageId, FrameStatus status, byte[] payload);
}
