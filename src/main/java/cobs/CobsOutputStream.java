/*
 * Writes packets as COBS frames, each encoded by one shared encoder and sent between two zero
 * bytes through a buffered wrapper. writeFrame flushes after every frame, so each frame reaches
 * the underlying stream whole. Failures from encoding or writing are rethrown unchanged, even
 * though the method declares none.
 */
package cobs;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public class CobsOutputStream implements Closeable{

    private final OutputStream output;
    private final CobsEncoder encoder = new CobsEncoder();
    private static final int SENTINEL = 0x00;

    public CobsOutputStream(OutputStream output) {
        if(output == null) {
            throw new IllegalArgumentException("output is null");
        } else {
            this.output = new BufferedOutputStream(output);
        }
    }

    public void writeFrame(byte[] buf, int offset, int length) {
        try {
            byte[] encoded = this.encoder.encode(buf, offset, length);
            // The encoded bytes contain no zero, so the sentinels on either side are the only
            // zeros in a frame.
            this.output.write(SENTINEL);
            this.output.write(encoded);
            this.output.write(SENTINEL);
            this.output.flush();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    @Override
    public void close() throws IOException {
        this.output.close();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
