/*
 * Presents a view model that lives in native code to Java as an abstract API. getSingleton obtains
 * the instance from the native side as a CppProxy holding a native handle. Every API method on the
 * proxy forwards that handle and its arguments to a matching native method and returns the native
 * result unchanged. The proxy releases its native object once, either through
 * _djinni_private_destroy or when the garbage collector finalizes it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keep stops code shrinking from removing or renaming this class, which native code must find by
 * name.
 */
@Keep
public abstract class BlePairingViewModelIntf {
  /**
   * Each call goes to the native side and no instance is cached here, so whether callers get the
   * same object each time is decided natively.
   */
  public static BlePairingViewModelIntf getSingleton() { return CppProxy.getSingleton(); }

  public abstract void activate();

  public abstract void cleanup();

  public abstract void clearDelegate();

  public abstract void deactivate();

  public abstract VMCommandIntf getActionButtonClickedCommand();

  public abstract VMCommandIntf getCancelCommand();

  public abstract VMCommandIntf getHelpButtonClickedCommand();

  public abstract String getPairingDeviceName();

  public abstract DeviceSelectionType getPairingDeviceType();

  public abstract BlePairingViewState getPairingViewState();

  public abstract VMCommandIntf getSettingsButtonClickedCommand();

  public abstract void setDelegate(BlePairingDelegateIntf delegate);

  public abstract void setDeviceType(DeviceSelectionType deviceType);

  /**
   * Holds only the native handle and a destroyed flag; all view model state lives on the native
   * side.
   */
  @Keep
  private static final class CppProxy extends BlePairingViewModelIntf {
    /**
     * Opaque handle passed as the first argument of every native call; the constructor guarantees
     * it is non-zero.
     */
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle refers to no native object, so construction fails here instead of every
      // later forwarded call carrying it.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // getAndSet returns the old value and stores true in one atomic step, so only the first
      // caller sees false and releases; an explicit destroy followed by finalize, or two racing
      // threads, make each later caller see true and skip.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Fallback for proxies that were never destroyed explicitly; after an explicit destroy this
     * reaches only the guarded no-op.
     */
    @Override
    protected void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * No Java code in this class calls the private constructor, so proxies come back from native
     * calls such as this one.
     */
    public static native BlePairingViewModelIntf getSingleton();

    @Override
    public void activate() {
      native_activate(this.nativeRef);
    }

    private native void native_activate(long nativeRef);

    @Override
    public void cleanup() {
      native_cleanup(this.nativeRef);
    }

    private native void native_cleanup(long nativeRef);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);

    @Override
    public void deactivate() {
      native_deactivate(this.nativeRef);
    }

    private native void native_deactivate(long nativeRef);

    @Override
    public VMCommandIntf getActionButtonClickedCommand() {
      return native_getActionButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getActionButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getCancelCommand() {
      return native_getCancelCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCancelCommand(long nativeRef);

    @Override
    public VMCommandIntf getHelpButtonClickedCommand() {
      return native_getHelpButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getHelpButtonClickedCommand(long nativeRef);

    @Override
    public String getPairingDeviceName() {
      return native_getPairingDeviceName(this.nativeRef);
    }

    private native String native_getPairingDeviceName(long nativeRef);

    @Override
    public DeviceSelectionType getPairingDeviceType() {
      return native_getPairingDeviceType(this.nativeRef);
    }

    private native DeviceSelectionType native_getPairingDeviceType(long nativeRef);

    @Override
    public BlePairingViewState getPairingViewState() {
      return native_getPairingViewState(this.nativeRef);
    }

    private native BlePairingViewState native_getPairingViewState(long nativeRef);

    @Override
    public VMCommandIntf getSettingsButtonClickedCommand() {
      return native_getSettingsButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getSettingsButtonClickedCommand(long nativeRef);

    @Override
    public void setDelegate(BlePairingDelegateIntf delegate) {
      // Hands the Java delegate object itself to the native view model along with the handle.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, BlePairingDelegateIntf delegate);

    @Override
    public void setDeviceType(DeviceSelectionType deviceType) {
      native_setDeviceType(this.nativeRef, deviceType);
    }

    private native void native_setDeviceType(long nativeRef, DeviceSelectionType deviceType);
  }
}
