package app.alsatec

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.onboarding.BackPressHandler2
import app.ui.binding.WebContentBinding
import com.garmin.android.apps.app.vm.BrowserStatusSourceIntf
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.lib.base.CompatUtils
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.VMCommandIntf
import java.net.URI

/**
 * The fragment that wraps the [WebView] and sets it up properly to host
 * the web components of the UAC setup wizard.
 */
class AlsaTecFragment : BaseCleanupFragment(), AlsaTecViewModel.View, BackPressHandler2  {

    /**
     * A collection of classes / types / helpers.
     */
    companion object {

        /** Classname for debug logging and diagnostics */
        private val TAG = AlsaTecFragment::class.java.simpleName

        /** Creates and returns a new, configured instance a [AlsaTecFragment]. */
        fun newInstance(aSubscriptionType: AlsaTecSubscriptionType): AlsaTecFragment {
            return AlsaTecFragment().apply { arguments = bundleOf("argAlsaTecSubscriptionType" to aSubscriptionType) }
        }

    }



    // -
    // Privates
    // -------------------------------------------------------------------------------------------

    /** The [AlsaTecViewModel] bound by this [View] for UAC web wizard business logic. */
    private val viewModel: AlsaTecViewModel by viewModels {AlsaTecViewModel.Factory(this.getSubscriptionType())}

    /** The [android.webkit.WebView] into which we will load the UAC setup wizard */
    private lateinit var webView: WebView

    /** Flag to indicate that a wizard-complete command has been executed */
    private var commandExecuted: Boolean = false

    /** @return the [AlsaTecSubscriptionType] provided to the fragment */
    private fun getSubscriptionType(): AlsaTecSubscriptionType {
        // Reads the value stored by newInstance under the same key. A fragment made without
        // newInstance throws here, when the view model is first created.
        val subscriptionType = CompatUtils.getSerializableCompat(requireArguments(), "argAlsaTecSubscriptionType", AlsaTecSubscriptionType::class.java) as AlsaTecSubscriptionType?
        if (subscriptionType == null)  {
            throw IllegalArgumentException("Argument argAlsaTecSubscriptionType required")
        } else {
            return subscriptionType
        }
    }



    // -
    // BrowserStatusSourceIntf Functions
    // -------------------------------------------------------------------------------------------

    /// - The current host in view.
    private var expectedUrl: String? = null;

    /** [BrowserStatusSourceIntf] given to the browser view model for communicating browser status. */
    private val browserStatusSource = object : BrowserStatusSourceIntf() {
        // Browsing back is offered only once the page has left the first host and the WebView has
        // history; on the first host, back leaves the wizard instead of stepping through its
        // pages.
        override fun canBrowseBack(): Boolean { return isOnExpectedUrl().not() && webView.canGoBack() }
    }

    /**
     * Pops off the most recent back stack entry.
     */
    private fun popBackStack() {
        val sfm = activity?.supportFragmentManager
        if (sfm == null) {
            AppLogger.error(TAG, "No supportFragmentManager, cannot back out of UAC wizard screens")
        } else {
            // POP_BACK_STACK_INCLUSIVE also pops the wizard's own entry, which removes every wizard
            // screen above and including it. The entry is named by the tag it was added under
            // ("uac_wizard_frag", or "uac_wizard_frag_<type>" from the dashboard).
            sfm.popBackStack(tag ?: "uac_wizard_frag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Clears the web cache for the UAC fragment only.
     */
    private fun clearWebCache() {
        webView.clearCache(true)
        // Removes every cookie in the app-wide CookieManager, not only cookies set by this
        // WebView.
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Returns `true` if the web view is currently on the expected host.
     */
    private fun isOnExpectedUrl(): Boolean {
        return expectedUrl == webView.url?.extractHost()
    }

    /**
     * Extension function for extracting the host from a String representation of a URL.
     */
    private fun String.extractHost(): String? {
        // java.net.URI throws URISyntaxException on a malformed string, and host is null for URIs
        // without an authority, such as "about:blank".
        return runCatching { URI(this).host }.getOrNull()
    }

    /**
     * Configures the [webView] for this [Fragment] to use.
     */
    private fun configureWebView() {

        // Enable JS
        webView.settings.javaScriptEnabled = true

        // Fit the page to the view
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true

        // Enable the new-window callbacks for external links
        webView.settings.setSupportMultipleWindows(true)

        // Our clients and settings
        val b = webView
        webView.webChromeClient = object : WebChromeClient() {

            // Handle third-party or external links accordingly
            override fun onCreateWindow(aView: WebView?, aIsDialog: Boolean, aIsUserGesture: Boolean, aResultMsg: Message?): Boolean {
                if (aIsUserGesture && (aView != null)) {
                    // Opens the link under the user's touch in an outside app instead of a new
                    // WebView window. The hitTestResult extra can be null, and then the request
                    // is declined.
                    val link = aView.hitTestResult.extra ?: return false
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    try {
                        b.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AppLogger.error(TAG, "No activity found to open the link")
                    }
                    return true
                } else {
                    // Returning false declines the new window, so window requests without a user
                    // gesture are dropped.
                    return false
                }
            }

            // Handle navigation events as appropriate
            override fun onProgressChanged(aView: WebView, aNewProgress: Int) {
                super.onProgressChanged(aView, aNewProgress)
                // onProgressChanged can report 100 more than once for a page, and the URL checks
                // below run only at 100.
                val hasLoaded = aNewProgress == 100
                val isReturnUrl = aView.url.urlMatches(viewModel.returnUrl)
                val isExitUrl = aView.url.urlMatches(viewModel.exitUrl)

                // Once a page has fully loaded, the return URL fires the wizard-complete command once,
                // the exit URL backs out of the wizard, and any other URL reports a URL change.
                if (hasLoaded) {
                    // commandExecuted is never reset in this class, so the wizard-complete command
                    // fires at most once for this fragment instance, even if the return URL
                    // finishes loading again.
                    if ((isReturnUrl && !commandExecuted)) {

                        // The return URL was just loaded and no command has been executed yet; fire the
                        // wizard-complete command once.
                        commandExecuted = true
                        viewModel.wizardCompleteCommand.value?.let {vmCmd ->
                            (vmCmd as VMCommandIntf).execute()
                        }
                    } else if (isExitUrl) {

                        // The exit URL was just loaded. Exit.
                        popBackStack()
                    } else {
                        viewModel.webUrlChangedCommand?.let {cmd ->
                            cmd.execute()
                        }
                    }

                    // If the initial host isn't set, then set it.
                    if (expectedUrl == null) {
                        expectedUrl = aView.url?.extractHost()
                    }
                }
            }
        }
    }

    /**
     * Local fun for testing URL equality.
     */
    private fun String?.urlMatches(aViewModelUrl: String?): Boolean {
        return ((this == aViewModelUrl) || (this == "${aViewModelUrl}/"))
    }



    // -
    // WebView Functions
    // -------------------------------------------------------------------------------------------

    /**
     * Called to indicate that the UAC wizard has completed; backs out of the wizard screens.
     */
    override fun onWizardComplete() {
        popBackStack()
    }

    /**
     * Called by the view model to display the wizard UI.
     */
    override fun onShowAlsaTec() {

        // Load the initial wizard page
        viewModel.webView.value?. let {
            webView.loadUrl((viewModel.webView.value as com.garmin.android.lib.userinterface.WebView).url)
        }

        // Reveal the WebView and tell it to start work
        webView.visibility = View.VISIBLE
    }

    /**
     * Called by the view model to set the wizard UI hidden.
     */
    override fun onHideAlsaTec() {
        webView.visibility = View.GONE
    }

    /**
     * Called by the view model to indicate that navigation should occur to the previous Fragment.
     * Additional cleanup may occur.
     */
    override fun onNavigateBack() {
        webView.stopLoading()
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Called by the view model to indicate BROWSE BACK navigation should occur in the web view.
     * If the web view cannot go back, the back stack is popped instead.
     */
    override fun onBrowseBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {

            // This is an edge case. Log it, and pop the back stack as though the back button was hit.
            AppLogger.error(TAG, "onBrowseBack - unexpectedly cannot browse back")
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Determines if the fragment can perform a handles Back Pressed
     * @return true if the fragment supports back press. False may defer.
     */
    override fun canGoBack(): Boolean {
        val cmd = viewModel.navBackButton.value
        if (cmd is VMCommandIntf) {
            cmd.execute()
        }
        // Always returns true, so this fragment consumes every back press. The view model command
        // decides whether to browse back in the page or leave the wizard.
        return true
    }



    // -
    // BaseCleanupFragment
    // -------------------------------------------------------------------------------------------

    /** @inheritDoc */
    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {

        // Set up the model
        val binding = WebContentBinding.inflate(aInflater, aContainer, false)
        binding.setModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)

        // Our view is our binding's webview
        webView = binding.webView

        // Clear the web cache, if any, for the UAC
        clearWebCache()

        // Set up the window to resize for keyboard input, so the entire WebView can be scrolled
        val window = activity?.window
        if (window != null) {
            // On Android R and later the window draws edge to edge and handles insets itself. On
            // older versions ADJUST_RESIZE shrinks the window for the keyboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        // Finally, return the binding's root view
        return binding.root
    }

    /** @inheritDoc */
    override fun onPause() {
        // Detached before pausing the WebView, so the view model cannot call into it once it is
        // paused.
        viewModel.setView(null)
        webView.onPause()
        super.onPause()
    }

    /** @inheritDoc */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the WebView settings and the chrome client are applied again
        // each time, and the client sees the current view model.
        configureWebView()
        webView.onResume()
        // The view model receives the status source and the view only while the fragment is
        // resumed, and onPause clears the view again, so callbacks never reach a paused fragment.
        viewModel.setBrowserStatusSource(browserStatusSource)
        viewModel.setView(this)
    }

    /** @inheritDoc */
    override fun onCleanUp() {
        viewModel.cleanUp()
    }

}
