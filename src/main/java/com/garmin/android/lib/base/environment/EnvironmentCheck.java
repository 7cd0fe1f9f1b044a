package com.garmin.android.lib.base.environment;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public final class EnvironmentCheck {

    /**
     * Checks the application signature.
     *
     * @return true if it matches the expected signature, false otherwise
     */
    public static synchronized boolean checkSignature(Context applicationContext) {
        // The result comes from native code, so the native library must be loaded first. Each
        // check is synchronized on the class.
        return c(applicationContext);
    }

    private static native boolean c(Context applicationContext);

    /**
     * Get the Application Info Flags.
     */
    public static synchronized int getAppInfoFlags(Context applicationContext) {
        // Returns the flags value produced by native code.
        return b(applicationContext);
    }

    private static native int b(Context applicationContext);

    /**
     * Check if application is running on emulator
     */
    public static synchronized boolean isRunningOnEmulator(Context applicationContext) {
        // Reports whether native code detects an emulator.
        return a(applicationContext);
    }

    private static native boolean a(Context applicationContext);


}
