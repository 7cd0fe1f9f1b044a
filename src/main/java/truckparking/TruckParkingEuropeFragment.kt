/*
 * Binds the settings view model to the panel layout and turns its back, sign-in and registration
 * events into fragment transactions on the parent manager. The view model is built on first use
 * from the core singleton and observes the fragment's lifecycle only while the view exists.
 */
package truckparking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dalreria.ui.SettingsViewModel
import app.ui.binding.ListPanelBinding
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.base.FragmentTransactionUtils

/**
 * Truck parking Europe settings page: the account state with sign in, register and sign out. Sign
 * in and register open their pages over this one; back leaves the page.
 */
class TruckParkingEuropeFragment : Fragment() {
    companion object {
        fun newInstance(): TruckParkingEuropeFragment = TruckParkingEuropeFragment()
    }

    /**
     * Created on first access in onCreateView; the core singleton must exist by then, or the !!
     * throws.
     */
    private val viewModel: SettingsViewModel by lazy {
        SettingsViewModel(TruckParkingEuropeSettingsViewModelIntf.getSingleton()!!)
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ListPanelBinding>(aInflater, R.layout.fragment_truck_parking_europe_settings, aContainer, false)
        binding.setViewModel(viewModel)
        // Lets bound LiveData update the layout only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model activates on start and deactivates on stop with the fragment.
        lifecycle.addObserver(viewModel)

        // Events are observed with the view's lifecycle, so they stop when the view is destroyed;
        // back pops this page off the parent's stack.
        viewModel.backEvent.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        viewModel.loginEvent.observe(viewLifecycleOwner) {
            showPage(TruckParkingEuropeLoginFragment(), "TRUCK_PARKING_LOGIN")
        }
        viewModel.registrationEvent.observe(viewLifecycleOwner) {
            showPage(TruckParkingEuropeRegistrationFragment(), "TRUCK_PARKING_REGISTRATION")
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the addObserver in onCreateView, so a recreated view does not register the
        // view model twice.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    /**
     * id is the id of the container this fragment was added to.
     */
    private fun showPage(aFragment: Fragment, aTag: String) {
        // The pages share this page's container, so back returns here.
        FragmentTransactionUtils.addFragmentWithRtlAnimation(parentFragmentManager, id, aFragment, true, aTag)
    }
}
