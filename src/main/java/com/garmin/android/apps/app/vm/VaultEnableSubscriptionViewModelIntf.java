/*
 * Exposes one native view model to Java through a single proxy object. getSingleton asks native
 * code for the instance. Each public method then forwards to a native call, passing the handle the
 * proxy was built with. Nothing is cached on the Java side, so getViewState and
 * enableSubscriptionClickedCommand return whatever the native call returns each time. The handle
 * is released at most once, either through _djinni_private_destroy or when the proxy is finalized.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cloud storage subscription page view model.
 */
@Keep
public abstract class VaultEnableSubscriptionViewModelIntf {
  public static VaultEnableSubscriptionViewModelIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanUp();

  public abstract VaultEnableSubscriptionViewState getViewState();

  public abstract VMCommandIntf enableSubscriptionClickedCommand();

  @Keep
  private static final class CppProxy extends VaultEnableSubscriptionViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is rejected, so every proxy that exists holds a nonzero handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet returns the previous flag. Only the first of any number of concurrent calls sees
      // false and releases the handle, and every later call does nothing.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Finalization releases the handle only if it has not been released already, then lets the
      // superclass finalize.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native VaultEnableSubscriptionViewModelIntf getSingleton();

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
    public void cleanUp() {
      native_cleanUp(this.nativeRef);
    }

    private native void native_cleanUp(long nativeRef);

    @Override
    public VaultEnableSubscriptionViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native VaultEnableSubscriptionViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf enableSubscriptionClickedCommand() {
      return native_enableSubscriptionClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_enableSubscriptionClickedCommand(long nativeRef);
  }
}
