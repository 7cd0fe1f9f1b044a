/*
 * Receives SensorManager callbacks and passes them to a RotationSensorTracker that it holds only
 * weakly, so a registered listener does not keep the tracker alive. Events are dropped once the
 * owner is cleared or collected.
 */
package com.garmin.android.lib.video;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.lang.ref.WeakReference;

public class WeakSensorListener implements SensorEventListener {
    /**
     * Null until setOwner is first called, so setOwner must run before the listener is registered;
     * RotationSensorTracker.start calls it first.
     */
    private WeakReference owner;

    public void setOwner(RotationSensorTracker owner) {
        this.owner = new WeakReference(owner);
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
        RotationSensorTracker rotationSensorTracker = (RotationSensorTracker) owner.get();

        if (rotationSensorTracker != null) {
            rotationSensorTracker.onAccuracyChanged(sensor, i);
        }
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        RotationSensorTracker rotationSensorTracker = (RotationSensorTracker) owner.get();

        if (rotationSensorTracker != null) {
            rotationSensorTracker.onSensorChanged(sensorEvent);
        }
    }
}
