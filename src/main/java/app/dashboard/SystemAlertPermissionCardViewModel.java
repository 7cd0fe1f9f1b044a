/*
 * Mirrors the shared system alert permission card view model into LiveData holders for the card's
 * background, labels and buttons, plus its close and set-up commands. While resumed, it registers
 * a delegate whose change events make refreshState post the latest view state into the holders;
 * pausing detaches it. The commands are read once, in the constructor.
 */
package app.dashboard;

import com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.SystemAlertPermissionCardViewState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public final class SystemAlertPermissionCardViewModel
      extends ViewModel
      implements DefaultLifecycleObserver,
                 SystemAlertPermissionCardDelegate.SystemAlertPermissionCallback {
   private final SystemAlertPermissionCardViewModelIntf viewModel = Objects.requireNonNull(SystemAlertPermissionCardViewModelIntf.getSingleton());
   /**
    * Kept strongly here; the delegate's reference back to this object is weak.
    */
   private final SystemAlertPermissionCardDelegate delegate = new SystemAlertPermissionCardDelegate(this);
   private final MutableLiveData background;
   private final MutableLiveData titleLabel;
   private final MutableLiveData descriptionLabel;
   private final MutableLiveData description2Label;
   private final MutableLiveData closeButton;
   private final MutableLiveData setUpButton;
   private final MutableLiveData closeCommand;
   private final MutableLiveData setUpCommand;

   @Override
   public final void onPause(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
      this.viewModel.clearDelegate();
      this.viewModel.deactivate();
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
      // The delegate is set before activate and state is pulled at once, so the holders are filled
      // before the first change event.
      this.viewModel.setDelegate(this.delegate);
      this.viewModel.activate();
      this.refreshState();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // Clears the delegate again in case no onPause preceded clearing, then calls cleanup on the
      // shared model.
      this.viewModel.clearDelegate();
      this.viewModel.cleanup();
   }

   @Override
   public void onViewStateChanged() {
      this.refreshState();
   }

   private final void refreshState() {
      SystemAlertPermissionCardViewState viewState = this.viewModel.getViewState();
      // With no view state, the holders keep their previous values.
      if (viewState != null) {
         // postValue queues each update for the main thread, so refreshState can run on any
         // thread; observers may see only the last of several quick posts.
         this.background.postValue(viewState.getBackground());
         this.titleLabel.postValue(viewState.getTitleLabel());
         this.descriptionLabel.postValue(viewState.getDescriptionLabel());
         this.description2Label.postValue(viewState.getDescription2Label());
         this.closeButton.postValue(viewState.getCloseButton());
         this.setUpButton.postValue(viewState.getSetUpButton());
      }
   }

   public final LiveData getBackground() {
      return this.background;
   }

   public final LiveData getTitleLabel() {
      return this.titleLabel;
   }

   public final LiveData getDescriptionLabel() {
      return this.descriptionLabel;
   }

   public final LiveData getDescription2Label() {
      return this.description2Label;
   }

   public final LiveData getCloseButton() {
      return this.closeButton;
   }

   public final LiveData getSetUpButton() {
      return this.setUpButton;
   }

   public final LiveData getCloseCommand() {
      return this.closeCommand;
   }

   public final LiveData getSetUpCommand() {
      return this.setUpCommand;
   }

   public SystemAlertPermissionCardViewModel() {
      // Display holders start empty; the first onResume fills them through refreshState.
      this.background = new MutableLiveData();
      this.titleLabel = new MutableLiveData();
      this.descriptionLabel = new MutableLiveData();
      this.description2Label = new MutableLiveData();
      this.closeButton = new MutableLiveData();
      this.setUpButton = new MutableLiveData();
      this.closeCommand = new MutableLiveData();
      this.setUpCommand = new MutableLiveData();
      // Commands are posted once here and are not refreshed later.
      this.closeCommand.postValue(this.viewModel.getSystemAlertPermissionCloseCommand());
      this.setUpCommand.postValue(this.viewModel.getSystemAlertPermissionSetUpCommand());
   }
}
