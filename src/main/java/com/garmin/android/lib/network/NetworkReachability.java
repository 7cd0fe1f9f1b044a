/*
 * Contract for an object that reports reachability as a boolean.
 */
package com.garmin.android.lib.network;

public interface NetworkReachability {
   boolean isReachable();
}
