/*
 * saveCurrentContext captures the calling thread's current display, context and draw and read
 * surfaces; restore later makes exactly those current again on the thread that calls it.
 */
package com.garmin.android.lib.video.codec;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * The EGL context, display and surfaces current on this thread at one moment, so that codec work
 * with its own surfaces can make them current again afterwards.
 */
public final class EglContextHolder {
    public final EGLDisplay eglDisplay;
    public final EGLContext eglContext;
    public final EGLSurface drawSurface;
    public final EGLSurface readSurface;

    private EglContextHolder(EGLDisplay display, EGLContext context, EGLSurface draw, EGLSurface read) {
        eglDisplay = display;
        eglContext = context;
        drawSurface = draw;
        readSurface = read;
    }

    /** What is current now; with nothing current, the holder keeps EGL's "no" values. */
    public static EglContextHolder saveCurrentContext() {
        return new EglContextHolder(EGL14.eglGetCurrentDisplay(), EGL14.eglGetCurrentContext(),
                EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW), EGL14.eglGetCurrentSurface(EGL14.EGL_READ));
    }

    /** Makes the saved context current again on its surfaces. */
    public void restore() {
        // Nothing was current at save time, so there is nothing to restore and the method returns
        // without changing what is current.
        if (eglDisplay == null || eglDisplay == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        if (!EGL14.eglMakeCurrent(eglDisplay, drawSurface, readSurface, eglContext)) {
            // The EGL error code is added in hex to the message to show why the switch failed.
            throw new IllegalStateException("eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }
}
