/*
 * Sends analytics events to Firebase by copying each event's attributes into a Bundle logged under
 * the event name, and reports non-fatal errors through the app logger with a marker exception. The
 * single instance is built when the class loads and registers itself as the client.
 * setFirebaseAnalytics must be called before reportEvent, or logging fails on the null field.
 */
package com.garmin.android.lib.analytics;

import android.os.Bundle;
import android.util.AndroidException;

import com.garmin.android.lib.base.system.AppLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsClient extends ClientAnalyticsIntf {
   private static final String TAG = "a";
   private static FirebaseAnalyticsClient INSTANCE = new FirebaseAnalyticsClient();
   private FirebaseAnalytics firebaseAnalytics;

   public static FirebaseAnalyticsClient getInstance() {
      return INSTANCE;
   }

   private FirebaseAnalyticsClient() {
      SharedAnalyticsIntf.setClient(this);
   }

   public void setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
      this.firebaseAnalytics = firebaseAnalytics;
   }

   @Override
   public void reportEvent(Event event) {
      Bundle bundle = new Bundle();

      // Each attribute is stored under its key as its first non-null value; one with all three
      // null is left out, and a repeated key keeps the later value.
      for (Attribute attr : event.getAttributes()) {
         if (attr.getStringValue() != null) {
            bundle.putString(attr.getKey(), attr.getStringValue());
         } else if (attr.getFloatValue() != null) {
            bundle.putFloat(attr.getKey(), attr.getFloatValue());
         } else if (attr.getIntValue() != null) {
            bundle.putInt(attr.getKey(), attr.getIntValue());
         }
      }

      this.firebaseAnalytics.logEvent(event.getName(), bundle);
   }

   @Override
   public void reportNonFatalException(String errorText) {
      AppLogger.errorWithThrowable(TAG, errorText, this.new NonFatalException());
   }

   private class NonFatalException extends AndroidException {
      public NonFatalException() {
         super("AnalyticsNonFatalException");
      }
   }
}
