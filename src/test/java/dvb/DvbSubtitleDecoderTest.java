/*
 * Builds a DVB subtitle display set byte by byte, decodes it, and checks the single cue it yields:
 * a 4 by 2 bitmap filled from one CLUT entry, placed at the region's offset as fractions of a 720
 * by 576 display.
 */
package dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A display set built here decodes to its region, placed on the display, and its bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DvbSubtitleDecoderTest {

    /**
     * Each segment starts with 0x0F and the segment type, then the page id as two bytes, then the
     * data length as two big-endian bytes: 12 data bytes give 0x00, 0x0C.
     */
    private static byte[] segment(int type, int... data) {
        byte[] out = new byte[6 + data.length];
        out[0] = 0x0F;
        out[1] = (byte) type;
        out[2] = 0;
        out[3] = 1; // page 1
        out[4] = (byte) (data.length >> 8);
        out[5] = (byte) data.length;
        // Values above 127 are narrowed to their low byte, so data can be written as unsigned
        // numbers such as 235.
        for (int i = 0; i < data.length; i++) out[6 + i] = (byte) data[i];
        return out;
    }

    /**
     * The 1024-byte buffer bounds the whole display set. flip() then copies out only the bytes
     * actually put.
     */
    private static byte[] concat(byte[]... parts) {
        ByteBuffer b = ByteBuffer.allocate(1024);
        for (byte[] p : parts) b.put(p);
        byte[] out = new byte[b.position()];
        b.flip();
        b.get(out);
        return out;
    }

    @Test
    public void segmentDecodesToRegionAndBitmap() throws Exception {
        byte[] displaySet = concat(
                // page composition: time-out 5, mode change; region 0 at (10, 20)
                segment(0x10, 0x05, 0x08, 0x00, 0x00, 0x00, 10, 0x00, 20),
                // region composition: region 0, filled, 4 x 2, 4-bit depth, CLUT 1; object 1 at (0, 0)
                segment(0x11, 0x00, 0x08, 0x00, 4, 0x00, 2, 0x48, 0x01, 0x00, 0x00,
                        0x00, 0x01, 0x00, 0x00, 0x00, 0x00),
                // CLUT 1: entry 1 of the 4-bit CLUT, full range, Y 235, Cr 128, Cb 128, opaque
                segment(0x12, 0x01, 0x00, 0x01, 0x41, 235, 128, 128, 0),
                // object 1: pixel data, top field 4-bit string "1 1 1 1", end of string, end of line;
                // no bottom field, so the top field is drawn on both lines
                segment(0x13, 0x00, 0x01, 0x00, 0x00, 5, 0x00, 0x00, 0x11, 0x11, 0x11, 0x00, 0xF0),
                segment(0x80));

        // The decoder's init data is the display width and height as two big-endian ints; the
        // cue's position, line and size are fractions of these.
        byte[] init = ByteBuffer.allocate(8).putInt(720).putInt(576).array();
        DvbSubtitleDecoder decoder = new DvbSubtitleDecoder(Collections.singletonList(init));
        List<Cue> cues = decoder.decode(displaySet, displaySet.length, true).getCues(0);

        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        Bitmap bitmap = cue.bitmap;
        assertNotNull(bitmap);
        assertEquals(4, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        // The region was placed at (10, 20) by the page composition, so position is 10/720 and
        // line is 20/576.
        assertEquals(10f / 720, cue.position, 1e-6);
        assertEquals(20f / 576, cue.line, 1e-6);
        assertEquals(4f / 720, cue.size, 1e-6);
        // Y 235 with both chroma values at 128 has no colour, so each RGB channel is 235 (0xEB),
        // and the 0 transparency gives full alpha (0xFF).
        assertEquals(0xFFEBEBEB, bitmap.getPixel(0, 0));
        // The last pixel of the second line is also filled, showing that the top field was reused
        // for the missing bottom field.
        assertEquals(0xFFEBEBEB, bitmap.getPixel(3, 1));
    }
}
