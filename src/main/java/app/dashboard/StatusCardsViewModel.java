/*
 * Feeds status cards from the shared status-cards view model into a StatusCardAdapter2, and turns
 * user actions on cards back into that model's commands. Delegate events either refresh the
 * adapter's items or pass on to a weakly held StatusCardsListener. Card buttons and row taps are
 * each looked up as a command on the shared model and run if present.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.StatusCardsViewModelIntf;
import com.garmin.android.apps.app.vm.StatusCardsViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Bridges the shared status-cards view model to an Android adapter and listener, registering as
 * its delegate only between onCreate and onDestroy.
 */
public final class StatusCardsViewModel
      extends ViewModel
      implements DefaultLifecycleObserver,
                 StatusCardsDelegate.StatusCardsCallback {
   private static final String CLASS_NAME;

   private final StatusCardsViewModelIntf viewModel = Objects.requireNonNull(StatusCardsViewModelIntf.getSingleton());
   private final StatusCardsDelegate delegate = new StatusCardsDelegate(this);
   /**
    * Maps card actions to the shared model's commands: primary to the left button, secondary to
    * the detail button, tertiary to the right button and dismiss to the chevron; a missing command
    * makes the tap a no-op.
    */
   private final CardActionListener cardCallbacks = new CardActionListener() {
      @Override
      public void onPrimaryAction(String aIdentifier) {
         VMCommandIntf command = StatusCardsViewModel.this.viewModel.getLeftButtonCommandForCardWithIdentifier(aIdentifier);
         if (command != null) {
            command.execute();
         }

      }

      @Override
      public void onSecondaryAction(String aIdentifier) {
         VMCommandIntf command = StatusCardsViewModel.this.viewModel.getDetailButtonCommandForCardWithIdentifier(aIdentifier);
         if (command != null) {
            command.execute();
         }

      }

      @Override
      public void onTertiaryAction(String aIdentifier) {
         VMCommandIntf command = StatusCardsViewModel.this.viewModel.getRightButtonCommandForCardWithIdentifier(aIdentifier);
         if (command != null) {
            command.execute();
         }

      }

      @Override
      public void onDismiss() {
         VMCommandIntf command = StatusCardsViewModel.this.viewModel.getChevronButtonClickedCommand();
         if (command != null) {
            command.execute();
         }

      }
   };
   /**
    * Row taps run the row selection command with the tapped device id as its argument.
    */
   private final DeviceIdCallback rowCallbacks = new DeviceIdCallback() {
      @Override
      public void onDeviceIdSelected(String aDeviceId) {
         VMStringCommandIntf command = StatusCardsViewModel.this.viewModel.getRowSelectionCommand();
         if (command != null) {
            command.execute(aDeviceId);
         }

      }
   };
   /**
    * Starts as an empty reference, so events raised before setListener are dropped; each
    * setListener call replaces it wholesale.
    */
   private WeakReference listener;
   private final StatusCardAdapter2 adapter;
   public static final StatusCardsViewModel.Companion companion;

   public StatusCardsViewModel() {
      this.listener = new WeakReference(null);
      // Begins with no cards; items arrive on the first refreshCards, which onCreate triggers.
      this.adapter = StatusCardAdapter2.Companion.create(this.cardCallbacks, this.rowCallbacks, CollectionsKt.emptyList());
   }

   public final StatusCardAdapter2 getAdapter() {
      return this.adapter;
   }

   private final void refreshCards() {
      StatusCardsViewState viewState = this.viewModel.getViewState();
      // Without a view state or card list the adapter keeps its previous items; otherwise it gets
      // a fresh list copy of the cards.
      if ((viewState != null ? viewState.getCards() : null) != null) {
         this.adapter.updateItems(CollectionsKt.toList(viewState.getCards()));
      }

   }

   @Override
   public void onCreate(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onCreate(owner);
      // The delegate is set before activate and the cards are pulled right after, so the adapter
      // shows the state at activation without waiting for a change event.
      this.viewModel.setDelegate(this.delegate);
      this.viewModel.activate();
      this.refreshCards();
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onDestroy(owner);
      this.viewModel.clearDelegate();
      this.viewModel.deactivate();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // Clears the delegate again for the case where the model is cleared without onDestroy, then
      // calls cleanup on the shared model.
      this.viewModel.clearDelegate();
      this.viewModel.cleanup();
   }

   public final void setListener(StatusCardsListener aListener) {
      // Only a weak reference is kept, so the caller must hold the listener itself or its events
      // stop once it is collected.
      this.listener = new WeakReference(aListener);
   }

   public final void onWiFiPowerChanged() {
      // Passes a Wi-Fi radio power change reported by the host to the shared model.
      this.viewModel.wiFiPowerChanged();
   }

   @Override
   public void onStatusCardsViewStateChanged() {
      this.refreshCards();
   }

   @Override
   public void onEnableBluetooth() {
      // The listener may have been collected or never set; the event is then dropped.
      StatusCardsListener statusListener = (StatusCardsListener)this.listener.get();
      if (statusListener != null) {
         statusListener.onEnableBluetooth();
      }

   }

   @Override
   public void onMonitorWiFiRadioPowerChange() {
      StatusCardsListener statusListener = (StatusCardsListener)this.listener.get();
      if (statusListener != null) {
         statusListener.onMonitorWiFiRadioPowerChange();
      }

   }

   @Override
   public void onNotifyNoNetworkOwnership(String aSSID, String aAppName) {
      StatusCardsListener statusListener = (StatusCardsListener)this.listener.get();
      if (statusListener != null) {
         statusListener.onNotifyNoNetworkOwnership(aSSID, aAppName);
      }

   }

   @Override
   public void onRequestWiFiPermission() {
      StatusCardsListener statusListener = (StatusCardsListener)this.listener.get();
      if (statusListener != null) {
         statusListener.onRequestWiFiPermission();
      }

   }

   static {
      companion = new StatusCardsViewModel.Companion();
      CLASS_NAME = StatusCardsViewModel.class.getName();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
