/*
 * Mirrors the shared photo edit view model's state into LiveData for the screen, and turns its
 * observer events into calls on three weakly held listeners. A PhotoEditObserver built around this
 * object starts receiving events once activateViewModel registers it. Each state-change event runs
 * refreshState, which posts the background and navigation bar and works out panel visibility
 * changes against the previous state. Wifi, location and dismiss events go to the
 * PhotoEditListener, and unwinding goes to the MediaLibraryCallback.
 */
package com.garmin.android.apps.gecko.media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.PhotoEditViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditViewState;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Photo edit view model.
 */
public final class PhotoEditViewModel extends ViewModel implements PhotoEditObserver.PhotoEditCallback {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = PhotoEditViewModel.class.getName();
    /**
     * Taken from the singleton accessor in the constructor; every call in this class goes to that
     * one shared instance.
     */
    private final PhotoEditViewModelIntf viewModel;
    /**
     * Held strongly here, while the observer holds this object only weakly, so registering the
     * observer never keeps this ViewModel reachable through it.
     */
    private final PhotoEditObserver observer;
    private final MutableLiveData pageBackgroundLiveData;
    private final MutableLiveData navBarLiveData;
    private final MutableLiveData backButtonLiveData;
    /**
     * All three listener references start as WeakReference(null), so get() yields null and events
     * are dropped until the matching setter runs.
     */
    private WeakReference mediaLibraryCallbackRef;
    private WeakReference panelListenerRef;
    private WeakReference callbackRef;
    /**
     * The state seen by the previous refreshState; it is null until the first refresh, so no
     * hidden event can fire on that first call.
     */
    private PhotoEditViewState lastState;

    /**
     * The interface Photo edit panel listener.
     */
    public interface PhotoEditPanelListener {
        void onPhotoViewerHidden();

        void onPhotoViewerVisible();

        void onExportProgressVisible();

        void onExportProgressHidden();

        void onExportShareVisible();

        void onExportShareHidden();
    }

    /**
     * The interface Photo edit listener.
     */
    public interface PhotoEditListener {
        void dismissPhotoEdit();

        void openDeviceWifiSettings(String aSsid, String aDeviceName);

        void requestWifiPermission();

        void locationServicesDisabled();
    }

    /**
     * The interface Media library callback.
     */
    public interface MediaLibraryCallback {
        void unwindToMediaLibrary();
    }

    public PhotoEditViewModel(){
        PhotoEditViewModelIntf photoEditViewModelIntf = PhotoEditViewModelIntf.getSingleton();
        // Throws if the singleton is not available, so this ViewModel can only be built after the
        // singleton exists.
        Intrinsics.checkNotNull(photoEditViewModelIntf);
        viewModel = photoEditViewModelIntf;
        observer = new PhotoEditObserver(this);
        panelListenerRef = new WeakReference<>(null);
        mediaLibraryCallbackRef = new WeakReference<>(null);
        callbackRef = new WeakReference<>(null);

        // setValue fills the LiveData synchronously, so an observer attached right after
        // construction sees a value at once; it must run on the main thread, unlike the postValue
        // used in refreshState.
        pageBackgroundLiveData = new MutableLiveData();
        pageBackgroundLiveData.setValue(viewModel.getViewState().getPageBackground());

        MutableLiveData navBarData = new MutableLiveData();
        navBarData.setValue(viewModel.getViewState().getAndroidNavBar());
        navBarLiveData = navBarData;

        MutableLiveData backButtonData = new MutableLiveData();
        // The back command is read only here; refreshState never updates it.
        backButtonData.setValue(viewModel.getBackButtonCommand());
        backButtonLiveData = backButtonData;
    }

    /**
     * Is landscape share supported boolean.
     *
     * @return the boolean
     */
    public final boolean isLandscapeShareSupported() {
        return viewModel.supportsLandscapeShare();
    }

    /**
     * Activate view model.
     */
    public final void activateViewModel() {
        // Registering before activate means events raised during activation already reach the
        // observer; the refresh afterwards pulls the current state even if no change event
        // arrives.
        viewModel.registerObserver(observer);
        viewModel.activate();

        refreshState();
    }

    /**
     * Gets page background live data.
     *
     * @return the page background live data
     */
    public final MutableLiveData getPageBackgroundLiveData() {
        return pageBackgroundLiveData;
    }

    /**
     * Gets nav bar live data.
     *
     * @return the nav bar live data
     */
    public final MutableLiveData getNavBarLiveData() {
        return navBarLiveData;
    }

    /**
     * Gets back button live data.
     */
    public final MutableLiveData getBackButtonLiveData() {
        return backButtonLiveData;
    }

    /**
     * On back button clicked.
     */
    public final void onBackButtonClicked() {
        // getValue returns the last dispatched navigation bar, so a value posted by refreshState
        // but not yet delivered on the main thread is not seen here. The command runs only when a
        // left button exists and is enabled; otherwise the click is ignored.
        NavigationBar bar = (NavigationBar) navBarLiveData.getValue();
        IconButton leftIconButton = bar != null ? bar.getLeftIconButton() : null;

        if (leftIconButton != null && leftIconButton.getIsEnabled()) {
            VMCommandIntf command = (VMCommandIntf) backButtonLiveData.getValue();
            if (command != null) {
                command.execute();
            }
        }
    }

    /**
     * Refresh state.
     */
    public final void refreshState() {
        PhotoEditViewState photoEditViewState = viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(photoEditViewState, "getViewState(...)");

        // postValue hands the value to the main thread, so refreshState may run on any thread;
        // several posts made before dispatch collapse into the latest one.
        pageBackgroundLiveData.postValue(photoEditViewState.getPageBackground());

        navBarLiveData.postValue(photoEditViewState.getAndroidNavBar());

        // Hidden checks run before visible ones, so a panel switch reports the hide first.
        // Example: previous photoViewer true and exportShare false, then current photoViewer false
        // and exportShare true, gives onPhotoViewerHidden followed by onExportShareVisible.
        if (wasPhotoViewerHidden(photoEditViewState)) {
            PhotoEditPanelListener listener = (PhotoEditPanelListener) panelListenerRef.get();
            if (listener != null) {
                listener.onPhotoViewerHidden();
            }
        }

        if (wasExportProgressHidden(photoEditViewState)) {
            PhotoEditPanelListener listener = (PhotoEditPanelListener) panelListenerRef.get();
            if (listener != null) {
                listener.onExportProgressHidden();
            }
        }

        if (wasExportShareHidden(photoEditViewState)) {
            PhotoEditPanelListener listener = (PhotoEditPanelListener) panelListenerRef.get();
            if (listener != null) {
                listener.onExportShareHidden();
            }
        }

        // Visible events depend on the current state alone: they fire on every refresh while a
        // panel is shown, not only when it first appears, so listeners must tolerate repeats.
        if (isPhotoViewerVisible(photoEditViewState)) {
            PhotoEditPanelListener listener = (PhotoEditPanelListener) panelListenerRef.get();
            if (listener != null) {
                listener.onPhotoViewerVisible();
            }
        }

        if (isExportProgressVisible(photoEditViewState)) {
            PhotoEditPanelListener listener = (PhotoEditPanelListener) panelListenerRef.get();
            if (listener != null) {
                listener.onExportProgressVisible();
            }
        }

        if (isExportShareVisible(photoEditViewState)) {
            PhotoEditPanelListener listener = (PhotoEditPanelListener) panelListenerRef.get();
            if (listener != null) {
                listener.onExportShareVisible();
            }
        }

        // Stored last, so that every transition check above compared against the previous state.
        lastState = photoEditViewState;
    }

    /**
     * Deactivate view model.
     *
     * @param aForeground the flag passed on to the view model's deactivate
     */
    public final void deactivateViewModel(boolean aForeground) {
        // The observer is removed only after deactivate, so any event raised while deactivating is
        // still delivered.
        viewModel.deactivate(aForeground);
        viewModel.unregisterObserver(observer);
    }

    /**
     * Clean up view model.
     */
    public final void cleanUpViewModel() {
        viewModel.cleanUp();
    }

    /**
     * Sets media library callback.
     *
     * @param callback the callback
     */
    public final void setMediaLibraryCallback(MediaLibraryCallback callback) {
        // Each setter replaces the reference, and passing null clears it; callers must keep their
        // own strong reference, or events stop once the listener is collected.
        mediaLibraryCallbackRef = new WeakReference(callback);
    }

    /**
     * Sets photo edit callback.
     *
     * @param callback the callback
     */
    public final void setPhotoEditCallback(PhotoEditListener callback) {
        callbackRef = new WeakReference(callback);
    }

    /**
     * Sets panel listener.
     *
     * @param listener the listener
     */
    public final void setPanelListener(PhotoEditPanelListener listener) {
        panelListenerRef = new WeakReference(listener);
    }

    /**
     * On wifi permission result.
     *
     * @param granted the granted
     */
    public final void onWifiPermissionResult(boolean granted) {
        // Only a denial is reported to the view model; a grant triggers nothing here.
        if (!granted) {
            viewModel.wifiPermissionRequestDenied();
        }
    }

    @Override
    public void dismissPhotoEdit() {
        PhotoEditListener listener = (PhotoEditListener) callbackRef.get();
        if (listener != null) {
            listener.dismissPhotoEdit();
        }
    }

    @Override
    public void editViewStateChanged() {
        // Each state change from the observer rebuilds the LiveData values and panel events from a
        // fresh view state.
        refreshState();
    }

    @Override
    public void locationServicesDisabled() {
        PhotoEditListener listener = (PhotoEditListener) callbackRef.get();
        if (listener != null) {
            listener.locationServicesDisabled();
        }
    }

    @Override
    public void openAppSettings() {
    }

    @Override
    public void openDeviceWifiSettings(String aSsid, String aDeviceName) {
        Intrinsics.checkNotNullParameter(aSsid, "aSsid");
        Intrinsics.checkNotNullParameter(aDeviceName, "aDeviceName");
        PhotoEditListener listener = (PhotoEditListener) callbackRef.get();
        if (listener != null) {
            listener.openDeviceWifiSettings(aSsid, aDeviceName);
        }
    }

    @Override
    public void requestWifiPermission() {
        PhotoEditListener listener = (PhotoEditListener) callbackRef.get();
        if (listener != null) {
            listener.requestWifiPermission();
        }
    }

    @Override
    public void unwindToMediaLibrary() {
        // Unwinding goes to the media library callback, not to the photo edit listener that
        // receives the other navigation events.
        MediaLibraryCallback callback = (MediaLibraryCallback) mediaLibraryCallbackRef.get();
        if (callback != null) {
            callback.unwindToMediaLibrary();
        }
    }

    /**
     * True only on a true-to-false change since the previous refresh, and always false while no
     * previous state exists. Example: previous exportProgress true and current false returns true;
     * true and true returns false.
     */
    private final boolean wasExportProgressHidden(PhotoEditViewState photoEditViewState) {
        if (lastState != null) {
            PhotoEditViewState previousState = lastState;
            Intrinsics.checkNotNull(previousState);
            if (previousState.getExportProgressVisible() && photoEditViewState.getExportProgressVisible() == false) {
                return true;
            }
        }
        return false;
    }

    private final boolean wasExportShareHidden(PhotoEditViewState photoEditViewState) {
        if (lastState != null) {
            PhotoEditViewState previousState = lastState;
            Intrinsics.checkNotNull(previousState);
            if (previousState.getExportShareVisible() && !photoEditViewState.getExportShareVisible()) {
                return true;
            }
        }
        return false;
    }

    private final boolean wasPhotoViewerHidden(PhotoEditViewState photoEditViewState) {
        if (lastState != null) {
            PhotoEditViewState previousState = lastState;
            Intrinsics.checkNotNull(previousState);
            if (previousState.getPhotoViewerVisible() && !photoEditViewState.getPhotoViewerVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The visible checks read only the current state, unlike the was-hidden checks above.
     */
    private final boolean isExportProgressVisible(PhotoEditViewState photoEditViewState) {
        return photoEditViewState.getExportProgressVisible();
    }

    private final boolean isExportShareVisible(PhotoEditViewState photoEditViewState) {
        return photoEditViewState.getExportShareVisible();
    }

    private final boolean isPhotoViewerVisible(PhotoEditViewState photoEditViewState) {
        return photoEditViewState.getPhotoViewerVisible();
    }
    public static final int SIZE = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
