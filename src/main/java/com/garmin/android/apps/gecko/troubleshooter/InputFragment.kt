package com.garmin.android.apps.gecko.troubleshooter

/**
 * Fragment for creating input buttons for a troubleshooter step
 */
class InputFragment : BaseTroubleshooterFragment() {

    override fun onInputClicked(aIndex: Int) {
        val list = inputs
        if (aIndex < list.size) {
            val input = list[aIndex]
            // Only the first result code of the chosen input is reported. An index past the list
            // is ignored.
            viewModel.onInputButtonPressed(input.resultCodes[0])
        }
    }

    companion object
}
