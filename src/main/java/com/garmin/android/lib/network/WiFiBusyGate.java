/*
 * Static on/off flag shared by the whole process, with no instances.
 */
package com.garmin.android.lib.network;

/**
 * Process-wide flag telling whether a Wi-Fi switch has been started by the app.
 */
public final class WiFiBusyGate {
    /**
     * volatile, so a value set on one thread is seen by later reads on any other thread.
     */
    private static volatile boolean busy;

    private WiFiBusyGate() {
    }

    public static void setBusy(boolean aBusy) {
        busy = aBusy;
    }

    public static boolean isBusy() {
        return busy;
    }
}
