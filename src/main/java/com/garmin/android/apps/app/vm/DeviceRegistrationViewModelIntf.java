/*
 * Device registration view model whose state and logic live in native code. createInstance returns
 * a proxy, and every method forwards to a native function along with the proxy's nativeRef handle.
 * The Java side holds nothing but that handle and a one-shot destroyed flag, so results and the
 * timing of handler callbacks are decided natively. The screen pushes user input down through the
 * three commands and learns about changes through the back and view-state-changed handlers, then
 * re-reads getViewState.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device registration view model.
 */
@Keep
public abstract class DeviceRegistrationViewModelIntf {
  /**
   * Each call asks native code for a view model; whether it is new or shared is decided there.
   */
  public static DeviceRegistrationViewModelIntf createInstance() {
    return CppProxy.createInstance();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  /**
   * Passes the id through unchanged, with no null or empty check on the Java side.
   */
  public abstract void setDeviceId(String deviceId);

  /**
   * Fetches a new snapshot from native code on every call. The returned object's fields are final,
   * so re-read it after the view-state-changed handler fires rather than keeping an old one.
   */
  public abstract DeviceRegistrationViewState getViewState();

  public abstract VMCommandIntf getBackCommand();

  public abstract VMCommandIntf getMarketingOptInButtonClickedCommand();

  public abstract VMCommandIntf getSubmitButtonClickedCommand();

  /**
   * The handler object goes straight to native code; this class keeps no reference to it.
   */
  public abstract void setBackHandler(VMEventHandlerIntf handler);

  public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends DeviceRegistrationViewModelIntf {
    private final long nativeRef;

    /**
     * Makes nativeDestroy a one-shot: an explicit destroy followed later by finalize releases the
     * native object only once.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Rejects a zero handle up front, since every forwarded call would pass it to native code.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    /**
     * The first call sees original=false and destroys the native object; a second call sees true
     * and does nothing.
     */
    public void _djinni_private_destroy() {
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Releases the native object when the proxy is collected, unless an explicit destroy already
      // did. super.finalize still runs afterwards.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native DeviceRegistrationViewModelIntf createInstance();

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
    public void setDeviceId(String deviceId) {
      native_setDeviceId(this.nativeRef, deviceId);
    }

    private native void native_setDeviceId(long nativeRef, String deviceId);

    @Override
    public DeviceRegistrationViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native DeviceRegistrationViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getBackCommand() {
      return native_getBackCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getBackCommand(long nativeRef);

    @Override
    public VMCommandIntf getMarketingOptInButtonClickedCommand() {
      return native_getMarketingOptInButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getMarketingOptInButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getSubmitButtonClickedCommand() {
      return native_getSubmitButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getSubmitButtonClickedCommand(long nativeRef);

    @Override
    public void setBackHandler(VMEventHandlerIntf handler) {
      native_setBackHandler(this.nativeRef, handler);
    }

    private native void native_setBackHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
      native_setViewStateChangedHandler(this.nativeRef, handler);
    }

    private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);
  }
}
