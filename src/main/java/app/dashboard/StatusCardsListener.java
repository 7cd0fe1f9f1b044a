/*
 * Handles Bluetooth, Wi-Fi and permission requests raised by the status cards.
 */
package app.dashboard;

public interface StatusCardsListener {
   void onEnableBluetooth();

   void onMonitorWiFiRadioPowerChange();

   void onNotifyNoNetworkOwnership(String aSSID, String aAppName);

   void onRequestWiFiPermission();
}
