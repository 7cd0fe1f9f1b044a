/*
 * Watches Wi-Fi supplicant state broadcasts and reports an authentication error for one SSID.
 * startMonitoring registers a new SupplicantStateReceiver for the supplicant state-change action
 * on the application context, but only when the Wi-Fi system service is available. The receiver
 * calls onAuthenticationError when a broadcast carries the authentication error code.
 * stopMonitoring unregisters it and clears the field, so start and stop are meant to be paired on
 * the same instance.
 */
package com.garmin.android.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SupplicantErrorMonitor {
   public static final SupplicantErrorMonitorCompanion Companion = new SupplicantErrorMonitorCompanion(null);
   private static final String TAG = SupplicantErrorMonitor.class.getSimpleName();
   private SupplicantErrorMonitor.SupplicantStateReceiver receiver;

   public final void startMonitoring(String aSSID, SupplicantErrorMonitor.AuthErrorCallback aCallbackIntf) {
      Intrinsics.checkNotNullParameter(aSSID, "aSSID");
      Intrinsics.checkNotNullParameter(aCallbackIntf, "aCallbackIntf");
      WifiManager wm = (WifiManager)ApplicationContext.getContext().getApplicationContext().getSystemService("wifi");
      if (wm != null) {
         // Each call replaces this field, so stopMonitoring can only unregister the most recent
         // receiver; stop before starting again.
         this.receiver = new SupplicantErrorMonitor.SupplicantStateReceiver(aSSID, aCallbackIntf);
         IntentFilter filter = new IntentFilter("android.net.wifi.supplicant.STATE_CHANGE");
         ApplicationContext.getContext().getApplicationContext().registerReceiver(this.receiver, filter);
      }

   }

   public final void stopMonitoring() {
      if (this.receiver != null) {
         ApplicationContext.getContext().getApplicationContext().unregisterReceiver(this.receiver);
         // Clearing the field makes a repeated stopMonitoring a no-op, avoiding the
         // IllegalArgumentException Android throws when unregistering a receiver that is not
         // registered.
         this.receiver = null;
      }

   }

   public static final class SupplicantErrorMonitorCompanion {
      private SupplicantErrorMonitorCompanion() {
      }

      public SupplicantErrorMonitorCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * getTag exposes TAG for logging in the nested receiver.
       */
      public final String getTag() {
         return SupplicantErrorMonitor.TAG;
      }
   }

   public interface AuthErrorCallback {
      void onAuthenticationError(String aSsid);
   }

   /**
    * Bound to one SSID and callback, the receiver does not check which network a broadcast
    * concerns, so every authentication error it sees is reported under this SSID.
    */
   public static final class SupplicantStateReceiver extends BroadcastReceiver {
      private final String ssid;
      private final SupplicantErrorMonitor.AuthErrorCallback callback;

      public SupplicantStateReceiver(String mSSID, SupplicantErrorMonitor.AuthErrorCallback mCallbackIntf) {
         super();
         Intrinsics.checkNotNullParameter(mSSID, "mSSID");
         Intrinsics.checkNotNullParameter(mCallbackIntf, "mCallbackIntf");
         this.ssid = mSSID;
         this.callback = mCallbackIntf;
      }

      @Override
      public void onReceive(Context aContext, Intent aIntent) {
         Intrinsics.checkNotNullParameter(aContext, "aContext");
         Intrinsics.checkNotNullParameter(aIntent, "aIntent");
         // A broadcast without the extra reads as -1, which never equals the authentication error
         // code, so it is ignored.
         int error = aIntent.getIntExtra("supplicantError", -1);
         if (error == WifiManager.ERROR_AUTHENTICATING) {
            AppLogger.error(SupplicantErrorMonitor.Companion.getTag(), "Authentication Error for network with SSID " + this.ssid);
            this.callback.onAuthenticationError(this.ssid);
         }

      }
   }
}
