/*
 * Gives Java one factory for consent settings view models. getSingleton asks native code for the
 * factory, which is backed here by the private CppProxy. Each create call forwards the proxy's
 * nativeRef handle and the device id, and the view model that native code returns comes back
 * unchanged. The proxy frees its native side at most once, either through _djinni_private_destroy
 * or when the garbage collector runs finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes consent settings view models.
 */
@Keep
public abstract class ConsentSettingsViewModelFactoryIntf {
  public static ConsentSettingsViewModelFactoryIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract ConsentSettingsViewModelIntf createContactConsentSettingsVm(String deviceId);

  @Keep
  private static final class CppProxy extends ConsentSettingsViewModelFactoryIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle would point at no native object, so construction fails at once instead of
      // failing on the first forwarded call.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet(true) returns false only to the first caller. The first call runs nativeDestroy,
      // and any later call, whether from finalize or another thread, skips it.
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

    public static native ConsentSettingsViewModelFactoryIntf getSingleton();

    @Override
    public ConsentSettingsViewModelIntf createContactConsentSettingsVm(String deviceId) {
      return native_createContactConsentSettingsVm(this.nativeRef, deviceId);
    }

    private native ConsentSettingsViewModelIntf native_createContactConsentSettingsVm(long nativeRef, String deviceId);
  }
}
