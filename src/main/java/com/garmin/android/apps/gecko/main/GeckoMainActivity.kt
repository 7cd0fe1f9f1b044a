/*
 * Hosts the app's main screens in one activity by adding fragments to R.id.main_container, plus
 * one overlay in R.id.overlay_container. Screens are chosen from launch intents, back presses,
 * view-model event handlers and options-menu taps. onCreate sets slide window transitions, makes
 * sure the dashboard is present, registers five navigation handlers on the notification transition
 * singleton and then sends the starting intent through handleIntent; onDestroy clears those
 * handlers again. Most show helpers first look up an existing fragment by tag and build a new one
 * only when none is found. While the audio calibrate fragment is visible, message, dialog and
 * activity-indicator calls go into it, and the paused and rotated flags control back-stack pops,
 * navigation dialogs and the what's-new screen.
 */
package com.garmin.android.apps.gecko.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dashboard.WhatsNewFragment
import app.devicesetup.HighlightedDeviceSetupFragment
import app.external.ActivityStarter
import app.external.FileSharer
import app.external.MainActivityCallbacks
import app.external.OnboardingTransitioner
import app.filesharing.FileSharingHandler
import app.events.EventHandlerAdapter
import app.events.StringEventHandlerAdapter
import app.listener.DeviceSettingsFactory
import app.livefeed.LiveFeedHostFragment
import app.onboarding.BackPressHandler2
import app.permissions.PermissionsManager
import app.permissions.PermissionsManager.PermissionState
import app.settings.DeviceNetworkFragment
import app.startup.AppForegroundUtil
import app.startup.DialogHelper
import app.alsatec.AlsaTecFragment
import app.vault.VaultOverviewFragment
import app.vault.VaultPlayerFragment
import com.garmin.android.apps.app.OnboardingPairingType
import com.garmin.android.apps.app.OnboardingState
import com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf
import com.garmin.android.apps.app.ui.NavigationDialogInfo
import com.garmin.android.apps.app.ui.UserNotificationTransitionHandlerIntf
import com.garmin.android.apps.app.vm.BackgroundLocationPermissionHandlerIntf
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.dashboard.MainDashboardFragment
import com.garmin.android.apps.gecko.dashboard.LocateVehicleMapFragment
import com.garmin.android.apps.gecko.media.VideoEditActivity
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaCalibrateFragment
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaInitialFragment
import com.garmin.android.apps.gecko.settings.BaseTableFragment
import com.garmin.android.lib.base.ApplicationContext
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.base.ToastHelper
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf
import com.garmin.android.lib.userinterface.AlertDialog
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.TextInput
import com.garmin.android.lib.userinterface.TextInputInteractionIntf
import com.garmin.android.lib.userinterface.VMEventHandlerIntf
import com.garmin.android.lib.userinterface.VMStringEventHandlerIntf
import whereto.NavigationDialogFragment
import whereto.WhereToFragment

/**
 * The main activity that drives the UI.
 */
abstract class GeckoMainActivity : GeckoActivityBase(), OnboardingTransitioner, MainActivityCallbacks {
    /**
     * TAG is taken from GeckoMainActivity itself, so log lines written by subclasses still carry
     * this class's simple name.
     */
    companion object {
        private val TAG = GeckoMainActivity::class.java.simpleName

    }

    /**
     * Registered navigation dialog fragment
     */
    private var mNavigationConfirmationDialog: NavigationDialogFragment? = null

    /**
     * Called from onCreate and showVehicleLocate so the dashboard sits under later screens. With
     * one or more back-stack entries it does nothing, even if no dashboard fragment is registered.
     */
    open fun showDashboardIfEmpty() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            showDashboard()
        }
    }

    /**
     * A null fragment is ignored, so callers can pass a factory result directly. The fragment goes
     * into R.id.main_container under the given tag, with the boolean flag set to true.
     */
    open fun addFragment(fragment: Fragment?, aFragmentTag: String) {
        fragment?.let {
            FragmentTransactionUtils.addFragment(
                supportFragmentManager,
                R.id.main_container,
                it,
                true,
                aFragmentTag
            )
        }
    }

    /**
     * Same as addFragment but uses the right-to-left animated add helper; a null fragment again
     * does nothing.
     */
    open fun replaceFragment(fragment: Fragment?, aFragmentTag: String) {
        fragment?.let {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                    supportFragmentManager,
                    R.id.main_container,
                    it,
                    true,
                    aFragmentTag
            )
        }
    }

    /**
     * Same as addFragment but uses the cross-animation helper.
     */
    open fun showFragmentWithTransition(fragment: Fragment?, aFragmentTag: String) {
        fragment?.let {
            FragmentTransactionUtils.addFragmentWithCrossAnimation(
                    supportFragmentManager,
                    R.id.main_container,
                    it,
                    true,
                    aFragmentTag
            )
        }
    }

    /**
     * This is lateinit, and onOptionsItemSelected reads it whenever no settings fragment is
     * registered. It must be assigned before the first menu tap, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragmentFactory : DeviceSettingsFactory

    private var created = false

    /**
     * Set in onPause and onStop and cleared in onResume. While it is true, the back callback does
     * not pop and showNavigationConfirmation shows nothing.
     */
    private var paused = false

    /**
     * True when the last stop was for a configuration change such as rotation. It survives
     * recreation through the IS_ROTATED key, saved in onSaveInstanceState and read in onCreate. It
     * makes handleIntent skip the what's-new screen when the same launch intent is handled again;
     * onNewIntent clears it.
     */
    private var rotated = false

    /**
     * Built at construction with the non-null-asserted GPX sharing singleton, so the activity
     * cannot be created if that singleton is missing. handleIntent lets it claim every intent
     * first, and onResume forwards to it.
     */
    private val fileSharingHandler = FileSharingHandler(GpxFileSharingServiceNativeIntf.getSingleton()!!)

    /**
     * Main-looper handler for delayed work; delayed activity starts and the delayed live feed are
     * posted here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    open fun onStartupHook() {
    }

    open fun onPostResumeHook() {
    }

    open fun onPreFinishHook() { }

    /**
     * Holds the starter most recently posted by startActivityDelayed. Each call overwrites it, and
     * onDestroy removes that posted starter so it cannot launch an activity after this one is
     * destroyed.
     */
    private var pendingIntentRunnable: ActivityStarter? = null

    /**
     * Reuses a registered WHERE_TO_FRAGMENT, then replaces its arguments with a new bundle holding
     * the search text under SHARED_CONTENT. handleIntent calls it with a decoded VIEW URI or the
     * EXTRA_TEXT of a text/plain SEND intent. It passes false for the boolean flag that most other
     * screen helpers pass as true.
     */
    open fun showWhereTo(search: String) {
        var fragment = supportFragmentManager.findFragmentByTag("WHERE_TO_FRAGMENT")
        if (fragment == null) {
            fragment = WhereToFragment.Companion.newInstance()
        }

        val bundle = Bundle().apply {
            putString("SHARED_CONTENT", search)
        }

        fragment.arguments = bundle
        FragmentTransactionUtils.addFragment(
            supportFragmentManager,
            R.id.main_container,
            fragment,
            false,
            "WHERE_TO_FRAGMENT"
        )
    }

    /**
     * Reuses the registered dashboard fragment when present. popBackToDashboard checks this same
     * MAINDASHBOARDFRAGMENT tag to decide whether to call this again, so the two strings must stay
     * in step.
     */
    open fun showDashboard() {
        AppLogger.verbose(TAG, "Showing dashboard")
        val fragment = supportFragmentManager.findFragmentByTag("MAINDASHBOARDFRAGMENT")
            ?: MainDashboardFragment.Companion.newInstance()
        FragmentTransactionUtils.addFragment(
                supportFragmentManager,
                R.id.main_container,
                fragment,
                false,
                "MAINDASHBOARDFRAGMENT"
        )
    }

    /**
     * Shown as a dialog fragment through an explicit transaction so that enter, exit, pop-enter
     * and pop-exit animations can be set. The tag check stops a second copy from being shown while
     * one is registered.
     */
    open fun showHighlightedDeviceSetup(aDeviceId: String) {
        if (supportFragmentManager.findFragmentByTag("HIGHLIGHTED_DEVICE_SETUP_FRAGMENT") == null) {
            val dialog = HighlightedDeviceSetupFragment.newInstance(aDeviceId)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(2130772006, 2130772007, 2130772006, 2130772007)
            dialog.show(transaction, "HIGHLIGHTED_DEVICE_SETUP_FRAGMENT")
        }
    }

    /**
     * An existing LOCATE_VEHICLE fragment is reused as it is, so a different aDeviceId passed
     * later does not rebuild it. When the back stack is empty, the dashboard is ensured first so
     * the map opens on top of it.
     */
    fun showVehicleLocate(aDeviceId: String) {
        AppLogger.verbose(TAG, "Showing vehicle locate")
        val fragment = supportFragmentManager.findFragmentByTag("LOCATE_VEHICLE")
                ?: LocateVehicleMapFragment.newInstance(aDeviceId)
        if (supportFragmentManager.backStackEntryCount == 0) {
            showDashboardIfEmpty()
        }
        FragmentTransactionUtils.addFragment(
                supportFragmentManager,
                R.id.main_container,
                fragment,
                true,
                "LOCATE_VEHICLE"
        )
    }

    /**
     * The media library and video editing open as separate activities, so they take no part in
     * this activity's fragment back stack.
     */
    private fun showMediaLibrary() {
        val reviewFootageActivity = Intent(this, ReviewFootageActivity::class.java)
        startActivity(reviewFootageActivity)
    }

    private fun showMediaLibraryVideo() {
        val editVideoActivity = Intent(this@GeckoMainActivity, VideoEditActivity::class.java)
        startActivity(editVideoActivity)
    }

    /**
     * Passing a null id makes showVaultOverview fall through to the plain overview fragment.
     */
    private fun showVaultGallery() {
        showVaultOverview(null)
    }

    /**
     * A fragment is chosen in this order: one already registered under the tag, then a
     * file-specific instance when an id is given, then the default instance. Example: with nothing
     * registered and id "v1", newInstanceForFile("v1") is used. If the tag is already registered,
     * that fragment is shown and "v1" is not applied.
     */
    private fun showVaultOverview(videoFileBehaviorId: String?) {
        AppLogger.verbose(TAG, "Showing vault overview")
        val fragment = supportFragmentManager.findFragmentByTag("VAULT_OVERVIEW_FRAGMENT")
            ?: videoFileBehaviorId?.let { VaultOverviewFragment.newInstanceForFile(it) }
            ?: VaultOverviewFragment.newInstance()
        FragmentTransactionUtils.addFragment(
            supportFragmentManager,
            R.id.main_container,
            fragment,
            true,
            "VAULT_OVERVIEW_FRAGMENT"
        )
    }

    /**
     * The share screen is a VaultPlayerFragment under VAULT_SHARE_FRAGMENT; showVaultVideo also
     * leads here.
     */
    private fun showVaultShare() {
        AppLogger.verbose(TAG, "Showing vault share")
        val fragment = supportFragmentManager.findFragmentByTag("VAULT_SHARE_FRAGMENT")
            ?: VaultPlayerFragment.newInstance()
        FragmentTransactionUtils.addFragment(
            supportFragmentManager,
            R.id.main_container,
            fragment,
            true,
            "VAULT_SHARE_FRAGMENT"
        )
    }

    private fun showVaultVideo() {
        showVaultShare()
    }

    /**
     * Reached from handleIntent for STARTLIVEFEED with a non-null device_id. A reused fragment
     * keeps whatever device it was created with.
     */
    private fun showLiveFeed(deviceId: String?) {
        AppLogger.verbose(TAG, "Showing live feed")
        val fragment = supportFragmentManager.findFragmentByTag("LIVE_FEED_PAGE_FRAGMENT")
            ?: LiveFeedHostFragment.Factory.newInstance(deviceId)
        FragmentTransactionUtils.addFragment(
            supportFragmentManager,
            R.id.main_container,
            fragment,
            true,
            "LIVE_FEED_PAGE_FRAGMENT"
        )
    }

    /**
     * Works like showLiveFeed but runs later on the main looper, with no device id and the flag
     * set to false. The tag lookup happens when the runnable fires, not when it is posted, so a
     * live feed added in between is reused.
     */
    fun postLiveFeedDelayed(delayMillis: Int) {
        mainHandler.postDelayed({
            AppLogger.verbose(TAG, "Showing live feed")
            val fragment = supportFragmentManager.findFragmentByTag("LIVE_FEED_PAGE_FRAGMENT")
                ?: LiveFeedHostFragment.Factory.newInstance(null)
            FragmentTransactionUtils.addFragment(
                supportFragmentManager,
                R.id.main_container,
                fragment,
                false,
                "LIVE_FEED_PAGE_FRAGMENT"
            )
        }, delayMillis.toLong())
    }

    /**
     * Unlike the other screen helpers it does no tag lookup; each call creates a new
     * DeviceNetworkFragment tagged with that class's logTag.
     */
    private fun showWifiConnectionsSettings(deviceId: String) {
        AppLogger.verbose(TAG, "Showing Wifi Connections Settings")
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            supportFragmentManager,
            R.id.main_container,
            DeviceNetworkFragment.newInstance(deviceId),
            true,
            DeviceNetworkFragment.logTag(),
        )
    }

    /**
     * Enabled from the start and registered in onCreate with the activity as lifecycle owner. It
     * checks the primary navigation fragment first, then every fragment in the manager, then the
     * back stack.
     */
    private val backStackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // Returns true when the primary navigation fragment is visible, implements
            // BackPressHandler2 and reports canGoBack(). The press is then consumed here without
            // popping anything.
            fun checkPrimaryFragment() : Boolean {
                val fm = supportFragmentManager
                val currentFragment = fm.primaryNavigationFragment

                if (currentFragment is BackPressHandler2 &&
                    currentFragment.isVisible &&
                    currentFragment.canGoBack()) {
                    return true
                }
                return false
            }

            // Applies the same test to each fragment in the activity's own manager and stops at
            // the first match; fragments held by child managers are not visited.
            fun checkChildFragments() : Boolean {
                val fragments = supportFragmentManager.fragments
                for(fragment in fragments) {
                    if (fragment is BackPressHandler2 &&
                        fragment.isVisible &&
                        fragment.canGoBack()) {
                        return true
                    }
                }
                return false
            }

            if (checkPrimaryFragment()) {
                return
            } else if (checkChildFragments()) {
                return
            } else {
                // With an empty back stack the press has to reach the next handler, which by
                // default finishes the activity.
                val backStackEntryCount = supportFragmentManager.backStackEntryCount 
                if (backStackEntryCount == 0) {
                    // Posted so it runs after the current dispatch returns. The callback is
                    // disabled during the re-dispatch so it does not catch its own event, then
                    // re-enabled so later presses come back here. Nothing happens if the activity
                    // is already finishing.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        if (!this@GeckoMainActivity.isFinishing) {
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                } else
                    if (!paused) {
                        supportFragmentManager.popBackStackImmediate()
                    }
            }
        }
    }

    /**
     * Sends the indicator into the calibrate fragment only while that fragment is visible;
     * otherwise the base activity shows it.
     */
    override fun showActivityIndicator(aTitle: String) {
        val dialog = findAudioCalibrateFragment()
        // If audio calibrate fragment is visible then display activity indicator inside that fragment
        if (dialog != null) {
            dialog.showActivityIndicator(aTitle)
        } else {
            super.showActivityIndicator(aTitle)
        }
    }

    /**
     * Messages are dropped, not queued, while the app is in the background.
     */
    override fun showMessage(aAlertDialog: AlertDialog, aObserver: AlertDialogActionObserverIntf?) {
        if (!AppForegroundUtil.isAppInForeground(this@GeckoMainActivity)) {
            return
        }
        val dialog = findAudioCalibrateFragment()
        // If audio calibrate fragment is visible then display alert message inside that fragment
        if (dialog != null) {
            dialog.showMessage(aAlertDialog, aObserver)
        } else {
            super.showMessage(aAlertDialog, aObserver)
        }
    }

    /**
     * Intents are handled in this order: file-sharing intents first, then ACTION_VIEW by its
     * extraAction, then ACTION_SEND text; anything else is only logged. onCreate calls this for
     * the launch intent and onNewIntent calls it for each new intent.
     */
    open fun handleIntent(aIntent: Intent) {
        // determine if the intent is a file sharing event
        if (fileSharingHandler.handleSharingIntent(aIntent)) {
            return
        }

        if (aIntent.action == Intent.ACTION_VIEW) {
            //If the app is resuming after a rotation
            //we need to ignore
            if (!rotated &&
                    aIntent.getStringExtra("WHATS_NEW_FRAGMENT") != null) {
                showWhatsNew()
                return
            }

            // Example: ACTION_VIEW with extraAction STARTLIVEFEED and device_id "d1" ends in
            // showLiveFeed("d1"), while a missing device_id makes the intent do nothing.
            // SHOWDASHBOARD, STARTSAFETYCAMUPDATE and SHOWVAULTSUBSCRIPTION all just return to the
            // dashboard.
            val extraAction = aIntent.getStringExtra("extraAction")
            if ("SHOWDASHBOARD" == extraAction
                    || "STARTSAFETYCAMUPDATE" == extraAction
                    || "SHOWVAULTSUBSCRIPTION" == extraAction) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    AppLogger.verbose(TAG, "Clearing backstack")
                    // Clears the stacked screens before the dashboard is shown again.
                    FragmentTransactionUtils.popBackStackToRoot(supportFragmentManager)
                }
                showDashboard()
            } else if ("STARTVAULT" == extraAction) {
                val videoFileBehaviorId = aIntent.getStringExtra("vault_file_id")
                if (videoFileBehaviorId != null) {
                    showVaultOverview(videoFileBehaviorId)
                }
            } else if ("STARTLIVEFEED" == extraAction) {
                val deviceId = aIntent.getStringExtra("device_id")
                if (deviceId != null) {
                    showLiveFeed(deviceId)
                }
            } else if ("SHOWLOCATEVEHICLE" == extraAction) {
                val deviceId = aIntent.getStringExtra("device_id")
                if (deviceId != null) {
                    showVehicleLocate(deviceId)
                }
            } else if ("SHOWBACKGROUNDLOCATIONDIALOG" == extraAction) {
                // If the singleton is null, the whole branch is skipped and no dialog appears.
                val permissionHandler: BackgroundLocationPermissionHandlerIntf? =
                        BackgroundLocationPermissionHandlerIntf.getSingleton()
                // Three outcomes depend on release and permission state. With
                // requestBackgroundLocation set, background location is requested at runtime and a
                // 5 s toast is shown. With requestFineLocation set, fine location is requested and no
                // toast is shown. Otherwise app settings are opened and a 10 s toast is shown.
                permissionHandler?.apply {
                    /**
                     * Background location is a separate permission from Android Q on. The dialog message and
                     * the settings action depend on the release and on the current permission state.
                     */
                    var message = ""
                    var requestBackgroundLocation = false
                    var requestFineLocation = false
                    val context = ApplicationContext.getContext()
                    val packageManager = context.packageManager
                    // Defaults to a string resource. On Android R and later, the platform's own
                    // label for the background option is used instead, so the message matches the
                    // wording of the system settings screen.
                    var backgroundPermissionName = getString(R.string.location_access2)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        backgroundPermissionName = packageManager.getBackgroundPermissionOptionLabel().toString()
                    }

                    // Example below Q with fine location permanently denied: neither flag is set
                    // and the message is the pin-location text, so the handler opens app settings.
                    // Below Q in any other fine-location state, requestFineLocation is set and the
                    // message is never assigned.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ||
                            PermissionsManager.getPermissionState(this@GeckoMainActivity, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PermissionState.eNeedToRequestPermission) {
                        requestBackgroundLocation = true
                        message = getString(R.string.grant_label) + " " + backgroundPermissionName
                    } else
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val finePermissionState = PermissionsManager.getPermissionState(this@GeckoMainActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            // If fine permission was permanently denied, redirect to settings
                            if (finePermissionState == PermissionState.eDeniedPermanently) {
                                message = getString(R.string.timeline_pin_location_required_body)
                            } else {
                                requestFineLocation = true
                            }
                        } else {
                            message = getString(R.string.always_allow, backgroundPermissionName)
                        }

                    // The handler captures message, requestBackgroundLocation and requestFineLocation
                    // by reference, so they must be final before the dialog command runs.
                    setShowSettingsHandler(object : VMEventHandlerIntf() {
                        // Request codes are 0 for fine location and 2 for background location, and
                        // any permission-result handling has to match these codes. The
                        // fine-location path shows no toast.
                        override fun execute() {
                            if (requestFineLocation) {
                                requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 0)
                            } else {
                                val duration: Long
                                if (requestBackgroundLocation) {
                                    requestPermissions(arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), 2)
                                    duration = 5000L
                                } else {
                                    val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val packageUri = Uri.fromParts("package", getPackageName(), null)
                                    appSettingsIntent.data = packageUri
                                    startActivity(appSettingsIntent)
                                    duration = 10000L
                                }
                                ToastHelper.instance.showRepeating(message, duration)
                            }
                        }
                    })

                    // The handler is set before this command runs, so the dialog's settings action
                    // already has it. A null command means no dialog is shown.
                    val showDialogCommand = getShowDialogCommand()
                    showDialogCommand?.execute(message)

                }
            } else if ("SHOWVIDEO" != extraAction &&
                    "SHOWVIDEOS" != extraAction &&
                    "SHOWWIFICONNECTIONS" != extraAction) {
                // Reached for any VIEW intent whose extraAction is null or not listed above;
                // SHOWVIDEO, SHOWVIDEOS and SHOWWIFICONNECTIONS do nothing here. Example: data
                // "geo:0,0?q=Main%20St" is decoded to "geo:0,0?q=Main St" and passed to
                // showWhereTo.
                val data = aIntent.data
                if (data != null) {
                    val safeIt = data.toString()
                    // We explicitly ignore "onboarding" uri's.
                    if (!safeIt.contains("automotive.vendor.example/onboard")) {

                        // The whole URI string, scheme included, is percent-decoded and passed on;
                        // no search term is parsed out of it.
                        val decoded = Uri.decode(data.toString())
                        showWhereTo(decoded)
                    }
                }
            }
        } else if (Intent.ACTION_SEND == aIntent.action) {
            val type = aIntent.type


            // Only text/plain SEND intents with a non-null EXTRA_TEXT reach WhereTo; other types
            // are dropped without a log line.
            if ("text/plain" == type) {
                val sharedtxt = aIntent.getStringExtra(Intent.EXTRA_TEXT)
                if (sharedtxt != null) {
                    showWhereTo(sharedtxt)
                }
            }
        } else {
            AppLogger.debug(TAG, "Intent action not recognized: ${aIntent.action}")
        }

    }

    /**
     * Runs once per onCreate, after the launch intent has been handled. A missing singleton is
     * logged and nothing is thrown.
     */
    private fun processReceivedGpxFiles() {
        val fileSharingService = GpxFileSharingServiceNativeIntf.getSingleton()
        if (fileSharingService != null) {
            fileSharingService.processReceivedFiles()
        } else {
            AppLogger.error(TAG, "Error getting Gpx File Sharing Service Intf.")
        }
    }

    /**
     * Dismisses in both places, the visible calibrate fragment and the base activity, so a list
     * dialog shown by either one is closed.
     */
    override fun dismissListOptionDialog() {
        val soldeViaCalibrateFragment = findAudioCalibrateFragment()
        soldeViaCalibrateFragment?.dismissListOptionDialog()

        super.dismissListOptionDialog()
    }

    /**
     * Kept as fields so the same adapter instances are registered in onCreate and replaced by null
     * in onDestroy. Each one only calls the matching private show method.
     */
    private val showMediaLibraryHandler : VMEventHandlerIntf = EventHandlerAdapter { showMediaLibrary() }
    private val showMediaLibraryVideoHandler : VMEventHandlerIntf = EventHandlerAdapter { showMediaLibraryVideo() }
    private val showVaultGalleryHandler : VMEventHandlerIntf = EventHandlerAdapter { showVaultGallery() }
    private val showVaultVideoHandler : VMEventHandlerIntf = EventHandlerAdapter { showVaultVideo() }
    private val showWifiConnectionsHandler : VMStringEventHandlerIntf = StringEventHandlerAdapter{ showWifiConnectionsSettings(it) }

    /**
     * Order matters here: the rotation flag is restored before handleIntent reads it, and the
     * dashboard is ensured before intents stack screens on top of it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        if (bundle != null) {
            rotated = bundle.getBoolean("IS_ROTATED", false)
        }
        /*
         * Set up for transistions between screens.
         */
        val pathEnter = Slide(Gravity.END)
        pathEnter.excludeTarget(android.R.id.statusBarBackground, true)
        pathEnter.excludeTarget(android.R.id.navigationBarBackground, true)
        val pathExit = Slide(Gravity.START)
        pathExit.excludeTarget(android.R.id.statusBarBackground, true)
        pathExit.excludeTarget(android.R.id.navigationBarBackground, true)

        // Window features are only accepted before the window's content is set. Both slides
        // exclude the status and navigation bar backgrounds so the system bars stay still while
        // the content slides.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val enterTransition = pathEnter
        window.setEnterTransition(enterTransition)
        val exitTransition = pathExit as Transition
        window.setExitTransition(exitTransition)
        window.setReturnTransition(exitTransition)

       showDashboardIfEmpty()

        val transitionHandler: UserNotificationTransitionHandlerIntf? =
                UserNotificationTransitionHandlerIntf.getSingleton()
        if (transitionHandler != null) {
            transitionHandler.setShowMediaLibraryHandler(showMediaLibraryHandler)
            transitionHandler.setShowMediaLibraryVideoHandler(showMediaLibraryVideoHandler)
            transitionHandler.setShowVaultGalleryHandler(showVaultGalleryHandler)
            transitionHandler.setShowVaultVideoHandler(showVaultVideoHandler)
            transitionHandler.setShowWifiConnectionsHandler(showWifiConnectionsHandler)
        }

        // Only the launch intent is handled here; later intents arrive through onNewIntent.
        val intent = intent

        if (intent != null) {
            AppLogger.debug(TAG, "onCreate: handle intent ${intent.action}")
            handleIntent(intent)
        }

        processReceivedGpxFiles()

        // Tying the callback to this activity's lifecycle means it is active only while the
        // activity is at least started, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backStackCallback)
    }

    override fun onCleanUp() {
    }

    override fun onStateChanged(aOnboardingState: OnboardingState) {
    }

    /**
     * This activity never reports onboarding as running, and onCleanUp and onStateChanged are both
     * empty.
     */
    override fun isOnboardingInProgress(): Boolean {
        return false
    }

    /**
     * Any state other than ONBOARDINGCOMPLETE starts OnboardingActivity and finishes this activity
     * after its exit transition. The complete state leaves the current screen as it is.
     */
    override fun transitionToState(aOnboardingState: OnboardingState, type: OnboardingPairingType?) {
        AppLogger.verbose(
            TAG, "transitionToState() called with: " +
            "aOnboardingState = [${aOnboardingState}]"
        )
        if (aOnboardingState != OnboardingState.ONBOARDINGCOMPLETE) {
            val onboardingIntent: Intent = Intent(this, OnboardingActivity::class.java)
            startActivity(onboardingIntent)
            finishAfterTransition()
        }
    }

    /**
     * Reuses a registered AUDIO_SETUP_INITIAL_FRAGMENT; newInstance(true) is used only when none
     * exists.
     */
    fun showSoldeViaInitial() {
        var fragment = supportFragmentManager.findFragmentByTag("AUDIO_SETUP_INITIAL_FRAGMENT") as SoldeViaInitialFragment?
        if (fragment == null) {
            fragment = SoldeViaInitialFragment.newInstance(true)
        }
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                supportFragmentManager,
                R.id.main_container,
                fragment,
                true,
                "AUDIO_SETUP_INITIAL_FRAGMENT"
        )
    }

    /**
     * findAudioCalibrateFragment uses the same AUDIO_CALIBRATE tag, which is how dialog and
     * indicator calls find this screen once it is visible.
     */
    fun showAudioCalibrate() {
        var fragment = supportFragmentManager.findFragmentByTag("AUDIO_CALIBRATE") as SoldeViaCalibrateFragment?
        if (fragment == null) {
            fragment = SoldeViaCalibrateFragment.newInstance()
        }
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                supportFragmentManager,
                R.id.main_container,
                fragment,
                true,
                "AUDIO_CALIBRATE"
        )
    }
    
    /**
     * A new wizard is always created for the VAULT subscription type. An existing one under
     * uac_wizard_frag is reused whatever type it was built with.
     */
    fun showAlsaTec() {
        val fragment =
            (supportFragmentManager.findFragmentByTag("uac_wizard_frag") as AlsaTecFragment?
                ?: AlsaTecFragment.newInstance(AlsaTecSubscriptionType.VAULT))
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                supportFragmentManager,
                R.id.main_container,
                fragment,
                true,
                "uac_wizard_frag"
        )
    }

    /**
     * A new FileSharer is created for each request, and the path is passed on unchanged.
     */
    override fun showShare(aPath: String) {
        val shareService = FileSharer()
        shareService.shareFile(this, aPath)
    }

    override fun dismissShare() {
        TODO("Not yet implemented")
    }

    /**
     * As with showMessage, text entry is dropped while the app is in the background; otherwise the
     * base activity handles it.
     */
    override fun showTextEntry(
        aAlertDialog: AlertDialog,
        aTextInput: TextInput,
        aInteractionObserver: TextInputInteractionIntf?,
        aObserver: AlertDialogActionObserverIntf?
    ) {
        if (!AppForegroundUtil.isAppInForeground(this@GeckoMainActivity)) {
            return
        }

        super.showTextEntry(aAlertDialog, aTextInput, aInteractionObserver, aObserver)
    }

    /**
     * Same foreground check as showTextEntry, with the suffix label passed through.
     */
    override fun showTextEntryWithSuffix(
        aAlertDialog: AlertDialog,
        aTextInput: TextInput,
        aTextSuffix: Label,
        aInteractionObserver: TextInputInteractionIntf?,
        aObserver: AlertDialogActionObserverIntf?
    ) {

        if (!AppForegroundUtil.isAppInForeground(this@GeckoMainActivity)) {
            return
        }

        super.showTextEntryWithSuffix(aAlertDialog, aTextInput, aTextSuffix, aInteractionObserver, aObserver)
    }

    /**
     * Undoes the registrations made in onCreate, so the singleton's handlers no longer call into
     * this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        created = false

        val transitionHandler: UserNotificationTransitionHandlerIntf? =
                UserNotificationTransitionHandlerIntf.getSingleton()
        if (transitionHandler != null) {
            transitionHandler.setShowMediaLibraryHandler(null)
            transitionHandler.setShowMediaLibraryVideoHandler(null)
            transitionHandler.setShowVaultGalleryHandler(null)
            transitionHandler.setShowVaultVideoHandler(null)
            transitionHandler.setShowWifiConnectionsHandler(null)
        }

        pendingIntentRunnable?.let {
            mainHandler.removeCallbacks(it)
            pendingIntentRunnable = null
        }
    }

    /**
     * A new intent never comes from a rotation, so rotated is cleared before handleIntent runs and
     * a WHATS_NEW_FRAGMENT extra is acted on.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.debug(TAG, "onNewIntent: ${intent.action}")
        rotated = false
        handleIntent(intent)
    }

    override fun dismissAlertItemDialog() {
        val soldeViaCalibrateFragment = findAudioCalibrateFragment()
        soldeViaCalibrateFragment?.dismissAlertItemDialog()

        super.dismissAlertItemDialog()
    }

    /**
     * Sent to exactly one place: the visible calibrate fragment if there is one, otherwise the
     * base activity.
     */
    override fun showCancelableActivityIndicator(
            aTitle: String,
            aActivityIndicatorDialogObserver: ActivityIndicatorDialogObserverIntf?,
            aCancelText: String
    ) {
        val soldeViaCalibrateFragment = findAudioCalibrateFragment()
        if (soldeViaCalibrateFragment != null) {
            soldeViaCalibrateFragment.showCancelableActivityIndicator(
                aTitle,
                aActivityIndicatorDialogObserver,
                aCancelText
            )
        } else {
            super.showCancelableActivityIndicator(
                aTitle,
                aActivityIndicatorDialogObserver,
                aCancelText
            )
        }
    }

    /**
     * Returns the calibrate fragment only while it is visible; a hidden instance under the tag
     * counts as absent, so calls go to the base activity. The cast expects that tag to hold only a
     * SoldeViaCalibrateFragment.
     */
    private fun findAudioCalibrateFragment() : SoldeViaCalibrateFragment? {
        val fragment = supportFragmentManager.findFragmentByTag("AUDIO_CALIBRATE") as SoldeViaCalibrateFragment?
        if (fragment != null && fragment.isVisible) {
            return fragment
        } else {
            return null
        }
    }

    /**
     * Unlike the list-option and alert-item dismissals, this closes only one side, the same side
     * that showMessage chose.
     */
    override fun dismissMessageDialog() {
        val soldeViaCalibrateFragment = findAudioCalibrateFragment()
        if (soldeViaCalibrateFragment != null) {
            soldeViaCalibrateFragment.dismissMessageDialog()
        } else {
            super.dismissMessageDialog()
        }
    }

    /**
     * Dismisses both the fragment's indicator and the base one, so an indicator started on either
     * side is closed.
     */
    override fun dismissActivityIndicator() {
        val soldeViaCalibrateFragment = findAudioCalibrateFragment()
        soldeViaCalibrateFragment?.dismissActivityIndicator() 

        super.dismissActivityIndicator()
    }

    /**
     * Before finishing, dialogs and indicators are closed both in the calibrate fragment and in
     * the base activity.
     */
    override fun finish() {
        dismissMessageDialog()
        dismissActivityIndicator()
        val soldeViaCalibrateFragment = findAudioCalibrateFragment()
        soldeViaCalibrateFragment?.dismissMessageDialog()
        soldeViaCalibrateFragment?.dismissActivityIndicator()
        super.finish()
    }

    /**
     * Example: delayMs 300 posts an ActivityStarter for this intent to run 300 ms later on the
     * main looper. A second call within that time overwrites the field, so only the newer starter
     * can then be removed by onDestroy.
     */
    override fun startActivityDelayed(aIntent: Intent, delayMs: Int) {
        pendingIntentRunnable = ActivityStarter(this, aIntent)
        mainHandler.postDelayed(pendingIntentRunnable!!, delayMs.toLong())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Whichever item was tapped, the settings screen opens when no SETTINGS_FRAGMENT is
     * registered, and the factory receives null. The base result is still returned, so this method
     * does not itself report the item as consumed.
     */
    override fun onOptionsItemSelected(aItem: MenuItem): Boolean {
        var fragment = supportFragmentManager.findFragmentByTag("SETTINGS_FRAGMENT") as BaseTableFragment?
        if (fragment == null) {
            fragment = mFragmentFactory.newInstance(null)
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                    supportFragmentManager,
                    R.id.main_container,
                    fragment,
                    true,
                    "SETTINGS_FRAGMENT"
            )
        }

        return super.onOptionsItemSelected(aItem)
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    override fun onResume() {
        paused = false
        super.onResume()
        fileSharingHandler.onResume()
    }

    /**
     * Saves rotated so a recreated activity can restore it in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_ROTATED", rotated)
    }

    /**
     * rotated is read here because isChangingConfigurations tells whether this stop is for
     * recreation.
     */
    override fun onStop() {
        paused = true
        rotated = isChangingConfigurations
        super.onStop()
    }

    /**
     * The dialog reference is held per activity instance and is nulled after dismissal.
     */
    override fun dismissNavigationConfirmation() {
        // DialogHelper.dismissSafely is given the fragment's Dialog, which is null if the
        // fragment's dialog has not been created.
        mNavigationConfirmationDialog?.let {
            DialogHelper.dismissSafely(it.dialog)
        }
        mNavigationConfirmationDialog = null
    }

    /**
     * The application must be a GeckoApplication, or the cast throws. Nothing is shown while
     * paused or when navigation is unavailable.
     */
    override fun showNavigationConfirmation(aInfo: NavigationDialogInfo) {
        val context = application as GeckoApplication
        if (context.navigationFeatures.isNavigationAvailable() &&
            !paused) {
            mNavigationConfirmationDialog = NavigationDialogFragment.newInstance(aInfo)

            mNavigationConfirmationDialog?.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Panel)
            mNavigationConfirmationDialog?.show(supportFragmentManager, "navigation_confirmation_dialog_fragment")
        }
    }

    /**
     * Does nothing when no confirmation dialog is held, for example after
     * dismissNavigationConfirmation.
     */
    override fun startNavigationConfirmationTimer(aSeconds: Float) {
        mNavigationConfirmationDialog?.startProgressTimer(aSeconds)
    }

    /**
     * Placed in R.id.overlay_container with a fade, so it is drawn over the main container instead
     * of joining the main screen stack.
     */
    open fun showWhatsNew() {
        var fragment = supportFragmentManager.findFragmentByTag("WHATS_NEW_FRAGMENT")
        if (fragment == null) {
            fragment = WhatsNewFragment.Companion.createInstance()
        }
        FragmentTransactionUtils.addFragmentWithFadeAnimation(
            supportFragmentManager,
            R.id.overlay_container,
            fragment,
            false,
            "WHATS_NEW_FRAGMENT"
        )
    }

    /**
     * Popping the first back-stack entry inclusively removes every stacked entry; for example,
     * with three entries all three are popped. The dashboard is then added only if no fragment is
     * registered under MAINDASHBOARDFRAGMENT.
     */
    fun popBackToDashboard() {
        AppLogger.verbose(TAG, "Popping back to dashboard")
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val entry = fm.getBackStackEntryAt(0)
            fm.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        if (fm.findFragmentByTag("MAINDASHBOARDFRAGMENT") == null) {
            showDashboard()
        }
    }
}
