/*
 * Bridges the engine's audio session to AudioManager. setSessionType drops any held focus, sets
 * the audio mode and asks again for the focus the type needs. While focus is held, the session's
 * volume is written to the music stream. Focus changes, volume broadcasts, A2DP connects and
 * disconnects, device name changes and route selection all become observer events, each carrying
 * the stream volume read at that moment. The output is cached and re-read on those triggers, and
 * AUDIOOUTPUTCHANGED is sent only when it differs.
 */
package app.audio;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.mediarouter.media.MediaRouter;

import com.garmin.android.apps.app.spk.AudioOutput;
import com.garmin.android.apps.app.spk.AudioOutputType;
import com.garmin.android.apps.app.spk.AudioRoute;
import com.garmin.android.apps.app.spk.AudioSessionActivationErrorType;
import com.garmin.android.apps.app.spk.AudioSessionEvent;
import com.garmin.android.apps.app.spk.AudioSessionEventArgs;
import com.garmin.android.apps.app.spk.AudioSessionIntf;
import com.garmin.android.apps.app.spk.AudioSessionObserverIntf;
import com.garmin.android.apps.app.spk.AudioSessionType;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's audio session on Android's AudioManager: the session type decides the audio focus
 * held on the music stream, the volume is a fraction of that stream's maximum (capped by the
 * VolumeController), and the output is worked out from the A2DP, SCO and wired-headset state.
 */
public class AndroidAudioSession extends AudioSessionIntf {
    private static final String LOG_TAG = "AndroidAudioSession";
    private static final int STREAM = AudioManager.STREAM_MUSIC;

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeController volumeController;
    private final A2dpProvider a2dpProvider;
    private final MediaInfoDisplayImpl mediaInfoDisplay;
    private final MediaRouter mediaRouter;
    /**
     * Copy-on-write lets observers add or remove themselves while being notified without breaking
     * the loop.
     */
    private final CopyOnWriteArrayList<AudioSessionObserverIntf> observers = new CopyOnWriteArrayList<>();
    /**
     * The requested level as a fraction of the stream maximum; it reaches the stream only while
     * focus is held.
     */
    private float volume;
    /**
     * Records whether the last write was refused by the VolumeController, so limit events fire
     * only on a change.
     */
    private boolean volumeLimited;
    private String deviceName;
    private AudioSessionType sessionType = AudioSessionType.BACKGROUND;
    /**
     * Non-null exactly while this session holds audio focus; setVolume, SESSIONREADY and
     * externalAppIsPlayingAudio all test it.
     */
    private AudioFocusRequest focusRequest;
    private AudioOutput audioOutput;

    private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        // Focus gains are positive codes and losses are negative, so any gain ends an
        // interruption.
        if (focusChange > 0) {
            notifyEvent(AudioSessionEvent.INTERRUPTIONFINISHED);
        } else if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            int mode = AndroidAudioSession.this.audioManager.getMode();
            boolean call = mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_RINGTONE;
            notifyEvent(call ? AudioSessionEvent.INTERRUPTIONSTARTEDBYCALL : AudioSessionEvent.INTERRUPTIONSTARTEDBYOTHER);
        }
    };

    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of -1 for a missing extra never matches, so only music stream changes
            // are passed on.
            if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == STREAM) {
                notifyEvent(AudioSessionEvent.VOLUMECHANGED);
            }
        }
    };

    private final A2dpListener a2dpListener = new A2dpListener() {
        // Only settled connect and disconnect states can change the output; the in-between states
        // are ignored.
        public void onConnected(int previousState, BluetoothDevice device) {
            outputMayHaveChanged();
        }

        public void onConnecting(int previousState, BluetoothDevice device) {
        }

        public void onDisconnected(int previousState, BluetoothDevice device) {
            outputMayHaveChanged();
        }

        public void onDisconnecting(int previousState, BluetoothDevice device) {
        }
    };

    public AndroidAudioSession(Context context, float volume, VolumeController volumeController, A2dpProvider a2dpProvider, MediaInfoDisplayImpl mediaInfoDisplay, MediaRouter mediaRouter) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volume = volume;
        this.volumeController = volumeController;
        this.a2dpProvider = a2dpProvider;
        this.mediaInfoDisplay = mediaInfoDisplay;
        this.mediaRouter = mediaRouter;
        // The output is read before any device name is set, so a Bluetooth output starts as one of
        // the _OTHER types.
        this.audioOutput = readAudioOutput();
        a2dpProvider.addListener(this.a2dpListener);
        context.registerReceiver(this.volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        // Without focus the value is only stored; setSessionType applies it once focus is granted.
        if (this.focusRequest != null) {
            applyVolume();
        }
    }

    /** Sets the stream to the session's volume; a cap by the VolumeController starts a volume limit. */
    private void applyVolume() {
        // Example: 0.5 with a maximum of 15 gives Math.round(7.5) = 8.
        int level = Math.round(this.volume * this.volumeController.getMaxVolume(STREAM));
        boolean limited = !this.volumeController.setVolume(STREAM, level);
        if (limited != this.volumeLimited) {
            this.volumeLimited = limited;
            notifyEvent(limited ? AudioSessionEvent.VOLUMELIMITSTART : AudioSessionEvent.VOLUMELIMITFINISH);
        }
    }

    @Override
    public float getVolume() {
        int max = this.volumeController.getMaxVolume(STREAM);
        // Reads the stream itself, not the stored fraction, so level 8 of 15 gives about 0.533. A
        // zero maximum gives 0 instead of dividing by zero.
        return max == 0 ? 0.0f : (float) this.volumeController.getVolume(STREAM) / max;
    }

    @Override
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        // The name decides whether the Bluetooth output counts as the named device, so the output
        // is re-read.
        outputMayHaveChanged();
    }

    @Override
    public void clearDeviceName() {
        setDeviceName(null);
    }

    /**
     * EXCLUSIVE kinds take the focus for good, MIXWITHOTHERS kinds let others duck under them, HFP
     * takes it for a call-like exchange, and BACKGROUND gives it back.
     */
    @Override
    public void setSessionType(AudioSessionType sessionType) {
        this.sessionType = sessionType;
        // Any held focus is given up first, so calling again with the same type requests focus
        // anew.
        abandonFocus();
        if (sessionType == AudioSessionType.BACKGROUND) {
            this.audioManager.setMode(AudioManager.MODE_NORMAL);
            this.mediaInfoDisplay.deactivateSession();
        } else {
            int gain;
            if (sessionType == AudioSessionType.EXCLUSIVE || sessionType == AudioSessionType.CALIBRATIONEXCLUSIVE) {
                gain = AudioManager.AUDIOFOCUS_GAIN;
            } else if (sessionType == AudioSessionType.HFP) {
                gain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            } else {
                gain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
            }
            // HFP switches to communication mode, and every other kind resets to normal mode.
            this.audioManager.setMode(sessionType == AudioSessionType.HFP ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            AudioFocusRequest request = new AudioFocusRequest.Builder(gain)
                    .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(STREAM).build())
                    .setOnAudioFocusChangeListener(this.focusListener)
                    .build();
            int result = this.audioManager.requestAudioFocus(request);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                this.focusRequest = request;
                applyVolume();
            } else {
                // On refusal focusRequest stays null, so setVolume keeps only storing the value
                // and SESSIONREADY is not sent.
                AppLogger.error(LOG_TAG, "Audio focus not granted for " + sessionType + ": " + result);
                for (AudioSessionObserverIntf observer : this.observers) {
                    // A failed request maps to CANTINTERRUPT, and any other refused result maps to
                    // UNKNOWN.
                    observer.audioSessionActivationError(result == AudioManager.AUDIOFOCUS_REQUEST_FAILED ? AudioSessionActivationErrorType.CANTINTERRUPT : AudioSessionActivationErrorType.UNKNOWN);
                }
            }
        }
        // Observers hear of the new type even when focus was refused, after any activation error.
        for (AudioSessionObserverIntf observer : this.observers) {
            observer.audioSessionTypeChanged(sessionType);
        }
        if (this.focusRequest != null) {
            notifyEvent(AudioSessionEvent.SESSIONREADY);
        }
    }

    private void abandonFocus() {
        if (this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
            this.focusRequest = null;
        }
    }

    @Override
    public AudioSessionType getSessionType() {
        return this.sessionType;
    }

    @Override
    public AudioOutput getAudioOutput() {
        return this.audioOutput;
    }

    private AudioOutput readAudioOutput() {
        BluetoothDevice a2dpDevice = this.a2dpProvider.getConnectedDevice();
        // The named device counts only when a name is set and the A2DP provider reports it active.
        boolean garmin = this.deviceName != null && this.a2dpProvider.isNamedDeviceActive(this.deviceName);
        // Holds the connected A2DP device's name, or empty when there is none; it is used only
        // when the named device is not active.
        String name = a2dpDevice != null && a2dpDevice.getName() != null ? a2dpDevice.getName() : "";
        // Checks run in priority order: SCO, then A2DP, then wired headset, else speaker. With SCO
        // on and a headset plugged in, the result is an HFP type.
        if (this.audioManager.isBluetoothScoOn()) {
            return new AudioOutput(garmin ? AudioOutputType.HFP_GARMIN : AudioOutputType.HFP_OTHER, garmin ? this.deviceName : name);
        }
        if (a2dpDevice != null || this.audioManager.isBluetoothA2dpOn()) {
            return new AudioOutput(garmin ? AudioOutputType.A2DP_GARMIN : AudioOutputType.A2DP_OTHER, garmin ? this.deviceName : name);
        }
        if (this.audioManager.isWiredHeadsetOn()) {
            return new AudioOutput(AudioOutputType.HEADPHONE, "");
        }
        return new AudioOutput(AudioOutputType.SPEAKER, "");
    }

    private void outputMayHaveChanged() {
        AudioOutput output = readAudioOutput();
        // The outputs are compared with equals, so an unchanged output raises no event.
        if (!output.equals(this.audioOutput)) {
            this.audioOutput = output;
            notifyEvent(AudioSessionEvent.AUDIOOUTPUTCHANGED);
        }
    }

    @Override
    public void refreshCachedValues() {
        // Unlike outputMayHaveChanged, this refreshes silently and sends no event even if the
        // output changed.
        this.audioOutput = readAudioOutput();
    }

    /** Music is playing while this session holds no focus, so it comes from another app. */
    @Override
    public boolean externalAppIsPlayingAudio() {
        return this.focusRequest == null && this.audioManager.isMusicActive();
    }

    @Override
    public void addObserver(AudioSessionObserverIntf observer) {
        // addIfAbsent keeps each observer once, so no observer is notified twice for one event.
        this.observers.addIfAbsent(observer);
    }

    @Override
    public void removeObserver(AudioSessionObserverIntf observer) {
        this.observers.remove(observer);
    }

    @Override
    public ArrayList<AudioRoute> getAudioRoutes() {
        ArrayList<AudioRoute> routes = new ArrayList<>();
        for (MediaRouter.RouteInfo route : this.mediaRouter.getRoutes()) {
            routes.add(new AudioRoute(route.getId(), route.getName(), route.isSelected()));
        }
        return routes;
    }

    @Override
    public void selectAudioRoute(String routeId) {
        for (MediaRouter.RouteInfo route : this.mediaRouter.getRoutes()) {
            // The first route with a matching id is selected; an unknown id only logs and sends no
            // event.
            if (route.getId().equals(routeId)) {
                route.select();
                outputMayHaveChanged();
                // AUDIOROUTESCHANGED always follows a selection, after any output change event.
                notifyEvent(AudioSessionEvent.AUDIOROUTESCHANGED);
                return;
            }
        }
        AppLogger.error(LOG_TAG, "No audio route " + routeId);
    }

    private void notifyEvent(AudioSessionEvent event) {
        AudioSessionEventArgs args = new AudioSessionEventArgs(event, getVolume());
        for (AudioSessionObserverIntf observer : this.observers) {
            observer.audioSessionEventOccurred(args);
        }
    }
}
