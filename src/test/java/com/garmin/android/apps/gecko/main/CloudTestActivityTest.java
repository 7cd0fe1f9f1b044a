/*
 * Opens the cloud test screen from an explicit intent that must resolve in the manifest. It then
 * takes the player from the player view and checks three things: the separate control view shares
 * it, it is set to play when ready, and it is loaded with the stream's HLS manifest URL. Proxy
 * properties set before each test and cleared after keep HTTPS requests on this machine. Teardown
 * releases the player taken from the view.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.start.AppProcess;

/**
 * The cloud test screen opens as an activity of the manifest and plays its HLS stream in a player
 * view, with a separate control view driving the same player.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTestActivityTest {
    /**
     * Kept in a field so teardown can release it even if an assertion fails partway through.
     */
    private Player player;

    /** The stream's host is outside; its requests go to a closed port on this machine instead. */
    @Before
    public void keepTheStreamOnThisMachine() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    @After
    public void releaseThePlayer() throws Exception {
        // Null when the test failed before the player was read.
        if (player != null) {
            player.release();
        }
        // Cleared so later tests in the same JVM don't send HTTPS through the closed port.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        AppProcess.forget();
    }

    @Test
    public void theScreenPlaysItsStreamWithControls() {
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), CloudTestActivity.class.getName());
        // Fails if the manifest does not declare the activity, which building the activity
        // directly would not catch.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0) != null);

        CloudTestActivity screen = Robolectric.buildActivity(CloudTestActivity.class, open).setup().get();
        // Runs whatever the screen queued on the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();

        PlayerView playerView = screen.findViewById(R.id.cloud_test_player_view);
        PlayerControlView controls = screen.findViewById(R.id.cloud_test_player_control_view);
        player = playerView.getPlayer();
        // Same instance, so the control view drives the very player the view shows.
        assertSame(player, controls.getPlayer());
        assertTrue(player.getPlayWhenReady());
        assertEquals("https://videodelivery.net/STREAM_ACCESS_TOKEN/manifest/video.m3u8",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // isShown holds only when each view and all of its ancestors are visible and attached.
        assertTrue(playerView.isShown() && controls.isShown());
    }
}
