/*
 * A stream view whose pinch, pan and fling handling is delegated to a ZoomEngine from the
 * otaliastudios zoom library. The constructor reads the ZoomableStreamView styleable attributes,
 * pushes each one into the engine, then attaches the engine to this view as its container and
 * registers the view as its listener. Touches reach the engine through dispatchTouchEvent, size
 * changes set both content and container to the view size, and each engine update maps the view
 * bounds through the inverse of the engine matrix so scrollEventHandler receives the visible
 * region in content coordinates. The remaining getters and setters pass straight through to the
 * engine.
 */
package com.garmin.android.lib.video.livepreview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import com.garmin.android.lib.userinterface.Rect
import com.garmin.android.lib.video.StreamPlayerType
import com.garmin.android.apps.gecko.R
import com.otaliastudios.zoom.AbsolutePoint
import com.otaliastudios.zoom.OverPanRangeProvider
import com.otaliastudios.zoom.OverZoomRangeProvider
import com.otaliastudios.zoom.ScaledPoint
import com.otaliastudios.zoom.ZoomEngine

/**
 * Zoom and pan state live in the engine; this view forwards settings and reports the visible area
 * to scrollEventHandler.
 */
class ZoomableStreamView : StreamView, ZoomEngine.Listener {

    @JvmOverloads
    constructor(aContext: Context, aAttrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : this(aContext, aAttrs, defStyleAttr, ZoomEngine(aContext))

    val engine: ZoomEngine

    private constructor(aContext: Context, aAttrs: AttributeSet?, defStyleAttr: Int, engine: ZoomEngine)
        : super(aContext, aAttrs) {

        this.engine = engine
        // Attributes are resolved against the theme with defStyleAttr; any missing attribute falls
        // back to the default given, so with no XML attributes every gesture flag is true, zoom
        // runs from 0.8 to 2.5 and animations last 280 ms.
        val array: TypedArray = context.theme.obtainStyledAttributes(aAttrs, R.styleable.ZoomableStreamView, defStyleAttr, 0)

        val overScrollHorizontal: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_overScrollHorizontal, true)
        val overScrollVertical: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_overScrollVertical, true)
        val horizontalPanEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_horizontalPanEnabled, true)
        val verticalPanEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_verticalPanEnabled, true)
        val overPinchable: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_overPinchable, true)
        val zoomEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_zoomEnabled, true)
        val flingEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_flingEnabled, true)
        val scrollEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_scrollEnabled, true)
        val oneFingerScrollEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_oneFingerScrollEnabled, true)
        val twoFingersScrollEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_twoFingersScrollEnabled, true)
        val threeFingersScrollEnabled: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_threeFingersScrollEnabled, true)
        val allowFlingInOverscroll: Boolean = array.getBoolean(R.styleable.ZoomableStreamView_allowFlingInOverscroll, true)

        val minZoom: Float = array.getFloat(R.styleable.ZoomableStreamView_minZoom, 0.8f)
        val maxZoom: Float = array.getFloat(R.styleable.ZoomableStreamView_maxZoom, 2.5f)
        val minZoomType: Int = array.getInteger(R.styleable.ZoomableStreamView_minZoomType, 0)
        val maxZoomType: Int = array.getInteger(R.styleable.ZoomableStreamView_maxZoomType, 0)
        val transformation: Int = array.getInteger(R.styleable.ZoomableStreamView_transformation, 0)
        val gravity: Int = array.getInt(R.styleable.ZoomableStreamView_transformationGravity, Gravity.NO_GRAVITY)
        val alignment: Int = array.getInt(R.styleable.ZoomableStreamView_alignment, Gravity.TOP or Gravity.LEFT)
        val animationDuration: Long = array.getInt(R.styleable.ZoomableStreamView_animationDuration, 280).toLong()
        // The TypedArray is recycled before the setters run, since every value has already been
        // copied into a local.
        array.recycle()
        setTransformation(transformation, gravity)
        setAlignment(alignment)
        setOverScrollHorizontal(overScrollHorizontal)
        setOverScrollVertical(overScrollVertical)
        setHorizontalPanEnabled(horizontalPanEnabled)
        setVerticalPanEnabled(verticalPanEnabled)
        setOverPinchable(overPinchable)
        setZoomEnabled(zoomEnabled)
        setFlingEnabled(flingEnabled)
        setScrollEnabled(scrollEnabled)
        setOneFingerScrollEnabled(oneFingerScrollEnabled)
        setTwoFingersScrollEnabled(twoFingersScrollEnabled)
        setThreeFingersScrollEnabled(threeFingersScrollEnabled)
        setAllowFlingInOverscroll(allowFlingInOverscroll)
        setAnimationDuration(animationDuration)
        setMinZoom(minZoom, minZoomType)
        setMaxZoom(maxZoom, maxZoomType)
        // The container and listener are attached after all settings have been applied; without
        // addListener the engine would never call onUpdate.
        engine.setContainer(this)
        engine.addListener(this)
    }
    /**
     * The engine matrix maps content to view coordinates, so its inverse maps the view rectangle
     * back to the part of the content on screen. Example: at zoom 2 with translation (-100, -50)
     * in a 400x300 view, the inverse maps the view to left 50, top 25, width 200, height 150, and
     * those four values form the Rect sent to the handler.
     */
    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        if (scrollEventHandler != null) {
            val viewRect = RectF(0f,0f,width.toFloat(),height.toFloat())
            val mappedRect = RectF()
            val inverseMatrix = Matrix()
            matrix.invert(inverseMatrix)
            inverseMatrix.mapRect(mappedRect,viewRect)

            val visibleRect = Rect(mappedRect.left,mappedRect.top,mappedRect.width(),mappedRect.height())
            scrollEventHandler!!.VisibleRectangleChanged(visibleRect)
        }
    }
    fun setMaxZoom(maxZoom: Float, type: Int) {
        engine.setMaxZoom(maxZoom, type)
    }

    fun setTransformation(transformation: Int, gravity: Int) {
        engine.setTransformation(transformation, gravity)
    }

    /**
     * Nothing happens when the engine goes idle; only onUpdate reports state.
     */
    override fun onIdle(engine: ZoomEngine) {
    }

    /**
     * Every event goes to the engine first and then through normal dispatch, whatever the engine
     * returned, so children and other listeners still receive touches; the event counts as handled
     * if either path handled it.
     */
    override fun dispatchTouchEvent(aEvent: MotionEvent): Boolean {
        val handled: Boolean = engine.onTouchEvent(aEvent)
        val defaultHandled: Boolean = super.dispatchTouchEvent(aEvent)
        return handled or defaultHandled
    }

    fun setMinZoom(minZoom: Float, type: Int) {
        engine.setMinZoom(minZoom, type)
    }
    /**
     * Setting this property uses the one-argument engine call, while setMaxZoom(maxZoom, type)
     * also passes a zoom type; minZoom below follows the same pattern.
     */
    var maxZoom: Float
        get() = engine.getMaxZoom()
        set(value) {
            engine.setMaxZoom(value)
        }
    val maxZoomType: Int
        get() = engine.getMaxZoomType()
    var minZoom: Float
        get() = engine.getMinZoom()
        set(value) {
            engine.setMinZoom(value)
        }
    val minZoomType: Int
        get() = engine.getMinZoomType()
    /**
     * These pan values are read live from the engine each time; nothing is cached in this view.
     */
    val pan: AbsolutePoint
        get() = engine.pan
    val panX: Float
        get() = engine.panX
    val panY: Float
        get() = engine.panY

    override fun getPlayerType(): StreamPlayerType = StreamPlayerType.ZOOMABLE
    val realZoom: Float
        get() = engine.realZoom
    val scaledPan: ScaledPoint
        get() = engine.scaledPan
    val scaledPanX: Float
        get() = engine.scaledPanX
    val scaledPanY: Float
        get() = engine.scaledPanY
    val zoom: Float
        get() = engine.zoom

    /**
     * Content and container both get the new view size, so at zoom 1 the content exactly fills the
     * view and the visible rectangle reported by onUpdate covers the whole view.
     */
    override fun onSizeChanged(aWidth: Int, aHeight: Int, aOldWidth: Int, aOldHeight: Int) {
        super.onSizeChanged(aWidth, aHeight, aOldWidth, aOldHeight)
        engine.setContentSize(aWidth.toFloat(), aHeight.toFloat(), true)
        engine.setContainerSize(aWidth.toFloat(), aHeight.toFloat(), true)
    }

    fun setAlignment(alignment: Int) {
        engine.setAlignment(alignment)
    }

    fun setAllowFlingInOverscroll(allow: Boolean) {
        engine.setAllowFlingInOverscroll(allow)
    }

    fun setAnimationDuration(duration: Long) {
        engine.setAnimationDuration(duration)
    }
    fun setFlingEnabled(enabled: Boolean) {
        engine.setFlingEnabled(enabled)
    }

    fun setHorizontalPanEnabled(enabled: Boolean) {
        engine.setHorizontalPanEnabled(enabled)
    }

    fun setOneFingerScrollEnabled(enabled: Boolean) {
        engine.setOneFingerScrollEnabled(enabled)
    }

    /**
     * Over-pan and over-zoom range providers can only be set in code; the constructor reads no XML
     * attribute for them.
     */
    fun setOverPanRange(provider: OverPanRangeProvider) {
        engine.setOverPanRange(provider)
    }

    fun setOverPinchable(overPinchable: Boolean) {
        engine.setOverPinchable(overPinchable)
    }

    fun setOverScrollHorizontal(overScroll: Boolean) {
        engine.setOverScrollHorizontal(overScroll)
    }

    fun setOverScrollVertical(overScroll: Boolean) {
        engine.setOverScrollVertical(overScroll)
    }

    fun setOverZoomRange(provider: OverZoomRangeProvider) {
        engine.setOverZoomRange(provider)
    }

    fun setScrollEnabled(enabled: Boolean) {
        engine.setScrollEnabled(enabled)
    }

    fun setThreeFingersScrollEnabled(enabled: Boolean) {
        engine.setThreeFingersScrollEnabled(enabled)
    }

    /**
     * Unlike the two-argument overload used by the constructor, this one passes no gravity to the
     * engine.
     */
    fun setTransformation(transformation: Int) {
        engine.setTransformation(transformation)
    }

    fun setTwoFingersScrollEnabled(enabled: Boolean) {
        engine.setTwoFingersScrollEnabled(enabled)
    }

    fun setVerticalPanEnabled(enabled: Boolean) {
        engine.setVerticalPanEnabled(enabled)
    }

    fun setZoomEnabled(enabled: Boolean) {
        engine.setZoomEnabled(enabled)
    }
}
