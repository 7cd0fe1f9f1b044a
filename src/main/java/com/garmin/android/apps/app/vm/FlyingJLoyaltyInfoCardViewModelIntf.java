/*
 * Exposes the loyalty info card's view model, a native object obtained through getSingleton and
 * reached by CppProxy's handle. A caller activates it, sets a handler to hear about state changes,
 * and reads FlyingJLoyaltyInfoCardViewState for display. The close and sign-in buttons are wired
 * to the command objects it returns. deactivate and cleanup go straight to the native side, and
 * the proxy frees its native object at most once.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loyalty info card view model.
 */
@Keep
public abstract class FlyingJLoyaltyInfoCardViewModelIntf {
  public static FlyingJLoyaltyInfoCardViewModelIntf getSingleton() {
    // Returns the native result directly; whether repeated calls give back the same object is
    // decided on the native side.
    return CppProxy.getSingleton();
  }

  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  public abstract FlyingJLoyaltyInfoCardViewState getViewState();

  public abstract VMCommandIntf getFlyingJLoyaltyInfoCloseCommand();

  public abstract VMCommandIntf getFlyingJLoyaltyInfoSignInCommand();

  public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends FlyingJLoyaltyInfoCardViewModelIntf {
    /**
     * Handle of the native object; every native_ call passes it back so the native side can find
     * its instance.
     */
    private final long nativeRef;

    /**
     * Ensures nativeDestroy runs once, even if the proxy is destroyed explicitly and later
     * finalized.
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

    public static native FlyingJLoyaltyInfoCardViewModelIntf getSingleton();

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
    public FlyingJLoyaltyInfoCardViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native FlyingJLoyaltyInfoCardViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getFlyingJLoyaltyInfoCloseCommand() {
      // Returns the command object from the native side, and the proxy keeps no reference to it.
      return native_getFlyingJLoyaltyInfoCloseCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getFlyingJLoyaltyInfoCloseCommand(long nativeRef);

    @Override
    public VMCommandIntf getFlyingJLoyaltyInfoSignInCommand() {
      return native_getFlyingJLoyaltyInfoSignInCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getFlyingJLoyaltyInfoSignInCommand(long nativeRef);

    @Override
    public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
      // The handler goes straight to the native side, and the proxy keeps no Java field for it.
      native_setViewStateChangedHandler(this.nativeRef, handler);
    }

    private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);
  }
}
