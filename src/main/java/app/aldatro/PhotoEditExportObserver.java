/*
 * Relays the photo export callback to a listener that is given once at construction and kept only
 * through a weak reference. If that listener has been collected, the callback is dropped.
 */
package app.aldatro;

import com.garmin.android.apps.app.vm.PhotoEditExportViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditExportObserver extends PhotoEditExportViewModelObserverIntf {
   private final WeakReference observerOwner;

   public PhotoEditExportObserver(PhotoEditExportObserver.ExportStateListener aCallback) {
      super();
      // A null callback is refused at once. The weak reference can then only be empty after the
      // listener has been collected.
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.observerOwner = new WeakReference(aCallback);
   }

   @Override
   public void exportViewStateChanged() {
      PhotoEditExportObserver.ExportStateListener listener = (PhotoEditExportObserver.ExportStateListener)this.observerOwner.get();
      if (listener != null) {
         listener.onExportStateChanged();
      }

   }

   public interface ExportStateListener {
      void onExportStateChanged();
   }
}
