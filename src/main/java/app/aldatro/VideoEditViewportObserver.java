/*
 * Relays the viewport view state callback to a listener given at construction and held only
 * weakly. After that listener has been collected, callbacks do nothing.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.VideoEditViewportViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditViewportObserver extends VideoEditViewportViewModelObserverIntf {
   private final WeakReference observerOwner;

   public VideoEditViewportObserver(VideoEditViewportObserver.ViewportStateListener aCallback) {
      super();
      // Refuses a null callback up front, so an empty weak reference later can only mean the
      // listener has been collected.
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.observerOwner = new WeakReference(aCallback);
   }

   @Override
   public void viewportViewStateChanged() {
      VideoEditViewportObserver.ViewportStateListener listener = (VideoEditViewportObserver.ViewportStateListener)this.observerOwner.get();
      if (listener != null) {
         listener.onViewportStateChanged();
      }

   }

   public interface ViewportStateListener {
      void onViewportStateChanged();
   }
}
