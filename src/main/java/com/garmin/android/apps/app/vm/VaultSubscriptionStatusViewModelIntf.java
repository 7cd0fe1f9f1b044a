/*
 * Defines the view model contract for a vault subscription status screen; CppProxy forwards every
 * call to a native object through a stored handle. Instances come from createInstance, which calls
 * a native static method. The UI installs nullable event handlers for view state changes and for
 * each navigation target, then binds the returned commands to controls. activate, deactivate and
 * cleanup pass lifecycle events down. The Java side keeps only the handle and a destroyed flag,
 * and it enforces no call order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VaultSubscriptionStatusViewModelIntf {

    /**
     * Unlike the share view model, deactivate takes no finishing flag, and cleanup is spelled in
     * lower case.
     */
    public abstract void activate();
    public abstract void deactivate();
    public abstract void cleanup();

    /**
     * Each call asks native code for the current state; the result is not cached in Java.
     */
    @NonNull public abstract VaultSubscriptionStatusViewState getViewState();
    /**
     * Nullable, so passing null is allowed by the annotation; what native code does with null, for
     * example dropping an earlier handler, is decided there.
     */
    public abstract void setViewStateChangedHandler(@Nullable VMEventHandlerIntf viewStateChangedHandler);

    /**
     * Each navigation handler setter passes its handler, or null, straight to the matching native
     * setter; the Java side stores nothing.
     */
    public abstract void setNavigateLoginHandler(@Nullable VMEventHandlerIntf navigateLoginHandler);
    public abstract void setNavigateViewPlansHandler(@Nullable VMEventHandlerIntf navigateViewPlansHandler);
    public abstract void setNavigateLteViewPlansHandler(@Nullable VMEventHandlerIntf navigateLteViewPlansHandler);
    public abstract void setNavigateVaultAccessHandler(@Nullable VMEventHandlerIntf navigateVaultAccessHandler);
    public abstract void setNavigatePrivacyPolicyHandler(@Nullable VMEventHandlerIntf navigatePrivacyPolicyHandler);
    public abstract void setNavigateBackHandler(@Nullable VMEventHandlerIntf navigateBackHandler);

    @NonNull public abstract VMCommandIntf getLoginCommand();
    @NonNull public abstract VMCommandIntf getViewPlansCommand();
    @NonNull public abstract VMCommandIntf getVaultAccessCommand();
    @NonNull public abstract VMCommandIntf getRetryCommand();
    @NonNull public abstract VMCommandIntf getMaybeLaterCommand();
    @NonNull public abstract VMCommandIntf getBackPressedCommand();
    @NonNull public abstract VMCommandIntf getPrivacyPolicyCommand();
    @NonNull public abstract VMCommandIntf getCustomerSupportCommand();
    @NonNull public abstract VMCommandIntf getSubscriptionsLinkCommand();

    /**
     * Returns the sso login credential id.
     */
    @NonNull public abstract String getSsoLoginCredentialId();

    public static VaultSubscriptionStatusViewModelIntf createInstance() {
        // Goes through the native static CppProxy.createInstance; whether each call gives a
        // distinct native object is decided in native code.
        return VaultSubscriptionStatusViewModelIntf.CppProxy.createInstance();
    }

    @Keep
    private static final class CppProxy extends VaultSubscriptionStatusViewModelIntf {

        /**
         * Native handle, nonzero after construction, never reassigned, and passed to every native
         * method.
         */
        private final long nativeRef;

        /**
         * Shared with _djinni_private_destroy and finalize so the native object is released at
         * most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        public void _djinni_private_destroy() {
            // Atomic getAndSet lets only the first caller, from any thread, reach nativeDestroy;
            // later calls return at once.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Release on garbage collection if nothing destroyed the proxy first; the flag makes a
            // second release impossible.
            this._djinni_private_destroy();
            super.finalize();
        }

        private CppProxy(long nativeRef) {
            // A zero handle fails fast with RuntimeException, so no proxy is ever built around a
            // null native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Native static factory; the public createInstance on the outer class is the Java entry
         * point to it.
         */
        public native static VaultSubscriptionStatusViewModelIntf createInstance();

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long nativeRef);

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long nativeRef);

        @Override
        @NonNull
        public VaultSubscriptionStatusViewState getViewState() {
            // The @NonNull on the return is not checked here, so a null from native code would
            // reach the caller unchanged.
            return native_getViewState(this.nativeRef);
        }
        private native VaultSubscriptionStatusViewState native_getViewState(long nativeRef);

        @Override
        public void setViewStateChangedHandler(@Nullable VMEventHandlerIntf viewStateChangedHandler) {
            // The handler reference is passed to native code as is; how long it is retained is
            // decided there.
            native_setViewStateChangedHandler(this.nativeRef, viewStateChangedHandler);
        }
        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf viewStateChangedHandler);

        @Override
        public void setNavigateLoginHandler(@Nullable VMEventHandlerIntf navigateLoginHandler) {
            native_setNavigateLoginHandler(this.nativeRef, navigateLoginHandler);
        }
        private native void native_setNavigateLoginHandler(long nativeRef, VMEventHandlerIntf navigateLoginHandler);

        @Override
        public void setNavigateViewPlansHandler(@Nullable VMEventHandlerIntf navigateViewPlansHandler) {
            native_setNavigateViewPlansHandler(this.nativeRef, navigateViewPlansHandler);
        }
        private native void native_setNavigateViewPlansHandler(long nativeRef, VMEventHandlerIntf navigateViewPlansHandler);

        @Override
        public void setNavigateLteViewPlansHandler(@Nullable VMEventHandlerIntf navigateLteViewPlansHandler) {
            native_setNavigateLteViewPlansHandler(this.nativeRef, navigateLteViewPlansHandler);
        }
        private native void native_setNavigateLteViewPlansHandler(long nativeRef, VMEventHandlerIntf navigateLteViewPlansHandler);

        @Override
        public void setNavigateVaultAccessHandler(@Nullable VMEventHandlerIntf navigateVaultAccessHandler) {
            native_setNavigateVaultAccessHandler(this.nativeRef, navigateVaultAccessHandler);
        }
        private native void native_setNavigateVaultAccessHandler(long nativeRef, VMEventHandlerIntf navigateVaultAccessHandler);

        @Override
        public void setNavigatePrivacyPolicyHandler(@Nullable VMEventHandlerIntf navigatePrivacyPolicyHandler) {
            native_setNavigatePrivacyPolicyHandler(this.nativeRef, navigatePrivacyPolicyHandler);
        }
        private native void native_setNavigatePrivacyPolicyHandler(long nativeRef, VMEventHandlerIntf navigatePrivacyPolicyHandler);

        @Override
        public void setNavigateBackHandler(@Nullable VMEventHandlerIntf navigateBackHandler) {
            native_setNavigateBackHandler(this.nativeRef, navigateBackHandler);
        }
        private native void native_setNavigateBackHandler(long nativeRef, VMEventHandlerIntf navigateBackHandler);

        @Override
        @NonNull
        public VMCommandIntf getLoginCommand() {
            return native_getLoginCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLoginCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getViewPlansCommand() {
            return native_getViewPlansCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getViewPlansCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getVaultAccessCommand() {
            return native_getVaultAccessCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getVaultAccessCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getRetryCommand() {
            return native_getRetryCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getRetryCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getMaybeLaterCommand() {
            return native_getMaybeLaterCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getMaybeLaterCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getBackPressedCommand() {
            return native_getBackPressedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getBackPressedCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getPrivacyPolicyCommand() {
            return native_getPrivacyPolicyCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getPrivacyPolicyCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getCustomerSupportCommand() {
            return native_getCustomerSupportCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCustomerSupportCommand(long nativeRef);

        @Override
        @NonNull
        public VMCommandIntf getSubscriptionsLinkCommand() {
            return native_getSubscriptionsLinkCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSubscriptionsLinkCommand(long nativeRef);

        @Override
        @NonNull
        public String getSsoLoginCredentialId() {
            // Returned straight from native code, with no Java-side check that it is non-null or
            // non-empty.
            return native_getSsoLoginCredentialId(this.nativeRef);
        }
        private native String native_getSsoLoginCredentialId(long nativeRef);
    }
}
