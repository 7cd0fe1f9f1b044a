/*
 * Gives registered observers the SSIDs found by a one-shot Wi-Fi scan. getAvailableSsidList sets
 * this provider as the scanner's callback and starts a scan. A successful result detaches the
 * callback and is passed to every observer, while a failed scan sends them an empty list.
 */
package com.garmin.android.lib.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvailableWifiListProvider extends AvailableWifiListGetterIntf implements WifiScanner.WifiScanCallback {
   private final WifiScanner scanTimer = new WifiScanner();
   private List observers = new ArrayList();

   private void notifyObservers(ArrayList aSsidList) {
      // Iterating over a copy lets an observer register or unregister from inside
      // ssidListAvailable without disturbing this loop.
      Iterator iterator = (new ArrayList(this.observers)).iterator();

      while(iterator.hasNext()) {
         AvailableWifiListGetterObserverIntf observer = (AvailableWifiListGetterObserverIntf)iterator.next();
         if (observer != null) {
            observer.ssidListAvailable(aSsidList);
         }
      }

   }

   @Override
   public void onScanFailed() {
      this.notifyObservers(new ArrayList());
   }

   @Override
   public void onScanResults(ArrayList aSsids) {
      // Detaching before notifying means the scanner's later results are ignored until
      // getAvailableSsidList is called again.
      this.scanTimer.setCallback(null);
      this.notifyObservers(aSsids);
   }

   @Override
   public void getAvailableSsidList() {
      this.scanTimer.setCallback(this);
      this.scanTimer.startScan(500L);
   }

   @Override
   public void registerObserver(AvailableWifiListGetterObserverIntf aObserver) {
      if (aObserver != null) {
         this.observers.add(aObserver);
      }
   }

   @Override
   public void unregisterObserver(AvailableWifiListGetterObserverIntf aObserver) {
      if (aObserver != null) {
         Iterator iterator = this.observers.iterator();

         while(iterator.hasNext()) {
            AvailableWifiListGetterObserverIntf observer = (AvailableWifiListGetterObserverIntf)iterator.next();
            // Matching is by identity and stops at the first hit, so an observer registered twice
            // must be unregistered twice.
            if (observer == aObserver) {
               iterator.remove();
               break;
            }
         }
      }

   }
}
