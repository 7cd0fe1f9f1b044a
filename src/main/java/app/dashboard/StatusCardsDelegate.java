/*
 * Adapts the shared status-cards view model's delegate interface to the nested
 * StatusCardsCallback, holding the callback weakly so the delegate does not keep it alive. Each
 * forwarding method reads the reference at call time and drops the event if the callback has been
 * collected.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.StatusCardsViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class StatusCardsDelegate extends StatusCardsViewModelDelegateIntf {
   /**
    * Weak, so a view model that owns this delegate can still be garbage-collected.
    */
   private final WeakReference callbackRef;

   @Override
   public void enableBluetooth() {
      StatusCardsCallback callback = (StatusCardsCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onEnableBluetooth();
      }

   }

   @Override
   public void monitorWiFiRadioPowerChange() {
      StatusCardsCallback callback = (StatusCardsCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onMonitorWiFiRadioPowerChange();
      }

   }

   @Override
   public void notifyNoNetworkOwnership(String aSSID, String aAppName) {
      // The SSID and app name pass through unchanged.
      StatusCardsCallback callback = (StatusCardsCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onNotifyNoNetworkOwnership(aSSID, aAppName);
      }

   }

   @Override
   public void requestWiFiPermission() {
      StatusCardsCallback callback = (StatusCardsCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onRequestWiFiPermission();
      }

   }

   @Override
   public void openAppSettings() {
   }

   @Override
   public void statusCardsViewStateChanged() {
      StatusCardsCallback callback = (StatusCardsCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onStatusCardsViewStateChanged();
      }

   }

   public StatusCardsDelegate(StatusCardsCallback aCallback) {
      this.callbackRef = new WeakReference(aCallback);
   }

   /**
    * Implemented by StatusCardsViewModel, which receives each forwarded event.
    */
   public interface StatusCardsCallback {
      void onStatusCardsViewStateChanged();

      void onEnableBluetooth();

      void onRequestWiFiPermission();

      void onMonitorWiFiRadioPowerChange();

      void onNotifyNoNetworkOwnership(String aSSID, String aAppName);
   }
}
