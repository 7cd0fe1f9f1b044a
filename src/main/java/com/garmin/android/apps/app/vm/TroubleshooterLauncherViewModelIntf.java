/*
 * Creates and fronts a native view model for a troubleshooting topic. create forwards topic and
 * deviceId to native code, which returns a CppProxy bound to a non-zero native handle.
 * getViewState and getProblemSelectedCommand each pass that handle to a native method on every
 * call. The proxy releases its native object at most once, guarded by an atomic flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Troubleshooter view model for a topic and, if given, one device.
 */
@Keep
public abstract class TroubleshooterLauncherViewModelIntf {
  /**
   * Both strings go to native code unchanged; Java applies no null or empty check before the
   * native call.
   */
  public static TroubleshooterLauncherViewModelIntf create(String topic, String deviceId) {
    return CppProxy.create(topic, deviceId);
  }

  public abstract TroubleshooterLauncherViewState getViewState();

  public abstract VMStringCommandIntf getProblemSelectedCommand();

  @Keep
  private static final class CppProxy extends TroubleshooterLauncherViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    /**
     * Flipping the flag and deciding to release are one atomic step, so two threads destroying
     * together still release the native object only once.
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

    public static native TroubleshooterLauncherViewModelIntf create(String topic, String deviceId);

    @Override
    public TroubleshooterLauncherViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native TroubleshooterLauncherViewState native_getViewState(long nativeRef);

    @Override
    public VMStringCommandIntf getProblemSelectedCommand() {
      // Returns the native command object directly; the Java side neither caches nor wraps it.
      return native_getProblemSelectedCommand(this.nativeRef);
    }

    private native VMStringCommandIntf native_getProblemSelectedCommand(long nativeRef);
  }
}
