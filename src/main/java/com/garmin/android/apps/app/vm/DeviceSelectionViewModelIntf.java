/*
 * Device selection view model for one group, obtained from the factory rather than from a static
 * createInstance. Each call forwards to native code with the proxy's nativeRef. Results come back
 * two ways: through the getViewState snapshot, and through the DeviceSelectionDelegateIntf passed
 * to setDelegate. Native code can call that delegate to begin pairing, change group or report a
 * view-state change. The Java side keeps only the handle and a one-shot destroyed flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device selection view model for one device group; every call goes to the native object.
 */
@Keep
public abstract class DeviceSelectionViewModelIntf {
  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  /**
   * Each call fetches a new snapshot from native code; re-read it after the delegate's
   * viewStateChanged fires.
   */
  public abstract DeviceSelectionViewState getViewState();

  public abstract VMCommandIntf getCancelCommand();

  /** Takes the ordinal of the selected DeviceSelectionType. */
  public abstract VMInt32CommandIntf getSelectionCommand();

  /**
   * Returns whatever boolean native code decides, without interpreting it here.
   */
  public abstract boolean onBackPressed();

  /**
   * Hands the delegate to native code; this class keeps no Java reference to it, so the caller
   * decides how long it lives.
   */
  public abstract void setDelegate(DeviceSelectionDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends DeviceSelectionViewModelIntf {
    private final long nativeRef;

    /**
     * Makes nativeDestroy a one-shot across explicit destroy, finalize and concurrent callers.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // First call: original is false and the native object is freed. Later calls see true and
      // skip.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native object when the proxy is collected, unless an explicit destroy already
      // did.
      _djinni_private_destroy();
      super.finalize();
    }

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
    public void cleanup() {
      native_cleanup(this.nativeRef);
    }

    private native void native_cleanup(long nativeRef);

    @Override
    public DeviceSelectionViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native DeviceSelectionViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getCancelCommand() {
      return native_getCancelCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCancelCommand(long nativeRef);

    @Override
    public VMInt32CommandIntf getSelectionCommand() {
      // Example: choosing the row whose type is NODEVICEYET means giving this command 10, the
      // ordinal of that constant.
      return native_getSelectionCommand(this.nativeRef);
    }

    private native VMInt32CommandIntf native_getSelectionCommand(long nativeRef);

    @Override
    public boolean onBackPressed() {
      return native_onBackPressed(this.nativeRef);
    }

    private native boolean native_onBackPressed(long nativeRef);

    @Override
    public void setDelegate(DeviceSelectionDelegateIntf delegate) {
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, DeviceSelectionDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
