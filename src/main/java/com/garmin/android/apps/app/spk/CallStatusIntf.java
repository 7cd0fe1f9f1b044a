/*
 * Abstract call status source with start, observer add and remove, and a query for whether a phone
 * call is in progress.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class CallStatusIntf
{
    public abstract void start();
    
    public abstract void addObserver(final CallStatusObserverIntf observer);
    
    public abstract void removeObserver(final CallStatusObserverIntf observer);
    
    public abstract boolean currentlyInPhoneCall();
}
