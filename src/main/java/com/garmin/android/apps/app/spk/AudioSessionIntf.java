/*
 * Abstract audio session: callers set and read volume and session type, set or clear a device
 * name, read the output and the route list, select a route by id, and add or remove
 * AudioSessionObserverIntf observers that receive session type changes, events and activation
 * errors.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class AudioSessionIntf
{
    public abstract void setVolume(final float volume);
    
    public abstract void setDeviceName(final String deviceName);
    
    public abstract void clearDeviceName();
    
    public abstract void setSessionType(final AudioSessionType sessionType);
    
    public abstract AudioSessionType getSessionType();
    
    public abstract AudioOutput getAudioOutput();
    
    public abstract float getVolume();
    
    public abstract void refreshCachedValues();
    
    public abstract boolean externalAppIsPlayingAudio();
    
    public abstract void addObserver(final AudioSessionObserverIntf observer);
    
    public abstract void removeObserver(final AudioSessionObserverIntf observer);
    
    public abstract ArrayList<AudioRoute> getAudioRoutes();
    
    public abstract void selectAudioRoute(final String routeId);
}
