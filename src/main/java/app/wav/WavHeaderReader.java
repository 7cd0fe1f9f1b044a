/*
 * Reads a WAV header in two passes over the same input, and the second pass needs the map that the
 * first one returns. readHeader only peeks: it walks from the RIFF header to the format chunk and
 * builds a WavSeekMap from that chunk's fixed fields. readDataBounds then really skips through the
 * chunks, including the format chunk, until it reaches the data chunk, and stores that chunk's
 * start and length in the map. In both walks a chunk is an id read big-endian, a size read
 * little-endian, and a body that is padded to an even length.
 */
package app.wav;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Reads the RIFF/WAVE header of a WAV stream: the format chunk (peeked, so the input position is
 * unchanged) and the bounds of the data chunk.
 */
final class WavHeaderReader {
    /**
     * Ids are compared with readInt, which reads big-endian, so these constants hold the four id
     * bytes in stream order.
     */
    private static final int RIFF = 0x52494646;
    private static final int WAVE = 0x57415645;
    private static final int FMT = 0x666d7420;
    private static final int DATA = 0x64617461;
    /**
     * Values of the audio format field. The PCM value and the extensible tag are mapped by bit
     * depth alone; the float value is accepted only at 32 bits.
     */
    private static final int FORMAT_PCM = 1;
    private static final int FORMAT_FLOAT = 3;
    private static final int FORMAT_EXTENSIBLE = 0xFFFE;

    private WavHeaderReader() {
    }

    /**
     * Peeks the RIFF header and the format chunk. Returns null when the stream is not RIFF/WAVE or
     * its sample format is not linear PCM or 32-bit float.
     */
    public static WavSeekMap readHeader(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(16);
        input.resetPeekPosition();
        // End of input is allowed here, so a stream shorter than 12 bytes gives false and null
        // rather than an exception.
        if (!input.peekFully(scratch.getData(), 0, 12, true)) {
            return null;
        }
        scratch.setPosition(0);
        if (scratch.readInt() != RIFF) {
            return null;
        }
        scratch.skipBytes(4);
        if (scratch.readInt() != WAVE) {
            return null;
        }
        // Chunks before the format chunk are skipped.
        int id;
        long size;
        while (true) {
            if (!input.peekFully(scratch.getData(), 0, 8, true)) {
                return null;
            }
            scratch.setPosition(0);
            id = scratch.readInt();
            // The size is read as an unsigned 32-bit value into a long, so large sizes do not turn
            // negative.
            size = scratch.readLittleEndianUnsignedInt();
            if (id == FMT) {
                break;
            }
            // The peek has already passed the 8-byte chunk header, so only the body and its pad
            // byte are skipped: a 5-byte chunk advances 6, a 4-byte chunk advances 4.
            input.advancePeekPosition((int) (size + (size & 1)));
        }
        // Fewer than 16 bytes cannot hold the six fields read below, so the file is rejected as
        // malformed instead of returning null.
        if (size < 16) {
            throw ParserException.createForMalformedContainer("fmt chunk of " + size + " bytes", null);
        }
        // Only the first 16 bytes are read; any extension in a longer format chunk stays unread.
        input.peekFully(scratch.getData(), 0, 16);
        scratch.setPosition(0);
        int audioFormat = scratch.readLittleEndianUnsignedShort();
        int channels = scratch.readLittleEndianUnsignedShort();
        int sampleRate = scratch.readLittleEndianUnsignedIntToInt();
        int averageBytesPerSecond = scratch.readLittleEndianUnsignedIntToInt();
        int blockAlign = scratch.readLittleEndianUnsignedShort();
        int bitsPerSample = scratch.readLittleEndianUnsignedShort();
        int encoding;
        if (audioFormat == FORMAT_PCM || audioFormat == FORMAT_EXTENSIBLE) {
            // For the extensible tag the sub-format is never read, so bit depth alone picks the
            // encoding. A depth with no mapping comes back invalid and is rejected below.
            encoding = Util.getPcmEncoding(bitsPerSample);
        } else if (audioFormat == FORMAT_FLOAT && bitsPerSample == 32) {
            encoding = C.ENCODING_PCM_FLOAT;
        } else {
            encoding = C.ENCODING_INVALID;
        }
        // Zero channels is caught first, because it would otherwise pass with a block align of 0.
        // Block align must be one frame: 2 channels of 16 bits need 2 * 16 / 8 = 4. The division
        // is integer, so 1 channel of 12 bits expects 1.
        if (encoding == C.ENCODING_INVALID || channels == 0 || blockAlign != channels * bitsPerSample / 8) {
            return null;
        }
        // The data bounds are still unknown at this point; readDataBounds sets them on this map.
        return new WavSeekMap(channels, sampleRate, averageBytesPerSecond, blockAlign, bitsPerSample, encoding);
    }

    /**
     * Skips from the start of the stream to the data chunk and records its start and size in
     * header. The input is left at the first byte of the data.
     */
    public static void readDataBounds(ExtractorInput input, WavSeekMap header) throws IOException {
        input.resetPeekPosition();
        ParsableByteArray scratch = new ParsableByteArray(8);
        // The RIFF header: "RIFF", the RIFF size and "WAVE".
        if (input.getPosition() == 0) {
            // The header is skipped only at position 0; from any other position the input must
            // already sit on a chunk header.
            input.skipFully(12);
        }
        while (true) {
            // End of input is not allowed here, so a stream with no data chunk ends in an
            // exception, not a return.
            input.peekFully(scratch.getData(), 0, 8);
            scratch.setPosition(0);
            int id = scratch.readInt();
            long size = scratch.readLittleEndianUnsignedInt();
            if (id == DATA) {
                // Skips the data chunk's id and size so that the input rests on the first sample.
                input.skipFully(8);
                long dataStart = input.getPosition();
                long dataSize = size;
                if (input.getLength() != C.LENGTH_UNSET) {
                    // A declared size that runs past the end is cut to what is left: size 1000,
                    // length 500 and start 44 give 456.
                    dataSize = Math.min(dataSize, input.getLength() - dataStart);
                }
                header.setDataBounds(dataStart, dataSize);
                return;
            }
            // Unlike the peek walk, this one skips the 8-byte header too, so a 5-byte chunk costs
            // 8 + 5 + 1 = 14.
            long skip = 8 + size + (size & 1);
            // skipFully takes an int, so a longer skip is refused as unsupported.
            if (skip > Integer.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk too large to skip: " + id);
            }
            input.skipFully((int) skip);
        }
    }
}
