/*
 * Exposes the forgotten device card's view model, obtained with getSingleton, and sends every call
 * to a native object through CppProxy's handle. Unlike the sibling models that take event
 * handlers, this one reports state changes to a delegate set with setDelegate and removed with
 * clearDelegate. The finish and dismiss buttons act through command objects from the native side.
 * View state is read from the native side on each getViewState call.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forgotten device card view model.
 */
@Keep
public abstract class ForgottenDeviceCardViewModelIntf {
  public static ForgottenDeviceCardViewModelIntf getSingleton() {
    // Returns the native result directly; whether repeated calls give back the same object is
    // decided on the native side.
    return CppProxy.getSingleton();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  public abstract ForgottenDeviceCardViewState getViewState();

  public abstract VMCommandIntf getFinishButtonCommand();

  public abstract VMCommandIntf getDismissButtonCommand();

  public abstract void setDelegate(ForgottenDeviceCardViewModelDelegateIntf delegate);

  /**
   * Takes no argument, so detaching the delegate does not require the object that was set.
   */
  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends ForgottenDeviceCardViewModelIntf {
    /**
     * Handle of the native object; every native_ call passes it back so the native side can find
     * its instance.
     */
    private final long nativeRef;

    /**
     * Ensures nativeDestroy runs once, even if the proxy is destroyed explicitly and later
     * finalized.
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

    public static native ForgottenDeviceCardViewModelIntf getSingleton();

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
    public ForgottenDeviceCardViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native ForgottenDeviceCardViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getFinishButtonCommand() {
      return native_getFinishButtonCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getFinishButtonCommand(long nativeRef);

    @Override
    public VMCommandIntf getDismissButtonCommand() {
      return native_getDismissButtonCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getDismissButtonCommand(long nativeRef);

    @Override
    public void setDelegate(ForgottenDeviceCardViewModelDelegateIntf delegate) {
      // The delegate goes straight to the native side with no Java field kept for it, so
      // clearDelegate is how it is detached.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, ForgottenDeviceCardViewModelDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
