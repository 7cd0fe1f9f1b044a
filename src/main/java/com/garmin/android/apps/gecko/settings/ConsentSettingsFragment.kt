/*
 * Shows the consent settings screen for one device. onCreate reads the device ID from the
 * arguments, gets a view model from a process-wide factory singleton and wraps it in a
 * ConsentSettingsViewModel that observes the fragment's lifecycle. onCreateView binds that view
 * model to the layout, so onCreate must already have run. onViewCreated then turns the view
 * model's events into permission requests, back navigation or the privacy policy screen.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity
import com.garmin.android.apps.gecko.main.GeckoApplication
import app.ui.binding.FragmentConsentSettingsBinding
import app.external.FragmentPermissionRequester
import app.external.PermissionRequester
import app.settings.ConsentSettingsViewModel

/**
 * Fragment showing the contact consent settings for a device.
 */
class ConsentSettingsFragment : Fragment() {
    companion object {
        /**
         * Creates a new instance of [ConsentSettingsFragment]
         * @param deviceId ID of the device whose settings are shown
         * @return A new instance of [ConsentSettingsFragment]
         */
        fun newInstance(deviceId: String): ConsentSettingsFragment {
            return ConsentSettingsFragment().apply {
                arguments = Bundle().apply {
                    // onCreate reads this same "DEVICE_ID" key, so the two strings must match.
                    putString("DEVICE_ID", deviceId)
                }
            }
        }
    }
    
    private lateinit var mViewModel: ConsentSettingsViewModel
    private lateinit var mPermissionsRequester: PermissionRequester
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's application must be a GeckoApplication, or this cast throws a
        // ClassCastException.
        val androidPermissionsChecker = (requireActivity().application as GeckoApplication).getAndroidPermissionsChecker()
        mPermissionsRequester = FragmentPermissionRequester(this, androidPermissionsChecker, null, null)

        // A missing argument gives an empty device ID rather than null.
        val deviceId = arguments?.getString("DEVICE_ID").orEmpty()
        // Both !! operators throw a NullPointerException if the factory singleton is not set up or
        // the factory returns no view model.
        val consentSettingsViewModelFactory = ConsentSettingsViewModelFactoryIntf.getSingleton()!!
        val consentSettingsViewModelIntf = consentSettingsViewModelFactory.createContactConsentSettingsVm(deviceId)!!
        mViewModel = ConsentSettingsViewModel(consentSettingsViewModelIntf)
        // The observer is tied to the fragment's lifecycle, not the view's, and onDestroy removes
        // it.
        lifecycle.addObserver(mViewModel)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentConsentSettingsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_consent_settings, container, false
        )
        binding.viewModel = mViewModel
        // With the view lifecycle as owner, LiveData-backed bindings stop updating once the view
        // is destroyed, even if the fragment lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed only when the fragment itself is destroyed, so a view recreated
        // from the back stack keeps notifying the view model.
        lifecycle.removeObserver(mViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so a view recreated from the back stack does
        // not stack duplicate observers; the cast throws if an event carries something other than
        // a PermissionType.
        mViewModel.permissionEvent.observe(viewLifecycleOwner) { permissionType ->
            requestPermission(permissionType as PermissionType)
        }

        mViewModel.cancelEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }
        
        mViewModel.policyEvent.observe(viewLifecycleOwner) {
            openPrivacyPolicy()
        }
    }
    
    private fun requestPermission(permissionType: PermissionType) {
        mPermissionsRequester.requestPermission(permissionType)
    }
    
    private fun navigateBack() {
        // Runs the activity's back handling as if the user pressed back, and does nothing if the
        // fragment is detached.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
    
    private fun openPrivacyPolicy() {
        // When the fragment is detached, context is null and no activity is started.
        context?.let {
            val intent = PrivacyPolicyActivity.createIntent(it)
            startActivity(intent)
        }
    }
}
