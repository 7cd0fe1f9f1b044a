/*
 * Forwards media library view model events to a Callbacks target that is held only through a
 * WeakReference, so registering this observer does not keep the target reachable. Each override
 * reads the reference once. If the target is still alive, it calls the Callbacks method paired
 * with that event and passes any arguments through as the same objects. Once the target has been
 * collected, events are dropped without error or notice.
 */
package com.garmin.android.apps.gecko.medialibrary;

import com.garmin.android.apps.app.vm.MediaLibraryFilterMenuViewState;
import com.garmin.android.apps.app.vm.MediaLibraryFootageGroupHeader;
import com.garmin.android.apps.app.vm.MediaLibraryItemIndex;
import com.garmin.android.apps.app.vm.MediaLibraryViewModelObserverIntf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards media library view model events to a weakly held callback.
 */
public final class WeakMediaLibraryObserver extends MediaLibraryViewModelObserverIntf {
   /**
    * The referent is always the Callbacks given to the constructor, because the field is final and
    * set only there; the casts in each handler rely on this. get() returns null once the garbage
    * collector has reclaimed the target.
    */
   private final WeakReference callback;

   /**
    * The caller must keep its own strong reference to aCallback. This observer's weak reference
    * alone lets it be collected, and after that every event is silently ignored. A null argument
    * throws before the reference is created.
    */
   public WeakMediaLibraryObserver(Callbacks aCallback) {
      super();
      Intrinsics.checkNotNullParameter(aCallback, "aCallback");
      this.callback = new WeakReference<Callbacks>(aCallback);
   }

   @Override
   public void dismissMediaLibrary() {
      // get() is read once into a local because a second call for the invocation could return null
      // after a passing check, since collection can happen in between. Every handler below follows
      // the same read-check-call pattern.
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.dismiss();
      }

   }

   @Override
   public void displayFilterMenu(MediaLibraryFilterMenuViewState aViewState) {
      // The argument is checked before the target is looked up, so a null view state throws even
      // when the target is already gone.
      Intrinsics.checkNotNullParameter(aViewState, "aViewState");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.showFilterMenu(aViewState);
      }

   }

   @Override
   public void locationServicesDisabled() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.onLocationServicesDisabled();
      }

   }

   @Override
   public void mediaLibraryGroupHeadersChanged() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.onGroupHeadersChanged();
      }

   }

   /**
    * The override takes a raw ArrayList while Callbacks.addGroups expects
    * ArrayList<MediaLibraryFootageGroupHeader>. The element type is not checked here, so a
    * mismatch only shows when the callback reads the elements.
    */
   @Override
   public void mediaLibraryGroupsInserted(ArrayList aGroups) {
      Intrinsics.checkNotNullParameter(aGroups, "aGroups");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         // The list instance is handed over as is rather than copied, so the callback sees any
         // later change the caller makes to it.
         callbacks.addGroups(aGroups);
      }

   }

   @Override
   public void mediaLibraryGroupsRemoved(ArrayList aGroups) {
      Intrinsics.checkNotNullParameter(aGroups, "aGroups");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.removeGroups(aGroups);
      }

   }

   @Override
   public void mediaLibraryItemsChanged(ArrayList aIndexes) {
      Intrinsics.checkNotNullParameter(aIndexes, "aIndexes");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.onItemsChanged(aIndexes);
      }

   }

   @Override
   public void mediaLibraryItemsInserted(ArrayList aIndexes) {
      Intrinsics.checkNotNullParameter(aIndexes, "aIndexes");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.addItems(aIndexes);
      }

   }

   @Override
   public void mediaLibraryItemsRemoved(ArrayList aIndexes) {
      Intrinsics.checkNotNullParameter(aIndexes, "aIndexes");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.removeItems(aIndexes);
      }

   }

   @Override
   public void mediaLibrarySelectionChanged() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.onSelectionChanged();
      }

   }

   @Override
   public void openAppSettings() {
   }

   @Override
   public void openDeviceWiFiSettings(String aSSID, String aDeviceName) {
      // Both strings are checked in order, so a null aSSID throws before aDeviceName is examined;
      // the two keep their order when passed on.
      Intrinsics.checkNotNullParameter(aSSID, "aSSID");
      Intrinsics.checkNotNullParameter(aDeviceName, "aDeviceName");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.openWiFiSettings(aSSID, aDeviceName);
      }

   }

   @Override
   public void reloadMediaLibrary() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.reloadLibrary();
      }

   }

   @Override
   public void requestWiFiPermission() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.requestWiFiPermission();
      }

   }

   /**
    * Events are renamed on the way through. The transition and display events land on the show
    * callbacks, and dismissMediaLibrary lands on dismiss, so match Callbacks methods by meaning
    * rather than by event name.
    */
   @Override
   public void transitionToPhotoEdit() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.showPhotoEdit();
      }

   }

   @Override
   public void transitionToVideoEdit() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.showVideoEdit();
      }

   }

   @Override
   public void updateFilterMenu(MediaLibraryFilterMenuViewState aViewState) {
      Intrinsics.checkNotNullParameter(aViewState, "aViewState");
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.updateFilterMenu(aViewState);
      }

   }

   @Override
   public void viewStateChanged() {
      Callbacks callbacks = (Callbacks)this.callback.get();
      if(callbacks != null) {
         callbacks.onViewStateChanged();
      }

   }

   /**
    * This is implemented by whatever receives the forwarded events. Its methods run on the thread
    * that called the observer method, because no handler switches threads.
    */
   public interface Callbacks {
      void addGroups(ArrayList<MediaLibraryFootageGroupHeader> groups);

      void addItems(ArrayList<MediaLibraryItemIndex> indexes);

      void dismiss();

      void onGroupHeadersChanged();

      void onItemsChanged(ArrayList<MediaLibraryItemIndex> indexes);

      void onLocationServicesDisabled();

      void onSelectionChanged();

      void onViewStateChanged();

      void openWiFiSettings(String ssid, String deviceName);

      void reloadLibrary();

      void removeGroups(ArrayList<MediaLibraryFootageGroupHeader> groups);

      void removeItems(ArrayList<MediaLibraryItemIndex> indexes);

      void requestWiFiPermission();

      void showFilterMenu(MediaLibraryFilterMenuViewState viewState);

      void showPhotoEdit();

      void showVideoEdit();

      void updateFilterMenu(MediaLibraryFilterMenuViewState viewState);
   }
}
