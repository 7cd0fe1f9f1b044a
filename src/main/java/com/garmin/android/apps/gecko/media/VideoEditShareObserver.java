/*
 * Adapts callbacks from the shared video edit-and-share view model into calls on a ShareCallback
 * that is held only through a weak reference. Each override reads the callback once and forwards
 * the call with its arguments unchanged while the callback is still reachable; otherwise it drops
 * the call. Once the callback has been collected, the two boolean queries answer false, so a
 * missing receiver reads as "cannot request" and "no permission needed". Non-null parameters are
 * checked first, so a null for them throws before anything is forwarded, while openVideoExternally
 * passes its path through without a check.
 */
package com.garmin.android.apps.gecko.media;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.VideoEditShareViewModelObserverIntf;

import java.lang.ref.WeakReference;

public final class VideoEditShareObserver extends VideoEditShareViewModelObserverIntf {
   /**
    * Weak so that this observer, once handed to the shared model as its delegate, does not keep
    * the callback's owner reachable; get() returns null after the owner is collected.
    */
   private final WeakReference callback;

   public VideoEditShareObserver(VideoEditShareObserver.ShareCallback aCallback) {
      super();
      // A null callback throws here, so the weak reference always starts out pointing at a real
      // object.
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.callback = new WeakReference(aCallback);
   }

   @Override
   public boolean canRequestPermission(PermissionType aPermission) {
      Intrinsics.checkNotNullParameter(aPermission, "aPermission");
      // Read once into a local so that the null test and the call use the same object, even if
      // collection happens in between.
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      return callback != null ? callback.canRequestPermission(aPermission) : false;
   }

   @Override
   public void openVideoExternally(String videoFilePath) {
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      if (callback != null) {
         callback.openVideoExternally(videoFilePath);
      }

   }

   @Override
   public void requestPermission(PermissionType aPermission) {
      Intrinsics.checkNotNullParameter(aPermission, "aPermission");
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      if (callback != null) {
         callback.requestPermission(aPermission);
      }

   }

   @Override
   public void saveVideo(String aVideoFilePath) {
      Intrinsics.checkNotNullParameter(aVideoFilePath, "aVideoFilePath");
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      if (callback != null) {
         callback.saveVideo(aVideoFilePath);
      }

   }

   @Override
   public void showPermissionsSettings() {
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      if (callback != null) {
         callback.showPermissionsSettings();
      }

   }

   @Override
   public boolean saveVideoRequiresPermission() {
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      return callback != null ? callback.saveVideoRequiresPermission() : false;
   }

   @Override
   public void shareVideo(String aVideoFilePath) {
      Intrinsics.checkNotNullParameter(aVideoFilePath, "aVideoFilePath");
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      if (callback != null) {
         callback.shareVideo(aVideoFilePath);
      }

   }

   @Override
   public void shareViewStateChanged() {
      VideoEditShareObserver.ShareCallback callback = (VideoEditShareObserver.ShareCallback)this.callback.get();
      if (callback != null) {
         callback.shareViewStateChanged();
      }

   }

   /**
    * Receiver of the forwarded calls. The two boolean methods answer permission questions, and the
    * rest carry file paths or plain notifications.
    */
   public interface ShareCallback {
      boolean canRequestPermission(PermissionType permission);

      boolean saveVideoRequiresPermission();

      void openVideoExternally(String videoFilePath);

      void requestPermission(PermissionType permission);

      void shareVideo(String videoFilePath);

      void showPermissionsSettings();

      void saveVideo(String videoFilePath);

      void shareViewStateChanged();
   }
}
