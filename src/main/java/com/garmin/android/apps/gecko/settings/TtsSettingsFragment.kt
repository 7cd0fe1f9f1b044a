/*
 * Builds a text-to-speech settings screen with one radio button per engine type reported by the
 * view model, and routes button clicks to string commands held in the view model's live data.
 * onCreateView fills engineTypesById with generated view ids. The radio group's checked-change
 * listener then attaches the negative and positive button handlers for the chosen id. The negative
 * button selects the engine and plays the entered text, and the positive button generates an audio
 * file from that text. A back command emitted by the view model triggers the activity's back
 * press.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.bindingadapters.ViewBinder
import app.settings.TtsSettingsViewModel
import app.ui.binding.RadioGroupBinding
import com.garmin.android.apps.app.vm.EngineType
import com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.ToggleButton
import com.garmin.android.lib.userinterface.VMStringCommandIntf

/**
 * Fragment to manage the settings related to the Text-to-Speech engine
 */
class TtsSettingsFragment : Fragment() {

    companion object {

        private val TAG = TtsSettingsFragment::class.java.simpleName

        /**
         * Creates an instance of [TtsSettingsFragment].
         * @return [TtsSettingsFragment] a new instance
         */
        fun newInstance(): TtsSettingsFragment {
            return TtsSettingsFragment()
        }
    }

    /**
     * Created on first access; the !! throws NullPointerException if createInstance returns null.
     */
    private val viewModel by lazy { TtsSettingsViewModel(TTSSettingsViewModelIntf.createInstance()!!) }
    /**
     * Keys are ids from View.generateViewId, so a lookup in EngineRadioClickListener only finds
     * buttons created in onCreateView.
     */
    private val engineTypesById = HashMap<Int, EngineType>()

    private inner class EngineRadioClickListener(private val id: Int, private val binding: RadioGroupBinding) : View.OnClickListener {

        override fun onClick(v: View?) {
            // An id with no entry gives null, which is logged and selects no engine, but the play
            // command below still runs with the entered text.
            when (engineTypesById[id]) {
                EngineType.PLATFORM -> {
                    (viewModel.radioButtonClickedLiveData.value as VMStringCommandIntf?)?.execute("PLATFORM")
                    // Only the PLATFORM choice makes the positive (audio file) button visible;
                    // NUANCE leaves its visibility as it was.
                    binding.positiveButton.visibility = View.VISIBLE
                }
                EngineType.NUANCE -> (viewModel.radioButtonClickedLiveData.value as VMStringCommandIntf?)?.execute("NUANCE")
                null -> {
                    AppLogger.error(TAG, "Unsupported engine")
                }
            }
            (viewModel.playButtonClickedLiveData.value as VMStringCommandIntf?)?.execute(binding.inputField.text.toString())
        }
    }

    override fun onCreateView(
            aInflater: LayoutInflater,
            aContainer: ViewGroup?,
            aSavedInstanceState: Bundle?
    ): View {
        val binding = RadioGroupBinding.inflate(aInflater, aContainer, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // create radio button per supported engine
        viewModel.getEngineTypes().forEach { engineType ->
            val rButton = RadioButton(activity)
            ViewBinder.bindRadioButton(rButton, viewModel.toggleLiveData.value as ToggleButton?)
            rButton.text = engineType.toString()
            // PLATFORM is labelled GOOGLE; every other engine shows its enum name.
            if (engineType == EngineType.PLATFORM) {
                rButton.text = "GOOGLE"
            }
            rButton.id = View.generateViewId()

            engineTypesById[rButton.id] = engineType

            binding.radioGroup.addView(rButton)
        }

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onEngineChecked(binding, group, checkedId)
        }

        observeFinish()

        return binding.root
    }

    private fun onEngineChecked(binding: RadioGroupBinding, group: RadioGroup, checkedId: Int) {
        // A new listener is built on each check, so the negative button always acts on the most
        // recently checked id.
        binding.negativeButton.setOnClickListener(EngineRadioClickListener(checkedId, binding))

        binding.positiveButton.setOnClickListener {
            executeEnteredText(binding, it)
        }
    }

    private fun executeEnteredText(binding: RadioGroupBinding, it: View) {
        (viewModel.generateAudioFileButtonClickedLiveData.value as VMStringCommandIntf?)?.execute(binding.inputField.text.toString())
    }

    private fun observeFinish() {
        viewModel.backCommandSource.observe(viewLifecycleOwner) {
            // The event payload is ignored; any emission pops back.
            dispatchBackPress(it)
        }
    }

    private fun dispatchBackPress(event: Any?) {
        this.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
