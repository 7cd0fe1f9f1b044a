/*
 * Checks the app's music control delegate against Robolectric media shadows. A MediaSession
 * controller with metadata and a playing state is registered with the MediaSessionManager shadow,
 * and subscribeToMetadataUpdates must then push a metadata update and a playback event to the
 * stubbed device media info. A later metadata change fired on the controller shadow must push a
 * new update once the main looper runs. The delegate is the one the app handed to the engine
 * object at start, and RunningApp.forget clears the app after each test.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;

import com.garmin.android.apps.app.spk.DeviceMediaInfoIntf;
import com.garmin.android.apps.app.spk.MusicControlDelegate;
import com.garmin.android.apps.app.spk.MusicMetadata;
import com.garmin.android.apps.app.spk.PlaybackEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.screens.RunningApp;

/**
 * Music information reaches the device, as the application joins it at its start: when the engine
 * asks for it, what another app plays (its title, artist, album and playback state) goes to the
 * engine's device media info, and so do its changes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMediaInfoHandlerTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    /**
     * Builds metadata with the given title and a fixed artist, album and duration of 180000 ms,
     * which is three minutes.
     */
    private static MediaMetadata track(String title) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "The Band").putString(MediaMetadata.METADATA_KEY_ALBUM, "Album")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 180000).build();
    }

    @Test
    public void whatAnotherAppPlaysReachesTheDevice() {
        Context app = RuntimeEnvironment.getApplication();
        EngineObject device = Engine.of(DeviceMediaInfoIntf.getSingleton());
        // The delegate the app gave the device media info singleton; calling it plays the engine's
        // side.
        MusicControlDelegate handler = device.kept(MusicControlDelegate.class);
        // The app must already have called start on the device media info before any request
        // arrives.
        assertTrue(device.callNames().contains("start"));

        // A music app plays; the engine asks for the phone's music information.
        MediaController player = new MediaSession(app, "music").getController();
        shadowOf(player).setMetadata(track("Morning Song"));
        // A playing state at position 1000 ms with speed 1.
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1000, 1f).build());
        // Registering the controller with the session manager shadow makes it one of the active
        // sessions the handler can find.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        handler.subscribeToMetadataUpdates();

        // lastIndexOf takes the newest update, since earlier ones may already have been sent.
        MusicMetadata sent = (MusicMetadata) device.calls().get(device.callNames().lastIndexOf("send3pMetadataUpdate")).args[0];
        assertEquals("Morning Song", sent.getTitle());
        assertEquals("The Band", sent.getArtist());
        PlaybackEvent playing = (PlaybackEvent) device.calls().get(device.callNames().lastIndexOf("sendPlaybackEvent")).args[0];
        // The platform's STATE_PLAYING must map to the engine's own PLAYING value, which is named
        // in full to avoid a clash with the android PlaybackState class.
        assertEquals(com.garmin.android.apps.app.spk.PlaybackState.PLAYING, playing.getState());

        // The next track reaches the device too.
        shadowOf(player).executeOnMetadataChanged(track("Evening Song"));
        // The change callback is delivered through the main looper, so the looper is idled before
        // the record is read.
        shadowOf(Looper.getMainLooper()).idle();
        sent = (MusicMetadata) device.calls().get(device.callNames().lastIndexOf("send3pMetadataUpdate")).args[0];
        assertEquals("Evening Song", sent.getTitle());
    }
}
