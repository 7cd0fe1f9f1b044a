/*
 * Connects the app's move between foreground and background to a background-audio handler, and
 * posts a low-importance notification that reopens the main screen when that handler asks for one.
 * The constructor registers this object as the handler's delegate, which is how the handler later
 * reaches displayOpenAppNotification. onPause and onResume only forward to the handler. If the
 * handler is null, no delegate is set and both calls do nothing. Each notification request first
 * creates the channel and then posts with a fixed id, so a later request replaces the earlier
 * notification.
 */
package app.external;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.garmin.android.apps.app.spk.BackgroundAudioHandlerDelegateIntf;
import com.garmin.android.apps.app.spk.BackgroundAudioHandlerIntf;
import com.garmin.android.apps.gecko.main.MainActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundAudioNotifier extends BackgroundAudioHandlerDelegateIntf implements PauseResumeListener {
    public static final Companion Companion = new Companion(null);
    public static final int stableFlag = 8;
    private final BackgroundAudioHandlerIntf audioHandler;
    private final Application application;
    private final NotificationManager notificationManager;

    public BackgroundAudioNotifier(Application aApplication, BackgroundAudioHandlerIntf audioHandler, NotificationManager mNotificationManager) {
        super();
        Intrinsics.checkNotNullParameter(aApplication, "aApplication");
        Intrinsics.checkNotNullParameter(mNotificationManager, "mNotificationManager");
        this.audioHandler = audioHandler;
        this.notificationManager = mNotificationManager;
        this.application = aApplication;
        // A null handler is accepted, and then nothing ever calls back into this object.
        if (audioHandler != null) {
            audioHandler.setDelegate(this);
        }
    }

    /**
     * Called before every post. Android treats creating a channel whose id already exists as an
     * update, so repeating the call adds no second channel.
     */
    private final void createNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel("notification_channel", this.application.getString(2131891526), NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setShowBadge(false);
        this.notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onPause() {
        BackgroundAudioHandlerIntf backgroundAudioHandlerIntf = this.audioHandler;
        if (backgroundAudioHandlerIntf != null) {
            backgroundAudioHandlerIntf.appEnteredBackground();
        }
    }

    @Override
    public void onResume() {
        BackgroundAudioHandlerIntf backgroundAudioHandlerIntf = this.audioHandler;
        if (backgroundAudioHandlerIntf != null) {
            backgroundAudioHandlerIntf.appEnteredForeground();
        }
    }

    @Override
    public void displayOpenAppNotification() {
        createNotificationChannel();
        // The channel id must match the one created above, or the notification has no channel to
        // appear in. Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.application, "notification_channel").setContentTitle("Tap here to open " + this.application.getString(2131886540)).setAutoCancel(true).setSmallIcon(2131231462).setContentText("");
        Intrinsics.checkNotNullExpressionValue(builder, "setContentText(...)");
        Intent intent = new Intent(this.application, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front instead
        // of stacking a new copy on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("Pressed", true);
        // FLAG_UPDATE_CURRENT puts the current extras into any existing pending intent with
        // request code 0. FLAG_IMMUTABLE stops the receiver from altering the intent.
        builder.setContentIntent(PendingIntent.getActivity(this.application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Because the id is fixed at 4, a repeated call replaces the shown notification rather
        // than adding another one.
        this.notificationManager.notify(4, builder.build());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
