/*
 * Declares a single static method whose body performs no work.
 */
package com.garmin.android.lib.network;

public abstract class NetworkPlaceholder {
   public static void doNothing() {
   }
}
