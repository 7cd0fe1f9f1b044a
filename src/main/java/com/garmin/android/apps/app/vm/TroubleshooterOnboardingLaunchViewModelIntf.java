/*
 * Fronts a native view model for onboarding troubleshooting over a set of device models. create
 * hands the model list to native code and gets back a CppProxy holding a non-zero native handle.
 * The getters forward that handle to native code on every call. setDelegate and clearDelegate
 * attach and detach the TroubleshooterOnboardingLaunchDelegateIntf, whose openWebHelp is the path
 * back into Java. The native object is released at most once, by an explicit destroy or by
 * finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringVectorCommandIntf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Onboarding troubleshooter view model for the given device models.
 */
@Keep
public abstract class TroubleshooterOnboardingLaunchViewModelIntf {
  /**
   * The ArrayList goes to native code as passed. Java neither copies nor checks it, so any
   * handling of an empty or null list happens in native code.
   */
  public static TroubleshooterOnboardingLaunchViewModelIntf create(ArrayList<String> models) {
    return CppProxy.create(models);
  }

  public abstract TroubleshooterOnboardingLaunchViewState getViewState();

  public abstract VMCommandIntf getCloseCommand();

  /**
   * The command's argument is a string list, the same type as the identifier list each
   * TroubleshooterDeviceState row holds.
   */
  public abstract VMStringVectorCommandIntf getDeviceSelectedCommand();

  /**
   * Java stores no reference to the delegate. It reaches native code only through
   * native_setDelegate, and clearDelegate is the Java-side way to detach it.
   */
  public abstract void setDelegate(TroubleshooterOnboardingLaunchDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends TroubleshooterOnboardingLaunchViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // finalize reuses the same guarded destroy, so an earlier explicit destroy makes this call a
      // no-op.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native TroubleshooterOnboardingLaunchViewModelIntf create(ArrayList<String> models);

    @Override
    public TroubleshooterOnboardingLaunchViewState getViewState() {
      return native_getViewState(this.nativeRef);
    }

    private native TroubleshooterOnboardingLaunchViewState native_getViewState(long nativeRef);

    @Override
    public VMCommandIntf getCloseCommand() {
      return native_getCloseCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getCloseCommand(long nativeRef);

    @Override
    public VMStringVectorCommandIntf getDeviceSelectedCommand() {
      return native_getDeviceSelectedCommand(this.nativeRef);
    }

    private native VMStringVectorCommandIntf native_getDeviceSelectedCommand(long nativeRef);

    @Override
    public void setDelegate(TroubleshooterOnboardingLaunchDelegateIntf delegate) {
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, TroubleshooterOnboardingLaunchDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
