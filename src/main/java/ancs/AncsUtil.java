/*
 * Converts notification-side data into ANCS codec values. An action becomes a
 * NotificationActionAttribute carrying a set of flags, and a notification type becomes the
 * CategoryId whose code matches its id. Both helpers are static and keep no state.
 */
package ancs;

import ancs.AncsCodec.CategoryId;

import app.notification.AppLogger;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.HashSet;
import java.util.Set;

abstract class AncsUtil {
    /**
     * Each flag is added on its own, so one action can carry REQUEST_INPUT, one of POSITIVE_ACTION
     * or NEGATIVE_ACTION, and DISMISS_ACTION together; any other action type adds no polarity
     * flag.
     */
    static NotificationActionAttribute convertAction(GNCSNotificationAction action, int maxResponseLength) {
        final Set<NotificationActionAttribute.ActionFlag> flags = new HashSet<NotificationActionAttribute.ActionFlag>();

        if (action.requiresInput) {
            flags.add(NotificationActionAttribute.ActionFlag.REQUEST_INPUT);
        }

        switch (action.actionType) {
            case POSITIVE:
                flags.add(NotificationActionAttribute.ActionFlag.POSITIVE_ACTION);
                break;
            case NEGATIVE:
                flags.add(NotificationActionAttribute.ActionFlag.NEGATIVE_ACTION);
                break;
            default:
                break;
        }

        if (action.dismissAction) {
            flags.add(NotificationActionAttribute.ActionFlag.DISMISS_ACTION);
        }

        // The id is narrowed to a byte, so only its low eight bits survive; for example id 300
        // becomes 44.
        return new NotificationActionAttribute((byte)action.id, flags, action.title, maxResponseLength);
    }

    static CategoryId categoryOf(GNCSNotificationInfo.NotificationType type) {
        // A linear scan returns the first category whose code equals the type id; when none
        // matches, it logs and falls back to OTHER.
        for (CategoryId cat : AncsCodec.CategoryId.values()) {
            if (cat.code == type.id) {
                return cat;
            }
        }
        AppLogger.log(
            "ANCSUtil.getCategoryForNotificationType -> unknown notification type: " + type + ", mapped to OTHER"
        );
        return CategoryId.OTHER;
    }
}
