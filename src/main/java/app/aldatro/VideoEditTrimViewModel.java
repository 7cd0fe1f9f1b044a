/*
 * Bridges a trim interface to LiveData fields for labels, the reset and audio-toggle buttons,
 * their two commands and two backgrounds. The constructor fills most fields from the current
 * state, turns the reset button's visibility into an Android visibility int, and reads both
 * commands once. The background field alone starts without a value and is filled only by
 * updateViews. Each observer callback reposts every field, but posts the background and the audio
 * toggle only when they differ from the value already held. setTrimView passes the native trim
 * view through to the interface.
 */
package app.aldatro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VideoEditTrimViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditTrimViewState;
import com.garmin.android.lib.graphics.NativeView;
import com.garmin.android.lib.userinterface.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditTrimViewModel extends ViewModel implements VideoEditTrimObserver.ViewStateListener {
   private static final String CLASS_NAME = VideoEditTrimViewModel.class.getName();
   public static final VideoEditTrimViewModel.Companion Companion = new VideoEditTrimViewModel.Companion(null);
   public static final int GONE = 8;
   private final MutableLiveData audioToggleButton;
   /**
    * Holds the audio toggle command read once at construction. updateViews never changes it.
    */
   private final MutableLiveData audioToggleButtonCommand;
   private final MutableLiveData background;
   private final MutableLiveData durationLabel;
   private final MutableLiveData hintLabel;
   /**
    * Keeps the background as it was at construction, while background follows later state changes.
    */
   private final MutableLiveData initialBackground;
   private final VideoEditTrimObserver observer;
   private final MutableLiveData resetButton;
   private final MutableLiveData resetButtonCommand;
   private final MutableLiveData resetButtonVisibility;
   private final MutableLiveData trimEndLabel;
   private final MutableLiveData trimStartLabel;
   private final VideoEditTrimViewModelIntf viewModel;

   public VideoEditTrimViewModel() {
      VideoEditTrimViewModelIntf singleton = VideoEditTrimViewModelIntf.getSingleton();
      // getSingleton() must return non-null, or construction stops here.
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      this.observer = new VideoEditTrimObserver(this);
      MutableLiveData liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getInitialBackground());
      this.initialBackground = liveData;
      // Starts with no value on purpose, so the first updateViews always posts one. An observer
      // sees no background until then.
      this.background = new MutableLiveData();
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getHintLabel());
      this.hintLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getResetButton());
      this.resetButton = liveData;
      liveData = new MutableLiveData();
      // computeResetVisibility reads this.viewModel, so it must stay after the assignment above.
      // Moving it earlier would dereference null.
      liveData.setValue(this.computeResetVisibility());
      this.resetButtonVisibility = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getTrimStartLabel());
      this.trimStartLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getTrimEndLabel());
      this.trimEndLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getDurationLabel());
      this.durationLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getAudioToggleButton());
      this.audioToggleButton = liveData;
      liveData = new MutableLiveData();
      // Both commands are captured once here and never refreshed, so these fields keep the objects
      // returned at construction.
      liveData.setValue(this.viewModel.getAudioToggleButtonCommand());
      this.audioToggleButtonCommand = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getResetButtonClickedCommand());
      this.resetButtonCommand = liveData;
   }

   /**
    * Turns the reset button's isVisible flag into an Android visibility value: true gives 0
    * (visible) and false gives GONE, which is 8. A hidden reset button therefore yields 8. The
    * method fetches the view state itself and does not use the snapshot held by its caller.
    */
   private final int computeResetVisibility() {
      boolean isVisible;
      if (this.viewModel.getViewState().getResetButton().getIsVisible()) {
         isVisible = true;
      } else {
         isVisible = false;
      }

      int visibility;
      if (isVisible) {
         visibility = 0;
      } else {
         visibility = GONE;
      }

      return visibility;
   }

   private final void updateViews() {
      VideoEditTrimViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      // getValue returns the last value applied on the main thread, so a post still pending is not
      // seen by this check.
      View currentBackground = (View)this.background.getValue();
      // Posts when no background has been applied yet, as on the first update after construction,
      // or when the state carries a different one. An equal background is skipped, so its
      // observers are not notified again.
      if (currentBackground == null || !currentBackground.equals(viewState.getBackground())) {
         this.background.postValue(viewState.getBackground());
      }

      this.hintLabel.postValue(viewState.getHintLabel());
      this.resetButton.postValue(viewState.getResetButton());
      // Visibility is recomputed from a fresh getViewState() call, so it follows the same reset
      // button state just posted on the line above.
      this.resetButtonVisibility.postValue(this.computeResetVisibility());
      this.trimStartLabel.postValue(viewState.getTrimStartLabel());
      this.trimEndLabel.postValue(viewState.getTrimEndLabel());
      this.durationLabel.postValue(viewState.getDurationLabel());
      // areEqual accepts null on either side. Posting only on change keeps audio-toggle observers
      // from firing on every unrelated trim update.
      if (!Intrinsics.areEqual(this.audioToggleButton.getValue(), viewState.getAudioToggleButton())) {
         this.audioToggleButton.postValue(viewState.getAudioToggleButton());
      }

   }

   public final void activate() {
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      // Refreshes after starting. At the latest this is when background receives its first value.
      this.updateViews();
   }

   public final void deactivate() {
      this.viewModel.deactivate();
      // Stops the interface before detaching the observer, the reverse of activate.
      this.viewModel.unregisterObserver(this.observer);
   }

   public final MutableLiveData getAudioToggleButton() {
      return this.audioToggleButton;
   }

   public final MutableLiveData getAudioToggleButtonCommand() {
      return this.audioToggleButtonCommand;
   }

   public final MutableLiveData getBackground() {
      return this.background;
   }

   public final MutableLiveData getDurationLabel() {
      return this.durationLabel;
   }

   public final MutableLiveData getInitialBackground() {
      return this.initialBackground;
   }

   public final MutableLiveData getResetButton() {
      return this.resetButton;
   }

   public final MutableLiveData getResetButtonCommand() {
      return this.resetButtonCommand;
   }

   public final MutableLiveData getResetButtonVisibility() {
      return this.resetButtonVisibility;
   }

   public final MutableLiveData getTrimEndLabel() {
      return this.trimEndLabel;
   }

   public final MutableLiveData getTrimStartLabel() {
      return this.trimStartLabel;
   }

   @Override
   public void onViewStateChanged() {
      this.updateViews();
   }

   public final void release() {
      // Calls cleanUp on the interface held from getSingleton(). It does not unregister the
      // observer.
      this.viewModel.cleanUp();
   }

   public final void setTrimView(NativeView aNativeView) {
      Intrinsics.checkNotNullParameter(aNativeView, "aNativeView");
      // The native view is checked for null above and then handed to the interface, which uses it
      // for the trim display.
      this.viewModel.setTrimView(aNativeView);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
