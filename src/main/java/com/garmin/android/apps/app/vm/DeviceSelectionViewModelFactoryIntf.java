/*
 * Gives Java one factory for device selection view models, one per DeviceSelectionGroup.
 * getSingleton asks native code for the factory, which is backed here by the private CppProxy.
 * createViewModelInstance forwards the proxy's nativeRef and the group, and returns whatever view
 * model native code builds. The proxy releases its native object at most once, through an explicit
 * destroy or through finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes a device selection view model for a device group.
 */
@Keep
public abstract class DeviceSelectionViewModelFactoryIntf {
  public static DeviceSelectionViewModelFactoryIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract DeviceSelectionViewModelIntf createViewModelInstance(DeviceSelectionGroup group);

  @Keep
  private static final class CppProxy extends DeviceSelectionViewModelFactoryIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle names no native object, so construction stops here rather than on the first
      // forwarded call.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the first caller sees false and runs nativeDestroy, so a destroy followed by finalize
      // never frees the native object twice.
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

    public static native DeviceSelectionViewModelFactoryIntf getSingleton();

    @Override
    public DeviceSelectionViewModelIntf createViewModelInstance(DeviceSelectionGroup group) {
      // The group is passed as is, and Java does not check it for null.
      return native_createViewModelInstance(this.nativeRef, group);
    }

    private native DeviceSelectionViewModelIntf native_createViewModelInstance(long nativeRef, DeviceSelectionGroup group);
  }
}
