/*
 * Abstract scheduler for native background tasks, implemented here only by a private proxy that
 * forwards each call to native code together with its native handle. Tasks are named by an
 * identifier string: scheduleTask queues one after a delay in hours, cancelScheduledTask drops it,
 * and taskCompleted reports how a run ended. setExecutor and clearExecutor install and remove the
 * object that runs the tasks. The proxy frees its native object once, either explicitly or on
 * finalization.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Schedules the background tasks of the native engine with the platform and reports their completion back.
 */
@Keep
public abstract class BackgroundTaskSchedulerIntf {
    public abstract void cancelScheduledTask(String identifier);

    public abstract void clearExecutor();

    public abstract void scheduleTask(String identifier, int delayHours);

    public abstract void setExecutor(BackgroundTaskExecutorIntf executor);

    public abstract void taskCompleted(String identifier, boolean success);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends BackgroundTaskSchedulerIntf {
        /**
         * Native handle, checked to be nonzero and never changed.
         */
        private final long nativeRef;
        /**
         * Guards the single release of the native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle has no native object behind it, so every later forwarded call would be
            // invalid; it is rejected here.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet reads and marks in one step, so of an explicit call and the finalizer only
            // the first frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the handle when no one called _djinni_private_destroy; after an explicit call
         * it does nothing more.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void cancelScheduledTask(String identifier) {
            native_cancelScheduledTask(this.nativeRef, identifier);
        }

        private native void native_cancelScheduledTask(long _nativeRef, String identifier);

        @Override
        public void clearExecutor() {
            native_clearExecutor(this.nativeRef);
        }

        private native void native_clearExecutor(long _nativeRef);

        @Override
        public void scheduleTask(String identifier, int delayHours) {
            // delayHours is passed on unchanged; nothing on this side checks its range.
            native_scheduleTask(this.nativeRef, identifier, delayHours);
        }

        private native void native_scheduleTask(long _nativeRef, String identifier, int delayHours);

        @Override
        public void setExecutor(BackgroundTaskExecutorIntf executor) {
            native_setExecutor(this.nativeRef, executor);
        }

        private native void native_setExecutor(long _nativeRef, BackgroundTaskExecutorIntf executor);

        @Override
        public void taskCompleted(String identifier, boolean success) {
            native_taskCompleted(this.nativeRef, identifier, success);
        }

        private native void native_taskCompleted(long _nativeRef, String identifier, boolean success);
    }
}
