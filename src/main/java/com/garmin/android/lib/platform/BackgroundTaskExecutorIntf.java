/*
 * Declares how background tasks are run and cancelled by identifier, and how the registered tasks
 * are listed, plus a private proxy that forwards each call to native code through a long handle.
 * BackgroundTaskSchedulerImpl reads registeredTasks to build its constraint table and calls
 * executeTask when a task is due. The proxy frees its handle at most once.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BackgroundTaskExecutorIntf {
    public abstract void cancelRunningTask(String aIdentifier);

    public abstract void executeTask(String aIdentifier);

    public abstract ArrayList<BackgroundTaskInfo> registeredTasks();

    @Keep
    private static final class CppProxy extends BackgroundTaskExecutorIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_cancelRunningTask(long nativeRef, String aIdentifier);

        private native void native_executeTask(long nativeRef, String aIdentifier);

        private native ArrayList<BackgroundTaskInfo> native_registeredTasks(long nativeRef);

        /**
         * A zero handle throws here, so each native_ call below receives the non-zero value stored
         * at construction.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * Only the first call flips the flag and reaches nativeDestroy; later calls, including the
         * one from finalize, do nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        public void cancelRunningTask(String aIdentifier) {
            native_cancelRunningTask(this.nativeRef, aIdentifier);
        }

        public void executeTask(String aIdentifier) {
            native_executeTask(this.nativeRef, aIdentifier);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The list comes straight from native code; the scheduler iterates it and reads each
         * entry's identifier, type and requirements.
         */
        public ArrayList<BackgroundTaskInfo> registeredTasks() {
            return native_registeredTasks(this.nativeRef);
        }
    }
}
