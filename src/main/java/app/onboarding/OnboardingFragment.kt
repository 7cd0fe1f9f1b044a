/*
 * Shows a data-bound redirection screen whose view model is built in onCreate and attached to the
 * layout in onCreateView. Any value on the view model's event channel closes the screen by sending
 * a back press through the activity's dispatcher. The screen reports that it can always be popped
 * on back.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentAppRedirectionBinding
import com.garmin.android.apps.app.vm.AppRedirectionViewModelIntf

class OnboardingFragment : Fragment(), BackPressHandler {

    private lateinit var viewModel : AppRedirectionViewModel
    /**
     * Starts as true and is replaced in onCreate by the value stored under "IS_ONBOARDING".
     */
    private var isOnboarding : Boolean = true

    override fun canPopBack(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(isOnboarding: Boolean): OnboardingFragment {
            return OnboardingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_ONBOARDING", isOnboarding)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOnboarding = requireArguments().getBoolean("IS_ONBOARDING")
        viewModel = AppRedirectionViewModel(activity, AppRedirectionViewModelIntf.getSingleton())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding
                = DataBindingUtil.inflate<FragmentAppRedirectionBinding>(
            inflater,
            R.layout.fragment_app_redirection,
            container,
            false)

        binding.setViewModel(viewModel)
        // Observing with viewLifecycleOwner ties the subscription to this view, so it is dropped
        // when the view is destroyed and made again on the next onCreateView.
        observeState()
        // The view model follows the fragment's lifecycle, not the view's. A second add on view
        // recreation is ignored by LifecycleRegistry, since it skips observers it already holds.
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeState() {
        with(viewModel) {
           eventChannel.observe(viewLifecycleOwner, ::closeOnboarding)
        }
    }

    /**
     * The event's payload is ignored, and any emission closes the screen.
     */
    private fun closeOnboarding(event: Any?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
