/*
 * Text view that shows one of three labels held in its view state, chosen by the button state a
 * coordinator pushes through componentsStateChanged. The view state and the last received state
 * are kept apart, so setViewState may come before or after the first notification, and it rebinds
 * the label for whatever state is stored.
 */
package com.garmin.android.lib.userinterface.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.bindingadapters.ViewBinder
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonState
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonStateListener

class ButtonTextComponent : AppCompatTextView, ButtonStateListener {

    companion object {
        private val TAG: String = ButtonTextComponent::class.java.simpleName
    }

    private var state: ButtonState? = null
    private var viewState: com.garmin.android.lib.userinterface.ButtonTextComponent? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    private fun log(aMessage: String) {
    }

    private fun applyDisabled() {
        log("setDisabled")
        ViewBinder.bindLabel(this, viewState?.disabled)
    }

    private fun applyIdle() {
        log("setIdle ${viewState?.idle?.text}")
        ViewBinder.bindLabel(this, viewState?.idle)
    }

    private fun applyPressed() {
        log("setPressed")
        ViewBinder.bindLabel(this, viewState?.pressed)
    }

    /**
     * A null state means no notification has arrived yet, so nothing is bound; the first IDLE,
     * PRESSED or DISABLED picks the label.
     */
    private fun applyState(aState: ButtonState?) {
        log("syncState")
        when (aState) {
            ButtonState.IDLE -> applyIdle()
            ButtonState.PRESSED -> applyPressed()
            ButtonState.DISABLED -> applyDisabled()
            null -> {}
        }
    }

    override fun componentsStateChanged(aNewState: ButtonState) {
        log("componentsStateChanged $aNewState")

        // Equal states are skipped, so the label is not rebound when, for example, the coordinator
        // refreshes IDLE while this view is already IDLE.
        if (state != aNewState) {
            state = aNewState
            applyState(state)
        }
    }

    fun setViewState(aViewState: com.garmin.android.lib.userinterface.ButtonTextComponent?) {
        viewState = aViewState
        applyState(state)
    }
}
