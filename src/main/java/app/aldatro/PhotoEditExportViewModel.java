/*
 * Publishes five fields of a photo export view state (status, progress and time-remaining labels,
 * progress bar, background) as LiveData. The interface comes from getSingleton() instead of
 * create(), and its observer is bound to this object for good at construction. activate registers
 * the observer, starts the interface and refreshes the fields. Each later export callback reposts
 * all five fields. deactivate stops the interface and unregisters the observer, and release calls
 * cleanUp on the interface.
 */
package app.aldatro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.PhotoEditExportViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditExportViewState;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoEditExportViewModel extends ViewModel implements PhotoEditExportObserver.ExportStateListener {
   private final MutableLiveData backgroundView;
   private final PhotoEditExportObserver observer;
   private final MutableLiveData progressBar;
   private final MutableLiveData progressLabel;
   private final MutableLiveData statusLabel;
   private final MutableLiveData timeRemainingLabel;
   private final PhotoEditExportViewModelIntf viewModel;

   public PhotoEditExportViewModel() {
      PhotoEditExportViewModelIntf singleton = PhotoEditExportViewModelIntf.getSingleton();
      // A null result from getSingleton() stops construction with an exception.
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      // Passing this here fixes the observer's weak link to this object for the observer's whole
      // life. Nothing clears it on deactivate, so only unregistering stops the callbacks.
      this.observer = new PhotoEditExportObserver(this);
      MutableLiveData liveData = new MutableLiveData();
      // Each setValue here requires the main thread and gives observers the current export state
      // before activate runs.
      liveData.setValue(this.viewModel.getViewState().getStatusLabel());
      this.statusLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getProgressLabel());
      this.progressLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getTimeRemainingLabel());
      this.timeRemainingLabel = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getProgressBar());
      this.progressBar = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getBackgroundView());
      this.backgroundView = liveData;
   }

   /**
    * All five values come from one getViewState snapshot, so they are consistent with each other.
    * postValue moves the delivery to the main thread whatever thread the export callback uses.
    */
   private final void updateViews() {
      PhotoEditExportViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.statusLabel.postValue(viewState.getStatusLabel());
      this.progressLabel.postValue(viewState.getProgressLabel());
      this.timeRemainingLabel.postValue(viewState.getTimeRemainingLabel());
      this.progressBar.postValue(viewState.getProgressBar());
      this.backgroundView.postValue(viewState.getBackgroundView());
   }

   public final void activate() {
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      // Refreshes once after starting, because progress made while unregistered produced no
      // callbacks here.
      this.updateViews();
   }

   public final void deactivate() {
      // Reverses activate: the interface is stopped first, then the observer is detached.
      this.viewModel.deactivate();
      this.viewModel.unregisterObserver(this.observer);
   }

   public final MutableLiveData getBackgroundView() {
      return this.backgroundView;
   }

   public final MutableLiveData getProgressBar() {
      return this.progressBar;
   }

   public final MutableLiveData getProgressLabel() {
      return this.progressLabel;
   }

   public final MutableLiveData getStatusLabel() {
      return this.statusLabel;
   }

   public final MutableLiveData getTimeRemainingLabel() {
      return this.timeRemainingLabel;
   }

   @Override
   public void onExportStateChanged() {
      this.updateViews();
   }

   public final void release() {
      // cleanUp is called on the interface held from getSingleton(). Nothing here unregisters the
      // observer, so deactivate is expected to come first.
      this.viewModel.cleanUp();
   }
}
