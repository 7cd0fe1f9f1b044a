/*
 * Wraps a byte array model in a ByteBuffer without copying, so the buffer shares the array's
 * contents; Options are unused.
 */
package loader;

import java.nio.ByteBuffer;

import coil.request.Options;

public final class ByteArrayLoader implements ModelLoader {
    @Override
    public Object load(Object model, Options options) {
        return toByteBuffer((byte[]) model, options);
    }

    public ByteBuffer toByteBuffer(byte[] bytes, Options options) {
        return ByteBuffer.wrap(bytes);
    }
}
