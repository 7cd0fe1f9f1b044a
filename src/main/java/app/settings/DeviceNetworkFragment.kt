/*
 * Hosts a settings screen whose layout is bound to WifiConnectionsViewModel. The device id from
 * the arguments goes to the view model, and the view model's events drive back navigation and
 * showing or dismissing the security options dialog. The view model is attached to the layout's
 * recycler view on resume, and again when a dismissal is reported while the fragment is at least
 * started; it is deactivated on pause. The binding is held only weakly, so syncBindingState passes
 * null to attach once the binding has been collected.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.external.BaseCleanupFragment
import app.external.PermissionDialogFragment
import app.onboarding.SecurityOptionsDialog
import app.ui.binding.FragmentWifiConnectionsSettingsBinding
import java.lang.ref.WeakReference

class DeviceNetworkFragment : BaseCleanupFragment(), PermissionDialogFragment.DismissListener {
    companion object {
        private val TAG = DeviceNetworkFragment::class.java.simpleName
        fun logTag(): String = TAG

        /**
         * The "device_id" key must match the one read in onCreateView, or setDeviceId is skipped
         * there.
         */
        fun newInstance(aDeviceId: String): DeviceNetworkFragment {
            return DeviceNetworkFragment().apply {
                arguments = Bundle().apply {
                    putString("device_id", aDeviceId)
                }
            }
        }
    }

    private val viewModel: WifiConnectionsViewModel by viewModels()
    private var binding: WeakReference<FragmentWifiConnectionsSettingsBinding> = WeakReference(null)

    // Re-sync only while the fragment is at least started
    override fun onDismissed() {
        if (lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            syncBindingState()
        }
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        val binding = FragmentWifiConnectionsSettingsBinding.inflate(aInflater, aContainer, false)
        requireArguments().getString("device_id")?.let {
            viewModel.setDeviceId(it)
        }

        binding.setIncludedBinding(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        this.binding = WeakReference(binding)

        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }

        viewModel.launchAddNetworkEvent.observe(viewLifecycleOwner) {
            showAddNetworkFragment()
        }

        viewModel.dismissAddNetworkEvent.observe(viewLifecycleOwner) {
            removeAddNetworkFragment()
        }

        viewModel.backOutEvent.observe(viewLifecycleOwner) {
            navigateUp()
        }

        return binding.root
    }

    /**
     * Paired with onResume: each pause deactivates the view model and the next resume re-attaches
     * the recycler view through syncBindingState.
     */
    override fun onPause() {
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        syncBindingState()
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    private fun syncBindingState() {
        viewModel.attach(binding.get()?.recyclerView)
    }

    private fun navigateBack() {
        activity?.let {
            it.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showAddNetworkFragment() {
        val frag = SecurityOptionsDialog.create()
        // Passes this fragment, which implements DismissListener, as the dialog's observer, the
        // route by which onDismissed can re-sync the list.
        frag.setObserver(this)
        activity?.supportFragmentManager?.let {
            frag.show(it, "add_network_frag")
        }
    }

    /**
     * Looks up the dialog by the same "add_network_frag" tag used when showing it; with no
     * activity, or no dialog under that tag, nothing happens.
     */
    private fun removeAddNetworkFragment() {
        (activity?.supportFragmentManager?.findFragmentByTag("add_network_frag") as? DialogFragment)?.dismiss()
    }

    private fun navigateUp() {
        activity?.let {
            it.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
