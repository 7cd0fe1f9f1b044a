/*
 * Drives the EULA screen from Java by forwarding each button press and query to a native view
 * model reached through CppProxy's handle. A caller creates an instance, installs an
 * EulaDelegateIntf with setDelegate, and then reports clicks on back, next, the agreement check
 * box and the driving warning button. After the delegate reports a change, the caller reads
 * getViewState again. The static shouldDisplayEula needs no instance, so it can be checked before
 * any view model is created.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * EULA view model; every call goes to the native object behind CppProxy.
 */
@Keep
public abstract class EulaViewModelIntf {
  public static EulaViewModelIntf create() {
    // Returns the native factory's result directly; a zero handle would make the proxy constructor
    // throw.
    return CppProxy.create();
  }

  /** True while the current EULA has not been accepted. */
  public static boolean shouldDisplayEula() {
    // Static native call, so it answers without creating or touching any proxy instance.
    return CppProxy.shouldDisplayEula();
  }

  public abstract EulaViewState getViewState();

  public abstract void setDelegate(EulaDelegateIntf delegate);

  public abstract void backButtonClicked();

  public abstract void nextButtonClicked();

  public abstract void agreementCheckBoxClicked();

  public abstract void agreeDrivingWarningButtonClicked();

  @Keep
  private static final class CppProxy extends EulaViewModelIntf {
    /**
     * Handle of the native object; every native_ call passes it back so the native side can find
     * its instance.
     */
    private final long nativeRef;

    /**
     * Ensures nativeDestroy runs once, even if _djinni_private_destroy is called and the proxy is
     * later finalized.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Zero means there is no native object, so construction fails instead of building a proxy
      // that would pass zero to every call.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Atomic swap: of two racing callers only the one that reads false calls nativeDestroy.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native object if no explicit destroy happened first; otherwise the flag makes
      // this a no-op.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native EulaViewModelIntf create();

    public static native boolean shouldDisplayEula();

    @Override
    public EulaViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native EulaViewState native_getViewState(long nativeRef);

    @Override
    public void setDelegate(EulaDelegateIntf delegate) {
      // The delegate goes straight to the native side and the proxy keeps no Java field for it, so
      // the native side is what calls eulaFinished and viewStateChanged.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, EulaDelegateIntf delegate);

    @Override
    public void backButtonClicked() {
      native_backButtonClicked(this.nativeRef);
    }

    private native void native_backButtonClicked(long nativeRef);

    @Override
    public void nextButtonClicked() {
      native_nextButtonClicked(this.nativeRef);
    }

    private native void native_nextButtonClicked(long nativeRef);

    @Override
    public void agreementCheckBoxClicked() {
      native_agreementCheckBoxClicked(this.nativeRef);
    }

    private native void native_agreementCheckBoxClicked(long nativeRef);

    @Override
    public void agreeDrivingWarningButtonClicked() {
      native_agreeDrivingWarningButtonClicked(this.nativeRef);
    }

    private native void native_agreeDrivingWarningButtonClicked(long nativeRef);
  }
}
