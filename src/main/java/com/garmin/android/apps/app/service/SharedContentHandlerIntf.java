/*
 * Hands content shared by other apps to native code. Native code turns it into a LocationInfo,
 * says whether any navigation device is onboarded, and starts navigation to a named point.
 * getSingleton returns the native-supplied proxy, and each method forwards its arguments with the
 * proxy's native handle. The handle must be non-zero at construction and is released once, by
 * explicit destroy or by finalization.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native handling of places that other apps share with this one.
 */
@Keep
public abstract class SharedContentHandlerIntf {
  public static SharedContentHandlerIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  /**
   * Returns whatever LocationInfo the native side builds from the raw content string; no parsing
   * or checks run on the Java side.
   */
  public abstract LocationInfo parseLocationFromSharedContent(String content);

  public abstract boolean hasOnboardedNavigationDevices();

  /** lat and lon in semicircles. */
  public abstract void navigateForSharedData(String name, int lat, int lon);

  @Keep
  private static final class CppProxy extends SharedContentHandlerIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet returns the old flag, so a second call from finalize skips nativeDestroy.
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

    public static native SharedContentHandlerIntf getSingleton();

    @Override
    public LocationInfo parseLocationFromSharedContent(String content) {
      return native_parseLocationFromSharedContent(this.nativeRef, content);
    }

    private native LocationInfo native_parseLocationFromSharedContent(long nativeRef, String content);

    @Override
    public boolean hasOnboardedNavigationDevices() {
      return native_hasOnboardedNavigationDevices(this.nativeRef);
    }

    private native boolean native_hasOnboardedNavigationDevices(long nativeRef);

    @Override
    public void navigateForSharedData(String name, int lat, int lon) {
      native_navigateForSharedData(this.nativeRef, name, lat, lon);
    }

    private native void native_navigateForSharedData(long nativeRef, String name, int lat, int lon);
  }
}
