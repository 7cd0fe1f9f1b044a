/*
 * Binds the registration view model to its layout and answers its two events: navigationEvent pops
 * this page off the parent's back stack, and urlLauncher starts a view intent for the given URL.
 */
package truckparking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.dalreria.ui.RegistrationViewModel
import app.ui.binding.FragmentTruckParkingEuropeRegistrationBinding
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf
import com.garmin.android.apps.gecko.R

/**
 * Truck parking Europe account registration page. The core's return to the settings page closes
 * it; the terms link opens in the browser.
 */
class TruckParkingEuropeRegistrationFragment : Fragment() {

    /**
     * Built on first access in onCreateView; the core singleton must exist by then, or the !!
     * throws.
     */
    private val viewModel: RegistrationViewModel by lazy {
        RegistrationViewModel(TruckParkingEuropeRegistrationViewModelIntf.getSingleton()!!)
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentTruckParkingEuropeRegistrationBinding>(aInflater, R.layout.fragment_truck_parking_europe_registration, aContainer, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)

        viewModel.navigationEvent.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        // The emitted value must be a String, or the cast throws; ACTION_VIEW lets the system pick
        // the app for the URL.
        viewModel.urlLauncher.observe(viewLifecycleOwner) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url as String)))
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer added in onCreateView, so a recreated view registers it only once.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }
}
