/*
 * Delivers the result of a permission request from Java to native code through one shared proxy.
 * getSingleton returns the native-supplied proxy, which forwards each permission and status pair
 * with its native handle. The handle must be non-zero and is released once, by an explicit destroy
 * call or by finalization.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native receiver of the answers to permission requests.
 */
@Keep
public abstract class PermissionResponseObserverIntf {
  public static PermissionResponseObserverIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void permissionResponse(PermissionType permission, PermissionStatus status);

  @Keep
  private static final class CppProxy extends PermissionResponseObserverIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the caller that flips the flag from false runs nativeDestroy, so a finalize after an
      // explicit destroy does nothing native.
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

    public static native PermissionResponseObserverIntf getSingleton();

    @Override
    public void permissionResponse(PermissionType permission, PermissionStatus status) {
      native_permissionResponse(this.nativeRef, permission, status);
    }

    private native void native_permissionResponse(long nativeRef, PermissionType permission, PermissionStatus status);
  }
}
