/*
 * Wires Java screen-opening callbacks into a native router. getSingleton returns the native
 * instance wrapped in CppProxy. Each setter hands one handler to native code together with the
 * stored reference. Four setters take plain event handlers, for the media library, media video,
 * vault gallery and vault video, and one takes a string event handler for Wi-Fi connections. The
 * proxy keeps no Java reference to any handler, so keeping, replacing or clearing them happens
 * only in native code.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native router that opens a screen for a notification through the handlers set here.
 */
@Keep
public abstract class UserNotificationTransitionHandlerIntf {
  public static UserNotificationTransitionHandlerIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void setShowMediaLibraryHandler(VMEventHandlerIntf handler);

  public abstract void setShowMediaLibraryVideoHandler(VMEventHandlerIntf handler);

  public abstract void setShowVaultGalleryHandler(VMEventHandlerIntf handler);

  public abstract void setShowVaultVideoHandler(VMEventHandlerIntf handler);

  /**
   * This is the only setter that takes a VMStringEventHandlerIntf rather than a
   * VMEventHandlerIntf.
   */
  public abstract void setShowWifiConnectionsHandler(VMStringEventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends UserNotificationTransitionHandlerIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero reference has no native object behind it, so construction fails at once instead of
      // at the first native call.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the call that flips the flag from false runs nativeDestroy, so the native router is
      // freed exactly once however many destroy calls arrive.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native router when the proxy is collected, unless an explicit destroy has
      // already done so.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native UserNotificationTransitionHandlerIntf getSingleton();

    @Override
    public void setShowMediaLibraryHandler(VMEventHandlerIntf handler) {
      // Nothing is stored on the Java side, so what happens when a setter is called twice is
      // decided by native code.
      native_setShowMediaLibraryHandler(this.nativeRef, handler);
    }

    private native void native_setShowMediaLibraryHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowMediaLibraryVideoHandler(VMEventHandlerIntf handler) {
      native_setShowMediaLibraryVideoHandler(this.nativeRef, handler);
    }

    private native void native_setShowMediaLibraryVideoHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowVaultGalleryHandler(VMEventHandlerIntf handler) {
      native_setShowVaultGalleryHandler(this.nativeRef, handler);
    }

    private native void native_setShowVaultGalleryHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowVaultVideoHandler(VMEventHandlerIntf handler) {
      native_setShowVaultVideoHandler(this.nativeRef, handler);
    }

    private native void native_setShowVaultVideoHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowWifiConnectionsHandler(VMStringEventHandlerIntf handler) {
      native_setShowWifiConnectionsHandler(this.nativeRef, handler);
    }

    private native void native_setShowWifiConnectionsHandler(long nativeRef, VMStringEventHandlerIntf handler);
  }
}
