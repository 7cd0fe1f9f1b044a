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
import com.garmin.android.lib.video.Styleable
import n9.a_2
import n9.c_2
import n9.d_2
import n9.e_2
import n9.f_2
import n9.g_2

/**
 * Zoom and pan state live in the engine; this view forwards settings and reports the visible area
 * to mScrollEventHandler.
 */
class ZoomableStreamView : StreamView, f_2, g_2.c_2 {

    /**
     * Public constructors create a fresh engine so the private one can take it as a parameter.
     */
    @JvmOverloads
    constructor(aContext: Context, aAttrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : this(aContext, aAttrs, defStyleAttr, g_2(aContext))

    val engine: g_2

    private constructor(aContext: Context, aAttrs: AttributeSet?, defStyleAttr: Int, engine: g_2)
        : super(aContext, aAttrs) {

        this.engine = engine
        // Every attribute is read before recycle, since the TypedArray cannot be used afterwards.
        val array: TypedArray = context.theme.obtainStyledAttributes(aAttrs, Styleable.ZoomableStreamView, defStyleAttr, 0)

        val overScrollHorizontal: Boolean = array.getBoolean(Styleable.ZoomableStreamView_overScrollHorizontal, true)
        val overScrollVertical: Boolean = array.getBoolean(Styleable.ZoomableStreamView_overScrollVertical, true)
        val horizontalPanEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_horizontalPanEnabled, true)
        val verticalPanEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_verticalPanEnabled, true)
        val overPinchable: Boolean = array.getBoolean(Styleable.ZoomableStreamView_overPinchable, true)
        val zoomEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_zoomEnabled, true)
        val flingEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_flingEnabled, true)
        val scrollEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_scrollEnabled, true)
        val oneFingerScrollEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_oneFingerScrollEnabled, true)
        val twoFingersScrollEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_twoFingersScrollEnabled, true)
        val threeFingersScrollEnabled: Boolean = array.getBoolean(Styleable.ZoomableStreamView_threeFingersScrollEnabled, true)
        val allowFlingInOverscroll: Boolean = array.getBoolean(Styleable.ZoomableStreamView_allowFlingInOverscroll, true)

        // Zoom bounds default to 0.8 and 2.5, paired with type 0 unless the layout gives another
        // type.
        val minZoom: Float = array.getFloat(Styleable.ZoomableStreamView_minZoom, 0.8f)
        val maxZoom: Float = array.getFloat(Styleable.ZoomableStreamView_maxZoom, 2.5f)
        val minZoomType: Int = array.getInteger(Styleable.ZoomableStreamView_minZoomType, 0)
        val maxZoomType: Int = array.getInteger(Styleable.ZoomableStreamView_maxZoomType, 0)
        val transformation: Int = array.getInteger(Styleable.ZoomableStreamView_transformation, 0)
        val gravity: Int = array.getInt(Styleable.ZoomableStreamView_transformationGravity, Gravity.NO_GRAVITY)
        val alignment: Int = array.getInt(Styleable.ZoomableStreamView_alignment, Gravity.TOP or Gravity.LEFT)
        val animationDuration: Long = array.getInt(Styleable.ZoomableStreamView_animationDuration, 280).toLong()
        array.recycle()
        // Settings are applied to the engine before it is handed this view, so it starts with the
        // layout's values.
        c(transformation, gravity)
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
        e(minZoom, minZoomType)
        b(maxZoom, maxZoomType)
        // Registers this view with the engine both as the view it drives and as the listener for
        // matrix updates.
        engine.Q(this)
        engine.o(this)
    }
    /**
     * Called with the current content matrix; inverting it turns the view bounds into content
     * coordinates.
     */
    override fun a(engine: g_2, matrix: Matrix) {
        if (mScrollEventHandler != null) {
            // At zoom 2 with no pan, a 100x50 view maps to a 50x25 content area at the origin.
            val viewRect = RectF(0f,0f,width.toFloat(),height.toFloat())
            val mappedRect = RectF()
            val inverseMatrix = Matrix()
            // If the matrix cannot be inverted, inverseMatrix stays identity and the whole view
            // rect is reported.
            matrix.invert(inverseMatrix)
            inverseMatrix.mapRect(mappedRect,viewRect)

            // The Rect takes width and height as its last two values, not right and bottom.
            val visibleRect = Rect(mappedRect.left,mappedRect.top,mappedRect.width(),mappedRect.height())
            mScrollEventHandler!!.VisibleRectangleChanged(visibleRect)
        }
    }
    override fun b(maxZoom: Float, type: Int) {
        engine.b(maxZoom, type)
    }

    override fun c(transformation: Int, gravity: Int) {
        engine.c(transformation, gravity)
    }

    /**
     * Left empty on purpose; no action is needed for this engine callback.
     */
    override fun d(engine: g_2) {
    }

    /**
     * The engine sees every event and normal dispatch still runs, so child views keep receiving
     * touches; the event counts as handled if either side handled it.
     */
    override fun dispatchTouchEvent(aEvent: MotionEvent): Boolean {
        val handled: Boolean = engine.L(aEvent)
        val defaultHandled: Boolean = super.dispatchTouchEvent(aEvent)
        return handled or defaultHandled
    }

    override fun e(minZoom: Float, type: Int) {
        engine.e(minZoom, type)
    }
    var maxZoom: Float
        get() = engine.y()
        set(value) {
            engine.W(value)
        }
    val maxZoomType: Int
        get() = engine.z()
    var minZoom: Float
        get() = engine.A()
        set(value) {
            engine.X(value)
        }
    val minZoomType: Int
        get() = engine.B()
    val pan: a_2
        get() = engine.C()
    val panX: Float
        get() = engine.D()
    val panY: Float
        get() = engine.E()

    override val playerType: StreamPlayerType
        get() = StreamPlayerType.ZOOMABLE
    val realZoom: Float
        get() = engine.F()
    val scaledPan: e_2
        get() = engine.G()
    val scaledPanX: Float
        get() = engine.H()
    val scaledPanY: Float
        get() = engine.I()
    val zoom: Float
        get() = engine.J()

    override fun onSizeChanged(aWidth: Int, aHeight: Int, aOldWidth: Int, aOldHeight: Int) {
        super.onSizeChanged(aWidth, aHeight, aOldWidth, aOldHeight)
        // Both sizes are set to the new view size, so the content is laid out to exactly fill the
        // view.
        engine.T(aWidth.toFloat(), aHeight.toFloat(), true)
        engine.R(aWidth.toFloat(), aHeight.toFloat(), true)
    }

    fun setAlignment(alignment: Int) {
        engine.N(alignment)
    }

    fun setAllowFlingInOverscroll(allow: Boolean) {
        engine.O(allow)
    }

    fun setAnimationDuration(duration: Long) {
        engine.P(duration)
    }
    fun setFlingEnabled(enabled: Boolean) {
        engine.U(enabled)
    }

    fun setHorizontalPanEnabled(enabled: Boolean) {
        engine.V(enabled)
    }

    fun setOneFingerScrollEnabled(enabled: Boolean) {
        engine.Y(enabled)
    }

    fun setOverPanRange(provider: c_2) {
        engine.Z(provider)
    }

    fun setOverPinchable(overPinchable: Boolean) {
        engine.a0(overPinchable)
    }

    fun setOverScrollHorizontal(overScroll: Boolean) {
        engine.b0(overScroll)
    }

    fun setOverScrollVertical(overScroll: Boolean) {
        engine.c0(overScroll)
    }

    fun setOverZoomRange(provider: d_2) {
        engine.d0(provider)
    }

    fun setScrollEnabled(enabled: Boolean) {
        engine.e0(enabled)
    }

    fun setThreeFingersScrollEnabled(enabled: Boolean) {
        engine.f0(enabled)
    }

    fun setTransformation(transformation: Int) {
        engine.g0(transformation)
    }

    fun setTwoFingersScrollEnabled(enabled: Boolean) {
        engine.h0(enabled)
    }

    fun setVerticalPanEnabled(enabled: Boolean) {
        engine.i0(enabled)
    }

    fun setZoomEnabled(enabled: Boolean) {
        engine.j0(enabled)
    }
}
