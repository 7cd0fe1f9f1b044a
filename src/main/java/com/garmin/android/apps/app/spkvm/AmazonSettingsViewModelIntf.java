/*
 * Routes every call through one native-supplied proxy from getSingleton, which forwards to native
 * code with its stored handle. The delegate passed to setDelegate is the route for callbacks into
 * Java, and clearDelegate drops it. loginComplete hands a client id and refresh token to native
 * code. activate takes the device id whose settings are shown.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native Amazon (Alexa) settings view model of one device: its sign-in view state,
 * its things-to-try view state once signed in, and the sign-in, skip and sign-out commands.
 */
@Keep
@SuppressWarnings("ALL")
public abstract class AmazonSettingsViewModelIntf {
    public abstract void activate(@NonNull String deviceId);

    public abstract void deactivate();

    public abstract void cleanup();

    /**
     * A null delegate is passed on to native code unchanged; clearDelegate is the separate call
     * for removing one.
     */
    public abstract void setDelegate(@Nullable AmazonSettingsDelegateIntf delegate);

    public abstract void clearDelegate();

    @NonNull
    public abstract AmazonLoginViewState getLoginViewState();

    @NonNull
    public abstract AlexaThingsToTryViewState getThingsToTryViewState();

    @NonNull
    public abstract VMCommandIntf getLogInCommand();

    @NonNull
    public abstract VMCommandIntf getSkipCommand();

    @NonNull
    public abstract VMCommandIntf getLogOutCommand();

    /**
     * Both strings are passed to native code as they are; Java keeps no copy of the token.
     */
    public abstract void loginComplete(@NonNull String clientId, @NonNull String refreshToken);

    @NonNull
    public static AmazonSettingsViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends AmazonSettingsViewModelIntf
    {
        private final long nativeRef;
        /**
         * Read by the assert in every public method and flipped once by the destroy call.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Fails fast on a zero handle, so no proxy can exist without a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value, so if two threads, or a destroy and a
            // finalize, race, only the first runs nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Fallback release when the proxy is collected without an explicit destroy; after one,
            // nativeDestroy is skipped.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native AmazonSettingsViewModelIntf getSingleton();

        @Override
        public void activate(@NonNull String deviceId)
        {
            // Checked only when Java assertions are enabled; with them on, a call after destroy
            // throws AssertionError with this message.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_activate(this.nativeRef, deviceId);
        }
        private native void native_activate(long _nativeRef, String deviceId);

        @Override
        public void deactivate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void cleanup()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        @Override
        public void setDelegate(@Nullable AmazonSettingsDelegateIntf delegate)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The delegate reference is handed to native code as an argument.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, AmazonSettingsDelegateIntf delegate);

        @Override
        public void clearDelegate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Removes the delegate on the native side without needing the delegate object.
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        @NonNull
        public AmazonLoginViewState getLoginViewState()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The returned view state is whatever native code builds for this call; Java caches
            // nothing.
            return native_getLoginViewState(this.nativeRef);
        }
        private native AmazonLoginViewState native_getLoginViewState(long _nativeRef);

        @Override
        @NonNull
        public AlexaThingsToTryViewState getThingsToTryViewState()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getThingsToTryViewState(this.nativeRef);
        }
        private native AlexaThingsToTryViewState native_getThingsToTryViewState(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getLogInCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Command objects come from native code on each call; Java does not keep them.
            return native_getLogInCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLogInCommand(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getSkipCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getSkipCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSkipCommand(long _nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getLogOutCommand()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getLogOutCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLogOutCommand(long _nativeRef);

        @Override
        public void loginComplete(@NonNull String clientId, @NonNull String refreshToken)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Forwards both credentials with the handle after the same destroyed check as the
            // other methods.
            native_loginComplete(this.nativeRef, clientId, refreshToken);
        }
        private native void native_loginComplete(long _nativeRef, String clientId, String refreshToken);
    }
}
