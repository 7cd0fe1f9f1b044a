/*
 * Holds one notification action: an id, title and input flag that are fixed at construction, plus
 * a kind and a dismiss flag that can still be changed. The shorter constructors default the kind
 * to NEUTRAL and the dismiss flag to false.
 */
package com.garmin.android.gncs.persistence;

import androidx.annotation.Keep;

/**
 * One action of a notification, as stored with it (see GNCSConverters) and offered to the device.
 */
@Keep
public class GNCSNotificationAction {

    public enum ActionType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    /**
     * These three can't change after construction, while actionType and dismissAction can be set
     * later.
     */
    public final int id;
    public final String title;
    public final boolean requiresInput;
    public ActionType actionType;
    /**
     * Set when running this action dismisses the notification.
     */
    public boolean dismissAction;

    public GNCSNotificationAction(int id, String title, boolean requiresInput) {
        // For example, new GNCSNotificationAction(3, "Reply", true) gets actionType NEUTRAL and
        // dismissAction false.
        this(id, title, requiresInput, ActionType.NEUTRAL, false);
    }

    public GNCSNotificationAction(int id, String title, boolean requiresInput, ActionType actionType) {
        this(id, title, requiresInput, actionType, false);
    }

    public GNCSNotificationAction(int id, String title, boolean requiresInput, ActionType actionType, boolean dismissAction) {
        this.id = id;
        this.title = title;
        this.requiresInput = requiresInput;
        this.actionType = actionType;
        this.dismissAction = dismissAction;
    }

    @Override
    public String toString() {
        // Lists all five fields for logging.
        return "GNCSNotificationAction[id=" + id + ", title=" + title + ", requiresInput=" + requiresInput
                + ", actionType=" + actionType + ", dismissAction=" + dismissAction + "]";
    }
}
