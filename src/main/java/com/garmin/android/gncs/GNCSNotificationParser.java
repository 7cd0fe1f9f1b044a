/*
 * Turns a StatusBarNotification into a GNCSParsedNotification for the manager. It builds the cache
 * key, looks up any earlier cached version, copies the platform fields and resolves the group key
 * through fallbacks. It then sets the type from settings and derives flags for big-picture images,
 * progress, conversation id, bubble suppression and missed-call numbers. Regular and wearable
 * actions are parsed, and an app-specific data mapper fills in the rest before the result is
 * returned. All methods are static and hold no state; the only outside reads are the cache,
 * settings and the phone call listener.
 */
package com.garmin.android.gncs;

import ancs.AncsCodec;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.notification.AppLogger;
import com.garmin.android.gncs.datamappers.AbstractDataMapper;
import com.garmin.android.gncs.persistence.CacheManager;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.settings.GNCSSettings;
import com.garmin.android.gncs.telephony.PhoneCallListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

class GNCSNotificationParser {


    /**
     * A null or empty actions array gives an empty list.
     */
    static List<GNCSNotificationAction> parseActions(Notification notification) {
        if (notification.actions != null && notification.actions.length != 0) {
            return parseActions(Arrays.asList(notification.actions));
        }
        return Collections.emptyList();
    }

    /**
     * Actions with a null or empty title are skipped, and ids count only kept actions. Example:
     * titles "", "Reply", "Mark read" become id 0 "Reply" and id 1 "Mark read".
     */
    private static List<GNCSNotificationAction> parseActions(List<Notification.Action> list) {
        AppLogger.log("GNCSNotificationParser.parseActions -> \n");
        List<GNCSNotificationAction> actions = new ArrayList<>(list.size());
        int i = 0;
        for (Notification.Action action : list) {
            if (action.title != null && !action.title.toString().isEmpty()) {
                StringBuilder sb = new StringBuilder("[ ");
                sb.append("title: ").append(action.title.toString()).append(" , ");

                RemoteInput[] actionRemoteInputs = action.getRemoteInputs();
                boolean allowReplies = false;
                if (actionRemoteInputs != null) {
                    // Stops at the first input that allows free-form text, so replies are allowed
                    // when any remote input allows them.
                    for (RemoteInput actionRemoteInput :
                            actionRemoteInputs) {
                        allowReplies = actionRemoteInput.getAllowFreeFormInput();
                        if (allowReplies) {
                            break;
                        }
                    }
                }

                sb.append("allowReplies: ").append(allowReplies).append(" ]");
                AppLogger.log(sb.toString());

                GNCSNotificationAction newAction = new GNCSNotificationAction(i++, action.title.toString(), allowReplies);
                actions.add(newAction);
            }
        }

        return actions;
    }

    /**
     * Only the BigPictureStyle template counts, with either a big large icon or a picture present.
     * Any other style, or no template (Objects.equals with null), gives false even when a plain
     * large icon is set.
     */
    private static boolean isLargeIconPresent(Notification notification) {
        StringBuilder sb = new StringBuilder("MMS# GNCSNotificationParser.isLargeIconPresent ->");
        sb.append("\n");
        boolean isLargeIconPresent = false;
        Bundle extras = notification.extras;
        String classOfNotificationStyle = extras.getString(Notification.EXTRA_TEMPLATE);
        sb.append("Notification has style class : ").append(classOfNotificationStyle);
        if (Objects.equals(classOfNotificationStyle, Notification.BigPictureStyle.class.getName())) {
            sb.append("Style class matches ").append(Notification.BigPictureStyle.class.getName()).append("\n");
            isLargeIconPresent = extras.get(Notification.EXTRA_LARGE_ICON_BIG) != null || extras.get(Notification.EXTRA_PICTURE) !=null;
        }
        sb.append("Notification has largeIcon: ").append(isLargeIconPresent).append("\n");
        AppLogger.log(sb.toString());
        return isLargeIconPresent;
    }

    /**
     * Returns 1 or 0 rather than a boolean. Indeterminate gives 1; otherwise both progress and max
     * must be non-zero, a missing max defaulting to -1 and so counting. Example: progress 40 with
     * no max gives 1; progress 0, or a missing one, gives 0 unless indeterminate. An empty bundle
     * gives 0.
     */
    static int isProgressUpdateNotification(Bundle bundle) {
        if (!bundle.isEmpty()) {
            boolean bool = bundle.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE, false);
            boolean progress = bundle.getInt(Notification.EXTRA_PROGRESS) != 0;
            boolean progressMax = bundle.getInt(Notification.EXTRA_PROGRESS_MAX, -1) != 0;
            return (bool || (progress != false && progressMax != false)) ? 1 : 0;
        }

        return 0;
    }

    @SuppressLint("ObsoleteSdkInt")
    static GNCSParsedNotification parseNotification(
            Context context,
            StatusBarNotification newStatusBarNotification) {
        // The same key is used for the cache lookup, so a repost of a notification finds its
        // earlier cached version.
        final String key = GNCSNotificationInfo.createKey(
                newStatusBarNotification.getKey(), newStatusBarNotification.getPackageName());

        final GNCSNotificationInfo oldNotification =
                CacheManager.INSTANCE.getNotification(key);

        final GNCSNotificationInfo newNotificationInfo = new GNCSNotificationInfo();

        newNotificationInfo.packageName = newStatusBarNotification.getPackageName();
        newNotificationInfo.postTime = newStatusBarNotification.getPostTime();

        // Carrying over the cached id and key keeps an update tied to the same entry.
        if (oldNotification != null) {
            newNotificationInfo.cacheId = oldNotification.cacheId;
            newNotificationInfo.cacheKey = oldNotification.cacheKey;
        }

        //Asignación de valores a newNotificationInfo
        Notification parsedNotification = newStatusBarNotification.getNotification();
        newNotificationInfo.notificationFlags = parsedNotification.flags;
        newNotificationInfo.numEvents = parsedNotification.number;
        newNotificationInfo.priority = parsedNotification.priority;
        newNotificationInfo.when = parsedNotification.when;
        newNotificationInfo.notificationKey = newStatusBarNotification.getKey();

        // Set notification group keys
        newNotificationInfo.groupKey = parsedNotification.getGroup();
        // Fallback order: the notification's own group, then the status bar group key, then the
        // override group key; the first non-empty one wins.
        if (TextUtils.isEmpty(newNotificationInfo.groupKey)) {
            newNotificationInfo.groupKey = newStatusBarNotification.getGroupKey();
        }
        if (TextUtils.isEmpty(newNotificationInfo.groupKey)) {
            newNotificationInfo.groupKey = newStatusBarNotification.getOverrideGroupKey();
        }

        newNotificationInfo.category = parsedNotification.category;

        // The type comes from settings using package, category and group key; it decides the
        // missed-call handling below and the incoming-call handling in the manager.
        GNCSNotificationInfo.NotificationType functionGroup =
                GNCSSettings.getInstance()
                        .getNotificationTypeForPackage(
                                context,
                                newNotificationInfo.packageName,
                                parsedNotification.category,
                                newNotificationInfo.groupKey);

        newNotificationInfo.type = functionGroup;

        //Check if the notification is a new message from MMS
        newNotificationInfo.hasLargeIcon = isLargeIconPresent(parsedNotification);
        newNotificationInfo.isProgressUpdate =
                isProgressUpdateNotification(parsedNotification.extras);

        //get the name of the conversation and set it for a MessagingStyle notification
        newNotificationInfo.conversationId = populateConversationId(parsedNotification);

        //Check if the notification is a suppressed bubble notification.
        newNotificationInfo.isSuppressed = shouldSuppressBubbleNotification(parsedNotification);

        if (GNCSNotificationInfo.NotificationType.MISSED_CALL.equals(functionGroup)) {
            // The number is stored even when null or blank; the flag is set only for a non-blank
            // number, and it replaces extraFlags rather than adding to them.
            String missedCallPhoneNumber = PhoneCallListener.INSTANCE.getMissedCallPhoneNumber();
            newNotificationInfo.phoneNumber = missedCallPhoneNumber;
            if (missedCallPhoneNumber != null && !missedCallPhoneNumber.isBlank()) {
                AppLogger.log("Notification Type is missed call and phone number is available. Setting PHONE_NUMBER_AVAILABLE flag.");
                newNotificationInfo.extraFlags = AncsCodec.EventFlags.PHONE_NUMBER_AVAILABLE.code;
            }
        }

        // Regular and wearable actions are parsed separately and passed as two lists.
        final GNCSParsedNotification newNotification =
                                        new GNCSParsedNotification(
                                                newNotificationInfo,
                                                oldNotification,
                                                parsedNotification.extras,
                                                parseActions(parsedNotification),
                                                parseWearableActions(parsedNotification)
                                        );

        // The mapper is chosen per app and app version code; mapData fills the same object that is
        // returned.
        AbstractDataMapper dataMapper = AbstractDataMapper.getDataMapper(
                context,
                newNotification,
                AppLogger.getVersionCode(
                        context,
                        newNotification.notificationInfo.packageName
                )
        );

        dataMapper.mapData(context, newNotification);
        return newNotification;

    }

    /**
     * Any Throwable while reading wearable actions gives an empty list, so a faulty extender never
     * stops parsing.
     */
    private static List<GNCSNotificationAction> parseWearableActions(Notification notification) {
        AppLogger.log("GNCSNotificationParser.parseWearableActions -> ");
        List<Notification.Action> wearableActions;
        try {
            Notification.WearableExtender wearableExtender = new Notification.WearableExtender(notification);
            wearableActions = wearableExtender.getActions();
            if (wearableActions == null || wearableActions.isEmpty()) {
                AppLogger.log("No wearable actions \n");
                return Collections.emptyList();
            }
            return parseActions(wearableActions);
        } catch (Throwable t) {
            AppLogger.log("exception handling wearable actions");
            return Collections.emptyList();
        }
    }

    /**
     * A conversation id is set only for MessagingStyle notifications that have a shortcut id;
     * otherwise the result is an empty string.
     */
    private static String populateConversationId(Notification notification) {
        StringBuilder sb = new StringBuilder("CONV# GNCSNotificationParser.populateConversationId ->");
        sb.append("\n");
        String conversationId = "";
        Bundle extras = notification.extras;
        String classOfNotificationStyle = extras.getString(Notification.EXTRA_TEMPLATE);
        sb.append("Notification has style class : ").append(classOfNotificationStyle).append("\n");
        if (Objects.equals(classOfNotificationStyle,
                Notification.MessagingStyle.class.getName())) {
            sb.append("Style class matches ").append(Notification.MessagingStyle.class.getName()).append("\n");
            sb.append("SDK is >= Build.VERSION_CODES.O").append("\n");
            if (!(notification.getShortcutId() == null)){
                conversationId = notification.getShortcutId();
            }
        }
        sb.append("Conversation id populated as ->").append(conversationId).append("\n");
        AppLogger.log(sb.toString());
        return conversationId;
    }

    /**
     * Bubble metadata is read only on API level Q and above; below that, or without metadata, the
     * result is false.
     */
    private static boolean shouldSuppressBubbleNotification(Notification notification) {
        StringBuilder sb =
            new StringBuilder("GNCSNotificationParser.shouldSuppressBubbleNotification ->").append("\n");
        boolean isSuppressed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Notification.BubbleMetadata bubbleMetadata = notification.getBubbleMetadata();
            if (bubbleMetadata != null) {
                isSuppressed = bubbleMetadata.isNotificationSuppressed();
            }
        }
        sb.append("Is Notification Suppressed : ").append(isSuppressed);
        AppLogger.log(sb.toString());
        return isSuppressed;
    }
}
