/*
 * Reader contract: start delivers frames to a handler until close, and setDecryptor supplies the
 * decryptor.
 */
package frame;

import gfdi.auth.Decryptor;

/**
 * Reads GFDI frames from a device on its own thread and hands them to a FrameHandler.
 */
public interface MessageReader {
    void start(FrameHandler handler);

    void close();

    void setDecryptor(Decryptor decryptor);
}
