/*
 * Two kinds of activation error passed to audio session observers.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioSessionActivationErrorType
{
    CANTINTERRUPT, 
    UNKNOWN;
}
