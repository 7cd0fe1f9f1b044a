/*
 * Exposes the data protection notice view model as an abstract class whose private CppProxy sends
 * every call, together with its stored native handle, to native code. getSingleton obtains the
 * proxy from native code instead of building one in Java. A page uses getViewState for the
 * snapshot and the three command getters for its buttons, and registers a delegate that native
 * code calls back. activate, deactivate, cleanup, setDelegate and clearDelegate all reach native
 * code unchecked, so any order they need is not enforced here.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data protection notice view model.
 */
@Keep
public abstract class GdprNoticeViewModelIntf {
  /**
   * Defers to the native static method and keeps no Java field, so each call returns whatever
   * object native code hands back.
   */
  public static GdprNoticeViewModelIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  public abstract GdprNoticeViewState getViewState();

  public abstract VMCommandIntf getPrivacyPolicyCommand();

  public abstract VMCommandIntf getContinueCommand();

  public abstract VMCommandIntf getCancelCommand();

  public abstract void setDelegate(GdprNoticeViewModelDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends GdprNoticeViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    /**
     * An atomic flag guards the release, so nativeDestroy runs only for the first caller, whether
     * that is the finalizer or explicit code.
     */
    public void _djinni_private_destroy() {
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

    public static native GdprNoticeViewModelIntf getSingleton();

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
    public GdprNoticeViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native GdprNoticeViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getPrivacyPolicyCommand() {
      return native_getPrivacyPolicyCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getPrivacyPolicyCommand(long nativeRef);

    @Override
    public VMCommandIntf getContinueCommand() {
      return native_getContinueCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getContinueCommand(long nativeRef);

    @Override
    public VMCommandIntf getCancelCommand() {
      return native_getCancelCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCancelCommand(long nativeRef);

    @Override
    public void setDelegate(GdprNoticeViewModelDelegateIntf delegate) {
      // Passes the delegate object to native code without checking it, null included; the calls on
      // the delegate then come from the native side.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, GdprNoticeViewModelDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
