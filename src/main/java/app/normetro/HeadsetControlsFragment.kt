/*
 * Shows the headset-controls page of the product tour. onCreate builds a NavBarViewModel, and
 * onCreateView binds it through setCommand and ties the binding to the view's lifecycle. Each
 * value posted to adjustVolumeCommand is answered with a back press, whatever the value.
 */
package app.normetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.SideBarBinding

class HeadsetControlsFragment : Fragment() {
    companion object {
        /**
         * Creates a new instance of [HeadsetControlsFragment].
         */
        fun create(): HeadsetControlsFragment = HeadsetControlsFragment() 
    }

    private fun onBackRequested(unit: Any?) {
        val activity = requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private lateinit var mViewModel: NavBarViewModel

    private lateinit var mBinding: SideBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = NavBarViewModel()
        // The observer runs only while this fragment is at least started, so requireActivity in
        // onBackRequested always finds an attached activity.
        mViewModel.adjustVolumeCommand.observe(this) { unit ->
            onBackRequested(unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_tour_headset_controls, container, false)

        mBinding.setCommand(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(mViewModel)

        return mBinding.root
    }
}
