package ancs;

import X3.AncsCodec.CategoryType;

import logging.AppLogger;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.HashSet;
import java.util.Set;

abstract class AncsUtil {
    /**
     * Builds action flags from the input, polarity and dismiss properties; a type that is neither
     * positive nor negative adds no polarity flag.
     */
    static NotificationAction convertAction(GNCSNotificationAction action, int maxResponseLength) {
        final Set<NotificationAction.ActionFlag> flags = new HashSet<NotificationAction.ActionFlag>();

        if (action.requiresInput) {
            flags.add(NotificationAction.ActionFlag.REQUEST_INPUT);
        }

        switch (action.actionType) {
            case POSITIVE:
                flags.add(NotificationAction.ActionFlag.POSITIVE_ACTION);
                break;
            case NEGATIVE:
                flags.add(NotificationAction.ActionFlag.NEGATIVE_ACTION);
                break;
            default:
                break;
        }

        if (action.dismissAction) {
            flags.add(NotificationAction.ActionFlag.DISMISS_ACTION);
        }

        // The id is narrowed to a byte, so only its low eight bits survive.
        return new NotificationAction((byte)action.id, flags, action.title, maxResponseLength);
    }

    /**
     * Matches by numeric code; an unmatched type is logged and falls back to OTHER rather than
     * failing.
     */
    static CategoryType categoryOf(GNCSNotificationInfo.NotificationType type) {
        for (CategoryType cat : AncsCodec.CategoryType.values()) {
            if (cat.code == type.id) {
                return cat;
            }
        }
        AppLogger.e(
            "ANCSUtil.getCategoryForNotificationType -> unknown notification type: " + type + ", mapped to OTHER"
        );
        return CategoryType.OTHER;
    }
}
