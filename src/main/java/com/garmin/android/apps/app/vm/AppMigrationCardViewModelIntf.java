/*
 * Exposes a native-backed view model through an abstract Java API. getSingleton asks native code
 * for the instance, and the private CppProxy forwards every call with its stored native handle.
 * Callers read the current AppMigrationCardViewState, fetch the launch and dismiss button
 * commands, and register a delegate to receive callbacks; clearDelegate removes that delegate. The
 * handle is released at most once, either through _djinni_private_destroy or when the proxy is
 * finalized.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App migration card view model.
 */
@Keep
public abstract class AppMigrationCardViewModelIntf {
  public static AppMigrationCardViewModelIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract AppMigrationCardViewState getViewState();

  public abstract VMCommandIntf getLaunchAppButtonCommand();

  public abstract VMCommandIntf getDismissAppCardButtonCommand();

  public abstract void setDelegate(AppMigrationCardDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends AppMigrationCardViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is rejected at construction, so every later native call receives a nonzero
      // reference.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet returns the previous flag, so only the first caller sees false and frees the
      // native object. A finalize that runs after an explicit destroy does nothing.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public static native AppMigrationCardViewModelIntf getSingleton();

    @Override
    public AppMigrationCardViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native AppMigrationCardViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getLaunchAppButtonCommand() {
      return native_getLaunchAppButtonCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getLaunchAppButtonCommand(long nativeRef);

    @Override
    public VMCommandIntf getDismissAppCardButtonCommand() {
      return native_getDismissAppCardButtonCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getDismissAppCardButtonCommand(long nativeRef);

    @Override
    public void setDelegate(AppMigrationCardDelegateIntf delegate) {
      // The delegate object is passed to native code unchanged and is not stored on the Java side;
      // clearDelegate is the way to drop it.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, AppMigrationCardDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
