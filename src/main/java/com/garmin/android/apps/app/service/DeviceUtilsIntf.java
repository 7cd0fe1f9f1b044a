/*
 * Gives Java one native-backed object that answers whether any device has been onboarded.
 * getSingleton hands back the proxy that the native side supplies. Each proxy holds a non-zero
 * native handle and forwards hasOnboardedDevices through it. The handle is released once, either
 * by an explicit destroy call or by finalization.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native answers about the devices the user has set up.
 */
@Keep
public abstract class DeviceUtilsIntf {
  public static DeviceUtilsIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract boolean hasOnboardedDevices();

  @Keep
  private static final class CppProxy extends DeviceUtilsIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet makes the release run once, even if an explicit destroy and finalize race.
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

    public static native DeviceUtilsIntf getSingleton();

    @Override
    public boolean hasOnboardedDevices() {
      return native_hasOnboardedDevices(this.nativeRef);
    }

    private native boolean native_hasOnboardedDevices(long nativeRef);
  }
}
