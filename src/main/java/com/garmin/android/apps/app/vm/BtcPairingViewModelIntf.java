/*
 * Exposes a native pairing view model to Java through the same proxy pattern as
 * BlePairingViewModelIntf, adding onBackPressed and omitting the device name and type accessors. A
 * static getSingleton defers to native code, which returns a CppProxy wrapping a native handle.
 * Each method forwards the handle and any argument to its native twin. Native release happens at
 * most once, guarded by an atomic flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keep preserves the class and its native method names through minification, since JNI binds them
 * by name.
 */
@Keep
public abstract class BtcPairingViewModelIntf {
  /**
   * No instance is cached in Java; each call asks native code.
   */
  public static BtcPairingViewModelIntf getSingleton() { return CppProxy.getSingleton(); }

  public abstract void activate();

  public abstract void cleanup();

  public abstract void clearDelegate();

  public abstract void deactivate();

  public abstract VMCommandIntf getActionButtonClickedCommand();

  public abstract VMCommandIntf getCancelCommand();

  public abstract VMCommandIntf getHelpButtonClickedCommand();

  public abstract BtcPairingViewState getPairingViewState();

  public abstract VMCommandIntf getSettingsButtonClickedCommand();

  public abstract boolean onBackPressed();

  public abstract void setDelegate(BtcPairingDelegateIntf delegate);

  /**
   * A thin forwarder: no field besides the handle and the destroyed flag carries view model state.
   */
  @Keep
  private static final class CppProxy extends BtcPairingViewModelIntf {
    /**
     * Never zero after construction; passed to every native call, including nativeDestroy.
     */
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Rejects a zero handle up front, since a proxy around it would point at no native object.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the caller that flips the flag from false to true reaches nativeDestroy; for example,
      // an explicit destroy followed by finalize yields one native release, not two.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Garbage-collection path, which also goes through the flag so a prior explicit destroy is not
     * repeated.
     */
    @Override
    protected void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public static native BtcPairingViewModelIntf getSingleton();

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
    public BtcPairingViewState getPairingViewState() {
      return native_getPairingViewState(this.nativeRef);
    }

    private native BtcPairingViewState native_getPairingViewState(long nativeRef);

    @Override
    public VMCommandIntf getSettingsButtonClickedCommand() {
      return native_getSettingsButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getSettingsButtonClickedCommand(long nativeRef);

    @Override
    public boolean onBackPressed() {
      // The boolean comes straight from native code; Java adds no logic around it.
      return native_onBackPressed(this.nativeRef);
    }

    private native boolean native_onBackPressed(long nativeRef);

    @Override
    public void setDelegate(BtcPairingDelegateIntf delegate) {
      // Passes the delegate to native code, which keeps it for callbacks such as viewStateChanged
      // and openAppSettings.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, BtcPairingDelegateIntf delegate);
  }
}
