/*
 * Reads zero-delimited COBS frames from a byte stream and decodes each one into a packet.
 * readPacket sizes a reused buffer to maxPacketSize, readFrame fills it with one frame's encoded
 * bytes, and the decoder turns those bytes into the result. The resyncNeeded flag carries state
 * from one call to the next: a decode failure with the overrun code sets it, and the next
 * readFrame then skips its search for a leading zero.
 */
package cobs;

import android.util.Log;

import com.garmin.io.cobs.CobsDecodeException;
import com.garmin.io.cobs.CobsDecoder;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class CobsInputStream implements Closeable {
    private final InputStream input;
    private final CobsDecoder decoder = new CobsDecoder();
    private byte[] packetBuffer;
    private int maxPacketSize;
    /**
     * Set only after a decode failure carrying ENCODE_BUFFER_OVERRUN, and cleared at the start of
     * the next readFrame.
     */
    private boolean resyncNeeded;

    public CobsInputStream(InputStream input) {
        this(input, 16384);
    }

    public CobsInputStream(InputStream input, int maxPacketSize) {
        if (input == null) {
            throw new IllegalArgumentException("input is null");
        }

        this.input = input;
        this.setMaxPacketSize(maxPacketSize);
    }

    /**
     * Consumes bytes up to and including the frame's closing zero, or stops once buf is full, and
     * returns how many encoded bytes it stored. End of stream at any point before that raises
     * EOFException.
     */
    private int readFrame(byte[] buf) throws IOException {
        int len = 0;

        int b;
        // skip to the next framing byte unless the previous frame left us right after one
        if(!this.resyncNeeded) {
            while((b = this.input.read()) != 0) {
                if(b == -1) {
                    throw new EOFException();
                }

                Log.w("ContentValues", String.format("Found non-zero byte looking for framing byte: %x", b));

            }
        }

        this.resyncNeeded = false;

        // Runs of zeros, such as one frame's closing zero followed by the next frame's opening
        // zero, are skipped; the first non-zero byte, or -1, stays in b.
        while((b = this.input.read()) == 0) {
            Log.w("ContentValues", "Found zero byte looking for data byte");

        }

        while(b != -1) {
            buf[len++] = (byte) b;
            b = this.input.read();
            // When the buffer fills, the frame ends early and the byte just read is neither stored
            // nor returned to the stream.
            if(b == 0 || len >= buf.length) {
                if(b != 0) {
                    Log.e("ContentValues", "overran input buffer before end of frame marker found.");
                }

                return len;
            }
        }

        throw new EOFException();

    }

    public byte[] readPacket() throws CobsDecodeException, IOException {
        int bufferSize = this.maxPacketSize;
        byte[] buf = this.packetBuffer;
        // The buffer is reallocated only when it is missing or when setMaxPacketSize has changed
        // the size since the last call.
        if(this.packetBuffer == null || this.packetBuffer.length != bufferSize) {
            buf = new byte[bufferSize];
            this.packetBuffer = buf;
        }

        int numBytes = this.readFrame(buf);

        try {
            return this.decoder.decode(buf, 0, numBytes);
        } catch (CobsDecodeException exc) {
            if (exc.getErrorCode() == CobsError.ENCODE_BUFFER_OVERRUN) {
                // Input buffer overran
                this.resyncNeeded = true;
            }
            throw exc;
        }
    }

    @Override
    public void close() {
        // An IOException from closing is rethrown unchanged through sneakyThrow, even though close
        // declares no checked exceptions.
        try {
            this.input.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Takes effect at the next readPacket call; zero or negative sizes are rejected.
     */
    public void setMaxPacketSize(int maxPacketSize) {
        if(maxPacketSize <= 0) {
            throw new IllegalArgumentException("maxPacketSize must be positive");
        }

        this.maxPacketSize = maxPacketSize;
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the RuntimeException
     * return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
