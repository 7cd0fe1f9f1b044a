/*
 * A video view that lets the user pinch-zoom and drag the picture by keeping its own Matrix and
 * applying it with setTransform. Each touch event goes first to a ScaleGestureDetector, whose
 * listener multiplies the tracked scale and post-scales the matrix about the pinch focus; move
 * events then post-translate the matrix by the finger's movement since the last event. After
 * either change, clampTranslation limits the translation so the zoomed content still covers the
 * view.
 */
package com.garmin.android.lib.video

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class ZoomableVideoView(context: Context, attrs: AttributeSet) : VideoView(context, attrs), View.OnTouchListener {

    private val scaleDetector: ScaleGestureDetector
    private var scale = 1.0f
    private val matrix = Matrix()

    private var lastX = 0.0f
    private var lastY = 0.0f

    init {
        sphericalActive = true
        setOnTouchListener(this)
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
    }

    // Keeps the scaled content covering the view by limiting the translation.
    private fun clampTranslation() {
        // The bounds assume the matrix scale equals the scale field. Example: width 100 at scale 2
        // gives scaledWidth 200 and xMin -100, so the X translation stays within -100 to 0; at
        // scale 1 both bounds are 0, so dragging has no effect.
        val values = FloatArray(9)
        matrix.getValues(values)
        val scaledWidth = scale * width
        val scaleHeight = scale * height
        val transX = values[Matrix.MTRANS_X]
        val transY = values[Matrix.MTRANS_Y]
        val xMin = width - scaledWidth
        values[Matrix.MTRANS_X] = (transX.coerceAtLeast(xMin)).coerceAtMost(0.0f)
        val yMin = height - scaleHeight
        values[Matrix.MTRANS_Y] = (transY.coerceAtLeast(yMin)).coerceAtMost(0.0f)
        matrix.setValues(values)
        setTransform(matrix)
    }

    override fun onTouch(v: View, aEvent: MotionEvent): Boolean {
        var dx: Float
        var dy: Float
        scaleDetector.onTouchEvent(aEvent)
        when (aEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = aEvent.x
                lastY = aEvent.y
            }
            MotionEvent.ACTION_MOVE -> {
                dx = aEvent.x - lastX
                dy = aEvent.y - lastY
                lastX = aEvent.x
                lastY = aEvent.y
                matrix.postTranslate(dx, dy)
                clampTranslation()
            }
            else -> {
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs.
        return false
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val currentScale = scale
            val scaleFactor = detector.scaleFactor
            // Example: a current scale of 1.5 and a factor of 0.5 give 0.75, which is below 1, so
            // the matrix is reset instead of shrinking the picture.
            val newScale = currentScale * scaleFactor
            scale = newScale
            // Zooming out below 1 resets to the unscaled view; scale then returns to 1 to match
            // the identity matrix.
            if (newScale < 1.0f) {
                matrix.reset()
                setTransform(matrix)
                scale = 1.0f
                return false
            }
            matrix.postScale(
                detector.scaleFactor,
                detector.scaleFactor,
                detector.focusX,
                detector.focusY)
            clampTranslation()
            return true
        }
    }

    companion object {

        private val TAG3 = ZoomableVideoView::class.java.simpleName
    }
}
