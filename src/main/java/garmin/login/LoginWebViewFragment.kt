/*
 * Hosts a login screen made of an embedded WebView plus a radio group for picking the backend
 * environment, and forwards page, progress, error, environment and back-press events to a
 * LoginWithGarminScreenViewModel. onCreateView must run first: it builds the view model from the
 * fragment arguments, subscribes to its events, inflates the binding and adds one radio button per
 * supported environment. onStart then wires the WebView clients and activates the view model, and
 * onStop deactivates it. Keyboard handling takes one of two paths by SDK level: inset padding on R
 * and later, or a swapped window soft-input mode that is restored on pause. The binding is held
 * only weakly and is cleared in onDestroyView.
 */
package garmin.login

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RadioButton
import android.widget.RadioGroup
import app.bindingadapters.ViewBinder
import app.listener.DeviceSettingsFactory
import app.onboarding.BackPressHandler
import app.onboarding.BackPressHandler2
import app.ui.binding.ModeSelectBinding
import com.garmin.android.apps.app.vm.Environment
import com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.CompatUtils
import com.garmin.android.lib.base.system.AppLogger
import java.lang.ref.WeakReference

class LoginWebViewFragment : InjectedLoginFragment(), BackPressHandler, BackPressHandler2 {

    companion object {
        private const val DEBUG_LOGGING = false
        private val TAG = LoginWebViewFragment::class.java.simpleName

        /**
         * Arguments go in under the same keys createViewModel reads back, so the keys must stay in
         * step between the two methods.
         */
        @JvmStatic
        fun newInstance(aShouldObserve: Boolean, aSsoLoginCredentialId: String, aIncludeNavBar: Boolean, aAttemptAutoLogin: Boolean): LoginWebViewFragment {
            val fragment = LoginWebViewFragment()
            val args = Bundle()
            args.putBoolean("SHOULD_OBSERVE", aShouldObserve)
            args.putString("SSO_LOGIN_CREDENTIAL_ID", aSsoLoginCredentialId)
            args.putBoolean("INCLUDE_NAV_BAR", aIncludeNavBar)
            args.putBoolean("ATTEMPT_AUTO_LOGIN", aAttemptAutoLogin)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * DEBUG_LOGGING is a constant false, so these messages are dropped unless that constant is
     * changed.
     */
    private fun logDebug(aMessage: String) {
        if (DEBUG_LOGGING) {
            AppLogger.debug(TAG, aMessage)
        }
    }

    lateinit var fragmentFactory: DeviceSettingsFactory

    /**
     * Maps each generated radio-button id to its environment. It is filled in onCreateView and
     * read by the change listener and by onViewCreated.
     */
    private val environmentByButtonId = HashMap<Int, Environment>()
    private lateinit var mViewModel: LoginWithGarminScreenViewModel
    /**
     * Every use goes through get() with a safe call, so after onDestroyView clears it those uses
     * do nothing.
     */
    private lateinit var mBinding: WeakReference<ModeSelectBinding>

    /**
     * Set only on the pre-R path. A non-null value means this fragment replaced the window's
     * soft-input mode, and onPause and onResume then switch between the old mode and
     * ADJUST_RESIZE.
     */
    private var savedSoftInputMode: Int? = null

    /**
     * Uses the focused view's window token, so nothing happens when no view in the activity has
     * focus.
     */
    private fun hideKeyboard() {
        activity?.currentFocus?.windowToken?.also { view ->
            activity?.applicationContext?.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * requireActivity and requireArguments throw when detached, and the credential id is asserted
     * non-null, so this relies on newInstance having set the arguments.
     */
    private fun createViewModel() {
        mViewModel = LoginWithGarminScreenViewModel(
            LoginWithGarminViewModelIntf.create(),
            (requireActivity().application as GeckoApplication).onboardingManager,
            requireArguments().getBoolean("SHOULD_OBSERVE"),
            requireArguments().getString("SSO_LOGIN_CREDENTIAL_ID")!!,
            requireArguments().getBoolean("INCLUDE_NAV_BAR"),
            requireArguments().getBoolean("ATTEMPT_AUTO_LOGIN"))
    }

    /**
     * Takes the text before the first dot as the major version. For example, "91.0.4472.114" gives
     * 91, and 91 < 92 returns true, while "120.0.1" returns false. A missing package, a missing
     * PackageManager or an unparsable number all yield false.
     */
    private fun isWebViewOutdated(): Boolean {
        val webViewPackage = "com.google.android.webview"
        val packageManager: PackageManager? = context?.packageManager
        return try {
            val packageInfo = packageManager?.let { CompatUtils.getPackageInfoCompat(it, webViewPackage) }
            logDebug("WebView version name: ${packageInfo?.versionName}")

            if (packageInfo != null) {
                val versionName = packageInfo.versionName!!
                val mainVersionString = versionName.substring(
                    0,
                    versionName.indexOf('.')
                )
                val mainVersion = Integer.parseInt(mainVersionString)
                return mainVersion < 92
            }
            false
        } catch (pName: PackageManager.NameNotFoundException) {
            logDebug("WebView package not found to determine version")
            false
        } catch (pNumberFormat: NumberFormatException) {
            logDebug("WebView package version unable to be converted")
            false // wasn't able to convert the version to an int
        }
    }

    /**
     * Returns quietly when the fragment is detached or the application is not a GeckoApplication.
     */
    private fun openPlayStorePage() {
        val app: GeckoApplication = activity?.application as? GeckoApplication ?: return
        app.playStoreLauncher.openWebViewPage()
    }

    /**
     * Runs on every onStart and reassigns both clients each time. It does nothing if the binding
     * is gone or the layout has no webView.
     */
    private fun setupWebView() {
        mBinding.get()?.let { binding ->
            binding.webView?.let { webView ->
                webView.settings.javaScriptEnabled = true

                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(aView: WebView, aURL: String, aFavicon: Bitmap?) {
                        logDebug("onPageStarted")
                        mViewModel.onUrlLoaded(aURL)
                    }

                    override fun onReceivedError(aView: WebView?, aRequest: WebResourceRequest?, aError: WebResourceError?) {
                        AppLogger.error(TAG, "onReceivedError, WebResourceError: ${aError?.description}")
                        // Failures of sub-resources are only logged; just main-frame failures
                        // reach the view model.
                        if (aRequest?.isForMainFrame != true) return

                        // default to OTHER_ERROR
                        var iErrorType = LoginWithGarminScreenViewModel.WebViewErrorType.OTHER_ERROR

                        // A host-lookup failure takes precedence, so the WebView version is
                        // checked only for other main-frame errors.
                        if (aError?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                            iErrorType = LoginWithGarminScreenViewModel.WebViewErrorType.HOST_LOOKUP_ERROR
                        } else if (isWebViewOutdated()) {
                            iErrorType = LoginWithGarminScreenViewModel.WebViewErrorType.OLD_WEBVIEW_VERSION
                        }

                        mViewModel.onWebViewError(iErrorType)
                    }
                }

                // required for showing webView progress
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(aView: WebView, aNewProgress: Int) {
                        logDebug("onProgressChanged")
                        mViewModel.onProgressChanged(aNewProgress)
                    }
                }
            }
        }
    }

    /**
     * Looks the checked id up in environmentByButtonId; an id with no entry, such as the -1 that
     * RadioGroup reports when its selection is cleared, is only logged.
     */
    private val environmentChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (environmentByButtonId[checkedId]) {
            Environment.PRODUCTION -> {
                mViewModel.environment = Environment.PRODUCTION
            }
            Environment.STAGE -> {
                mViewModel.environment = Environment.STAGE
            }
            Environment.TEST -> {
                mViewModel.environment = Environment.TEST
            }
            null -> AppLogger.error(TAG, "Unsupported environment")
        }
    }

    /**
     * Observing with viewLifecycleOwner ties this subscription to the current view, so it stops
     * when the view is destroyed.
     */
    private fun subscribeToKeyboardDismissal() {
        mViewModel.closeEvent.observe(viewLifecycleOwner) {
            logDebug("subscribeToKeyboardDismissal dismissKeyboardCommand")
            hideKeyboard()
        }
    }

    private fun subscribeToNavigationChanges() {
        mViewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            logDebug("subscribeToNavigationChanges backCommand")
            // Back navigation goes through the activity's dispatcher, so any other registered back
            // callbacks still get their turn.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        mViewModel.playStoreEvent.observe(viewLifecycleOwner) {
            logDebug("subscribeToNavigationChanges openWebViewPlayStorePageEvent")
            openPlayStorePage()
        }
    }

    /**
     * The view model decides whether it consumes the back press.
     */
    override fun canGoBack(): Boolean {
        return mViewModel.onBackPressed()
    }

    fun isBackNavigationEnabled(): Boolean {
        return true
    }

    /**
     * The view model must exist before the subscriptions and the binding use it, which is why
     * createViewModel comes first.
     */
    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        logDebug("onCreateView")

        createViewModel()
        subscribeToNavigationChanges()
        subscribeToKeyboardDismissal()

        val binding: ModeSelectBinding = ModeSelectBinding.inflate(aInflater)
        binding.setViewModel(mViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        for (env in mViewModel.supportedEnvironments) {
            val radioButton = RadioButton(activity)

            // productionToggleVisible is read once here, so later changes to it do not reach
            // buttons that already exist.
            ViewBinder.bindRadioButton(radioButton, mViewModel.productionToggleVisible.value)
            radioButton.text = env.value
            // A fresh id is generated for each button, and the map below is the only link from
            // that id back to its environment.
            radioButton.id = View.generateViewId()
            environmentByButtonId[radioButton.id] = env.key
            binding.modeGroup.addView(radioButton)
        }
        // The listener is attached after the buttons are added, so building the group does not
        // trigger it. The check in onViewCreated does trigger it and writes the same environment
        // back.
        binding.modeGroup.setOnCheckedChangeListener(environmentChangeListener)

        val window = activity?.window
        if (window != null) {
            // On R and later the decor no longer fits system windows, and the root instead pads
            // itself by the IME inset. Older versions keep the previous soft-input mode and switch
            // to ADJUST_RESIZE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.window?.setDecorFitsSystemWindows(false)

                binding.root.setOnApplyWindowInsetsListener { view, insets ->
                    applyImePadding(binding, view, insets)
                }
            } else {
                savedSoftInputMode = window.attributes?.softInputMode

                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }

        // The binding is stored only after setup, so setupWebView and onViewCreated, which run
        // later, can reach it.
        mBinding = WeakReference(binding)
        return binding.root
    }

    /**
     * The WebView's clients are replaced with inert ones so that late page callbacks no longer
     * call into this fragment's view model.
     */
    override fun onDestroyView() {
        mBinding.get()?.let { binding ->
            binding.webView?.webViewClient = WebViewClient()
            binding.webView?.webChromeClient = null
            binding.unbind()
        }
        mBinding.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Restores the window's previous soft-input mode while the fragment is not in the
        // foreground.
        savedSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // savedSoftInputMode is used only as a flag here; ADJUST_RESIZE is reapplied, because
        // onPause had put the old mode back.
        savedSoftInputMode?.let {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * The WebView clients are installed before activate, so page events caused by activation are
     * already reported.
     */
    override fun onStart() {
        logDebug("onStart")
        super.onStart()
        setupWebView()
        mViewModel.activate()
    }

    override fun onStop() {
        logDebug("onStop")
        super.onStop()
        mViewModel.deactivate()
    }

    /**
     * Re-selects the button that matches the view model's current environment, for example after
     * the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logDebug("onViewCreated")

        environmentByButtonId.forEach { (buttonId, environment) ->
            // Re-select the radio button of the current environment.
            if (mViewModel.environment == environment) {
                mBinding.get()?.modeGroup?.check(buttonId)
            }
        }
    }

    override fun onCleanUp() {
        logDebug("onCleanUp")
        mViewModel.cleanUp()
    }

    /**
     * Bottom padding equals the IME's inset height. For example, an 800 px keyboard pads the
     * bottom by 800, and a hidden one pads it by 0. The insets are returned unconsumed.
     */
    private fun applyImePadding(aBinding: ModeSelectBinding, aView: View, aInsets: WindowInsets): WindowInsets {
        val imeInsets = aInsets.getInsets(WindowInsets.Type.ime()).bottom

        aBinding.root.setPadding(0, 0, 0, imeInsets)

        return aInsets
    }
}
