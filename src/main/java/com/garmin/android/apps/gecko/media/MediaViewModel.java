/*
 * Android ViewModel for the photo viewer. It mirrors the shared viewer model's state into LiveData
 * and tells the hosting screen which photos to show and which one is current. activate registers a
 * PhotoEditPhotoViewerObserver and refreshes, and each view-state change then reposts the state
 * and calls the weakly held PhotoViewerCallbacks directly. onPhotoIndexChanged works in the other
 * direction, turning a pager index into a file-path command sent to the shared model. The previous
 * and next command holders are set once, in the constructor.
 */
package com.garmin.android.apps.gecko.media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerSwipeDirection;
import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewState;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaViewModel extends ViewModel implements PhotoEditPhotoViewerObserver.SavedLocationsListener {
    private final MutableLiveData backgroundView;
    private final MutableLiveData nextPhotoButton;
    private WeakReference<PhotoViewerCallbacks> callbackRef;
    private final MutableLiveData nextPhotoCommand;
    private final PhotoEditPhotoViewerObserver observer;
    private final MutableLiveData previousPhotoButton;
    private final MutableLiveData previousPhotoCommand;
    private final MutableLiveData progressSpinner;
    private final MutableLiveData singlePhoto;
    private final PhotoEditPhotoViewerViewModelIntf viewModel;

    public MediaViewModel() {
        PhotoEditPhotoViewerViewModelIntf photoEditPhotoViewerViewModelIntf = PhotoEditPhotoViewerViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(photoEditPhotoViewerViewModelIntf);
        this.viewModel = photoEditPhotoViewerViewModelIntf;
        this.observer = new PhotoEditPhotoViewerObserver(this);
        // Empty until setCallbacks is called, so the screen callbacks in updateViewState are
        // skipped.
        this.callbackRef = new WeakReference<>(null);
        this.backgroundView = new MutableLiveData();
        this.progressSpinner = new MutableLiveData();
        this.previousPhotoButton = new MutableLiveData();
        this.nextPhotoButton = new MutableLiveData();
        this.singlePhoto = new MutableLiveData();
        this.previousPhotoCommand = new MutableLiveData();
        this.nextPhotoCommand = new MutableLiveData();
        this.backgroundView.setValue(this.viewModel.getViewState().getBackgroundView());
        this.progressSpinner.setValue(this.viewModel.getViewState().getProgressSpinner());
        this.previousPhotoButton.setValue(this.viewModel.getViewState().getPreviousPhotoButton());
        this.nextPhotoButton.setValue(this.viewModel.getViewState().getNextPhotoButton());
        // True only for exactly one path. An empty list gives false, the same as several photos.
        this.singlePhoto.setValue(this.viewModel.getViewState().getPhotoFilePaths().size() == 1);
        this.previousPhotoCommand.setValue(this.viewModel.getPreviousPhotoCommand());
        this.nextPhotoCommand.setValue(this.viewModel.getNextPhotoCommand());
    }

    /**
     * Implemented by the hosting screen. It gets one call for a single photo, a list call for
     * several, and the index of the current photo.
     */
    public interface PhotoViewerCallbacks {
        void onPhotoAdded(String photoFilePath);

        void onPhotosLoaded(ArrayList<String> photoFilePaths);

        void onPhotoSelected(int index);
    }

    /**
     * LiveData values are posted, but the screen callbacks run synchronously on the calling
     * thread, so they can arrive before the posted values. Example: with paths [a, b, c] and
     * current path b, the screen gets onPhotosLoaded([a, b, c]) and then onPhotoSelected(1). An
     * empty list triggers no callbacks at all.
     */
    private final void updateViewState() {
        PhotoEditPhotoViewerViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.backgroundView.postValue(viewState.getBackgroundView());
        this.progressSpinner.postValue(viewState.getProgressSpinner());
        this.previousPhotoButton.postValue(viewState.getPreviousPhotoButton());
        this.nextPhotoButton.postValue(viewState.getNextPhotoButton());
        ArrayList<String> photoFilePaths = viewState.getPhotoFilePaths();
        Intrinsics.checkNotNullExpressionValue(photoFilePaths, "getPhotoFilePaths(...)");
        this.singlePhoto.postValue(photoFilePaths.size() == 1);
        if (photoFilePaths.size() == 1) {
            PhotoViewerCallbacks photoViewerCallbacks = this.callbackRef.get();
            if (photoViewerCallbacks != null) {
                String photoFilePath = photoFilePaths.get(0);
                Intrinsics.checkNotNullExpressionValue(photoFilePath, "get(...)");
                photoViewerCallbacks.onPhotoAdded(photoFilePath);
            }
        } else if (photoFilePaths.size() > 1) {
            PhotoViewerCallbacks photoViewerCallbacks = this.callbackRef.get();
            if (photoViewerCallbacks != null) {
                photoViewerCallbacks.onPhotosLoaded(photoFilePaths);
            }
        }
        // Select the first photo matching the current path
        int size = photoFilePaths.size();
        // The break selects only the first match when a path appears twice. If no path matches the
        // current one, no selection is sent.
        for (int index = 0; index < size; index++) {
            if (photoFilePaths.get(index).equals(viewState.getCurrentPhotoFilePath())) {
                PhotoViewerCallbacks photoViewerCallbacks = this.callbackRef.get();
                if (photoViewerCallbacks != null) {
                    photoViewerCallbacks.onPhotoSelected(index);
                }
                break;
            }
        }
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditPhotoViewerObserver.SavedLocationsListener
    public void onViewStateChanged() {
        updateViewState();
    }

    /**
     * The swipe is accepted but, apart from the null checks, nothing is done with it.
     */
    @Override // com.garmin.android.apps.gecko.media.PhotoEditPhotoViewerObserver.SavedLocationsListener
    public void onSwipeToPhotoView(String aPhotoFilePath, PhotoEditPhotoViewerSwipeDirection aSwipeDirection) {
        Intrinsics.checkNotNullParameter(aPhotoFilePath, "aPhotoFilePath");
        Intrinsics.checkNotNullParameter(aSwipeDirection, "aSwipeDirection");
    }

    public final MutableLiveData getBackgroundView() {
        return this.backgroundView;
    }

    public final MutableLiveData getProgressSpinner() {
        return this.progressSpinner;
    }

    public final MutableLiveData getPreviousPhotoButton() {
        return this.previousPhotoButton;
    }

    public final MutableLiveData getNextPhotoButton() {
        return this.nextPhotoButton;
    }

    public final MutableLiveData getSinglePhoto() {
        return this.singlePhoto;
    }

    public final MutableLiveData getPreviousPhotoCommand() {
        return this.previousPhotoCommand;
    }

    public final MutableLiveData getNextPhotoCommand() {
        return this.nextPhotoCommand;
    }

    public final void setCallbacks(PhotoViewerCallbacks callbacks) {
        this.callbackRef = new WeakReference<>(callbacks);
    }

    public final void cleanUp() {
        this.viewModel.cleanUp();
    }

    /**
     * Unregistering after deactivation lets notifications raised during deactivate still arrive.
     */
    public final void deactivate() {
        this.viewModel.deactivate();
        this.viewModel.unregisterObserver(this.observer);
    }

    /**
     * Registering before activation means that changes made while activating reach
     * onViewStateChanged. The refresh afterwards then covers the current state.
     */
    public final void activate() {
        this.viewModel.registerObserver(this.observer);
        this.viewModel.activate();
        updateViewState();
    }

    /**
     * The index is looked up in the latest view state, so it must lie within that list or get
     * throws IndexOutOfBoundsException. Example: index 2 with [a, b, c] sends c. Nothing happens
     * when the model has no command.
     */
    public final void onPhotoIndexChanged(int index) {
        VMStringCommandIntf photoFilePathChangedCommand = this.viewModel.getPhotoFilePathChangedCommand();
        if (photoFilePathChangedCommand != null) {
            photoFilePathChangedCommand.execute(this.viewModel.getViewState().getPhotoFilePaths().get(index));
        }
    }
}
