/*
 * Keeps a camera-selection state holder in step with a camera-selection interface. The constructor
 * fills the holder from the current view state and passes it the interface's camera-button command
 * once. After that, the holder changes only when the observer reports a change, which needs
 * activate to have registered it. Unlike the other view models here, activate does not refresh the
 * holder itself.
 */
package app.aldatro;

import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.CameraSelectionViewState;
import com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelIntf;

import app.external.CameraViewStateHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditCameraSelectionViewModel extends ViewModel implements CameraSelectionObserver.CameraSelectionListener {
   private static final String CLASS_NAME = VideoEditCameraSelectionViewModel.class.getName();
   public static final VideoEditCameraSelectionViewModel.Companion Companion = new VideoEditCameraSelectionViewModel.Companion(null);
   public static final int GONE = 8;
   private final CameraViewStateHolder cameraSelectionState;
   private final CameraSelectionObserver observer;
   private final VideoEditCameraSelectionViewModelIntf viewModel;

   public VideoEditCameraSelectionViewModel() {
      VideoEditCameraSelectionViewModelIntf singleton = VideoEditCameraSelectionViewModelIntf.getSingleton();
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      // The observer keeps this object only weakly, so registering it does not stop this view
      // model from being collected.
      this.observer = new CameraSelectionObserver(this);
      CameraViewStateHolder stateHolder = new CameraViewStateHolder();
      this.cameraSelectionState = stateHolder;
      CameraSelectionViewState viewState = this.viewModel.getViewState();
      // Fails with an exception if the interface has no view state, so updateFromViewState is
      // never handed null.
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      stateHolder.updateFromViewState(viewState);
      // The command is read only here and never again, so the holder keeps the object returned at
      // construction.
      stateHolder.postCommand(this.viewModel.getCameraButtonClickedCommand());
   }

   private final void updateViewState() {
      CameraSelectionViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.cameraSelectionState.updateFromViewState(viewState);
   }

   public final void activate() {
      this.viewModel.registerObserver(this.observer);
      // No refresh follows, so a selection change made before registration reaches the holder only
      // with the next callback.
      this.viewModel.activate();
   }

   public final void deactivate() {
      this.viewModel.deactivate();
      this.viewModel.unregisterObserver(this.observer);
   }

   public final CameraViewStateHolder getCameraSelectionState() {
      return this.cameraSelectionState;
   }

   @Override
   public void onCameraSelectionChanged() {
      this.updateViewState();
   }

   public final void release() {
      // Calls cleanUp on the interface without unregistering the observer; calling deactivate
      // first detaches it.
      this.viewModel.cleanUp();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
