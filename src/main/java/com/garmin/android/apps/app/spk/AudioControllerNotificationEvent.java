/*
 * Lists controller notifications delivered inside AudioControllerNotificationEventArgs; the enum
 * currently has one value.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioControllerNotificationEvent
{
    MEDIAPLAYBACKWHENAPPNOTINFOREGROUNDREQUESTED
}
