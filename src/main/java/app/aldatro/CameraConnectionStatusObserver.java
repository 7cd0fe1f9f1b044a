/*
 * Forwards the camera connection status callback to a listener that is held only weakly, so this
 * observer never keeps its owner alive. The owner starts empty and is replaced through setOwner. A
 * callback that arrives while no owner is set, or after the owner has been collected, does
 * nothing.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.CameraConnectionStatusViewModelObserverIntf;

import java.lang.ref.WeakReference;

public final class CameraConnectionStatusObserver extends CameraConnectionStatusViewModelObserverIntf {
   private WeakReference observerOwner;

   public CameraConnectionStatusObserver() {
      this.observerOwner = new WeakReference(null);
   }

   @Override
   public void cameraConnectionStatusViewStateChanged() {
      // get() returns null both when no owner was set and when the owner has been
      // garbage-collected, and the null check covers both cases.
      CameraConnectionStatusObserver.ViewStateListener listener = (CameraConnectionStatusObserver.ViewStateListener)this.observerOwner.get();
      if (listener != null) {
         listener.onViewStateChanged();
      }

   }

   public final void setOwner(CameraConnectionStatusObserver.ViewStateListener anOwner) {
      this.observerOwner = new WeakReference(anOwner);
   }

   public interface ViewStateListener {
      void onViewStateChanged();
   }
}
