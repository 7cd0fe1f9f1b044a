/*
 * Tracks the Wi-Fi network the process is bound to and tells observers about SSID changes and
 * signal strength. It listens to the connectivity registrar only while the camera Wi-Fi is marked
 * active and at least one observer exists, and updateRegistration enforces this after every
 * observer or camera-state change. When a network's SSID is reported, it binds the process to that
 * network and, if binding succeeds, records it as connected. Losing the registration or the
 * connected network unbinds the process if it is still bound there and sends observers a null
 * SSID. Observer additions and removals are posted to the UI thread.
 */
package com.garmin.android.lib.network;

import android.net.Network;
import android.util.ArraySet;

import com.garmin.android.lib.base.AsyncTaskHelper;
import com.garmin.android.lib.base.system.AppLogger;

import kotlin.Unit;

import java.util.Iterator;
import java.util.Set;

public final class WiFiConnectionMonitor extends WiFiMonitorIntf implements NetworkEventListenerIntf {

   private static final String TAG = "m";
   private boolean registered;
   private boolean cameraWifiActive;

   /**
    * connectedNetwork is the network this monitor bound successfully, while boundNetwork mirrors
    * what NetworkBinder last reported as bound, so the two are compared before unbinding.
    */
   private Network connectedNetwork = null;

   private Network boundNetwork = null;
   /**
    * Set semantics: registering the same observer twice keeps one entry, and one removal clears
    * it.
    */
   private final Set observers;
   private final NetworkListenerRegistryIntf connectivityRegistrar;
   private final NetworkBinder networkBinder;

   private Unit onBoundNetworkChanged(Network aBoundNetwork) {
      AppLogger.debug(TAG, "boundNetworkChanged - aBoundNetwork: " + aBoundNetwork);
      this.boundNetwork = aBoundNetwork;
      return Unit.INSTANCE;
   }

   // Listen for network events only while the camera Wi-Fi is active and someone observes
   private void updateRegistration() {
      // Example: camera Wi-Fi active with two observers gives true; after both are removed it is
      // false and the un-registering branch runs.
      boolean shouldBeRegistered = this.cameraWifiActive && !this.observers.isEmpty();
      if (!this.registered && shouldBeRegistered) {
         AppLogger.debug(TAG, "checkRegistered registering");
         this.registered = true;
         this.connectivityRegistrar.addListener(this);
      } else if (this.registered && !shouldBeRegistered) {
         AppLogger.debug(TAG, "checkRegistered un-registering");
         this.registered = false;
         this.connectivityRegistrar.removeListener(this);
         // Dropping the registration also ends the connection as far as observers know, so they
         // receive a null SSID.
         if (this.connectedNetwork != null) {
            // The process is unbound only if the binder still reports the network this monitor
            // bound, so a different binding is left in place.
            if (this.boundNetwork != null && this.boundNetwork.equals(this.connectedNetwork)) {
               AppLogger.debug(TAG, "checkRegistered unbinding process from network " + this.connectedNetwork);
               this.networkBinder.bindToNetwork(null);
            }

            this.connectedNetwork = null;
            this.notifyWiFiChanged(null);
         }
      }

   }

   private void addObserver(WiFiObserverIntf aObserver) {
      AppLogger.debug(TAG, "registerObserver runOnUiThread");
      this.observers.add(aObserver);
      this.updateRegistration();
   }

   private void removeObserver(WiFiObserverIntf aObserver) {
      AppLogger.debug(TAG, "unregisterObserver runOnUiThread");
      this.observers.remove(aObserver);
      this.updateRegistration();
   }

   private void notifyWiFiChanged(String aSsid) {
      AppLogger.debug(TAG, "notifyWiFiChanged aSsid: " + aSsid);
      Iterator iterator = this.observers.iterator();

      while(iterator.hasNext()) {
         WiFiObserverIntf observer = (WiFiObserverIntf)iterator.next();
         observer.wiFiChanged(aSsid);
      }

   }

   private void onCameraWifiActiveChanged(boolean aIsCameraWiFiActive) {
      AppLogger.debug(TAG, "onCameraWifiActiveChanged aIsCameraWiFiActive: " + aIsCameraWiFiActive);
      this.cameraWifiActive = aIsCameraWiFiActive;
      this.updateRegistration();
   }

   @Override
   public void onNetworkAvailable(Network aNetwork) {
      AppLogger.debug(TAG, "onDisconnected - aNetwork: " + aNetwork);
      // Events for any network other than the connected one are ignored; on a match the process is
      // unbound if still bound to it, the connection is cleared and observers get null.
      if (aNetwork.equals(this.connectedNetwork)) {
         if (this.boundNetwork != null && this.boundNetwork.equals(this.connectedNetwork)) {
            AppLogger.debug(TAG, "onDisconnected unbinding process from network " + this.connectedNetwork);
            this.networkBinder.bindToNetwork(null);
         }

         this.connectedNetwork = null;
         this.notifyWiFiChanged(null);
      }

   }

   @Override
   public void onConnectionStatus(String aSSID, byte aRSSI) {
      AppLogger.debug(TAG, "onConnectionStrengthChanged - aSSID: " + aSSID + ", aRSSI: " + aRSSI);
      // The SSID goes through WifiUtils.removeQuotes here, as in onNetworkSsidChanged, so
      // observers get it in the same form from both callbacks.
      String unquotedSSID = WifiUtils.removeQuotes(aSSID);
      Iterator iterator = this.observers.iterator();

      while(iterator.hasNext()) {
         WiFiObserverIntf observer = (WiFiObserverIntf)iterator.next();
         observer.wifiRssiChanged(unquotedSSID, aRSSI);
      }

   }

   @Override
   public void onNetworkSsidChanged(String aSSID, Network aNetwork) {
      AppLogger.debug(TAG, "onConnected - Binding Process To Network " + aNetwork + " with SSID " + aSSID);
      // The network is recorded and announced only if binding succeeds; if it fails, state and
      // observers are left unchanged.
      if (this.networkBinder.bindToNetwork(aNetwork)) {
         this.connectedNetwork = aNetwork;
         this.notifyWiFiChanged(WifiUtils.removeQuotes(aSSID));
      }

   }

   public WiFiConnectionMonitor(NetworkListenerRegistryIntf aConnectivityRegistrar, NetworkBinder aNetworkBinder, CameraWifiMonitor aCameraMonitor) {
      this.observers = new ArraySet();
      this.connectivityRegistrar = aConnectivityRegistrar;
      this.networkBinder = aNetworkBinder;
      // Both subscriptions last for the monitor's lifetime: the binder observer keeps boundNetwork
      // current and the camera observer drives updateRegistration.
      aNetworkBinder.addObserver(network -> this.onBoundNetworkChanged((Network) network));
      aCameraMonitor.addObserver(isActive -> this.onCameraWifiActiveChanged(isActive));
   }

   @Override
   public void registerObserver(WiFiObserverIntf aObserver) {
      AppLogger.debug(TAG, "registerObserver");
      // Null observers are ignored; adding is posted to the UI thread, so the set and the
      // registration change only after this method returns.
      if (aObserver != null) {
         AsyncTaskHelper.runOnUiThread(() -> this.addObserver(aObserver));
      }
   }

   @Override
   public void unregisterObserver(WiFiObserverIntf aObserver) {
      AppLogger.debug(TAG, "unregisterObserver");
      AsyncTaskHelper.runOnUiThread(() -> this.removeObserver(aObserver));
   }
}
