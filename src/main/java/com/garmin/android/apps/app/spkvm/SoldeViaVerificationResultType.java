/*
 * Eight verification outcomes as an enum, whose ordinals follow declaration order from COMPLETED
 * to MANUALPROMPT.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
/** enum SoldeViaVerificationResultType */
public enum SoldeViaVerificationResultType {
    COMPLETED,
    USERCANCELED,
    USERDENIEDRECORDINGPERMISSION,
    INTERRUPTED,
    NOSIGNAL,
    NOSTRONGSIGNAL,
    ERROR,
    MANUALPROMPT
}
