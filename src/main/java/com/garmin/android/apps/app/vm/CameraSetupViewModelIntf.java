/*
 * Drives the camera setup flow from native code behind an abstract Java API. getSingleton returns
 * the native instance, and CppProxy forwards each method with its nativeRef. The inputs are a
 * device ID, a skip-live-preview flag, a live preview controller and the Wi-Fi permission result.
 * The outputs are the view state, four button commands and callbacks to a delegate. activate,
 * deactivate and close are lifecycle calls whose effects happen in native code, and onBackPressed
 * returns a boolean supplied by native code. Native memory is released once, either by
 * _djinni_private_destroy or by finalize.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.video.LivePreviewControllerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Camera setup view model.
 */
@Keep
public abstract class CameraSetupViewModelIntf {
  public static CameraSetupViewModelIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void close();

  public abstract CameraSetupViewState getViewState();

  public abstract boolean onBackPressed();

  public abstract void setDeviceId(String deviceId);

  public abstract void setSkipLivePreview(boolean skipLivePreview);

  public abstract void setLivePreviewController(LivePreviewControllerIntf livePreviewController);

  public abstract void wiFiPermissionRequestResult(boolean isGranted);

  public abstract VMCommandIntf getBackButtonClickedCommand();

  public abstract VMCommandIntf getNextButtonClickedCommand();

  public abstract VMCommandIntf getInfoRaisedButtonClickedCommand();

  public abstract VMCommandIntf getInfoFlatButtonClickedCommand();

  public abstract void setDelegate(CameraSetupViewModelDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends CameraSetupViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is rejected, so no forwarded call ever uses reference zero.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // The flag swap lets only the first destroy call reach nativeDestroy. Later calls, including
      // the one from finalize, return without effect.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Once the proxy is finalized, garbage collection runs the same guarded destroy, so a proxy
      // that was never destroyed explicitly still frees its native object.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native CameraSetupViewModelIntf getSingleton();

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
    public void close() {
      native_close(this.nativeRef);
    }

    private native void native_close(long nativeRef);

    @Override
    public CameraSetupViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native CameraSetupViewState native_getViewState(long nativeRef);

    @Override
    public boolean onBackPressed() {
      // The boolean is returned from native code unchanged; the Java side does not interpret it.
      return native_onBackPressed(this.nativeRef);
    }

    private native boolean native_onBackPressed(long nativeRef);

    @Override
    public void setDeviceId(String deviceId) {
      // The ID goes to native code unchanged. No Java-side check is made, so a null ID reaches
      // native code as it is.
      native_setDeviceId(this.nativeRef, deviceId);
    }

    private native void native_setDeviceId(long nativeRef, String deviceId);

    @Override
    public void setSkipLivePreview(boolean skipLivePreview) {
      native_setSkipLivePreview(this.nativeRef, skipLivePreview);
    }

    private native void native_setSkipLivePreview(long nativeRef, boolean skipLivePreview);

    @Override
    public void setLivePreviewController(LivePreviewControllerIntf livePreviewController) {
      // The controller object is passed through to native code, and this proxy keeps no reference
      // to it.
      native_setLivePreviewController(this.nativeRef, livePreviewController);
    }

    private native void native_setLivePreviewController(long nativeRef, LivePreviewControllerIntf livePreviewController);

    @Override
    public void wiFiPermissionRequestResult(boolean isGranted) {
      // The grant result is forwarded as it is; the proxy stores nothing.
      native_wiFiPermissionRequestResult(this.nativeRef, isGranted);
    }

    private native void native_wiFiPermissionRequestResult(long nativeRef, boolean isGranted);

    @Override
    public VMCommandIntf getBackButtonClickedCommand() {
      // Each command getter returns whatever object native code supplies. The proxy does not cache
      // it, so two calls may return different objects.
      return native_getBackButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getNextButtonClickedCommand() {
      return native_getNextButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getNextButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getInfoRaisedButtonClickedCommand() {
      return native_getInfoRaisedButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getInfoRaisedButtonClickedCommand(long nativeRef);

    @Override
    public VMCommandIntf getInfoFlatButtonClickedCommand() {
      return native_getInfoFlatButtonClickedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getInfoFlatButtonClickedCommand(long nativeRef);

    @Override
    public void setDelegate(CameraSetupViewModelDelegateIntf delegate) {
      // The delegate is handed to native code without being stored here; clearDelegate removes it
      // on the native side.
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, CameraSetupViewModelDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
