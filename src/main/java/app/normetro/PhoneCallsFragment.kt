/*
 * Shows the phone-calls page of the product tour. onCreate builds a NavDetailViewModel and answers
 * every value on its navigator LiveData with a back press. onCreateView inflates the layout, binds
 * the view model and ties the binding to the view's lifecycle.
 */
package app.normetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentProductTourPhoneCallsBinding

class PhoneCallsFragment : Fragment() {
    companion object {
        /**
         * Creates a new instance of [PhoneCallsFragment].
         */
        fun create(): PhoneCallsFragment = PhoneCallsFragment() 
    }

    private fun onBackRequested(unit: Any?) {
        val activity = requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private lateinit var mViewModel: NavDetailViewModel

    private lateinit var mBinding: FragmentProductTourPhoneCallsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is constructed directly rather than obtained from a ViewModelProvider, so
        // each fragment instance gets its own.
        mViewModel = NavDetailViewModel()
        mViewModel.navigator.observe(this) { unit: Any? ->
            onBackRequested(unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_tour_phone_calls, container, false)

        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(mViewModel)

        return mBinding.root
    }
}
