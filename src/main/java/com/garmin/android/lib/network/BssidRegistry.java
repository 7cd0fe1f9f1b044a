/*
 * Keeps one BSSID per SSID key in app-private shared preferences, under the prefixed key built by
 * keyFor. registerBssid reads the current entry through getRegisteredBssid and writes only when
 * the value differs, and removeBssid deletes the entry. Lookups return null both when nothing is
 * stored and when the stored value equals emptyBssid.
 */
package com.garmin.android.lib.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BssidRegistry {
   public static final BssidRegistry.BssidRegistryCompanion Companion = new BssidRegistry.BssidRegistryCompanion(null);
   private static final String TAG;
   private static final boolean debugEnabled = true;
   private static final String emptyBssid = "00:00:00:00:00:00";
   private final SharedPreferences sharedPreferences = ApplicationContext.getContext().getApplicationContext()
           .getSharedPreferences("Bssid_Registry_Prefrences", Context.MODE_PRIVATE);

   /**
    * For example, the SSID key "Home" is stored under "Bssid_key_Home".
    */
   private final String keyFor(String ssidKey) {
      return "Bssid_key_" + ssidKey;
   }

   public final void removeBssid(String aSsidKey) {
      Intrinsics.checkNotNullParameter(aSsidKey, "aSsidKey");
      this.sharedPreferences.edit().remove(this.keyFor(aSsidKey)).apply();
   }

   public final String getRegisteredBssid(String aSsidKey) {
      Intrinsics.checkNotNullParameter(aSsidKey, "aSsidKey");
      SharedPreferences preferences = this.sharedPreferences;
      String key = this.keyFor(aSsidKey);
      String result = null;
      String hwAddress = preferences.getString(key, null);
      // A stored value equal to emptyBssid is treated the same as no entry.
      if (hwAddress != null && !Intrinsics.areEqual(hwAddress, emptyBssid)) {
         if (debugEnabled) {
            AppLogger.debug(TAG, "getRegisteredBssid " + hwAddress);
         }

         result = hwAddress;
      }

      return result;
   }

   public final void registerBssid(String aSsidKey, String aBssidValue) {
      Intrinsics.checkNotNullParameter(aSsidKey, "aSsidKey");
      Intrinsics.checkNotNullParameter(aBssidValue, "aBssidValue");
      // Comparing first skips a redundant write, but because the lookup reports emptyBssid as
      // null, registering emptyBssid always writes again.
      if (!Intrinsics.areEqual(aBssidValue, this.getRegisteredBssid(aSsidKey))) {
         // apply() updates the in-memory preferences at once and writes to disk asynchronously.
         this.sharedPreferences.edit().putString(this.keyFor(aSsidKey), aBssidValue).apply();
      }

   }

   static {
      TAG = BssidRegistry.class.getSimpleName();
   }

   /**
    * Companion declares no members beyond its constructors.
    */
   public static final class BssidRegistryCompanion {
      private BssidRegistryCompanion() {
      }

      public BssidRegistryCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
