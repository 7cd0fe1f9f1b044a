/*
 * Takes the objects the application handed to IocContainerIntf.setUp, as the Engine stub recorded
 * them, and drives them as the engine would. The media channel is answered as playing, and track
 * info is pushed through a display made by the AudioFactory. The main looper is then idled so the
 * notification gets posted. Each notification action is sent and must reach an observer on the
 * remote-control broadcaster, and finally a session from the same factory takes audio focus.
 * RunningApp.forget clears state after each test.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.apps.app.spk.AudioChannelType;
import com.garmin.android.apps.app.spk.AudioControllerIntf;
import com.garmin.android.apps.app.spk.AudioSessionIntf;
import com.garmin.android.apps.app.spk.ChannelState;
import com.garmin.android.apps.app.spk.AudioSessionType;
import com.garmin.android.apps.app.spk.MediaInfo;
import com.garmin.android.apps.app.spk.MediaInfoDisplayIntf;
import com.garmin.android.apps.app.spk.RemoteControlEvent;
import com.garmin.android.apps.app.spk.RemoteControlEventsBroadcasterIntf;
import com.garmin.android.apps.app.spk.RemoteControlEventsObserverIntf;
import com.garmin.android.apps.app.spk.StreamType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.engine.Engine;
import stubs.screens.RunningApp;

/**
 * The speaker's audio on the phone, from what the application hands the engine: a playing track
 * shows a media notification whose controls reach the engine, and an audio session takes the
 * phone's audio focus at its volume.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaNotificationTest {

    @After
    public void forget() {
        RunningApp.forget();
    }

    @Test
    public void aTrackShowsItsNotificationWhoseControlsReachTheEngine() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The array holds setUp's arguments in call order: the AudioFactory at index 0 and the
        // remote-control broadcaster at index 9.
        Object[] handed = Engine.staticArgs(IocContainerIntf.class, "setUp");
        AudioFactory audio = (AudioFactory) handed[0];
        List<RemoteControlEvent> controls = new ArrayList<>();
        ((RemoteControlEventsBroadcasterIntf) handed[9]).addRemoteControlEventsObserver(new RemoteControlEventsObserverIntf() {
            public void remoteControlEventReceived(RemoteControlEvent event) { controls.add(event); }
        });

        // The engine's media channel plays; the engine shows what plays (its artwork comes after).
        Engine.of(AudioControllerIntf.getSingleton().getAudioChannel(AudioChannelType.MEDIA)).answer("getState", ChannelState.PLAYING);
        MediaInfoDisplayIntf display = audio.createMediaInfoDisplay();
        display.updateMediaInfo(new MediaInfo(StreamType.values()[0], "radio", "{}", "Morning Song", "Album", "The Band",
                null, true, true, false, false, false, false, true));
        display.updateAlbumArtwork("");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is shown, and its title is the track name given in MediaInfo.
        assertEquals(1, shown.size());
        Notification playing = shown.get(0);
        assertEquals("Morning Song", playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(playing.actions.length > 0);

        // Each of the notification's buttons reaches the engine as its remote-control event.
        for (Notification.Action action : playing.actions) {
            // Each PendingIntent is sent and the looper idled before the next one. The number of
            // received events must therefore equal the number of buttons, one event per button.
            action.actionIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(playing.actions.length, controls.size());
        assertTrue(controls.contains(RemoteControlEvent.PAUSE));
        assertTrue(controls.contains(RemoteControlEvent.NEXTTRACK));

        // A session the engine opens takes the audio focus and plays at its volume.
        AudioManager audioManager = app.getSystemService(AudioManager.class);
        // The session is created with volume 0.5; as an exclusive session it must request
        // AUDIOFOCUS_GAIN and leave the music stream above zero.
        AudioSessionIntf session = audio.createAudioSession(0.5f);
        session.setSessionType(AudioSessionType.EXCLUSIVE);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audioManager).getLastAudioFocusRequest().durationHint);
        assertTrue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
    }
}
