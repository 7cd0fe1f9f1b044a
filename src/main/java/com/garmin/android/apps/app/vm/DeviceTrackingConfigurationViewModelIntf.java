/*
 * Device tracking setup view model backed by native code. createInstance obtains a proxy, and
 * activate takes the device id directly, where the registration view model uses a separate
 * setDeviceId. Four button commands carry clicks down to native code, and three handler setters
 * let it signal dismissal, a privacy policy request and view-state changes back up. Every method
 * forwards to a native function with the proxy's nativeRef, and the Java side holds only that
 * handle and a one-shot destroyed flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Device tracking setup view model.
 */
@Keep
public abstract class DeviceTrackingConfigurationViewModelIntf {
  /**
   * Each call asks native code for an instance; whether it is new or shared is decided there.
   */
  public static DeviceTrackingConfigurationViewModelIntf createInstance() {
    return CppProxy.createInstance();
  }

  /**
   * The device id travels with activation, and Java does no null or empty check on it.
   */
  public abstract void activate(String deviceId);

  public abstract void deactivate();

  /**
   * Spelled cleanUp here, unlike cleanup in the registration view model. native_cleanUp must keep
   * the matching spelling, because native methods are bound by exact name.
   */
  public abstract void cleanUp();

  public abstract DeviceTrackingConfigurationViewState getViewState();

  /**
   * These command getters have no get prefix, unlike the other view models. Each one returns the
   * native command object unchanged.
   */
  public abstract VMCommandIntf actionButtonClickedCommand();

  public abstract VMCommandIntf backButtonClickedCommand();

  public abstract VMCommandIntf maybeLaterButtonClickedCommand();

  public abstract VMCommandIntf privacyPolicyButtonClickedCommand();

  /**
   * The handler goes straight to native code; this class keeps no reference to it.
   */
  public abstract void setDismissHandler(VMEventHandlerIntf handler);

  public abstract void setShowPrivacyPolicyHandler(VMEventHandlerIntf handler);

  /**
   * After this handler fires, call getViewState again, since each snapshot's fields are final.
   */
  public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends DeviceTrackingConfigurationViewModelIntf {
    private final long nativeRef;

    /**
     * Guards nativeDestroy so an explicit destroy followed by finalize frees the native object
     * only once.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle would make every forwarded call pass nothing usable to native code, so
      // construction fails at once.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the first caller gets false back and runs nativeDestroy; every later call does
      // nothing.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native object when the proxy is collected, unless an explicit destroy already
      // did; super.finalize still runs.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native DeviceTrackingConfigurationViewModelIntf createInstance();

    @Override
    public void activate(String deviceId) {
      // The nativeRef is passed on every call because the native functions are static-style entry
      // points with no other way to find their object.
      native_activate(this.nativeRef, deviceId);
    }

    private native void native_activate(long nativeRef, String deviceId);

    @Override
    public void deactivate() {
      native_deactivate(this.nativeRef);
    }

    private native void native_deactivate(long nativeRef);

    @Override
    public void cleanUp() {
      native_cleanUp(this.nativeRef);
    }

    private native void native_cleanUp(long nativeRef);

    @Override
    public DeviceTrackingConfigurationViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native DeviceTrackingConfigurationViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf actionButtonClickedCommand() {
      return native_actionButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_actionButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf backButtonClickedCommand() {
      return native_backButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_backButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf maybeLaterButtonClickedCommand() {
      return native_maybeLaterButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_maybeLaterButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf privacyPolicyButtonClickedCommand() {
      return native_privacyPolicyButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_privacyPolicyButtonClickedCommand(long nativeRef);

    @Override
    public void setDismissHandler(VMEventHandlerIntf handler) {
      native_setDismissHandler(this.nativeRef, handler);
    }

    private native void native_setDismissHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowPrivacyPolicyHandler(VMEventHandlerIntf handler) {
      native_setShowPrivacyPolicyHandler(this.nativeRef, handler);
    }

    private native void native_setShowPrivacyPolicyHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
      native_setViewStateChangedHandler(this.nativeRef, handler);
    }

    private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);
  }
}
