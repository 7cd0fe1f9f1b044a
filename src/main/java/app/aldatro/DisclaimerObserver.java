/*
 * Passes the disclaimer view state callback to a replaceable owner that is held weakly. Until
 * setOwner supplies a live listener, and again after the owner is set to null or collected, the
 * callback does nothing.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.DisclaimerViewModelObserverIntf;

import java.lang.ref.WeakReference;

public final class DisclaimerObserver extends DisclaimerViewModelObserverIntf {
   private WeakReference observerOwner;

   public DisclaimerObserver() {
      this.observerOwner = new WeakReference(null);
   }

   @Override
   public void disclaimerViewStateChanged() {
      DisclaimerObserver.ViewStateListener listener = (DisclaimerObserver.ViewStateListener)this.observerOwner.get();
      if (listener != null) {
         listener.onViewStateChanged();
      }

   }

   public final void setOwner(DisclaimerObserver.ViewStateListener anOwner) {
      this.observerOwner = new WeakReference(anOwner);
   }

   public interface ViewStateListener {
      void onViewStateChanged();
   }
}
