package com.garmin.android.lib.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.Keep;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Serial queue on its own thread; start must be called before any run method, as the handler is
 * created there.
 */
@Keep
public class ExecutionQueue extends HandlerThread {
    private Handler mHandler;

    public ExecutionQueue(String name) {
        super(name);
    }

    private void postNative(final NativeRunnable nativeRunnable) {
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeRunnable.run();
                try {
                    nativeRunnable.close();
                } catch (IOException e) {
                }
            }
        });
    }

    public void runAfterDelay(final NativeRunnable nativeRunnable, long delay) {
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeRunnable.run();
                try {
                    nativeRunnable.close();
                } catch (IOException e) {
                }
            }
        }, delay);
    }

    public void runAsync(NativeRunnable nativeRunnable) {
        postNative(nativeRunnable);
    }

    public void runSync(NativeRunnable nativeRunnable) {
        // Runs inline when already on this queue's thread; otherwise it is posted and the call
        // waits until the queue has run it.
        if (this.mHandler.getLooper() == Looper.myLooper()) {
            nativeRunnable.run();
            try {
                nativeRunnable.close();
            } catch (IOException e) {
            }
        } else {
            postNative(nativeRunnable);
            // The queue is serial, so once this marker runs the work posted before it has run. A
            // queue that has quit takes no post and is not waited for.
            final CountDownLatch done = new CountDownLatch(1);
            boolean posted = this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            try {
                if (posted) {
                    done.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public synchronized void start() {
        // getLooper blocks until the thread's looper exists, so the handler is valid once start
        // returns.
        super.start();
        this.mHandler = new Handler(getLooper());
    }
}
