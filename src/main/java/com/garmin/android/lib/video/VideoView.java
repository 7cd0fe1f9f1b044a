/*
 * Hosts a video player on a GL texture surface and drives its lifecycle from view and surface
 * events. Surface size changes call setupPlayer. That either posts setupNewPlayerTask to the UI
 * thread, which prepares the shared static video sources and rotation tracker and then posts
 * createPlayerTask to the GL thread, or posts applyScaleToPlayer to the GL thread for an existing
 * player. Player state changes are replayed on the UI thread and switch the render mode, the
 * keep-screen-on flag and a dedicated audio thread. attach and detach bracket a visible session
 * and can park the player in a static map keyed by playerKey so it survives configuration changes,
 * while lock guards player and pendingScale across the GL and UI threads.
 */
package com.garmin.android.lib.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.video.events.EditPlayerSeekEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.garmin.android.lib.video.events.VideoUpdateEvent;
import com.garmin.android.lib.video.videosource.FlatVideoSource;
import com.garmin.android.lib.video.videosource.SphericalVideoSource;

public abstract class VideoView extends EglTextureView {
    private static final String logTag = "k";
    /**
     * Players parked by detach, keyed by playerKey; static so they outlive the view instance, and
     * attach reclaims them with remove.
     */
    private static final Map<String, VideoPlayer> retainedPlayers = new HashMap<>();
    /**
     * Viewport width and height waiting to be applied to the player; while non-null,
     * isReadyToRender returns false, so no frame is drawn until a GL-thread task consumes it.
     */
    private Pair<Integer, Integer> pendingScale = null;
    /**
     * Set by setSpherical to force a fresh player even when one exists; cleared by
     * setupNewPlayerTask just before the create task is posted.
     */
    private boolean pendingSetup = false;
    private PlayerStateListener playerStateListener;
    private VideoPlayer player;
    private boolean sphericalEnabled = false;
    private boolean retainPlayer = false;
    /**
     * Last state handled; handlePlayerStateChanged reads it before overwriting it, and it is saved
     * with the instance state.
     */
    private PlayerState playerState;
    private String playerKey;
    private Thread audioThread;
    /**
     * Polled by audioLoop; clearing it lets the audio thread leave its loop so the join in
     * stopAudioThread can return.
     */
    private final AtomicBoolean audioRunning = new AtomicBoolean(false);
    /**
     * Selects which shared source, spherical or flat, is prepared and handed to a spherical
     * player.
     */
    protected Boolean sphericalActive = false;
    /**
     * These three are static and shared by all instances; attach and setupNewPlayerTask create or
     * rebind them, and releasePlayer drops them.
     */
    private static FlatVideoSource flatSource;
    private static SphericalVideoSource sphericalSource;
    private static RotationSensorTracker playbackHelper;
    /**
     * Posted to the UI thread after open or render errors, so the player is stopped there rather
     * than on the calling thread.
     */
    private final Runnable stopPlayer = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                player.stop();
            }
        }
    };
    /**
     * Hands the current player to the listener on the UI thread; posted after a player is created
     * and after an existing one is rescaled.
     */
    private final Runnable notifyStateListener = new Runnable() {
        @Override
        public void run() {
            if (playerStateListener != null) {
                playerStateListener.onPlayerAvailable(player);
            }
        }
    };
    /**
     * Posted after a scale deferred during loading is applied, so the current state is re-handled
     * and a frame is drawn with the new size.
     */
    private final Runnable refreshState = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                handlePlayerStateChanged(player.state());
                requestRender();
            }
        }
    };
    /**
     * Posted after an existing player receives its scale, to re-handle its state and draw once.
     */
    private final Runnable refreshStateAfterSetup = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                handlePlayerStateChanged(player.state());
                requestRender();
            }
        }
    };
    /**
     * Runs on the thread started by startAudioThread; it ends when renderAudio returns false,
     * playback leaves PLAYING, the player becomes null, or audioRunning is cleared.
     */
    private final Runnable audioLoop = new Runnable() {
        @Override
        public void run() {
            // Keeps rendering audio while playback runs and the thread has not been told to stop.
            while (audioRunning.get() && player != null && player.state() == PlayerState.PLAYING && renderAudio()) {
            }
        }
    };
    /**
     * GL-thread path for a player that already exists: applies the pending viewport, clears it so
     * rendering can resume, then notifies the listener and refreshes state on the UI thread; if
     * the scale was already consumed it does nothing.
     */
    private final Runnable applyScaleToPlayer = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (player != null && pendingScale != null) {
                    player.setupScale(pendingScale.first, pendingScale.second);
                    pendingScale = null;
                    postNotifyListener();
                    post(refreshStateAfterSetup);
                }
            }
        }
    };
    /**
     * Runs on the GL thread under lock, with the context made current before the old player is
     * closed and the new one built. In spherical mode a projection player is built from the
     * spherical or flat source input plus the tracker's motion handler; otherwise a plain player
     * is made. It reads the sources and tracker that setupNewPlayerTask prepared before posting
     * it, and if EGL is not ready it only logs.
     */
    private final Runnable createPlayerTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (isEglReady()) {
                    AppLogger.debug(logTag, "Creating new player");
                    makeCurrent();
                    // The previous player is closed in the same current context before the
                    // reference is replaced.
                    if (player != null) {
                        player.closePlayer();
                    }
                    if (sphericalEnabled) {
                        if (sphericalActive) {
                            player = new AsyncProjectPlayer(AsyncProjectPlayerFactory.createSphericalAsyncProjectPlayer(sphericalSource.getInput(), playbackHelper.getMotionHandler()));
                        } else {
                            player = new AsyncProjectPlayer(AsyncProjectPlayerFactory.createSphericalAsyncProjectPlayer(flatSource.getInput(), playbackHelper.getMotionHandler()));
                        }
                    } else {
                        player = new AsyncProjectPlayer(AsyncProjectPlayerFactory.createAsyncProjectPlayer());
                    }
                    AppLogger.debug(logTag, "new player created");
                    postNotifyListener();
                } else {
                    AppLogger.error(logTag, "Surface is not ready!");
                }
            }
        }
    };
    /**
     * Runs on the UI thread: creates or rebinds the source that matches sphericalActive and makes
     * sure a tracker exists, so createPlayerTask can read them on the GL thread. An
     * IllegalStateException thrown here, for example by postToGlThread, is logged and no player is
     * created.
     */
    private final Runnable setupNewPlayerTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (sphericalActive) {
                    if (sphericalSource == null) {
                        sphericalSource = new SphericalVideoSource(VideoView.this);
                    } else {
                        sphericalSource.setView(VideoView.this);
                    }

                } else {
                    if (flatSource == null) {
                        flatSource = new FlatVideoSource(VideoView.this);
                    } else {
                        flatSource.setView(VideoView.this);
                    }
                }

                if (playbackHelper == null) {
                    playbackHelper = new RotationSensorTracker(getContext());
                }
                // Cleared before posting, so a later setupPlayer with a live player takes the
                // rescale path.
                pendingSetup = false;
                postToGlThread(createPlayerTask);
            } catch (IllegalStateException e) {
                AppLogger.error(logTag, "Caught IllegalStateException in setupNewPlayer: " + e.getMessage());
            }

        }
    };
    /**
     * On the GL thread, closes the player with its context current, nulls it, then tears down EGL;
     * skipped when there is no player or EGL is not ready.
     */
    private final Runnable closePlayerTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (player != null && isEglReady()) {
                    makeCurrent();
                    player.closePlayer();
                    player = null;
                    terminateEgl();
                }

            }
        }
    };
    /**
     * Applies a viewport that arrived while the player was loading, then refreshes state on the UI
     * thread; posted by handlePlayerStateChanged.
     */
    private final Runnable applyScaleAfterLoad = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (player != null && isEglReady()) {
                    if (pendingScale != null) {
                        player.setupScale(pendingScale.first, pendingScale.second);
                        pendingScale = null;
                        post(refreshState);
                    }
                }
            }
        }
    };

    public VideoView(Context context, AttributeSet attr) {
        super(context, attr);
        this.initRenderer();
    }

    /**
     * Installs the GL callbacks and starts in on-demand mode, so frames are drawn only after
     * requestRender until playback switches to continuous rendering.
     */
    private void initRenderer() {
        this.setRenderer(new GlRenderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                int color = VideoView.this.getContext().getColor(VideoResources.resourceId);
                // Converts the 0-255 channels of the resource color to the 0.0-1.0 floats GL
                // expects; for example, a channel of 255 becomes 1.0 and 128 becomes about 0.502.
                gl.glClearColor((float) Color.red(color) / 255.0F, (float) Color.green(color) / 255.0F, (float) Color.blue(color) / 255.0F, (float) Color.alpha(color) / 255.0F);
            }

            @Override
            public void onContextReady(GL10 gl) {
                gl.glClear(16384);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                // Each size change is stored and re-applied through setupPlayer; rendering stays
                // blocked until a GL task consumes it.
                VideoView.this.pendingScale = new Pair<Integer, Integer>(width, height);
                VideoView.this.setupPlayer();
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                VideoView.this.renderFrame();
            }
        });
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    private boolean isReadyToRender() {
        return this.player != null && this.pendingScale == null && this.isEglReady();
    }

    private void handlePlayerStateChanged(PlayerState state) {
        // Tests the previously handled state, not the new one, so any update that follows a
        // LOADING state applies the deferred scale.
        if (this.playerState == PlayerState.LOADING) {
            try {
                this.postToGlThread(this.applyScaleAfterLoad);
            } catch (IllegalStateException e) {
                AppLogger.error(logTag, "Caught IllegalStateException in handlePlayerStateChanged");
            }
        }

        switch (state) {
            case PLAYING:
                this.setKeepScreenOn(true);
                this.setRenderMode(RENDERMODE_CONTINUOUSLY);
                // The running audio thread is joined before a new one starts, so the previous loop
                // has finished first.
                this.stopAudioThread();
                this.startAudioThread();
                break;
            case PAUSED:
            case STOPPED:
                this.setKeepScreenOn(false);
                this.setRenderMode(RENDERMODE_WHEN_DIRTY);
                this.stopAudioThread();
                this.requestRender();
                break;
            // Buffering keeps continuous rendering but stops audio, then falls through to the
            // empty LOADING case.
            case BUFFERING:
                this.setKeepScreenOn(false);
                this.setRenderMode(RENDERMODE_CONTINUOUSLY);
                this.stopAudioThread();
            case LOADING:
            default:
                break;
            // Seeking keeps the screen on and draws once, leaving the render mode and the audio
            // thread unchanged.
            case SEEKING:
                this.setKeepScreenOn(true);
                this.requestRender();
        }

        this.playerState = state;
    }

    private void postNotifyListener() {
        this.post(this.notifyStateListener);
    }

    private boolean renderAudio() {
        return this.player != null ? this.player.renderAudio() : false;
    }

    private void setupExistingPlayer() {
        try {
            this.postToGlThread(this.applyScaleToPlayer);
        } catch (IllegalStateException e) {
            AppLogger.error(logTag, "Caught IllegalStateException in setupExistingPlayer");
        }

    }

    private void postSetupNewPlayer() {
        this.post(this.setupNewPlayerTask);
    }

    /**
     * Under lock, chooses between building a new player (none exists yet, or setSpherical asked
     * for one) and rescaling the existing one; nothing happens while EGL is not ready.
     */
    private void setupPlayer() {
        synchronized (this.lock) {
            if (this.isEglReady()) {
                if (this.pendingSetup || this.player == null) {
                    this.postSetupNewPlayer();
                } else {
                    this.setupExistingPlayer();
                }
            }

        }
    }

    /**
     * Stops the player and drops the shared source for the current mode plus the tracker, so
     * attach rebuilds them. It then stops audio and closes the player and EGL on the GL thread.
     */
    private void releasePlayer() {
        if (this.player != null) {
            this.player.stop();
            if (sphericalActive) {
                sphericalSource = null;
            } else {
                flatSource = null;
            }
            playbackHelper = null;
            this.setKeepScreenOn(false);
            this.stopAudioThread();
            try {
                this.postToGlThread(this.closePlayerTask);
            } catch (IllegalStateException e) {
                AppLogger.error(logTag, "Caught IllegalStateException in onPause");
            }
        }

    }

    /**
     * The flag is set before start, so the loop's first check sees true.
     */
    private void startAudioThread() {
        this.audioThread = new Thread(this.audioLoop, "Audio Thread");
        this.audioRunning.set(true);
        this.audioThread.start();
    }

    /**
     * Clears the flag and blocks the caller until the audio loop returns, which includes waiting
     * out any renderAudio call in progress.
     */
    private void stopAudioThread() {
        if (this.audioThread != null) {
            try {
                this.audioRunning.set(false);
                this.audioThread.join();
                this.audioThread = null;
            } catch (InterruptedException e) {
            }
        }

    }

    private void renderFrame() {
        synchronized (this.lock) {
            if (this.isReadyToRender()) {
                this.player.render();
            }

        }
    }

    /**
     * Ends a visible session: unregisters from events, drops to on-demand rendering and stops the
     * audio loop. With retention on and pausePlayer true, the player is parked in retainedPlayers
     * under playerKey; otherwise it is released. The key is then passed to pauseRendering, the
     * same key attach later passes to resumeRendering.
     */
    public void detach(boolean pausePlayer) {
        EventBus.getDefault().unregister(this);
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
        if (this.player != null) {
            if (!pausePlayer) {
                this.player.pause();
            }

            this.audioRunning.set(false);
        }

        if (this.retainPlayer && pausePlayer) {
            if (this.player != null) {
                if (this.playerKey == null) {
                    this.playerKey = this.generateUniqueId();
                }

                retainedPlayers.put(this.playerKey, this.player);
            }
        } else {
            this.releasePlayer();
        }

        // Drops any of these runnables still queued on the view's handler, so none run against the
        // detached view.
        this.removeCallbacks(this.stopPlayer);
        this.removeCallbacks(this.refreshState);
        this.removeCallbacks(this.refreshStateAfterSetup);
        this.removeCallbacks(this.audioLoop);
        this.removeCallbacks(this.applyScaleToPlayer);
        this.removeCallbacks(this.createPlayerTask);
        this.removeCallbacks(this.setupNewPlayerTask);
        this.removeCallbacks(this.applyScaleAfterLoad);
        this.removeCallbacks(this.notifyStateListener);
        // A key is created even without retention, so pauseRendering always receives one.
        if (this.playerKey == null) {
            this.playerKey = this.generateUniqueId();
        }

        if (playbackHelper != null) {
            playbackHelper.stop();
        }
        this.pauseRendering(pausePlayer, this.playerKey);
    }

    public void onPlayerOpenError(String error) {
        AppLogger.error(logTag, "Posting player open error: " + error);
        this.post(this.stopPlayer);
    }

    /**
     * The state is handled later on the UI thread through a StateChangeTask.
     */
    public void onPlayerStateChanged(PlayerState state) {
        this.post(new StateChangeTask(state));
    }

    /**
     * Starts a visible session: resumes rendering with the saved key, prepares the shared source
     * and tracker, reclaims a parked player when retention is on, registers for events, then sets
     * up the player. Reclaiming before setupPlayer lets a retained player take the rescale path
     * instead of being rebuilt.
     */
    public void attach() {
        super.resumeRendering(this.playerKey);
        if (sphericalActive) {
            if (sphericalSource == null) {
                sphericalSource = new SphericalVideoSource(this);
            } else {
                sphericalSource.setView(this);
            }

        } else {
            if (flatSource == null) {
                flatSource = new FlatVideoSource(this);
            } else {
                flatSource.setView(this);
            }

        }

        if (playbackHelper == null) {
            playbackHelper = new RotationSensorTracker(getContext());
        }
        playbackHelper.start(this.getContext());

        if (this.retainPlayer) {
            synchronized (this.lock) {
                if (this.playerKey != null) {
                    // remove both returns the player and unparks it; an unknown key yields null,
                    // so setupPlayer builds a new player.
                    this.player = retainedPlayers.remove(this.playerKey);
                }
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.setupPlayer();
    }

    public VideoPlayer getPlayer() {
        return this.player;
    }

    /**
     * Posts a rebuild directly, and pendingSetup makes a setupPlayer call that arrives before that
     * task runs also take the new-player path.
     */
    public void setSpherical(boolean enabled) {
        synchronized (this.lock) {
            this.sphericalEnabled = enabled;
            this.pendingSetup = true;
            this.postSetupNewPlayer();
        }
    }

    /**
     * A video update redraws once while a player exists, which is needed because rendering is
     * on-demand outside playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoUpdateEvent event) {
        if (this.player != null) {
            this.requestRender();
        }
    }

    /**
     * A seek event likewise triggers one redraw when a player exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditPlayerSeekEvent event) {
        if (this.player != null) {
            this.requestRender();
        }
    }

    /**
     * Restores the retention flag, GL-context retention, last state and key written by
     * onSaveInstanceState, so attach after recreation can look up the parked player.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof VideoView.VideoViewState)) {
            super.onRestoreInstanceState(state);
        } else {
            VideoViewState videoViewState = (VideoView.VideoViewState) state;
            super.onRestoreInstanceState(videoViewState.getSuperState());
            this.retainPlayer = videoViewState.retainPlayer;
            this.retainContext = videoViewState.renderMode;
            this.playerState = videoViewState.playerState;
            this.playerKey = videoViewState.playerKey;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        VideoViewState videoViewState = new VideoViewState(superState);
        videoViewState.retainPlayer = this.retainPlayer;
        videoViewState.renderMode = this.retainContext;
        videoViewState.playerState = this.playerState;
        videoViewState.playerKey = this.playerKey;
        return videoViewState;
    }

    public void setDataSource(String source) {
        throw new IllegalArgumentException("not implemented");
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    /**
     * Enabling retention throws when the view id is -1; otherwise GL-context retention follows the
     * same flag.
     */
    public void setRetainPlayerAcrossConfigurationChanges(boolean retain) {
        if (retain && this.getId() == -1) {
            throw new IllegalStateException("VideoView must have id to retain player across config changes");
        } else {
            this.retainPlayer = retain;
            super.setRetainGlContextThroughConfigurationChanges(retain);
        }
    }

    @Override
    protected void onRenderError(Exception e) {
        this.post(this.stopPlayer);
    }

    /**
     * Carries one state to the UI thread and skips it if the player was released between posting
     * and running.
     */
    private class StateChangeTask implements Runnable {
        private PlayerState state;

        StateChangeTask(PlayerState state) {
            this.state = state;
        }

        @Override
        public void run() {
            if (VideoView.this.player != null) {
                VideoView.this.handlePlayerStateChanged(this.state);
            }

        }
    }

    /**
     * Field order must match between writeToParcel and the Parcel constructor: retainPlayer,
     * renderMode, state ordinal or -1, then the key.
     */
    private static class VideoViewState extends BaseSavedState {
        public static final Creator<VideoView.VideoViewState> CREATOR = new Creator<VideoView.VideoViewState>() {
            @Override
            public VideoViewState createFromParcel(Parcel in) {
                return new VideoViewState(in);
            }

            @Override
            public VideoViewState[] newArray(int size) {
                return new VideoViewState[size];
            }
        };
        public boolean retainPlayer = false;
        public boolean renderMode = false;
        public PlayerState playerState = null;
        public String playerKey;

        VideoViewState(Parcelable superState) {
            super(superState);
        }

        private VideoViewState(Parcel source) {
            super(source);
            this.retainPlayer = source.readInt() > 0;
            this.renderMode = source.readInt() > 0;
            // A value of -1 marks a null state; other values index PlayerState.values(), so 0 maps
            // to the first declared constant.
            int playerStateAsInt = source.readInt();
            if (playerStateAsInt >= 0) {
                this.playerState = PlayerState.values()[playerStateAsInt];
            }

            this.playerKey = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.retainPlayer ? 1 : 0);
            out.writeInt(this.renderMode ? 1 : 0);
            if (this.playerState != null) {
                out.writeInt(this.playerState.ordinal());
            } else {
                out.writeInt(-1);
            }

            out.writeString(this.playerKey);
        }
    }

    /**
     * Called on the UI thread after a player is created or an existing one is rescaled.
     */
    public interface PlayerStateListener {
        void onPlayerAvailable(VideoPlayer player);
    }
}
