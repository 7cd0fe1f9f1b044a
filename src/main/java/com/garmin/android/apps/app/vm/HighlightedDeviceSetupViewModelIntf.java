/*
 * Exposes the highlighted device setup view model to Java: the abstract class declares the API,
 * and its private CppProxy sends each call through JNI, with its native handle, to a native
 * object. createInstance gets a proxy from native code. The page sets a device id, reads the
 * snapshot, the flags and the feature tiles, and passes taps back through the commands. Results
 * come back through four handlers that the page registers and native code raises. Java holds no
 * state apart from the handle and the destroyed flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Highlighted device setup view model.
 */
@Keep
public abstract class HighlightedDeviceSetupViewModelIntf {
  /**
   * Forwards to the native static factory and caches nothing in Java, so each call returns
   * whatever native code gives back.
   */
  public static HighlightedDeviceSetupViewModelIntf createInstance() {
    return CppProxy.createInstance();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  /**
   * The id is handed to native code as is, null or empty included, and getDeviceId reads back what
   * native code holds rather than a Java copy.
   */
  public abstract void setDeviceId(String deviceId);

  public abstract String getDeviceId();

  /** Whether a vault subscription is active, so the subscription features open the vault settings. */
  public abstract boolean isVaultEnabled();

  /** Sign-in credential id handed to the Garmin login screen. */
  public abstract String ssoCredentialId();

  /** Whether the finish screen goes beneath a feature screen that opens. */
  public abstract boolean shouldShowFinishScreen();

  /**
   * Each call reads the snapshot from native code with no Java cache, so a page reads it again
   * after the view state changed handler fires in order to see new values.
   */
  public abstract HighlightedDeviceSetupViewState getViewState();

  /** Feature tiles of the page. */
  public abstract ArrayList<HighlightedDeviceSetupFeatureViewState> getFeatures();

  public abstract VMCommandIntf getCloseButtonClickedCommand();

  public abstract VMCommandIntf getMoreFeaturesButtonClickedCommand();

  /** Takes the id of the tapped feature tile. */
  public abstract VMStringCommandIntf getFeatureClickedCommand();

  /**
   * Each of the four handler setters passes its handler to native code unchecked, null included,
   * and keeps no Java reference to it, so what a second call or a null does is settled on the
   * native side.
   */
  public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

  /** Raised when the device setup is updated and the page closes. */
  public abstract void setDeviceSetupUpdatedHandler(VMEventHandlerIntf handler);

  /** Raised when the finish screen is to be shown. */
  public abstract void setFinishSetupHandler(VMEventHandlerIntf handler);

  /** Takes the ordinal of a DeviceSetupFeatureType. */
  public abstract void setShowDeviceFeatureSetupViewHandler(VMInt32EventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends HighlightedDeviceSetupViewModelIntf {
    /**
     * This is the native address that every forwarded call passes first; the constructor refuses
     * zero, so a built proxy never holds zero.
     */
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    /**
     * finalize calls this, and explicit callers may too; the atomic getAndSet lets exactly one of
     * them reach nativeDestroy, so the native model is freed once even when the two race.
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

    public static native HighlightedDeviceSetupViewModelIntf createInstance();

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
    public boolean isVaultEnabled() {
      return native_isVaultEnabled(this.nativeRef);
    }

    private native boolean native_isVaultEnabled(long nativeRef);

    @Override
    public String ssoCredentialId() {
      return native_ssoCredentialId(this.nativeRef);
    }

    private native String native_ssoCredentialId(long nativeRef);

    @Override
    public boolean shouldShowFinishScreen() {
      return native_shouldShowFinishScreen(this.nativeRef);
    }

    private native boolean native_shouldShowFinishScreen(long nativeRef);

    @Override
    public HighlightedDeviceSetupViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native HighlightedDeviceSetupViewState native_getViewState(long nativeRef);

    @Override
    public ArrayList<HighlightedDeviceSetupFeatureViewState> getFeatures() {
      // The list is fetched from native code on each call, and because the tiles have value
      // equality, a page can compare two fetches with equals to see whether the list changed.
      return native_getFeatures(this.nativeRef);
    }

    private native ArrayList<HighlightedDeviceSetupFeatureViewState> native_getFeatures(long nativeRef);

    @Override
    public VMCommandIntf getCloseButtonClickedCommand() {
      return native_getCloseButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCloseButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getMoreFeaturesButtonClickedCommand() {
      return native_getMoreFeaturesButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getMoreFeaturesButtonClickedCommand(long nativeRef);

    @Override
    public VMStringCommandIntf getFeatureClickedCommand() {
      return native_getFeatureClickedCommand(this.nativeRef);
    }

    private native VMStringCommandIntf native_getFeatureClickedCommand(long nativeRef);

    @Override
    public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
      native_setViewStateChangedHandler(this.nativeRef, handler);
    }

    private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setDeviceSetupUpdatedHandler(VMEventHandlerIntf handler) {
      native_setDeviceSetupUpdatedHandler(this.nativeRef, handler);
    }

    private native void native_setDeviceSetupUpdatedHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setFinishSetupHandler(VMEventHandlerIntf handler) {
      native_setFinishSetupHandler(this.nativeRef, handler);
    }

    private native void native_setFinishSetupHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowDeviceFeatureSetupViewHandler(VMInt32EventHandlerIntf handler) {
      // The int the handler receives is an enum ordinal, so the order of the enum's constants must
      // match between native code and Java, or the wrong feature screen opens.
      native_setShowDeviceFeatureSetupViewHandler(this.nativeRef, handler);
    }

    private native void native_setShowDeviceFeatureSetupViewHandler(long nativeRef, VMInt32EventHandlerIntf handler);
  }
}
