/*
 * Builds the dashcam control card: it inflates a data-bound layout, hands it this fragment's own
 * view model, and wires five action buttons in the layout to a state property and a command
 * property of that model through ActionButtonBinder. The view model also observes the fragment's
 * lifecycle, so it receives the fragment's lifecycle events.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.listener.ActionButtonBinder
import app.ui.binding.FragmentDashcamCardBinding

class ControlsFragment : Fragment() {

    companion object

    /**
     * Scoped to this fragment by viewModels(), so each fragment instance gets its own model, kept
     * across configuration changes.
     */
    private val viewModel: DashcamCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val bind = FragmentDashcamCardBinding.inflate(inflater, container, false)

        bind.setViewModel(viewModel)
        // Tying bindings to the view lifecycle stops layout updates once the view is destroyed,
        // even if the fragment lives on.
        bind.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)

        // Slot names do not follow screen order; firstItem and secondItem carry review and save
        // clip, while footerItem1 to footerItem3 carry picture, vault and locate.
        ActionButtonBinder(
            bind.firstItem,
            viewModel.reviewFootageButton,
            viewModel.reviewFootageButtonCommand,
            viewLifecycleOwner
        )
        ActionButtonBinder(
            bind.footerItem2,
            viewModel.vaultFootageButton,
            viewModel.vaultFootageButtonCommand,
            viewLifecycleOwner
        )
        ActionButtonBinder(
            bind.footerItem1,
            viewModel.takePictureButton,
            viewModel.takePictureButtonCommand,
            viewLifecycleOwner
        )
        ActionButtonBinder(
            bind.secondItem,
            viewModel.saveClipButton,
            viewModel.saveClipButtonCommand,
            viewLifecycleOwner
        )
        ActionButtonBinder(
            bind.footerItem3,
            viewModel.locateVehicleButton,
            viewModel.locateVehicleButtonCommand,
            viewLifecycleOwner
        )

        return bind.root
    }
}
