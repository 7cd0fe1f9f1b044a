/*
 * Abstract view model for a bug-report screen, with CppProxy as the shown implementation. CppProxy
 * keeps an opaque native handle and passes each abstract method, with that handle, to a matching
 * native_ method. Callers register observers, call activate, deactivate and cleanup, trigger the
 * command objects, and read getViewState for the current screen contents. The native object is
 * freed at most once, either by _djinni_private_destroy or by finalization, guarded by an atomic
 * flag.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BugReporterViewModelIntf {
    public abstract void activate();

    public abstract void addObserver(BugReporterViewModelObserverIntf observer);

    public abstract void cleanup();

    public abstract void deactivate();

    public abstract void deviceLogCheckboxClicked();

    public abstract VMCommandIntf getCancelCommand();

    public abstract VMCommandIntf getClearEmailAddressCommand();

    public abstract VMStringCommandIntf getDescriptionChangedCommand();

    public abstract VMStringCommandIntf getEmailAddressChangedCommand();

    public abstract VMInt32CommandIntf getEmailFinishedCommand();

    public abstract VMInt32CommandIntf getSendAnywaysButtonTappedCommand();

    public abstract VMCommandIntf getSubmitCommand();

    public abstract BugReporterViewState getViewState();

    public abstract void removeObserver(BugReporterViewModelObserverIntf observer);

    @Keep
    private static final class CppProxy
    extends BugReporterViewModelIntf {
        /**
         * Flipped to true by the first destroy, so the native object is freed at most once even if
         * destroy is called repeatedly or by several threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque handle passed as the first argument to every native method. It is fixed at
         * construction and is never zero.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected before it is stored, so every forwarded call gets a
            // non-zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object behind the handle; it is called only from
         * _djinni_private_destroy.
         */
        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_addObserver(long nativeRef, BugReporterViewModelObserverIntf observer);

        private native void native_cleanup(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native void native_deviceLogCheckboxClicked(long nativeRef);

        private native VMCommandIntf native_getCancelCommand(long nativeRef);

        private native VMCommandIntf native_getClearEmailAddressCommand(long nativeRef);

        private native VMStringCommandIntf native_getDescriptionChangedCommand(long nativeRef);

        private native VMStringCommandIntf native_getEmailAddressChangedCommand(long nativeRef);

        private native VMInt32CommandIntf native_getEmailFinishedCommand(long nativeRef);

        private native VMInt32CommandIntf native_getSendAnywaysButtonTappedCommand(long nativeRef);

        private native VMCommandIntf native_getSubmitCommand(long nativeRef);

        private native BugReporterViewState native_getViewState(long nativeRef);

        private native void native_removeObserver(long nativeRef, BugReporterViewModelObserverIntf observer);

        public void _djinni_private_destroy() {
            // getAndSet(true) returns the old value, so only the first caller sees false and frees
            // the object. A later call, such as the one from finalize after an explicit destroy,
            // does nothing.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void activate() {
            // This and the overrides below pass straight to their native counterparts with
            // nativeRef; no Java-side state is kept.
            this.native_activate(this.nativeRef);
        }

        @Override
        public void addObserver(BugReporterViewModelObserverIntf bugReporterViewModelObserverIntf) {
            // The observer is passed to native code unchanged, and a null is passed through as
            // well.
            this.native_addObserver(this.nativeRef, bugReporterViewModelObserverIntf);
        }

        @Override
        public void cleanup() {
            this.native_cleanup(this.nativeRef);
        }

        @Override
        public void deactivate() {
            this.native_deactivate(this.nativeRef);
        }

        @Override
        public void deviceLogCheckboxClicked() {
            this.native_deviceLogCheckboxClicked(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            // Finalization frees the native object if no explicit destroy has already done so,
            // then hands over to Object.finalize.
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public VMCommandIntf getCancelCommand() {
            // The command object comes from native code on every call; nothing is cached on the
            // Java side.
            return this.native_getCancelCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getClearEmailAddressCommand() {
            return this.native_getClearEmailAddressCommand(this.nativeRef);
        }

        @Override
        public VMStringCommandIntf getDescriptionChangedCommand() {
            return this.native_getDescriptionChangedCommand(this.nativeRef);
        }

        @Override
        public VMStringCommandIntf getEmailAddressChangedCommand() {
            return this.native_getEmailAddressChangedCommand(this.nativeRef);
        }

        @Override
        public VMInt32CommandIntf getEmailFinishedCommand() {
            // The email-finished and send-anyways commands take an integer argument, unlike the
            // plain cancel, clear and submit commands.
            return this.native_getEmailFinishedCommand(this.nativeRef);
        }

        @Override
        public VMInt32CommandIntf getSendAnywaysButtonTappedCommand() {
            return this.native_getSendAnywaysButtonTappedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getSubmitCommand() {
            return this.native_getSubmitCommand(this.nativeRef);
        }

        @Override
        public BugReporterViewState getViewState() {
            // Each call fetches a new view state from native code rather than a copy held here.
            return this.native_getViewState(this.nativeRef);
        }

        @Override
        public void removeObserver(BugReporterViewModelObserverIntf bugReporterViewModelObserverIntf) {
            // Undoes addObserver by passing the given observer to native code.
            this.native_removeObserver(this.nativeRef, bugReporterViewModelObserverIntf);
        }
    }
}
