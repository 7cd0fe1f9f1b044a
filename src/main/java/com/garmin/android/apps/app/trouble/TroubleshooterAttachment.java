/*
 * Names the kinds of content a troubleshooter step can show: header images, text, input buttons,
 * progress, and connectivity or restart prompts.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;

/**
 * Troubleshooter attachment view state type.
 */
@Keep
public enum TroubleshooterAttachment {
    STATICHEADERIMAGE,
    DYNAMICHEADERIMAGE,
    TEXT,
    ONEINPUT,
    TWOINPUT,
    THREEINPUT,
    PROGRESS,
    BLUETOOTH,
    RESTARTAPP,
    AUDIOOUTPUT,
    BLUETOOTHUNAUTHORIZED,
    TOGGLEWIFI,
    WIFISETTING,
    WIFIPERMISSION
}
