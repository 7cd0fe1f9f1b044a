/*
 * Extracts raw PCM audio from a WAV stream for ExoPlayer. init registers a single track, which
 * read needs. read then takes several stages: it first parses the header into a WavSeekMap and
 * publishes the track format, then locates the data bounds and publishes the seek map. After that
 * it streams sample data in chunks of at most 32768 bytes. It commits only whole frames as samples
 * and carries any partial frame in pendingBytes. A seek discards that carry.
 */
package app.wav;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

public final class WavExtractor implements Extractor {
    public static final ExtractorsFactory EXTRACTOR_FACTORY = () -> createExtractors();
    private ExtractorOutput extractorOutput;
    private int pendingBytes;
    private TrackOutput trackOutput;
    private WavSeekMap wavHeader;
    private int bytesPerFrame;

    private static Extractor[] createExtractors() {
        return new Extractor[]{new WavExtractor()};
    }

    @Override
    public void release() {
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
        this.trackOutput = output.track(0, 1);
        // Clearing the header makes the next read parse the header again from the input.
        this.wavHeader = null;
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        // Bytes of a partial frame are dropped on seek; the position argument is not used.
        this.pendingBytes = 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return WavHeaderReader.readHeader(input) != null;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (this.wavHeader == null) {
            WavSeekMap readHeader = WavHeaderReader.readHeader(input);
            this.wavHeader = readHeader;
            if (readHeader != null) {
                Format format = new Format.Builder().setSampleMimeType("audio/raw").setAverageBitrate(readHeader.getBytesPerSecond()).setPeakBitrate(readHeader.getBytesPerSecond()).setMaxInputSize(32768).setChannelCount(this.wavHeader.getChannels()).setSampleRate(this.wavHeader.getSampleRate()).setPcmEncoding(this.wavHeader.getMaxInputSize()).build();
                this.trackOutput.format(format);
                this.bytesPerFrame = this.wavHeader.getBlockAlign();
            } else {
                throw ParserException.createForUnsupportedContainerFeature("Unsupported or unrecognized wav header.");
            }
        }
        if (!this.wavHeader.hasDataBounds()) {
            WavHeaderReader.readDataBounds(input, this.wavHeader);
            this.extractorOutput.seekMap(this.wavHeader);
        }
        long dataEndPosition = this.wavHeader.getDataEndPosition();
        // The data bounds must be known by now; otherwise this throws IllegalStateException.
        Assertions.checkState(dataEndPosition != -1);
        long bytesLeft = dataEndPosition - input.getPosition();
        if (bytesLeft <= 0) {
            return -1;
        }
        // The cap of 32768 minus pendingBytes keeps pending plus new bytes within the 32768-byte
        // max input size declared in the format. It also makes the int cast lossless. With
        // allowEndOfInput true, end of input returns -1 instead of throwing.
        int bytesAppended = this.trackOutput.sampleData(input, (int) Math.min(32768 - this.pendingBytes, bytesLeft), true);
        if (bytesAppended != -1) {
            this.pendingBytes += bytesAppended;
        }
        // Only whole frames are output; the remainder stays pending.
        int pendingFrames = this.pendingBytes / this.bytesPerFrame;
        if (pendingFrames > 0) {
            // The timestamp belongs to the first pending byte. For example, with 4-byte frames, 0
            // pending and 10 bytes appended, pendingFrames is 2 and size is 8. The time is taken
            // at position minus 10, and the trailing offset is the 2 bytes left pending after the
            // sample.
            long positionUs = this.wavHeader.positionToTimeUs(input.getPosition() - ((long) this.pendingBytes));
            int size = this.bytesPerFrame * pendingFrames;
            this.pendingBytes -= size;
            this.trackOutput.sampleMetadata(positionUs, 1, size, this.pendingBytes, null);
        }
        // Returns -1 at end of input and 0 to ask ExoPlayer to call read again.
        return bytesAppended == -1 ? -1 : 0;
    }
}
