/*
 * Android ViewModel that exposes the shared photo edit-and-share model's save screen as LiveData
 * and routes the model's requests to the hosting screen. The constructor seeds the button, label
 * and command values from the shared singleton. activate installs the PhotoEditShareObserver
 * delegate and refreshes the state, and each later view-state callback reposts the four state
 * values. Saving, sharing, opening externally, permission and dialog requests arrive through the
 * PhotoEditShareCallback methods and go to the MediaSaveCallbacks given to setCallbacks. That
 * reference is weak, so this object does not keep the screen alive. activate and deactivate are
 * meant to be called in pairs, and cleanUp passes through to the shared model.
 */
package com.garmin.android.apps.gecko.media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.PhotoEditShareViewModelIntf;
import com.garmin.android.apps.app.vm.PhotoEditShareViewState;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSaveViewModel extends ViewModel implements PhotoEditShareObserver.PhotoEditShareCallback {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_PHOTO_COUNT = 8;
    private static final String TAG;
    /**
     * Starts as an empty reference, so every forwarding method does nothing, or returns false,
     * until setCallbacks supplies a screen.
     */
    private WeakReference<MediaSaveCallbacks> callbackRef;
    /**
     * Created once and reused across every activate and deactivate cycle.
     */
    private final PhotoEditShareObserver delegate;
    /**
     * The deleteButton, exportWarningLabel, openExternallyButton and saveButton holders are
     * refreshed by updateViewState. The *Command holders are set only once, in the constructor.
     */
    private final MutableLiveData deleteButton;
    private final MutableLiveData deleteButtonClickedCommand;
    private final MutableLiveData exportWarningLabel;
    private final MutableLiveData onSaveFailedCommand;
    private final MutableLiveData onSaveFailedInsufficientSpaceCommand;
    private final MutableLiveData onSaveSuccessCommand;
    private final MutableLiveData openExternallyButton;
    private final MutableLiveData saveButton;
    private final MutableLiveData saveButtonClickedCommand;
    private final MutableLiveData showExternallyCommand;
    private final PhotoEditShareViewModelIntf viewModel;

    /**
     * Implemented by the hosting screen. Each method is the target of the same-named callback
     * method in this class.
     */
    public interface MediaSaveCallbacks {
        boolean canRequestPermission(PermissionType permissionType);

        void openPhotosExternally(ArrayList<String> photoFilePaths);

        void requestPermission(PermissionType permissionType);

        boolean savePhotosRequiresPermission();

        void savePhotos(ArrayList<String> photoFilePaths);

        void showAlertDialog(AlertDialog alertDialog, ArrayList<String> actionCommands);

        void showPermissionsSettings();

        void sharePhotos(ArrayList<String> photoFilePaths);
    }

    public MediaSaveViewModel() {
        PhotoEditShareViewModelIntf photoEditShareViewModelIntf = PhotoEditShareViewModelIntf.getSingleton();
        // Construction fails at once if the shared model singleton is not available yet.
        Intrinsics.checkNotNull(photoEditShareViewModelIntf);
        this.viewModel = photoEditShareViewModelIntf;
        this.delegate = new PhotoEditShareObserver(this);
        this.callbackRef = new WeakReference<>(null);
        this.saveButton = new MutableLiveData();
        this.deleteButton = new MutableLiveData();
        this.openExternallyButton = new MutableLiveData();
        this.exportWarningLabel = new MutableLiveData();
        this.saveButtonClickedCommand = new MutableLiveData();
        this.showExternallyCommand = new MutableLiveData();
        this.onSaveSuccessCommand = new MutableLiveData();
        this.onSaveFailedCommand = new MutableLiveData();
        this.onSaveFailedInsufficientSpaceCommand = new MutableLiveData();
        this.deleteButtonClickedCommand = new MutableLiveData();
        // setValue must run on the main thread, so this view model must be constructed there.
        this.saveButton.setValue(this.viewModel.getViewState().getSaveButton());
        this.deleteButton.setValue(this.viewModel.getViewState().getDeleteButton());
        this.openExternallyButton.setValue(this.viewModel.getViewState().getOpenExternallyButton());
        this.exportWarningLabel.setValue(this.viewModel.getViewState().getExportWarningLabel());
        this.saveButtonClickedCommand.setValue(this.viewModel.getSaveButtonClickedCommand());
        this.showExternallyCommand.setValue(this.viewModel.getShowExternallyCommand());
        this.onSaveSuccessCommand.setValue(this.viewModel.getOnSaveSuccessCommand());
        this.onSaveFailedCommand.setValue(this.viewModel.getOnSaveFailedCommand());
        this.onSaveFailedInsufficientSpaceCommand.setValue(this.viewModel.getOnSaveFailedInsufficientSpaceCommand());
        this.deleteButtonClickedCommand.setValue(this.viewModel.getDeleteButtonClickedCommand());
    }

    /**
     * Takes a single snapshot of the view state and posts its parts. postValue works from any
     * thread, and if several posts happen before the main thread runs, only the latest value is
     * delivered.
     */
    private final void updateViewState() {
        PhotoEditShareViewState viewState = this.viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        this.saveButton.postValue(viewState.getSaveButton());
        this.deleteButton.postValue(viewState.getDeleteButton());
        this.openExternallyButton.postValue(viewState.getOpenExternallyButton());
        this.exportWarningLabel.postValue(viewState.getExportWarningLabel());
    }

    public final MutableLiveData getSaveButton() {
        return this.saveButton;
    }

    public final MutableLiveData getDeleteButton() {
        return this.deleteButton;
    }

    public final MutableLiveData getOpenExternallyButton() {
        return this.openExternallyButton;
    }

    public final MutableLiveData getExportWarningLabel() {
        return this.exportWarningLabel;
    }

    public final MutableLiveData getSaveButtonClickedCommand() {
        return this.saveButtonClickedCommand;
    }

    public final MutableLiveData getShowExternallyCommand() {
        return this.showExternallyCommand;
    }

    public final MutableLiveData getDeleteButtonClickedCommand() {
        return this.deleteButtonClickedCommand;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void cleanUp() {
        this.viewModel.cleanUp();
    }

    /**
     * The delegate is installed before activation so that callbacks raised while activating reach
     * this object. The refresh then picks up any changes made while it was inactive.
     */
    public final void activate() {
        this.viewModel.setDelegate(this.delegate);
        this.viewModel.activate();
        updateViewState();
    }

    /**
     * The delegate is cleared only after deactivation, so callbacks raised during deactivate still
     * have a target.
     */
    public final void deactivate() {
        this.viewModel.deactivate();
        this.viewModel.clearDelegate();
    }

    public final void setExternalFilePaths(ArrayList aFilePaths) {
        Intrinsics.checkNotNullParameter(aFilePaths, "aFilePaths");
        this.viewModel.setExternalFilePaths(aFilePaths);
    }

    /**
     * Replaces the previous screen. Passing null detaches it so that later requests are dropped.
     */
    public final void setCallbacks(MediaSaveCallbacks callbacks) {
        this.callbackRef = new WeakReference<>(callbacks);
    }

    /**
     * Returns null when the constructor received no command from the shared model. Otherwise it
     * executes the command and returns Unit. The two methods below follow the same rule.
     */
    public final Unit invokeOnSaveSuccessCommand() {
        VMCommandIntf it = (VMCommandIntf) this.onSaveSuccessCommand.getValue();
        if (it == null) {
            return null;
        }
        it.execute();
        return Unit.INSTANCE;
    }

    public final Unit invokeOnSaveFailedCommand() {
        VMCommandIntf it = (VMCommandIntf) this.onSaveFailedCommand.getValue();
        if (it == null) {
            return null;
        }
        it.execute();
        return Unit.INSTANCE;
    }

    public final Unit invokeOnSaveFailedInsufficientSpaceCommand() {
        VMCommandIntf it = (VMCommandIntf) this.onSaveFailedInsufficientSpaceCommand.getValue();
        if (it == null) {
            return null;
        }
        it.execute();
        return Unit.INSTANCE;
    }

    static {
        // The tag is the fully qualified class name.
        String name = MediaSaveViewModel.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        TAG = name;
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void shareViewStateChanged() {
        // Can be called from any thread, because updateViewState only uses postValue.
        updateViewState();
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void sharePhotos(ArrayList aPhotoFilePaths) {
        Intrinsics.checkNotNullParameter(aPhotoFilePaths, "aPhotoFilePaths");
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        if (mediaSaveCallbacks != null) {
            mediaSaveCallbacks.sharePhotos(aPhotoFilePaths);
        }
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public boolean savePhotosRequiresPermission() {
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        return mediaSaveCallbacks != null ? mediaSaveCallbacks.savePhotosRequiresPermission() : false;
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void savePhotos(ArrayList aPhotoFilePaths) {
        Intrinsics.checkNotNullParameter(aPhotoFilePaths, "aPhotoFilePaths");
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        if (mediaSaveCallbacks != null) {
            mediaSaveCallbacks.savePhotos(aPhotoFilePaths);
        }
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void openPhotosExternally(ArrayList aPhotoFilePaths) {
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        if (mediaSaveCallbacks != null) {
            mediaSaveCallbacks.openPhotosExternally(aPhotoFilePaths);
        }
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void showPermissionsSettings() {
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        if (mediaSaveCallbacks != null) {
            mediaSaveCallbacks.showPermissionsSettings();
        }
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public boolean canRequestPermission(PermissionType aPermission) {
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        return mediaSaveCallbacks != null ? mediaSaveCallbacks.canRequestPermission(aPermission) : false;
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void requestPermission(PermissionType aPermission) {
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        if (mediaSaveCallbacks != null) {
            mediaSaveCallbacks.requestPermission(aPermission);
        }
    }

    @Override // com.garmin.android.apps.gecko.media.PhotoEditShareObserver.PhotoEditShareCallback
    public void showAlertDialog(AlertDialog aAlertDialog, ArrayList aActionCommands) {
        Intrinsics.checkNotNullParameter(aAlertDialog, "aAlertDialog");
        Intrinsics.checkNotNullParameter(aActionCommands, "aActionCommands");
        MediaSaveCallbacks mediaSaveCallbacks = this.callbackRef.get();
        if (mediaSaveCallbacks != null) {
            mediaSaveCallbacks.showAlertDialog(aAlertDialog, aActionCommands);
        }
    }
}
