/*
 * Exposes a view model whose state and commands live in native memory. The static create call
 * returns a CppProxy that holds a native handle, and each getter passes that handle to a native
 * method and returns whatever comes back. Nothing is cached on the Java side, so every getter call
 * crosses into native code. The handle is released once, either by _djinni_private_destroy or when
 * the proxy is finalized.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Connection troubleshooter view model; every call goes to the native object.
 */
@Keep
public abstract class TroubleshooterConnectionLaunchViewModelIntf {
  public static TroubleshooterConnectionLaunchViewModelIntf create() {
    return CppProxy.create();
  }

  public abstract TroubleshooterConnectionLaunchViewState getViewState();

  public abstract VMCommandIntf getCloseCommand();

  public abstract VMStringCommandIntf getDeviceSelectedCommand();

  @Keep
  private static final class CppProxy extends TroubleshooterConnectionLaunchViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * The constructor is private, so instances come only from the native create method. A zero
     * handle throws RuntimeException at once, rather than leaving a proxy that would pass zero to
     * every native call.
     */
    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    /**
     * getAndSet(true) returns the previous flag value, so only the first call, explicit or from
     * finalize, sees false and calls nativeDestroy. Later or concurrent calls do nothing, which
     * keeps the native object from being released twice.
     */
    public void _djinni_private_destroy() {
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Releases the native object if no explicit destroy happened first, then runs the superclass
      // finalizer.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native TroubleshooterConnectionLaunchViewModelIntf create();

    @Override
    public TroubleshooterConnectionLaunchViewState getViewState() {
      // Calls native code on every invocation; the Java side keeps no copy of the returned state.
      return native_getViewState(this.nativeRef);
    }

    private native TroubleshooterConnectionLaunchViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getCloseCommand() {
      return native_getCloseCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCloseCommand(long nativeRef);

    @Override
    public VMStringCommandIntf getDeviceSelectedCommand() {
      return native_getDeviceSelectedCommand(this.nativeRef);
    }

    private native VMStringCommandIntf native_getDeviceSelectedCommand(long nativeRef);
  }
}
