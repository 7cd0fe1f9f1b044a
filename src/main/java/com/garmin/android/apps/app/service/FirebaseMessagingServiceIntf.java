/*
 * Passes push message data and push token updates from Java to native code through one shared
 * proxy. getSingleton returns the native-supplied proxy. parseNotification and updatePushToken
 * forward their arguments with the proxy's native handle and return nothing, so any outcome stays
 * on the native side. The handle must be non-zero at construction and is released at most once.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native handling of push messages and the push token.
 */
@Keep
public abstract class FirebaseMessagingServiceIntf {
  public static FirebaseMessagingServiceIntf getSingleton() {
    return CppProxy.getSingleton();
  }

  /**
   * data maps each push payload key to its string value and goes to native code together with
   * pushType.
   */
  public abstract void parseNotification(String pushType, HashMap<String, String> data);

  public abstract void updatePushToken(String token);

  @Keep
  private static final class CppProxy extends FirebaseMessagingServiceIntf {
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
      _djinni_private_destroy();
      super.finalize();
    }

    public static native FirebaseMessagingServiceIntf getSingleton();

    @Override
    public void parseNotification(String pushType, HashMap<String, String> data) {
      native_parseNotification(this.nativeRef, pushType, data);
    }

    private native void native_parseNotification(long nativeRef, String pushType, HashMap<String, String> data);

    @Override
    public void updatePushToken(String token) {
      native_updatePushToken(this.nativeRef, token);
    }

    private native void native_updatePushToken(long nativeRef, String token);
  }
}
