/*
 * Relays view-state change events from the shared destination card view model to a weakly held
 * callback, so the delegate never keeps that callback alive.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.DestinationCardViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class DestinationCardDelegate
      extends DestinationCardViewModelDelegateIntf {
   private final WeakReference callbackRef;

   @Override
   public void viewStateChanged() {
      // A cleared reference means the callback was garbage-collected, and the event is dropped.
      DestinationCardCallback callback = (DestinationCardCallback)this.callbackRef.get();
      if (callback != null) {
         callback.onViewStateChanged();
      }

   }

   public DestinationCardDelegate(DestinationCardCallback aCallback) {
      this.callbackRef = new WeakReference(aCallback);
   }

   public interface DestinationCardCallback {
      void onViewStateChanged();
   }
}
