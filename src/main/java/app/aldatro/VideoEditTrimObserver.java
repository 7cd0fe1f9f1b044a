/*
 * Forwards the trim view state callback to a listener that is fixed at construction and held
 * weakly. Once the listener has been collected, callbacks fall through without effect.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.VideoEditTrimViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditTrimObserver extends VideoEditTrimViewModelObserverIntf {
   private final WeakReference observerOwner;

   public VideoEditTrimObserver(VideoEditTrimObserver.ViewStateListener aCallback) {
      super();
      // A null callback fails here instead of producing an observer that never forwards anything.
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.observerOwner = new WeakReference(aCallback);
   }

   @Override
   public void trimViewStateChanged() {
      VideoEditTrimObserver.ViewStateListener listener = (VideoEditTrimObserver.ViewStateListener)this.observerOwner.get();
      if (listener != null) {
         listener.onViewStateChanged();
      }

   }

   public interface ViewStateListener {
      void onViewStateChanged();
   }
}
