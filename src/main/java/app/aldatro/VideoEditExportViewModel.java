/*
 * Publishes seven fields of a video export view state as LiveData: the status, progress and
 * time-remaining labels, the progress bar, a status background, a main background and a progress
 * spinner. The interface comes from getSingleton(). The observer is bound to this object at
 * construction and is attached only while active. activate registers it, starts the interface and
 * refreshes every field. Each later export callback reposts all seven fields from one snapshot.
 * deactivate stops and detaches, and release calls cleanUp.
 */
package app.aldatro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditExportViewState;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditExportViewModel extends ViewModel implements VideoEditExportObserver.ExportStateListener {
   private final MutableLiveData backgroundView;
   private final VideoEditExportObserver observer;
   private final MutableLiveData progressBar;
   private final MutableLiveData progressLabel;
   private final MutableLiveData progressSpinner;
   private final MutableLiveData statusBackgroundView;
   private final MutableLiveData statusLabel;
   private final MutableLiveData timeRemainingLabel;
   private final VideoEditExportViewModelIntf viewModel;

   public VideoEditExportViewModel() {
      VideoEditExportViewModelIntf singleton = VideoEditExportViewModelIntf.getSingleton();
      // Construction stops with an exception if getSingleton() yields null.
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      // This object is handed over at construction, and the observer keeps it only weakly and
      // never clears it. Callbacks stop only through unregisterObserver.
      this.observer = new VideoEditExportObserver(this);
      MutableLiveData liveData = new MutableLiveData();
      // These setValue calls publish the starting state at once and tie construction to the main
      // thread. Each field reads getViewState() again for its own value.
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
      liveData.setValue(this.viewModel.getViewState().getStatusBackgroundView());
      this.statusBackgroundView = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getBackgroundView());
      this.backgroundView = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getProgressSpinner());
      this.progressSpinner = liveData;
   }

   /**
    * A single snapshot feeds all seven posts, so the label, bar and spinner values belong to the
    * same state. Because postValue only keeps the newest pending value, rapid progress updates may
    * skip intermediate values on screen.
    */
   private final void updateViews() {
      VideoEditExportViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.statusLabel.postValue(viewState.getStatusLabel());
      this.progressLabel.postValue(viewState.getProgressLabel());
      this.timeRemainingLabel.postValue(viewState.getTimeRemainingLabel());
      this.progressBar.postValue(viewState.getProgressBar());
      this.statusBackgroundView.postValue(viewState.getStatusBackgroundView());
      this.backgroundView.postValue(viewState.getBackgroundView());
      this.progressSpinner.postValue(viewState.getProgressSpinner());
   }

   public final void activate() {
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      // Needed because export progress made while unregistered produced no callbacks, and the
      // fields would otherwise show stale values.
      this.updateViews();
   }

   public final void deactivate() {
      // Mirror of activate: stop the interface first, then detach the observer.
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

   public final MutableLiveData getProgressSpinner() {
      return this.progressSpinner;
   }

   public final MutableLiveData getStatusBackgroundView() {
      return this.statusBackgroundView;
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
      // Calls cleanUp on the interface held from getSingleton(). The observer stays registered
      // unless deactivate was called before.
      this.viewModel.cleanUp();
   }
}
