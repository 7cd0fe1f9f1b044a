/*
 * Exposes one shared native user rating view model to Java. getSingleton asks native code for the
 * instance, which comes back as a CppProxy holding a non-zero native handle. Every getter and
 * setter passes that handle to a matching native method, so the view states, the rating type and
 * the nine commands are read from native code on each call. The Java side hands in a dialog event
 * handler and a UserRatingViewModelDelegateIntf, the two ways native code reaches back into Java.
 * The native object is released at most once, guarded by an atomic flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * User rating view model; every call goes to the native object behind CppProxy.
 */
@Keep
public abstract class UserRatingViewModelIntf {
  /**
   * Takes no arguments and has no create counterpart. Java keeps no reference of its own, so which
   * object comes back on repeated calls is up to native code.
   */
  public static UserRatingViewModelIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract UserRatingViewState getViewState();

  /**
   * There are two separate snapshots: getViewState returns a UserRatingViewState, and this method
   * returns the card layout as a UserRatingCardViewState. Each call fetches from native code anew.
   */
  public abstract UserRatingCardViewState getCardViewState();

  /**
   * The result comes straight from native code, with no Java-side default or null check. When
   * present, it is one of the two UserRatingType constants.
   */
  public abstract UserRatingType getType();

  public abstract VMCommandIntf getAskMeLaterCommand();

  public abstract VMCommandIntf getNoCommand();

  public abstract VMCommandIntf getRateAppCommand();

  public abstract VMCommandIntf getSupportCenterCommand();

  public abstract VMCommandIntf getUserRatingCloseCommand();

  public abstract VMCommandIntf getUserRatingPositiveExperienceCommand();

  public abstract VMCommandIntf getUserRatingNeutralExperienceCommand();

  public abstract VMCommandIntf getUserRatingNegativeExperienceCommand();

  /**
   * The handler is passed straight to native code. Java keeps no field for it, so it reaches
   * native code only through this call.
   */
  public abstract void setShowDialogHandler(VMEventHandlerIntf handler);

  /**
   * Pair this with clearDelegate. Java keeps no reference to the delegate, so detaching it is done
   * only through clearDelegate.
   */
  public abstract void setDelegate(UserRatingViewModelDelegateIntf delegate);

  public abstract void clearDelegate();

  @Keep
  private static final class CppProxy extends UserRatingViewModelIntf {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle means native code produced no object. Failing here stops a proxy that would
      // forward zero to every native method.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // The previous flag value decides: only the call that flips it from false to true releases
      // the native object. Explicit destroy, finalize and concurrent callers therefore never
      // release it twice.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Falls back to the same guarded release when no explicit destroy ran, then chains to the
      // superclass finalizer.
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * Static native entry behind getSingleton. The constructor is private, so no Java code outside
     * this class can make a proxy.
     */
    public static native UserRatingViewModelIntf getSingleton();

    @Override
    public UserRatingViewState getViewState() {
      // Each getter here calls its native_ counterpart with nativeRef and returns the result
      // unchanged, with no caching or null check in Java.
      return native_getViewState(this.nativeRef);
    }

    private native UserRatingViewState native_getViewState(long nativeRef);

    @Override
    public UserRatingCardViewState getCardViewState() {
      return native_getCardViewState(this.nativeRef);
    }

    private native UserRatingCardViewState native_getCardViewState(long nativeRef);

    @Override
    public UserRatingType getType() {
      return native_getType(this.nativeRef);
    }

    private native UserRatingType native_getType(long nativeRef);

    @Override
    public VMCommandIntf getAskMeLaterCommand() {
      return native_getAskMeLaterCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getAskMeLaterCommand(long nativeRef);

    @Override
    public VMCommandIntf getNoCommand() {
      return native_getNoCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getNoCommand(long nativeRef);

    @Override
    public VMCommandIntf getRateAppCommand() {
      return native_getRateAppCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getRateAppCommand(long nativeRef);

    @Override
    public VMCommandIntf getSupportCenterCommand() {
      return native_getSupportCenterCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getSupportCenterCommand(long nativeRef);

    @Override
    public VMCommandIntf getUserRatingCloseCommand() {
      return native_getUserRatingCloseCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getUserRatingCloseCommand(long nativeRef);

    @Override
    public VMCommandIntf getUserRatingPositiveExperienceCommand() {
      return native_getUserRatingPositiveExperienceCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getUserRatingPositiveExperienceCommand(long nativeRef);

    @Override
    public VMCommandIntf getUserRatingNeutralExperienceCommand() {
      return native_getUserRatingNeutralExperienceCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getUserRatingNeutralExperienceCommand(long nativeRef);

    @Override
    public VMCommandIntf getUserRatingNegativeExperienceCommand() {
      return native_getUserRatingNegativeExperienceCommand(this.nativeRef);
    }

    private native VMCommandIntf native_getUserRatingNegativeExperienceCommand(long nativeRef);

    @Override
    public void setShowDialogHandler(VMEventHandlerIntf handler) {
      native_setShowDialogHandler(this.nativeRef, handler);
    }

    private native void native_setShowDialogHandler(long nativeRef, VMEventHandlerIntf handler);

    @Override
    public void setDelegate(UserRatingViewModelDelegateIntf delegate) {
      native_setDelegate(this.nativeRef, delegate);
    }

    private native void native_setDelegate(long nativeRef, UserRatingViewModelDelegateIntf delegate);

    @Override
    public void clearDelegate() {
      native_clearDelegate(this.nativeRef);
    }

    private native void native_clearDelegate(long nativeRef);
  }
}
