/*
 * Holds the WAV parameters and the data-chunk bounds, and serves as ExoPlayer's seek map. Byte
 * positions convert to microseconds using timeScale as the byte rate. Seek targets are snapped to
 * multiples of blockAlign within the data. The bounds arrive later through setDataBounds, and
 * until both are non-zero getDataEndPosition reports -1.
 */
package app.wav;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

final class WavSeekMap implements SeekMap {
    private final int bitsPerSample;
    private final int blockAlign;
    private final int channels;
    private long dataSize;
    private long dataStartOffset;
    private final int maxInputSize;
    private final int sampleRate;
    private final int timeScale;

    public WavSeekMap(int channels, int sampleRate, int timeScale, int blockAlign, int bitsPerSample, int maxInputSize) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.timeScale = timeScale;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
        this.maxInputSize = maxInputSize;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        // Whole blocks are counted first, so a partial trailing block is ignored. For example,
        // dataSize 176400, blockAlign 4 and sampleRate 44100 give 44100 blocks, which is 1000000
        // µs.
        return this.dataSize / ((long) this.blockAlign) * 1000000 / ((long) this.sampleRate);
    }

    public int getBlockAlign() {
        return this.blockAlign;
    }

    public int getBytesPerSecond() {
        return this.sampleRate * this.bitsPerSample * this.channels;
    }

    public int getChannels() {
        return this.channels;
    }

    public long getDataEndPosition() {
        if (hasDataBounds()) {
            return this.dataStartOffset + this.dataSize;
        }
        return -1;
    }

    public int getMaxInputSize() {
        return this.maxInputSize;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    // The data bounds are known once both the start offset and the size are set.
    public boolean hasDataBounds() {
        return (this.dataStartOffset == 0 || this.dataSize == 0) ? false : true;
    }

    public long positionToTimeUs(long position) {
        // Positions before the data start clamp to zero. For example, 88200 bytes past the start
        // with timeScale 176400 gives 500000 µs.
        return (Math.max(0L, position - this.dataStartOffset) * 1000000) / ((long) this.timeScale);
    }

    public void setDataBounds(long dataStartOffset, long dataSize) {
        this.dataStartOffset = dataStartOffset;
        this.dataSize = dataSize;
    }

    // Snaps the target time to a block boundary and adds the following block as a second point when the first one lies before the target.
    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int timeScale = this.timeScale;
        // Byte offset is timeScale times timeUs over 1000000, rounded down to a block multiple and
        // clamped to the last block's start. For example, timeScale 176400, timeUs 1000000 and
        // blockAlign 4 give offset 176400.
        long offset = Util.constrainValue((((timeScale * timeUs) / 1000000) / ((long) this.blockAlign)) * ((long) this.blockAlign), 0, this.dataSize - ((long) this.blockAlign));
        long position = this.dataStartOffset + offset;
        long seekTimeUs = positionToTimeUs(position);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        if (seekTimeUs < timeUs) {
            int blockAlign = this.blockAlign;
            if (offset != this.dataSize - ((long) blockAlign)) {
                long secondPosition = position + ((long) blockAlign);
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(positionToTimeUs(secondPosition), secondPosition));
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }
}
