/*
 * Gives Java the finish device setup screen's view model, whose work is done by a native object
 * behind CppProxy. An instance comes from createInstance and takes a device id through
 * setDeviceId. It reports through three handlers: one for view state changes, one for going back,
 * and one asking to show a feature setup view with an int32 argument. Reads such as getViewState,
 * getDeviceSetupTable, ssoCredentialId and hasActiveVaultSubscription all go to the native side,
 * and nothing is cached in Java. The proxy frees the native object once, either by explicit
 * destroy or by finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Finish device setup view model.
 */
@Keep
public abstract class FinishDeviceSetupViewModelIntf {
  /**
   * Returns the native factory's result directly, with no caching on the Java side.
   */
  public static FinishDeviceSetupViewModelIntf createInstance() {
    return CppProxy.createInstance();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  /**
   * The id is handed to the native side as is; getDeviceId reads it back from there, not from a
   * Java field.
   */
  public abstract void setDeviceId(String deviceId);

  public abstract String getDeviceId();

  public abstract String ssoCredentialId();

  public abstract boolean hasActiveVaultSubscription();

  public abstract FinishDeviceSetupViewState getViewState();

  public abstract TableViewModelIntf getDeviceSetupTable();

  public abstract VMCommandIntf getBackButtonClickedCommand();

  public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

  public abstract void setBackHandler(VMEventHandlerIntf handler);

  /** Takes the ordinal of a DeviceSetupFeatureType. */
  public abstract void setShowDeviceFeatureSetupViewHandler(VMInt32EventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends FinishDeviceSetupViewModelIntf {
    /**
     * Handle of the native object; every native_ call passes it back so the native side can find
     * its instance.
     */
    private final long nativeRef;

    /**
     * Ensures nativeDestroy runs once, whether destruction comes from an explicit call,
     * finalization, or both.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Zero means there is no native object, so construction fails instead of building a proxy
      // that would pass zero to every call.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Atomic swap: of two racing callers only the one that reads false calls nativeDestroy.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native object if no explicit destroy happened first; otherwise the flag makes
      // this a no-op.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native FinishDeviceSetupViewModelIntf createInstance();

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
    public String getDeviceId() {
      return native_getDeviceId(this.nativeRef);
    }

    private native String native_getDeviceId(long nativeRef);

    @Override
    public String ssoCredentialId() {
      return native_ssoCredentialId(this.nativeRef);
    }

    private native String native_ssoCredentialId(long nativeRef);

    @Override
    public boolean hasActiveVaultSubscription() {
      return native_hasActiveVaultSubscription(this.nativeRef);
    }

    private native boolean native_hasActiveVaultSubscription(long nativeRef);

    @Override
    public FinishDeviceSetupViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native FinishDeviceSetupViewState native_getViewState(long nativeRef);

    @Override
    public TableViewModelIntf getDeviceSetupTable() {
      // The table is a separate view model object supplied by the native side; this proxy keeps no
      // reference to it, so the caller holds it for as long as it is needed.
      return native_getDeviceSetupTable(this.nativeRef);
    }

    private native TableViewModelIntf native_getDeviceSetupTable(long nativeRef);

    @Override
    public VMCommandIntf getBackButtonClickedCommand() {
      // Returns the command object from the native side; this proxy keeps no reference to it.
      return native_getBackButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

    @Override
    public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
      // Like the other handler setters, this passes the handler straight to the native side and
      // keeps no Java field for it.
      native_setViewStateChangedHandler(this.nativeRef, handler);
    }

    private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setBackHandler(VMEventHandlerIntf handler) {
      native_setBackHandler(this.nativeRef, handler);
    }

    private native void native_setBackHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowDeviceFeatureSetupViewHandler(VMInt32EventHandlerIntf handler) {
      native_setShowDeviceFeatureSetupViewHandler(this.nativeRef, handler);
    }

    private native void native_setShowDeviceFeatureSetupViewHandler(long nativeRef, VMInt32EventHandlerIntf handler);
  }
}
