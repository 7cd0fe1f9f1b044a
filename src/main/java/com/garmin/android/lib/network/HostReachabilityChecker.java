/*
 * Runnable that resolves a host name and records the outcome for another thread to read through
 * isReachable. Both accessors synchronize on this instance, so a result written in run is visible
 * to readers, and isReachable reports false until run sets it.
 */
package com.garmin.android.lib.network;

import java.net.InetAddress;

public class HostReachabilityChecker implements Runnable {
   private String host;
   private boolean reachable = false;

   public HostReachabilityChecker(String aHost) {
      this.host = aHost;
   }

   private synchronized void setReachable(boolean aIsReachable) {
      this.reachable = aIsReachable;
   }

   public synchronized boolean isReachable() {
      return this.reachable;
   }

   @Override
   public void run() {
      try {
         if (InetAddress.getByName(this.host).equals("")) {
            this.setReachable(false);
         } else {
            this.setReachable(true);
         }
      } catch (Exception e) {
         // Any exception, such as an unknown host, leaves the result false.
         this.setReachable(false);
      }

   }
}
