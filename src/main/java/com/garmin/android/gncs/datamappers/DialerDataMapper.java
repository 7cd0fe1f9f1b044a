/*
 * Maps phone dialer and incoming-call notifications. For an incoming call, it replaces the app's
 * actions with a fixed accept, decline and reply list. mapSimpleActions then treats index 0 as
 * positive and index 1 as negative. Silent and updated statuses are reported as NEW. Because it
 * extends ConfigurableDataMapper, any remote extras mapping for the package still applies.
 */
package com.garmin.android.gncs.datamappers;

import ancs.AncsCodec;

import android.content.Context;
import android.os.Bundle;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSParsedNotification;
import com.garmin.android.gncs.R;
import com.garmin.android.gncs.SmartNotificationsModule;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.ArrayList;

public class DialerDataMapper extends ConfigurableDataMapper {
    /**
     * A count of 0 or less gives -1. With one action, the result is 0 if it is an answer action
     * and -1 otherwise. With two or more, the result is 1 with an answer action and 0 without one.
     */
    public static int getIncomingCallNotificationActionIndex(boolean hasAnswer, int count) {
        if (count <= 0) return -1;
        // If there is a single answer action, then it's index is 0; but if there's two, then it's 1.
        if (count == 1) {
            return hasAnswer ? 0 : -1;
        }
        return hasAnswer ? 1 : 0;
    }

    @Override
    protected void mapAdvancedActions(GNCSParsedNotification notification, GNCSNotificationInfo info, Context context) {
        // Handle the special case for an incoming call
        if (info.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL) {
            // Any actions the app supplied are discarded. The order matters: mapSimpleActions
            // takes accept as positive and decline as negative, and reply stays at index 2 with no
            // role.
            info.actions = new ArrayList<>(3);
            info.actions.add(new GNCSNotificationAction(SmartNotificationsModule.ACCEPT_INCOMING_CALL_ACTION_ID, context.getString(R.string.accept_call), false, GNCSNotificationAction.ActionType.POSITIVE));
            info.actions.add(new GNCSNotificationAction(SmartNotificationsModule.REJECT_INCOMING_CALL_ACTION_ID, context.getString(R.string.decline_call), false, GNCSNotificationAction.ActionType.NEGATIVE));
            info.actions.add(new GNCSNotificationAction(SmartNotificationsModule.REPLY_INCOMING_CALL_ACTION_ID, context.getString(R.string.reply_call), true, GNCSNotificationAction.ActionType.NEUTRAL));
            // The flag is OR-ed in, so other bits in extraFlags are kept.
            info.extraFlags |= AncsCodec.EventFlags.HAS_ANDROID_ACTIONS.code;
        } else {
            super.mapAdvancedActions(notification, info, context);
        }
    }

    // The first action is used as the positive one and the second as the negative one
    @Override
    public void mapSimpleActions(Context context, GNCSNotificationInfo info) {
        // This fully replaces the parent's action selection. With fewer than two actions, the
        // indices and labels are left as they were.
        if (info.actions.size() < 2) {
            return;
        }
        info.positiveActionIndex = 0;
        info.positiveAction = info.actions.get(0).title;
        info.negativeActionIndex = 1;
        info.negativeAction = info.actions.get(1).title;
    }

    @Override
    protected void mapStatus(GNCSNotificationInfo info, Bundle extras, GNCSNotificationInfo existing_info) {
        // The parent's status is computed first so that it can be adjusted here.
        super.mapStatus(info, extras, existing_info);
        // Silent or updated call notifications are reported as new ones
        if (info.status == GNCSNotificationInfo.NotificationStatus.NEW_SILENT
                || info.status == GNCSNotificationInfo.NotificationStatus.UPDATED) {
            info.status = GNCSNotificationInfo.NotificationStatus.NEW;
        }
    }
}
