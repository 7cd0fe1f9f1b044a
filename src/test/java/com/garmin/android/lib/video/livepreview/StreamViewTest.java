/*
 * Exercises StreamView with a stub player that records its scale and viewport calls and hands over
 * the observer that the view registers, so the test can play the player's callbacks. The GL and UI
 * threads become two lists that runQueues drains in turn. where() tags each recorded call with the
 * thread it ran on by checking the GL flag and whether the view's lock is held.
 */
package com.garmin.android.lib.video.livepreview;

import static org.junit.Assert.assertEquals;

import com.garmin.android.lib.video.EglTextureView;
import com.garmin.android.lib.video.PlayerState;
import com.garmin.android.lib.video.StreamContinuityMonitorIntf;
import com.garmin.android.lib.video.StreamPlayerIntf;
import com.garmin.android.lib.video.StreamPlayerObserverIntf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The stream view with a player that reports as the stream player does. Robolectric has no EGL, so
 * the view's GL thread and UI thread are two queues that the test runs, and EGL is taken as ready.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamViewTest {
    /**
     * Runnables the view posts to its GL thread wait here until runQueues takes them in order.
     */
    private final List<Runnable> glQueue = new ArrayList<>();
    private final List<Runnable> uiQueue = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    /**
     * True only while runQueues is running a runnable taken from the GL queue.
     */
    private boolean onGlThread;
    /**
     * The view's own lock object, grabbed in the subclass initializer so where() can test whether
     * it is held.
     */
    private Object viewLock;
    /**
     * Stays null until the view sets up a player and that player's registerObserver runs.
     */
    private StreamPlayerObserverIntf observer;

    @Test
    public void theOpenedCheckScalesTheNewPlayerOnTheGlThread() {
        StreamView view = view();
        ((EglTextureView.GlRenderer) ReflectionHelpers.getField(view, "renderer")).onSurfaceChanged(null, 320, 240);
        // Draining runs the work posted by the surface change, which must set up the player;
        // otherwise observer stays null and the next call fails.
        runQueues();
        observer.streamPlayerOpened();
        runQueues();
        // Exactly one call of each at the surface size, both made from the GL queue while holding
        // the view's lock.
        assertEquals(Arrays.asList("setupScale 320x240 on GL", "setupViewport 320x240 on GL"), calls);
    }

    @Test
    public void everyListenerGetsThePlayersStateChange() {
        StreamView view = view();
        Listener first = new Listener();
        Listener second = new Listener();
        view.setStreamViewListener(first);
        // Both listeners are expected to hear the change, so a second set adds a listener rather
        // than replacing the first.
        view.setStreamViewListener(second);
        view.requestPlayerSetup();
        runQueues();
        // The stub's state() always returns PAUSED, so each listener records PAUSED once.
        observer.streamPlayerStateChanged();
        runQueues();
        assertEquals(Arrays.asList(PlayerState.PAUSED), first.states);
        assertEquals(Arrays.asList(PlayerState.PAUSED), second.states);
    }

    private StreamView view() {
        StreamView view = new StreamView(RuntimeEnvironment.getApplication(), null) {
            {
                // The initializer runs after StreamView's constructor, so lock already holds the
                // object the view uses.
                viewLock = lock;
            }

            @Override
            public boolean post(Runnable action) {
                // Queued instead of run, so UI work happens only when the test drains the queues.
                uiQueue.add(action);
                return true;
            }

            @Override
            public void postToGlThread(Runnable runnable) {
                glQueue.add(runnable);
            }

            @Override
            public boolean isEglReady() {
                return true;
            }

            @Override
            public void makeCurrent() {
            }

            @Override
            public void requestRender() {
            }
        };
        // The provider ignores its arguments and yields a fresh stub on each call.
        view.setStreamPlayerProviderIntf((touchHandler, scrollHandler, type) -> new Player());
        return view;
    }

    private void runQueues() {
        while (!glQueue.isEmpty() || !uiQueue.isEmpty()) {
            // The GL queue is preferred at each step; runnables may post more work, so the loop
            // repeats until both queues are empty.
            onGlThread = !glQueue.isEmpty();
            (onGlThread ? glQueue : uiQueue).remove(0).run();
        }
        // Reset so that calls the test makes directly count as on UI.
        onGlThread = false;
    }

    private String where() {
        return onGlThread && Thread.holdsLock(viewLock) ? "on GL" : "on UI";
    }

    private static final class Listener implements StreamView.StreamViewListener {
        final List<PlayerState> states = new ArrayList<>();

        @Override public void onStreamReady() { }
        @Override public void onStreamStopped() { }
        @Override public void onStreamStarted() { }
        @Override public void onStreamReleased() { }
        @Override public void onPlayerStateChanged(PlayerState playerState) { states.add(playerState); }
    }

    /**
     * Not static, so its calls reach the test's calls list and observer field.
     */
    private final class Player extends StreamPlayerIntf {
        @Override public void close() { }
        @Override public boolean hasAudio() { return false; }
        @Override public boolean isOpen() { return true; }
        @Override public void open(String url, int mode, long flags) { }
        @Override public void pause() { }
        @Override public double position() { return 0; }
        @Override public void registerObserver(StreamPlayerObserverIntf playerObserver) { observer = playerObserver; }
        @Override public boolean render() { return true; }
        @Override public boolean renderAudio() { return false; }
        @Override public void resume() { }
        @Override public void setContinuityMonitor(StreamContinuityMonitorIntf monitor) { }
        @Override public void setupScale(int width, int height) { calls.add("setupScale " + width + "x" + height + " " + where()); }
        @Override public void setupViewport(int width, int height) { calls.add("setupViewport " + width + "x" + height + " " + where()); }
        @Override public void start() { }
        @Override public PlayerState state() { return PlayerState.PAUSED; }
        @Override public void stop() { }
        @Override public boolean supportsSphericalContent() { return false; }
        @Override public void unregisterObserver(StreamPlayerObserverIntf playerObserver) { }
    }
}
