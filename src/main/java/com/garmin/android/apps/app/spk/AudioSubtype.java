/*
 * Four subtypes an AudioSource can carry, returned by its getSubtype.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioSubtype
{
    ALEXA, 
    OKGARMIN, 
    NAV, 
    ALERT;
}
