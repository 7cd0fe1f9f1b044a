package com.garmin.android.lib.video.codec;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Decoder for a single video.
 * <p>
 * Usage: instantiate a new VideoDecoder for a video format, feed it input buffers through
 * getNextInputBuffer and queueInputBuffer, and pull decoded frames as MediaSample objects through
 * getNextSample. There are two quality options that can be set on the VideoDecoder. The option
 * changes the timeout used on the MediaCodec, high timeout versus low timeout. By setting longer
 * timeouts, the decoder is able to provide frames more reliably at a higher cpu cost.
 * </p>
 */
@Keep
public class VideoDecoder implements Closeable {

    /**
     * Long-response timeout value for MediaCodec requests. Longer delays are allowed to request a
     * frame from the decoder.
     */
    public static final int HIGH_QUALITY_TIMEOUT_US = 200000;

    /**
     * Short-response timeout value for MediaCodec requests. This can be used to minimize the time
     * spent on requesting a frame from the decoder if the frame requested isn't immediately
     * available.
     */
    public static final int RESPONSIVE_TIMEOUT_US = 70000;
    /**
     * When true, every rendered sample is also written as a PNG under TestOutput on external
     * storage, and the outcome is logged.
     */
    public static boolean writesample = false;
    private static final String TAG = VideoDecoder.class.getSimpleName();
    /**
     * A sample is held back until more than this many are queued, so that its duration can be
     * taken from the next sample's timestamp.
     */
    private static final int MIN_SAMPLES = 1;
    private static final int MICRO_SECONDS_PER_MILLISECOND = 1000;
    private static boolean debug = false;
    /**
     * Stays -1 when the format has no KEY_DURATION; getNextSample then gives the final sample a
     * fixed 10 microsecond duration.
     */
    private long mDuration = -1;           // Duration of the video in microseconds
    private Integer mOutputVideoWidth;      // Width of decoded output
    private Integer mInputVideoWidth;       // Width of the input media files
    private Integer mInputVideoHeight;      // Height of the input media files
    private Integer mOutputVideoHeight;     // Height of decoded output

    private MediaCodec mVideoDecoder;
    private MediaFormat mInputVideoFormat; // Format of the input files
    /**
     * Set to -1 after each queueInputBuffer, so a second queue without a new dequeue throws
     * instead of reusing a stale index.
     */
    private int mCurrentInputIndex;         // the index for the current MediaCodec input buffer
    private boolean mIsHighestQuality;     // flag for timeout value used on MediaCodec requests
    private DecoderOutputSurface mOutputSurface;

    private LinkedList<MediaSample> mSamples; // Storage for samples ready to be returned
    private float[] mSTMatrix;

    // Worker thread for handling callbacks from BufferQueue
    private final HandlerThread mCallbackThread;

    /**
     * Reused for every dequeueOutputBuffer call; its fields are only meaningful right after a call
     * that returned a buffer index.
     */
    private MediaCodec.BufferInfo mInfo; // Decoded output data

    private ByteBuffer mPixelBuf;

    /**
     * Always false in the shown code; when true, the identity matrix is used instead of the
     * SurfaceTexture transform.
     */
    private boolean mRTPDecoder;

    // Pool the decoded samples are taken from
    private MediaSamplePool mMediaSamplePool;

    private EglContextHolder mParentContext;

    /**
     * Initialize a new video decoder.
     * @param samplePool Pool for the samples to be used to maintain the samples usage
     * @param videoSize Size of the input video
     * @param outputImageSize Optional parameter, if null samples will have the same size as input
     *                        files
     * @param videoMimeType Mime type of the video(s) to be decoded
     * @throws IOException Thrown to indicate that an error during decoder initialization
     */
    public VideoDecoder(final MediaSamplePool samplePool, Size videoSize,
                        final Size outputImageSize,
                        String videoMimeType) throws IOException {
        // The duration rule in getNextSample relies on this queue staying in decode order.
        mSamples = new LinkedList<>();
        mSTMatrix = new float[16];
        mCallbackThread = new HandlerThread("Decoder Callback Thread");
        mInfo = new MediaCodec.BufferInfo();
        mMediaSamplePool = samplePool;
        mRTPDecoder = false;
        mIsHighestQuality = true;
        long timeStart = System.currentTimeMillis();
        // Never used; the format is built by hand from the MIME type and size.
        MediaExtractor extractor = new MediaExtractor();
        MediaFormat format = new MediaFormat();

        format.setString(MediaFormat.KEY_MIME, videoMimeType);
        format.setInteger(MediaFormat.KEY_WIDTH, videoSize.getWidth());
        format.setInteger(MediaFormat.KEY_HEIGHT, videoSize.getHeight());
        // The callback thread is started inside init, and start needs it running, because it
        // builds a Handler on that thread's looper.
        init(format, outputImageSize);
        start();
        long timeEnd = System.currentTimeMillis();
        long totalTime = timeEnd - timeStart;
        AppLogger.error(TAG, "Decoder initialization took " + totalTime);
    }

    /**
     * Allocated lazily and kept. It holds whichever of input or output is larger at 4 bytes per
     * pixel, e.g. 1920x1080 input gives 8294400 bytes.
     */
    private ByteBuffer getPixelBuffer() {
        if (null == mPixelBuf) {
            int inSize = mInputVideoWidth * mInputVideoHeight * 4;
            int outSize = mOutputVideoWidth * mOutputVideoHeight * 4;
            int bufSize = Math.max(inSize, outSize);
            mPixelBuf = ByteBuffer.allocateDirect(bufSize);
        }
        return mPixelBuf;
    }

    /**
     * Initialize internal data for the decoding process.
     * @param videoFormat Format object containing information about the video file to be converted
     * @param outputImageSize Size for the final output images produced by this decoder
     * @throws IOException Thrown to indicate that an error during decoder initialization
     */
    private void init(MediaFormat videoFormat,
                      final Size outputImageSize
    ) throws IOException {
        initInput(videoFormat);
        initOutput(outputImageSize);
        // Must come after initOutput and before start, which needs this thread's looper.
        mCallbackThread.start();
    }

    private void initInput(final MediaFormat videoInfo
    ) throws IOException {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String decoderName = mediaCodecList.findDecoderForFormat(videoInfo);
        // Width and height are required because the pixel buffer size and the default output size
        // both come from them.
        if (null != decoderName && videoInfo.containsKey(MediaFormat.KEY_WIDTH)
                && videoInfo.containsKey(MediaFormat.KEY_HEIGHT)) {
            mVideoDecoder = MediaCodec.createByCodecName(decoderName);
            mInputVideoFormat = videoInfo;
            mInputVideoHeight = mInputVideoFormat.getInteger(MediaFormat.KEY_HEIGHT);
            mInputVideoWidth = mInputVideoFormat.getInteger(MediaFormat.KEY_WIDTH);
            if (mInputVideoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                mDuration = mInputVideoFormat.getLong(MediaFormat.KEY_DURATION);
            }
            AppLogger.error(TAG, "width: " + mInputVideoWidth + " height: " + mInputVideoHeight);
        } else {
            // If the decoder is not supported, or the format does not contain
            // height and width, then something is wrong.
            StringBuilder sb = new StringBuilder();
            for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
                sb.append(mediaCodecInfo.toString());
            }
            AppLogger.error(TAG, "Video decoder not supported: " + videoInfo + "\n decoders "
                    + "supported: " + sb.toString());
            // Thrown after the installed codec list has been logged, to help diagnose an
            // unsupported format.
            throw new IllegalArgumentException("Format not supported!");
        }
    }

    private void initOutput(
            final Size outputImageSize) {
        // The output defaults to the input size and is replaced only when an explicit size is
        // given.
        mOutputVideoWidth = mInputVideoWidth;
        mOutputVideoHeight = mInputVideoHeight;
        if (null != outputImageSize) {
            mOutputVideoWidth  = outputImageSize.getWidth();
            mOutputVideoHeight = outputImageSize.getHeight();
        }
    }

    private void start() {
        if (debug) {
            AppLogger.debug(TAG, "Starting VideoDecoder");
        }
        // The surface is created only once, so calling start again reuses the existing surface and
        // EGL setup.
        if (null == mOutputSurface) {
            // The GL context that is current before the surface is created is saved here, so it
            // can be restored after each render and on close.
            mParentContext = EglContextHolder.saveCurrentContext();

            Handler callbackHandler = new Handler(mCallbackThread.getLooper());
            mOutputSurface = new DecoderOutputSurface(mOutputVideoWidth,
                                                      mOutputVideoHeight,
                                                      mParentContext.eglContext,
                                                      callbackHandler);
        }
        try {
            mVideoDecoder.configure(mInputVideoFormat, mOutputSurface.getSurface(), null, 0);
            mVideoDecoder.start();
        } catch (MediaCodec.CodecException e){
            // A codec failure is rethrown as IllegalArgumentException, and the codec's exception
            // is not attached.
            throw new IllegalArgumentException("Codec configuration failed!");
        }
        if (debug) {
            AppLogger.error(TAG, "Video Decoder info: " + mVideoDecoder.getCodecInfo());
        }
    }

    // Writes the pixels of the output surface to a PNG file.
    private void writeOutputSurfaceToFile(final long timeUs) throws IOException {
        ByteBuffer inBuffer = getPixelBuffer();
        mOutputSurface.makeCurrent();
        mOutputSurface.readPixels(inBuffer);
        // Write the buffer directly to an image
        String outputImageFileName = Environment.getExternalStorageDirectory() + "/TestOutput/"
                + "decoder" + timeUs + ".png";
        writePixelsToImage(inBuffer, outputImageFileName, mOutputSurface.getWidth(),
                           mOutputSurface.getHeight());
    }

    private void writePixelsToImage(ByteBuffer pixels, String outputFile, int aWidth,
                                    int aHeight) throws IOException {
        OutputStream fos = null;
        try {
            File file = new File(outputFile);
            file.delete();
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new BufferedOutputStream(new FileOutputStream(file));

            // The buffer is expected to hold at least width*height*4 bytes of RGBA. getPixelBuffer
            // sizes it for the larger of input and output.
            Bitmap bitmap = Bitmap.createBitmap(aWidth, aHeight, Bitmap.Config.ARGB_8888);
            ((Buffer) pixels).rewind();
            bitmap.copyPixelsFromBuffer(pixels);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            bitmap.recycle();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    private boolean writeSampleToFile(final MediaSample sample) {
        String outputFileName = Environment.getExternalStorageDirectory() + "/TestOutput/"
                + "fbo" + sample.getPresentationTimeUs() + ".png";
        return sample.writeToFile(outputFileName);
    }

    @Override
    public void close() {
        if (debug) {
            AppLogger.debug(TAG, "Closing VideoDecoder");
        }

        try {
            // If stop fails, only a log entry is written and cleanup carries on, so the codec,
            // samples, thread and surface are still released.
            mVideoDecoder.stop();
        } catch (IllegalStateException e) {
            AppLogger.error(TAG, "VideoDecoder IllegalState Exception when calling "
                    + "decoder.stop()");
        }
        // Samples still queued are returned through release before the queue is cleared, so they
        // are not lost from the pool.
        Iterator<MediaSample> iterator = mSamples.iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
        }
        mSamples.clear();
        mVideoDecoder.release();
        mCallbackThread.quit();
        mMediaSamplePool = null;
        try {
            if (null != mOutputSurface) {
                mOutputSurface.release();
                mOutputSurface = null;
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "Couldn't release VideoDecoder mOutputSurface properly");
        }
        try {
            // Restores the context saved in start, which was current before the decoder's own EGL
            // surface existed.
            mParentContext.restore();
        } catch (Exception e) {
            AppLogger.error(TAG, "[OpenGL] Parent context could not be restored!");
        }
    }

    /**
     * Flushes internal storage of the codec.
     */
    public void flush() {
        // Samples already queued came from before the flush and would have wrong durations, so
        // they are dropped as well.
        mVideoDecoder.flush();
        Iterator<MediaSample> iterator = mSamples.iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
        }
        mSamples.clear();
    }

    /**
     * Gets the next input buffer.
     * @return the next input buffer
     */
    public ByteBuffer getNextInputBuffer() {
        long timeoutUs = mIsHighestQuality ? HIGH_QUALITY_TIMEOUT_US : RESPONSIVE_TIMEOUT_US;
        // A negative result means no buffer arrived within the timeout. null is returned, and
        // queueInputBuffer will then throw.
        mCurrentInputIndex = mVideoDecoder.dequeueInputBuffer(timeoutUs);
        if (mCurrentInputIndex >= 0) {
            return mVideoDecoder.getInputBuffer(mCurrentInputIndex);
        }
        return null;
    }

    /**
     * Pull the next sample from the decoder. Return null if not available
     * @return the next sample
     */
    public MediaSample getNextSample() {
        boolean eoSeen = false;
        MediaSample sample = null;

        MediaSample newSample = null;
        // Timeout value for the request, either high(200ms) or low(70ms) quality
        long timeoutUs = mIsHighestQuality ? HIGH_QUALITY_TIMEOUT_US : RESPONSIVE_TIMEOUT_US;
        int status = mVideoDecoder.dequeueOutputBuffer(mInfo, timeoutUs);
        // The status codes only report state; on those paths no sample is produced and the queue
        // may still return one.
        switch (status) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
               // not using buffers
                if (debug) {
                    Log.e(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
                }
                break;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (debug) {
                    Log.e(TAG, "INFO_OUTPUT_FORMAT_CHANGED: " + mVideoDecoder.getOutputFormat());
                }
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                if (debug) {
                    Log.e(TAG, "INFO_TRY_AGAIN_LATER");
                }
                break;
            default:
                if (debug) {
                    Log.e(TAG, "We have data");
                }
                if ((mInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    eoSeen = true;
                    if (debug) {
                        Log.e(TAG, "OutputBuffer BUFFER_FLAG_END_OF_STREAM");
                    }
                }

                // The end-of-stream buffer is not rendered and is never released to the codec
                // here.
                boolean doRender = !eoSeen;

                if (doRender) {
                    // Rendering to the surface, then waiting for the frame, must finish before the
                    // texture is drawn, or the FBO would get a stale frame.
                    mVideoDecoder.releaseOutputBuffer(status, true);
                    mOutputSurface.awaitNewImage();
                    newSample = mMediaSamplePool.getNextAvailableSampleLazyLoad();

                    newSample.setPresentationTimeUs(mInfo.presentationTimeUs);
                    if (mRTPDecoder) {
                        // RTP output is drawn untransformed; other streams use the
                        // SurfaceTexture's transform matrix.
                        Matrix.setIdentityM(mSTMatrix, 0);
                    } else {
                        mOutputSurface.getSurfaceTexture().getTransformMatrix(mSTMatrix);
                    }
                    newSample.getFbo().drawTexture(
                            mOutputSurface.getTextureRender().getTextureId(), mSTMatrix);
                    if (writesample) {
                        if (!writeSampleToFile(newSample)) {
                            AppLogger.error(TAG, "Failed to write file sample to file");
                        } else {
                            AppLogger.error(TAG, "Wrote sample to file");
                        }
                        AppLogger.error(TAG,
                                        "Get Next Sample: " + newSample.getPresentationTimeUs());
                    }

                    // Restore the parent EGL context.
                    mParentContext.restore();
                }
                break;
        }

        // We may or may not have added a sample to the mSamples queue on this iteration, but
        // if it is the last sample, the returned sample will be null or the previous sample.
        if (null != newSample) {
            // The previous sample's duration is the gap to this one, e.g. 33366 minus 0 gives
            // 33366 microseconds.
            MediaSample lastSample = mSamples.peekLast();
            if (null != lastSample) {
                lastSample.setDurationUs(newSample.getPresentationTimeUs()
                        - lastSample.getPresentationTimeUs());
            }
            mSamples.offerLast(newSample);
        }
        // With MIN_SAMPLES at 1, frames come out one call late; after end of stream, each call
        // drains one remaining sample.
        if (mSamples.size() > MIN_SAMPLES || eoSeen) {
            // We always have data to return, unless we haven't received and decoded anything yet
            sample = mSamples.pollFirst();
            if (null != sample) {
                // -1 marks a sample with no successor. The last frame lasts until the stream
                // duration, or 10 microseconds if that is unknown.
                if (sample.getDurationUs() == -1) {
                    if (mDuration >= 0) {
                        sample.setDurationUs(mDuration - sample.getPresentationTimeUs());
                    } else {
                        sample.setDurationUs(10L);
                    }
                }
            }
        }
        if (debug) {
            if (null != sample) {
                AppLogger.debug(TAG,
                                "Requested frame Returned: " + sample.getPresentationTimeUs());
            } else {
                AppLogger.debug(TAG, "Requested frame null!");
            }
        }
        return sample;
    }

    /**
     * Queues the contents of an input buffer into the next input buffer of
     * the codec.
     * @param aSampleSize the size of the input buffer
     * @param aSampleTimeUs The presentation timestamp in microseconds for the
     *                        buffer
     */
    public void queueInputBuffer(final int aSampleSize, final long aSampleTimeUs) {
        if (mCurrentInputIndex < 0) {
            throw new IllegalStateException("VideoDecoder: Must call getNextInputBuffer before "
                                                    + "queueInputBuffer");
        }
        // A negative size means end of stream: an empty buffer is queued with only the EOS flag
        // set.
        if (0 <= aSampleSize) {
            if (debug) {
                Log.d(TAG, "InputBuffer aSampleSize: " + aSampleSize + " aSampleTimeUs: "
                       + aSampleTimeUs);
            }
            mVideoDecoder.queueInputBuffer(mCurrentInputIndex, 0 /* offset */, aSampleSize,
                                           aSampleTimeUs, 0 /* flags */);
        } else {
            if (debug) {
                Log.d(TAG, "InputBuffer End of Stream");
            }
            mVideoDecoder.queueInputBuffer(mCurrentInputIndex, 0 /* offset */, 0 /* size */,
                                           0L /* presentationTimeUs */,
                                           MediaCodec.BUFFER_FLAG_END_OF_STREAM /* flags */);
        }
        mCurrentInputIndex = -1;
    }

    /**
     * Sets the quality of the decoder.
     * If called with isHighestQuality set to true, the next request for a frame out of the decoder
     * will request frames with a long timeout value, thus increasing the chance to actually
     * retrieve such frames.
     * If called with isHighestQuality set to false, the next request for a frame out of the decoder
     * will request frames with a short timeout value, thus decreasing the retrieval
     * latency at the cost of lessening the chance to actually retrieve such frames.
     * @param isHighestQuality value to be used for the quality flag (best = true, low latency =
     *                         false)
     */
    public void setHighestQuality(boolean isHighestQuality) {
        mIsHighestQuality = isHighestQuality;
    }
}
