/*
 * Lets Java ask native code for styled dialogs and toasts. getSingleton returns the native
 * instance wrapped in CppProxy. Both builders pass their arguments, together with the stored
 * native reference, straight to native code and return the AlertDialog or ThemedToastViewState
 * built there. The proxy releases its native object once, on an explicit _djinni_private_destroy
 * or on finalization.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.AlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native styling for dialogs and toasts.
 */
@Keep
public abstract class ThemedDialogProviderIntf {
  public static ThemedDialogProviderIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  /**
   * Builds the dialog from plain strings and passes the cancelable flag through to native code
   * unchanged.
   */
  public abstract AlertDialog getThemedDialog(String title, String message, boolean cancelable, String firstButtonText, String secondButtonText);

  public abstract ThemedToastViewState getThemedToastViewState(String message);

  @Keep
  private static final class CppProxy extends ThemedDialogProviderIntf {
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
      // Only the call that flips the flag from false runs nativeDestroy, so a finalize after an
      // explicit destroy frees nothing twice.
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

    public static native ThemedDialogProviderIntf getSingleton();

    @Override
    public AlertDialog getThemedDialog(String title, String message, boolean cancelable, String firstButtonText, String secondButtonText) {
      // Forwards every argument in its declared order, with nativeRef first so the native side can
      // find its object.
      return native_getThemedDialog(this.nativeRef, title, message, cancelable, firstButtonText, secondButtonText);
    }

    private native AlertDialog native_getThemedDialog(long nativeRef, String title, String message, boolean cancelable, String firstButtonText, String secondButtonText);

    @Override
    public ThemedToastViewState getThemedToastViewState(String message) {
      return native_getThemedToastViewState(this.nativeRef, message);
    }

    private native ThemedToastViewState native_getThemedToastViewState(long nativeRef, String message);
  }
}
