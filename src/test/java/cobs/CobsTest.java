/*
 * Checks COBS framing: encoding replaces each zero with a code byte giving the distance to the
 * next zero, with blocks capped at 254 data bytes, and decoding reverses this and reports
 * malformed frames through CobsDecodeException error codes. One test writes frames with
 * CobsOutputStream and reads them back with CobsInputStream, so the delimiters between frames are
 * covered as well as the block codes.
 */
package cobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garmin.io.cobs.CobsDecodeException;
import com.garmin.io.cobs.CobsDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CobsTest {

    /**
     * Narrows each int to its low byte, so values such as 0xAA and 0xFF can be written as plain
     * int literals.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void framesWithZerosAndLongRunsSurviveTheStreams() throws Exception {
        // i % 255 + 1 runs 1..255 and then 1..45, so the 300 bytes hold no zero and must be split
        // across more than one block.
        byte[] longRun = new byte[300];
        for (int i = 0; i < longRun.length; i++) {
            longRun[i] = (byte) (i % 255 + 1);
        }
        // Zeros next to data, back to back, and at the very end of the frame.
        byte[] zeros = bytes(0x11, 0x00, 0x00, 0x22, 0x00);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        CobsOutputStream out = new CobsOutputStream(wire);
        out.writeFrame(zeros, 0, zeros.length);
        out.writeFrame(longRun, 0, longRun.length);

        CobsInputStream in = new CobsInputStream(new ByteArrayInputStream(wire.toByteArray()));
        assertArrayEquals(zeros, in.readPacket());
        assertArrayEquals(longRun, in.readPacket());
    }

    @Test
    public void encoderStuffsZerosAndSplitsFullBlocks() {
        CobsEncoder encoder = new CobsEncoder();
        // For 0x11, 0x00, 0x22, code 0x02 covers 0x11 and stands for the zero after it, then code
        // 0x02 covers 0x22, which ends the frame.
        assertArrayEquals(bytes(0x02, 0x11, 0x02, 0x22), encoder.encode(bytes(0x11, 0x00, 0x22), 0, 3));
        byte[] run = new byte[254];
        java.util.Arrays.fill(run, (byte) 7);
        byte[] encoded = encoder.encode(run, 0, run.length);
        // a full 254-byte run takes code 0xFF and no trailing code byte
        assertEquals(255, encoded.length);
        assertEquals((byte) 0xFF, encoded[0]);
    }

    @Test
    public void anEmptyPayloadEncodesToNothing() {
        // A length of zero from offset 0 gives no bytes, even though the array holds one byte.
        assertEquals(0, new CobsEncoder().encode(bytes(0x11), 0, 0).length);
    }

    @Test
    public void truncatedFramesGiveTheirErrorCodes() {
        CobsDecoder decoder = new CobsDecoder();
        try {
            // Code 0x03 promises two data bytes, but only 0xAA follows.
            decoder.decode(bytes(0x03, 0xAA), 0, 2);
            fail();
        } catch (CobsDecodeException e) {
            assertEquals(CobsError.ENCODE_BUFFER_OVERRUN, e.getErrorCode());
        }
        try {
            // Code 0x02 promises one data byte, and the frame ends at once.
            decoder.decode(bytes(0x02), 0, 1);
            fail();
        } catch (CobsDecodeException e) {
            assertEquals(CobsError.UNEXPECTED_END_OF_FRAME, e.getErrorCode());
        }
    }

    @Test
    public void streamResyncsAfterAnOverrunFrame() throws Exception {
        // first frame promises 4 bytes but holds 1; the stream must still find the next frame
        byte[] wire = bytes(0x00, 0x05, 0xAA, 0x00, 0x03, 0x01, 0x02, 0x00);
        // The leading 0x00 is a delimiter; the first frame (0x05, 0xAA) ends at the next 0x00, and
        // the read after the failure starts at 0x03, which decodes to 0x01, 0x02.
        CobsInputStream in = new CobsInputStream(new ByteArrayInputStream(wire));
        try {
            in.readPacket();
            fail();
        } catch (CobsDecodeException e) {
            assertEquals(CobsError.ENCODE_BUFFER_OVERRUN, e.getErrorCode());
        }
        assertArrayEquals(bytes(0x01, 0x02), in.readPacket());
    }
}
