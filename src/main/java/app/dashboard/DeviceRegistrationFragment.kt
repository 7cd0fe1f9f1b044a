/*
 * Hosts a Compose screen for registering one device, whose id travels from newInstance through the
 * arguments bundle into the fragment-scoped view model in onCreate. The view model also observes
 * the fragment lifecycle, and any navigator emission pops this screen through the activity's back
 * dispatcher.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class DeviceRegistrationFragment : Fragment() {
    companion object {
        /**
         * The id is kept in the arguments bundle so it is restored when the system recreates the
         * fragment through its no-argument constructor.
         */
        fun newInstance(aDeviceId: String): DeviceRegistrationFragment {
            return DeviceRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putString("DEVICE_ID", aDeviceId)
                }
            }
        }
    }

    private val viewModel: DeviceRegistrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)

        // If the arguments or the "DEVICE_ID" entry are missing, setDeviceId is never called.
        arguments?.getString("DEVICE_ID")?.let { viewModel.setDeviceId(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DeviceRegistrationView(aVm = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission, whatever its value, causes a back press; delivery stops once the view
        // lifecycle ends.
        viewModel.navigator.observe(viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
