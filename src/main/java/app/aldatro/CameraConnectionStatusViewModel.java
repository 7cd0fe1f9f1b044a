/*
 * Mirrors the view state of a camera connection status interface into three LiveData fields that a
 * UI can observe. The constructor fills each field at once from the current state. activate links
 * the observer to this object, registers it and starts the interface, and every change callback
 * after that reposts all three fields through updateViews. deactivate undoes these steps in
 * reverse order and clears the observer's owner.
 */
package app.aldatro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.CameraConnectionStatusViewModelIntf;
import com.garmin.android.apps.app.vm.CameraConnectionStatusViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraConnectionStatusViewModel extends ViewModel implements CameraConnectionStatusObserver.ViewStateListener {
   private static final String CLASS_NAME = CameraConnectionStatusViewModel.class.getName();
   public static final CameraConnectionStatusViewModel.Companion Companion = new CameraConnectionStatusViewModel.Companion(null);
   public static final int GONE = 8;
   private final MutableLiveData backgroundView;
   private final CameraConnectionStatusObserver observer;
   private final MutableLiveData statusLabel;
   private final MutableLiveData statusProgressBar;
   private final CameraConnectionStatusViewModelIntf viewModel;

   public CameraConnectionStatusViewModel() {
      CameraConnectionStatusViewModelIntf intf = CameraConnectionStatusViewModelIntf.create();
      // create() must return non-null, otherwise construction stops here with an exception before
      // any field is assigned.
      Intrinsics.checkNotNull(intf);
      this.viewModel = intf;
      this.observer = new CameraConnectionStatusObserver();
      MutableLiveData liveData = new MutableLiveData();
      // setValue delivers at once, so a UI that attaches before activate still sees the starting
      // state. setValue also requires this constructor to run on the main thread.
      liveData.setValue(this.viewModel.getViewState().getBackgroundView());
      this.backgroundView = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getStatusLabel());
      this.statusLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getStatusProgressBar());
      this.statusProgressBar = liveData;
   }

   /**
    * postValue hands each value to the main thread, so this method can run on whatever thread the
    * interface reports changes from. Several posts made before the main thread runs collapse to
    * the last value.
    */
   private final void updateViews() {
      CameraConnectionStatusViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.backgroundView.postValue(viewState.getBackgroundView());
      this.statusLabel.postValue(viewState.getStatusLabel());
      this.statusProgressBar.postValue(viewState.getStatusProgressBar());
   }

   public final void activate() {
      // The owner is linked before registering, so a change reported right after registration
      // already reaches this object instead of being dropped.
      this.observer.setOwner(this);
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      // While inactive the observer is unregistered and misses changes, so the fields are
      // refreshed once after starting.
      this.updateViews();
   }

   public final void deactivate() {
      this.viewModel.deactivate();
      this.viewModel.unregisterObserver(this.observer);
      // Clearing the weak owner turns any later callback on this observer into a no-op.
      this.observer.setOwner(null);
   }

   public final MutableLiveData getBackgroundView() {
      return this.backgroundView;
   }

   public final MutableLiveData getStatusLabel() {
      return this.statusLabel;
   }

   public final MutableLiveData getStatusProgressBar() {
      return this.statusProgressBar;
   }

   @Override
   public void onViewStateChanged() {
      this.updateViews();
   }

   public final void prepare() {
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
