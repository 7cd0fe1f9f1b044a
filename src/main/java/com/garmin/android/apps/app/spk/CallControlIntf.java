/*
 * Abstract phone call control: for dialing a number, answering and hanging up, it pairs an
 * IsSupported query with the action, and it keeps CallControlObserverIntf observers.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class CallControlIntf
{
    public abstract boolean callPhoneNumberIsSupported();
    
    public abstract void callPhoneNumber(final String phoneNumber);
    
    public abstract boolean answerPhoneCallIsSupported();
    
    public abstract boolean hangUpPhoneCallIsSupported();
    
    public abstract void answerPhoneCall();
    
    public abstract void hangUpPhoneCall();
    
    public abstract void addObserver(final CallControlObserverIntf observer);
    
    public abstract void removeObserver(final CallControlObserverIntf observer);
}
