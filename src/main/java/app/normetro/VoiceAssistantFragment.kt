/*
 * Shows the voice-assistant page of the product tour. onCreate creates a
 * VoiceAssistantTourViewModel and turns each navigator emission into a back press. onCreateView
 * then inflates the layout, binds that view model and registers it on the fragment's lifecycle.
 */
package app.normetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentProductTourVoiceAssistantBinding

class VoiceAssistantFragment : Fragment() {
    companion object {
        /**
         * Creates a new instance of [VoiceAssistantFragment].
         */
        fun create(): VoiceAssistantFragment = VoiceAssistantFragment() 
    }

    private fun onBackRequested(unit: Any?) {
        val activity = requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private lateinit var mViewModel: VoiceAssistantTourViewModel

    private lateinit var mBinding: FragmentProductTourVoiceAssistantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = VoiceAssistantTourViewModel()
        // The observer is bound to the fragment, not its view, so it stays active across view
        // recreation and stops when the fragment is destroyed. The emitted value itself is
        // ignored.
        mViewModel.navigator.observe(this) { unit: Any? ->
            onBackRequested(unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_tour_voice_assistant, container, false)

        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(mViewModel)

        return mBinding.root
    }
}
