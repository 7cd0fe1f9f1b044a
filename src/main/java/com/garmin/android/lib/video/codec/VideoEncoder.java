/*
 * Turns GL textures into an encoded video track. The constructor configures and starts a
 * MediaCodec encoder that takes its input through a Surface, and wraps that Surface in an EGL
 * window surface on the caller's display. encodeSample binds that surface with the caller's
 * context, draws the sample's texture, stamps its time and swaps, then restores the caller's
 * binding and pulls any ready output. flush marks the end of input and keeps pulling until the
 * encoder reports end of stream. close releases the codec, EGL surface, GL program and Surface,
 * and only the first call does anything.
 */
package com.garmin.android.lib.video.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the frames of an export: each {@link MediaSample}'s texture is drawn onto the encoder's
 * input surface (in the caller's GL context, which must be current) with the sample's time, and
 * the encoder's output goes to the muxer's video track.
 */
public class VideoEncoder implements Closeable {
    private static final String TAG = VideoEncoder.class.getSimpleName();
    /**
     * Requested with value 1 in the config attributes, so the chosen config can render into a
     * surface that feeds a video encoder.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    /**
     * Each dequeue waits up to 10 ms; during a non-final drain, one empty wait ends the drain.
     */
    private static final long DEQUEUE_TIMEOUT_US = 10 * 1000L;

    private final MediaCodec codec;
    private final AudioMuxer muxer;
    private final Surface inputSurface;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Filled with the identity in the constructor and never changed; drawQuad receives it as the
     * texture transform for every frame.
     */
    private final float[] identity = new float[16];
    private final EGLDisplay eglDisplay;
    /**
     * Set to null by close, which makes a second destroy impossible.
     */
    private EGLSurface eglSurface;
    /**
     * Zero means no program has been built yet; it is built on the first encodeSample, when the
     * encoder's surface is current.
     */
    private int program = 0;
    private boolean released = false;

    public VideoEncoder(MediaFormat format, AudioMuxer muxer) throws IOException {
        this.muxer = muxer;
        codec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec allows the input Surface to be created only after configure and before start,
        // which fixes this order.
        inputSurface = codec.createInputSurface();
        codec.start();
        Matrix.setIdentityM(identity, 0);

        // The encoder's surface is made on the display of the context current on this thread, so
        // the constructor must run with the caller's GL context current.
        EglContextHolder current = EglContextHolder.saveCurrentContext();
        eglDisplay = current.eglDisplay;
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // On failure the codec and input Surface are released before throwing. eglSurface is still
        // null and program is 0 here, so close skips those steps.
        if (eglDisplay == null || eglDisplay == EGL14.EGL_NO_DISPLAY
                || !EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            close();
            throw new IOException("no GL context to encode from");
        }
        // Frames swapped onto this window surface become the encoder's input.
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface,
                new int[]{EGL14.EGL_NONE}, 0);
    }

    /** Draws the sample onto the encoder's surface and passes on what the encoder has ready. */
    public void encodeSample(MediaSample sample) {
        // The caller's binding is saved here and restored after the swap, so its own drawing
        // surface is unchanged when this returns.
        EglContextHolder current = EglContextHolder.saveCurrentContext();
        // Binding with the caller's context lets the draw use textures that context owns.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, current.eglContext);
        if (program == 0) {
            program = Framebuffer.buildProgram(Framebuffer.FRAGMENT_SHADER_2D);
        }
        GLES20.glViewport(0, 0, sample.getWidth(), sample.getHeight());
        Framebuffer.drawQuad(program, GLES20.GL_TEXTURE_2D, sample.getTextureId(), identity);
        // EGL takes nanoseconds, so a sample at 33,333 µs is stamped 33,333,000 ns.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, sample.getPresentationTimeUs() * 1000L);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        current.restore();
        // Runs after the restore and returns at the first empty wait, so a frame's output may only
        // come out on a later call.
        drain(false);
    }

    /** Ends the stream and writes everything the encoder still holds. */
    public void flush() {
        // After this no more samples may be drawn; the drain then loops until the end-of-stream
        // buffer arrives.
        codec.signalEndOfInputStream();
        drain(true);
    }

    private void drain(boolean endOfStream) {
        while (true) {
            int status = codec.dequeueOutputBuffer(bufferInfo, DEQUEUE_TIMEOUT_US);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change arrives before the first data buffer, so the track is added
                // before any sample is written.
                muxer.addVideoTrack(codec.getOutputFormat());
            } else if (status >= 0) {
                ByteBuffer data = codec.getOutputBuffer(status);
                // Codec config buffers are not written as samples, since that data travels in the
                // output format given to addVideoTrack.
                boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (data != null && bufferInfo.size != 0 && !config) {
                    // Position and limit narrow the buffer to the bytes this frame holds, starting
                    // at its offset.
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    if (muxer.isStarted()) {
                        muxer.writeVideoSample(data, bufferInfo);
                    } else {
                        AppLogger.error(TAG, "video frame dropped: muxer not started");
                    }
                }
                // Every dequeued buffer goes back to the codec, whether written, dropped or
                // skipped.
                codec.releaseOutputBuffer(status, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    @Override
    public void close() {
        // A second close, including the one after a failed constructor, returns here.
        if (released) {
            return;
        }
        released = true;
        try {
            // stop throws IllegalStateException when the codec is not in a running state; it is
            // logged so the releases below still run.
            codec.stop();
        } catch (IllegalStateException e) {
            AppLogger.error(TAG, "encoder stop failed: " + e);
        }
        codec.release();
        if (eglSurface != null) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
        }
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        inputSurface.release();
    }
}
