/*
 * Enumerates two setting phases as plain constants, with no fields or behavior.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum VaultSettingPhase {
    ENABLE,
    ADJUST,
}
