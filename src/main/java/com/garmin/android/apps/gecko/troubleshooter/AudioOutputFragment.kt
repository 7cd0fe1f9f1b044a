package com.garmin.android.apps.gecko.troubleshooter

import app.settings.AudioOutputSheet

/**
 * Fragment for Audio Output troubleshooting. Shows the audio output sheet when an input is clicked.
 */
class AudioOutputFragment : BaseTroubleshooterFragment(), AudioOutputSheet.DismissListener {

    companion object {

        fun create() = AudioOutputFragment()

        private const val FRAGMENT_TAG = "AUDIO_OUTPUT_FRAGMENT"
    }

    private var progressDialog: AudioOutputSheet? = null

    /**
     * Every input opens the same sheet, whatever its index. An existing sheet with the tag is
     * reused.
     */
    override fun onInputClicked(aIndex: Int) {
        activity?.supportFragmentManager?.let { fm ->
            val tag = FRAGMENT_TAG
            progressDialog = (fm.findFragmentByTag(tag) ?: AudioOutputSheet.create()) as? AudioOutputSheet
            if (progressDialog?.isAdded != true) progressDialog?.show(fm, tag)
            // Listen to progress dialog to dismiss at the end.
            progressDialog?.addDismissListener(this)
        }
    }

    override fun onDismissed() {
        // No longer need callback
        progressDialog?.removeDismissListener(this)
        // Closing the sheet always reports the first code of the first input. This needs at least
        // one input with one result code.
        viewModel.onInputButtonPressed(inputs[0].resultCodes[0])
    }
}
