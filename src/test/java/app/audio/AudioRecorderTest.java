/*
 * Runs AudioRecorder in real time on Robolectric, reading its events through an observer and then
 * reading the file it wrote. Each test calls prepareToRecord with a path and a sample rate before
 * recording. It then polls with 10 ms sleeps, idling the main looper each pass, until
 * RECORDINGFINISHED arrives or about five seconds pass.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.spk.AudioRecorderEvent;
import com.garmin.android.apps.app.spk.AudioRecorderObserverIntf;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Recording the speaker's test tone during audio calibration: the microphone is recorded for the
 * requested time into a 16-bit mono WAV file whose sizes are filled in at the end, and each
 * observer hears "started" and "finished" once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioRecorderTest {

    @Test
    public void timedRecordingWritesACompleteWavFile() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "calibration.wav");
        // A CopyOnWriteArrayList lets events be appended from another thread while the test thread
        // reads it in the loop condition.
        List<AudioRecorderEvent> events = new CopyOnWriteArrayList<>();
        AudioRecorderObserverIntf observer = new AudioRecorderObserverIntf() {
            @Override
            public void audioRecordingEventOccurred(AudioRecorderEvent event) {
                events.add(event);
            }

            @Override
            public void reportPower(int power) {
            }
        };
        AudioRecorder recorder = new AudioRecorder();
        recorder.addObserver(observer);
        // The same observer is added twice, yet each event must appear once, so a repeated
        // registration must not double the callbacks.
        recorder.addObserver(observer);

        recorder.prepareToRecord(out.getPath(), 16000);
        recorder.recordForDuration(250);
        for (int i = 0; i < 500 && !events.contains(AudioRecorderEvent.RECORDINGFINISHED); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of(AudioRecorderEvent.RECORDINGSTARTED, AudioRecorderEvent.RECORDINGFINISHED), events);
        byte[] wav = Files.readAllBytes(out.toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        // WAV header fields are little-endian. The RIFF size at offset 4 is the file length minus
        // 8, the channel count at 22 is 1, the sample rate at 24 is 16000, and the bits per sample
        // at 34 is 16. The data size at 40 is the length minus the 44-byte header; for 8000 data
        // bytes the file is 8044 bytes and the RIFF size 8036.
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals(1, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        assertEquals(16, header.getShort(34));
        assertEquals(wav.length - 44, header.getInt(40));
        // a quarter second of 16 kHz 16-bit mono is 8000 bytes; one more buffer may follow
        assertTrue(wav.length - 44 >= 8000);
    }

    @Test
    public void untimedRecordingRunsUntilStopped() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "untimed.wav");
        List<AudioRecorderEvent> events = new CopyOnWriteArrayList<>();
        AudioRecorder recorder = new AudioRecorder();
        recorder.addObserver(new AudioRecorderObserverIntf() {
            @Override
            public void audioRecordingEventOccurred(AudioRecorderEvent event) {
                events.add(event);
            }

            @Override
            public void reportPower(int power) {
            }
        });

        recorder.prepareToRecord(out.getPath(), 16000);
        recorder.record();
        // About 300 ms pass with no RECORDINGFINISHED, showing that record() alone does not end
        // the recording; only stop() lets the loop below see it.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(events.contains(AudioRecorderEvent.RECORDINGFINISHED));
        recorder.stop();
        for (int i = 0; i < 500 && !events.contains(AudioRecorderEvent.RECORDINGFINISHED); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(AudioRecorderEvent.RECORDINGSTARTED, AudioRecorderEvent.RECORDINGFINISHED), events);
    }
}
