/*
 * Derives the text, media, actions and delivery status of a notification that is forwarded to a
 * device, reading standard Android Notification extras and setting AncsCodec event flags on the
 * GNCSNotificationInfo. mapExtras runs populateMedia first and then fills only the title, subtitle
 * and message fields that are still empty, each through an ordered chain of fallbacks. findMessage
 * also records in an instance field whether the last conversation message came from the current
 * user, and mapStatus reads that field when choosing between NEW and UPDATED, so the field carries
 * state from one call to the other. mapAdvancedActions builds the full action list with optional
 * dismiss and block entries, while mapSimpleActions picks one positive and one negative action,
 * either from the no-reply actions or from the notification type.
 */
package com.garmin.android.gncs.datamappers;

import ancs.AncsCodec;

import android.app.Notification;
import android.app.Person;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garmin.android.gncs.R;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSParsedNotification;
import com.garmin.android.gncs.SmartNotificationsModule;
import com.garmin.android.gncs.SmartNotificationsUtil;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.settings.GNCSSettings;
import com.garmin.android.gncs.settings.SmartNotificationsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.notification.AppLogger;

/**
 * A generic data mapper that tries to respect the content provided
 * by the notification.
 * <p>
 * You can make specialized data mappers for specific apps by extending
 * {@link GenericDataMapper} or {@link ConfigurableDataMapper}.
 */
public class GenericDataMapper extends AbstractDataMapper {

    private static final String TAG = "GenericDataMapper: ";

    /**
     * Written by findMessage and read by mapStatus; because it lives on the mapper instance,
     * mapStatus sees whatever the last findMessage call left. findMessage is private and called
     * only from mapExtras, and only when the message is still empty.
     */
    private boolean lastMessageIsSentByCurrentUser = false;

    /**
     * Finds a message body from the notification extras
     *
     * @param extras the extras to search
     * @return the message string or empty string ("" ) if not found
     */
    private String findMessage(Bundle extras) {
        // Default
        lastMessageIsSentByCurrentUser = false;

        // First choice: BIG_TEXT
        final Object bigText = extras.get(Notification.EXTRA_BIG_TEXT);
        // A BIG_TEXT that is present but empty falls through to the next choice, whereas findTitle
        // and findSubTitle return an empty value as soon as their key holds one.
        if (bigText != null) {
            String text = bigText.toString();
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }

        // Second choice: TEXT_LINES
        CharSequence[] charSequenceArray = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);

        if (charSequenceArray != null && charSequenceArray.length > 0) {
            StringBuilder result = new StringBuilder();

            // Lines are joined with '\n' and no trailing newline, so ["a", "b"] gives "a\nb"; a
            // newline is only added once something is already in the builder, so ["", "b"] gives
            // "b".
            for (CharSequence sequence : charSequenceArray) {
                if (result.length() > 0) {
                    result.append('\n');
                }
                result.append(sequence);
            }

            // If every line was empty the builder is still empty here, and the search moves on to
            // MESSAGES.
            if (result.length() > 0) {
                return result.toString();
            }
        }

        // Third choice: MESSAGES

        Parcelable[] messageArray = extras.getParcelableArray(Notification.EXTRA_MESSAGES);

        if (messageArray != null && messageArray.length > 0) {
            StringBuilder builder = new StringBuilder();
            CharSequence lastDisplayedSender = null;
            boolean foundFirstSender = false;

            // Entries that are not Bundles are skipped without affecting the sender tracking.
            for (Parcelable obj : messageArray) {
                if (!(obj instanceof Bundle)) {
                    continue;
                }

                Bundle msgItem = (Bundle) obj;

                CharSequence sender = null;

                // A Person name from sender_person wins, and the legacy CharSequence sender is
                // consulted only when that gives null.
                Parcelable messagePerson = msgItem.getParcelable("sender_person");
                if (messagePerson instanceof Person) {
                    sender = ((Person) messagePerson).getName();
                }

                if (sender == null) {
                    // Try legacy sender
                    sender = msgItem.getCharSequence("sender");
                }

                Object messageText = msgItem.get("text");
                String text;

                // Messages with null or empty text are skipped entirely, so they neither add a
                // line nor change lastDisplayedSender.
                if ((messageText != null) &&
                        !(text = messageText.toString()).isEmpty()) {
                    if (builder.length() > 0) {
                        // More than one message, put each on its own line
                        builder.append('\n');
                    } else {
                        // The first kept message seeds lastDisplayedSender with its own sender, so
                        // that message is never prefixed with a name.
                        lastDisplayedSender = sender;
                    }

                    /*
                     * Only add sender name if the name does not match.
                     */
                    if (!Objects.equals(lastDisplayedSender, sender)) {
                        // A name is written only when the sender differs from the previous kept
                        // message's sender, and a null sender is shown as "You". Example: (Ann,
                        // "hi"), (Ann, "ok"), (null, "bye") builds "hi\nok\nYou: bye".
                        builder.append((sender != null) ? sender : "You")
                               .append(": ");
                    }

                    builder.append(text);

                    /*
                     * If any sender is defined (valid), declare success
                     */
                    if (!foundFirstSender && !TextUtils.isEmpty(sender)) {
                        foundFirstSender = true;
                    }

                    lastDisplayedSender = sender;
                }
            }

            /* If one or more valid senders have been found on the list
             * and the last message has no sender, the last message
             * was sent by current user.
             */

            if (foundFirstSender &&
                    TextUtils.isEmpty(lastDisplayedSender)) {
                // Continuing the example, Ann sets foundFirstSender and the last kept sender is
                // null, so the flag becomes true. A thread in which no message has a non-empty
                // sender leaves it false.
                lastMessageIsSentByCurrentUser = true;
            }

            // The flag can only be true when this step returns, because foundFirstSender needs at
            // least one kept message. If no message had text, the search falls through to
            // EXTRA_TEXT.
            if (builder.length() > 0) {
                return builder.toString();
            }
        }

        // Fourth choice: TEXT
        final Object text = extras.get(Notification.EXTRA_TEXT);
        if (text != null) {
            String result = text.toString();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }

        // Reached when all four sources are missing or empty; the sender flag is then false.
        return "";
    }

    /**
     * Finds the subtitle from notification extras
     *
     * @param extras the extras to search
     * @return the subtitle string, or empty string ("") if not found
     */
    private static String findSubTitle(Bundle extras) {
        // A present SUB_TEXT is returned even when it is empty, so SUMMARY_TEXT is read only when
        // the SUB_TEXT value is null or absent.
        final Object subText = extras.get(Notification.EXTRA_SUB_TEXT);
        if (subText != null) {
            return subText.toString();
        }
        final Object summaryText = extras.get(Notification.EXTRA_SUMMARY_TEXT);
        if (summaryText != null) {
            return summaryText.toString();
        }
        return "";
    }

    /**
     * Finds the title from notification extras
     *
     * @param extras the extras to search
     * @return the title string or empty string ("") if not found
     */
    private static String findTitle(Bundle extras) {
        // As in findSubTitle, a present but empty TITLE_BIG is returned and blocks the fallback to
        // TITLE.
        final Object bigTitle = extras.get(Notification.EXTRA_TITLE_BIG);
        if (bigTitle != null) {
            return bigTitle.toString();
        }
        final Object title = extras.get(Notification.EXTRA_TITLE);
        if (title != null) {
            return title.toString();
        }
        return "";
    }

    /**
     * Sets incoming.status by comparing it with the stored notification passed as existing (null
     * when there is none), and stamps statusTimestamp in every branch that assigns a status. The
     * device filter is checked first, then media playback, then the status of existing.
     */
    @Override
    protected void mapStatus(GNCSNotificationInfo incoming, Bundle extras, GNCSNotificationInfo existing) {
        if (!GNCSSettings.getInstance().shouldSendToDevice(incoming)) {

            // not meant for device

            String msg = TAG + "mapStatus -> shouldSendToDevice " + "'no': ";
            // When the device should not get it, only an existing notification that should still
            // be sent and whose content matches carries on, as UPDATED; every other case becomes
            // DNS.
            if (existing == null) {
                // it's new - DNS
                incoming.status = GNCSNotificationInfo.NotificationStatus.DNS;
                msg += "incoming set to 'DNS'";
            } else if (existing.shouldSend() && existing.contentMatches(incoming)) {
                // it matches existing one
                incoming.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                msg += "existing 'shouldSend' " + "TRUE" + ", incoming set to " + incoming.status.name() + ", content matches";
            } else {
                // DNS by default
                incoming.status = GNCSNotificationInfo.NotificationStatus.DNS;
                msg += "incoming set to 'DNS'";
            }

            AppLogger.log(msg);

            incoming.statusTimestamp = System.currentTimeMillis();

            return;
        }

        // meant for device, but is it a media notification?

        if (extras != null &&
                (extras.containsKey(Notification.EXTRA_MEDIA_SESSION) ||
                        Notification.MediaStyle.class.getName().equals(extras.getString(Notification.EXTRA_TEMPLATE)))) {

            // Media playback notifications are never sent to the device
            AppLogger.log(TAG + "mapStatus -> shouldSendToDevice " + "'no': notification is from media playback" + ", set to 'DNS'");
            // This test is reached only after shouldSendToDevice said yes, and it needs extras;
            // either a media session key or a MediaStyle template forces DNS.
            incoming.status = GNCSNotificationInfo.NotificationStatus.DNS;
            incoming.statusTimestamp = System.currentTimeMillis();

            return;
        }

        // meant for device

        String msg = TAG + "mapStatus -> shouldSendToDevice " + "'yes': ";
        if (existing == null) {
            // never seen it before - NEW
            incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;
            incoming.statusTimestamp = System.currentTimeMillis();
            msg += "no existing, incoming set to " + incoming.status.name();
            AppLogger.log(msg);
            return;
        }

        // it's not new or a media notification
        msg += "existing " + existing.status.name() + ", ";

        // existing was NEW
        if (GNCSNotificationInfo.NotificationStatus.NEW == existing.status) {
            // The gap is incoming minus existing postTime, so an incoming notification with an
            // earlier postTime gives a negative gap and also stays NEW. Example: 1000 then 1400
            // gives 400, which is NEW, while 1000 then 1700 goes on to the content checks.
            if ((incoming.postTime - existing.postTime) < 600) {
                // less than 600ms from existing - keep it NEW
                incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;
                // Only this branch sets promotedToNewFromUpdate.
                incoming.promotedToNewFromUpdate = true;
                msg += "incoming set to " + incoming.status.name() + ", arrived within 600ms of each other";
            } else if (existing.contentMatches(incoming)) {
                // it's a repost of the same thing!
                incoming.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                msg += "incoming set to " + incoming.status.name() + ", appears as repost of same content (send silently)";
            } else if (lastMessageIsSentByCurrentUser) {
                // the last message was sent by current user - send as update
                incoming.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                msg += "incoming set to " + incoming.status.name() + ", last message was sent by current user";
            } else if ((existing.notificationFlags & 8) != 0 &&
                    (incoming.notificationFlags & 8) != 0 &&
                    !existing.contentMatches(incoming)) {
                // both have alert only once set - send silently
                incoming.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                msg += "incoming set to " + incoming.status.name() + ", " +
                        "arrived more than 600ms of each other, " +
                        "content mismatch, " +
                        "alert only once TRUE (send silently)";
            } else {
                // different content arriving more than 600ms later - NEW
                incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;
                msg += "incoming set to " + incoming.status.name() + ", " +
                        "arrived more than 600ms of each other, " +
                        "content mismatch";
            }
            incoming.statusTimestamp = System.currentTimeMillis();

            AppLogger.log(msg);

            return;
        }

        // A DISMISSED existing stays DISMISSED in the first two sub-cases rather than becoming
        // UPDATED. The third sub-case tests bit 8 on both notifications and bit 2 on incoming,
        // with no content comparison, and sets UPDATED.
        if (GNCSNotificationInfo.NotificationStatus.UPDATED == existing.status ||
                GNCSNotificationInfo.NotificationStatus.NEW_SILENT == existing.status ||
                GNCSNotificationInfo.NotificationStatus.DISMISSED == existing.status) {
            // existing is UPDATED, NEW_SILENT or DISMISSED

            if (existing.contentMatches(incoming)) {
                // and content matches - UPDATE
                incoming.status = (GNCSNotificationInfo.NotificationStatus.DISMISSED == existing.status) ?
                        GNCSNotificationInfo.NotificationStatus.DISMISSED :
                        GNCSNotificationInfo.NotificationStatus.UPDATED;

                msg += "incoming set to " + incoming.status.name() + ", content matches";

                AppLogger.log(msg);
            } else if (lastMessageIsSentByCurrentUser) {
                // the last message was sent by current user - send as update
                incoming.status = (GNCSNotificationInfo.NotificationStatus.DISMISSED == existing.status) ?
                        GNCSNotificationInfo.NotificationStatus.DISMISSED :
                        GNCSNotificationInfo.NotificationStatus.UPDATED;
                msg += "incoming set to UPDATED, last message was sent by current user";
                AppLogger.log(msg);
            } else if ((existing.notificationFlags & 8) !=0 &&
                    (incoming.notificationFlags & 8) !=0 &&
                    (incoming.notificationFlags & 2) != 0) {
                // both have alert only once set - send silently
                incoming.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                msg += "incoming set to " + incoming.status.name() + ", " +
                        "content mismatch, " +
                        "alert only once TRUE (send silently)";
                AppLogger.log(msg);
            } else {
                // Update is different content from previous update, so set to NEW
                incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;

                msg += "incoming set to " + incoming.status.name() + ", content mismatch";

                AppLogger.log(msg);
            }

            incoming.statusTimestamp = System.currentTimeMillis();

            return;
        }

        // anything else (eg: REMOVED, DNS)

        if (GNCSNotificationInfo.NotificationStatus.REMOVED == existing.status) {

            // If the content matches and it is not an incoming call, send silently.
            // Otherwise it is NEW.

            if (existing.contentMatches(incoming) &&
                    (incoming.type != GNCSNotificationInfo.NotificationType.INCOMING_CALL)) {

                // content matches - NEW_SILENT
                incoming.status = GNCSNotificationInfo.NotificationStatus.NEW_SILENT;

                // A matching repost after removal returns as NEW_SILENT, while an incoming call is
                // NEW even when its content matches.
                msg += "incoming set to " + incoming.status.name() + ", content matches, type not 'INCOMING_CALL' ("+ incoming.type.name() + ")";

                AppLogger.log(msg);
            } else {
                // content differs or incoming call - NEW

                incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;

                msg += "incoming set to " + incoming.status.name() + ", incoming type " + incoming.type.name();

                AppLogger.log(msg);
            }

            incoming.statusTimestamp = System.currentTimeMillis();

        } else if (GNCSNotificationInfo.NotificationStatus.DNS == existing.status) {
            // but was DNS, so now it needs to be a new message
            incoming.statusTimestamp = System.currentTimeMillis();
            // A DNS existing becomes NEW regardless of content. Any existing status not handled
            // above leaves incoming.status and statusTimestamp unchanged.
            incoming.status = GNCSNotificationInfo.NotificationStatus.NEW;

            msg += "incoming set to " + incoming.status.name() + ", incoming type " + incoming.type.name();

            AppLogger.log(msg);
        }
    }

    @Override
    protected void mapExtras(Context context, GNCSParsedNotification parsedNotification) {
        final Bundle extras = parsedNotification.extras;
        final GNCSNotificationInfo notificationInfo = parsedNotification.notificationInfo;

        // Runs before the empty-extras check because populateMedia handles null extras itself and
        // may still set HAS_MEDIA from the large icon; passing false keeps the large icon
        // eligible.
        populateMedia(context, notificationInfo, extras, false);

        if (extras == null || extras.size() == 0) {
            // nothing to do
            return;
        }

        // Each field is filled only when it is still empty, so values set earlier are kept.
        // findMessage, and with it the sender flag read by mapStatus, runs only when message is
        // empty.
        if (TextUtils.isEmpty(notificationInfo.title)) {
            notificationInfo.title = findTitle(extras);
        }

        if (TextUtils.isEmpty(notificationInfo.subTitle)) {
            notificationInfo.subTitle = findSubTitle(extras);
        }

        if (TextUtils.isEmpty(notificationInfo.message)) {
            notificationInfo.message = findMessage(extras);
        }
    }

    /**
     * Returns the index of the first action that is neither the dismiss
     * action (98) nor the block app action (99)
     *
     * @param actions the actions to search
     * @return index of the simple action, or -1 if not found
     */
    protected int getSimpleActionIndex(List<GNCSNotificationAction> actions) {
        // Steps past leading dismiss and block entries and returns the first other position. For
        // example, [dismiss, block, Reply] gives 2, while an empty list, or one holding only those
        // two kinds, gives -1.
        int pos = 0;
        for (GNCSNotificationAction action : actions) {
            if (action.id == SmartNotificationsModule.DISMISS_NOTIFICATION_ACTION_ID || action.id == SmartNotificationsModule.BLOCK_APPLICATION_ACTION_ID) {
                pos++;
            } else {
                return pos;
            }
        }
        return -1;
    }

    @Override
    protected void mapAdvancedActions(GNCSParsedNotification parsedNotification, GNCSNotificationInfo notificationInfo, Context context) {
        // A fresh list is built on each call, replacing any earlier actions.
        notificationInfo.actions = new ArrayList<>();

        // Our dismiss entry goes first, and only for notifications that are not incoming calls or
        // ongoing and whose package config allows it. Being at index 0 is what the duplicate check
        // below relies on.
        if (notificationInfo.type != GNCSNotificationInfo.NotificationType.INCOMING_CALL && !notificationInfo.isOngoing() &&
                SmartNotificationsConfig.getInstance().getAddDismissAppAction(notificationInfo.packageName)) {
            notificationInfo.actions.add(new GNCSNotificationAction(SmartNotificationsModule.DISMISS_NOTIFICATION_ACTION_ID,
                    context.getString(R.string.dismiss_notification), false, GNCSNotificationAction.ActionType.NEGATIVE, true));
        }

        List<GNCSNotificationAction> actions;

        // The only-wearable setting uses wearableActions even when they are empty. Prefer-wearable
        // uses them when non-empty and otherwise falls back to the phone actions; the default is
        // the reverse.
        if (SmartNotificationsConfig.getInstance().onlyUseWearableActions(notificationInfo.packageName)) {
            actions = parsedNotification.wearableActions;
        } else if (SmartNotificationsConfig.getInstance().preferWearableActions(notificationInfo.packageName)) {
            actions = (parsedNotification.wearableActions.size() > 0) ? parsedNotification.wearableActions : parsedNotification.actions;
        } else {
            actions = (parsedNotification.actions.size() > 0) ? parsedNotification.actions : parsedNotification.wearableActions;
        }

        if (actions.size() > 0) {
            notificationInfo.actions.addAll(SmartNotificationsUtil.filterEmojiActions(actions));
        }

        /* If the notification already has an action titled like our dismiss
         * action, mark that one as the dismiss action and drop ours.
         */
        if (notificationInfo.actions.size() > 1 && notificationInfo.actions.get(0).id == SmartNotificationsModule.DISMISS_NOTIFICATION_ACTION_ID) {
            String dismissActionText = context.getString(R.string.dismiss_notification);

            // The search starts at 1 to skip our own entry. Example: [our Dismiss, Reply, app
            // "Dismiss"] ends as [Reply, app Dismiss with dismissAction set].
            for (int i = 1; i < notificationInfo.actions.size(); i++) {
                if (notificationInfo.actions.get(i).title.equals(dismissActionText)) {
                    // treat this action as the dismissal of the notification
                    notificationInfo.actions.get(i).dismissAction = true;
                    // strip out the added dismiss action
                    notificationInfo.actions.remove(0);
                    // The break is required because remove(0) shifts every index down by one, so
                    // continuing the loop would misread entries.
                    break;
                }
            }
        }

        if (notificationInfo.type != GNCSNotificationInfo.NotificationType.MISSED_CALL &&
                notificationInfo.type != GNCSNotificationInfo.NotificationType.INCOMING_CALL &&
                SmartNotificationsConfig.getInstance().getAddBlockAppAction(notificationInfo.packageName)) {
            // The block entry is appended last, after the duplicate check, so it never disturbs
            // index 0; incoming and missed calls never get it.
            notificationInfo.actions.add(new GNCSNotificationAction(SmartNotificationsModule.BLOCK_APPLICATION_ACTION_ID,
                    context.getString(R.string.block_app), false, GNCSNotificationAction.ActionType.NEUTRAL));
        }

        if (notificationInfo.actions.size() > 0) {
            // HAS_ANDROID_ACTIONS is set whenever the list is non-empty, even if it holds only our
            // own dismiss or block entries.
            notificationInfo.extraFlags |= AncsCodec.EventFlags.HAS_ANDROID_ACTIONS.code;
        }
    }


    @Override
    protected void mapSimpleActions(Context context, GNCSNotificationInfo notificationInfo) {
        // When the package does not use simple actions and there are no-reply actions, the choice
        // comes from those actions and the method returns early. Otherwise, including when that
        // list is empty, the type-based defaults below apply.
        if (!SmartNotificationsConfig.getInstance().useSimpleActions(notificationInfo.packageName)) {
            final List<GNCSNotificationAction> actions = notificationInfo.getNoReplyActions();
            final int simpleActionIndex = getSimpleActionIndex(actions);

            if (actions.size() > 0) {
                final int noReplyActionCount = actions.size();
                if (!notificationInfo.isOngoing()) {
                    notificationInfo.negativeAction = context.getString(R.string.dismiss_notification);
                }

                // The range test guards against the -1 from getSimpleActionIndex. For [dismiss,
                // Reply], positiveAction becomes "Reply" at index 1, while a chosen action whose
                // title equals negativeAction becomes the negative index instead.
                if (simpleActionIndex >= 0 && simpleActionIndex < noReplyActionCount) {
                    final String simpleActionText = actions.get(simpleActionIndex).title;
                    if (notificationInfo.negativeAction.equals(simpleActionText)) {
                        notificationInfo.negativeActionIndex = simpleActionIndex;
                    } else {
                        notificationInfo.positiveAction = simpleActionText;
                        notificationInfo.positiveActionIndex = simpleActionIndex;
                    }
                }
                return;
            }
        }

        // Type defaults apply only to clearable notifications. Incoming calls get reject and
        // accept labels without indices, missed calls only a clear label, and the listed types
        // only a dismiss label when they are not ongoing.
        if (notificationInfo.isClearable()) {
            switch (notificationInfo.type) {
                case BUSINESS_AND_FINANCE:
                case EMAIL:
                case ENTERTAINMENT:
                case HEALTH_AND_FITNESS:
                case LOCATION:
                case NEWS:
                case OTHER:
                case SCHEDULE:
                case SMS:
                case SOCIAL:
                    if (!notificationInfo.isOngoing()) {
                        notificationInfo.negativeAction = context.getString(R.string.dismiss_notification);
                    }

                    break;
                case INCOMING_CALL:
                    notificationInfo.negativeAction = context.getString(R.string.reject_call);
                    notificationInfo.positiveAction = context.getString(R.string.accept_call);

                    break;
                case MISSED_CALL:
                    notificationInfo.negativeAction = context.getString(R.string.clear_missed_call);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void addImagesToMMSNotification (Context context , GNCSNotificationInfo notificationInfo ,
                                               Uri imageUri) {
        // The base hook only appends the uri. populateMedia calls it for each image it finds, and
        // subclasses can override it.
        notificationInfo.images.add(imageUri);
    }

    @Override
    protected void populateMedia(Context context, GNCSNotificationInfo info, Bundle extras, boolean skipLargeIconForMedia) {
        // Collects image URIs into info through addImagesToMMSNotification and sets HAS_MEDIA,
        // gathering each step into one log message that is written at the end.
        String logHeader  =  "MMS#GenericDataMapper: " + " -> populateMedia for ["+info.notificationKey+"] " ;
        StringBuffer logMsg = new StringBuffer(logHeader);
        if(extras!=null) {
            // Only MessagingStyle notifications are scanned for per-message images; the background
            // image key is read only when the template is something else.
            if (Objects.equals(extras.getString(Notification.EXTRA_TEMPLATE), Notification.MessagingStyle.class.getName())) {
                logMsg.append("\n Extras present and Messaging style matches , Checking for Images in EXTRA_MESSAGES.") ;
                Parcelable[] parcelables = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
                // A missing message array is treated as empty, so the loop adds nothing.
                if (parcelables == null) {
                    parcelables = new Parcelable[0];
                }
                for (Parcelable parcelable : parcelables) {
                    if (parcelable instanceof Bundle) {
                        Bundle messageObj = (Bundle) parcelable;
                        String type = messageObj.getString("type");
                        // A message counts as an image when its "type" starts with "image/" and it
                        // carries a non-null "uri", which is then cast to Uri.
                        if (type != null && type.startsWith("image/")) {
                            Object uri = messageObj.get("uri");
                            if (uri != null) {
                                logMsg.append("\n Image found in EXTRA_MESSAGES. " + "Adding image uri: "+uri) ;
                                addImagesToMMSNotification(context, info, (Uri) uri);
                            }
                        }
                    }
                }
            }else  if(extras.containsKey(Notification.EXTRA_BACKGROUND_IMAGE_URI)){
                logMsg.append("\n Extras present , Checking for Image in EXTRA_BACKGROUND_IMAGE_URI.") ;
                addImagesToMMSNotification(context, info, (Uri) extras.get(Notification.EXTRA_BACKGROUND_IMAGE_URI));
            }
        }else{
            logMsg.append(" Parsed notification has no Extras ") ;
        }
        // Collected media take precedence over the large icon. With zero images, hasLargeIcon true
        // and skipLargeIconForMedia false, HAS_MEDIA is still set.
        if(info.getMediaCount() > 0 ){
            logMsg.append("\n " + info.getMediaCount() + " images found , setting 'HAS_MEDIA' flag ") ;
            info.extraFlags |= AncsCodec.EventFlags.HAS_MEDIA.code;
        }else if (!skipLargeIconForMedia && info.hasLargeIcon) {
            logMsg.append("\n large icon found , setting 'HAS_MEDIA' flag") ;
            info.extraFlags |= AncsCodec.EventFlags.HAS_MEDIA.code;
        }else{
            logMsg.append("\n No Images found in notification") ;
        }
        AppLogger.log(logMsg.toString());

    }
}
