/*
 * Abstract audio recorder. Observers are registered, a recording is prepared under an audio id
 * with a maximum duration, and it is then started and stopped or run for a fixed duration, with
 * power reporting switched on and off separately.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public abstract class AudioRecorderIntf
{
    public abstract void addObserver(@NonNull AudioRecorderObserverIntf obs);

    public abstract void removeObserver(@NonNull AudioRecorderObserverIntf obs);

    public abstract void prepareToRecord(@NonNull String audioId, int maxDuration);

    public abstract void record();

    public abstract void stop();

    public abstract void recordForDuration(int durationMs);

    public abstract void enablePowerReporting(int value);

    public abstract void disablePowerReporting();
}
