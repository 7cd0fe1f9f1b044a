/*
 * Exposes the disclaimer view model to Java as an abstract API whose only implementation,
 * CppProxy, forwards every call to a native object identified by a long handle. A caller gets an
 * instance from create, registers a DisclaimerViewModelObserverIntf to hear about changes, and
 * reads the current DisclaimerViewState through getViewState. activate and deactivate are passed
 * through unchanged. The native object is released at most once, either by an explicit
 * _djinni_private_destroy or when the proxy is finalized.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Disclaimer view model.
 */
@Keep
public abstract class DisclaimerViewModelIntf {
  /**
   * Returns the native factory's result directly; the proxy constructor throws on a zero handle,
   * so no proxy can wrap an empty one.
   */
  public static DisclaimerViewModelIntf create() {
    return CppProxy.create();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract DisclaimerViewState getViewState();

  public abstract void registerObserver(DisclaimerViewModelObserverIntf observer);

  public abstract void unregisterObserver(DisclaimerViewModelObserverIntf observer);

  @Keep
  private static final class CppProxy extends DisclaimerViewModelIntf {
    /**
     * Handle of the native object; every native_ call passes it back so the native side can find
     * its instance.
     */
    private final long nativeRef;

    /**
     * Guards nativeDestroy so that an explicit destroy followed by finalization frees the native
     * object only once.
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
      // getAndSet is atomic, so when two callers race only the first one sees false and calls
      // nativeDestroy.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Backstop for proxies that were never destroyed explicitly; after an explicit destroy the
      // flag makes this a no-op.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native DisclaimerViewModelIntf create();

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
    public DisclaimerViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native DisclaimerViewState native_getViewState(long nativeRef);

    @Override
    public void registerObserver(DisclaimerViewModelObserverIntf observer) {
      native_registerObserver(this.nativeRef, observer);
    }

    private native void native_registerObserver(long nativeRef, DisclaimerViewModelObserverIntf observer);

    @Override
    public void unregisterObserver(DisclaimerViewModelObserverIntf observer) {
      native_unregisterObserver(this.nativeRef, observer);
    }

    private native void native_unregisterObserver(long nativeRef, DisclaimerViewModelObserverIntf observer);
  }
}
