/*
 * Answers per-channel questions from native code. create returns a native instance wrapped in
 * CppProxy; it is reached through create instead of getSingleton. Each query passes the channel
 * and the stored reference to native code and returns the answer unchanged. The native object is
 * freed once, through _djinni_private_destroy or finalization.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native facts about notification channels.
 */
@Keep
public abstract class UserNotificationUtilsIntf {
  public static UserNotificationUtilsIntf create() {
    return CppProxy.create();
  }

  /**
   * Neither flag is cached or combined in Java, so every call crosses into native code again.
   */
  public abstract boolean getIsRelevant(UserNotificationChannel channel);

  public abstract boolean getIsService(UserNotificationChannel channel);

  /**
   * Returns native code's display string for the channel, which is separate from the enum name
   * used as the channel id.
   */
  public abstract String getFriendlyNameForChannel(UserNotificationChannel channel);

  @Keep
  private static final class CppProxy extends UserNotificationUtilsIntf {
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
      // Only the call that flips the flag from false runs nativeDestroy, so a later finalize frees
      // nothing a second time.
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

    public static native UserNotificationUtilsIntf create();

    @Override
    public boolean getIsRelevant(UserNotificationChannel channel) {
      return native_getIsRelevant(this.nativeRef, channel);
    }

    private native boolean native_getIsRelevant(long nativeRef, UserNotificationChannel channel);

    @Override
    public boolean getIsService(UserNotificationChannel channel) {
      return native_getIsService(this.nativeRef, channel);
    }

    private native boolean native_getIsService(long nativeRef, UserNotificationChannel channel);

    @Override
    public String getFriendlyNameForChannel(UserNotificationChannel channel) {
      return native_getFriendlyNameForChannel(this.nativeRef, channel);
    }

    private native String native_getFriendlyNameForChannel(long nativeRef, UserNotificationChannel channel);
  }
}
