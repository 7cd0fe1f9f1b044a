/*
 * Runs work on a new background thread or on the main thread through one shared main-looper
 * Handler. For a NativeRunnable, each wrapper calls run and then close, ignoring an IOException
 * from close; a plain Runnable is posted unchanged. isOnMainThread compares the caller's looper
 * with the main one.
 */
package com.garmin.android.lib.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import java.io.IOException;

@Keep
public class AsyncTaskHelper {
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnBackgroundThread(final NativeRunnable nativeRunnable) {
        // Each call starts a fresh thread with no pooling, so many calls mean many threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                nativeRunnable.run();
                try {
                    nativeRunnable.close();
                } catch (IOException e) {
                }
            }
        }).start();
    }

    public static void runOnUiThread(final Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void runOnUiThread(final NativeRunnable nativeRunnable) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // close is not in a finally block, so if run throws, close is skipped.
                nativeRunnable.run();
                try {
                    nativeRunnable.close();
                } catch (IOException e) {
                }
            }
        });
    }

    public static void runOnUiThreadDelayed(final NativeRunnable nativeRunnable, long delayMs) {
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeRunnable.run();
                try {
                    nativeRunnable.close();
                } catch (IOException e) {
                }
            }
        }, delayMs);
    }
}
