package com.garmin.android.lib.userinterface.widget

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView whose content can be scrolled if it overflows the container.
 *
 * @param aContext Context in which we are running.
 * @param aAttributeSet Attributes which describes the characteristics of this context.
 */
class ScrollingTextView(aContext: Context, aAttributeSet: AttributeSet?) :
    TextView(aContext, aAttributeSet) {

    /**
     * The movement method is what lets the text scroll when it overflows.
     */
    init {
        movementMethod = ScrollingMovementMethod.getInstance()
    }
}
