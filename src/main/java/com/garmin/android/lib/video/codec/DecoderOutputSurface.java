/*
 * Builds its EGL objects in the constructor, makes them current, then creates the OES texture, the
 * SurfaceTexture on it and the Surface handed to the decoder. Frame arrival and frame use meet
 * through frameLock: onFrameAvailable, run on the callback handler's thread, sets a flag, and
 * awaitNewImage on the rendering thread waits for it, clears it and latches the image with
 * updateTexImage. release destroys the EGL objects and both surfaces.
 */
package com.garmin.android.lib.video.codec;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * The surface a video decoder renders into: an external OES texture behind a SurfaceTexture, in an
 * EGL context of its own (on a pbuffer of the output size) that shares its objects with the
 * caller's context, so the decoded texture can be drawn into the caller's frames.
 */
public class DecoderOutputSurface implements SurfaceTexture.OnFrameAvailableListener {
    private static final long FRAME_TIMEOUT_MS = 2500;

    /** The external texture that holds the decoder's latest frame. */
    public static final class TextureRender {
        private final int textureId;

        /**
         * Must run with a GL context current, as the constructor does right after makeCurrent;
         * sets linear filtering and edge clamping on the new external texture.
         */
        TextureRender() {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }

        public int getTextureId() {
            return textureId;
        }
    }

    private final int width;
    private final int height;
    private final Object frameLock = new Object();
    private boolean frameAvailable = false;
    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    private TextureRender textureRender;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public DecoderOutputSurface(int width, int height, EGLContext sharedContext, Handler callbackHandler) {
        this.width = width;
        this.height = height;
        // The order matters: the texture must be generated with this context current, and the
        // SurfaceTexture needs the texture id before the Surface can wrap it.
        eglSetup(sharedContext);
        makeCurrent();
        textureRender = new TextureRender();
        surfaceTexture = new SurfaceTexture(textureRender.getTextureId());
        // onFrameAvailable runs on callbackHandler's thread, which must differ from the thread
        // blocked in awaitNewImage, or the wait can only time out.
        surfaceTexture.setOnFrameAvailableListener(this, callbackHandler);
        surface = new Surface(surfaceTexture);
    }

    private void eglSetup(EGLContext sharedContext) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The same array takes the major version at index 0 and the minor at index 1.
        if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new IllegalStateException("unable to initialize EGL14");
        }
        // 8 bits per channel with alpha, OpenGL ES 2 rendering and pbuffer support, since this
        // context draws only offscreen.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalStateException("no EGL config for the decoder surface");
        }
        // A null shared context gives an unshared context, so the decoded texture is then usable
        // only here.
        EGLContext share = sharedContext != null ? sharedContext : EGL14.EGL_NO_CONTEXT;
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], share,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new IllegalStateException("no EGL context for the decoder surface");
        }
        // A pbuffer of the output size gives the context a surface to be current on and a target
        // for readPixels.
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0],
                new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("no pbuffer for the decoder surface");
        }
    }

    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    public Surface getSurface() {
        return surface;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public TextureRender getTextureRender() {
        return textureRender;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Waits for the decoder's next frame and latches it into the texture; this context must be
     * current. Throws when no frame comes within 2.5 s.
     */
    public void awaitNewImage() {
        synchronized (frameLock) {
            // The deadline is fixed once, so wakeups without a frame don't extend the total wait:
            // woken after 1000 ms with no frame, the loop waits 1500 ms more.
            long deadline = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
            while (!frameAvailable) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new IllegalStateException("frame wait timed out");
                }
                try {
                    frameLock.wait(left);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again before throwing so callers up the stack can
                    // still see it.
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("interrupted while waiting for a frame", e);
                }
            }
            // Clearing the flag consumes one frame; a frame that arrived earlier and was not yet
            // taken satisfies the next call at once.
            frameAvailable = false;
        }
        // updateTexImage must run in the context that owns the texture, so it is made current
        // again after the wait.
        makeCurrent();
        surfaceTexture.updateTexImage();
    }

    /** Reads the pbuffer's RGBA pixels into the buffer (width * height * 4 bytes). */
    public void readPixels(ByteBuffer buffer) {
        // For 1280 x 720 that is 3,686,400 bytes; rewind puts the first pixel at the start of the
        // buffer.
        buffer.rewind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // Set and notified under frameLock so a waiter cannot miss a frame between its check and
        // its wait.
        synchronized (frameLock) {
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    public void release() {
        // Once released the display is EGL_NO_DISPLAY, so a second call skips the EGL calls and
        // the null checks skip the surfaces, and release can run twice.
        if (eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        textureRender = null;
    }
}
