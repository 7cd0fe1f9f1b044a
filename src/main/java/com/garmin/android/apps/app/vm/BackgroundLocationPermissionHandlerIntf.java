/*
 * Gives Java access to a native handler for the background location dialog. getSingleton returns
 * the native instance, setShowSettingsHandler registers a handler for the settings event, and
 * getShowDialogCommand returns the string command. CppProxy holds the native handle and forwards
 * both calls.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native side of the background location dialog.
 */
@Keep
public abstract class BackgroundLocationPermissionHandlerIntf {
  public static BackgroundLocationPermissionHandlerIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void setShowSettingsHandler(VMEventHandlerIntf handler);

  /** Takes the dialog message. */
  public abstract VMStringCommandIntf getShowDialogCommand();

  @Keep
  private static final class CppProxy extends BackgroundLocationPermissionHandlerIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle throws immediately, so no call is ever forwarded with reference zero.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the first call flips the flag from false and releases the native object. When
      // finalize repeats the call, it has no effect.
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

    public static native BackgroundLocationPermissionHandlerIntf getSingleton();

    @Override
    public void setShowSettingsHandler(VMEventHandlerIntf handler) {
      // The handler is passed straight through, and this proxy keeps no reference to it.
      native_setShowSettingsHandler(this.nativeRef, handler);
    }

    private native void native_setShowSettingsHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public VMStringCommandIntf getShowDialogCommand() {
      return native_getShowDialogCommand(this.nativeRef);
    }

    private native VMStringCommandIntf native_getShowDialogCommand(long nativeRef);
  }
}
