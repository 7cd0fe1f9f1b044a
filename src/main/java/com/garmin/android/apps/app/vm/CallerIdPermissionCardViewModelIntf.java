/*
 * Wraps a native view model for the caller ID permission card. The static getSingleton asks native
 * code for the instance, which comes back as a CppProxy around a native handle. Getters for the
 * close and set-up commands and for the view state, along with the lifecycle and delegate methods,
 * all forward the handle to native methods. A single atomic flag keeps native release to one call,
 * whether triggered explicitly or by finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class CallerIdPermissionCardViewModelIntf {
  /**
   * Delegates to native code with no Java-side caching.
   */
  public static CallerIdPermissionCardViewModelIntf getSingleton() { return CppProxy.getSingleton(); }

  public abstract void activate();

  public abstract void cleanup();

  public abstract void clearDelegate();

  public abstract void deactivate();

  public abstract VMCommandIntf getCallerIdPermissionCloseCommand();

  public abstract VMCommandIntf getCallerIdPermissionSetUpCommand();

  public abstract CallerIdPermissionCardViewState getViewState();

  public abstract void setDelegate(CallerIdPermissionCardViewModelDelegateIntf delegate);

  /**
   * Carries only the handle and the release flag; behaviour and state live natively.
   */
  @Keep
  private static final class CppProxy extends CallerIdPermissionCardViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle would name no native object, so it is refused at construction.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Atomic swap: the first call sees false and releases; every later one, from finalize or
      // another thread, sees true and skips.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Safety net for proxies never released explicitly, routed through the same flag.
     */
    @Override
    protected void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public static native CallerIdPermissionCardViewModelIntf getSingleton();

    @Override
    public void activate() {
      native_activate(this.nativeRef);
    }

    private native void native_activate(long nativeRef);

    @Override
    public void cleanup() {
      native_cleanup(this.nativeRef);
    }

    private native void native_cleanup(long nativeRef);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);

    @Override
    public void deactivate() {
      native_deactivate(this.nativeRef);
    }

    private native void native_deactivate(long nativeRef);

    @Override
    public VMCommandIntf getCallerIdPermissionCloseCommand() {
      return native_getCallerIdPermissionCloseCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCallerIdPermissionCloseCommand(long nativeRef);

    @Override
    public VMCommandIntf getCallerIdPermissionSetUpCommand() {
      return native_getCallerIdPermissionSetUpCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCallerIdPermissionSetUpCommand(long nativeRef);

    @Override
    public CallerIdPermissionCardViewState getViewState() {
      // Returns whatever CallerIdPermissionCardViewState the native side builds; nothing is stored
      // in the proxy.
      return native_getViewState(this.nativeRef);
    }

    private native CallerIdPermissionCardViewState native_getViewState(long nativeRef);

    @Override
    public void setDelegate(CallerIdPermissionCardViewModelDelegateIntf delegate) {
      // The delegate object is handed to the native view model together with the handle.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, CallerIdPermissionCardViewModelDelegateIntf delegate);
  }
}
