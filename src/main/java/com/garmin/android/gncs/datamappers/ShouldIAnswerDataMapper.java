/*
 * For incoming calls whose no-reply action list holds exactly two entries, takes the first as the
 * positive and the second as the negative simple action, and retags each action's type to match.
 * Every other case defers to the parent mapper.
 */
package com.garmin.android.gncs.datamappers;

import android.content.Context;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.List;

/**
 * For incoming calls with exactly two actions, maps the first as the
 * positive and the second as the negative action.
 */
public class ShouldIAnswerDataMapper extends DialerDataMapper {

    @Override
    public void mapSimpleActions(Context context, GNCSNotificationInfo notificationInfo) {
        if (notificationInfo.type != GNCSNotificationInfo.NotificationType.INCOMING_CALL) {
            super.mapSimpleActions(context, notificationInfo);
            return;
        }

        final List<GNCSNotificationAction> actions = notificationInfo.getNoReplyActions();

        // One, three or any other count falls through to the parent. Example: [Answer, Decline]
        // makes Answer the positive action at index 0 and Decline the negative action at index 1.
        if (actions.size() == 2) {
            // first action is positive, second is negative
            notificationInfo.positiveActionIndex = 0;
            notificationInfo.positiveAction = actions.get(0).title;
            actions.get(notificationInfo.positiveActionIndex)
                    .actionType = GNCSNotificationAction.ActionType.POSITIVE;
            notificationInfo.negativeActionIndex = 1;
            notificationInfo.negativeAction = actions.get(1).title;
            actions.get(notificationInfo.negativeActionIndex)
                    .actionType = GNCSNotificationAction.ActionType.NEGATIVE;
        } else {
            super.mapSimpleActions(context, notificationInfo);
        }
    }
}
