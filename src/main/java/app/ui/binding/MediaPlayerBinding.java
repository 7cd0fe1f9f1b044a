/*
 * Binds a video edit view model to a player screen: a zoomable video view, play button, loading
 * progress bar, seek bar, time and title labels, an overlay and a controls area. Nine LiveData
 * streams from the model own dirty bits 0x1 to 0x100. The model itself owns 0x200, and a full
 * invalidation owns 0x400. Observers and setMediaController set bits and request a rebind, and
 * executeBindings snapshots the bits, re-reads only the streams whose masks match and updates
 * their views. Three reusable listener objects carry seek bar touch and progress events back to
 * the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.gecko.media.VideoEditViewModel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.Slider;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.video.ZoomableVideoView;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged;
import androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch;
import androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch;

/**
 * Only this class holds the play button and progress bar; the other views are parent fields filled
 * by the super constructor.
 */
public class MediaPlayerBinding extends VideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two id-only views go to slots 10 and 11, the two Guidelines handed to the parent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296995, 10);
        sViewsWithIds.put(2131297437, 11);
    }
    // views
    @NonNull
    private final ImageView mPlayButton;
    /**
     * The play button and progress bar sit in slots 4 and 5, which are not passed to the parent.
     */
    @NonNull
    private final ProgressBar mProgressBar;
    // listeners
    private MediaPlayerBinding.SeekStartListener seekStartListener;
    /**
     * The listener objects are created lazily on the first pass that has a model and are reused
     * afterwards, with setModel retargeting them to the current model.
     */
    private MediaPlayerBinding.SeekStopListener seekStopListener;
    private MediaPlayerBinding.SeekProgressListener seekProgressListener;
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 12-slot array, indices 0 to 11, which the private constructor casts by
     * position.
     */
    public MediaPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of local observable fields, matching LiveData ids 0 to 8.
     */
    private MediaPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (View) bindings[6]
            , (SeekBar) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ZoomableVideoView) bindings[1]
            );
        this.elapsedTimeText.setTag(null);
        this.remainingTimeText.setTag(null);
        this.titleText.setTag(null);
        this.overlayView.setTag(null);
        // Slots 4 and 5 are cast here instead of in the parent call, and their tags are cleared
        // like the others.
        this.mPlayButton = (ImageView) bindings[4];
        this.mPlayButton.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[5];
        this.mProgressBar.setTag(null);
        this.controlsView.setTag(null);
        this.seekBar.setTag(null);
        this.rootLayout.setTag(null);
        this.videoView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Flags become 0x400 and the first pass is scheduled. With no model yet, that pass
        // registers no observers, binds null values and gives the seek bar no callbacks.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every mask in executeBindings includes 0x400, so this one bit refreshes all views, observers
     * and seek listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Ids match executeBindings: 0 full-screen label background, 1 seek slider, 2 play image, 3
     * full-screen label, 4 loading progress, 5 end time, 6 current time, 7 play/pause command, 8
     * seek body. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 1 :
                return onChangeLiveData1((LiveData<Slider>) object, fieldId);
            case 2 :
                return onChangeLiveData2((LiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
            case 3 :
                return onChangeLiveData3((MutableLiveData<Label>) object, fieldId);
            case 4 :
                return onChangeLiveData4((LiveData<com.garmin.android.lib.userinterface.ProgressBar>) object, fieldId);
            case 5 :
                return onChangeLiveData5((LiveData<Label>) object, fieldId);
            case 6 :
                return onChangeLiveData6((LiveData<Label>) object, fieldId);
            case 7 :
                return onChangeLiveData7((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 8 :
                return onChangeLiveData8((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1<<N for id N only when fieldId is 0, and returns true so a rebind is
     * requested. For example, a new current time label sets 0x40, so the next pass reruns only the
     * 0x640 read and the elapsed-time binding.
     */
    private boolean onChangeLiveData0(MutableLiveData<com.garmin.android.lib.userinterface.View> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData1(LiveData<Slider> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(LiveData<com.garmin.android.lib.userinterface.ImageView> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData3(MutableLiveData<Label> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData4(LiveData<com.garmin.android.lib.userinterface.ProgressBar> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData5(LiveData<Label> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData6(LiveData<Label> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData7(MutableLiveData<VMCommandIntf> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 takes 0x100, the highest stream bit, just below the model bit 0x200.
     */
    private boolean onChangeLiveData8(LiveData<com.garmin.android.lib.userinterface.View> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 206 is accepted, the same id setMediaController reports. Any other id
     * returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (206 == variableId) {
            setMediaController((VideoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed. The next pass then unregisters every observer, binds null to the views and
     * leaves the seek bar without callbacks.
     */
    @Override
    public void setMediaController(@Nullable VideoEditViewModel mediaController) {
        this.mediaController = mediaController;
        synchronized (this) {
            // OR keeps stream bits still waiting for the pending pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(206);
        // The rebind is deferred rather than run here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garmin.android.lib.userinterface.View fullScreenLabelBackgroundLiveDataView = null;
        Slider seekSliderLiveDataView = null;
        Label currentTimeLabelLiveDataView = null;
        Label endTimeLabelLiveDataView = null;
        VMCommandIntf playPauseLiveDataView = null;
        com.garmin.android.lib.userinterface.ImageView playImageLiveDataView = null;
        Label fullScreenLabelLiveDataView = null;
        com.garmin.android.lib.userinterface.ProgressBar loadingProgressLiveDataView = null;
        com.garmin.android.lib.userinterface.View seekBodyLiveDataView = null;
        MediaPlayerBinding.SeekProgressListener seekProgressListenerObject = null;

        // The model is read once, so every read in this pass uses the same instance.
        VideoEditViewModel mediaController = this.mediaController;
        MediaPlayerBinding.SeekStartListener mediaControllerOnUserSeekBeganSeekStartListener = null;
        MediaPlayerBinding.SeekStopListener mediaControllerOnUserSeekEndedSeekStopListener = null;
        // 0x7ff spans all eleven bits; with none set, nothing happens.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Mask 0x601 reruns this block when the background stream (0x1) or the model (0x200)
            // changed, or on a full invalidation (0x400). For example, after only a seek slider
            // change the flags are 0x2, so just the 0x602 read and bindSlider run.
            if ((dirtyFlags & 0x601L) != 0) {
                // read mediaController.fullScreenLabelBackgroundLiveData
                LiveData<com.garmin.android.lib.userinterface.View> fullScreenLabelBackgroundLiveData = mediaController != null ? mediaController.getFullScreenLabelBackgroundLiveData() : null;
                // Registering the current stream moves the observer to a new model, and null drops
                // the old observer.
                updateLiveDataRegistration(0, fullScreenLabelBackgroundLiveData);

                if (fullScreenLabelBackgroundLiveData != null) {
                    // read mediaController.fullScreenLabelBackgroundLiveData.value
                    fullScreenLabelBackgroundLiveDataView = fullScreenLabelBackgroundLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read mediaController.seekSliderLiveData
                LiveData<Slider> seekSliderLiveData = mediaController != null ? mediaController.getSeekSliderLiveData() : null;
                updateLiveDataRegistration(1, seekSliderLiveData);

                if (seekSliderLiveData != null) {
                    // read mediaController.seekSliderLiveData.value
                    seekSliderLiveDataView = seekSliderLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read mediaController.PlayImageLiveData
                LiveData<com.garmin.android.lib.userinterface.ImageView> playImageLiveData = mediaController != null ? mediaController.getPlayImageLiveData() : null;
                updateLiveDataRegistration(2, playImageLiveData);

                if (playImageLiveData != null) {
                    // read mediaController.PlayImageLiveData.value
                    playImageLiveDataView = playImageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read mediaController.fullScreenLabelLiveData
                LiveData<Label> fullScreenLabelLiveData = mediaController != null ? mediaController.getFullScreenLabelLiveData() : null;
                updateLiveDataRegistration(3, fullScreenLabelLiveData);

                if (fullScreenLabelLiveData != null) {
                    // read mediaController.fullScreenLabelLiveData.value
                    fullScreenLabelLiveDataView = fullScreenLabelLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read mediaController.loadingProgressLiveData
                LiveData<com.garmin.android.lib.userinterface.ProgressBar> loadingProgressLiveData = mediaController != null ? mediaController.getLoadingProgressLiveData() : null;
                updateLiveDataRegistration(4, loadingProgressLiveData);

                if (loadingProgressLiveData != null) {
                    // read mediaController.loadingProgressLiveData.value
                    loadingProgressLiveDataView = loadingProgressLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read mediaController.endTimeLabelLiveData
                LiveData<Label> endTimeLabelLiveData = mediaController != null ? mediaController.getEndTimeLabelLiveData() : null;
                updateLiveDataRegistration(5, endTimeLabelLiveData);

                if (endTimeLabelLiveData != null) {
                    // read mediaController.endTimeLabelLiveData.value
                    endTimeLabelLiveDataView = endTimeLabelLiveData.getValue();
                }
            }
            // 0x600 carries no stream bit. The listeners depend only on the model, which they call
            // directly, so they are rebuilt only on a model change or full invalidation.
            if ((dirtyFlags & 0x600L) != 0) {
                // With a null model all three listener locals stay null.
                if (mediaController != null) {
                    // read mediaController.OnUserSeekBegan()
                    mediaControllerOnUserSeekBeganSeekStartListener = (((seekStartListener == null) ? (seekStartListener = new MediaPlayerBinding.SeekStartListener()) : seekStartListener).setModel(mediaController));
                }
                if (mediaController != null) {
                    // read mediaController.OnUserSeekEnded()
                    mediaControllerOnUserSeekEndedSeekStopListener = (((seekStopListener == null) ? (seekStopListener = new MediaPlayerBinding.SeekStopListener()) : seekStopListener).setModel(mediaController));
                }
                if (mediaController != null) {
                    // read mediaController.onSeekProgressChanged()
                    seekProgressListenerObject = (((seekProgressListener == null) ? (seekProgressListener = new MediaPlayerBinding.SeekProgressListener()) : seekProgressListener).setModel(mediaController));
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read mediaController.currentTimeLabelLiveData
                LiveData<Label> currentTimeLabelLiveData = mediaController != null ? mediaController.getCurrentTimeLabelLiveData() : null;
                updateLiveDataRegistration(6, currentTimeLabelLiveData);

                if (currentTimeLabelLiveData != null) {
                    // read mediaController.currentTimeLabelLiveData.value
                    currentTimeLabelLiveDataView = currentTimeLabelLiveData.getValue();
                }
            }
            // The play/pause command is a single value shared by two views further down.
            if ((dirtyFlags & 0x680L) != 0) {
                // read mediaController.PlayPauseLiveData
                LiveData<VMCommandIntf> playPauseLiveData = mediaController != null ? mediaController.getPlayPauseLiveData() : null;
                updateLiveDataRegistration(7, playPauseLiveData);

                if (playPauseLiveData != null) {
                    // read mediaController.PlayPauseLiveData.value
                    playPauseLiveDataView = playPauseLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read mediaController.seekBodyLiveData
                LiveData<com.garmin.android.lib.userinterface.View> seekBodyLiveData = mediaController != null ? mediaController.getSeekBodyLiveData() : null;
                updateLiveDataRegistration(8, seekBodyLiveData);

                if (seekBodyLiveData != null) {
                    // read mediaController.seekBodyLiveData.value
                    seekBodyLiveDataView = seekBodyLiveData.getValue();
                }
            }
        }
        // Each binding below repeats the mask of its read, so a view changes only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBinder.bindLabel(this.elapsedTimeText, currentTimeLabelLiveDataView);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBinder.bindLabel(this.remainingTimeText, endTimeLabelLiveDataView);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBinder.bindLabel(this.titleText, fullScreenLabelLiveDataView);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBinder.bindViewPlain(this.overlayView, fullScreenLabelBackgroundLiveDataView);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBinder.bindImage(this.mPlayButton, playImageLiveDataView);
        }
        // The same command is the click action of both the play button and the video view, so
        // tapping either one runs it.
        if ((dirtyFlags & 0x680L) != 0) {
            ViewListeners.bindClick(this.mPlayButton, playPauseLiveDataView);
            ViewListeners.bindClick(this.videoView, playPauseLiveDataView);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBinder.bindProgressBar(this.mProgressBar, loadingProgressLiveDataView);
        }
        // The seek body stream feeds the controls view.
        if ((dirtyFlags & 0x700L) != 0) {
            ViewBinder.bindViewPlain(this.controlsView, seekBodyLiveDataView);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBinder.bindSlider(this.seekBar, seekSliderLiveDataView);
        }
        // Runs only on a model change or full invalidation, and the trailing null means no two-way
        // progress listener is attached. If all three callbacks are null, the seek bar gets none.
        if ((dirtyFlags & 0x600L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (OnStartTrackingTouch)mediaControllerOnUserSeekBeganSeekStartListener, (OnStopTrackingTouch)mediaControllerOnUserSeekEndedSeekStopListener, (OnProgressChanged)seekProgressListenerObject, null);
        }
    }
    // Listener Stub Implementations
    public static class SeekStartListener implements OnStartTrackingTouch{
        /**
         * Model that the callback forwards to, set by setModel.
         */
        private VideoEditViewModel value;
        /**
         * Returns null for a null model, so the adapter receives no callback instead of one whose
         * model is missing.
         */
        public SeekStartListener setModel(VideoEditViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar){
            // Forwards the seek bar to the model when the user starts dragging.
            this.value.onUserSeekBegan(seekBar);
        }
    }
    public static class SeekStopListener implements OnStopTrackingTouch{
        private VideoEditViewModel value;
        public SeekStopListener setModel(VideoEditViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar){
            // Forwards the seek bar to the model when the user lets go.
            this.value.onUserSeekEnded(seekBar);
        }
    }
    public static class SeekProgressListener implements OnProgressChanged{
        private VideoEditViewModel value;
        public SeekProgressListener setModel(VideoEditViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserInteracting){
            // Passes the progress value, and whether the user caused it, straight to the model.
            this.value.onSeekProgressChanged(seekBar, progress, isUserInteracting);
        }
    }
}
