/*
 * Posts, schedules and cancels Android system notifications for the shared notification-center
 * interface, and keeps the system's notification channels in step with the UserNotificationChannel
 * enum. showNotification builds a launch intent for UserNotificationActivity, wraps it in a
 * PendingIntent and posts the result through NotificationManager. The identifier string serves as
 * the tag and its hashCode as the id, and cancelNotification uses the same pair.
 * scheduleNotification packs its fields into WorkManager Data under the EXTRA_* keys through the
 * nested builder and hands that Data to NotificationHandler. The builder takes the enum constant's
 * name as the channel id, so channels made by upgradeNotificationChannels or
 * createNotificationChannels must exist before posting, because Android does not show posts to a
 * missing channel.
 */
package com.garmin.android.apps.gecko.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;

import com.garmin.android.apps.app.ui.UserNotificationAction;
import com.garmin.android.apps.app.ui.UserNotificationCategory;
import com.garmin.android.apps.app.ui.UserNotificationCenterIntf;
import com.garmin.android.apps.app.ui.UserNotificationChannel;
import com.garmin.android.apps.app.ui.UserNotificationUtilsIntf;
import com.garmin.android.lib.base.Settings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class AndroidUserNotificationCenter extends UserNotificationCenterIntf {
    public static final int DEFAULT_CHANNEL_LIMIT = 8;

    private final Context context;
    private final NotificationManager notificationManager;
    private final UserNotificationUtilsIntf userNotificationUtils;

    /**
     * All three collaborators are required, and a null argument fails at construction rather than
     * on first use.
     */
    public AndroidUserNotificationCenter(
        Context mContext,
        NotificationManager mNotificationManager,
        UserNotificationUtilsIntf mUserNotificationUtils
    ) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mNotificationManager, "mNotificationManager");
        Intrinsics.checkNotNullParameter(mUserNotificationUtils, "mUserNotificationUtils");

        this.context = mContext;
        this.notificationManager = mNotificationManager;
        this.userNotificationUtils = mUserNotificationUtils;
    }

    /**
     * For the view-style actions below, every key and value in aData is cast to String, so a
     * non-String entry throws ClassCastException.
     */
    @Override
    public void showNotification(
        String aIdentifier,
        String aTitle,
        String aText,
        UserNotificationCategory aCategory,
        UserNotificationAction aAction,
        UserNotificationChannel aChannelId,
        HashMap aData
    ) {
        Intrinsics.checkNotNullParameter(aIdentifier, "aIdentifier");
        Intrinsics.checkNotNullParameter(aTitle, "aTitle");
        Intrinsics.checkNotNullParameter(aText, "aText");
        Intrinsics.checkNotNullParameter(aCategory, "aCategory");
        Intrinsics.checkNotNullParameter(aAction, "aAction");
        Intrinsics.checkNotNullParameter(aChannelId, "aChannelId");
        Intrinsics.checkNotNullParameter(aData, "aData");

        // Every notification plays the system's default notification sound.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(context, UserNotificationActivity.class);
        // The listed actions get the VIEW intent action and the action's enum name under
        // "extraAction". Each data entry is also copied as its own string extra so the activity
        // can read it by key. Any other action leaves the intent without an action.
        switch (aAction) {
            case SHOWDASHBOARD:
            case SHOWOSSETTINGS:
            case SHOWGPXFROMDEVICE:
            case STARTSAFETYCAMUPDATE:
            case STARTVAULT:
            case SHOWLOCATEVEHICLE:
            case SHOWVAULTSUBSCRIPTION:
            case STARTLIVEFEED:
            case SHOWFRIENDS:
            case SHOWTRACKINFO:
            case SHOWGROUPRIDESUMMARY:
            case SHOWVIDEO:
            case SHOWVIDEOS:
            case SHOWWIFICONNECTIONS:
            case SHOWWHATSNEW: {
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("extraAction", aAction.name());
                Iterator iterator = aData.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    intent.putExtra((String)entry.getKey(), (String)entry.getValue());
                }
                break;
            }
            default:
                break;
        }
        // The whole map is also attached under "extraData" for every action, whichever branch ran
        // above.
        intent.putExtra("extraData", aData);
        intent.addCategory("android.intent.category.LAUNCHER");
        // NEW_TASK is required when an activity is started from a non-activity context. CLEAR_TASK
        // then starts the activity as the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is derived from aIdentifier, so each notification gets its own
        // PendingIntent slot and reposting the same identifier replaces only its own intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, aIdentifier.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id is the enum constant's name, which matches the ids
        // createNotificationChannels registers. BigTextStyle shows the full text when the
        // notification is expanded, and auto-cancel removes it on tap.
        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(context, aChannelId.name())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(2131231462)
                .setContentTitle(aTitle)
                .setContentText(aText)
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(aTitle).bigText(aText))
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The framework's own category constants are lowercase strings, and Locale.ROOT keeps the
        // case change free of locale-specific rules such as Turkish dotted and dotless i.
        String lowerCase = aCategory.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // PRIORITY_HIGH only matters before Android 8. From then on the channel's importance
        // decides how intrusive the notification is.
        Notification builtNotification = notificationBuilder.setCategory(lowerCase)
                                             .setPriority(NotificationCompat.PRIORITY_HIGH)
                                             .build();
        Intrinsics.checkNotNullExpressionValue(builtNotification, "build(...)");

        // Android keys notifications by the tag and id together, so reposting the same identifier
        // replaces its earlier notification instead of stacking a new one.
        notificationManager.notify(aIdentifier, aIdentifier.hashCode(), builtNotification);
    }

    /**
     * No data map is accepted here, so a scheduled notification carries only these six fields. The
     * time is passed unchanged to NotificationHandler.
     */
    @Override
    public void scheduleNotification(
        String aIdentifier,
        String aTitle,
        String aText,
        UserNotificationCategory aCategory,
        UserNotificationAction aAction,
        UserNotificationChannel aChannelId,
        long time
    ) {
        Intrinsics.checkNotNullParameter(aIdentifier, "aIdentifier");
        Intrinsics.checkNotNullParameter(aTitle, "aTitle");
        Intrinsics.checkNotNullParameter(aText, "aText");
        Intrinsics.checkNotNullParameter(aCategory, "aCategory");
        Intrinsics.checkNotNullParameter(aAction, "aAction");
        Intrinsics.checkNotNullParameter(aChannelId, "aChannelId");

        // The shared static dataBuilder instance is used, so the keys written here are the same
        // EXTRA_* constants exposed by the static getters.
        Data inputData = NotificationDataBuilder.buildInputData(
            dataBuilder, aIdentifier, aTitle, aText, aCategory, aAction, aChannelId
        );

        NotificationHandler.Companion.scheduleNotification(context, time, inputData, aIdentifier);
    }

    /**
     * Walks every enum value. Relevant channels are created, with LOW importance and no badge for
     * service channels and HIGH importance with a badge otherwise. Channels that are not relevant
     * are deleted so they disappear from system settings. Creating an id that already exists does
     * not reset settings the user changed.
     */
    public final void createNotificationChannels() {
        UserNotificationChannel[] values = UserNotificationChannel.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            UserNotificationChannel channel = values[i];
            if (userNotificationUtils.getIsRelevant(channel)) {
                boolean isService = userNotificationUtils.getIsService(channel);
                NotificationChannel notificationChannel =
                    new NotificationChannel(
                        channel.name(), userNotificationUtils.getFriendlyNameForChannel(channel), isService ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(!isService);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                notificationManager.deleteNotificationChannel(channel.name());
            }
        }
    }

    /**
     * The stored version defaults to 0 when unset. The first run deletes the four legacy channel
     * ids and stores 1, so later runs skip the deletes. Deleting an id that was never created has
     * no effect, so a fresh install passes through this harmlessly. Channel creation runs every
     * time.
     */
    public final void upgradeNotificationChannels() {
        if (Settings.getSettingsValue("userNotificationChannelVersion", 0) < 1) {
            notificationManager.deleteNotificationChannel("media_notification_channel");
            notificationManager.deleteNotificationChannel("connected_channel");
            notificationManager.deleteNotificationChannel("disconnected_channel");
            notificationManager.deleteNotificationChannel("notification_channel");
            Settings.setSettingsValue("userNotificationChannelVersion", 1);
        }

        createNotificationChannels();
    }

    /**
     * Removes both a notification already on screen, using the same tag and id pair as
     * showNotification, and any work still scheduled under that identifier.
     */
    @Override
    public void cancelNotification(String aIdentifier) {
        Intrinsics.checkNotNullParameter(aIdentifier, "aIdentifier");
        notificationManager.cancel(aIdentifier, aIdentifier.hashCode());
        NotificationHandler.Companion.cancelNotification(context, aIdentifier);
    }

    /**
     * Stateless helper that turns notification fields into WorkManager Data. It reads its keys
     * from the outer class's constants so that any code reading the Data back can use the same key
     * strings.
     */
    public static final class NotificationDataBuilder {

        private NotificationDataBuilder() {}

        /**
         * Enums are stored by their name() strings, since Data holds only simple types, and can be
         * restored with valueOf.
         */
        private final Data createInputData(
            String identifier,
            String title,
            String text,
            UserNotificationCategory category,
            UserNotificationAction action,
            UserNotificationChannel channelId
        ) {
            Data.Builder builder = new Data.Builder();
            builder.putString(getIdKey(), identifier);
            builder.putString(getTitleKey(), title);
            builder.putString(getTextKey(), text);
            builder.putString(getCategoryKey(), category.name());
            builder.putString(getActionKey(), action.name());
            builder.putString(getChannelIdKey(), channelId.name());
            Data data = builder.build();
            Intrinsics.checkNotNullExpressionValue(data, "build(...)");
            return data;
        }

        /**
         * Static entry point that takes the builder instance explicitly and delegates to the
         * private createInputData.
         */
        public static final Data buildInputData(
            NotificationDataBuilder notificationDataBuilder,
            String identifier,
            String title,
            String text,
            UserNotificationCategory category,
            UserNotificationAction action,
            UserNotificationChannel channelId
        ) {
            return notificationDataBuilder.createInputData(identifier, title, text, category, action, channelId);
        }

        public final String getCategoryKey() {
            return AndroidUserNotificationCenter.getCategoryExtraKey();
        }

        public final String getChannelIdKey() {
            return AndroidUserNotificationCenter.getChannelIdExtraKey();
        }

        public final String getIdKey() {
            return AndroidUserNotificationCenter.getIdExtraKey();
        }

        public final String getActionKey() {
            return AndroidUserNotificationCenter.getActionExtraKey();
        }

        public final String getTextKey() {
            return AndroidUserNotificationCenter.getTextExtraKey();
        }

        public final String getTitleKey() {
            return AndroidUserNotificationCenter.getTitleExtraKey();
        }

        /**
         * Lets the outer class create the single shared instance despite the private constructor.
         * The marker argument is ignored.
         */
        public NotificationDataBuilder(DefaultConstructorMarker param1) {
            this();
        }

    }

    private static final String TAG = AndroidUserNotificationCenter.class.getSimpleName();

    /**
     * One shared builder instance, used by scheduleNotification.
     */
    public static final NotificationDataBuilder dataBuilder = new NotificationDataBuilder(null);

    private static final String ID_EXTRA_KEY = "EXTRA_ID";
    private static final String TITLE_EXTRA_KEY = "EXTRA_TITLE";
    private static final String TEXT_EXTRA_KEY = "EXTRA_TEXT";
    private static final String CATEGORY_EXTRA_KEY = "EXTRA_CATEGORY";
    private static final String ACTION_EXTRA_KEY = "EXTRA_NOTIFICATION_ACTION";
    private static final String CHANNEL_ID_EXTRA_KEY = "EXTRA_CHANNEL_ID";
    private static final String TIME_EXTRA_KEY = "EXTRA_TIME";

    public static final String getCategoryExtraKey() {
        return CATEGORY_EXTRA_KEY;
    }

    public static final String getChannelIdExtraKey() {
        return CHANNEL_ID_EXTRA_KEY;
    }

    public static final String getIdExtraKey() {
        return ID_EXTRA_KEY;
    }

    public static final String getActionExtraKey() {
        return ACTION_EXTRA_KEY;
    }

    public static final String getTextExtraKey() {
        return TEXT_EXTRA_KEY;
    }

    public static final String getTitleExtraKey() {
        return TITLE_EXTRA_KEY;
    }
}
