package com.garmin.android.apps.app.smartnotif;

import androidx.annotation.Keep;

/**
 * Used to manage settings associated with the Garmin Notification Control Service (GNCS)
 */
@Keep
public abstract class SmartNotificationSettingsIntf {

    /**
     * Sets whether social categories are hidden
     */
    public abstract void setHideSocialCategories(boolean hide);
}
