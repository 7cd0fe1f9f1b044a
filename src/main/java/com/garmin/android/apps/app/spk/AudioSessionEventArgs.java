/*
 * Pairs one AudioSessionEvent with a float volume and is passed to
 * AudioSessionObserverIntf.audioSessionEventOccurred.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class AudioSessionEventArgs
{
    final AudioSessionEvent mEventType;
    /**
     * Present for every event type, not only VOLUMECHANGED, since the constructor always takes it.
     */
    final float mVolume;
    
    public AudioSessionEventArgs(final AudioSessionEvent mEventType, final float mVolume) {
        this.mEventType = mEventType;
        this.mVolume = mVolume;
    }
    
    public AudioSessionEvent getEventType() {
        return this.mEventType;
    }
    
    public float getVolume() {
        return this.mVolume;
    }
    
    @Override
    public String toString() {
        return "AudioSessionEventArgs{mEventType=" + this.mEventType + ",mVolume=" + this.mVolume + "}";
    }
}
