/*
 * Carries a user's reaction to a notification from Java into native code. getSingleton returns the
 * native instance wrapped in CppProxy. notifyResponseReceived forwards the action and its extra
 * data along with the stored native reference. The native object is released once, by
 * _djinni_private_destroy or by finalization.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native receiver of taps on user notifications.
 */
@Keep
public abstract class UserNotificationResponseBroadcasterIntf {
  public static UserNotificationResponseBroadcasterIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  public abstract void notifyResponseReceived(UserNotificationAction action, HashMap<String, String> extraData);

  @Keep
  private static final class CppProxy extends UserNotificationResponseBroadcasterIntf {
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
      // getAndSet lets only the first destroy call free the native object; an explicit destroy
      // followed by finalize frees it once.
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

    public static native UserNotificationResponseBroadcasterIntf getSingleton();

    @Override
    public void notifyResponseReceived(UserNotificationAction action, HashMap<String, String> extraData) {
      // The action and the map are handed to native code as they are; the proxy keeps no copy of
      // either.
      native_notifyResponseReceived(this.nativeRef, action, extraData);
    }

    private native void native_notifyResponseReceived(long nativeRef, UserNotificationAction action, HashMap<String, String> extraData);
  }
}
