/*
 * Abstract view model for a web login flow. create delegates to a native static method on the
 * private CppProxy subclass, and each proxy method passes its nativeRef and arguments straight to
 * a native counterpart. Callers drive it with activate, deactivate and init. They report web view
 * events such as loaded URLs, failed requests and progress, and user actions such as sign-in,
 * account creation, country selection and cancellation. Three observer types each have an add and
 * a remove method, and getViewState reads the current state. The native handle is freed once by
 * _djinni_private_destroy or finalize, separately from cleanup.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class LoginWithGarminViewModelIntf {

    /**
     * Returns whatever the native static create on CppProxy builds, with no Java-side checks in
     * between.
     */
    public static LoginWithGarminViewModelIntf create() {
        return CppProxy.create();
    }

    public abstract void activate();

    public abstract void deactivate();

    /**
     * Named cleanup in lower case, unlike cleanUp on the locate-vehicle view model. It forwards
     * only to native_cleanup and does not free the native handle.
     */
    public abstract void cleanup();

    /**
     * Each observer type has its own add and remove pair. The proxy hands the observer reference
     * to native code as is in both calls.
     */
    public abstract void addLwgObserver(LoginWithGarminObserverIntf observer);

    public abstract void removeLwgObserver(LoginWithGarminObserverIntf observer);

    public abstract void addSsoObserver(SsoObserverIntf observer);

    public abstract void removeSsoObserver(SsoObserverIntf observer);

    public abstract void addWebViewErrorObserver(WebViewErrorObserverIntf observer);

    public abstract void removeWebViewErrorObserver(WebViewErrorObserverIntf observer);

    /**
     * Called when initializing the login flow.
     */
    public abstract void init(String ignoreTokenAlias, boolean customerApp, boolean countrySelectPermit);

    /**
     * Called when a url is loaded.
     */
    public abstract void urlLoaded(String loadedUrl);

    /**
     * Called when a url request failed.
     */
    public abstract void urlRequestFailed();

    /**
     * Reports a progress change.
     */
    public abstract void progressChanged(int progress);

    /**
     * Call this to initiate a garmin login action.
     */
    public abstract void signIn();

    /**
     * Call this to stop a garmin login action.
     */
    public abstract void stopLogin();

    /**
     * Call this to create a garmin account.
     */
    public abstract void createAccount();

    /**
     * Call this to display country selection.
     */
    public abstract void selectCountry();

    /**
     * Call this to select an environment.
     */
    public abstract void setEnvironment(Environment environment);

    /**
     * Counterpart to setEnvironment; the value is read from native code on each call rather than
     * held in Java.
     */
    public abstract Environment getEnvironment();

    /**
     * Nothing is cached on the Java side; every call asks native code for the state.
     */
    public abstract LoginWithGarminViewState getViewState();

    /**
     * Handle a login error.
     */
    public abstract void loginErrorReceived(GarminSsoLoginError errorUnbundled);

    /**
     * Handle a login cancellation.
     */
    public abstract void cancelSso();

    public abstract VMCommandIntf getCancelLoginNavCommand();

    /**
     * Binds each abstract method to a private native method whose first argument is the stored
     * handle.
     */
    @Keep
    private static final class CppProxy extends LoginWithGarminViewModelIntf
    {
        /**
         * Handle to the native object. It is passed to every native call and never changes after
         * construction.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true exactly once, the first time _djinni_private_destroy
         * runs.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so no native call ever receives
            // zero as nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Native and static, so it has no Java body; the outer create method relies on it.
         */
        public static native LoginWithGarminViewModelIntf create();

        /**
         * Runs when the collector finalizes the proxy and releases the native object through the
         * once-only path before Object.finalize.
         */
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public void _djinni_private_destroy()
        {
            // getAndSet(true) reads and sets the flag atomically. The first caller gets false and
            // calls nativeDestroy; each later caller gets true and skips it.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long nativeRef);

        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long nativeRef);

        public void addLwgObserver(LoginWithGarminObserverIntf observer)
        {
            native_addLwgObserver(this.nativeRef, observer);
        }
        private native void native_addLwgObserver(long nativeRef, LoginWithGarminObserverIntf observer);

        public void removeLwgObserver(LoginWithGarminObserverIntf observer)
        {
            native_removeLwgObserver(this.nativeRef, observer);
        }
        private native void native_removeLwgObserver(long nativeRef, LoginWithGarminObserverIntf observer);

        public void addSsoObserver(SsoObserverIntf observer)
        {
            native_addSsoObserver(this.nativeRef, observer);
        }
        private native void native_addSsoObserver(long nativeRef, SsoObserverIntf observer);

        public void removeSsoObserver(SsoObserverIntf observer)
        {
            native_removeSsoObserver(this.nativeRef, observer);
        }
        private native void native_removeSsoObserver(long nativeRef, SsoObserverIntf observer);

        public void addWebViewErrorObserver(WebViewErrorObserverIntf observer)
        {
            native_addWebViewErrorObserver(this.nativeRef, observer);
        }
        private native void native_addWebViewErrorObserver(long nativeRef, WebViewErrorObserverIntf observer);

        public void removeWebViewErrorObserver(WebViewErrorObserverIntf observer)
        {
            native_removeWebViewErrorObserver(this.nativeRef, observer);
        }
        private native void native_removeWebViewErrorObserver(long nativeRef, WebViewErrorObserverIntf observer);

        public void init(String ignoreTokenAlias, boolean customerApp, boolean countrySelectPermit)
        {
            // All three arguments go to native code untouched; Java does not validate
            // ignoreTokenAlias or either flag.
            native_init(this.nativeRef, ignoreTokenAlias, customerApp, countrySelectPermit);
        }
        private native void native_init(long nativeRef, String ignoreTokenAlias, boolean customerApp, boolean countrySelectPermit);

        public void urlLoaded(String loadedUrl)
        {
            native_urlLoaded(this.nativeRef, loadedUrl);
        }
        private native void native_urlLoaded(long nativeRef, String loadedUrl);

        public void urlRequestFailed()
        {
            native_urlRequestFailed(this.nativeRef);
        }
        private native void native_urlRequestFailed(long nativeRef);

        public void progressChanged(int progress)
        {
            // progress is forwarded as a raw int with no range check on the Java side.
            native_progressChanged(this.nativeRef, progress);
        }
        private native void native_progressChanged(long nativeRef, int progress);

        public void signIn()
        {
            native_signIn(this.nativeRef);
        }
        private native void native_signIn(long nativeRef);

        public void stopLogin()
        {
            native_stopLogin(this.nativeRef);
        }
        private native void native_stopLogin(long nativeRef);

        public void createAccount()
        {
            native_createAccount(this.nativeRef);
        }
        private native void native_createAccount(long nativeRef);

        public void selectCountry()
        {
            native_selectCountry(this.nativeRef);
        }
        private native void native_selectCountry(long nativeRef);

        public void setEnvironment(Environment environment)
        {
            // The Environment object crosses to native code as is, and getEnvironment returns one
            // the same way.
            native_setEnvironment(this.nativeRef, environment);
        }
        private native void native_setEnvironment(long nativeRef, Environment environment);

        public Environment getEnvironment()
        {
            return native_getEnvironment(this.nativeRef);
        }
        private native Environment native_getEnvironment(long nativeRef);

        public LoginWithGarminViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native LoginWithGarminViewState native_getViewState(long nativeRef);

        public void loginErrorReceived(GarminSsoLoginError errorUnbundled)
        {
            // errorUnbundled is forwarded unchanged, together with the handle, to
            // native_loginErrorReceived.
            native_loginErrorReceived(this.nativeRef, errorUnbundled);
        }
        private native void native_loginErrorReceived(long nativeRef, GarminSsoLoginError errorUnbundled);

        public void cancelSso()
        {
            native_cancelSso(this.nativeRef);
        }
        private native void native_cancelSso(long nativeRef);

        public VMCommandIntf getCancelLoginNavCommand()
        {
            return native_getCancelLoginNavCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCancelLoginNavCommand(long nativeRef);
    }
}
