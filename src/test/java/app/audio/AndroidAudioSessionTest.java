/*
 * Exercises AndroidAudioSession against Robolectric's AudioManager and media router shadows. Each
 * test builds its session through session(), which also registers the observer. Results are read
 * from events, where every callback is recorded as text in arrival order: type changes as "type
 * X", errors as "error X", other events by their type name. setUp zeroes the music stream first,
 * so any later volume reading comes from the session.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;

import androidx.mediarouter.media.MediaRouter;

import com.garmin.android.apps.app.spk.AudioRoute;
import com.garmin.android.apps.app.spk.AudioSessionActivationErrorType;
import com.garmin.android.apps.app.spk.AudioSessionEventArgs;
import com.garmin.android.apps.app.spk.AudioSessionObserverIntf;
import com.garmin.android.apps.app.spk.AudioSessionType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The speaker's audio session on the phone: focus, volume, interruptions and output routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidAudioSessionTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private AudioManager audioManager;

    private final AudioSessionObserverIntf observer = new AudioSessionObserverIntf() {
        public void audioSessionTypeChanged(AudioSessionType type) { events.add("type " + type); }
        public void audioSessionEventOccurred(AudioSessionEventArgs args) { events.add(args.getEventType().toString()); }
        public void audioSessionActivationError(AudioSessionActivationErrorType errorType) { events.add("error " + errorType); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    /**
     * Builds a session with initial volume 0.5 and a VolumeController scaled by volumeScale. Tests
     * pass 1.0 unless they check the volume cap.
     */
    private AndroidAudioSession session(float volumeScale) {
        AndroidAudioSession session = new AndroidAudioSession(app, 0.5f, new VolumeController(audioManager, volumeScale),
                new A2dpProvider(app, BluetoothAdapter.getDefaultAdapter()), null, MediaRouter.getInstance(app));
        session.addObserver(observer);
        return session;
    }

    @Test
    public void exclusiveSessionTakesFocusAndPlaysAtItsVolume() {
        AndroidAudioSession session = session(1.0f);

        session.setSessionType(AudioSessionType.EXCLUSIVE);

        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audioManager).getLastAudioFocusRequest().durationHint);
        assertEquals(List.of("type EXCLUSIVE", "SESSIONREADY"), events);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Worked example: the session's 0.5 of the stream maximum is rounded, so a maximum of 15
        // would give round(7.5) = 8.
        assertEquals(Math.round(0.5f * max), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void anotherAppTakingFocusInterruptsAndGivingItBackFinishes() {
        AndroidAudioSession session = session(1.0f);
        session.setSessionType(AudioSessionType.MIXWITHOTHERS);
        // The focus listener comes from the last request the shadow recorded. events is cleared so
        // only the focus changes below are compared.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;
        events.clear();

        // A transient loss must report INTERRUPTIONSTARTEDBYOTHER, and the following gain
        // INTERRUPTIONFINISHED, in that order.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);

        assertEquals(List.of("INTERRUPTIONSTARTEDBYOTHER", "INTERRUPTIONFINISHED"), events);
    }

    @Test
    public void cappedVolumeStartsVolumeLimit() {
        AndroidAudioSession session = session(0.5f);
        session.setSessionType(AudioSessionType.EXCLUSIVE);

        // With a scale of 0.5, asking for full volume must report VOLUMELIMITSTART and leave
        // getVolume at 0.5 or below; events.toString is the failure message.
        session.setVolume(1.0f);

        assertTrue(events.toString(), events.contains("VOLUMELIMITSTART"));
        assertTrue(session.getVolume() <= 0.5f);
    }

    @Test
    public void selectingABluetoothRouteMakesItTheSelectedRoute() {
        // The added Bluetooth route gives the session a route that is not selected; without it,
        // findFirst().get() would throw NoSuchElementException.
        shadowOf((android.media.MediaRouter) app.getSystemService(Context.MEDIA_ROUTER_SERVICE)).addBluetoothRoute();
        AndroidAudioSession session = session(1.0f);
        List<AudioRoute> routes = session.getAudioRoutes();
        AudioRoute other = routes.stream().filter(r -> !r.getIsSelected()).findFirst().get();

        session.selectAudioRoute(other.getId());

        assertTrue(session.getAudioRoutes().stream().anyMatch(r -> r.getId().equals(other.getId()) && r.getIsSelected()));
        assertTrue(events.contains("AUDIOROUTESCHANGED"));
    }
}
