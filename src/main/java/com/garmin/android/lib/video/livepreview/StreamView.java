/*
 * Hosts a video player on a GL-backed texture view. Surface changes from the renderer trigger
 * setup steps on the GL thread, which either build a StreamPlayer or resize the existing one.
 * Frames render only once the pending surface size has been applied and cleared. Player state
 * changes are replayed on the UI thread, where they set keep-screen-on, render mode and an audio
 * loop before reaching weakly held listeners. A shared lock guards the player, surface size and
 * setup steps, while teardown and attachPlayer bracket the lifecycle and can park the player in a
 * static map across configuration changes.
 */
package com.garmin.android.lib.video.livepreview;

import android.content.Context;
import android.opengl.GLES30;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.ScrollEventHandlerIntf;
import com.garmin.android.lib.userinterface.TouchEventHandlerIntf;
import com.garmin.android.lib.video.PlayerState;
import com.garmin.android.lib.video.StreamPlayer;
import com.garmin.android.lib.video.StreamPlayerIntf;
import com.garmin.android.lib.video.StreamPlayerType;
import com.garmin.android.lib.video.VideoPlayer;
import com.garmin.android.lib.video.EglTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.video.StreamPlayerFactory2;
import com.garmin.android.lib.video.videosource.FlatVideoSource;

/**
 * <h1>Video player view</h1>
 * <p>
 * Player setup, rendering and teardown are posted to the GL thread. Player state changes are
 * posted to the UI thread and forwarded to the registered {@link StreamViewListener}s.
 */
public class StreamView extends EglTextureView {

    private static final String TAG = "StreamView";

    /**
     * Set by startAudioThread and cleared by stopAudioThread only after a successful join;
     * audioRunning is the flag its loop polls.
     */
    private Thread audioThread;
    final private AtomicBoolean audioRunning = new AtomicBoolean(false);
    /**
     * Static, so one scroll handler is created lazily and shared by every instance and every
     * player built here.
     */
    protected static ScrollEventHandlerIntf scrollEventHandler;
    /**
     * Static map that keeps players alive between teardown(true) and the next attachPlayer;
     * attachPlayer removes the entry, so each parked player is taken back once.
     */
    private static final Map<String, VideoPlayer> retainedPlayers = new HashMap<>();
    /**
     * Static source shared across instances; created on first setup, rebound to the attaching view
     * in attachPlayer and nulled by releasePlayer.
     */
    private static FlatVideoSource sharedPlayerFactory;
    /**
     * State-change runnables posted by closePlayerAsync that have not run yet, kept so teardown
     * can cancel them.
     */
    private HashSet<Runnable> pendingRunnables = new HashSet<>();
    private VideoPlayer player;
    /**
     * Last state applied by onStateChanged; persisted and restored with the instance state.
     */
    private PlayerState state;
    //holds a pair of integers
    private Pair surfaceSize = null;
    private StreamPlayerFactory2 playerProvider = null;
    private boolean retainPlayer = false;
    /**
     * Weak references, so registering does not keep a listener alive; cleared entries are skipped
     * when notifying and pruned by removeListener.
     */
    private List<WeakReference<StreamViewListener>> listeners = new ArrayList<>();
    private StreamPlayerObserver playerObserver;

    //save a player so that it can be retrieved and used again.
    private String savedPlayerKey;

    /**
     * Runs on the GL thread via requestPlayerSetup and re-enters setupPlayer, which posts the
     * chosen setup step again.
     */
    private Runnable setupRunnable = () -> resumePlayer();
    /**
     * Runs on the GL thread, like existingPlayerSetup. Uses the pending surface size at most once,
     * then clears it so isRenderable can return true. If the size was already consumed, only an
     * error is logged.
     */
    private Runnable openedRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (player != null) {
                    if (surfaceSize != null) {
                        // The context is made current on this thread before the player sets its
                        // scale and viewport.
                        makeCurrent();
                        player.setupScale((int) surfaceSize.first, (int) surfaceSize.second);
                        player.setupViewport((int) surfaceSize.first, (int) surfaceSize.second);
                        surfaceSize = null;
                    } else {
                        AppLogger.error(TAG, "mStateOpenedRunnable missing scale");
                    }
                } else {
                    AppLogger.error(TAG, "mStateOpenedRunnable missing player");
                }
            }
        }
    };

    /**
     * Posted to the UI thread by onRenderError, so a render failure reaches listeners as
     * onStreamReleased.
     */
    final private Runnable faultRunnable = new Runnable() {
        @Override
        public void run() {
            notifyListeners(releasedNotifier);
        }
    };
    /**
     * GL-thread path when a player already exists, such as after a resize or a restored player:
     * applies any pending size, reports ready, releases the context, then replays the player's
     * state on the UI thread and asks for a frame.
     */
    final private Runnable existingPlayerSetup = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (player != null && isEglReady()) {
                    makeCurrent();
                    if (surfaceSize != null) {
                        player.setupScale((int) surfaceSize.first, (int) surfaceSize.second);
                        player.setupViewport((int) surfaceSize.first,(int) surfaceSize.second);
                        surfaceSize = null;
                    }

                    notifyListeners(readyNotifier);

                    releaseCurrent();

                    // Posts the player's current state to onStateChanged on the UI thread, so
                    // render mode, keep-screen-on, audio and listeners match the player.
                    closePlayerAsync();
                    requestRender();
                }
            }
        }
    };
    /**
     * GL-thread path with no player: builds a StreamPlayer from the provider set by
     * setStreamPlayerProviderIntf, the shared source's touch input and the shared scroll handler.
     * It leaves surfaceSize set, so nothing renders until postOpenedCheck applies the size.
     */
    final private Runnable newPlayerSetup = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {

                // Creates the shared source on first use, or again after releasePlayer has nulled
                // it.
                if(sharedPlayerFactory == null && StreamView.this != null) {
                    sharedPlayerFactory = new FlatVideoSource(StreamView.this);
                }
                final TouchEventHandlerIntf touchEventHandler = sharedPlayerFactory.getInput();

                if(scrollEventHandler == null)
                    scrollEventHandler = ScrollEventHandlerIntf.create();

                // If either handler is missing, no player is built and no ready callback is sent;
                // a later setupPlayer call retries.
                if (touchEventHandler != null && scrollEventHandler != null) {
                    makeCurrent();

                    player = new StreamPlayer(playerProvider, touchEventHandler, scrollEventHandler, getPlayerType());

                    // Registered before the ready callback, so the player's state events reach
                    // this view from the time listeners hear it is ready.
                    registerPlayerObserver();

                    notifyListeners(readyNotifier);
                }
            }
        }
    };
    /**
     * Posted by releasePlayer; closes the player with its context current and then tears down EGL.
     * Nulling player makes the next setup take the new-player path.
     */
    final private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (player != null) {
                    makeCurrent();
                    player.closePlayer();
                    player = null;
                    terminateEgl();
                }
            }
        }
    };

    /**
     * Single reusable instances whose clearListener fires the callback; a nested notifyListeners
     * with the same notifier would overwrite its listener field.
     */
    final private ReadyNotifier readyNotifier = new ReadyNotifier();
    final private StateNotifier stateNotifier = new StateNotifier();
    final private StoppedNotifier stoppedNotifier = new StoppedNotifier();
    final private ReleasedNotifier releasedNotifier = new ReleasedNotifier();
    final private StartedNotifier startedNotifier = new StartedNotifier();

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    private void initRenderer() {
        setRenderer(new GlRenderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
                gl.glClearColor(0.0f,0.0f, 0.0f, 0.0f);
            }
            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                // The size is stored before setupPlayer so whichever setup path runs can apply it;
                // while it is non-null isRenderable is false and frames are skipped.
                surfaceSize = new Pair(width, height);
                setupPlayer();
            }
            @Override
            public void onContextReady(GL10 gl) {
                gl.glClear(GLES30.GL_COLOR_BUFFER_BIT);
            }
            @Override
            public void onDrawFrame(GL10 gl) {
                renderFrame();
            }
        });
        // Starts with on-demand rendering; onStateChanged switches to continuous rendering only
        // for PLAYING.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Example: after onSurfaceChanged(1080, 1920), surfaceSize holds (1080, 1920) and this returns
     * false until a setup step applies the size and sets it to null.
     */
    private boolean isRenderable() {
        return (player != null) && (surfaceSize == null) && isEglReady();
    }

    private void onStateChanged(PlayerState state) {

        // PLAYING renders continuously and restarts the audio loop; SEEKING keeps the current
        // render mode; every other handled state falls back to on-demand rendering and requests
        // one frame.
        switch (state) {
            case PLAYING:
                setKeepScreenOn(true);
                setRenderMode(RENDERMODE_CONTINUOUSLY);
                // The previous audio thread is joined first, so at most one audio loop runs at a
                // time.
                stopAudioThread();
                if (player.hasAudio()) {
                    startAudioThread();
                }
                break;
            case STOPPED:
            case PAUSED:
                setKeepScreenOn(false);
                setRenderMode(RENDERMODE_WHEN_DIRTY);
                stopAudioThread();
                requestRender();
                break;
            case LOADING:
                setKeepScreenOn(true);
                setRenderMode(RENDERMODE_WHEN_DIRTY);
                requestRender();
                break;
            case SEEKING:
                setKeepScreenOn(true);
                requestRender();
                break;
            case UNLOADED:
            case FAULT:
            case CLOSED:
                setKeepScreenOn(false);
                setRenderMode(RENDERMODE_WHEN_DIRTY);
                requestRender();
                break;
            default:
                break;
        }

        stateNotifier.setPendingState(state);
        notifyListeners(stateNotifier);
        stateNotifier.setPendingState(null);

        // Stored after listeners ran; onSaveInstanceState persists this value.
        this.state = state;
    }

    /**
     * Compares by identity, so two equal but distinct listener objects both count as separate.
     */
    private boolean hasListener(StreamViewListener listener) {
        for (WeakReference<StreamViewListener> l : listeners) {
            if (l.get() == listener)
                return true;
        }
        return false;
    }

    private void resumePlayer() {
        setupPlayer();
    }

    /**
     * Each live listener is handed to the notifier and its callback fires inside clearListener,
     * which also drops the reference so the notifier holds no listener between calls.
     */
    private void notifyListeners(ListenerNotifier notifier) {
        for (WeakReference<StreamViewListener> weakListener : listeners) {
            if (weakListener != null) {
                StreamViewListener listener = weakListener.get();
                if (listener != null) {
                    notifier.setListener(listener);
                    notifier.clearListener();
                }
            }
        }
    }

    /**
     * Only StreamPlayer exposes the implementation that accepts observers, so other VideoPlayer
     * types get none. The observer is created once and reused for every later registration.
     */
    private void registerPlayerObserver() {
        if (player != null && player instanceof StreamPlayer) {
            StreamPlayerIntf streamPlayer = ((StreamPlayer) player).getPlayerImpl();
            if (streamPlayer != null) {
                if(playerObserver == null)
                    playerObserver = new StreamPlayerObserver(this);
                streamPlayer.registerObserver(playerObserver);
            }
        }
    }

    /**
     * Unregisters the same observer instance that registerPlayerObserver created.
     */
    private void unregisterPlayerObserver() {
        if (player != null && player instanceof StreamPlayer) {
            StreamPlayerIntf streamPlayer = ((StreamPlayer) player).getPlayerImpl();
            if (streamPlayer != null) {
                streamPlayer.unregisterObserver(playerObserver);
            }
        }
    }

    /**
     * Returns false with no player; the audio loop ignores the result and calls it for the
     * player's renderAudio work.
     */
    private boolean shouldRenderAudio() {
        return player != null ? player.renderAudio() : false;
    }

    /**
     * If postToGlThread throws IllegalStateException, it is logged and swallowed, and the setup is
     * simply not done.
     */
    private void setupExistingPlayer() {
        try{
           postToGlThread(existingPlayerSetup);
        }
        catch(java.lang.IllegalStateException e){
            AppLogger.error(TAG,"Caught IllegalStateException in setupExistingPlayer");
        }

    }

    private void setupNewPlayer() {
        try{
            postToGlThread(newPlayerSetup);
        }
        catch(java.lang.IllegalStateException e){
            AppLogger.error(TAG,"Caught IllegalStateException in setupNewPlayer");
        }

    }

    /**
     * Nothing is posted while EGL is not ready; a later call, from onSurfaceChanged or
     * requestPlayerSetup, has to trigger setup again.
     */
    private void setupPlayer() {
        synchronized (lock) {

            if (isEglReady()) {
                if (player != null) {
                    setupExistingPlayer();
                } else {
                    setupNewPlayer();
                }
            }
        }
    }

    /**
     * Renders under the lock so a setup or close step cannot swap the player mid-frame.
     */
    private void renderFrame() {
        synchronized (lock) {
            if (isRenderable()) {
                player.render();
            }
        }
    }

    /**
     * Stops playback, joins the audio thread and drops the shared source on the calling thread,
     * while closing the player and EGL is left to closeRunnable on the GL thread.
     */
    private void releasePlayer() {

        if (player != null) {
            player.stop();
            // Nulling the static source means the next new-player setup in any view creates a
            // fresh one.
            sharedPlayerFactory = null;
            setKeepScreenOn(false);
            stopAudioThread();
            try{
                postToGlThread(closeRunnable);
            }
            catch(java.lang.IllegalStateException e){
                AppLogger.error(TAG,"Caught IllegalStateException in onPause");
            }

        }
    }

    /**
     * Callers must stop any earlier thread first; onStateChanged does so before each start.
     */
    private void startAudioThread() {
        audioThread = new Thread(audioRunnable, "Audio Thread");
        audioRunning.set(true);
        audioThread.start();
    }

    /**
     * Blocks until the loop exits. If the join is interrupted, audioThread stays set and the next
     * call joins it again.
     */
    private void stopAudioThread() {
        if (audioThread != null) {
            try {
                audioRunning.set(false);
                audioThread.join();
                audioThread = null;
            } catch (InterruptedException ex) {
                // NOOP
            }
        }
    }

    /**
     * Busy loop that keeps asking the player to render audio; it exits once audioRunning is
     * cleared, the player is gone or the player leaves PLAYING.
     */
    final private Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            while (audioRunning.get()) {
                if (player != null &&
                        player.state() == PlayerState.PLAYING) {
                    shouldRenderAudio();
                } else {
                    break;
                }
            }
        }
    };

    /**
     * Requires a player to be set; it is called without the lock.
     */
    public void stopPlayer() {
        player.stop();
    }

    /**
     * Two hops: setupRunnable runs on the GL thread and calls setupPlayer, which posts the chosen
     * setup step again.
     */
    public void requestPlayerSetup() {
        postToGlThread(setupRunnable);
    }

    /**
     * Fields are written and read in one fixed order; a new field must go at the same position in
     * writeToParcel and in the Parcel constructor.
     */
    private static class SavedState extends BaseSavedState {
        public boolean retainPlayer = false;
        public boolean savedSurfaceReady = false;
        public boolean savedAudioRunning = false;
        public boolean savedRenderMode = false;
        public boolean savedPlayerFlag = false;
        public PlayerState savedState = null;
        public String savedPlayerKey;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Booleans travel as 1 or 0 and read back as true for any positive int.
            retainPlayer = in.readInt() > 0;
            savedSurfaceReady = in.readInt() > 0;
            savedAudioRunning = in.readInt() > 0;
            savedRenderMode = in.readInt() > 0;
            savedPlayerFlag = in.readInt() > 0;
            int i = in.readInt();
            // -1 marks a missing state
            if (i >= 0) {
                // The ordinal is looked up in the current PlayerState order, so reordering the
                // enum changes which state is restored.
                this.savedState = PlayerState.values()[i];
            }

            savedPlayerKey = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(retainPlayer ? 1 : 0);
            out.writeInt(savedSurfaceReady ? 1 : 0);
            out.writeInt(savedAudioRunning ? 1 : 0);
            out.writeInt(savedRenderMode ? 1 : 0);
            out.writeInt(savedPlayerFlag ? 1 : 0);
            if (savedState != null) {
                out.writeInt(savedState.ordinal());
            } else {
                out.writeInt(-1);
            }
            out.writeString(savedPlayerKey);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public VideoPlayer getPlayer(){
        return player;
    }

    /**
     * Passed to StreamPlayer in newPlayerSetup; a subclass can override it to choose another
     * player type.
     */
    public StreamPlayerType getPlayerType() {
        return StreamPlayerType.NORMAL;
    }

    /**
     * Halt video playback.
     * <p>
     * Pauses the player unless tearing down for configuration changes. When the player is retained
     * across configuration changes it is stored under savedPlayerKey, otherwise it is released.
     */
    public void teardown(boolean forConfigChanges) {
        // Unregistered first so the observer gets no events while the player is paused, parked or
        // released.
        unregisterPlayerObserver();
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        synchronized (lock) {
            if (player != null) {
                if(!forConfigChanges) {
                    player.pause();
                }
                // Only signals the audio loop to stop; the thread is joined later by
                // releasePlayer, or not at all when the player is parked.
                audioRunning.set(false);
            }
            // Example: on a rotation with retaining on, the player is stored under its key in the
            // static map; a plain teardown, or retaining off, releases it instead.
            if (retainPlayer && forConfigChanges) {
                if (player != null) {
                    if (savedPlayerKey == null) {
                        savedPlayerKey = generateUniqueId();
                    }
                    retainedPlayers.put(savedPlayerKey, player);
                }
            } else {
                releasePlayer();
            }
            // Queued runnables are dropped from the view's message queue so no setup, state replay
            // or fault callback posted there runs after teardown.
            removeCallbacks(openedRunnable);
            removeCallbacks(audioRunnable);
            removeCallbacks(setupRunnable);
            removeCallbacks(faultRunnable);
            removeCallbacks(existingPlayerSetup);
            removeCallbacks(newPlayerSetup);
            for (Runnable r : pendingRunnables) {
                removeCallbacks(r);
            }
            // A key is generated even when nothing was parked, because pauseRendering receives it
            // too.
            if (savedPlayerKey == null) {
                savedPlayerKey = generateUniqueId();
            }
        }

        // attachPlayer later passes the same key to resumeRendering.
        pauseRendering(forConfigChanges, savedPlayerKey);
    }

    public void notifyStarted() {
        notifyListeners(startedNotifier);
    }

    public void notifyReleased() {
        // Playback stops before listeners hear of the release.
        stopPlayer();
        notifyListeners(releasedNotifier);
    }

    /**
     * Posts the opened check to the GL thread, which applies the pending surface size to the player.
     */
    public void postOpenedCheck() {
        postToGlThread(openedRunnable);
    }

    /**
     * Requests a render when a player is present.
     */
    public void restartRendering() {
        if (player != null) {
            requestRender();
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        retainPlayer = ss.retainPlayer;
        // The restored flag goes into the base class's retainContext field, the same setting
        // setRetainGlContextThroughConfigurationChanges controls.
        retainContext = ss.savedSurfaceReady;
        this.state = ss.savedState;
        savedPlayerKey = ss.savedPlayerKey;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.retainPlayer = retainPlayer;
        ss.savedSurfaceReady = retainContext;
        ss.savedState = state;
        ss.savedPlayerKey = savedPlayerKey;

        return ss;
    }

    /**
     * Counterpart of teardown: resumes rendering with the saved key, rebinds or creates the shared
     * source and, when retaining, takes back the parked player. With no entry, player becomes null
     * and the next setup builds a new one.
     */
    public void attachPlayer() {
        super.resumeRendering(savedPlayerKey);
        synchronized (lock) {

            if (sharedPlayerFactory == null) {
                sharedPlayerFactory = new FlatVideoSource(this);
            }
            else{
                sharedPlayerFactory.setView(this);
            }
            if(scrollEventHandler == null)
                scrollEventHandler = ScrollEventHandlerIntf.create();

            if (retainPlayer && savedPlayerKey != null) {
                player = retainedPlayers.remove(savedPlayerKey);
            }
        }

        registerPlayerObserver();
    }

    /**
     * The state is read now, on the calling thread, so the UI thread applies the state as of this
     * call even if it changes meanwhile; a player must be set.
     */
    public void closePlayerAsync() {
        // capture the current state and apply it on the UI thread
        final PlayerState playerState = player.state();
        final Runnable stateChangeRunnable = new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    AppLogger.debug(TAG, "stateChangedRunnable state changed: " + playerState.name());
                    onStateChanged(playerState);
                }
                // Removes itself once run, so pendingRunnables holds only runnables still queued.
                pendingRunnables.remove(this);
            }
        };
        pendingRunnables.add(stateChangeRunnable);
        post(stateChangeRunnable);
    }


    /**
     * Notifies all registered listeners that streaming was stopped.
     */
    public void notifyStopped() {
        notifyListeners(stoppedNotifier);
    }

    public void setRetainPlayerAcrossConfigurationChanges(boolean retainPlayer) {
        // Android saves view state only for views with an id, and the key to the parked player
        // travels in that state.
        if (retainPlayer && getId() == View.NO_ID) {
            throw new IllegalStateException("StreamView must have id to retain player across config changes");
        }
        this.retainPlayer = retainPlayer;
        super.setRetainGlContextThroughConfigurationChanges(retainPlayer);
    }

    public void setStreamPlayerProviderIntf(StreamPlayerFactory2 playerProvider) {
        this.playerProvider = playerProvider;
    }

    public void setStreamViewListener(StreamViewListener listener) {
        // Null and listeners already present by identity are ignored.
        if (listener != null && !hasListener(listener)) {
            listeners.add(new WeakReference(listener));
        }
    }

    /**
     * Also prunes entries whose listener has been collected, so a null argument only prunes.
     * Returns true if anything was removed.
     */
    public boolean removeListener(StreamViewListener listener) {
        List<WeakReference<StreamViewListener>> removalList = new ArrayList<>();
        for (WeakReference<StreamViewListener> l : listeners) {
            if (l == null) {
                removalList.add(l);
            }
            StreamViewListener ref = l.get();
            if (ref == null) {
                removalList.add(l);
                continue;
            }
            if (listener != null && ref == listener) {
                removalList.add(l);
            }
        }
        return listeners.removeAll(removalList);
    }

    @Override
    protected void onRenderError(Exception e) {
        // Posted so listeners hear of the failure on the UI thread through faultRunnable.
        post(faultRunnable);
    }

    /**
     * Callbacks come from whichever thread runs notifyListeners: onStreamReady from the GL-thread
     * setup steps, onPlayerStateChanged and fault releases from the UI thread.
     */
    public interface StreamViewListener {
        void onStreamReady();

        void onStreamStopped();

        void onStreamStarted();

        void onStreamReleased();

        void onPlayerStateChanged(PlayerState playerState);
    }

    /**
     * Subclasses fire their callback inside clearListener before calling super, so the callback
     * runs exactly when notifyListeners clears the listener.
     */
    private abstract class ListenerNotifier {
        protected StreamViewListener listener = null;

        public void clearListener() {
            listener = null;
        }

        public void setListener(StreamViewListener listener) {
            this.listener = listener;
        }
    }

    private class ReadyNotifier extends ListenerNotifier {
        @Override
        public void clearListener() {
            if (listener != null) {
                listener.onStreamReady();
            }
            super.clearListener();
        }
    }

    /**
     * The state must be set with setPendingState before notifyListeners, and is nulled once every
     * listener got it. The callback is skipped while it is null.
     */
    private class StateNotifier extends ListenerNotifier {
        private PlayerState pendingState = null;

        @Override
        public void clearListener() {
            if (listener != null) {
                if (pendingState != null) {
                    listener.onPlayerStateChanged(pendingState);
                }
            }
            super.clearListener();
        }

        public void setPendingState(PlayerState pendingState) {
            this.pendingState = pendingState;
        }
    }

    private class StoppedNotifier extends ListenerNotifier {
        @Override
        public void clearListener() {
            if (listener != null) {
                listener.onStreamStopped();
            }
            super.clearListener();
        }
    }

    private class ReleasedNotifier extends ListenerNotifier {
        @Override
        public void clearListener() {
            if (listener != null) {
                listener.onStreamReleased();
            }
            super.clearListener();
        }
    }

    private class StartedNotifier extends ListenerNotifier {
        @Override
        public void clearListener() {
            if (listener != null) {
                listener.onStreamStarted();
            }
            super.clearListener();
        }
    }
}
