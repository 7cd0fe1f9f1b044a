/*
 * Host stand-in (not app code): Robolectric's EGL14 leaves EGL_NO_CONTEXT, EGL_NO_DISPLAY and
 * EGL_NO_SURFACE null, since their values come from EGL14's native class init. On a device they
 * are handle-0 objects that the app's GL views (NativeView, the video views) compare against.
 */
package stubs.media;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import java.lang.reflect.Constructor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

/** Robolectric's EGL14 shadow, with the "no object" constants that the native class init sets. */
@Implements(EGL14.class)
public class Egl14Shadow extends ShadowEGL14 {

    @Implementation
    protected static void _nativeClassInit() {
        EGL14.EGL_NO_CONTEXT = handle(EGLContext.class);
        EGL14.EGL_NO_DISPLAY = handle(EGLDisplay.class);
        EGL14.EGL_NO_SURFACE = handle(EGLSurface.class);
    }

    private static <T> T handle(Class<T> type) {
        try {
            Constructor<T> zero = type.getDeclaredConstructor(long.class);
            zero.setAccessible(true);
            return zero.newInstance(0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
