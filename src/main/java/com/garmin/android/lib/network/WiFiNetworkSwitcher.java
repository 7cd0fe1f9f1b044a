/*
 * Drives a requested switch to a given Wi-Fi network, retrying through scans until a result can be
 * reported. requestWiFiSwitch stores the SSID, password and security type and calls
 * switchToRequestedNetwork, which asks the base class to switch. On SUCCESS it waits up to 10 s
 * for wifiObserver to see the SSID, on FAILED_NO_NETWORK_OWNERSHIP it reports at once, and
 * otherwise retryWiFiConnection scans and tries again. After three retry scans the next retry
 * reports the last result, and cleanUp resets request state, the scanner and the timeout. Success
 * is only seen once registerWiFiObserver has attached wifiObserver to a WiFiMonitorIntf.
 */
package com.garmin.android.lib.network;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.ApplicationContext;

import java.util.ArrayList;
import java.util.Iterator;

public class WiFiNetworkSwitcher extends WiFiSwitcherBase {

   public static final String TAG2 = "f";
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Counts scans started by retryWiFiConnection for the current request; cleanUp and every
    * requestWiFiSwitch reset it to 0.
    */
   private int retryCount;
   private String requestedSsid;
   private String requestedPassword;
   private WiFiSecurityType requestedSecurityType;
   /**
    * Set only when the base switch call returns SUCCESS; it marks that the observer or the timeout
    * must still confirm this SSID.
    */
   private String pendingSsid;
   /**
    * Latest outcome, reported once retries run out; each retry scan sets SCAN_FAILED_NOT_FOUND and
    * the timeout sets FAILURE_UNKNOWN.
    */
   private WiFiSwitchResult switchResult;
   private WifiScanner scanTimer = null;
   private final WifiScanner.WifiScanCallback scanCallback = new WifiScanner.WifiScanCallback() {
      @Override
      public void onScanFailed() {
         WiFiNetworkSwitcher.this.logMessage("OnScanFailed");
         WiFiNetworkSwitcher.this.retryWiFiConnection();
      }

      @Override
      public void onScanResults(ArrayList aSsids) {
         WiFiNetworkSwitcher.this.logMessage("OnScanComplete - aSsids: " + aSsids.toString());
         Iterator iterator = aSsids.iterator();

         while(iterator.hasNext()) {
            String ssid = (String)iterator.next();
            // Finding the requested SSID in the results triggers another switch attempt; otherwise
            // the scan counts as one failed retry.
            if (WiFiNetworkSwitcher.this.requestedSsid != null && WiFiNetworkSwitcher.this.requestedSsid.equals(ssid)) {
               WiFiNetworkSwitcher.this.switchToRequestedNetwork();
               return;
            }
         }

         WiFiNetworkSwitcher.this.retryWiFiConnection();
      }
   };
   private final Runnable wifiChangedTimeoutRunnable = new Runnable() {
      @Override
      public void run() {
         WiFiNetworkSwitcher.this.logMessage("WiFiChangedTimeoutRunnable fired!");
         // A pending SSID that differs from the requested one means a newer request replaced it,
         // so the switch restarts for the new SSID instead of recording a failure.
         if (WiFiNetworkSwitcher.this.pendingSsid != null && !WiFiNetworkSwitcher.this.pendingSsid.equals(WiFiNetworkSwitcher.this.requestedSsid)) {
            WiFiNetworkSwitcher.this.logMessage("WiFiChangedTimeoutRunnable - restart");
            WiFiNetworkSwitcher.this.restartSwitchForPendingNetwork();
         } else {
            WiFiNetworkSwitcher.this.switchResult = WiFiSwitchResult.FAILURE_UNKNOWN;
            WiFiNetworkSwitcher.this.retryWiFiConnection();
         }
      }
   };
   private final WiFiObserverIntf wifiObserver = new WiFiObserverIntf() {
      @Override
      public void wiFiChanged(String aSsid) {
         WiFiNetworkSwitcher.this.logMessage("wifiChanged - aSsid: " + WiFiNetworkSwitcher.this.stringOrNull(aSsid));
         // A null SSID and changes that arrive while nothing is pending are ignored.
         if (WiFiNetworkSwitcher.this.pendingSsid != null && aSsid != null) {
            // If the pending SSID no longer matches the request, the switch restarts; if they
            // match, only the pending SSID itself counts as success and other SSIDs are left for
            // the timeout.
            if (!WiFiNetworkSwitcher.this.pendingSsid.equals(WiFiNetworkSwitcher.this.requestedSsid)) {
               WiFiNetworkSwitcher.this.logMessage("wifiChanged - restart");
               WiFiNetworkSwitcher.this.restartSwitchForPendingNetwork();
            } else if (WiFiNetworkSwitcher.this.pendingSsid.equals(aSsid)) {
               WiFiNetworkSwitcher.this.logMessage("wifiChanged - Report Success");
               // cleanUp runs first, so the scanner and the timeout are cancelled before the
               // result goes out.
               WiFiNetworkSwitcher.this.cleanUp();
               WiFiNetworkSwitcher.this.reportConnectResult(aSsid, WiFiSwitchResult.SUCCESS);
            }
         }
      }

      @Override
      public void wifiRssiChanged(String aSsid, byte aRssi) {
      }
   };

   public WiFiNetworkSwitcher(CameraWifiMonitor aCamMonitor) {
      super(aCamMonitor);
   }

   private void cleanUp() {
      this.logMessage("cleanUp");
      this.retryCount = 0;
      this.requestedSsid = null;
      this.requestedPassword = null;
      this.requestedSecurityType = null;
      this.pendingSsid = null;
      if (this.scanTimer != null) {
         this.scanTimer.cancel();
         this.scanTimer = null;
      }

      // Removing the timeout stops a queued 10 s check from firing against state that was just
      // cleared.
      this.mainHandler.removeCallbacks(this.wifiChangedTimeoutRunnable);
   }

   @Override
   public void cancelWifiSwitch() {
      this.cleanUp();
   }

   private void logMessage(String aMsg) {
      log(TAG2, aMsg);
   }

   private void restartSwitchForPendingNetwork() {
      this.logMessage("restartSwitchForPendingNetwork");
      this.mainHandler.removeCallbacks(this.wifiChangedTimeoutRunnable);
      this.pendingSsid = null;
      this.switchToRequestedNetwork();
   }

   private void retryWiFiConnection() {
      this.logMessage("retryWiFiConnection");
      // With no request stored there is nothing to retry or report.
      if (this.requestedSsid == null) {
         this.logMessage("Unexpected early return on null requested SSID!");
      } else if (this.retryCount < 3) {
         // Example: after a failed switch with retryCount 0, scan one starts and the count becomes
         // 1; once the count reaches 3, the next call reports instead of scanning.
         this.logMessage("retry number " + this.retryCount + ", scheduling scan");
         this.switchResult = WiFiSwitchResult.SCAN_FAILED_NOT_FOUND;
         // An existing scanner is cancelled and reused rather than replaced.
         if (this.scanTimer != null) {
            this.scanTimer.cancel();
         } else {
            this.scanTimer = new WifiScanner();
         }

         this.scanTimer.setCallback(this.scanCallback);
         this.scanTimer.startScan(500L);
         ++this.retryCount;
      } else {
         this.logMessage("exceeded max retry limit");
         // The SSID is read before cleanUp because cleanUp nulls requestedSsid.
         WiFiSwitchResult result = this.switchResult;
         String ssid = this.requestedSsid;
         this.cleanUp();
         if (result != null) {
            this.reportConnectResult(ssid, result);
         } else {
            this.logMessage("report failure unknown on null result value");
            this.reportConnectResult(ssid, WiFiSwitchResult.FAILURE_UNKNOWN);
         }
      }

   }

   public void registerWiFiObserver(WiFiMonitorIntf aWiFiMonitor) {
      aWiFiMonitor.registerObserver(this.wifiObserver);
   }

   public void unregisterWiFiObserver(WiFiMonitorIntf aWiFiMonitor) {
      aWiFiMonitor.unregisterObserver(this.wifiObserver);
   }

   @Override
   public void requestInternetConnection() {
      this.logMessage("requestInternetConnection");
      // Cancelling first keeps a switch in progress from retrying or reporting after the internet
      // request.
      this.cancelWifiSwitch();
      super.requestInternetConnection();
   }

   @Override
   public void requestWiFiSwitch(String aSsid, String aPassword, WiFiSecurityType aSecurityType) {
      this.logMessage("requestWiFiSwitch - aSsid: " + aSsid + ", aSecurityType: " + aSecurityType.name());
      WiFiSwitchResult failure;
      // The location check fails fast, before any stored request state changes.
      if (WifiUtils.areLocationServicesRequired() && !WifiUtils.isLocationEnabled()) {
         failure = WiFiSwitchResult.FAILURE_LOCATION_SERVICES_DISABLED;
         this.logMessage(failure.name());
         this.reportConnectResult(aSsid, failure);
      } else {
         this.logMessage("requestWifiSwitch: " + aSsid);
         WiFiBusyGate.setBusy(true);
         WifiManager wm = (WifiManager)ApplicationContext.getContext().getApplicationContext().getSystemService("wifi");
         if (!wm.isWifiEnabled()) {
            this.logMessage("Enabling Wi-Fi");
            wm.setWifiEnabled(true);
         }

         // A switch to this SSID is already in progress: only restart the retry budget
         if (this.pendingSsid == null || !this.pendingSsid.equals(aSsid)) {
            this.requestedSsid = aSsid;
            this.requestedPassword = aPassword;
            this.requestedSecurityType = aSecurityType;
            this.retryCount = 0;
            // Removing the timeout keeps the earlier request's 10 s check from firing against this
            // new request.
            this.mainHandler.removeCallbacks(this.wifiChangedTimeoutRunnable);
            this.switchToRequestedNetwork();
         } else {
            this.logMessage("resetting RetryCount");
            this.retryCount = 0;
         }
      }

   }

   private void switchToRequestedNetwork() {
      this.logMessage("switchWiFiToRequestedNetwork");
      this.switchResult = this.switchWiFiToNetwork(this.requestedSsid, this.requestedPassword, this.requestedSecurityType);
      if (this.switchResult == WiFiSwitchResult.SUCCESS) {
         this.logMessage("Wait for Wifi Change after successful switch result");
         // Example: requesting "Cam" with the switch returning SUCCESS sets pendingSsid to "Cam";
         // seeing "Cam" within 10 s reports SUCCESS, otherwise the timeout records FAILURE_UNKNOWN
         // and retries.
         this.pendingSsid = this.requestedSsid;
         // Give the system 10 s to report the Wi-Fi change before retrying
         this.mainHandler.postDelayed(this.wifiChangedTimeoutRunnable, 10000L);
      } else if (this.switchResult == WiFiSwitchResult.FAILED_NO_NETWORK_OWNERSHIP) {
         this.logMessage("report " + WiFiSwitchResult.FAILED_NO_NETWORK_OWNERSHIP.name());
         // Reported at once without scanning, and the request fields are left as they are.
         this.reportConnectResult(this.requestedSsid, this.switchResult);
      } else {
         this.retryWiFiConnection();
      }

   }
}
