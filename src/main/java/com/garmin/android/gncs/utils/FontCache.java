/*
 * Loads typefaces from app assets by name and keeps each one in a static map, so repeated requests
 * reuse the loaded object.
 */
package com.garmin.android.gncs.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

public class FontCache {
   private static final String TAG = "FontCache";
   private static HashMap<String, Typeface> fontCache = new HashMap<>();

   public static Typeface getTypeface(String fontName, Context context) {
      Typeface typeface = fontCache.get(fontName);

      if (typeface == null) {
         try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
         } catch (Exception e) {
            Log.e(TAG, "Cannot create type from asset: " + e.getMessage());
            // A failed load returns null without caching, so each later call for that name tries
            // the asset again.
            return null;
         }

         fontCache.put(fontName, typeface);
      }

      return typeface;
   }
}
