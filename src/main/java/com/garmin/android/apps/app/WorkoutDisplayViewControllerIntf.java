/*
 * Gives Java access to the workout display's controller, which is held in native code.
 * getSingleton returns the instance from a static native method. Its getters each pass the proxy's
 * stored handle to a native method and return the close command, the int-taking scroll-to-label
 * command, or the current view state. Nothing is cached in Java, so each getter call re-enters
 * native code.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entities of the view controller and configuration for the WorkoutDisplay.
 */
@Keep
public abstract class WorkoutDisplayViewControllerIntf {
    /** Provides access to the close button's associated VMCommandIntf. */
    public abstract VMCommandIntf getCloseButtonAction();

    /** Command for action when user scrolls to a workout label.  Specifically content that contains multi labels (ex. in math workout) */
    public abstract VMInt32CommandIntf getUserScrolledToLabelCommand();

    /**
     * Provides access to the WorkoutViewState object.
     */
    public abstract WorkoutViewState getViewState();

    /** Singleton accessor. */
    public static WorkoutDisplayViewControllerIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends WorkoutDisplayViewControllerIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so every getter below passes a nonzero handle to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void _djinni_private_destroy()
        {
            // Release happens at most once, because getAndSet returns true on every call after the
            // first.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public VMCommandIntf getCloseButtonAction()
        {
            return native_getCloseButtonAction(this.nativeRef);
        }
        private native VMCommandIntf native_getCloseButtonAction(long _nativeRef);

        @Override
        public VMInt32CommandIntf getUserScrolledToLabelCommand()
        {
            return native_getUserScrolledToLabelCommand(this.nativeRef);
        }
        private native VMInt32CommandIntf native_getUserScrolledToLabelCommand(long _nativeRef);

        @Override
        public WorkoutViewState getViewState()
        {
            // The view state object is returned as native code supplies it; no copy is made here.
            return native_getViewState(this.nativeRef);
        }
        private native WorkoutViewState native_getViewState(long _nativeRef);

        /**
         * This static native takes no handle; it is the only path getSingleton uses to get an
         * instance.
         */
        public static native WorkoutDisplayViewControllerIntf getSingleton();
    }
}
