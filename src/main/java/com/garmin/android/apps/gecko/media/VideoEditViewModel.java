package com.garmin.android.apps.gecko.media;

import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.garmin.android.apps.app.vm.VideoEditPlayerViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMFloatCommandIntf;
import com.garmin.android.lib.video.AsyncProjectPlayerIntf;
import com.garmin.android.lib.video.PlayerState;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Video edit view model.
 */
public final class VideoEditViewModel extends ViewModel implements VideoEditObserver.VideoEditObserverCallback {
    /**
     * Holds no state; it exists only so the class has a companion instance.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = VideoEditViewModel.class.getName();
    private final VideoEditPlayerViewModelIntf viewModel;
    private final VideoEditObserver observer;
    private final MutableLiveData loadingProgressLiveData;
    private final MutableLiveData playImageLiveData;
    private final MutableLiveData seekBodyLiveData;
    private final MutableLiveData currentTimeLabelLiveData;
    private final MutableLiveData endTimeLabelLiveData;
    private final MutableLiveData seekSliderLiveData;
    private final MutableLiveData playPauseLiveData;
    private final MutableLiveData playerBackgroundLiveData;
    private final MutableLiveData fullScreenLabelLiveData;
    private final MutableLiveData fullScreenLabelBackgroundLiveData;
    private WeakReference callbackRef;

    /**
     * The interface Video edit player listener.
     */
    public interface VideoEditPlayerListener {
        void onPlayerOpenError(String error);
        void onPlayerRequested();
        void onPlayerStateChanged(PlayerState playerState);
    }

    public VideoEditViewModel() {
        // One shared player view model backs every VideoEditViewModel instance.
        VideoEditPlayerViewModelIntf videoEditPlayerViewModelIntf = VideoEditPlayerViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(videoEditPlayerViewModelIntf);
        this.viewModel = videoEditPlayerViewModelIntf;

        // The observer holds this object weakly, so registering it does not pin the ViewModel.
        this.observer = new VideoEditObserver(this);
        this.callbackRef = new WeakReference<>(null);
        // These stay without a value until the first refreshState, which runs from
        // activateViewModel.
        this.loadingProgressLiveData = new MutableLiveData();
        this.playImageLiveData = new MutableLiveData();
        this.seekBodyLiveData = new MutableLiveData();
        this.currentTimeLabelLiveData = new MutableLiveData();
        this.endTimeLabelLiveData = new MutableLiveData();
        this.seekSliderLiveData = new MutableLiveData();

        MutableLiveData playPauseData = new MutableLiveData();
        // The play/pause command is read twice, once here and once at the end, and never again in
        // refreshState.
        playPauseData.setValue(this.viewModel.getPlayPauseCommand());
        this.playPauseLiveData = playPauseData;

        this.playerBackgroundLiveData = new MutableLiveData();
        this.fullScreenLabelLiveData = new MutableLiveData();
        this.fullScreenLabelBackgroundLiveData = new MutableLiveData();

        this.playPauseLiveData.postValue(this.viewModel.getPlayPauseCommand());
    }

    /**
     * Gets full screen label background live data.
     */
    public final MutableLiveData getFullScreenLabelBackgroundLiveData() {
        return this.fullScreenLabelBackgroundLiveData;
    }

    /**
     * Gets current time label live data.
     *
     * @return the current time label live data
     */
    public final LiveData getCurrentTimeLabelLiveData() {
        return this.currentTimeLabelLiveData;
    }

    /**
     * Gets end time label live data.
     *
     * @return the end time label live data
     */
    public final LiveData getEndTimeLabelLiveData() {
        return this.endTimeLabelLiveData;
    }

    /**
     * Gets full screen label live data.
     *
     * @return the full screen label live data
     */
    public final MutableLiveData getFullScreenLabelLiveData() {
        return this.fullScreenLabelLiveData;
    }

    /**
     * Gets loading progress live data.
     *
     * @return the loading progress live data
     */
    public final LiveData getLoadingProgressLiveData() {
        return this.loadingProgressLiveData;
    }

    /**
     * Activate view model.
     */
    public final void activateViewModel() {
        // Register before activating, so notifications raised during activation are not missed.
        this.viewModel.registerObserver(this.observer);
        this.viewModel.activate();
        refreshState();
    }

    /**
     * Gets player background live data.
     *
     * @return the player background live data
     */
    public final MutableLiveData getPlayerBackgroundLiveData() {
        return this.playerBackgroundLiveData;
    }

    /**
     * Gets play pause live data.
     *
     * @return the play pause live data
     */
    public final MutableLiveData getPlayPauseLiveData() {
        return this.playPauseLiveData;
    }

    /**
     * Gets seek body live data.
     *
     * @return the seek body live data
     */
    public final LiveData getSeekBodyLiveData() {
        return this.seekBodyLiveData;
    }

    /**
     * Gets seek slider live data.
     *
     * @return the seek slider live data
     */
    public final LiveData getSeekSliderLiveData() {
        return this.seekSliderLiveData;
    }

    /**
     * Gets play image live data.
     *
     * @return the play image live data
     */
    public final LiveData getPlayImageLiveData() {
        return this.playImageLiveData;
    }

    /**
     * Refresh state.
     */
    public final void refreshState() {
        // Reads the view state once for each field, so the fields may come from different
        // snapshots if the state changes in between.
        this.loadingProgressLiveData.postValue(this.viewModel.getViewState().getLoadingProgress());
        this.playImageLiveData.postValue(this.viewModel.getViewState().getPlayImage());
        this.seekBodyLiveData.postValue(this.viewModel.getViewState().getSeekBody());
        this.currentTimeLabelLiveData.postValue(this.viewModel.getViewState().getCurrentTimeLabel());
        this.endTimeLabelLiveData.postValue(this.viewModel.getViewState().getEndTimeLabel());
        this.seekSliderLiveData.postValue(this.viewModel.getViewState().getSeekSlider());
        this.playerBackgroundLiveData.postValue(this.viewModel.getViewState().getPlayerBackground());
        this.fullScreenLabelLiveData.postValue(this.viewModel.getViewState().getFullScreenLabel());
        this.fullScreenLabelBackgroundLiveData.postValue(this.viewModel.getViewState().getFullScreenLabelBackground());
    }

    /**
     * Deactivate view model.
     *
     * @param aForeground the flag passed on to the view model's deactivate
     */
    public final void deactivateViewModel(boolean aForeground) {
        // Deactivate before unregistering, so notifications raised while deactivating still
        // arrive.
        this.viewModel.deactivate(aForeground);
        this.viewModel.unregisterObserver(this.observer);
    }

    /**
     * Clean up view model.
     */
    public final void cleanUpViewModel() {
        this.viewModel.cleanUp();
    }

    /**
     * Sets player.
     *
     * @param player the player
     */
    public final void setPlayer(AsyncProjectPlayerIntf player) {
        // The player is handed straight to the shared view model; this class keeps no reference to
        // it.
        this.viewModel.setPlayer(player);
    }

    /**
     * On seek progress changed.
     *
     * @param aSeekBar  the seek bar
     * @param progress  the progress
     * @param fromUser  the from user
     */
    public final void onSeekProgressChanged(SeekBar aSeekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(aSeekBar, "aSeekBar");
        // Only user drags seek; progress set by code is ignored, which avoids feedback when the
        // bar tracks playback.
        if (fromUser) {
            VMFloatCommandIntf seekCommand = this.viewModel.getSeekCommand();
            if (seekCommand != null) {
                // Converts the position to a fraction, e.g. 25 of a max of 100 gives 0.25. Being
                // float division, a max of 0 gives NaN or infinity rather than throwing.
                seekCommand.execute(((float) progress) / ((float) aSeekBar.getMax()));
            }
        }
    }

    /**
     * On user seek began.
     *
     * @param bar  the bar
     */
    public final void onUserSeekBegan(SeekBar bar) {
        Intrinsics.checkNotNullParameter(bar, "<this>");
        // If the view model offers no command, the start of a drag is ignored.
        VMCommandIntf userSeekBeganCommand = this.viewModel.getUserSeekBeganCommand();
        if (userSeekBeganCommand != null) {
            userSeekBeganCommand.execute();
        }
    }

    /**
     * On user seek ended.
     *
     * @param bar  the bar
     */
    public final void onUserSeekEnded(SeekBar bar) {
        Intrinsics.checkNotNullParameter(bar, "<this>");
        // Pairs with onUserSeekBegan; if no command is present, the end of a drag is ignored.
        VMCommandIntf userSeekEndedCommand = this.viewModel.getUserSeekEndedCommand();
        if (userSeekEndedCommand != null) {
            userSeekEndedCommand.execute();
        }
    }

    /**
     * Sets callback.
     *
     * @param callback the video edit player listener
     */
    public final void setCallback(VideoEditPlayerListener callback) {
        // Both branches give a weak reference; null simply clears the listener so later forwards
        // do nothing.
        if (callback != null) {
            this.callbackRef = new WeakReference(callback);
        } else {
            this.callbackRef = new WeakReference(null);
        }
    }

    @Override
    public void onPlayerOpenError(String aError) {
        // Dropped when no listener is alive; the error is not kept for a listener set later.
        Intrinsics.checkNotNullParameter(aError, "aError");
        VideoEditPlayerListener videoEditPlayerListener = (VideoEditPlayerListener) this.callbackRef.get();
        if (videoEditPlayerListener != null) {
            videoEditPlayerListener.onPlayerOpenError(aError);
        }
    }

    @Override
    public void onPlayerStateChanged(PlayerState aPlayerState) {
        Intrinsics.checkNotNullParameter(aPlayerState, "aPlayerState");
        VideoEditPlayerListener videoEditPlayerListener = (VideoEditPlayerListener) this.callbackRef.get();
        if (videoEditPlayerListener != null) {
            videoEditPlayerListener.onPlayerStateChanged(aPlayerState);
        }
    }

    @Override
    public void playerViewStateChanged() {
        // Any player view state change republishes every LiveData field.
        refreshState();
    }

    @Override
    public void requestPlayer() {
        // Forwarded under a different name: the observer's requestPlayer becomes the listener's
        // onPlayerRequested.
        VideoEditPlayerListener videoEditPlayerListener = (VideoEditPlayerListener) this.callbackRef.get();
        if (videoEditPlayerListener != null) {
            videoEditPlayerListener.onPlayerRequested();
        }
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
