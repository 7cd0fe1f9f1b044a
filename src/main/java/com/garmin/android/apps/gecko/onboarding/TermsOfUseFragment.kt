/*
 * Shows a content panel bound to StartViewModel and reacts to its two events. The continue event
 * adds the onboarding web fragment into R.id.edit_layout with a right-to-left animation. The back
 * event pops the top back stack entry. Returning true from canPopBack tells the BackPressHandler
 * caller that this screen may be popped.
 */
package com.garmin.android.apps.gecko.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.ui.binding.ContentPanelBinding
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.base.FragmentTransactionUtils
import app.onboarding.BackPressHandler
import app.onboarding.StartViewModel

internal class TermsOfUseFragment : BaseCleanupFragment(), BackPressHandler {
    override fun canPopBack(): Boolean = true

    private val viewModel: StartViewModel by viewModels()

    override fun onCleanUp() {}

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.continueEvent.observe(viewLifecycleOwner, ::openTermsDialog)
        viewModel.backEvent.observe(viewLifecycleOwner, ::navigateBack)

        val binding: ContentPanelBinding =
            ContentPanelBinding.inflate(aInflater, aContainer, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    private fun showTermsDialog() {
        // Does nothing when the fragment has no activity, so an event arriving then adds no
        // fragment.
        activity?.let { fragmentActivity ->
            FragmentTransactionUtils.addFragmentWithRightToLeftAnimation(
                fragmentActivity.supportFragmentManager,
                R.id.edit_layout,
                OnboardingWebFragment.createInstance(),
                "INCIDENT_MESSAGING_TERMS_OF_USE_FRAGMENT",
                "INCIDENT_MESSAGING_TERMS_OF_USE_FRAGMENT"
            )
        }
    }

    private fun openTermsDialog(unit: Any?) {
        showTermsDialog()
    }

    private fun navigateBack(unit: Any?) {
        // Pops only the top entry, unlike the inclusive named pop in CountryCodeFragment.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        fun create() = TermsOfUseFragment()
    }
}
