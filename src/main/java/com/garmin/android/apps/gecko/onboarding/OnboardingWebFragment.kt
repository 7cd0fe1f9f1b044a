/*
 * Shows the incident terms-of-use web panel during onboarding and turns the view model's events
 * into fragment navigation. onCreateView subscribes to the accept and back events, inflates the
 * binding with the view model, and keeps only a weak reference to it. onResume then uses that
 * reference to enable JavaScript on the WebView and install a chrome client that toggles the
 * progress bar. An accept event adds the incident detection configuration fragment, and a back
 * event pops the activity's back stack.
 */
package com.garmin.android.apps.gecko.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.viewModels
import app.ui.binding.WebPanelBinding
import com.garmin.android.apps.app.UrlManager
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.base.FragmentTransactionUtils
import app.external.BaseCleanupFragment
import app.onboarding.BackPressHandler
import app.onboarding.IncidentTermsOfUseViewModel
import java.lang.ref.WeakReference

class OnboardingWebFragment : BaseCleanupFragment(), BackPressHandler {

    private val viewModel: IncidentTermsOfUseViewModel by viewModels()

    /**
     * Starts empty, so configureWebView does nothing until onCreateView has run; the weak
     * reference lets the binding be collected once the view is gone.
     */
    private var bindingRef: WeakReference<WebPanelBinding> = WeakReference(null)

    override fun canPopBack(): Boolean = false

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // Observers tied to viewLifecycleOwner are removed with the view, so re-creating the view
        // does not stack duplicate subscriptions.
        viewModel.acceptEvent.observe(viewLifecycleOwner) {
            showIncidentDetectionFragment()
        }

        viewModel.backEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }

        val binding = WebPanelBinding.inflate(aInflater, aContainer, false).apply {
            setViewModel(this@OnboardingWebFragment.viewModel)
            // Lets LiveData expressions in the layout refresh while the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }
        bindingRef = WeakReference(binding)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and installs a new chrome client each time.
        configureWebView()
    }

    override fun onCleanUp() {
        // No clean up necessary
    }

    private fun configureWebView() {
        // Returns silently when the binding was collected or the layout has no webView.
        val binding = bindingRef.get() ?: return
        val webView = binding.webView ?: return

        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(aView: WebView, newProgress: Int) {
                super.onProgressChanged(aView, newProgress)

                val isProgressFinished = newProgress == 100
                // For example, 40 on the terms URL gives VISIBLE, 100 gives GONE, and any progress
                // on another URL gives GONE.
                val isIncidentTermsUrl = aView.url == UrlManager.getTermsOfUseUrl()

                // The progress bar is shown only while the terms of use page is still loading
                binding.progressBar.visibility = if (isProgressFinished || !isIncidentTermsUrl) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    private fun showIncidentDetectionFragment() {
        // When the fragment is detached, activity is null and no transaction is made.
        activity?.apply {
            FragmentTransactionUtils.addFragmentWithRightToLeftAnimation(
                supportFragmentManager,
                R.id.contentFrame,
                IncidentDetectionConfigurationFragment.newInstance(),
                "INCIDENT_DETECTION_CONFIGURATION_FRAGMENT",
                "INCIDENT_DETECTION_CONFIGURATION_FRAGMENT"
            )
        }
    }

    private fun navigateBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        fun createInstance(): OnboardingWebFragment {
            return OnboardingWebFragment()
        }
    }
}
