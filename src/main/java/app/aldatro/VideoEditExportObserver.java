/*
 * Relays the video export callback to a listener that is supplied once and held through a weak
 * reference. When the listener is gone, the callback returns without doing anything.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.VideoEditExportViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditExportObserver extends VideoEditExportViewModelObserverIntf {
   private final WeakReference observerOwner;

   public VideoEditExportObserver(VideoEditExportObserver.ExportStateListener aCallback) {
      super();
      // A null callback is rejected at construction, so the only way the weak reference can be
      // empty later is collection of the listener.
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.observerOwner = new WeakReference(aCallback);
   }

   @Override
   public void exportViewStateChanged() {
      VideoEditExportObserver.ExportStateListener listener = (VideoEditExportObserver.ExportStateListener)this.observerOwner.get();
      if (listener != null) {
         listener.onExportStateChanged();
      }

   }

   public interface ExportStateListener {
      void onExportStateChanged();
   }
}
