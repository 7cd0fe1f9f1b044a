/*
 * Returns a new WifiNetworkSpecifier.Builder on each call, for describing network requests.
 */
package com.garmin.android.lib.network;

import android.net.wifi.WifiNetworkSpecifier;

public abstract class WifiSpecifierBuilderFactory {
   public static WifiNetworkSpecifier.Builder newSpecifierBuilder() {
      return new WifiNetworkSpecifier.Builder();
   }
}
