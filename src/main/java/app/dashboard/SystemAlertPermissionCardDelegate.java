/*
 * Relays view-state change events from the shared system alert permission card view model to a
 * weakly held callback, so the delegate does not keep that callback alive.
 */
package app.dashboard;

import com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class SystemAlertPermissionCardDelegate
      extends SystemAlertPermissionCardViewModelDelegateIntf {
   private final WeakReference callbackRef;

   @Override
   public void viewStateChanged() {
      // If the callback has been collected, the event is silently dropped.
      SystemAlertPermissionCallback callback = (SystemAlertPermissionCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onViewStateChanged();
      }

   }

   public SystemAlertPermissionCardDelegate(SystemAlertPermissionCallback aCallback) {
      this.callbackRef = new WeakReference(aCallback);
   }

   public interface SystemAlertPermissionCallback {
      void onViewStateChanged();
   }
}
