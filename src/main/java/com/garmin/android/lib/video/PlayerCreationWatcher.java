/*
 * Watches a VideoView for its player becoming available and passes that event on to a
 * PlayerCreatedCallback. It also gives access to the view's native player and to render requests.
 * The view and the callback are held only through weak references, so the watcher never keeps
 * either alive, and each method does nothing once the view is collected. The order the code needs
 * is setCallback, then attach, and later applyPauseState to remove the listener and detach the
 * view.
 */
package com.garmin.android.lib.video;

import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;

public class PlayerCreationWatcher {
    private static boolean debugEnabled = false;
    private static final String tag = "h";
    /**
     * Weak, so the callback must also be held strongly somewhere else; if it is held only here it
     * may be collected, and onCreated is then skipped. It stays null until setCallback runs, and
     * the listener installed by attach reads it, so setCallback must come before the player
     * becomes available.
     */
    private WeakReference callbackRef;
    private WeakReference controllerRef;

    public interface PlayerCreatedCallback {
        void onCreated();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        detach();
    }

    public void attach() {
        VideoView controller = (VideoView) controllerRef.get();
        if (controller != null) {
            controller.setPlayerStateListener(new VideoView.PlayerStateListener() {
                @Override
                public void onPlayerAvailable(VideoPlayer player) {
                    PlayerCreatedCallback iter = (PlayerCreatedCallback) callbackRef.get();
                    if (iter != null) {
                        if (PlayerCreationWatcher.debugEnabled) {
                            AppLogger.error(PlayerCreationWatcher.tag, "Listener onPlayerCreated");
                        }
                        iter.onCreated();
                    }
                    if (PlayerCreationWatcher.debugEnabled) {
                        AppLogger.error(PlayerCreationWatcher.tag, "onPlayerCreated");
                    }
                }
            });
            controller.attach();
        }
    }

    public void detach() {
    }

    public void applyPauseState(boolean isPaused) {
        VideoView controller = (VideoView) controllerRef.get();
        if (controller != null) {
            // The listener is cleared before detaching, so the view no longer reaches this
            // watcher's callback from then on.
            controller.setPlayerStateListener(null);
            controller.detach(isPaused);
        }
    }

    public AsyncProjectPlayerIntf getNativePlayer() {
        VideoView controller = (VideoView) controllerRef.get();

        if (controller != null) {
            VideoPlayer player = controller.getPlayer();

            // Only an AsyncProjectPlayer exposes a native player. Any other player type, a missing
            // player or a collected view returns null.
            if (player instanceof AsyncProjectPlayer) {
                return ((AsyncProjectPlayer) player).getNativePlayer();
            }
        }
        return null;
    }

    public void setCallback(PlayerCreatedCallback cb) {
        callbackRef = new WeakReference(cb);
    }

    public void setController(VideoView controller) {
        controllerRef = new WeakReference(controller);
    }

    public PlayerCreationWatcher(VideoView view) {
        setController(view);
    }

    public void requestInvalidate() {
        // Only requestRender from the EglTextureView type is needed here, so the view is held
        // through that type.
        EglTextureView view = (VideoView) controllerRef.get();

        if (view != null) {
            view.requestRender();
        }
    }
}
