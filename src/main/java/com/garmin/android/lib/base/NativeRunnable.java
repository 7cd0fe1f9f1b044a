package com.garmin.android.lib.base;

import androidx.annotation.Keep;

import java.io.Closeable;
import java.io.IOException;

/**
 * Wraps a native runnable that is passed over JNI as a pointer.
 */
@Keep
public class NativeRunnable implements Runnable, Closeable {
    /**
     * Zero means no native object; close sets it to zero so destroy is called only once.
     */
    private long mNativeHandle;
    private native long create(long est);
    private native void destroy(long ptr);
    private native void run(long ptr);

    @Override
    public void run() {
        // Calling run after close passes a zero handle to the native side.
        run(mNativeHandle);
    }

    /**
     * Creates an instance of NativeRunnable with the pointer passed from the native layer.
     * @param task Native pointer reference
     */
    public NativeRunnable(long task) {
        mNativeHandle = create(task);
    }

    @Override
    public void close() throws IOException {
        if (mNativeHandle != 0) {
            destroy(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        // Finalize closes the native object if the owner never did; relying on it delays release
        // until garbage collection.
        super.finalize();
    }
}
