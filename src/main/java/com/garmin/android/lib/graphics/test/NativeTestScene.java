/*
 * Wraps a native scene object that is created from a NativeView and released through close or,
 * failing that, during finalization.
 */
package com.garmin.android.lib.graphics.test;

import androidx.annotation.Keep;

import com.garmin.android.lib.graphics.NativeView;

import java.io.Closeable;

@Keep
public class NativeTestScene implements Closeable {
    private native long create(NativeView view);

    private native void destroy(long handle);

    protected long mNativeHandle;

    public NativeTestScene(NativeView view) {
        mNativeHandle = create(view);
    }

    @Override
    public void close() {
        // A zero handle means the scene was already released, so repeated close calls are
        // harmless.
        if(mNativeHandle != 0) {
            destroy(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
