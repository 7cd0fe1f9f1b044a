/*
 * Builds a small PCM WAV file in memory and runs it through the first extractor that
 * WavExtractor.EXTRACTOR_FACTORY makes, capturing what comes out with fake ExtractorOutput and
 * TrackOutput objects. The test sniffs one fresh input, calls init with the fake output, then
 * reads a second fresh input until RESULT_END_OF_INPUT. The fakes record the announced Format,
 * every sample byte, the first sample time and the SeekMap, and the assertions compare these with
 * what wav() wrote.
 */
package app.wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A WAV file made here is read with its format, rate and samples. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WavExtractorTest {

    /**
     * Writes a RIFF/WAVE file in little-endian order: a 12-byte RIFF header, a 10-byte LIST chunk,
     * a 24-byte fmt chunk and the 8-byte data header, so 44 + 10 bytes precede the samples. For 2
     * channels of 16 bits at 8000 Hz, blockAlign is 2 * 16 / 8 = 4 and the byte rate is 8000 * 4 =
     * 32000.
     */
    private static byte[] wav(int channels, int rate, int bits, byte[] data) {
        ByteBuffer b = ByteBuffer.allocate(44 + 10 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes, which is the file length minus 8:
        // 36 + 10 + data.length.
        b.put("RIFF".getBytes()).putInt(36 + 10 + data.length).put("WAVE".getBytes());
        // The LIST body is declared as 2 bytes and given two zero bytes, so fmt starts right after
        // it at an even offset.
        b.put("LIST".getBytes()).putInt(2).putShort((short) 0); // a chunk before fmt is skipped
        int blockAlign = channels * bits / 8;
        // Format tag 1 is plain PCM with a 16-byte fmt body; blockAlign is the size of one frame
        // across all channels.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate)
                .putInt(rate * blockAlign).putShort((short) blockAlign).putShort((short) bits);
        b.put("data".getBytes()).putInt(data.length).put(data);
        return b.array();
    }

    @Test
    public void readsFormatRateAndSamples() throws Exception {
        byte[] pcm = new byte[4 * 1000]; // 1000 stereo 16-bit frames
        // Each byte is i cast to byte, wrapping every 256, so a dropped, repeated or reordered
        // byte shows up in the byte-by-byte compare below.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) i;
        byte[] file = wav(2, 8000, 16, pcm);

        FakeOutput output = new FakeOutput();
        // Only the first extractor the factory makes is tested.
        Extractor extractor = WavExtractor.EXTRACTOR_FACTORY.createExtractors()[0];
        // sniff gets its own input, so the read below starts at offset 0 of a new input, whatever
        // position sniffing left behind.
        assertTrue(extractor.sniff(input(file)));
        extractor.init(output);
        ExtractorInput input = input(file);
        // A new PositionHolder is passed each time and never looked at; any result other than end
        // of input just leads to another read.
        while (extractor.read(input, new PositionHolder()) != Extractor.RESULT_END_OF_INPUT) {
        }

        Format format = output.track.format;
        assertEquals("audio/raw", format.sampleMimeType);
        assertEquals(2, format.channelCount);
        assertEquals(8000, format.sampleRate);
        assertEquals(C.ENCODING_PCM_16BIT, format.pcmEncoding);
        // All 4000 sample bytes must reach the track, in order.
        assertEquals(pcm.length, output.track.data.size());
        byte[] read = output.track.data.toByteArray();
        for (int i = 0; i < pcm.length; i++) assertEquals(pcm[i], read[i]);
        // The first sample is stamped at time zero.
        assertEquals(0L, output.track.firstTimeUs);
        // 4000 bytes at 4 bytes per frame is 1000 frames, and 1000 / 8000 s is 0.125 s, or 125000
        // microseconds.
        assertEquals(125_000L, output.seekMap.getDurationUs()); // 1000 frames at 8 kHz
    }

    /**
     * Each read copies at most the requested length from a moving position and answers
     * C.RESULT_END_OF_INPUT once every byte is read; the input is given the total length and
     * starts at position 0.
     */
    private static ExtractorInput input(byte[] bytes) {
        DataReader reader = new DataReader() {
            int pos;

            @Override
            public int read(byte[] target, int offset, int length) {
                if (pos >= bytes.length) return C.RESULT_END_OF_INPUT;
                int n = Math.min(length, bytes.length - pos);
                System.arraycopy(bytes, pos, target, offset, n);
                pos += n;
                return n;
            }
        };
        return new DefaultExtractorInput(reader, 0, bytes.length);
    }

    /**
     * Keeps the SeekMap and the track it was last asked for; track() makes a new FakeTrack on
     * every call, so only one track is expected.
     */
    private static final class FakeOutput implements ExtractorOutput {
        FakeTrack track;
        SeekMap seekMap;

        @Override
        public TrackOutput track(int id, int type) {
            track = new FakeTrack();
            return track;
        }

        @Override
        public void endTracks() {
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }
    }

    /**
     * Records the format, every sample byte in arrival order and the time of the first sample.
     */
    private static final class FakeTrack implements TrackOutput {
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        /**
         * -1 means no sample metadata has arrived; the first sampleMetadata call sets it and later
         * calls leave it.
         */
        long firstTimeUs = -1;

        @Override
        public void format(Format format) {
            this.format = format;
        }

        /**
         * Reads up to length bytes into a buffer of that size and keeps only the n bytes actually
         * read; end of input is passed back to the extractor unchanged.
         */
        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
                throws java.io.IOException {
            byte[] buf = new byte[length];
            int n = input.read(buf, 0, length);
            if (n == C.RESULT_END_OF_INPUT) return C.RESULT_END_OF_INPUT;
            data.write(buf, 0, n);
            return n;
        }

        /**
         * Copies length bytes from the buffer's current position and then advances the buffer past
         * them.
         */
        @Override
        public void sampleData(ParsableByteArray buffer, int length, int sampleDataPart) {
            data.write(buffer.getData(), buffer.getPosition(), length);
            buffer.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            if (firstTimeUs < 0) firstTimeUs = timeUs;
        }
    }
}
