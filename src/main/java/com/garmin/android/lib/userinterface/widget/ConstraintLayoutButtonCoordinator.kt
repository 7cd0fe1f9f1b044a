/*
 * Layout that turns its enabled flag and touches into button states and pushes them to registered
 * child listeners. Children register through setStateListener and are held weakly, so a listener
 * that is no longer referenced elsewhere drops out and is pruned on detach. attachCoordinator sets
 * visibility and enabled, then refreshState sends IDLE or DISABLED to every live child; touches
 * send PRESSED and IDLE.
 */
package com.garmin.android.lib.userinterface.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmin.android.lib.userinterface.ButtonCoordinator
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonState
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator.ButtonStateListener
import java.lang.ref.WeakReference
import java.util.HashSet

class ConstraintLayoutButtonCoordinator : ConstraintLayout, ButtonStateCoordinator {

    companion object {
        private val TAG: String = ConstraintLayoutButtonCoordinator::class.java.simpleName
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * WeakReference compares by identity, so the none check in setStateListener, not the set
     * itself, keeps one entry per listener.
     */
    val children: MutableSet<WeakReference<ButtonStateListener>> = HashSet()

    init {
        // Lets children draw outside the layout's bounds.
        clipChildren = false
    }

    private fun log(aMessage: String) {
    }

    private fun refreshState() {
        log("notifyEnabledState $isEnabled")
        if (isEnabled) {
            notifyChildren(ButtonState.IDLE)
        } else {
            notifyChildren(ButtonState.DISABLED)
        }
    }

    private fun notifyChildren(aNewState: ButtonState) {
        val childrenSize = children.size
        log(
            "notifyNewState $aNewState children size $childrenSize"
        )
        children.forEach {
            it.get()?.apply {
                componentsStateChanged(aNewState)
            }
        }
    }

    override fun attachCoordinator(aUiCoordinator: ButtonCoordinator?) {
        // A null coordinator hides the view with GONE and disables it.
        visibility = if (aUiCoordinator?.isVisible == true) View.VISIBLE else View.GONE
        isEnabled = aUiCoordinator?.isEnabled == true
        refreshState()
    }

    override fun setStateListener(aChild: ButtonStateListener) {
        // Registering always refreshes, so a new child gets IDLE or DISABLED at once; this also
        // resets any child that was PRESSED back to IDLE.
        if (children.none { it.get() === aChild }) children.add(WeakReference(aChild))
        refreshState()
    }

    override fun onAttachedToWindow() {
        refreshState()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared references are pruned on detach; live listeners stay registered for reattaching.
        children.removeAll { it.get() == null }
    }

    override fun onTouchEvent(aEvent: MotionEvent?): Boolean {
        log("Coordinator onTouchEvent ${aEvent?.action}")
        // Touches change child state only when clickable; while disabled every event resends
        // DISABLED, and moves or other actions send nothing.
        if (isClickable) {
            if (!isEnabled) {
                notifyChildren(ButtonState.DISABLED)
            } else aEvent?.run {
                when (action) {
                    MotionEvent.ACTION_DOWN -> notifyChildren(ButtonState.PRESSED)
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL ->
                        notifyChildren(ButtonState.IDLE)
                }
            }
        }
        return super.onTouchEvent(aEvent)
    }
}
