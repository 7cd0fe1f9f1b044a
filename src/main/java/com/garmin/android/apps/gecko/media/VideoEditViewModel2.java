/*
 * Bridges the shared video edit view model to an Android screen. activate registers an observer
 * that weakly points back here and applies the current view state, and each editViewStateChanged
 * from the shared model repeats that step. Applying a state posts the page background, navigation
 * bar and forward button to LiveData. It then sends a weakly held ViewStateListener hide calls for
 * panels that were visible in the previously applied state and are not now, followed by show calls
 * for every panel visible now. Navigation and dialog notifications go to separate weakly held
 * UnwindListener and DialogListener objects, and several navigation notifications are accepted
 * without any action.
 */
package com.garmin.android.apps.gecko.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VideoEditViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditViewState;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.lang.ref.WeakReference;

public final class VideoEditViewModel2 extends ViewModel implements VideoEditViewModelObserver.VideoEditCallback {
   public static final Companion Companion = new Companion(null);
   public static final int CAPACITY = 8;
   private static final String TAG;
   /**
    * All three listeners are weak references that start empty; a call whose listener is unset or
    * collected is silently dropped.
    */
   private WeakReference dialogListener;
   private final MutableLiveData navBackCommand;
   private final MutableLiveData navBarForwardButton;
   private final MutableLiveData navForwardCommand;
   private final MutableLiveData pageBackground;
   private final MutableLiveData androidNavBar;
   private final VideoEditViewModelObserver observer;
   private final VideoEditViewModelIntf viewModel;
   /**
    * Last state applied by applyViewState, used to detect panels that became hidden. It is null
    * until the first apply and is not reset by deactivate.
    */
   private VideoEditViewState viewState;
   private WeakReference unwindListener;
   private WeakReference viewportListener;

   static {
      String name = VideoEditViewModel2.class.getName();
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      TAG = name;
   }

   public VideoEditViewModel2() {
      VideoEditViewModelIntf singleton = VideoEditViewModelIntf.getSingleton();
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      this.observer = new VideoEditViewModelObserver(this);
      this.viewportListener = new WeakReference(null);
      this.unwindListener = new WeakReference(null);
      this.dialogListener = new WeakReference(null);
      this.pageBackground = new MutableLiveData();
      this.androidNavBar = new MutableLiveData();
      // The back and forward commands are captured once here and never refreshed, while the other
      // LiveData stay empty until the first applyViewState.
      this.navBackCommand = new MutableLiveData(this.viewModel.getNavBackCommand());
      this.navBarForwardButton = new MutableLiveData();
      this.navForwardCommand = new MutableLiveData(this.viewModel.getNavForwardCommand());
   }

   /**
    * True only for a visible-to-hidden change against the previously applied state. With no
    * previous state (the first apply) it is false, so nothing is hidden; the four methods below
    * apply the same rule to the other panels.
    */
   private final boolean didHideCameraSelectionBar(VideoEditViewState state) {
      boolean hidden = false;
      if (this.viewState != null) {
         VideoEditViewState previous = this.viewState;
         Intrinsics.checkNotNull(previous);
         if (previous.getCameraSelectionBarVisible()) {
            if (!state.getCameraSelectionBarVisible()) {
               hidden = true;
            }
         }
      }

      return hidden;
   }

   private final boolean didHideExportProgress(VideoEditViewState state) {
      boolean hidden = false;
      if (this.viewState != null) {
         VideoEditViewState previous = this.viewState;
         Intrinsics.checkNotNull(previous);
         if (previous.getExportProgressVisible()) {
            if (!state.getExportProgressVisible()) {
               hidden = true;
            }
         }
      }

      return hidden;
   }

   private final boolean didHidePictureInPictureConfigure(VideoEditViewState state) {
      boolean hidden = false;
      if (this.viewState != null) {
         VideoEditViewState previous = this.viewState;
         Intrinsics.checkNotNull(previous);
         if (previous.getPictureInPictureConfigureVisible()) {
            if (!state.getPictureInPictureConfigureVisible()) {
               hidden = true;
            }
         }
      }

      return hidden;
   }

   private final boolean didHidePlayer(VideoEditViewState state) {
      boolean hidden = false;
      if (this.viewState != null) {
         VideoEditViewState previous = this.viewState;
         Intrinsics.checkNotNull(previous);
         if (previous.getPlayerVisible()) {
            if (!state.getPlayerVisible()) {
               hidden = true;
            }
         }
      }

      return hidden;
   }

   private final boolean didHideTrimTimeline(VideoEditViewState state) {
      boolean hidden = false;
      if (this.viewState != null) {
         VideoEditViewState previous = this.viewState;
         Intrinsics.checkNotNull(previous);
         if (previous.getTrimTimelineVisible()) {
            if (!state.getTrimTimelineVisible()) {
               hidden = true;
            }
         }
      }

      return hidden;
   }

   /**
    * Tests the current state only; show calls use it, so they fire whenever a panel is visible,
    * not only when it has just appeared.
    */
   private final boolean isCameraSelectionBarVisible(VideoEditViewState state) {
      return state.getCameraSelectionBarVisible();
   }

   private final boolean isExportProgressVisible(VideoEditViewState state) {
      return state.getExportProgressVisible();
   }

   private final boolean isPictureInPictureConfigureVisible(VideoEditViewState state) {
      return state.getPictureInPictureConfigureVisible();
   }

   private final boolean isPlayerVisible(VideoEditViewState state) {
      return state.getPlayerVisible();
   }

   private final boolean isTrimTimelineVisible(VideoEditViewState state) {
      return state.getTrimTimelineVisible();
   }

   /**
    * Worked example: the previous state has the player visible and the trim timeline hidden, and
    * the new state has the player hidden and the trim timeline visible. The hide pass calls
    * hidePlayer, the show pass calls showTrimTimeline, and the state is then cached. A panel
    * visible in both states gets its show method called again on every apply.
    */
   private final void applyViewState() {
      VideoEditViewState state = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(state, "getViewState(...)");
      this.pageBackground.postValue(state.getPageBackground());
      this.androidNavBar.postValue(state.getAndroidNavBar());
      this.navBarForwardButton.postValue(state.getNavBarForwardButton());
      // First report panels hidden since the previous state, then the ones now visible
      VideoEditViewModel2.ViewStateListener listener;
      if (this.didHideCameraSelectionBar(state)) {
         // The weak reference is re-read before each call, so a listener collected part-way
         // through simply receives no further calls.
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.hideCameraSelectionBar();
         }
      }

      if (this.didHidePlayer(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.hidePlayer();
         }
      }

      if (this.didHideTrimTimeline(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.hideTrimTimeline();
         }
      }

      if (this.didHidePictureInPictureConfigure(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.hidePictureInPicture();
         }
      }

      // Export progress and export controls share one visibility flag, so they are hidden together
      // here and shown together below.
      if (this.didHideExportProgress(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.hideExportProgress();
         }

         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.hideExportControls();
         }
      }

      if (this.isCameraSelectionBarVisible(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.showCameraSelectionBar();
         }
      }

      if (this.isPlayerVisible(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.showPlayer();
         }
      }

      if (this.isTrimTimelineVisible(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.showTrimTimeline();
         }
      }

      if (this.isPictureInPictureConfigureVisible(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.showPictureInPicture();
         }
      }

      if (this.isExportProgressVisible(state)) {
         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.showExportProgress();
         }

         listener = (VideoEditViewModel2.ViewStateListener)this.viewportListener.get();
         if (listener != null) {
            listener.showExportControls();
         }
      }

      // Cached last, after both passes, so the hide checks compare against the state applied
      // before this one.
      this.viewState = state;
   }

   @Override
   public void unwindToMediaLibrary() {
      VideoEditViewModel2.UnwindListener listener = (VideoEditViewModel2.UnwindListener)this.unwindListener.get();
      if (listener != null) {
         listener.unwindToMediaLibrary();
      }

   }

   @Override
   public void dismissVideoEdit() {
      VideoEditViewModel2.DialogListener listener = (VideoEditViewModel2.DialogListener)this.dialogListener.get();
      if (listener != null) {
         listener.onDismissVideoEdit();
      }

   }

   /**
    * No action is taken for this notification; the same holds for transitionToExport,
    * openAppSettings, unwindToTrim and transitionToViewport.
    */
   @Override
   public void unwindToViewport() {
   }

   @Override
   public void transitionToExport() {
   }

   /**
    * Runs the back command only when the last delivered navigation bar has an enabled left button.
    * getValue does not see a value posted by applyViewState until the main thread has delivered
    * it, and nothing runs while the bar is still unset.
    */
   public final void navigateBack() {
      NavigationBar navBar = (NavigationBar)this.androidNavBar.getValue();
      if (navBar != null) {
         IconButton leftIconButton = navBar.getLeftIconButton();
         if (leftIconButton != null && leftIconButton.getIsEnabled()) {
            VMCommandIntf command = (VMCommandIntf)this.navBackCommand.getValue();
            if (command != null) {
               command.execute();
            }
         }
      }

   }

   public final LiveData getAndroidNavBar() {
      return this.androidNavBar;
   }

   public final LiveData getNavBackCommand() {
      return this.navBackCommand;
   }

   public final LiveData getNavForwardCommand() {
      return this.navForwardCommand;
   }

   /**
    * Passes the flag straight through; its meaning is decided by the shared model.
    */
   public final void cleanUp(boolean shouldCleanUp) {
      this.viewModel.cleanUp(shouldCleanUp);
   }

   @Override
   public void requestWifiPermission() {
      VideoEditViewModel2.DialogListener listener = (VideoEditViewModel2.DialogListener)this.dialogListener.get();
      if (listener != null) {
         listener.onRequestWifiPermission();
      }

   }

   /**
    * Deactivates before unregistering the observer, the reverse of the order used in activate.
    */
   public final void deactivate(boolean shouldDeactivate) {
      this.viewModel.deactivate(shouldDeactivate);
      this.viewModel.unregisterObserver(this.observer);
   }

   /**
    * Registers first so the observer is in place while activation runs, then applies the state
    * directly so the screen is filled in even if no change notification arrives.
    */
   public final void activate() {
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      this.applyViewState();
   }

   public final LiveData getPageBackground() {
      return this.pageBackground;
   }

   /**
    * Each setter replaces its weak reference, and passing null detaches that listener. The caller
    * must keep the listener reachable for calls to arrive.
    */
   public final void setUnwindListener(VideoEditViewModel2.UnwindListener listener) {
      this.unwindListener = new WeakReference(listener);
   }

   public final void setDialogListener(VideoEditViewModel2.DialogListener listener) {
      this.dialogListener = new WeakReference(listener);
   }

   public final void setViewportListener(VideoEditViewModel2.ViewStateListener listener) {
      this.viewportListener = new WeakReference(listener);
   }

   @Override
   public void editViewStateChanged() {
      // Every state-change notification re-applies the full state, and applyViewState works out
      // which panels to hide.
      this.applyViewState();
   }

   @Override
   public void locationServicesDisabled() {
      VideoEditViewModel2.DialogListener listener = (VideoEditViewModel2.DialogListener)this.dialogListener.get();
      if (listener != null) {
         listener.onLocationServicesDisabled();
      }

   }

   @Override
   public void openAppSettings() {
   }

   /**
    * Answered directly by the shared model each time; nothing is cached here.
    */
   public final boolean supportsLandscapeEdit() {
      return this.viewModel.supportsLandscapeEdit();
   }

   @Override
   public void unwindToTrim() {
   }

   /**
    * Only a denial is reported to the shared model; a grant causes no call here.
    */
   public final void onWifiPermissionResult(boolean granted) {
      if (!granted) {
         this.viewModel.wifiPermissionRequestDenied();
      }

   }

   @Override
   public void transitionToViewport() {
   }

   @Override
   public void openDeviceWifiSettings(String aSsid, String aDeviceName) {
      Intrinsics.checkNotNullParameter(aSsid, "aSsid");
      Intrinsics.checkNotNullParameter(aDeviceName, "aDeviceName");
      VideoEditViewModel2.DialogListener listener = (VideoEditViewModel2.DialogListener)this.dialogListener.get();
      if (listener != null) {
         listener.onOpenDeviceWifiSettings(aSsid, aDeviceName);
      }

   }

   @Override
   public void unwindToDashboard() {
      VideoEditViewModel2.UnwindListener listener = (VideoEditViewModel2.UnwindListener)this.unwindListener.get();
      if (listener != null) {
         listener.unwindToDashboard();
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Dialog-level events. onOpenDeviceWifiSettings carries the network name and the device name
    * from the shared model unchanged.
    */
   public interface DialogListener {
      void onLocationServicesDisabled();

      void onDismissVideoEdit();

      void onRequestWifiPermission();

      void onOpenDeviceWifiSettings(String ssid, String deviceName);
   }

   public interface UnwindListener {
      void unwindToMediaLibrary();

      void unwindToDashboard();
   }

   /**
    * Panel visibility callbacks driven by applyViewState; each show method fires on every apply
    * while its panel is visible.
    */
   public interface ViewStateListener {
      void showTrimTimeline();

      void showPictureInPicture();

      void hidePlayer();

      void hideExportProgress();

      void hideTrimTimeline();

      void showPlayer();

      void showExportProgress();

      void showExportControls();

      void hidePictureInPicture();

      void hideExportControls();

      void hideCameraSelectionBar();

      void showCameraSelectionBar();
   }
}
