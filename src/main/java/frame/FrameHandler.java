/*
 * Callback contract a reader invokes per frame; requests and responses both carry the transaction
 * id and message id, and only responses carry a status.
 */
package frame;

import app.gdi.transport.FrameStatus;
import app.rensalia.core.TransactionId;

/**
 * Receives the frames a MessageReader decodes: requests from the device, responses to the
 * host's requests, and frames that could not be decoded.
 */
public interface FrameHandler {
    void onMessage(TransactionId transactionId, int messageId, byte[] payload);

    void onResponse(TransactionId transactionId, int messageId, FrameStatus status, byte[] payload);

    void onError(FrameError error);
}
