/*
 * Codec contract: encode an object to bytes, and expose encoded and raw arrays.
 */
package app.codec;

import logging.ContextAware;
import logging.Lifecycle;

public interface ByteCodec extends ContextAware, Lifecycle {
    byte[] encode(Object rawData);

    byte[] getEncodedBytes();

    byte[] getRawBytes();
}
