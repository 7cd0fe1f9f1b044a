/*
 * Writes go through the inherited stream methods, and toBytes simply delegates to toByteArray.
 */
package bytes;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte buffer whose writes never throw; toBytes returns a copy of what was written.
 */
public class ByteArrayBuilder extends ByteArrayOutputStream {
    public ByteArrayBuilder() {
        super();
    }

    public byte[] toBytes() {
        return toByteArray();
    }
}
