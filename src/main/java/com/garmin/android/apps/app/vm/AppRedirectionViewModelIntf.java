/*
 * Wraps a native view model for the redirect page behind abstract Java methods. getSingleton
 * returns the instance that native code creates, and CppProxy relays each call with its nativeRef.
 * Those calls read the view state, get the commands for the open-app and back buttons, and set or
 * clear the delegate that receives open requests. Native memory is freed once, by an explicit
 * _djinni_private_destroy call or by finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App redirection view model.
 */
@Keep
public abstract class AppRedirectionViewModelIntf {
  public static AppRedirectionViewModelIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract AppRedirectionViewState getViewState();

  public abstract VMCommandIntf getOpenAppClickedCommand();

  public abstract VMCommandIntf getBackButtonClickedCommand();

  public abstract void setDelegate(AppRedirectionViewModelDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends AppRedirectionViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Construction fails with a RuntimeException on a zero handle, so a proxy never holds
      // reference zero.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // The atomic swap lets exactly one caller reach nativeDestroy, even when several call at
      // once; later calls see true and return.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Runs the same guarded destroy during garbage collection, then defers to the inherited
      // finalize.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native AppRedirectionViewModelIntf getSingleton();

    @Override
    public AppRedirectionViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native AppRedirectionViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getOpenAppClickedCommand() {
      return native_getOpenAppClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getOpenAppClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getBackButtonClickedCommand() {
      return native_getBackButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

    @Override
    public void setDelegate(AppRedirectionViewModelDelegateIntf delegate) {
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, AppRedirectionViewModelDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
