/*
 * Mirrors the view state of a view-model object into LiveData that a UI can observe, and exposes
 * that object's button commands. The constructor gets the object from getSingleton and seeds every
 * LiveData from its current view state. It then registers a handler that re-runs updateViewState,
 * through UpdateViewStateRef, whenever the state changes. Lifecycle callbacks drive the object:
 * onResume activates it and refreshes every value, onPause deactivates it, and onCleared
 * unregisters the handler and then calls cleanup. Any null state, or null nested toggle-button
 * state, shows up as null in the matching LiveData rather than as an error.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.DashcamCardViewModelIntf;
import com.garmin.android.apps.app.vm.DashcamCardViewState;
import com.garmin.android.apps.app.vm.DashcamToggleButtonViewState;
import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.View;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.events.EventHandlerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves both as an AndroidX ViewModel and as a lifecycle observer. onResume and onPause only run
 * if some owner adds this instance as an observer of its Lifecycle, and nothing in this class does
 * that.
 */
public final class DashcamCardViewModel extends ViewModel implements DefaultLifecycleObserver {
   public static final DashcamCardViewModel.Companion Companion = new DashcamCardViewModel.Companion(null);
   public static final int MAX_BUTTON_ROWS;
   private static final String TAG;
   /**
    * Every state read, handler registration, activate/deactivate call and cleanup in this class
    * goes through this one object, fixed at construction.
    */
   private final DashcamCardViewModelIntf viewModel;
   /**
    * The same handler instance is passed to setViewStateChangedHandler at the end of construction,
    * and it stays registered until onCleared clears it with null.
    */
   private final VMEventHandlerIntf viewStateChangedHandler;
   /**
    * These eight LiveData fields each copy one top-level part of the view state, and each holds
    * null whenever getViewState returns null.
    */
   private final MutableLiveData reviewFootageButton;
   private final MutableLiveData vaultFootageButton;
   private final MutableLiveData saveClipButton;
   private final MutableLiveData takePictureButton;
   private final MutableLiveData locateVehicleButton;
   private final MutableLiveData clipPictureButtonsDivider;
   private final MutableLiveData recordOptionsGroupView;
   private final MutableLiveData recordOptionsDivider;
   /**
    * The eight audio and video fields come from the nested toggle-button state, so each is null if
    * either the view state or that button's state is null.
    */
   private final MutableLiveData recordAudioBackground;
   private final MutableLiveData recordAudioIcon;
   private final MutableLiveData recordAudioTitle;
   private final MutableLiveData recordAudioToggle;
   private final MutableLiveData recordVideoBackground;
   private final MutableLiveData recordVideoIcon;
   private final MutableLiveData recordVideoTitle;
   private final MutableLiveData recordVideoToggle;
   /**
    * These five commands are read once in the constructor and never re-read, so a later change to
    * the object's commands is not reflected here.
    */
   private final VMCommandIntf reviewFootageButtonCommand;
   private final VMCommandIntf vaultFootageButtonCommand;
   private final VMCommandIntf saveClipButtonCommand;
   private final VMCommandIntf takePictureButtonCommand;
   private final VMCommandIntf locateVehicleButtonCommand;
   /**
    * The two record commands are wrapped in LiveData, but their values are set only in the
    * constructor; updateViewState does not touch them.
    */
   private final MutableLiveData recordAudioButtonCommand;
   private final MutableLiveData recordVideoButtonCommand;

   static {
      MAX_BUTTON_ROWS = 8;
      TAG = DashcamCardViewModel.class.getName();
   }

   public DashcamCardViewModel() {
      DashcamCardViewModelIntf singleton = DashcamCardViewModelIntf.getSingleton();
      // Throws if getSingleton returned null, so construction fails instead of leaving viewModel
      // null for every later call.
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      // Refreshes the exposed LiveData whenever the native view state changes.
      this.viewStateChangedHandler = new EventHandlerAdapter(new UpdateViewStateRef(this));
      MutableLiveData liveData = new MutableLiveData();
      // The state is fetched again before each field instead of being cached, so every field
      // reflects whatever getViewState returns at that moment.
      DashcamCardViewState state = this.getViewState();
      liveData.setValue(state != null ? state.getReviewFootageButton() : null);
      this.reviewFootageButton = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getVaultFootageButton() : null);
      this.vaultFootageButton = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getSaveClipButton() : null);
      this.saveClipButton = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getTakePictureButton() : null);
      this.takePictureButton = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getLocateVehicleButton() : null);
      this.locateVehicleButton = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getClipPictureButtonsDivider() : null);
      this.clipPictureButtonsDivider = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getRecordOptionsGroupView() : null);
      this.recordOptionsGroupView = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      liveData.setValue(state != null ? state.getRecordOptionsDivider() : null);
      this.recordOptionsDivider = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      // For example, when getRecordAudioButton returns null, this branch and the three that follow
      // it set the background, icon, title and toggle of the audio button to null.
      View background;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            background = audioButton.getBackgroundView();
         } else {
            background = null;
         }
      } else {
         background = null;
      }

      liveData.setValue(background);
      this.recordAudioBackground = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      ImageView icon;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            icon = audioButton.getIconImage();
         } else {
            icon = null;
         }
      } else {
         icon = null;
      }

      liveData.setValue(icon);
      this.recordAudioIcon = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      HtmlLabel title;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            title = audioButton.getTitle();
         } else {
            title = null;
         }
      } else {
         title = null;
      }

      liveData.setValue(title);
      this.recordAudioTitle = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      ToggleButton toggle;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            toggle = audioButton.getToggle();
         } else {
            toggle = null;
         }
      } else {
         toggle = null;
      }

      liveData.setValue(toggle);
      this.recordAudioToggle = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            background = videoButton.getBackgroundView();
         } else {
            background = null;
         }
      } else {
         background = null;
      }

      liveData.setValue(background);
      this.recordVideoBackground = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            icon = videoButton.getIconImage();
         } else {
            icon = null;
         }
      } else {
         icon = null;
      }

      liveData.setValue(icon);
      this.recordVideoIcon = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            title = videoButton.getTitle();
         } else {
            title = null;
         }
      } else {
         title = null;
      }

      liveData.setValue(title);
      this.recordVideoTitle = liveData;
      liveData = new MutableLiveData();
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            toggle = videoButton.getToggle();
         } else {
            toggle = null;
         }
      } else {
         toggle = null;
      }

      liveData.setValue(toggle);
      this.recordVideoToggle = liveData;
      // These commands come straight from the object, not from the view state, so a null view
      // state does not affect them.
      this.reviewFootageButtonCommand = this.viewModel.getReviewFootageButtonCommand();
      this.vaultFootageButtonCommand = this.viewModel.getVaultFootageButtonCommand();
      this.saveClipButtonCommand = this.viewModel.getSaveClipButtonCommand();
      this.takePictureButtonCommand = this.viewModel.getTakePictureButtonCommand();
      this.locateVehicleButtonCommand = this.viewModel.getLocateVehicleButtonCommand();
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getRecordAudioButtonCommand());
      this.recordAudioButtonCommand = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getRecordVideoButtonCommand());
      this.recordVideoButtonCommand = liveData;
      // The handler is registered last, after every LiveData field is assigned. updateViewState
      // dereferences those fields, so a change event delivered before they were set would hit null
      // fields.
      this.viewModel.setViewStateChangedHandler(this.viewStateChangedHandler);
   }

   /**
    * A static entry point so that UpdateViewStateRef can trigger the private updateViewState from
    * outside the class.
    */
   public static final void forwardUpdateViewState(DashcamCardViewModel viewModel) {
      viewModel.updateViewState();
   }

   private final DashcamCardViewState getViewState() {
      return this.viewModel.getViewState();
   }

   /**
    * Copies the current view state into all sixteen state LiveData fields, in the same order as
    * the constructor. MutableLiveData.setValue must run on the main thread, so whoever calls this,
    * including the change handler, has to be on it. Each setValue notifies active observers at
    * once, so an observer reading other fields partway through a refresh may see a mix of new and
    * old values.
    */
   private final void updateViewState() {
      DashcamCardViewState state = this.getViewState();
      this.reviewFootageButton.setValue(state != null ? state.getReviewFootageButton() : null);
      state = this.getViewState();
      this.vaultFootageButton.setValue(state != null ? state.getVaultFootageButton() : null);
      state = this.getViewState();
      this.saveClipButton.setValue(state != null ? state.getSaveClipButton() : null);
      state = this.getViewState();
      this.takePictureButton.setValue(state != null ? state.getTakePictureButton() : null);
      state = this.getViewState();
      this.locateVehicleButton.setValue(state != null ? state.getLocateVehicleButton() : null);
      state = this.getViewState();
      this.clipPictureButtonsDivider.setValue(state != null ? state.getClipPictureButtonsDivider() : null);
      state = this.getViewState();
      this.recordOptionsGroupView.setValue(state != null ? state.getRecordOptionsGroupView() : null);
      state = this.getViewState();
      this.recordOptionsDivider.setValue(state != null ? state.getRecordOptionsDivider() : null);
      state = this.getViewState();
      // The audio and video blocks below reuse background, icon, title and toggle. Each block
      // assigns its variable on every path before the setValue call, so no value carries over from
      // the audio button to the video button.
      View background;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            background = audioButton.getBackgroundView();
         } else {
            background = null;
         }
      } else {
         background = null;
      }

      // Receives null when the state is missing, which tells observers that no audio background is
      // available.
      this.recordAudioBackground.setValue(background);
      state = this.getViewState();
      ImageView icon;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            icon = audioButton.getIconImage();
         } else {
            icon = null;
         }
      } else {
         icon = null;
      }

      this.recordAudioIcon.setValue(icon);
      state = this.getViewState();
      HtmlLabel title;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            title = audioButton.getTitle();
         } else {
            title = null;
         }
      } else {
         title = null;
      }

      this.recordAudioTitle.setValue(title);
      state = this.getViewState();
      ToggleButton toggle;
      if (state != null) {
         DashcamToggleButtonViewState audioButton = state.getRecordAudioButton();
         if (audioButton != null) {
            toggle = audioButton.getToggle();
         } else {
            toggle = null;
         }
      } else {
         toggle = null;
      }

      this.recordAudioToggle.setValue(toggle);
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            background = videoButton.getBackgroundView();
         } else {
            background = null;
         }
      } else {
         background = null;
      }

      // The video blocks repeat the audio pattern but read getRecordVideoButton; a null
      // video-button state nulls the four video fields while leaving the audio ones as computed
      // above.
      this.recordVideoBackground.setValue(background);
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            icon = videoButton.getIconImage();
         } else {
            icon = null;
         }
      } else {
         icon = null;
      }

      this.recordVideoIcon.setValue(icon);
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            title = videoButton.getTitle();
         } else {
            title = null;
         }
      } else {
         title = null;
      }

      this.recordVideoTitle.setValue(title);
      state = this.getViewState();
      if (state != null) {
         DashcamToggleButtonViewState videoButton = state.getRecordVideoButton();
         if (videoButton != null) {
            toggle = videoButton.getToggle();
         } else {
            toggle = null;
         }
      } else {
         toggle = null;
      }

      this.recordVideoToggle.setValue(toggle);
   }

   @Override
   protected void onCleared() {
      // The handler is cleared before cleanup so that no state-change event can call
      // updateViewState on this instance once cleanup begins.
      super.onCleared();
      this.viewModel.setViewStateChangedHandler(null);
      this.viewModel.cleanup();
   }

   /**
    * The getters return the MutableLiveData fields themselves, so a caller that writes one of them
    * directly will see that value overwritten on the next refresh.
    */
   public final MutableLiveData getLocateVehicleButton() {
      return this.locateVehicleButton;
   }

   public final VMCommandIntf getLocateVehicleButtonCommand() {
      return this.locateVehicleButtonCommand;
   }

   public final MutableLiveData getRecordAudioBackground() {
      return this.recordAudioBackground;
   }

   /**
    * This value stays fixed at what the constructor read, even across updateViewState and
    * onResume.
    */
   public final MutableLiveData getRecordAudioButtonCommand() {
      return this.recordAudioButtonCommand;
   }

   public final MutableLiveData getRecordAudioIcon() {
      return this.recordAudioIcon;
   }

   public final MutableLiveData getRecordAudioTitle() {
      return this.recordAudioTitle;
   }

   public final MutableLiveData getRecordAudioToggle() {
      return this.recordAudioToggle;
   }

   /**
    * Holds the divider from the view state, or null when the view state is null.
    */
   public final MutableLiveData getRecordOptionsDivider() {
      return this.recordOptionsDivider;
   }

   public final MutableLiveData getRecordOptionsGroupView() {
      return this.recordOptionsGroupView;
   }

   public final MutableLiveData getRecordVideoBackground() {
      return this.recordVideoBackground;
   }

   public final MutableLiveData getRecordVideoButtonCommand() {
      return this.recordVideoButtonCommand;
   }

   public final MutableLiveData getRecordVideoIcon() {
      return this.recordVideoIcon;
   }

   public final MutableLiveData getRecordVideoTitle() {
      return this.recordVideoTitle;
   }

   public final MutableLiveData getRecordVideoToggle() {
      return this.recordVideoToggle;
   }

   public final MutableLiveData getReviewFootageButton() {
      return this.reviewFootageButton;
   }

   public final VMCommandIntf getReviewFootageButtonCommand() {
      return this.reviewFootageButtonCommand;
   }

   public final MutableLiveData getSaveClipButton() {
      return this.saveClipButton;
   }

   public final VMCommandIntf getSaveClipButtonCommand() {
      return this.saveClipButtonCommand;
   }

   /**
    * Holds the clip/picture divider from the view state, or null when the view state is null.
    */
   public final MutableLiveData getClipPictureButtonsDivider() {
      return this.clipPictureButtonsDivider;
   }

   public final MutableLiveData getTakePictureButton() {
      return this.takePictureButton;
   }

   public final VMCommandIntf getTakePictureButtonCommand() {
      return this.takePictureButtonCommand;
   }

   public final MutableLiveData getVaultFootageButton() {
      return this.vaultFootageButton;
   }

   public final VMCommandIntf getVaultFootageButtonCommand() {
      return this.vaultFootageButtonCommand;
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
      this.viewModel.deactivate();
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      // Activates the object first and then refreshes, so observers get the current state as soon
      // as the owner resumes, without waiting for a change event.
      DefaultLifecycleObserver.super.onResume(owner);
      this.viewModel.activate();
      this.updateViewState();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
