/*
 * Turns accelerometer and magnetometer readings into a smoothed compass heading and pushes it to
 * registered observers. Each sensor event stores the latest gravity or field vector, and once both
 * exist, the rotation matrix yields an azimuth that is averaged on the unit circle over the last
 * 120 samples. Observers are notified only when the smoothed heading moves more than 4 degrees
 * from the last stored value, and the first value is stored without notifying anyone. Sensors are
 * registered when the first observer arrives and unregistered, with the stored vectors and heading
 * cleared, when the last one leaves.
 */
package app.heading

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.garmin.android.apps.app.service.PhoneHeadingUpdateIntf
import com.garmin.android.apps.app.service.PhoneHeadingUpdateObserverIntf
import com.garmin.android.lib.base.system.AppLogger

import java.util.HashSet

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class PhoneHeadingSource(context: Context) : PhoneHeadingUpdateIntf(), SensorEventListener {

    // Circular mean over the last angles, kept as running sums of cos and sin
    private class CircularMeanWindow(private val size: Int) {
        /**
         * Slots start at zero, so until the window fills, unused slots add nothing to the sums and
         * the mean covers only the angles seen so far.
         */
        private val cosBuffer = DoubleArray(size)
        private val sinBuffer = DoubleArray(size)
        private var index = 0
        private var sumCos = 0.0
        private var sumSin = 0.0

        /**
         * Takes an angle in radians and returns the mean of the window in degrees.
         */
        fun addAngle(angle: Double): Double {
            // Subtracting the slot's old values before overwriting it keeps sumCos and sumSin
            // equal to the buffer totals without rescanning the buffers.
            sumCos -= cosBuffer[index]
            sumSin -= sinBuffer[index]

            cosBuffer[index] = cos(angle)
            sinBuffer[index] = sin(angle)

            sumCos += cosBuffer[index]
            sumSin += sinBuffer[index]

            index++
            if (index == size) {
                index = 0
            }

            // atan2 of the summed unit vectors gives the circular mean, so 350° and 10° average to
            // 0° rather than 180°. Negative results are shifted into the range 0 up to 360.
            var result = Math.toDegrees(atan2(sumSin, sumCos))
            if (result < 0.0) {
                result += 360.0
            }

            return result
        }
    }

    /**
     * Window of 120 samples.
     */
    private val headingWindow = CircularMeanWindow(60 * 2)

    private var debugEnabled = false
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    private var lastHeading: Float? = null
    private val observers = HashSet<PhoneHeadingUpdateObserverIntf>()

    /**
     * Wraps the signed difference into the range -180 to 180 before taking its size. For example,
     * 359 minus 1 is 358, which wraps to -2 and gives 2.
     */
    private fun angleDifference(first: Float, second: Float): Float {
        var difference = first - second

        if (difference > 180.0f) {
            difference -= 360.0f
        }

        if (difference < -180.0f) {
            difference += 360.0f
        }

        return abs(difference)
    }

    private fun notifyObservers() {
        val heading = lastHeading

        if (heading != null) {
            observers.forEach {
                it.PhoneHeadingChanged(heading)
            }
        }
    }

    fun registerSensors() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Clearing the vectors and lastHeading makes the next registration wait for fresh readings
     * from both sensors and store its first heading silently.
     */
    fun unregisterSensors() {
        sensorManager.unregisterListener(this)
        gravity = null
        geomagnetic = null
        lastHeading = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values
        }

        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values
        }

        if (gravity != null && geomagnetic != null) {
            val rotationMatrix = FloatArray(9)

            if (SensorManager.getRotationMatrix(
                    rotationMatrix,
                    FloatArray(9),
                    gravity,
                    geomagnetic
                )
            ) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)

                // Get value between -pi to pi in radians
                val direction = orientation[0]
                val newHeading = headingWindow.addAngle(direction.toDouble()).toFloat()

                // A null lastHeading makes this check false, so only a change of more than 4
                // degrees updates the stored heading and notifies observers.
                if (lastHeading?.let { angleDifference(newHeading, it) }.let {
                        (it != null) && (it > 4.0f)
                    }) {
                    if (debugEnabled) {
                        AppLogger.debug("HeadingSource", "Compass direction updated to $newHeading")
                    }

                    lastHeading = newHeading
                    notifyObservers()
                } else if (lastHeading == null) {
                    // No heading yet, use new heading instead
                    lastHeading = newHeading
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun startUpdatingFor(intf: PhoneHeadingUpdateObserverIntf?) {
        if (intf != null) {
            observers.add(intf)

            // Sensors are registered only when the set grows to exactly one observer.
            if (observers.size == 1) {
                registerSensors()
            }
        }
    }

    override fun stopUpdatingFor(intf: PhoneHeadingUpdateObserverIntf?) {
        observers.remove(intf)
        if (observers.isEmpty()) {
            unregisterSensors()
        }
    }
}
