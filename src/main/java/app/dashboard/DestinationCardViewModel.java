/*
 * Exposes the shared destination card view model's state to Android views as LiveData holders plus
 * a StateFlow of map markers. The constructor seeds each holder from the current view state. While
 * resumed, the delegate calls back into onViewStateChanged, which copies fresh state into the
 * holders. Button commands are read only in the constructor; refreshState never touches them.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.DestinationCardViewModelIntf;
import com.garmin.android.apps.app.vm.DestinationCardViewState;
import com.garmin.android.apps.app.vm.MapMarker;
import com.garmin.android.apps.app.vm.MapMarkerType;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DestinationCardViewModel
      extends ViewModel
      implements DefaultLifecycleObserver,
                 DestinationCardDelegate.DestinationCardCallback {
   private final DestinationCardViewModelIntf viewModel = Objects.requireNonNull(DestinationCardViewModelIntf.getSingleton());
   /**
    * Held strongly here because the delegate keeps only a weak reference back to this object, so
    * the pair lives exactly as long as this view model.
    */
   private final DestinationCardDelegate delegate = new DestinationCardDelegate(this);
   private final MutableLiveData title;
   private final MutableLiveData showCurrentPosition;
   private final MutableStateFlow mapMarkers;
   private final MutableLiveData muteNavPrompts;
   private final MutableLiveData cancelRoute;
   private final MutableLiveData muteCommand;
   private final MutableLiveData cancelCommand;

   @Override
   public final void onResume(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
      // The delegate is attached before activate and state is pulled right after, so the holders
      // match the state at activation even if no change event arrives.
      this.viewModel.setDelegate(this.delegate);
      this.viewModel.activate();
      this.refreshState();
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
      // Detaching on pause stops change events while the card is hidden; the next onResume
      // refreshes from scratch.
      this.viewModel.clearDelegate();
      this.viewModel.deactivate();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // Clears the delegate again for the case where the view model is destroyed without a
      // preceding onPause, then calls cleanup on the shared model.
      this.viewModel.clearDelegate();
      this.viewModel.cleanup();
   }

   @Override
   public void onViewStateChanged() {
      this.refreshState();
   }

   private final void refreshState() {
      DestinationCardViewState viewState = this.viewModel.getViewState();
      // A null view state leaves every holder at its previous value.
      if (viewState != null) {
         // setValue delivers synchronously and must be called on the main thread.
         this.title.setValue(viewState.getTitle());
         HashMap<MapMarkerType, MapMarker> markers = viewState.getMapMarkers();
         // MutableStateFlow skips a value equal to the current one, so an unchanged marker map
         // emits nothing to collectors.
         this.mapMarkers.setValue(markers);
         this.showCurrentPosition.setValue(viewState.getShowCurrentPositionOnMap());
         this.muteNavPrompts.setValue(viewState.getMuteNavPromptsButton());
         this.cancelRoute.setValue(viewState.getCancelRouteButton());
      }
   }

   public final LiveData getTitle() {
      return this.title;
   }

   public final LiveData getShowCurrentPosition() {
      return this.showCurrentPosition;
   }

   public final StateFlow getMapMarkers() {
      return this.mapMarkers;
   }

   public final LiveData getMuteCommand() {
      return this.muteCommand;
   }

   public final LiveData getMuteNavPromptsButton() {
      return this.muteNavPrompts;
   }

   public final LiveData getCancelCommand() {
      return this.cancelCommand;
   }

   public final LiveData getCancelRouteButton() {
      return this.cancelRoute;
   }

   public DestinationCardViewModel() {
      this.title = new MutableLiveData();
      DestinationCardViewState viewState = this.viewModel.getViewState();
      // Apart from the markers, each holder starts at null when the shared model has no view state
      // yet.
      this.title.setValue(viewState != null ? viewState.getTitle() : null);
      this.showCurrentPosition = new MutableLiveData();
      viewState = this.viewModel.getViewState();
      this.showCurrentPosition.setValue(viewState != null ? Boolean.valueOf(viewState.getShowCurrentPositionOnMap()) : null);
      viewState = this.viewModel.getViewState();
      HashMap<MapMarkerType, MapMarker> markers;
      if (viewState != null) {
         markers = viewState.getMapMarkers();
      } else {
         markers = null;
      }

      // Markers fall back to an empty map, so the flow's first value is not null even when there
      // is no view state or no marker map.
      if (markers == null) {
         markers = new HashMap<>();
      }

      this.mapMarkers = StateFlowKt.MutableStateFlow(markers);
      this.muteNavPrompts = new MutableLiveData();
      viewState = this.viewModel.getViewState();
      this.muteNavPrompts.setValue(viewState != null ? viewState.getMuteNavPromptsButton() : null);
      this.cancelRoute = new MutableLiveData();
      viewState = this.viewModel.getViewState();
      this.cancelRoute.setValue(viewState != null ? viewState.getCancelRouteButton() : null);
      this.muteCommand = new MutableLiveData();
      this.muteCommand.setValue(this.viewModel.getMuteButtonCommand());
      this.cancelCommand = new MutableLiveData();
      this.cancelCommand.setValue(this.viewModel.getCancelButtonCommand());
      this.muteCommand.postValue(this.viewModel.getMuteButtonCommand());
      this.cancelCommand.postValue(this.viewModel.getCancelButtonCommand());
   }
}
