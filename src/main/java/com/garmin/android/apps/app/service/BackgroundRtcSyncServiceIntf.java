/*
 * Singleton sync service proxy: a caller sets an observer to learn the outcome and can call start
 * and cancel. Native code reports success or failure through BackgroundRtcSyncServiceObserverIntf.
 * Each call forwards to native code with the stored handle, which is released once through the
 * destroyed flag.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native sync that a background worker runs; it reports the outcome to its observer.
 */
@Keep
public abstract class BackgroundRtcSyncServiceIntf {
  public static BackgroundRtcSyncServiceIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void setObserver(BackgroundRtcSyncServiceObserverIntf observer);

  public abstract void start();

  public abstract void cancel();

  @Keep
  private static final class CppProxy extends BackgroundRtcSyncServiceIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // original holds the flag's previous value, so only the first destroy, explicit or from the
      // finalizer, reaches nativeDestroy.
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

    public static native BackgroundRtcSyncServiceIntf getSingleton();

    @Override
    public void setObserver(BackgroundRtcSyncServiceObserverIntf observer) {
      // The observer goes to native code; no Java field holds it, so the native side alone decides
      // when it is called.
      native_setObserver(this.nativeRef, observer);
    }

    private native void native_setObserver(long nativeRef, BackgroundRtcSyncServiceObserverIntf observer);

    @Override
    public void start() {
      native_start(this.nativeRef);
    }

    private native void native_start(long nativeRef);

    @Override
    public void cancel() {
      native_cancel(this.nativeRef);
    }

    private native void native_cancel(long nativeRef);
  }
}
