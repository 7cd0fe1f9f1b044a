/*
 * Five call phases reported in CallEventArgs: inbound or outbound ringing and answered, and
 * stopped.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public enum CallEventType
{
    INBOUNDCALLRINGING, 
    INBOUNDCALLANSWERED, 
    OUTBOUNDCALLRINGING, 
    OUTBOUNDCALLANSWERED, 
    CALLSTOPPED;
}
