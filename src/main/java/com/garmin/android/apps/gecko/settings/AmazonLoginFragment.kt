/*
 * Runs the Login with Amazon settings screen and switches between a login panel and a
 * things-to-try panel. onCreateView wraps an Amazon RequestContext in an AmazonAuthManager,
 * registers that manager's auth listener, and hands the manager to an AmazonLoginViewModel along
 * with the shared settings view model singleton. A finished login arrives through loginCallback
 * and is passed to that singleton's loginComplete. Button listeners are attached in onResume. The
 * view model's close, skip and sign-in events, observed from onViewCreated, drive back navigation
 * and which panel is shown. The lateinit fields are assigned only in onCreateView, so
 * onViewCreated, onResume and onDestroyView depend on it having run first.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentAmazonSettingsBinding
import com.amazon.identity.auth.device.api.workflow.RequestContext
import com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.system.AppLogger
import app.external.AmazonSignOutHandler
import app.onboarding.AmazonAuthManager
import app.onboarding.AmazonLoginCallback
import app.onboarding.OnboardingStateLiveData
import app.settings.AmazonLoginViewModel

/**
 * [Fragment] subclass for Logging in with Amazon
 */
class AmazonLoginFragment : Fragment() {
    companion object {
        private val TAG: String = AmazonLoginFragment::class.java.name

        /**
         * Stores the device id under "DEVICE_ID"; onCreateView reads it back and uses an empty
         * string if the key is missing.
         */
        fun newInstance(aSelectedDeviceId: String): AmazonLoginFragment {
            val args = Bundle()
            args.putString("DEVICE_ID", aSelectedDeviceId)
            val fragment = AmazonLoginFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var mAmazonLoginHelper: AmazonAuthManager
    private lateinit var mRequestContext: RequestContext

    private lateinit var mViewModel: AmazonLoginViewModel
    /**
     * Taken once when the fragment is constructed; the login and skip buttons and loginCallback
     * all act on this one shared instance.
     */
    private val amazonSettingsViewModel: AmazonSettingsViewModelIntf = AmazonSettingsViewModelIntf.getSingleton()
    private lateinit var mBinding: FragmentAmazonSettingsBinding
    private lateinit var mLayoutAmazonLogin: LinearLayout
    private lateinit var mLayoutThingsToTry: LinearLayout
    /**
     * Stays at 0 or 1, and reaches the panels only when a skip or sign-in event calls
     * updateLayoutVisibility; until then the layout's own visibility applies.
     */
    private var loginState = 0
    /**
     * onCreateView gives this to the included bar and binds it to the view model, so the bar can
     * follow the login state.
     */
    private val loginStateHolder = OnboardingStateLiveData()

    /**
     * AmazonAuthManager calls this when a login finishes; it forwards the client id and refresh
     * token unchanged.
     */
    private val loginCallback = object : AmazonLoginCallback {
        override fun onLoginComplete(aClientId: String, aRefreshToken: String) {
            amazonSettingsViewModel.loginComplete(aClientId, aRefreshToken)
        }
    }

    /**
     * Runs on the view model's skip event and returns to the login panel.
     */
    private fun showAmazonLogin(event: Unit) {
        loginState = 0
        updateLayoutVisibility()
    }

    /**
     * Runs on the view model's sign-in event and switches to the things-to-try panel.
     */
    private fun showThingsToTry(event: Unit) {
        loginState = 1
        updateLayoutVisibility()
    }


    // state 0 shows the login panel, state 1 shows the things-to-try panel
    private fun updateLayoutVisibility() {
        mLayoutAmazonLogin.visibility = if (loginState == 0) View.VISIBLE else View.GONE
        mLayoutThingsToTry.visibility = if (loginState == 1) View.VISIBLE else View.GONE
    }

    private fun onLoginClicked(aView: View) {
        // Disabled so that repeated taps cannot start several login flows at the same time;
        // onResume enables it again when the fragment returns to the foreground.
        aView.isEnabled = false
        AppLogger.debug(TAG, "---- Starting Login With Amazon ----")
        // If the command is null, nothing starts and the button stays disabled until the next
        // onResume.
        amazonSettingsViewModel.getLogInCommand()?.execute()
    }

    private fun onSkipClicked(aView: View) {
        AppLogger.debug(TAG, "---- Skipping Login With Amazon ----")
        amazonSettingsViewModel.getSkipCommand()?.execute()
    }

    private fun onCloseClicked(aView: View) {
        // Throws if the fragment is detached; onBackRequested below does nothing in that case.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onBackRequested(event: Unit) {
        val activity = activity
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Throws ClassCastException unless the application is a GeckoApplication.
        val application = requireActivity().application as GeckoApplication
        val deviceId = arguments?.getString("DEVICE_ID") ?: ""
        val amazonRequestContext = RequestContext.create(context)

        mAmazonLoginHelper = AmazonAuthManager(loginCallback, amazonRequestContext, application.appLauncher, this@AmazonLoginFragment)
        // onDestroyView unregisters this same listener, so mAmazonLoginHelper must not be replaced
        // in between.
        amazonRequestContext.registerListener(mAmazonLoginHelper.authListener)
        mRequestContext = amazonRequestContext

        mViewModel = AmazonLoginViewModel(amazonSettingsViewModel, AmazonSignOutHandler(application), application.appLauncher, deviceId, mAmazonLoginHelper)
        // Not attached to the container here; the returned root becomes the fragment's view.
        mBinding = DataBindingUtil.inflate(inflater, 2131492975, container, false)
        mLayoutThingsToTry = mBinding.rightPanel
        mLayoutAmazonLogin = mBinding.leftPanel
        mBinding.includedHeader.viewModel = mViewModel
        mBinding.includedBar.setSettingsState(loginStateHolder)

        // The view model observes the fragment's lifecycle, while the binding follows the shorter
        // view lifecycle.
        lifecycle.addObserver(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        loginStateHolder.bindSettingsViewModel(mViewModel)

        return mBinding.root

    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        // Unregisters the listener before detaching the manager, so no auth result reaches it
        // after detach.
        mRequestContext.unregisterListener(mAmazonLoginHelper.authListener)
        mAmazonLoginHelper.detach()
        super.onDestroyView()
    }

    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()
        // Lets the Amazon request context hand a login result from the browser back to the
        // registered listener.
        mRequestContext.onResume()
        // Listeners are set again on every resume, and the action button is re-enabled after
        // onLoginClicked disabled it.
        mBinding.includedBar.actionButton.setOnClickListener(::onLoginClicked)
        mBinding.includedBar.actionButton.isEnabled = true
        mBinding.includedBar.confirmButton.setOnClickListener(::onSkipClicked)
        mBinding.includedBar.closeButton.setOnClickListener(::onCloseClicked)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so the observers are removed with the view and not stacked
        // when the view is recreated.
        mViewModel.closeEvent.observe(viewLifecycleOwner) { onBackRequested(Unit) }
        mViewModel.skipEvent.observe(viewLifecycleOwner) { showAmazonLogin(Unit) }
        mViewModel.signInEvent.observe(viewLifecycleOwner) { showThingsToTry(Unit) }
    }
}
