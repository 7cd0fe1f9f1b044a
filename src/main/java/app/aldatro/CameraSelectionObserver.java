/*
 * Relays the camera-selection view state callback to a listener that is fixed at construction and
 * held through a weak reference, so the observer does not keep that listener alive. Once the
 * listener has been collected, callbacks are ignored without any error.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSelectionObserver extends VideoEditCameraSelectionViewModelObserverIntf {
   private final WeakReference observerOwner;

   public CameraSelectionObserver(CameraSelectionObserver.CameraSelectionListener aCallback) {
      super();
      // A null callback is rejected here, instead of turning every later notification into a
      // silent no-op.
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.observerOwner = new WeakReference(aCallback);
   }

   @Override
   public void cameraSelectionViewStateChanged() {
      CameraSelectionObserver.CameraSelectionListener listener = (CameraSelectionObserver.CameraSelectionListener)this.observerOwner.get();
      if (listener != null) {
         listener.onCameraSelectionChanged();
      }

   }

   public interface CameraSelectionListener {
      void onCameraSelectionChanged();
   }
}
