/*
 * create returns a CppProxy around a native object. Each method passes the stored pointer and its
 * arguments to a native method, and values such as the device id come straight back from native
 * code. The screens report progress through stateCompleted and returnedToPreviousState. Native
 * code answers through the delegate set with setDelegate.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native onboarding flow; it moves between OnboardingState values and tells its delegate where to go.
 */
@Keep
public abstract class OnboardingManagerIntf {
  /**
   * Every call returns whatever instance the native create builds; no instance is cached on the
   * Java side.
   */
  public static OnboardingManagerIntf create() {
    return CppProxy.create();
  }

  /**
   * The delegate object is handed to native code, which calls its transition methods.
   */
  public abstract void setDelegate(OnboardingDelegateIntf delegate);

  public abstract void stateCompleted(OnboardingState state);

  public abstract void returnedToPreviousState();

  public abstract String getDeviceId();

  public abstract String getSsoLoginCredentialId();

  @Keep
  private static final class CppProxy extends OnboardingManagerIntf {
    /**
     * The native pointer given to every forwarded call.
     */
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero pointer would point at no native object, so it is rejected before it can be stored.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // Only the caller that flips the flag from false to true frees the native object, so the
      // free runs at most once.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // A proxy that was never destroyed explicitly still frees its native object when collected.
      _djinni_private_destroy();
      super.finalize();
    }

    public static native OnboardingManagerIntf create();

    @Override
    public void setDelegate(OnboardingDelegateIntf delegate) {
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, OnboardingDelegateIntf delegate);

    @Override
    public void stateCompleted(OnboardingState state) {
      native_stateCompleted(this.nativeRef, state);
    }

    private native void native_stateCompleted(long nativeRef, OnboardingState state);

    @Override
    public void returnedToPreviousState() {
      native_returnedToPreviousState(this.nativeRef);
    }

    private native void native_returnedToPreviousState(long nativeRef);

    @Override
    public String getDeviceId() {
      // The string comes straight from native code; this class applies no default or check.
      return native_getDeviceId(this.nativeRef);
    }

    private native String native_getDeviceId(long nativeRef);

    @Override
    public String getSsoLoginCredentialId() {
      return native_getSsoLoginCredentialId(this.nativeRef);
    }

    private native String native_getSsoLoginCredentialId(long nativeRef);
  }
}
