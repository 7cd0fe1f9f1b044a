/*
 * Exposes the QR code scan view model as an abstract class whose private CppProxy reads the page
 * snapshot from native code through its stored handle. Unlike the other view models it has no
 * static factory, so Java code cannot create a proxy itself. An instance comes from native code
 * handing one over, or from some other subclass.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * QR code scan view model.
 */
@Keep
public abstract class ScanQRCodeViewModelIntf {
  public abstract ScanQRCodeViewState getViewState();

  @Keep
  private static final class CppProxy extends ScanQRCodeViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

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

    @Override
    public ScanQRCodeViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native ScanQRCodeViewState native_getViewState(long nativeRef);
  }
}
