/*
 * Bridges the shared video share view model to an Android screen. The constructor copies each
 * button and label from the shared view state, and each command, into its own LiveData.
 * activateView installs an observer that weakly points back here, and every shareViewStateChanged
 * re-reads the state and posts the new values. Share, save, open and permission requests from the
 * shared model pass through that observer into this class and on to a weakly held
 * VideoEditShareView, yielding false or no action when no view is set. Callers pair activateView
 * with deactivateView, and cleanUp forwards to the shared model's own cleanup.
 */
package com.garmin.android.apps.gecko.media;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.VideoEditShareViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditShareViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.lang.ref.WeakReference;

public final class VideoEditShareViewModel extends ViewModel implements VideoEditShareObserver.ShareCallback {
   public static final VideoEditShareViewModel.Companion Companion = new VideoEditShareViewModel.Companion(null);
   public static final int CAPACITY = 8;
   private static final String TAG = VideoEditShareViewModel.class.getName();
   /**
    * Emitted each time the dispatchCommand command runs; views observe it to receive those events.
    */
   private final LiveEventHolder commandQueue;
   private final MutableLiveData deleteButton;
   private final MutableLiveData deleteButtonClickedCommand;
   private final MutableLiveData disableBluetoothLabel;
   private final MutableLiveData exportWarningLabel;
   /**
    * Weak reference to the current view. It starts empty, so forwarded calls are dropped and
    * queries return false until setListener is called.
    */
   private WeakReference listener;
   private final VideoEditShareViewModelIntf viewModel;
   /**
    * Held strongly here because the observer itself only weakly references this object; it is the
    * delegate passed to the shared model in activateView.
    */
   private final VideoEditShareObserver observer;
   private final MutableLiveData onSaveFailedCommand;
   private final MutableLiveData onSaveFailedInsufficientSpaceCommand;
   private final MutableLiveData onSaveSuccessCommand;
   private final MutableLiveData openExternallyButton;
   private final MutableLiveData saveButton;
   private final MutableLiveData saveButtonClickedCommand;
   private final MutableLiveData showExternallyCommand;
   private final MutableLiveData vaultUpdateReminderLabel;
   private final MutableLiveData bluetoothSettingsButton;
   private final MutableLiveData dispatchCommand;

   public VideoEditShareViewModel() {
      // Every instance wraps the same process-wide shared model, and checkNotNull throws if that
      // singleton has not been created yet.
      VideoEditShareViewModelIntf singleton = VideoEditShareViewModelIntf.getSingleton();
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      this.observer = new VideoEditShareObserver(this);
      this.listener = new WeakReference(null);
      this.commandQueue = new LiveEventHolder();
      MutableLiveData saveButtonData = new MutableLiveData();
      // Initial values use setValue, which LiveData only allows on the main thread, so
      // construction must happen there; later refreshes use postValue instead.
      saveButtonData.setValue(this.viewModel.getViewState().getSaveButton());
      this.saveButton = saveButtonData;
      MutableLiveData deleteButtonData = new MutableLiveData();
      deleteButtonData.setValue(this.viewModel.getViewState().getDeleteButton());
      this.deleteButton = deleteButtonData;
      MutableLiveData openExternallyData = new MutableLiveData();
      openExternallyData.setValue(this.viewModel.getViewState().getOpenExternallyButton());
      this.openExternallyButton = openExternallyData;
      MutableLiveData exportWarningData = new MutableLiveData();
      exportWarningData.setValue(this.viewModel.getViewState().getExportWarningLabel());
      this.exportWarningLabel = exportWarningData;
      MutableLiveData disableBluetoothData = new MutableLiveData();
      disableBluetoothData.setValue(this.viewModel.getViewState().getDisableBluetoothLabel());
      this.disableBluetoothLabel = disableBluetoothData;
      MutableLiveData bluetoothSettingsData = new MutableLiveData();
      bluetoothSettingsData.setValue(this.viewModel.getViewState().getBluetoothSettingsButton());
      this.bluetoothSettingsButton = bluetoothSettingsData;
      MutableLiveData vaultReminderData = new MutableLiveData();
      vaultReminderData.setValue(this.viewModel.getViewState().getVaultUpdateReminderLabel());
      this.vaultUpdateReminderLabel = vaultReminderData;
      // The command LiveData are filled once here and never updated later, unlike the button and
      // label values.
      MutableLiveData commandData = new MutableLiveData();
      commandData.setValue(this.viewModel.getSaveButtonClickedCommand());
      this.saveButtonClickedCommand = commandData;
      commandData = new MutableLiveData();
      commandData.setValue(this.viewModel.getDeleteButtonClickedCommand());
      this.deleteButtonClickedCommand = commandData;
      commandData = new MutableLiveData();
      commandData.setValue(this.viewModel.getShowExternallyCommand());
      this.showExternallyCommand = commandData;
      commandData = new MutableLiveData();
      commandData.setValue(this.viewModel.getOnSaveSuccessCommand());
      this.onSaveSuccessCommand = commandData;
      commandData = new MutableLiveData();
      commandData.setValue(this.viewModel.getOnSaveFailedCommand());
      this.onSaveFailedCommand = commandData;
      commandData = new MutableLiveData();
      commandData.setValue(this.viewModel.getOnSaveFailedInsufficientSpaceCommand());
      this.onSaveFailedInsufficientSpaceCommand = commandData;
      commandData = new MutableLiveData();
      // Command that fires an event on the command queue for the observing view
      commandData.setValue(new VMCommandIntf() {
         @Override
         public void execute() {
            VideoEditShareViewModel.this.getCommandQueue().emitValue();
         }
      });
      this.dispatchCommand = commandData;
   }

   /**
    * Re-reads the whole view state and posts all seven button and label values. postValue works
    * from any thread and delivers on the main thread later; if several refreshes post before
    * delivery, observers see only the last value.
    */
   private final void refreshButtons() {
      VideoEditShareViewState viewState = this.viewModel.getViewState();
      // Throws if the shared model returns no state, instead of posting nulls.
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.saveButton.postValue(viewState.getSaveButton());
      this.deleteButton.postValue(viewState.getDeleteButton());
      this.openExternallyButton.postValue(viewState.getOpenExternallyButton());
      this.exportWarningLabel.postValue(viewState.getExportWarningLabel());
      this.vaultUpdateReminderLabel.postValue(viewState.getVaultUpdateReminderLabel());
      this.disableBluetoothLabel.postValue(viewState.getDisableBluetoothLabel());
      this.bluetoothSettingsButton.postValue(viewState.getBluetoothSettingsButton());
   }

   @Override
   public void openVideoExternally(String videoFilePath) {
      // The path may be null here, because neither this method nor the observer checks it before
      // forwarding.
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      if (view != null) {
         view.openVideoExternally(videoFilePath);
      }

   }

   public final MutableLiveData getBluetoothSettingsButton() {
      return this.bluetoothSettingsButton;
   }

   public final MutableLiveData getDispatchCommand() {
      return this.dispatchCommand;
   }

   public final MutableLiveData getDeleteButton() {
      return this.deleteButton;
   }

   public final MutableLiveData getDeleteButtonClickedCommand() {
      return this.deleteButtonClickedCommand;
   }

   public final MutableLiveData getDisableBluetoothLabel() {
      return this.disableBluetoothLabel;
   }

   public final MutableLiveData getExportWarningLabel() {
      return this.exportWarningLabel;
   }

   public final LiveEventHolder getCommandQueue() {
      return this.commandQueue;
   }

   @Override
   public boolean saveVideoRequiresPermission() {
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      // Answers false when no view is attached.
      return view != null ? view.saveVideoRequiresPermission() : false;
   }

   public final void cleanUp() {
      this.viewModel.cleanUp();
   }

   /**
    * Mirrors activateView in reverse order: the shared model is deactivated while the delegate is
    * still set, and only then is the delegate cleared.
    */
   public final void deactivateView() {
      this.viewModel.deactivate();
      this.viewModel.clearDelegate();
   }

   /**
    * The delegate is installed before activate() so that it is in place for whatever activation
    * reports. refreshButtons then posts the state as it stands afterwards, covering changes made
    * while no delegate was set.
    */
   public final void activateView() {
      this.viewModel.setDelegate(this.observer);
      this.viewModel.activate();
      this.refreshButtons();
   }

   public final MutableLiveData getOpenExternallyButton() {
      return this.openExternallyButton;
   }

   public final MutableLiveData getShowExternallyCommand() {
      return this.showExternallyCommand;
   }

   public final MutableLiveData getSaveButton() {
      return this.saveButton;
   }

   public final MutableLiveData getSaveButtonClickedCommand() {
      return this.saveButtonClickedCommand;
   }

   @Override
   public void requestPermission(PermissionType aPermission) {
      Intrinsics.checkNotNullParameter(aPermission, "aPermission");
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      if (view != null) {
         view.requestPermission(aPermission);
      }

   }

   /**
    * Runs the stored save-failed command. Returns Unit when a command existed and ran, or null
    * when the LiveData holds none; the two methods below follow the same pattern.
    */
   public final Unit runSaveFailedCommand() {
      VMCommandIntf command = (VMCommandIntf)this.onSaveFailedCommand.getValue();
      if (command != null) {
         command.execute();
         return Unit.INSTANCE;
      } else {
         return null;
      }
   }

   public final Unit runSaveFailedInsufficientSpaceCommand() {
      VMCommandIntf command = (VMCommandIntf)this.onSaveFailedInsufficientSpaceCommand.getValue();
      if (command != null) {
         command.execute();
         return Unit.INSTANCE;
      } else {
         return null;
      }
   }

   public final Unit runSaveSuccessCommand() {
      VMCommandIntf command = (VMCommandIntf)this.onSaveSuccessCommand.getValue();
      if (command != null) {
         command.execute();
         return Unit.INSTANCE;
      } else {
         return null;
      }
   }

   @Override
   public boolean canRequestPermission(PermissionType aPermission) {
      Intrinsics.checkNotNullParameter(aPermission, "aPermission");
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      return view != null ? view.canRequestPermission(aPermission) : false;
   }

   /**
    * A null path is ignored, so the shared model keeps whatever path it had.
    */
   public final void setExternalFilePath(String externalFilePath) {
      if (externalFilePath != null) {
         this.viewModel.setExternalFilePath(externalFilePath);
      }

   }

   @Override
   public void shareVideo(String aVideoFilePath) {
      Intrinsics.checkNotNullParameter(aVideoFilePath, "aVideoFilePath");
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      if (view != null) {
         view.shareVideo(aVideoFilePath);
      }

   }

   /**
    * Replaces the weak reference, and passing null detaches the view. The owner must keep the view
    * reachable, since only a weak reference is held here.
    */
   public final void setListener(VideoEditShareViewModel.VideoEditShareView videoEditShareView) {
      this.listener = new WeakReference(videoEditShareView);
   }

   public final MutableLiveData getVaultUpdateReminderLabel() {
      return this.vaultUpdateReminderLabel;
   }

   @Override
   public void showPermissionsSettings() {
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      if (view != null) {
         view.showPermissionsSettings();
      }

   }

   @Override
   public void saveVideo(String aVideoFilePath) {
      Intrinsics.checkNotNullParameter(aVideoFilePath, "aVideoFilePath");
      VideoEditShareViewModel.VideoEditShareView view = (VideoEditShareViewModel.VideoEditShareView)this.listener.get();
      if (view != null) {
         view.saveVideo(aVideoFilePath);
      }

   }

   @Override
   public void shareViewStateChanged() {
      // Handled here rather than forwarded: the view learns of state changes through the posted
      // LiveData values.
      this.refreshButtons();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Implemented by the screen. Unlike ShareCallback it has no state-change method, because this
    * class turns state changes into LiveData updates.
    */
   public interface VideoEditShareView {
      boolean canRequestPermission(PermissionType permission);

      boolean saveVideoRequiresPermission();

      void openVideoExternally(String videoFilePath);

      void requestPermission(PermissionType permission);

      void shareVideo(String videoFilePath);

      void showPermissionsSettings();

      void saveVideo(String videoFilePath);
   }
}
