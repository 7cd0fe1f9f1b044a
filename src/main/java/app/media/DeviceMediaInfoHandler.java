/*
 * Registers itself as the device media info's delegate on construction, then waits for a
 * subscription. While subscribed it follows the first active session's controller and pushes that
 * controller's metadata and playback state. Unsubscribing stops following and resets the device's
 * metadata. Device commands become a media key press through the audio manager, whether or not a
 * session is followed.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.garmin.android.apps.app.spk.ControlCommand;
import com.garmin.android.apps.app.spk.DeviceMediaInfoIntf;
import com.garmin.android.apps.app.spk.MusicControlDelegate;
import com.garmin.android.apps.app.spk.MusicMetadata;
import com.garmin.android.apps.app.spk.PlaybackEvent;
import com.garmin.android.lib.base.system.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Connects the phone's media players with the device: while the device subscribes, the active
 * media session's track and playback state go to it, and its transport commands go to the
 * player as media keys. It registers itself with the device media info when it is made.
 */
public final class DeviceMediaInfoHandler extends MusicControlDelegate {
    private static final String TAG = DeviceMediaInfoHandler.class.getSimpleName();
    /** Active sessions can only be read through the app's notification listener. */
    private static final String NOTIFICATION_LISTENER = "com.garmin.android.gncs.GNCSListenerService";

    private final Context context;
    private final DeviceMediaInfoIntf deviceMediaInfo;
    private final MediaSessionManager sessionManager;
    private final AudioManager audioManager;
    /**
     * One listener instance, so the same object is passed to add and to remove.
     */
    private final MediaSessionManager.OnActiveSessionsChangedListener sessionsListener = this::onActiveSessionsChanged;
    private final MediaController.Callback controllerCallback = new MediaController.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            sendMetadata(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            sendPlaybackState(state);
        }
    };

    private MediaController controller;
    /**
     * Guards against double registration when subscribe or unsubscribe is called twice in a row.
     */
    private boolean subscribed;

    public DeviceMediaInfoHandler(Context aContext, DeviceMediaInfoIntf aDeviceMediaInfo) {
        this.context = aContext.getApplicationContext();
        this.deviceMediaInfo = aDeviceMediaInfo;
        this.sessionManager = context.getSystemService(MediaSessionManager.class);
        this.audioManager = context.getSystemService(AudioManager.class);
        // The delegate is set before start, so anything the device media info calls during start
        // reaches this object.
        aDeviceMediaInfo.setDelegate(this);
        aDeviceMediaInfo.start();
    }

    @Override
    public void subscribeToMetadataUpdates() {
        if (subscribed) {
            return;
        }
        // Set before the try, so after a SecurityException a second subscribe still returns early
        // and unsubscribe still runs.
        subscribed = true;
        ComponentName listener = new ComponentName(context, NOTIFICATION_LISTENER);
        try {
            sessionManager.addOnActiveSessionsChangedListener(sessionsListener, listener);
            // Reads the current sessions at once, since the listener only reports later changes.
            onActiveSessionsChanged(sessionManager.getActiveSessions(listener));
        } catch (SecurityException e) {
            // Without notification access no player can be followed; commands still work.
            AppLogger.warn(TAG, "No access to media sessions: " + e.getMessage());
        }
    }

    @Override
    public void unsubscribeToMetadataUpdates() {
        if (!subscribed) {
            return;
        }
        subscribed = false;
        sessionManager.removeOnActiveSessionsChangedListener(sessionsListener);
        // follow(null) unregisters the callback and sends nothing; the reset below clears the
        // device.
        follow(null);
        deviceMediaInfo.resetMetadata();
    }

    @Override
    public void handleCommand(ControlCommand command) {
        int keyCode;
        // Only the four transport commands map to keys; any other command returns without
        // dispatching.
        switch (command) {
            case PLAY:
                keyCode = KeyEvent.KEYCODE_MEDIA_PLAY;
                break;
            case PAUSE:
                keyCode = KeyEvent.KEYCODE_MEDIA_PAUSE;
                break;
            case NEXT:
                keyCode = KeyEvent.KEYCODE_MEDIA_NEXT;
                break;
            case PREVIOUS:
                keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                break;
            default:
                return;
        }
        // A down event and an up event together make one full key press for the app the system
        // routes media keys to.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * The first active session is the one the user last played.
     */
    private void onActiveSessionsChanged(List<MediaController> controllers) {
        // Null or empty means no session: the old callback is dropped and nothing is sent to the
        // device.
        follow(controllers == null || controllers.isEmpty() ? null : controllers.get(0));
    }

    private void follow(MediaController newController) {
        // The old controller's callback is removed first, so only the followed session reports;
        // following the same controller again re-registers it.
        if (controller != null) {
            controller.unregisterCallback(controllerCallback);
        }
        controller = newController;
        if (newController != null) {
            newController.registerCallback(controllerCallback);
            // Current values are pushed at once because the callback only fires on later changes.
            sendMetadata(newController.getMetadata());
            sendPlaybackState(newController.getPlaybackState());
        }
    }

    private void sendMetadata(MediaMetadata metadata) {
        // No metadata clears the device's track instead of sending empty fields.
        if (metadata == null) {
            deviceMediaInfo.resetMetadata();
            return;
        }
        // Missing text keys come through as null and a missing duration as 0; the millisecond
        // duration is cast to int, e.g. 215000 stays 215000.
        deviceMediaInfo.send3pMetadataUpdate(new MusicMetadata(
                metadata.getString(MediaMetadata.METADATA_KEY_TITLE),
                metadata.getString(MediaMetadata.METADATA_KEY_ARTIST),
                metadata.getString(MediaMetadata.METADATA_KEY_ALBUM),
                saveAlbumArt(metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)),
                (int) metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)));
    }

    /**
     * Writes the album art where the device media info expects it; empty when there is none.
     */
    private String saveAlbumArt(Bitmap albumArt) {
        if (albumArt == null) {
            return "";
        }
        File file = new File(context.getCacheDir(), DeviceMediaInfoIntf.ALBUMART_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the path is returned once the stream has closed.
            albumArt.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            AppLogger.error(TAG, "Could not save album art: " + e.getMessage());
            return "";
        }
    }

    private void sendPlaybackState(PlaybackState state) {
        if (state == null) {
            // A null state sends no event.
            return;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is the music stream's share of its maximum, e.g. 7 of 15 gives about 0.47; a
        // maximum of 0 gives 0 instead of dividing by zero.
        float volume = maxVolume > 0 ? (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume : 0f;
        // Only STATE_PLAYING maps to PLAYING; buffering, stopped and every other state are sent as
        // PAUSED.
        com.garmin.android.apps.app.spk.PlaybackState playbackState = state.getState() == PlaybackState.STATE_PLAYING
                ? com.garmin.android.apps.app.spk.PlaybackState.PLAYING
                : com.garmin.android.apps.app.spk.PlaybackState.PAUSED;
        deviceMediaInfo.sendPlaybackEvent(new PlaybackEvent(volume, playbackState, (int) state.getPosition()));
    }
}
