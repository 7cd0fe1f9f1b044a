/*
 * Image view that shows one of three images held in its view state, picked by the button state a
 * coordinator pushes to it through componentsStateChanged. The view state and the last state are
 * stored separately, so either can arrive first: setViewState rebinds the image for the stored
 * state, and a state change rebinds from the stored view state.
 */
package com.garmin.android.lib.userinterface.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.bindingadapters.ViewBinder
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonState
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonStateListener

class ButtonImageComponent : AppCompatImageView, ButtonStateListener {

    /**
     * Null until the first notification, and while null nothing is bound; a repeated notification
     * with the same state is ignored.
     */
    private var state: ButtonState? = null
    private var viewState: com.garmin.android.lib.userinterface.ButtonImageComponent? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun applyDisabled() {
        ViewBinder.bindImage(this, viewState?.disabled)
    }

    private fun applyIdle() {
        ViewBinder.bindImage(this, viewState?.idle)
    }

    private fun applyPressed() {
        ViewBinder.bindImage(this, viewState?.pressed)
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

    fun setViewState(aViewState: com.garmin.android.lib.userinterface.ButtonImageComponent?) {
        viewState = aViewState
        applyState(state)
    }
}
