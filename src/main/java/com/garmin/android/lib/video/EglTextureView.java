/*
 * Drives OpenGL ES rendering for a TextureView from a HandlerThread of its own: the surface
 * callbacks post EGL setup, resize and teardown to that thread, and requestRender posts a single
 * drawFrame that makes the context current, calls the renderer and swaps buffers. The GlThread
 * owns the EGL display, config, context and window surface, and the view only keeps a reference to
 * it, swapped under lock. A static map lets a paused view hand its thread to a later view by key,
 * after which the thread's owner field points the frame loop at the new view.
 */
package com.garmin.android.lib.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import com.garmin.android.lib.base.system.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that renders with OpenGL ES 3 on its own GL thread. Subclasses set a
 * {@link GlRenderer}, post their GL work with {@link #postToGlThread}, and hold {@link #lock} while
 * they touch what the GL thread uses. With retainContext set, pauseRendering(true, key) parks the GL
 * thread and its context under the key, and resumeRendering(key) of the view recreated after a
 * configuration change takes them back, so a player's GL objects survive the change.
 */
public class EglTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    private static final String TAG = "EglTextureView";
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES3_BIT = 0x40;
    /** About one frame at 60 Hz between continuous frames. */
    private static final long FRAME_DELAY_MS = 16;

    /** The GL callbacks of the view, all called on the GL thread. */
    public interface GlRenderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        /** The context is current again on a new surface (first time or after a retained pause). */
        void onContextReady(GL10 gl);

        void onDrawFrame(GL10 gl);
    }

    /**
     * Shared by every view in the process and guarded by its own monitor; a thread parked here
     * stays alive, with its context, until resumeRendering removes it by the same key.
     */
    private static final Map<String, GlThread> retainedThreads = new HashMap<>();

    protected final Object lock = new Object();
    /** Whether a pause for a configuration change keeps the GL thread and context. */
    protected boolean retainContext = false;
    private GlRenderer renderer;
    private GlThread glThread;
    /**
     * Volatile because drawFrame reads it on the GL thread, through the thread's owner, to decide
     * whether to schedule another frame.
     */
    private volatile int renderMode = RENDERMODE_WHEN_DIRTY;

    public EglTextureView(Context context) {
        this(context, null);
    }

    public EglTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(GlRenderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        // Continuous mode only keeps itself going from inside drawFrame, so one frame is requested
        // here to start the loop.
        if (renderMode == RENDERMODE_CONTINUOUSLY) {
            requestRender();
        }
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRetainGlContextThroughConfigurationChanges(boolean retain) {
        retainContext = retain;
    }

    /** A key under which a paused GL context (or a player) can be found again. */
    public String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    public void postToGlThread(Runnable runnable) {
        // thread() creates the GL thread if none exists, so posting before any surface arrives
        // starts it; the work then runs in post order with the setup and draw tasks.
        thread().handler.post(runnable);
    }

    /** Draws one frame on the GL thread; several requests before it runs give one frame. */
    public void requestRender() {
        GlThread thread = thread();
        // frameRequested coalesces requests: three calls before drawFrame runs post it once, since
        // only the first sees false; drawFrame clears the flag when it starts.
        if (!thread.frameRequested) {
            thread.frameRequested = true;
            thread.handler.post(thread.drawFrame);
        }
    }

    /** True while the GL thread has a context and a window surface to draw on. */
    public boolean isEglReady() {
        GlThread thread = glThread;
        return thread != null && thread.eglContext != null && thread.eglSurface != null;
    }

    /** On the GL thread: makes the view's context current on its surface. */
    public void makeCurrent() {
        GlThread thread = glThread;
        if (thread != null && thread.eglContext != null) {
            // Without a window surface the context is made current with no surface, so GL work
            // that needs no drawing can go on after the surface is destroyed.
            EGLSurface surface = thread.eglSurface != null ? thread.eglSurface : EGL10.EGL_NO_SURFACE;
            thread.egl.eglMakeCurrent(thread.eglDisplay, surface, surface, thread.eglContext);
        }
    }

    /** On the GL thread: leaves no context current. */
    public void releaseCurrent() {
        GlThread thread = glThread;
        if (thread != null && thread.eglDisplay != null) {
            thread.egl.eglMakeCurrent(thread.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
        }
    }

    /** On the GL thread: destroys the surface and the context and lets go of the display. */
    public void terminateEgl() {
        GlThread thread = glThread;
        if (thread != null) {
            thread.terminate();
        }
    }

    /**
     * Stops drawing. With keepContext and retainContext the GL thread is parked under the key for
     * resumeRendering; otherwise its EGL state is destroyed and the thread ends.
     */
    public void pauseRendering(boolean keepContext, String key) {
        // Resetting the mode stops a continuous loop, because drawFrame reads the owner's mode and
        // then schedules no further frame.
        renderMode = RENDERMODE_WHEN_DIRTY;
        GlThread thread;
        // Detaching the thread under the lock means a later thread() call builds a fresh thread
        // instead of posting to the paused one.
        synchronized (lock) {
            thread = glThread;
            glThread = null;
        }
        if (thread == null) {
            return;
        }
        if (keepContext && retainContext && key != null) {
            synchronized (retainedThreads) {
                retainedThreads.put(key, thread);
            }
        } else {
            // Teardown is posted to the GL thread because the EGL objects were made there;
            // quitSafely lets messages already due, such as queued frames, run before the looper
            // stops, and those frames return at once with no context.
            thread.handler.post(() -> {
                thread.terminate();
                thread.quitSafely();
            });
        }
    }

    /** Takes back the GL thread that pauseRendering parked under the key, if there is one. */
    public void resumeRendering(String key) {
        if (key == null) {
            return;
        }
        GlThread parked;
        synchronized (retainedThreads) {
            // Removing the entry means a key resumes at most one view; an unknown or already used
            // key leaves the view as it is.
            parked = retainedThreads.remove(key);
        }
        if (parked != null) {
            synchronized (lock) {
                // If this view already made its own thread, for example through an early
                // requestRender, that thread's looper is told to quit so only the parked one stays
                // in use.
                if (glThread != null && glThread != parked) {
                    GlThread old = glThread;
                    old.handler.post(old::quitSafely);
                }
                // Pointing the parked thread at this view makes its frame loop use this view's
                // renderer, render mode and error handler.
                parked.owner = this;
                glThread = parked;
            }
        }
    }

    /** Called on the GL thread when EGL cannot be set up or a frame fails. */
    protected void onRenderError(Exception e) {
        AppLogger.error(TAG, "render error: " + e);
    }

    private GlThread thread() {
        synchronized (lock) {
            if (glThread == null) {
                glThread = new GlThread();
            }
            return glThread;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        GlThread thread = thread();
        thread.handler.post(() -> {
            try {
                // Checked before createSurface, which creates the context when there is none: a
                // new context gets onSurfaceCreated, while a retained one only gets onContextReady
                // and keeps its GL objects.
                boolean newContext = thread.eglContext == null;
                thread.createSurface(surface);
                GlRenderer glRenderer = renderer;
                if (glRenderer != null) {
                    if (newContext) {
                        glRenderer.onSurfaceCreated(thread.gl(), thread.eglConfig);
                    }
                    glRenderer.onContextReady(thread.gl());
                    glRenderer.onSurfaceChanged(thread.gl(), width, height);
                }
            } catch (RuntimeException e) {
                // Setup failures are reported, not thrown, so the GL thread's looper keeps
                // running.
                onRenderError(e);
            }
        });
        // Posted after the setup task on the same looper, so the first frame runs only once the
        // surface exists.
        requestRender();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GlThread thread = thread();
        thread.handler.post(() -> {
            GlRenderer glRenderer = renderer;
            // A resize before the context exists is dropped; onSurfaceTextureAvailable passes the
            // size to onSurfaceChanged itself.
            if (glRenderer != null && thread.eglContext != null) {
                makeCurrent();
                glRenderer.onSurfaceChanged(thread.gl(), width, height);
            }
        });
        requestRender();
    }

    /** The window surface goes; the context stays until terminateEgl or pauseRendering. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GlThread thread = glThread;
        if (thread != null) {
            thread.handler.post(thread::destroySurface);
        }
        // Returning true lets TextureView release the SurfaceTexture itself once this returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** The GL thread with the EGL state it owns. */
    private final class GlThread extends HandlerThread {
        final EGL10 egl = (EGL10) EGLContext.getEGL();
        final Handler handler;
        EGLDisplay eglDisplay;
        EGLConfig eglConfig;
        EGLContext eglContext;
        EGLSurface eglSurface;
        /**
         * Volatile because requestRender sets it on the caller's thread while drawFrame clears it
         * on this one.
         */
        volatile boolean frameRequested;
        /** The view whose renderer and render mode the frame loop follows. */
        volatile EglTextureView owner = EglTextureView.this;

        final Runnable drawFrame = new Runnable() {
            @Override
            public void run() {
                // Cleared before drawing, so a requestRender that arrives during onDrawFrame posts
                // a new frame rather than being lost.
                frameRequested = false;
                EglTextureView view = owner;
                GlRenderer glRenderer = view.renderer;
                if (glRenderer == null || eglContext == null || eglSurface == null) {
                    return;
                }
                try {
                    egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
                    glRenderer.onDrawFrame(gl());
                    egl.eglSwapBuffers(eglDisplay, eglSurface);
                } catch (RuntimeException e) {
                    view.onRenderError(e);
                }
                // In continuous mode the next frame is posted FRAME_DELAY_MS later unless a
                // request during the draw already posted one, so each frame starts about 16 ms
                // plus the draw time after the previous one.
                if (view.renderMode == RENDERMODE_CONTINUOUSLY && !frameRequested) {
                    frameRequested = true;
                    handler.postDelayed(this, FRAME_DELAY_MS);
                }
            }
        };

        GlThread() {
            super("EglTextureView-GL");
            // start() must come first, because getLooper() blocks until the started thread has its
            // looper.
            start();
            handler = new Handler(getLooper());
        }

        GL10 gl() {
            return (GL10) eglContext.getGL();
        }

        void createSurface(SurfaceTexture surface) {
            // The display, config and context are made once per thread; only the window surface is
            // remade for each new SurfaceTexture.
            if (eglContext == null) {
                eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                if (eglDisplay == null || eglDisplay == EGL10.EGL_NO_DISPLAY
                        || !egl.eglInitialize(eglDisplay, new int[2])) {
                    throw new IllegalStateException("no EGL display");
                }
                // Asks for 8 bits per channel with alpha, renderable by OpenGL ES 3, and takes the
                // first match.
                int[] attributes = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                        EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT, EGL10.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] count = new int[1];
                if (!egl.eglChooseConfig(eglDisplay, attributes, configs, 1, count) || count[0] == 0) {
                    throw new IllegalStateException("no EGL config");
                }
                eglConfig = configs[0];
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT,
                        new int[]{EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE});
                if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
                    // Cleared so eglContext stays null and the next createSurface tries the whole
                    // setup again.
                    eglContext = null;
                    throw new IllegalStateException("no EGL context");
                }
            }
            destroySurface();
            eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surface, null);
            if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                eglSurface = null;
                throw new IllegalStateException("no EGL window surface");
            }
            egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        }

        void destroySurface() {
            if (eglSurface != null) {
                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = null;
            }
        }

        void terminate() {
            // Surface, then context, then display: each is destroyed while the one it depends on
            // is still valid.
            destroySurface();
            if (eglContext != null) {
                egl.eglDestroyContext(eglDisplay, eglContext);
                eglContext = null;
            }
            if (eglDisplay != null) {
                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
            }
        }
    }
}
