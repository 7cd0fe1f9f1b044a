/*
 * Turns rotation vector sensor readings into quaternions and passes them, with the screen's
 * current orientation, to a MotionEventHandlerIntf. Events arrive through a WeakSensorListener
 * that holds this tracker weakly, so registering with the SensorManager does not keep the tracker
 * alive. start sets the listener's owner and registers it; stop unregisters it and clears the
 * owner.
 */
package com.garmin.android.lib.video;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.garmin.android.lib.userinterface.MotionEventHandlerIntf;

import java.lang.ref.WeakReference;

public class RotationSensorTracker {
    /**
     * Weak, so the Context it points to can still be collected. start replaces it with the context
     * passed to that call.
     */
    private WeakReference contextRef;
    private Sensor rotationSensor;
    private MotionEventHandlerIntf motionHandler;
    private WeakSensorListener sensorListener;

    public RotationSensorTracker(Context context) {
        motionHandler = null;

        contextRef = new WeakReference<Context>(context);
        // With no rotation vector sensor, motionHandler stays null and events are ignored.
        rotationSensor = ((SensorManager) context.getSystemService("sensor")).getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotationSensor != null) {
            motionHandler = MotionEventHandlerIntf.create();
        }
        sensorListener = new WeakSensorListener();
    }

    public MotionEventHandlerIntf getMotionHandler() {
        return motionHandler;
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void onSensorChanged(SensorEvent event) {
        Context context = (Context) contextRef.get();
        // Passes only when the event comes from a rotation vector sensor (type 11, the value of
        // Sensor.TYPE_ROTATION_VECTOR), the context is still alive and a handler exists.
        if (!(event.sensor.getType() != 11 || context == null || motionHandler == null)) {
            // Despite its name, this array receives a quaternion: getQuaternionFromVector writes
            // w, x, y and z into its four slots, and they are passed on in that order.
            float[] rotationMatrix = new float[4];
            SensorManager.getQuaternionFromVector(rotationMatrix, event.values);
            motionHandler.RotationChanged(rotationMatrix[0], rotationMatrix[1], rotationMatrix[2], rotationMatrix[3], DeviceOrientationHelper.getOrientation(context));
        }
    }

    public void stop() {
        Context context = (Context) contextRef.get();
        if (context != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener, rotationSensor);
            }
        }
        // Clearing the owner makes the listener drop any event that is still delivered after
        // unregistering.
        sensorListener.setOwner(null);
    }

    public void start(Context context) {
        // The owner is set before registering, so the first delivered event already reaches this
        // tracker.
        sensorListener.setOwner(this);
        SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
        contextRef = new WeakReference<Context>(context);
    }
}
