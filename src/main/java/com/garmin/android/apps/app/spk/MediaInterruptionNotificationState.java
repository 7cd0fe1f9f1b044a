/*
 * Four constants: NONE plus one external and two internal interruption kinds.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum MediaInterruptionNotificationState {

    NONE,

    EXTERNALINTERRUPTION,

    INTERNALDUCKINTERRUPTION,

    INTERNALPAUSEINTERRUPTION;
}
