/*
 * A HandlerThread that creates its own Handler when started and drops it on quitSafely, so
 * getHandler returns null before start and after quitting.
 */
package com.garmin.android.lib.video;

import android.os.Handler;
import android.os.HandlerThread;

public class VideoHandlerThread extends HandlerThread {
    private Handler handler;

    public VideoHandlerThread(String name) {
        super(name);
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean quitSafely() {
        handler = null;

        return super.quitSafely();
    }

    @Override
    public synchronized void start() {
        super.start();

        // getLooper blocks until the new thread has prepared its looper, so this Handler is bound
        // to that thread.
        handler = new Handler(this.getLooper());
    }
}
