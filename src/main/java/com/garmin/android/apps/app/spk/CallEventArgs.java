/*
 * Carries one call event to CallStatusObserverIntf.callEventOccurred: its CallEventType plus a
 * name and a phone number.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class CallEventArgs
{
    final CallEventType mEventType;
    final String mName;
    final String mPhoneNumber;
    
    /**
     * Stores the three values as given with no null checks, so for any event type, including
     * CALLSTOPPED, name and number are present only if the caller supplies them.
     */
    public CallEventArgs(final CallEventType mEventType, final String mName, final String mPhoneNumber) {
        this.mEventType = mEventType;
        this.mName = mName;
        this.mPhoneNumber = mPhoneNumber;
    }
    
    public CallEventType getEventType() {
        return this.mEventType;
    }
    
    public String getName() {
        return this.mName;
    }
    
    public String getPhoneNumber() {
        return this.mPhoneNumber;
    }
    
    @Override
    public String toString() {
        return "CallEventArgs{mEventType=" + this.mEventType + ",mName=" + this.mName + ",mPhoneNumber=" + this.mPhoneNumber + "}";
    }
}
