/*
 * Connects the app's media audio channel to an Android MediaSessionCompat. Media button presses on
 * the session become remote control events for the application's observers. The channel's playback
 * state, track details and artwork are mirrored into the session and the media notification. Once
 * setAudioController runs, an observer on the media channel reacts to playback events: it
 * activates the session while playing, starts a five-second deactivation countdown when paused or
 * stopped, and publishes a playback state. setMediaInfo creates the metadata builder that
 * setDuration, artwork loading and notification refreshes later reuse, so those do nothing until
 * track details have been set.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.garmin.android.apps.app.spk.AudioChannelEvent;
import com.garmin.android.apps.app.spk.AudioChannelEventArgs;
import com.garmin.android.apps.app.spk.AudioChannelIntf;
import com.garmin.android.apps.app.spk.AudioChannelObserverIntf;
import com.garmin.android.apps.app.spk.AudioChannelType;
import com.garmin.android.apps.app.spk.AudioControllerIntf;
import com.garmin.android.apps.app.spk.ChannelState;
import com.garmin.android.apps.app.spk.MediaInfo;
import com.garmin.android.apps.app.spk.MediaInfoDisplayIntf;
import com.garmin.android.apps.app.spk.RemoteControlEvent;
import com.garmin.android.apps.app.spk.RemoteControlEventsObserverIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.time.Duration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MediaInfoDisplayImpl extends MediaInfoDisplayIntf {
    private static final String LOG_TAG = "z";
    /**
     * Delay between the channel pausing or stopping and the session going inactive; a PLAYING
     * event inside this window cancels the countdown and keeps the session active.
     */
    private static final Duration deactivationTimeout = Duration.ofSeconds(5);
    private static MediaInfoDisplayImpl instance = null;
    private final Context context;
    /**
     * Receives the current MediaInfo together with freshly built metadata each time
     * refreshNotification finds both present.
     */
    private final MediaNotificationManager notificationUpdater;
    /**
     * Installed on the session by setAudioController; maps media key events to RemoteControlEvent
     * values and passes each mapped event to every observer held by the application.
     */
    private final MediaSessionCompat.Callback mediaButtonCallback = new MediaSessionCompat.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent aMediaEvent) {
            AppLogger.debug(LOG_TAG, "onMediaButtonEvent");
            RemoteControlEvent aEvterType = null;
            // Only key-down events inside a media button intent are mapped; key-up events and
            // other intents leave the event null, so nothing is dispatched, though the superclass
            // still receives the intent.
            if ("android.intent.action.MEDIA_BUTTON".equals(aMediaEvent.getAction())) {
                KeyEvent aEvent = (KeyEvent) CompatUtils.getParcelableExtraCompat(aMediaEvent, "android.intent.extra.KEY_EVENT", KeyEvent.class);
                if (aEvent != null && aEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (aEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            // Play/pause toggles depending on the current media channel state
                            if (MediaInfoDisplayImpl.this.audioController == null) {
                                AppLogger.debug(LOG_TAG, "Error getting Audio Controller Intf.");
                                break;
                            }
                            // The toggle key is resolved against the live channel state, e.g. a
                            // press while the channel is PLAYING becomes PAUSE, and one while
                            // STOPPED or PAUSED becomes PLAY.
                            AudioChannelIntf audioChannel = MediaInfoDisplayImpl.this.audioController.getAudioChannel(AudioChannelType.MEDIA);
                            if (audioChannel == null) {
                                AppLogger.debug(LOG_TAG, "Unable to get media AudioChannel -- ignore remote control event.");
                                break;
                            }
                            ChannelState channelState = audioChannel.getState();
                            if (channelState == ChannelState.PLAYING) {
                                aEvterType = RemoteControlEvent.PAUSE;
                                break;
                            } else if (channelState == ChannelState.STOPPED || channelState == ChannelState.PAUSED) {
                                aEvterType = RemoteControlEvent.PLAY;
                                break;
                            }
                            // Any other channel state leaves the event null, so
                            // this key dispatches nothing.
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            aEvterType = RemoteControlEvent.NEXTTRACK;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            aEvterType = RemoteControlEvent.PREVIOUSTRACK;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_REWIND:
                            aEvterType = RemoteControlEvent.BEGINSEEKINGBACKWARD;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                            aEvterType = RemoteControlEvent.BEGINSEEKINGFORWARD;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            aEvterType = RemoteControlEvent.STOP;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            aEvterType = RemoteControlEvent.PLAY;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            aEvterType = RemoteControlEvent.PAUSE;
                            break;
                        default:
                            AppLogger.debug(LOG_TAG, "ERROR! Unhandled remote control event type:" + aEvent.getKeyCode());
                            break;
                    }
                }
            }
            if (aEvterType != null) {
                // The observer list is fetched from the application context on every press, so
                // observers added or removed between presses are seen.
                ArrayList<RemoteControlEventsObserverIntf> aObserverList = ((GeckoApplication) MediaInfoDisplayImpl.this.context.getApplicationContext()).getRemoteControlEventsObservers();
                AppLogger.debug(LOG_TAG, "onMediaButtonEvent: Calling remoteControlEventReceived: " + aEvterType);
                Iterator<RemoteControlEventsObserverIntf> it = aObserverList.iterator();
                while (it.hasNext()) {
                    it.next().remoteControlEventReceived(aEvterType);
                }
            }
            // The intent is handed on to the default MediaSessionCompat handling whether or not an
            // event was mapped here.
            return super.onMediaButtonEvent(aMediaEvent);
        }
    };
    private final MediaSessionCompat mediaSession;
    /**
     * Registered on the media channel by registerAudioObserver. Non-playback events are ignored,
     * and the position update runs only when the event carries a current time, which is narrowed
     * to an int.
     */
    private final AudioChannelObserverIntf audioChannelObserver = new AudioChannelObserverIntf() {
        @Override
        public void audioChannelEventOccurred(AudioChannelEventArgs aEventArgs) {
            if (MediaInfoDisplayImpl.this.isPlaybackEvent(aEventArgs.getEventType())) {
                // Activation is settled before the state is published because updatePlaybackState
                // only publishes to an active session; a first PLAYING event therefore activates
                // the session and then reports STATE_PLAYING.
                MediaInfoDisplayImpl.this.updateSessionActivation();
                if (aEventArgs.getCurrentTime() != null) {
                    MediaInfoDisplayImpl.this.updatePlaybackState(aEventArgs.getCurrentTime().intValue());
                }
            }
        }
    };
    /**
     * Receives the result of the Picasso load started by updateAlbumArtwork.
     */
    private final Target artworkTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap aAlbumArt, Picasso.LoadedFrom from) {
            // Without metadata from setMediaInfo there is nothing to attach the bitmap to, so the
            // image is dropped.
            if (MediaInfoDisplayImpl.this.metadataBuilder == null) {
                return;
            }
            if (MediaInfoDisplayImpl.this.albumArtPath != null) {
                AppLogger.info(LOG_TAG, "Loaded artwork path = " + MediaInfoDisplayImpl.this.albumArtPath);
                // The local path is stored as a file URI, e.g. /data/art.png becomes
                // file:/data/art.png.
                MediaInfoDisplayImpl.this.metadataBuilder.putString("android.media.metadata.ALBUM_ART_URI", new File(MediaInfoDisplayImpl.this.albumArtPath).toURI().toString());
            }
            // The same bitmap fills the art, album art and display icon keys; the session gets the
            // metadata first, then the notification is rebuilt from the same builder.
            MediaInfoDisplayImpl.this.metadataBuilder.putBitmap("android.media.metadata.ART", aAlbumArt);
            MediaInfoDisplayImpl.this.metadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", aAlbumArt);
            MediaInfoDisplayImpl.this.metadataBuilder.putBitmap("android.media.metadata.DISPLAY_ICON", aAlbumArt);
            MediaInfoDisplayImpl.this.mediaSession.setMetadata(MediaInfoDisplayImpl.this.metadataBuilder.build());
            MediaInfoDisplayImpl.this.refreshNotification();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            AppLogger.debug(LOG_TAG, "Failed artwork");
            if (MediaInfoDisplayImpl.this.albumArtPath != null) {
                AppLogger.debug(LOG_TAG, "path = " + MediaInfoDisplayImpl.this.albumArtPath);
            }
            // On failure the notification and session still receive the current metadata, just
            // without artwork from this load.
            MediaInfoDisplayImpl.this.refreshNotification();
            if (MediaInfoDisplayImpl.this.metadataBuilder != null) {
                MediaInfoDisplayImpl.this.mediaSession.setMetadata(MediaInfoDisplayImpl.this.metadataBuilder.build());
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
    /**
     * Replaced by each setMediaInfo call that changes the track and null before that and after
     * release; setDuration and the artwork callbacks edit it in place and rebuild.
     */
    private MediaMetadataCompat.Builder metadataBuilder;
    private AudioControllerIntf audioController;
    private String albumArtPath;
    private AudioChannelIntf audioChannel;
    /**
     * Non-null only while a countdown is pending; that null check is what stops a second pause
     * from rescheduling the timer.
     */
    private Timer deactivationTimer;
    /**
     * Last duration written to metadata, used by setDuration to skip unchanged values.
     */
    private long duration;
    /**
     * Track currently displayed, compared by isSameMediaInfo so repeated updates don't rebuild
     * metadata.
     */
    private MediaInfo mediaInfo;

    public MediaInfoDisplayImpl(Context aContext, MediaSessionCompat aSession, MediaNotificationManager aNotificationUpdater) {
        this.context = aContext;
        this.mediaSession = aSession;
        this.notificationUpdater = aNotificationUpdater;
        // No audio channel exists yet at construction, so this only logs; session activity is
        // first driven after setAudioController registers the observer.
        updateSessionActivation();
    }

    /**
     * Runs on the Timer's own background thread, not on the thread that started the countdown.
     */
    private void onDeactivationTimeout() {
        setSessionActive(false);
        AppLogger.info(LOG_TAG, "MediaSession deactivated after timeout");
        this.deactivationTimer = null;
    }

    /**
     * Only these events make the channel observer touch the session; every other channel event is
     * ignored.
     */
    private boolean isPlaybackEvent(AudioChannelEvent aEventType) {
        switch (aEventType) {
            case PLAYBACKSTARTED:
            case PLAYBACKNEARLYFINISHED:
            case PLAYBACKFINISHED:
            case PLAYBACKFAILED:
            case PLAYBACKPAUSED:
            case PLAYBACKSTOPPED:
            case PLAYBACKRESUMED:
            case PLAYBACKSTARTTIMEDOUT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Compares album title, title, artist, provider and type with null-safe equality; with nothing
     * stored it returns false, so the first track always builds metadata. Duration is not
     * compared.
     */
    private boolean isSameMediaInfo(MediaInfo aInfo) {
        if (this.mediaInfo == null) {
            return false;
        }
        if (!Objects.equals(this.mediaInfo.getAlbumTitle(), aInfo.getAlbumTitle())) {
            return false;
        }
        if (!Objects.equals(this.mediaInfo.getTitle(), aInfo.getTitle())) {
            return false;
        }
        if (!Objects.equals(this.mediaInfo.getArtist(), aInfo.getArtist())) {
            return false;
        }
        if (!Objects.equals(this.mediaInfo.getProvider(), aInfo.getProvider())) {
            return false;
        }
        if (!Objects.equals(this.mediaInfo.getType(), aInfo.getType())) {
            return false;
        }
        return true;
    }

    /**
     * Zero counts as valid; any negative value such as -1 is rejected.
     */
    private boolean isValidPosition(long position) {
        return position >= 0;
    }

    /**
     * Used only for log text; unknown codes print as their number, e.g. 99 gives "99".
     */
    private String playbackStateName(int aPlaybackState) {
        switch (aPlaybackState) {
            case PlaybackStateCompat.STATE_NONE:
                return "NONE";
            case PlaybackStateCompat.STATE_STOPPED:
                return "STOPPED";
            case PlaybackStateCompat.STATE_PAUSED:
                return "PAUSED";
            case PlaybackStateCompat.STATE_PLAYING:
                return "PLAYING";
            case PlaybackStateCompat.STATE_FAST_FORWARDING:
                return "FAST FORWARDING";
            case PlaybackStateCompat.STATE_REWINDING:
                return "REWINDING";
            case PlaybackStateCompat.STATE_BUFFERING:
                return "BUFFERING";
            case PlaybackStateCompat.STATE_ERROR:
                return "ERROR";
            case PlaybackStateCompat.STATE_CONNECTING:
                return "CONNECTING";
            default:
                return String.valueOf(aPlaybackState);
        }
    }

    private void registerAudioObserver() {
        if (this.audioController == null) {
            AppLogger.debug(LOG_TAG, "AudioController needs to be set to get AudioChannel.");
            return;
        }
        // The channel is cached so updateSessionActivation and updatePlaybackState can read its
        // state and unregisterAudioObserver detaches the same instance.
        this.audioChannel = this.audioController.getAudioChannel(AudioChannelType.MEDIA);
        if (this.audioChannel == null) {
            AppLogger.debug(LOG_TAG, "Unable to get media AudioChannel to register observer.");
        } else {
            this.audioChannel.addObserver(this.audioChannelObserver);
        }
    }

    private void setSessionActive(boolean aActive) {
        // Requesting the current activity is a no-op, so repeated PLAYING events neither re-set
        // nor re-log.
        if (this.mediaSession.isActive() != aActive) {
            if (!aActive) {
                // Reset a still-playing state before the session goes inactive
                MediaControllerCompat controller = this.mediaSession.getController();
                if (controller != null) {
                    PlaybackStateCompat playbackState = controller.getPlaybackState();
                    if (playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
                        // A still-playing state is replaced by STATE_NONE at position 0 and speed
                        // 1.0 so controllers do not keep showing playback on an inactive session.
                        this.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f).build());
                    }
                }
            }
            this.mediaSession.setActive(aActive);
            AppLogger.info(LOG_TAG, "MediaSession is active: " + this.mediaSession.isActive());
        }
    }

    private void startDeactivationTimer() {
        // When a countdown is already pending this returns without rescheduling, so the five
        // seconds run from the first pause or stop, not the latest.
        if (this.deactivationTimer == null) {
            this.deactivationTimer = new Timer();
            this.deactivationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MediaInfoDisplayImpl.this.onDeactivationTimeout();
                }
            }, deactivationTimeout.toMillis());
        }
    }

    private void cancelDeactivationTimer() {
        if (this.deactivationTimer == null) {
            AppLogger.debug(LOG_TAG, "Deactivation timer needs to be running to be stopped.");
            return;
        }
        // Cancelling discards the scheduled task, and clearing the field lets the next pause or
        // stop start a fresh countdown.
        this.deactivationTimer.cancel();
        this.deactivationTimer = null;
    }

    private void unregisterAudioObserver() {
        if (this.audioChannel == null) {
            AppLogger.debug(LOG_TAG, "Cannot unregister AudioChannelObserver if never registered.");
            return;
        }
        this.audioChannel.removeObserver(this.audioChannelObserver);
        // With the reference cleared, updateSessionActivation and updatePlaybackState ignore calls
        // until a channel is registered again.
        this.audioChannel = null;
    }

    @Override
    public void clearMediaInfo() {
        // Clearing the stored track makes the next setMediaInfo call rebuild metadata even for the
        // same track, since isSameMediaInfo returns false when nothing is stored.
        this.mediaInfo = null;
        this.albumArtPath = null;
        refreshNotification();
    }

    /**
     * Turns the session off at once, resetting a PLAYING state first, and leaves any pending
     * countdown as it is.
     */
    public void deactivateSession() {
        setSessionActive(false);
    }

    public void setAudioController(AudioControllerIntf aAudioController) {
        this.audioController = aAudioController;
        // The observer needs the controller just assigned to look up the media channel, and the
        // button callback reads the same controller for the toggle key.
        registerAudioObserver();
        this.mediaSession.setCallback(this.mediaButtonCallback);
    }

    public void setDuration(long aDuration) {
        // Ignored before setMediaInfo, for negative values and for unchanged ones; e.g. passing
        // 180000 when 180000 is stored publishes nothing.
        if (isValidPosition(aDuration) && this.duration != aDuration && this.metadataBuilder != null) {
            this.duration = aDuration;
            this.metadataBuilder.putLong("android.media.metadata.DURATION", aDuration);
            this.mediaSession.setMetadata(this.metadataBuilder.build());
        }
    }

    /**
     * For the same track only the notification is refreshed and aDuration is ignored; a new track
     * gets a fresh builder, so artwork from the previous track is not carried over.
     */
    public void setMediaInfo(MediaInfo aInfo, long aDuration) {
        if (isSameMediaInfo(aInfo)) {
            AppLogger.info(LOG_TAG, "Media info is already up to date, only refreshing notification.");
            refreshNotification();
            return;
        }
        this.mediaInfo = aInfo;
        // A negative duration is stored and published as 0.
        this.duration = !isValidPosition(aDuration) ? 0 : aDuration;
        this.metadataBuilder = new MediaMetadataCompat.Builder();
        String aTitle = this.mediaInfo.getTitle();
        String aArtist = this.mediaInfo.getArtist();
        // Example: title "Live", artist "Live", album "Set A" shows "Set A" as artist; if the
        // album were also "Live" the artist stays "Live".
        if (aTitle != null && !aTitle.equals(this.mediaInfo.getAlbumTitle()) && aTitle.equals(aArtist)) {
            aArtist = this.mediaInfo.getAlbumTitle();
        }
        // An empty title falls back to the provider name, and to a single space if that is empty
        // too; an empty artist likewise becomes a single space.
        if (aTitle == null || aTitle.isEmpty()) {
            aTitle = this.mediaInfo.getProvider();
            if (aTitle.isEmpty()) {
                aTitle = " ";
            }
        }
        if (aArtist == null || aArtist.isEmpty()) {
            aArtist = " ";
        }
        // The album title is written as given and may be null.
        this.metadataBuilder.putString("android.media.metadata.ALBUM", aInfo.getAlbumTitle());
        this.metadataBuilder.putString("android.media.metadata.TITLE", aTitle);
        this.metadataBuilder.putString("android.media.metadata.ARTIST", aArtist);
        this.metadataBuilder.putLong("android.media.metadata.DURATION", this.duration);
        AppLogger.info(LOG_TAG, "aMediaInfo.getTitle() " + aInfo.getTitle());
        this.mediaSession.setMetadata(this.metadataBuilder.build());
    }

    @Override
    public void updateAlbumArtwork(String aPath) {
        this.albumArtPath = aPath;
        // An empty path skips loading and refreshes the notification from the current builder,
        // keeping any artwork already in it.
        if (this.albumArtPath.isEmpty()) {
            refreshNotification();
        } else {
            // The load runs asynchronously and its outcome arrives in artworkTarget's callbacks.
            Picasso.with(this.context).load(this.albumArtPath).into(this.artworkTarget);
        }
    }

    @Override
    public void updateMediaInfo(MediaInfo aInfo) {
        // A new track starts with duration 0, which a later setDuration call can fill in.
        setMediaInfo(aInfo, 0);
    }

    /**
     * After this, setDuration, artwork callbacks and notification refreshes do nothing until
     * setMediaInfo creates new metadata.
     */
    public void release() {
        unregisterAudioObserver();
        this.metadataBuilder = null;
        this.mediaInfo = null;
        this.audioChannel = null;
        this.deactivationTimer = null;
    }

    /**
     * Needs both a stored track and a metadata builder; otherwise the notification is left
     * unchanged.
     */
    private void refreshNotification() {
        if (this.mediaInfo != null && this.metadataBuilder != null) {
            this.notificationUpdater.updateMediaInfo(this.mediaInfo, this.metadataBuilder.build());
        }
    }

    /**
     * Publishes only to an active session, so events arriving after deactivation change nothing;
     * channel states other than PLAYING, PAUSED and STOPPED map to STATE_NONE.
     */
    private void updatePlaybackState(int aPosition) {
        int aState;
        if (this.audioChannel == null) {
            AppLogger.debug(LOG_TAG, "AudioChannelIntf is null, ignoring playback state update.");
        } else if (this.mediaSession.isActive()) {
            switch (this.audioChannel.getState()) {
                case PLAYING:
                    aState = PlaybackStateCompat.STATE_PLAYING;
                    break;
                case PAUSED:
                    aState = PlaybackStateCompat.STATE_PAUSED;
                    break;
                case STOPPED:
                    aState = PlaybackStateCompat.STATE_STOPPED;
                    break;
                default:
                    aState = PlaybackStateCompat.STATE_NONE;
                    break;
            }
            this.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setState(aState, aPosition, 1.0f).build());
            AppLogger.info(LOG_TAG, "The MediaSession Playback state is now " + playbackStateName(aState));
        }
    }

    /**
     * PLAYING activates the session and cancels a pending countdown; PAUSED and STOPPED leave the
     * session active but start the countdown; any other state deactivates at once.
     */
    private void updateSessionActivation() {
        if (this.audioChannel == null) {
            AppLogger.debug(LOG_TAG, "AudioChannelIntf is null, ignoring MediaSession update.");
            return;
        }
        switch (this.audioChannel.getState()) {
            case PLAYING:
                setSessionActive(true);
                if (this.deactivationTimer != null) {
                    cancelDeactivationTimer();
                    return;
                }
                return;
            case PAUSED:
            case STOPPED:
                startDeactivationTimer();
                return;
            default:
                setSessionActive(false);
                return;
        }
    }
}
