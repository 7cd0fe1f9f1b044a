/*
 * Base for troubleshooter steps that show a row of buttons, one for each input of the selected
 * attachment. The layout binds the TroubleshooterViewModel scoped to the activity. Each time an
 * attachment is selected, the row is rebuilt, and a click passes the button's index to the
 * subclass's onInputClicked. Inputs are read from the attachment view state on every access, so
 * they match the selection at the time of use.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.bindingadapters.ViewBinder
import app.trouble.TroubleshooterAttachmentViewModel
import app.trouble.TroubleshooterViewModel
import app.ui.binding.LinearContainerBinding
import com.garmin.android.apps.app.trouble.TroubleshooterInput

abstract class BaseTroubleshooterFragment : TroubleshooterBaseFragment() {

    /**
     * Returns a new empty list when there is no view state, so callers can check the index instead
     * of checking for null.
     */
    protected val inputs: ArrayList<TroubleshooterInput>
        get() = getCurrentAttachmentViewState()?.inputs ?: ArrayList()

    private val helper = TroubleshooterAttachmentViewModel()

    /**
     * Scoped to the activity, so it is the same instance the host activity binds and drives.
     */
    private val troubleshooterViewModel by activityViewModels<TroubleshooterViewModel>()

    lateinit var mBinding: LinearContainerBinding

    override val handler: TroubleshooterAttachmentViewModel
        get() = helper

    abstract fun onInputClicked(aIndex: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_troubleshooter_zero,
            container,
            false
        )
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setItem(troubleshooterViewModel)
        return mBinding.root
    }

    override fun notifyAttachmentSelected() {
        super.notifyAttachmentSelected()
        // Needs onCreateView to have run first, because mBinding is lateinit and populateButtons
        // reads it.
        populateButtons()
    }

    // Adds one button per input of the current attachment, each reporting its index when clicked
    private fun populateButtons() {
        val state = getCurrentAttachmentViewState()
        if (state != null) {
            val inputs = state.inputs
            val layout = mBinding.container
            // Clears the buttons from an earlier selection so they don't pile up.
            layout.removeAllViews()
            layout.weightSum = inputs.size.toFloat()

            // A width of 0 with weight 1, against a weightSum equal to the input count, splits the
            // row evenly: with three inputs, each button takes a third.
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)

            this.inputs.forEachIndexed { i, input ->
                val button = layoutInflater.inflate(R.layout.layout_troubleshooter_custom_button, layout, false) as Button
                ViewBinder.bindTextButton(button, input.button)
                // Ids start at 1, while the index passed to onInputClicked starts at 0.
                button.id = i + 1
                button.layoutParams = layoutParams
                button.setOnClickListener { onInputClicked(i) }
                layout.addView(button)
            }
        }
    }
}
