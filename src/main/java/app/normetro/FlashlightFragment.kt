/*
 * Shows the flashlight page of the product tour. onCreate builds a NavPageViewModel and turns each
 * dismissCommand emission into a back press. onCreateView then inflates the layout, binds the view
 * model and registers it as a lifecycle observer. The view model must exist before the view is
 * bound, and onCreate always runs before onCreateView.
 */
package app.normetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentProductTourFlashlightBinding

class FlashlightFragment : Fragment() {
    companion object {
        /**
         * Creates a new instance of [FlashlightFragment].
         */
        fun create(): FlashlightFragment = FlashlightFragment() 
    }

    private fun onBackRequested(unit: Any?) {
        val activity = requireActivity()
        // Dispatches the same back press the system Back key would, so the activity's registered
        // callbacks decide what closes.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private lateinit var mViewModel: NavPageViewModel

    private lateinit var mBinding: FragmentProductTourFlashlightBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = NavPageViewModel()
        mViewModel.dismissCommand.observe(this) { unit ->
            onBackRequested(unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_tour_flashlight, container, false)

        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(mViewModel)

        return mBinding.root
    }
}
