/*
 * Shows a card bound to a presenter that wraps the shared audio output view model singleton, and
 * opens a bottom sheet whenever the presenter emits a refresh event. onCreateView builds the
 * presenter, inflates and binds the layout, registers the presenter on the view lifecycle and then
 * starts observing. observeViewModel has to run after mViewModel is assigned, because it reads
 * that lateinit field.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.settings.AudioOutputSheet
import app.ui.binding.ControlPanelBinding
import com.garmin.android.apps.app.spkvm.AudioOutputCardViewModelIntf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AudioOutputCardFragment : Fragment() {

    /**
     * Assigned only in onCreateView when an activity is attached, and reading it before that
     * throws.
     */
    private lateinit var mViewModel: AudioOutputCardPresenter
    private fun observeViewModel() =
        with(mViewModel) {
            // Observing with viewLifecycleOwner ties the subscription to the current view, so it
            // stops when the view is destroyed and is set up again for each new view.
            refreshEvent.observe(viewLifecycleOwner) { showAudioOutputSheet(Unit) }
        }

    /**
     * Reuses a sheet already registered under the tag or creates one, and the isAdded check stops
     * repeated refresh events from showing the same sheet twice. Nothing happens without an
     * activity or when the tagged fragment is not a BottomSheetDialogFragment.
     */
    private fun showAudioOutputSheet(it: Unit) {
        (activity?.supportFragmentManager)?.also { fm ->
            val fragment =
                fm.findFragmentByTag(AUDIO_OUTPUT_FRAGMENT)
                    ?: AudioOutputSheet.create()
            (fragment as? BottomSheetDialogFragment)?.also {
                if (!it.isAdded) it.show(fm, AUDIO_OUTPUT_FRAGMENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return if (activity != null) {
            // The !! makes a missing singleton throw here rather than later inside the binding.
            mViewModel = AudioOutputCardPresenter(AudioOutputCardViewModelIntf.getSingleton()!!)
            val binding = DataBindingUtil.inflate<ControlPanelBinding>(inflater, R.layout.fragment_audio_output_card, container, false)
            binding.apply {
                setViewModel(mViewModel)
                lifecycleOwner = this@AudioOutputCardFragment.viewLifecycleOwner
                // Added after binding so the presenter is registered for the view lifecycle
                // only once it is set up.
                this@AudioOutputCardFragment.viewLifecycleOwner.lifecycle.addObserver(mViewModel)
            }
            observeViewModel()
            binding.root
        } else {
            null
        }
    }

    companion object {
        private const val AUDIO_OUTPUT_FRAGMENT = "AUDIO_OUTPUT_FRAGMENT"
    }
}
