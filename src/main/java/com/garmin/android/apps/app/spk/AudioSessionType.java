/*
 * Six session types that AudioSessionIntf sets or returns and observers receive on change.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum AudioSessionType
{
    EXCLUSIVE, 
    MIXWITHOTHERS, 
    HFP, 
    CALIBRATIONEXCLUSIVE, 
    CALIBRATIONMIXWITHOTHERS, 
    BACKGROUND;
}
