/*
 * Feeds raw audio into a platform MediaCodec encoder and passes each encoded buffer to an
 * AudioMuxer. Callers alternate getNextInputBuffer, which reserves a codec input slot, with
 * queueAudioFrame, which first drains finished output and then submits the filled slot. A negative
 * size submits end of stream. Draining writes straight to the muxer once it has started; otherwise
 * it stores a copy of the sample, and stored samples are written in arrival order before the next
 * output buffer is handled. The constructor must get the codec's output format from its first
 * dequeue, because that format registers the muxer's audio track.
 */
package com.garmin.android.lib.video.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Pair;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Encodes raw audio buffers and hands the encoded output to an AudioMuxer.
 */
// Encoded samples produced before the muxer has started are kept and written once it has.
public class AudioEncoder implements Closeable {

    private static final String TAG = "a";
    private static boolean isDebug = false;

    private final MediaCodec codec;
    private final AudioMuxer  muxer;
    /**
     * Index of the reserved input slot, or -1 when none is held; getNextInputBuffer sets it and
     * queueAudioFrame resets it, so each slot is submitted once.
     */
    private int currentInputIndex = -1;
    /**
     * Reused for every dequeue, so its values are overwritten on each call and must be copied
     * before being kept.
     */
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Set once in the constructor; tryGetOutputFormat refuses to run when this is already set.
     */
    private MediaFormat outputFormat;
    /**
     * Raw list of (BufferInfo, ByteBuffer) pairs in FIFO order; drainEncoder adds to it and
     * writePendingSamples removes from it.
     */
    private ArrayList pendingSamples =
            new ArrayList<Pair<MediaCodec.BufferInfo, ByteBuffer>>();

    /**
     * Initialized the audio encoder.
     * @param mediaFormat Defines the audio encoder settings.
     * @param audioMuxer Drains the audio encoder's output buffers.
     * @throws IOException Thrown when an error is encountered during codec initialization.
     */
    public AudioEncoder(MediaFormat mediaFormat, AudioMuxer audioMuxer) throws
            IOException {
        // When no encoder matches the format, findEncoder throws IllegalArgumentException rather
        // than IOException.
        codec = MediaCodec.createByCodecName(findEncoder(mediaFormat));
        codec.configure(mediaFormat, null // surface
                , null // crypto
                , MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // Relies on the first dequeue within 10 ms reporting INFO_OUTPUT_FORMAT_CHANGED; any other
        // status yields null.
        outputFormat = tryGetOutputFormat();
        if (outputFormat == null) {
            // The codec is already started, so it is stopped and released here before failing,
            // since a caller never gets an object to close when the constructor throws.
            codec.stop();
            codec.release();
            throw new IOException("Failed to get output format");
        }
        muxer = audioMuxer;
        // Adds a track only when the muxer has none, so a muxer that already carries an audio
        // track keeps it.
        if (!muxer.hasAudioTrack()) {
            muxer.addAudioTrack(outputFormat);
        }
    }

    /**
     * Returns a direct copy of the range from index 0 up to the limit, with the same byte order
     * and with the copy's position set to the input's position; the input's position is restored.
     * For example, position 16 and limit 116 give a 116-byte copy holding bytes 0 to 115 with
     * position 16, so a BufferInfo offset of 16 still points at the same data.
     */
    private static ByteBuffer copyBuffer(ByteBuffer input) {
        int position = input.limit();
        int offset = input.position();
        ByteOrder order = input.order();

        ByteBuffer copy = ByteBuffer.allocateDirect(position);
        ((Buffer) input).rewind();
        copy.order(order);
        copy.put(input);
        ((Buffer) copy).position(offset);

        ((Buffer) input).position(offset);
        return copy;
    }

    /**
     * Pulls output until the codec reports no buffer within 10 ms or an end-of-stream buffer
     * arrives; INFO_OUTPUT_BUFFERS_CHANGED just loops again.
     */
    private void drainEncoder() {
        boolean sawEOS = false;
        boolean retry = true;
        while (retry && !sawEOS) {
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo,
                                                          10 * 1000L /* timeoutUs */);
            switch (encoderStatus) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                // not using buffers
                if (isDebug) {
                    Log.d(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
                }
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                if (isDebug) {
                    Log.d(TAG, "INFO_TRY_AGAIN_LATER");
                }
                retry = false;
                break;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                // The format was fixed in the constructor; a later change here is not passed on to
                // the muxer.
                MediaFormat format = outputFormat;
                if (format == null) {
                    throw new IllegalStateException("Must get output format before draining "
                                                    + "encoder");
                }
                break;
            default:
                if (isDebug) {
                    Log.d(TAG, "We have data");
                }
                // Stored samples go out first so the muxer receives samples in the order the codec
                // produced them.
                writePendingSamples();
                int index = encoderStatus;
                // Empty buffers are not written, but they are still checked for end of stream and
                // released.
                if (bufferInfo.size != 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    ((Buffer) buffer).position(bufferInfo.offset);
                    ((Buffer) buffer).limit(bufferInfo.offset + bufferInfo.size);

                    if (!muxer.isStarted()) {
                        if (isDebug) {
                            AppLogger.debug(TAG, "We tried encoding an audio frame before "
                                    + "muxer was started");
                        }
                        // bufferInfo is reused by the next dequeue, so a separate BufferInfo keeps
                        // this sample's offset, size, time and flags.
                        MediaCodec.BufferInfo sample = new MediaCodec.BufferInfo();
                        sample.set(bufferInfo.offset, bufferInfo.size, bufferInfo
                                .presentationTimeUs, bufferInfo.flags);
                        // A copy is needed because the codec buffer is handed back to the codec
                        // just below.
                        pendingSamples.add(Pair.create(sample, copyBuffer(buffer)));
                    } else {
                        if (isDebug) {
                            Log.d(TAG, "Writing audio data " + bufferInfo.presentationTimeUs);
                        }
                        muxer.writeAudioSample(buffer, bufferInfo);
                    }
                }

                sawEOS = ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0);
                // Returns the slot to the codec; render is false because the codec was configured
                // without a surface.
                codec.releaseOutputBuffer(index, false /* render */);
            }
        }
    }

    private String findEncoder(MediaFormat mediaFormat) {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String encoderName = mediaCodecList.findEncoderForFormat(mediaFormat);
        if (encoderName != null) {
            return encoderName;
        } else {
            // On failure, every known codec's description is logged to show what is available.
            StringBuilder sb = new StringBuilder();
            for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
                sb.append(mediaCodecInfo.toString());
            }
            AppLogger.error(TAG, "Audio encoder not supported: " + mediaFormat
                    + "\n Encoders supported: " + sb.toString());
            throw new IllegalArgumentException("Format not supported!");
        }
    }

    private MediaFormat tryGetOutputFormat() throws IOException {
        if (outputFormat != null) {
            throw new IOException("Cannot get output format twice");
        }
        int encoderstatus = codec.dequeueOutputBuffer(bufferInfo, 10 * 1000L /* timeoutUs */);
        MediaFormat newFormat = null;
        switch (encoderstatus) {
        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            newFormat = codec.getOutputFormat();
            AppLogger.debug(TAG, "Audio encoder output format change: " + newFormat);
            break;

        default:
            AppLogger.debug(TAG, "Encoder status uknown: " + encoderstatus);
            break;
        }
        return newFormat;
    }

    private void writePendingSamples() {
        // Stops once the muxer is not started and leaves the remaining samples for a later drain.
        while (muxer.isStarted() && !pendingSamples.isEmpty()) {
            if (isDebug) {
                Log.d(TAG, "Writing audio data " + ((MediaCodec.BufferInfo) ((Pair)pendingSamples
                        .get(0)).first).presentationTimeUs);
            }
            muxer.writeAudioSample((ByteBuffer)((Pair)pendingSamples.get(0)).second,
                    (MediaCodec.BufferInfo) ((Pair)pendingSamples.get(0)).first);
            // The head is removed only after the write, so a write that throws leaves the sample
            // queued.
            pendingSamples.remove(0);
        }
    }

    @Override
    public void close() {
        codec.stop();
        codec.release();
    }

    /**
     * Queue raw readData to the encoder's input.
     * @param aSampleSize The size of the provided raw buffer .
     * @param aSampleTimeUs The buffer's presentation PTS.
     */
    public void queueAudioFrame(int aSampleSize, long aSampleTimeUs) {
        if (isDebug) {
            AppLogger.debug(TAG, "Encoding audio frame " + aSampleTimeUs);
        }
        // Draining first frees output slots so the codec can keep accepting input.
        drainEncoder();

        if (currentInputIndex < 0) {
            throw new IllegalStateException("VideoDecoder: Must call getNextInputBuffer before "
                                                    + "queueInputBuffer");
        }
        // Zero is a valid size; only a negative size means end of stream, which is sent with size
        // 0 and time 0.
        if (0 <= aSampleSize) {
            codec.queueInputBuffer(currentInputIndex, 0 /* offset */, aSampleSize,
                                   aSampleTimeUs, 0 /* flags */);
        } else {
            if (isDebug) {
                Log.d(TAG, "InputBuffer End of Stream");
            }
            codec.queueInputBuffer(currentInputIndex, 0 /* offset */, 0 /* size */,
                                   0L /* presentationTimeUs */,
                                   MediaCodec.BUFFER_FLAG_END_OF_STREAM /* flags */);
        }
        currentInputIndex = -1;
    }

    /**
     * Flush the encoder's readData.
     */
    public void flush() {
        // Output already produced goes to the muxer or the stored list before codec.flush discards
        // whatever is still inside the codec.
        drainEncoder();
        codec.flush();
    }

    /**
     * Get an input buffer from the encoder.
     * @return The ByteBuffer to be filled with raw audio data
     */
    public ByteBuffer getNextInputBuffer() {
        // Waits at most 10 ms; when no slot is free this returns null and leaves the index
        // negative, so a following queueAudioFrame throws.
        currentInputIndex = codec.dequeueInputBuffer(10 * 1000L /* timeoutUs */);
        if (currentInputIndex >= 0) {
            return codec.getInputBuffer(currentInputIndex);
        }
        return null;
    }
}
