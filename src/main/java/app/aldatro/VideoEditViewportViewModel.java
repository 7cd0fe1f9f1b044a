/*
 * Publishes the background view and a picture-in-picture placement helper label from a viewport
 * interface as LiveData. The interface comes from getSingleton(), and the observer is bound to
 * this object at construction. activate registers the observer, starts the interface and refreshes
 * both fields. Each later viewport callback reposts them. deactivate stops and detaches, and
 * release calls cleanUp. The getters return the read-only LiveData type, so callers can observe
 * the fields but cannot post to them.
 */
package app.aldatro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VideoEditViewportViewModelIntf;
import com.garmin.android.apps.app.vm.VideoEditViewportViewState;
import com.garmin.android.lib.graphics.NativeView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditViewportViewModel extends ViewModel implements VideoEditViewportObserver.ViewportStateListener {
   private static final String CLASS_NAME = VideoEditViewportViewModel.class.getName();
   public static final VideoEditViewportViewModel.Companion Companion = new VideoEditViewportViewModel.Companion(null);
   public static final int GONE = 8;
   private final MutableLiveData backgroundView;
   private final MutableLiveData pipPlacementHelperLabel;
   private final VideoEditViewportObserver observer;
   private final VideoEditViewportViewModelIntf viewModel;

   public VideoEditViewportViewModel() {
      VideoEditViewportViewModelIntf singleton = VideoEditViewportViewModelIntf.getSingleton();
      // Construction fails with an exception if getSingleton() returns null.
      Intrinsics.checkNotNull(singleton);
      this.viewModel = singleton;
      // The observer holds this object weakly and keeps that link until it is collected. Only
      // unregisterObserver stops the callbacks.
      this.observer = new VideoEditViewportObserver(this);
      MutableLiveData liveData = new MutableLiveData();
      // setValue makes the starting state visible at once and requires construction on the main
      // thread.
      liveData.setValue(this.viewModel.getViewState().getBackgroundView());
      this.backgroundView = liveData;
      liveData = new MutableLiveData();
      liveData.setValue(this.viewModel.getViewState().getPipPlacementHelperLabel());
      this.pipPlacementHelperLabel = liveData;
   }

   /**
    * Both posts come from one snapshot. postValue lets the viewport callback arrive on any thread.
    */
   private final void updateViews() {
      VideoEditViewportViewState viewState = this.viewModel.getViewState();
      Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
      this.backgroundView.postValue(viewState.getBackgroundView());
      this.pipPlacementHelperLabel.postValue(viewState.getPipPlacementHelperLabel());
   }

   public final void activate() {
      this.viewModel.registerObserver(this.observer);
      this.viewModel.activate();
      // Refreshes once after starting, to pick up changes made while the observer was
      // unregistered.
      this.updateViews();
   }

   public final void deactivate() {
      this.viewModel.deactivate();
      this.viewModel.unregisterObserver(this.observer);
   }

   public final LiveData getBackgroundView() {
      // The MutableLiveData is returned as LiveData, so only this class posts values.
      return this.backgroundView;
   }

   public final LiveData getPipPlacementHelperLabel() {
      return this.pipPlacementHelperLabel;
   }

   @Override
   public void onViewportStateChanged() {
      this.updateViews();
   }

   public final void release() {
      this.viewModel.cleanUp();
   }

   public final void setVideoOverlayView(NativeView view) {
      // Hands the overlay view straight to the interface.
      this.viewModel.setVideoOverlayView(view);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
