/*
 * Hosts a single dialog-style screen whose layout is bound to a
 * VaultEnableSubscriptionPageViewModel, and forwards pause, resume and cleanup from the fragment
 * to that view model so its work follows the screen's visibility.
 */
package app.vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.ui.binding.DialogBinding

class VaultFragment : BaseCleanupFragment() {
    companion object {
        private val TAG = VaultFragment::class.java.simpleName
        fun newInstance(): VaultFragment {
            return VaultFragment()
        }
    }

    private val viewModel: VaultEnableSubscriptionPageViewModel by viewModels()

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        val binding = DialogBinding.inflate(aInflater, aContainer, false)
        binding.setViewModel(viewModel)
        // Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
        // even while the fragment instance itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    /**
     * Called by BaseCleanupFragment, so the view model's cleanUp runs on that base class's
     * schedule rather than on a standard lifecycle callback.
     */
    override fun onCleanUp() {
        viewModel.cleanUp()
    }
}
