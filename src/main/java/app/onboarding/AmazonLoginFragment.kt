/*
 * Runs the Login with Amazon onboarding screen. onCreateView wires an AmazonAuthManager to an
 * Amazon RequestContext and wraps it in an AmazonLoginViewModel, which observes the fragment
 * lifecycle. onResume then attaches the button listeners, so it relies on the binding built
 * earlier. Login and skip presses go to the shared onboarding login view model singleton. A
 * finished login comes back through loginCallback, which hands the client id and refresh token to
 * that same singleton.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ScrollPageBinding
import com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.system.AppLogger

class AmazonLoginFragment : Fragment(), BackPressHandler {

    private lateinit var mAmazonLoginHelper: AmazonAuthManager

    /**
     * Fetched once when the fragment is constructed. onCreateView throws an AssertionError if it
     * is null, which is what lets the later !! uses in the click handlers hold.
     */
    private val loginViewModel: OnboardingAmazonLoginViewModelIntf? = OnboardingAmazonLoginViewModelIntf.getSingleton()

    private lateinit var mBinding: ScrollPageBinding

    private lateinit var mRequestContext: com.amazon.identity.auth.device.api.workflow.RequestContext
    private lateinit var mViewModel: AmazonLoginViewModel

    override fun canPopBack() = true

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        if (loginViewModel == null)
            throw AssertionError("LoginWithAmazonViewModelIntf.create returned null")

        val geckoApplication = requireActivity().application as GeckoApplication

        val requestContext = com.amazon.identity.auth.device.api.workflow.RequestContext.create(context)

        mAmazonLoginHelper = AmazonAuthManager(
            loginCallback,
            requestContext,
            geckoApplication.externalAppLauncher,
            this
        )

        // The auth manager's listener is registered before onResume forwards lifecycle events to
        // the request context, so that login results can reach loginCallback.
        requestContext.registerListener(mAmazonLoginHelper.authListener)
        this.mRequestContext = requestContext
        this.mViewModel = AmazonLoginViewModel(loginViewModel, mAmazonLoginHelper)

        // Inflate this data binding layout
        val binding = DataBindingUtil.inflate<ScrollPageBinding>(
            aInflater,
            R.layout.fragment_amazon_login,
            aContainer,
            false
        )


        binding.setSettingsState(clickHandler)
        // Register the view model as a lifecycle observer
        lifecycle.addObserver(mViewModel)

        binding.lifecycleOwner = viewLifecycleOwner

        clickHandler.bindOnboardingViewModel(mViewModel)

        this.mBinding = binding

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Forwards resume to the Amazon request context. This needs onCreateView to have set
        // mRequestContext first, or the lateinit access throws.
        mRequestContext.onResume()

        // Listeners are set again on every resume, and each call replaces the previous listener
        // instead of adding another.
        mBinding.actionButton.setOnClickListener(::onLoginClicked)
        mBinding.confirmButton.setOnClickListener(::onSkipClicked)

        val app = requireActivity().application as GeckoApplication
        // Hidden when the onboarding flow reports that it cannot go back. The listener below is
        // still attached either way.
        if (!app.onboardingManager.canGoBack()) {
            mBinding.closeButton.visibility = VISIBILITY_GONE
        }

        mBinding.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onLoginClicked(view: View) {
        // Disabling the button blocks repeated taps from starting a second login. Nothing in this
        // class turns it back on.
        view.isEnabled = false
        AppLogger.debug(TAG, "---- Starting Login With Amazon ----")
        loginViewModel!!.loginButtonPressed()
    }

    private fun onSkipClicked(view: View) {
        AppLogger.debug(TAG, "---- Skipping Login With Amazon ----")
        loginViewModel!!.skipButtonPressed()
    }

    private fun onCloseClicked(view: View) {
        // Closing goes through the activity's back dispatcher, so it behaves like a system back
        // press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private val clickHandler = OnboardingStateLiveData()

    /**
     * Handed to AmazonAuthManager in onCreateView. It relays the client id and refresh token to
     * the onboarding view model.
     */
    private var loginCallback: AmazonLoginCallback = object : AmazonLoginCallback {
        override fun onLoginComplete(aClientId: String, aRefreshToken: String) {
            loginViewModel?.loginComplete(aClientId, aRefreshToken)
        }
    }

    companion object {
        fun newInstance(): AmazonLoginFragment {
            return AmazonLoginFragment()
        }

        private const val VISIBILITY_GONE: Int = View.GONE

        private val TAG: String = AmazonLoginFragment::class.java.name
    }
}
