/*
 * Defines the right hand navigation bar button of the settings page as two abstract queries: its
 * title for an app id and the command run when it is pressed. getSingleton obtains a private
 * CppProxy instance from a static native method. Each proxy method passes its stored nativeRef and
 * the arguments to a matching native method and returns that result unchanged.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Coordinates the right hand navigation bar button of the settings page.
 */
@Keep
public abstract class SettingsNavBarButtonCoordinatorIntf {

    /**
     * Obtain the title of the navigation bar flat right hand button.
     */
    public abstract String getNavBarFlatRightHandButtonTitle(String appID);

    /**
     * Return the command run when the right hand button is pressed.
     */
    public abstract VMStringCommandIntf getRightHandButtonPressedCommand();

    /**
     * Singleton getter.
     */
    public static SettingsNavBarButtonCoordinatorIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SettingsNavBarButtonCoordinatorIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so every later native call receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        private native String native_getNavBarFlatRightHandButtonTitle(long _nativeRef, String appID);
        @Override
        public String getNavBarFlatRightHandButtonTitle(String appID)
        {
            return native_getNavBarFlatRightHandButtonTitle(this.nativeRef, appID);
        }
        private native VMStringCommandIntf native_getRightHandButtonPressedCommand(long _nativeRef);
        @Override
        public VMStringCommandIntf getRightHandButtonPressedCommand()
        {
            return native_getRightHandButtonPressedCommand(this.nativeRef);
        }

        public static native SettingsNavBarButtonCoordinatorIntf getSingleton();

        public void _djinni_private_destroy()
        {
            // The atomic flag lets nativeDestroy run at most once, whether the release comes from
            // an explicit call, from finalize, or both.
            boolean _djinni_already_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_already_destroyed)
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            // The native side is released before the superclass finalize runs, so a proxy never
            // destroyed explicitly is released when the garbage collector finalizes it.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
