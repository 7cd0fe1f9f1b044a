/*
 * Plain view whose look follows the button state: each state binds one of the three entries of its
 * view state through ViewBinder.bindViewPlain. A coordinator calls componentsStateChanged, and
 * setViewState may be called before or after that because it reapplies the stored state.
 */
package com.garmin.android.lib.userinterface.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.bindingadapters.ViewBinder
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonState
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonStateListener

class ButtonViewComponent : View, ButtonStateListener {

    private var state: ButtonState? = null
    private var viewState: com.garmin.android.lib.userinterface.ButtonViewComponent? = null

    /**
     * The two-argument constructor delegates with -1 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun applyDisabled() {
        ViewBinder.bindViewPlain(this, viewState?.disabled)
    }

    private fun applyIdle() {
        ViewBinder.bindViewPlain(this, viewState?.idle)
    }

    private fun applyPressed() {
        ViewBinder.bindViewPlain(this, viewState?.pressed)
    }

    private fun applyState(aState: ButtonState?) {
        when (aState) {
            ButtonState.IDLE -> applyIdle()
            ButtonState.PRESSED -> applyPressed()
            ButtonState.DISABLED -> applyDisabled()
            null -> {}
        }
    }

    override fun componentsStateChanged(aNewState: ButtonState) {
        if (state != aNewState) {
            state = aNewState
            applyState(state)
        }
    }

    /**
     * Reapplies even an unchanged state, so swapping the view state while PRESSED binds the new
     * pressed entry at once; with no state yet it only stores the value.
     */
    fun setViewState(aViewState: com.garmin.android.lib.userinterface.ButtonViewComponent?) {
        viewState = aViewState
        applyState(state)
    }
}
