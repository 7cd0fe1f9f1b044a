/*
 * Exposes the background and the label from a disclaimer interface's view state as LiveData. The
 * constructor creates the interface and fills both fields from its current state. activate binds
 * the observer to this object, registers it, starts the interface and refreshes the fields. From
 * then on each observer callback runs updateViews. deactivate stops the interface, unregisters the
 * observer and clears its owner, in that order.
 */
package app.aldatro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.DisclaimerViewModelIntf;
import com.garmin.android.apps.app.vm.DisclaimerViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DisclaimerViewModel extends ViewModel implements DisclaimerObserver.ViewStateListener {
   private static final String CLASS_NAME = DisclaimerViewModel.class.getName();
   public static final DisclaimerViewModel.Companion Companion = new DisclaimerViewModel.Companion(null);
   public static final int GONE = 8;
   private final MutableLiveData background;
   private final MutableLiveData disclaimerLabel;
   private final DisclaimerObserver observer;
   private final DisclaimerViewModelIntf viewModel;

   public DisclaimerViewModel() {
      DisclaimerViewModelIntf intf = DisclaimerViewModelIntf.create();
      // If create() returns null, construction fails here with an exception, before the observer
      // or either field exists.
      Intrinsics.checkNotNull(intf);
      this.viewModel = intf;
      this.observer = new DisclaimerObserver();
      MutableLiveData liveData = new MutableLiveData();
      // setValue publishes the starting state at once, so this constructor has to run on the main
      // thread.
      liveData.setValue(this.viewModel.getViewState().getBackground());
      this.background = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getDisclaimerLabel());
      this.disclaimerLabel = liveData;
   }

   /**
    * The state is read once and both fields are posted from that same snapshot. postValue allows
    * the callback to arrive off the main thread.
    */
   private final void updateViews() {
      DisclaimerViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.background.postValue(viewState.getBackground());
      this.disclaimerLabel.postValue(viewState.getDisclaimerLabel());
   }

   public final void activate() {
      // The owner is set before registration, so the first change callback already finds this
      // object.
      this.observer.setOwner(this);
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      // Catches up on any state change made while the observer was not registered.
      this.updateViews();
   }

   public final void deactivate() {
      this.viewModel.deactivate();
      this.viewModel.unregisterObserver(this.observer);
      // With the owner cleared, a stray callback after unregistering updates nothing.
      this.observer.setOwner(null);
   }

   public final MutableLiveData getBackground() {
      return this.background;
   }

   public final MutableLiveData getDisclaimerLabel() {
      return this.disclaimerLabel;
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
