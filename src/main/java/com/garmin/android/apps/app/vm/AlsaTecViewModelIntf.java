/*
 * Java handle on a native view model that drives a subscription web flow. createInstance returns a
 * native instance for the given AlsaTecSubscriptionType, wrapped in CppProxy, and every method
 * forwards to native code with the stored reference. A caller installs event handlers and a
 * browser status source, then uses activate, deactivate and cleanup, reads the view state and
 * URLs, and runs the returned commands. The Java code enforces no order among these calls, so any
 * order they need is kept by native code.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subscription web flow view model; every call goes to the native object.
 */
@Keep
public abstract class AlsaTecViewModelIntf {
  /**
   * Unlike the getSingleton accessors, this takes an argument: the subscription type, passed to
   * native code unchanged.
   */
  public static AlsaTecViewModelIntf createInstance(AlsaTecSubscriptionType subscriptionType) {
    return CppProxy.createInstance(subscriptionType);
  }

  /**
   * activate, deactivate and cleanup take no arguments; their whole effect lives in the native
   * view model.
   */
  public abstract void activate();

  public abstract void deactivate();

  public abstract void cleanup();

  public abstract AlsaTecViewState getViewState();

  /**
   * Both URLs are read from native code on every call; nothing is cached on the Java side.
   */
  public abstract String getAlsaTecExitUrl();

  public abstract String getAlsaTecReturnUrl();

  /**
   * Each command getter returns whatever object native code hands back; whether repeated calls
   * return the same object is decided there.
   */
  public abstract VMCommandIntf getNavBackButtonCommand();

  public abstract VMCommandIntf getAlsaTecCompleteCommand();

  public abstract VMCommandIntf getContinueButtonCommand();

  public abstract VMCommandIntf getWebUrlChangedCommand();

  /**
   * The proxy keeps no Java reference to the source, so the pairing with clearBrowserStatusSource
   * is tracked only in native code.
   */
  public abstract void setBrowserStatusSource(BrowserStatusSourceIntf browserStatusSource);

  public abstract void clearBrowserStatusSource();

  /**
   * Each handler setter passes one VMEventHandlerIntf to native code and stores nothing in Java,
   * so replacing a handler is resolved by native code.
   */
  public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

  public abstract void setShowAlsaTecHandler(VMEventHandlerIntf handler);

  public abstract void setHideAlsaTecHandler(VMEventHandlerIntf handler);

  public abstract void setBrowseBackHandler(VMEventHandlerIntf handler);

  public abstract void setNavigateBackHandler(VMEventHandlerIntf handler);

  public abstract void setWizardFinishedHandler(VMEventHandlerIntf handler);

  @Keep
  private static final class CppProxy extends AlsaTecViewModelIntf {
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
      // getAndSet lets only the first destroy call free the native view model, even if cleanup, an
      // explicit destroy and finalize all happen.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Runs the destroy path when the proxy is collected; after an explicit destroy, the flag
      // stops a second nativeDestroy.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native AlsaTecViewModelIntf createInstance(AlsaTecSubscriptionType subscriptionType);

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
    public AlsaTecViewState getViewState() {
      // Returns a fresh AlsaTecViewState from native code on each call; the proxy holds no state
      // of its own to compare against.
      return native_getViewState(this.nativeRef);
    }

    private native AlsaTecViewState native_getViewState(long nativeRef);

    @Override
    public String getAlsaTecExitUrl() {
      return native_getAlsaTecExitUrl(this.nativeRef);
    }

    private native String native_getAlsaTecExitUrl(long nativeRef);

    @Override
    public String getAlsaTecReturnUrl() {
      return native_getAlsaTecReturnUrl(this.nativeRef);
    }

    private native String native_getAlsaTecReturnUrl(long nativeRef);

    @Override
    public VMCommandIntf getNavBackButtonCommand() {
      return native_getNavBackButtonCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getNavBackButtonCommand(long nativeRef);

    @Override
    public VMCommandIntf getAlsaTecCompleteCommand() {
      return native_getAlsaTecCompleteCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getAlsaTecCompleteCommand(long nativeRef);

    @Override
    public VMCommandIntf getContinueButtonCommand() {
      return native_getContinueButtonCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getContinueButtonCommand(long nativeRef);

    @Override
    public VMCommandIntf getWebUrlChangedCommand() {
      return native_getWebUrlChangedCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getWebUrlChangedCommand(long nativeRef);

    @Override
    public void setBrowserStatusSource(BrowserStatusSourceIntf browserStatusSource) {
      // Hands the Java source object itself to native code along with the reference.
      native_setBrowserStatusSource(this.nativeRef, browserStatusSource);
    }

    private native void native_setBrowserStatusSource(long nativeRef, BrowserStatusSourceIntf browserStatusSource);

    @Override
    public void clearBrowserStatusSource() {
      native_clearBrowserStatusSource(this.nativeRef);
    }

    private native void native_clearBrowserStatusSource(long nativeRef);

    @Override
    public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
      native_setViewStateChangedHandler(this.nativeRef, handler);
    }

    private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setShowAlsaTecHandler(VMEventHandlerIntf handler) {
      native_setShowAlsaTecHandler(this.nativeRef, handler);
    }

    private native void native_setShowAlsaTecHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setHideAlsaTecHandler(VMEventHandlerIntf handler) {
      native_setHideAlsaTecHandler(this.nativeRef, handler);
    }

    private native void native_setHideAlsaTecHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setBrowseBackHandler(VMEventHandlerIntf handler) {
      native_setBrowseBackHandler(this.nativeRef, handler);
    }

    private native void native_setBrowseBackHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setNavigateBackHandler(VMEventHandlerIntf handler) {
      native_setNavigateBackHandler(this.nativeRef, handler);
    }

    private native void native_setNavigateBackHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setWizardFinishedHandler(VMEventHandlerIntf handler) {
      native_setWizardFinishedHandler(this.nativeRef, handler);
    }

    private native void native_setWizardFinishedHandler(long nativeRef, VMEventHandlerIntf handler);
  }
}
