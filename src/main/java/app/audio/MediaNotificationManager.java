/*
 * Keeps one media-style Android notification in step with the media audio channel. A caller passes
 * media info and metadata to updateMediaInfo, and each playback event from the channel observer
 * rebuilds the notification through updateNotification. The first rebuild also registers that
 * observer and a receiver for the notification's delete broadcast. When the user swipes the
 * notification away, that receiver unregisters both, so only the next updateMediaInfo call
 * rebuilds it and registers them again. A pause or stop starts a five-minute timer that cancels
 * the notification unless playback resumes first.
 */
package app.audio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.garmin.android.apps.app.spk.AudioChannelEvent;
import com.garmin.android.apps.app.spk.AudioChannelEventArgs;
import com.garmin.android.apps.app.spk.AudioChannelIntf;
import com.garmin.android.apps.app.spk.AudioChannelObserverIntf;
import com.garmin.android.apps.app.spk.AudioChannelType;
import com.garmin.android.apps.app.spk.AudioControllerIntf;
import com.garmin.android.apps.app.spk.ChannelState;
import com.garmin.android.apps.app.spk.MediaInfo;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.app.ui.UserNotificationChannel;
import com.garmin.android.apps.gecko.main.SplashActivity;
import com.garmin.android.apps.gecko.speak.audioplayer.MediaNotificationReceiver;
import com.garmin.android.lib.base.ResourceLookup;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.Timer;
import java.util.TimerTask;

import java.time.Duration;

public class MediaNotificationManager {

    private static final String   logTag = MediaNotificationManager.class.getSimpleName() + "Class";

    /**
     * Delay after a pause or stop after which, if playback has not resumed, the media notification is dismissed.
     */
    private static final Duration dismissDelay = Duration.ofMinutes(5);

    /**
     * Set once by initialize; a second initialize call fails instead of replacing it.
     */
    private static MediaNotificationManager instance = null;

    /**
     * Matches only the action of the delete intent that updateNotification attaches to the
     * notification.
     */
    private IntentFilter deleteFilter = new IntentFilter("MEDIA_NOTIFICATION_DELETED");

    private final Context context;
    private final MediaSessionCompat session;

    /**
     * Null until the first updateMediaInfo call, and updateNotification posts nothing while it is
     * null.
     */
    private MediaInfo mediaInfo;

    /**
     * May be null, in which case the notification is built without the album-art large icon.
     */
    private MediaMetadataCompat metadata;

    /**
     * Media audio channel observed for playback events.
     */
    private AudioChannelIntf audioChannel;

    /**
     * Non-null while a dismiss countdown is scheduled and has neither fired nor been cancelled;
     * startDismissTimer relies on this so it never schedules two.
     */
    private Timer dismissTimer;

    /**
     * Doubles as the registration flag: non-null exactly while the receiver is registered with the
     * context.
     */
    private MediaNotificationDeleteReceiver deleteReceiver;

    /**
     * Events for which shouldUpdateOnEvent returns false are dropped, so only playback changes
     * rebuild the notification.
     */
    AudioChannelObserverIntf observer = new AudioChannelObserverIntf() {
        @Override
        public void audioChannelEventOccurred(AudioChannelEventArgs eventArgs) {
            if (shouldUpdateOnEvent(eventArgs.getEventType())) {
                updateNotification();
            }
        }
    };

    /**
     * Receives the broadcast sent when the user dismisses the media notification.
     */
    private class MediaNotificationDeleteReceiver extends BroadcastReceiver {
        /**
         * Stops listening for updates once the user has swiped away the media notification.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.warn(getLogTag(), "MediaNotificationDeleteReceiver onReceive");
            // deleteFilter admits only this action, so the check only matters if the receiver gets
            // some other intent.
            if (intent.getAction().equals("MEDIA_NOTIFICATION_DELETED")) {
                onNotificationDeleted();
            }
        }
    }

    private MediaNotificationManager(Context context, MediaSessionCompat session) {
        this.context = context;
        this.session = session;
    }

    /**
     * Runs on the Timer's own background thread, not on the thread that scheduled it.
     */
    private void onDismissTimeout() {
        resetNotification();
    }

    /**
     * Only playback events trigger a notification update.
     */
    private boolean shouldUpdateOnEvent(AudioChannelEvent eventType) {
        return isPlaybackEvent(eventType);
    }

    /**
     * Stops listening for media notification updates after the user swiped away the notification.
     */
    private void onNotificationDeleted() {
        unregisterListeners();
    }

    private String getLogTag() {
        return logTag;
    }

    /**
     * Clearing the field after the countdown fires lets the next pause or stop schedule a fresh
     * timer.
     */
    private void resetNotification() {
        cancelNotification();

        dismissTimer = null;
    }

    /**
     * Uses the same id that updateNotification passes to notify, so it removes exactly that
     * notification.
     */
    private void cancelNotification() {
        ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(9283);
    }

    /**
     * Returns the indices of the actions to show in the compact view.
     */
    private int[] compactViewIndices(int numActions) {
        // Example: with Previous and Play/Pause allowed but not Next, numActions is 2 and the
        // result is {0, 1}. Zero actions gives an empty array, as would any count above three,
        // though updateNotification adds at most three.
        int[] result = {};
        switch (numActions) {
            case 1:
                result = new int[]{0};
                break;
            case 2:
                result = new int[]{0, 1};
                break;
            case 3:
                result = new int[]{0, 1, 2};
                break;
        }
        return result;
    }

    /**
     * Throws AssertionError on any second call, so the returned object is the only instance this
     * class creates and the caller has to keep it.
     */
    public static synchronized MediaNotificationManager initialize(Context context, MediaSessionCompat session) {
        if(null != instance) {
            throw new AssertionError("Can only initialize once");
        }
        instance = new MediaNotificationManager(context, session);
        return instance;
    }

    private boolean isEmptyInfo(MediaInfo mediaInfo) {
        // Empty only when every checked field is blank: null type, empty provider, title, artist
        // and album strings, and all six listed allow flags false. Any single set field makes the
        // info non-empty.
        if (mediaInfo.getType() == null &&
                mediaInfo.getProvider().equals("") &&
                mediaInfo.getTitle().equals("") &&
                mediaInfo.getArtist().equals("") &&
                mediaInfo.getAlbumTitle().equals("") &&
                (mediaInfo.getPreviousTrackAllowed() == false) &&
                (mediaInfo.getNextTrackAllowed() == false) &&
                (mediaInfo.getThumbsUpAllowed() == false) &&
                (mediaInfo.getThumbsDownAllowed() == false) &&
                (mediaInfo.getSkipForwardAllowed() == false) &&
                (mediaInfo.getSkipBackwardAllowed() == false)) {
            return true;
        }
        return false;
    }

    private boolean isPlaybackEvent(AudioChannelEvent eventType) {
        // These eight playback events return true; every other channel event returns false.
        switch (eventType) {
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
     * Either failed lookup leaves audioChannel null, so the next updateNotification calls
     * registerAll again and retries.
     */
    private void registerObserver() {
        AudioControllerIntf audioController = AudioControllerIntf.getSingleton();
        if (null == audioController) {
            AppLogger.warn(logTag, "Unable to get shared AudioController to get AudioChannel.");
            return;
        }
        audioChannel = audioController.getAudioChannel(AudioChannelType.MEDIA);
        if (null == audioChannel) {
            AppLogger.warn(logTag, "Unable to get media AudioChannel to register observer.");
            return;
        }

        audioChannel.addObserver(observer);
    }

    private void registerDeleteReceiver() {
        if (null == context) {
            AppLogger.warn(logTag, "Cannot register MediaNotificationDeleteReceiver without context.");
            return;
        }
        // Needed because a failed observer registration makes updateNotification call registerAll
        // again, which would otherwise register a second receiver.
        if (null != deleteReceiver) {
            AppLogger.debug(logTag, "Already registered a MediaNotificationDeleteReceiver.");
            return;
        }

        deleteReceiver = new MediaNotificationDeleteReceiver();

        // TIRAMISU (API 33) requires RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(deleteReceiver, deleteFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(deleteReceiver, deleteFilter);
        }
    }

    private void registerAll() {
        registerObserver();

        registerDeleteReceiver();
    }

    /**
     * @return true if audio is in playing state
     */
    private boolean handleChannelState(ChannelState channelState) {
        // Example: PAUSED starts the countdown and returns false, and a later PLAYING cancels it
        // and returns true. Any other state returns false and leaves the timer as it is.
        if (channelState == ChannelState.PLAYING) {
            if (null != dismissTimer) {
                // resume from pause, cancel dismiss timer
                cancelDismissTimer();
            }
            return true;
        } else if (channelState == ChannelState.PAUSED || channelState == ChannelState.STOPPED) {
            // dismiss the notification if playback is not resumed within the delay
            startDismissTimer();
        }
        return false;
    }

    private void startDismissTimer() {
        if (null != dismissTimer) {
            // timer already running
            return;
        }
        // set timer to close media notification after the pause delay
        dismissTimer = new Timer();
        dismissTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onDismissTimeout();
            }
        }, dismissDelay.toMillis());
    }

    private void cancelDismissTimer() {
        if (null == dismissTimer) {
            AppLogger.warn(logTag, "Dismiss after pause timer needs to be running to be stopped.");
            return;
        }
        // cancel drops the pending task, and clearing the field lets startDismissTimer schedule
        // again after a later pause.
        dismissTimer.cancel();
        dismissTimer = null;
    }

    private void unregisterObserver() {
        if (null == audioChannel) {
            AppLogger.warn(logTag, "Cannot unregister AudioChannelObserver if never registered.");
            return;
        }
        audioChannel.removeObserver(observer);
        // Clearing the channel makes the next updateNotification register both listeners again.
        audioChannel = null;
    }

    private void unregisterDeleteReceiver() {
        if (null == context || null == deleteReceiver) {
            AppLogger.warn(logTag, "Cannot unregister MediaNotificationDeleteReceiver without context or MediaNotificationDeleteReceiver.");
            return;
        }
        context.unregisterReceiver(deleteReceiver);
        deleteReceiver = null;
    }

    private void unregisterListeners() {
        unregisterObserver();

        unregisterDeleteReceiver();
    }

    /**
     * Rebuilds and posts the media notification from the current media info and channel state.
     */
    private void updateNotification() {
        // The alpha-channel icons are used whenever the view-state provider singleton exists;
        // otherwise the fixed resource ids below are used.
        boolean useAlphaChannelIcon = false;
        StaticViewStateProviderIntf viewStateProvider = StaticViewStateProviderIntf.getSingleton();
        if(null != viewStateProvider) {
            useAlphaChannelIcon = true;
        }

        if(null == audioChannel) {
            // at the first update of initialization, register the observer and delete receiver
            registerAll();
        }

        // mediaInfo stays null until updateMediaInfo is called, and audioChannel stays null if
        // registration just failed.
        if (null == context || null == mediaInfo || null == audioChannel) {
            AppLogger.warn(logTag, "Can't update media notification if no context, media info or Audio Channel.");
            return;
        }
        ChannelState state = audioChannel.getState();
        // Cancelling, not just returning, removes a notification that was posted for earlier,
        // non-empty info.
        if (isEmptyInfo(mediaInfo) || state == ChannelState.FINISHED) {
            cancelNotification();
            return;
        }
        // Also starts or cancels the dismiss timer. The result chooses the Pause or Play action
        // and decides whether the notification is ongoing.
        boolean playing = handleChannelState(state);

        // Its action is set below to match the state: pause while playing, play otherwise.
        Intent mediaNotificationIntentPlay = new Intent(context, MediaNotificationReceiver.class);
        // the raw numbers are the app's own fallback drawables
        int smallIcon = useAlphaChannelIcon ? ResourceLookup.getResourceId(context,
                viewStateProvider.getMediaNotificationResources().getPause()) : 2131231427;
        String playPauseLabel;
        if (playing) {
            mediaNotificationIntentPlay.setAction("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_PAUSE_ACTION");
            playPauseLabel = "Pause";
        } else {
            mediaNotificationIntentPlay.setAction("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_PLAY_ACTION");
            smallIcon = useAlphaChannelIcon ? ResourceLookup.getResourceId(context,
                    viewStateProvider.getMediaNotificationResources().getPlay2()) : 2131231436;
            playPauseLabel = "Play";
        }

        Intent mediaNotificationIntentNext = new Intent(context, MediaNotificationReceiver.class);
        mediaNotificationIntentNext.setAction("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_NEXT_ACTION");

        Intent mediaNotificationIntentPrevious = new Intent(context, MediaNotificationReceiver.class);
        mediaNotificationIntentPrevious.setAction("com.garmin.android.apps.gecko.AudioPlayer.PLAYBACK_PREVIOUS_ACTION");

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 1, and
        // FLAG_IMMUTABLE stops whoever sends it from changing the wrapped intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);

        // Carries the action that deleteFilter listens for, so swiping the notification away
        // reaches MediaNotificationDeleteReceiver.
        Intent deleteIntent = new Intent("MEDIA_NOTIFICATION_DELETED");
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent,
                PendingIntent.FLAG_IMMUTABLE);

        // Example: title and artist both "Live" with album "Tour" give the lines "Live" and
        // "Tour"; if the album were also "Live", the artist line stays.
        String line1 = mediaInfo.getTitle();
        String line2 = mediaInfo.getArtist();
        // show the album instead when title and artist repeat each other
        if (null != line1 && !line1.equals(mediaInfo.getAlbumTitle()) && line1.equals(line2)) {
            line2 = mediaInfo.getAlbumTitle();
        }
        // fall back to the provider name when there is no title
        if (null == line1 || line1.isEmpty()) {
            line1 = mediaInfo.getProvider();
            if (line1.isEmpty()) {
                line1 = " ";
            }
        }
        // A single space keeps the line non-empty when the source strings are all blank.
        if (null == line2 || line2.isEmpty()) {
            line2 = " ";
        }
        int statusBarIconId;
        if (useAlphaChannelIcon) {
            statusBarIconId = ResourceLookup.getResourceId(context,
                    viewStateProvider.getMediaNotificationResources().getStatusBar());
        } else {
            statusBarIconId = 2131231462;
        }
        // setOngoing(playing) makes the notification non-dismissable only while playing, so the
        // user can swipe it away and fire the delete intent only once playback is paused or
        // stopped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, UserNotificationChannel.NOWPLAYING.name())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(statusBarIconId)
                .setContentTitle(line1)
                .setContentText(line2)
                .setShowWhen(false).setOngoing(playing).setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(contentIntent)
                .setDeleteIntent(deletePendingIntent);
        if (null != metadata) {
            builder.setLargeIcon(metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART));
        }
        // Counts the actions in the order they are added (Previous, Play/Pause, Next), so every
        // added action also appears in the compact view.
        int numActions = 0;
        int prevId = useAlphaChannelIcon ? ResourceLookup.getResourceId(context,
                viewStateProvider.getMediaNotificationResources().getRewind()) : 2131231441;
        if (mediaInfo.getPreviousTrackAllowed()) {
            // All three broadcast pending intents share request code 0, but their actions differ,
            // so the system keeps them as separate pending intents.
            PendingIntent pendingIntentRew = PendingIntent.getBroadcast(
                    context, 0, mediaNotificationIntentPrevious, PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(prevId, "Previous", pendingIntentRew);
            ++numActions;
        }

        if (mediaInfo.getPlayPauseAllowed()) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    mediaNotificationIntentPlay, PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(smallIcon, playPauseLabel, pendingIntent);
            ++numActions;
        }

        int nextId = useAlphaChannelIcon ? ResourceLookup.getResourceId(context,
                viewStateProvider.getMediaNotificationResources().getForward()) : 2131231363;
        if (mediaInfo.getNextTrackAllowed()) {
            PendingIntent pendingIntentNext = PendingIntent.getBroadcast(
                    context, 0, mediaNotificationIntentNext, PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(nextId, "Next", pendingIntentNext);
            ++numActions;
        }

        // Attaching the session token links this notification to the media session.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(compactViewIndices(numActions))
                .setMediaSession(session.getSessionToken())
        );

        NotificationManager mgr = (NotificationManager)context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reposting under the fixed id replaces the earlier notification instead of adding a
        // second one.
        mgr.notify(9283, builder.build());
    }

    /**
     * Stores the new media info and metadata and refreshes the media notification.
     */
    public void updateMediaInfo(MediaInfo mediaInfo, MediaMetadataCompat metadata) {
        // Both fields are stored before the rebuild because updateNotification reads them; a null
        // metadata just leaves out the album art.
        this.mediaInfo = mediaInfo;
        this.metadata = metadata;
        updateNotification();
    }

}
