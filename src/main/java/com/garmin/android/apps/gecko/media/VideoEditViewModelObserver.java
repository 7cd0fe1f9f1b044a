/*
 * Adapts callbacks from the shared video edit view model into calls on a VideoEditCallback held
 * through a weak reference. Every override reads the reference once, forwards the call unchanged
 * if the callback is still reachable, and drops it otherwise. None of these methods return a
 * value, so a missing receiver is never reported back. openDeviceWifiSettings checks both strings
 * for null before forwarding.
 */
package com.garmin.android.apps.gecko.media;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.vm.VideoEditViewModelObserverIntf;

import java.lang.ref.WeakReference;

public final class VideoEditViewModelObserver extends VideoEditViewModelObserverIntf {
   /**
    * Weak so that this observer does not keep the callback's owner reachable; whoever registers
    * the observer must keep that owner alive for calls to arrive.
    */
   private final WeakReference callback;

   public VideoEditViewModelObserver(VideoEditViewModelObserver.VideoEditCallback aCallback) {
      // A null callback throws here, so the weak reference always starts out pointing at a real
      // object.
      super();
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.callback = new WeakReference(aCallback);
   }

   @Override
   public void dismissVideoEdit() {
      // Read once into a local so that the null check and the call use the same object.
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.dismissVideoEdit();
      }

   }

   @Override
   public void editViewStateChanged() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.editViewStateChanged();
      }

   }

   @Override
   public void locationServicesDisabled() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.locationServicesDisabled();
      }

   }

   @Override
   public void openAppSettings() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.openAppSettings();
      }

   }

   @Override
   public void openDeviceWifiSettings(String aSSID, String aDeviceName) {
      // Both checks run before the reference is read, so a null argument throws even when no
      // callback is attached.
      Intrinsics.checkNotNullParameter(aSSID, "aSSID");
      Intrinsics.checkNotNullParameter(aDeviceName, "aDeviceName");
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.openDeviceWifiSettings(aSSID, aDeviceName);
      }

   }

   @Override
   public void requestWifiPermission() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.requestWifiPermission();
      }

   }

   @Override
   public void transitionToExport() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.transitionToExport();
      }

   }

   @Override
   public void transitionToViewport() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.transitionToViewport();
      }

   }

   @Override
   public void unwindToDashboard() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.unwindToDashboard();
      }

   }

   @Override
   public void unwindToMediaLibrary() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.unwindToMediaLibrary();
      }

   }

   @Override
   public void unwindToTrim() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.unwindToTrim();
      }

   }

   @Override
   public void unwindToViewport() {
      VideoEditViewModelObserver.VideoEditCallback callback = (VideoEditViewModelObserver.VideoEditCallback)this.callback.get();
      if (callback != null) {
         callback.unwindToViewport();
      }

   }

   /**
    * Implemented by the view-model side. It receives all twelve notifications, including ones its
    * implementation may leave empty.
    */
   public interface VideoEditCallback {
      void dismissVideoEdit();

      void editViewStateChanged();

      void locationServicesDisabled();

      void openAppSettings();

      void openDeviceWifiSettings(String ssid, String deviceName);

      void requestWifiPermission();

      void transitionToExport();

      void transitionToViewport();

      void unwindToDashboard();

      void unwindToMediaLibrary();

      void unwindToTrim();

      void unwindToViewport();
   }
}
