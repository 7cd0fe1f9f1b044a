/*
 * Shows the Bluetooth troubleshooter page by inflating a data-bound layout tied to the shared
 * troubleshooter view model. It supplies a bond handler, built from the application's device
 * bonder and Bluetooth objects, which the base class feeds attachment state changes.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentTroubleshooterBluetoothBinding
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.GeckoApplication
import app.trouble.TroubleshooterBondViewModel

class BluetoothTroubleshooterFragment : TroubleshooterBaseFragment() {
    companion object {
        fun newInstance(): BluetoothTroubleshooterFragment = BluetoothTroubleshooterFragment()
    }

    /**
     * Lazy so the activity is only read on first use, which happens in onCreateView. The cast
     * requires the fragment to be attached to an activity whose application is a GeckoApplication.
     */
    override val handler: TroubleshooterBondViewModel by lazy {
        val geckoApp = activity?.application as GeckoApplication
        val deviceBonder = geckoApp.garminDeviceBonder
        val appBluetooth = geckoApp.appBluetooth
        TroubleshooterBondViewModel(
                deviceBonder,
                appBluetooth,
                viewModel::onInputButtonPressed
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lifecycle.addObserver(handler)
        val binding = DataBindingUtil.inflate<FragmentTroubleshooterBluetoothBinding?>(
                inflater, R.layout.fragment_troubleshooter_bluetooth, container, false
        )
        return binding?.apply {
            // Using the view lifecycle lets bound LiveData stop updating once this view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@BluetoothTroubleshooterFragment.viewModel)
        }?.root
    }
}
