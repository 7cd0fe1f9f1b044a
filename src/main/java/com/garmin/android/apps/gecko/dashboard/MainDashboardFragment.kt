/*
 * Shows the main dashboard: a column of card fragments chosen by a DashboardPresenter shared with
 * the activity, plus the pages, activities and dialogs the presenter asks for through
 * DashboardView. onIdleState registers the card-update observer, sets this fragment as the view
 * and activates the presenter, and onWaitingState undoes those steps in reverse. Each update event
 * rebuilds the card column in one synchronous child transaction, tagging each card with its
 * section's toString value. openTransition maps each transition type to a page, mostly reusing a
 * fragment found under a fixed tag in the activity's fragment manager.
 * requestBackgroundLocationPermission chooses its path by Android version.
 */
package com.garmin.android.apps.gecko.dashboard

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.dashboard.AddDeviceCardFragment
import app.dashboard.AmazonLoginCardFragment
import app.dashboard.AudioOutputCardFragment
import app.dashboard.ContentFragment
import app.dashboard.ControlsFragment
import app.dashboard.DashboardFooterFragment
import app.dashboard.DashboardHeaderFragment
import app.dashboard.DashboardListFragment
import app.dashboard.DashboardRootFragment
import app.dashboard.DashboardStatsFragment
import app.dashboard.DashboardTileFragment
import app.dashboard.DashboardTilesFragment
import app.dashboard.DeviceListFragment
import app.dashboard.GeckoHostFragment
import app.dashboard.HiltInjectedFragment
import app.dashboard.InfoFragment
import app.dashboard.MapFragment
import app.dashboard.MyLocationsCardFragment
import app.dashboard.ObservedViewModelFragment
import app.dashboard.OverviewFragment
import app.dashboard.SettingsFragment
import app.dashboard.StatusFragment
import app.dashboard.StatusObserverFragment
import app.dashboard.SummaryFragment
import app.dashboard.SupportFragment
import app.dashboard.DashboardFragment as TheftAlertCardFragment
import com.garmin.android.apps.gecko.dashboard.DashboardFragment as AddVehicleFragment
import app.dashboard.ListFragment as ThingsToTryCardFragment
import app.dashboard.TrackerFragment
import app.dashboard.UserRatingDialogFragment
import app.dialog.ActionDialogFragment
import app.bugreport.BugReporterLauncher
import app.startup.DialogHelper
import app.vault.VaultHostFragment
import app.vault.VaultOverviewFragment
import app.alsatec.AlsaTecFragment
import app.onboarding.CallingPermissionsFragment
import app.onboarding.CallerIdPermissionFragment
import app.onboarding.SystemAlertPermissionFragment
import app.onboarding.MediaPermissionsFragment
import app.oauth.LovesLoginUri
import app.oauth.PfjLoginUri
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.listener.DeviceSettingsFactory
import app.livefeed.LiveFeedHostFragment
import app.ui.binding.FragmentDashboardBinding
import whereto.WhereToFragment
import garmin.login.LoginWebViewFragment
import app.permissions.PermissionsManager
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf
import com.garmin.android.apps.app.vm.DashboardSection
import com.garmin.android.apps.app.vm.DashboardTransitionInfo
import com.garmin.android.apps.app.vm.DashboardTransitionView
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.eula.WebViewActivity
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.apps.gecko.main.GeckoMainActivity
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.apps.gecko.main.SavedLocationsActivity
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity
import com.garmin.android.apps.gecko.onboarding.CameraSetupFragment
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaCalibrateFragment
import com.garmin.android.apps.gecko.settings.AmazonLoginFragment
import com.garmin.android.lib.base.ToastHelper
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.AlertDialogActionType
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/**
 * Two fragment managers are in play. Card fragments live in childFragmentManager and are rebuilt
 * on update events, while the pages opened by openTransition are looked up and reused in the
 * activity's supportFragmentManager.
 */
class MainDashboardFragment : HiltInjectedFragment(), DashboardPresenter.DashboardView {

    /**
     * Nothing in this class assigns it. It must be set from outside before a SETTINGS,
     * DEVICESETTINGS or DEVICENETWORKSELECTION transition needs a new settings fragment, because
     * reading it earlier throws UninitializedPropertyAccessException. It is not read when a
     * fragment already exists under SETTINGS_FRAGMENT, because the right side of ?: is skipped
     * then.
     */
    lateinit var mFragmentFactory: DeviceSettingsFactory
    /**
     * Replaced on every onCreateView with a new requester bound to this fragment, so the
     * permission methods use the requester built for the current view.
     */
    private lateinit var mPermissionsRequester: PermissionRequester

    /**
     * Adds operations to the caller's transaction and commits nothing. findFragmentByTag sees only
     * fragments already committed to childFragmentManager, not adds queued earlier in the same
     * transaction. Sections without a card class are logged and skipped, so one unsupported
     * section never stops the others.
     */
    private fun attachOrAddVisibleCardFragments(fragmentTransaction: FragmentTransaction) {
        AppLogger.areaDebug(
            "log.vm.dashboard",
            TAG,
            "attachOrAddVisibleCardFragments"
        )
        // Each visible section is looked up by its tag first. An existing fragment is re-attached
        // so that it keeps its state, and a new one is created only when the tag has never been
        // added to the child manager.
        val visibleCardList = viewModel.getVisibleCardList()
        for (section in visibleCardList) {
            val tag = getCardTag(section)
            if (isCardSupported(section)) {
                // A card detached earlier in this same transaction is still found here. The lookup
                // also covers detached fragments, and the queued detach has not run yet, so the
                // card is attached again instead of being added a second time.
                childFragmentManager.findFragmentByTag(tag)?.let {
                    AppLogger.areaDebug(
                        "log.vm.dashboard",
                        TAG,
                        "Attaching card fragment: $tag"
                    )
                    fragmentTransaction.attach(it)
                } ?: kotlin.run {
                    AppLogger.areaDebug(
                        "log.vm.dashboard",
                        TAG,
                        "Adding card fragment: $tag"
                    )
                    // The new fragment goes into the dashboardCardsParentView container of this
                    // fragment's view. It is stored under the section tag that later lookups and
                    // detachAllCardFragments use to find it again.
                    fragmentTransaction.add(R.id.dashboardCardsParentView, createCardFragment(section), tag)
                }
            } else {
                AppLogger.areaDebug(
                    "log.vm.dashboard",
                    TAG,
                    "Unhandled card section passed to dashboard $section"
                )
            }
        }
    }

    /**
     * block runs with the new transaction as its receiver, so every attach, detach or add it calls
     * lands in one commit. onVisibleCardUpdate relies on this to detach and re-attach in a single
     * step.
     */
    private fun commitTransaction(fragmentManager: FragmentManager, block: FragmentTransaction.() -> Unit) {
        // commitNow runs the transaction synchronously, so the card fragments are attached or
        // detached before the next update event arrives. It cannot be used for transactions that
        // are added to the back stack, and it throws if state has already been saved.
        fragmentManager.beginTransaction().apply(block).commitNow()
    }

    /**
     * The lookups read childFragmentManager, so the transaction passed in must belong to that same
     * manager, as the one from commitTransaction(childFragmentManager) does. Detaching keeps a
     * fragment in the manager, which is what lets attachOrAddVisibleCardFragments find and
     * re-attach it later.
     */
    private fun detachAllCardFragments(fragmentTransaction: FragmentTransaction) {
        AppLogger.areaDebug("log.vm.dashboard", TAG, "detachAllCardFragments")

        // This walks every section that has a card class, not only the visible ones, so a card
        // that has left the visible list is detached as well. Fragments that were never added are
        // dropped by mapNotNull.
        DashboardSection.values()
            .filter { isCardSupported(it) }
            .map { getCardTag(it) }
            .mapNotNull { childFragmentManager.findFragmentByTag(it) }
            .forEach {
                // Already-detached fragments are skipped here, so the same fragment is not queued
                // for a second detach.
                if (!it.isDetached) {
                    AppLogger.areaDebug(
                        "log.vm.dashboard",
                        TAG,
                        "Detaching card fragment: ${it.tag}"
                    )
                    fragmentTransaction.detach(it)
                } else {
                    AppLogger.areaDebug(
                        "log.vm.dashboard",
                        TAG,
                        "Fragment with tag: ${it.tag} is already detached"
                    )
                }
            }
    }

    /**
     * Each event triggers a full rebuild from getVisibleCardList, whatever changed. The Unit
     * parameter carries no data.
     */
    private fun onVisibleCardUpdate(it: Unit) {
        AppLogger.areaDebug(
            "log.vm.dashboard",
            TAG,
            "Visible card update event triggered"
        )
        // Detaching every card and then re-attaching or adding the visible ones happen in one
        // transaction, so cards that stay visible are detached and re-attached in the same commit.
        // This is also what sets the card order: each attach or add appends to the container, so
        // the cards follow the order of the visible card list.
        commitTransaction(childFragmentManager) {
            // Example: STATUSCARDS and DASHCAMCARD are committed, and the new list is DASHCAMCARD,
            // STATUSCARDS. Both are detached, then attached again in the new order, so DASHCAMCARD
            // ends up first. A section that has left the list stays detached.
            detachAllCardFragments(this)
            attachOrAddVisibleCardFragments(this)
        }
    }

    /**
     * The observer is kept as a single field so that deactivateViewModel can remove the same
     * instance it added in activateViewModel.
     */
    private val viewModelObserver = Observer<Unit> {
        // Forwards each emitted Unit to onVisibleCardUpdate; the value itself is not used.
        onVisibleCardUpdate(it)
    }

    companion object {
        private val TAG = MainDashboardFragment::class.java.simpleName

        /**
         * This is the one mapping from a section to its card class. Returning null marks the
         * section as unsupported, which makes isCardSupported false, so the card is skipped and
         * only logged and never created. The when covers every section, so a new DashboardSection
         * value will not compile until it is mapped here.
         */
        private fun getCardClass(section: DashboardSection): KClass<out Fragment>? {
            return when (section) {
                DashboardSection.STATUSCARDS -> DeviceListFragment::class
                // The same class also backs the ADDVEHICLE page in openTransition. The card lives
                // in childFragmentManager and the page in the activity's manager, so they are
                // separate instances.
                DashboardSection.ADDVEHICLECARD -> AddVehicleFragment::class
                DashboardSection.DESTINATIONCARD -> MapFragment::class
                DashboardSection.MYLOCATIONSCARD -> MyLocationsCardFragment::class
                DashboardSection.THINGSTOTRYCARD -> ThingsToTryCardFragment::class
                DashboardSection.WHERETOCARD -> OverviewFragment::class
                DashboardSection.DASHCAMCARD -> ControlsFragment::class
                DashboardSection.USERRATINGCARD -> UserRatingDialogFragment::class

                DashboardSection.MIGRATIONCARD -> GeckoHostFragment::class

                DashboardSection.THEFTALERTCARD -> TheftAlertCardFragment::class
                DashboardSection.ADDDEVICECARD -> AddDeviceCardFragment::class
                DashboardSection.ALEXAAPPLAUNCHERCARD -> SummaryFragment::class
                DashboardSection.AUDIOCALIBRATIONCARD -> DashboardHeaderFragment::class
                DashboardSection.AUDIOOUTPUTCARD -> AudioOutputCardFragment::class
                DashboardSection.WIFICONFIGURATIONNEEDEDCARD -> TrackerFragment::class
                DashboardSection.CONTACTSYNCNEEDEDCARD -> DashboardFooterFragment::class
                // This is the only null entry. isCardSupported returns false for it, so
                // attachOrAddVisibleCardFragments only logs it when it is visible, and
                // detachAllCardFragments never looks it up.
                DashboardSection.ENABLESMARTNOTIFICATIONSCARD -> null
                DashboardSection.BLUETOOTHPERMISSIONCARD -> DashboardRootFragment::class
                DashboardSection.LOCATIONPERMISSIONCARD -> DashboardTileFragment::class
                DashboardSection.LOVESLOYALTYINFOCARD -> ObservedViewModelFragment::class
                DashboardSection.FLYINGJLOYALTYINFOCARD -> InfoFragment::class
                DashboardSection.MEDIAINFOPERMISSIONSCARD -> StatusObserverFragment::class
                DashboardSection.FORGOTTENDEVICECARD -> ContentFragment::class
                DashboardSection.VOICEDOWNLOADCARD -> SupportFragment::class
                DashboardSection.AMAZONLOGINCARD -> AmazonLoginCardFragment::class
                DashboardSection.BACKGROUNDLOCATIONPERMISSIONCARD -> DashboardListFragment::class
                DashboardSection.NOLTESUBSCRIPTIONCARD -> DashboardStatsFragment::class
                DashboardSection.CALLINGSETUPCARD -> DashboardTilesFragment::class
                DashboardSection.WIFIPERMISSIONCARD -> StatusFragment::class
                DashboardSection.APPREDIRECTIONCARD -> SettingsFragment::class
            }
        }

        /**
         * The section's toString value is used as the child fragment tag. Re-attaching depends on
         * this tag staying stable, so renaming an enum constant orphans any fragment already
         * stored under the old tag.
         */
        private fun getCardTag(section: DashboardSection): String {
            return section.toString()
        }

        private fun isCardSupported(section: DashboardSection): Boolean {
            return getCardClass(section) != null
        }

        /**
         * createInstance calls the card class's no-argument constructor and throws if the class
         * has none. Callers check isCardSupported first, so the exception below can only be
         * reached for a section whose card class is null.
         */
        private fun createCardFragment(section: DashboardSection): Fragment {
            val fragmentClass = getCardClass(section)
            return fragmentClass?.let {
                it.createInstance()
            } ?: run {
                throw IllegalStateException("DashboardSection.$section is not supported on Android")
            }
        }

        /**
         * Creates the fragment with no arguments bundle. The cards it shows come from the
         * activity-scoped presenter.
         */
        fun newInstance() = MainDashboardFragment()
    }

    /**
     * activityViewModels scopes the presenter to the host activity. This fragment therefore gets
     * the same DashboardPresenter instance as any other fragment of that activity that asks the
     * same way, and that instance outlives this fragment's view. It is created on first access,
     * which requires the fragment to be attached.
     */
    private val viewModel by activityViewModels<DashboardPresenter>()

    /**
     * Goes through showFragmentWithTransition, unlike showFragment, and always uses the
     * SETTINGS_FRAGMENT tag. When the host is not a MainActivity, nothing happens.
     */
    private fun showSettingsFragment(aFragment: Fragment) {
        (activity as? MainActivity)?.showFragmentWithTransition(aFragment, "SETTINGS_FRAGMENT")
    }

    /**
     * Does nothing when the host activity is not a MainActivity. The reuse lookups in
     * openTransition search the activity's supportFragmentManager for the same tag that is passed
     * here.
     */
    private fun showFragment(aFragment: Fragment, aFragmentTag: String) {
        (activity as? MainActivity)?.addFragment(aFragment, aFragmentTag)
    }

    private fun showAlsaTec(aSubscriptionType: AlsaTecSubscriptionType) {
        // The subscription type is part of the tag, so each type gets its own wizard instance. A
        // wizard that already exists for that type is reused instead of being created again.
        val alsaTecFragmentTag = "uac_wizard_frag_$aSubscriptionType"
        // An existing wizard for this type keeps the arguments it was created with. Only a newly
        // created one receives aSubscriptionType through newInstance.
        val alsaTecFragment =
            activity?.supportFragmentManager?.findFragmentByTag(alsaTecFragmentTag)
                ?: AlsaTecFragment.newInstance(aSubscriptionType)
        showFragment(alsaTecFragment, alsaTecFragmentTag)
    }

    /**
     * This method, enableBluetoothPermission and requestWiFiPermission only hand a PermissionType
     * to the requester made in onCreateView. The result of the request is not handled in this
     * class.
     */
    override fun enableLocationPermission() {
        mPermissionsRequester.requestPermission(PermissionType.LOCATION)
    }

    /**
     * The receiving activity gets the address only through the url extra, so the key must stay the
     * same on both sides.
     */
    override fun transitionToWebView(aUrl: String) {
        val intent =
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("url", aUrl)
            }
        startActivity(intent)
    }

    override fun enableBluetoothPermission() {
        mPermissionsRequester.requestPermission(PermissionType.BLUETOOTH)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The scene
     * transition is built without shared elements.
     */
    override fun locationServicesDisabled() {
        startActivity(
            EnableSystemAccessActivity.buildIntent(requireActivity(), false, true, true, false),
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

    override fun requestWiFiPermission() {
        mPermissionsRequester.requestPermission(PermissionType.WIFI)
    }

    /**
     * The as cast throws ClassCastException when the host is some other activity type. Only a null
     * activity skips the call.
     */
    override fun openHighlightedDeviceSetup(aDeviceId: String) {
        (activity as MainActivity?)?.showDeviceSetup(aDeviceId)
    }

    /**
     * Each branch does one of three things: starts an activity, shows a fragment through
     * MainActivity, or calls a MainActivity method directly. A type with no branch falls into
     * else, and nothing happens.
     */
    override fun openTransition(aTransitionInfo: DashboardTransitionInfo) {
        when (aTransitionInfo.type) {
            DashboardTransitionView.MEDIALIBRARY -> {
                // The transition's deviceId and data are not passed on; the activity starts from a
                // plain intent.
                startActivity(Intent(activity, ReviewFootageActivity::class.java))
            }
            DashboardTransitionView.LIVEFEED -> {
                // Every branch that uses a tag follows one pattern: reuse the fragment already
                // held by the activity under that tag, or create a new one. Because of this, the
                // constructor arguments, such as the deviceId, take effect only when no fragment
                // exists under the tag yet.
                val liveFeedFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("LIVE_FEED_PAGE_FRAGMENT")
                        ?: LiveFeedHostFragment.newInstance(aTransitionInfo.deviceId)
                showFragment(liveFeedFragment, "LIVE_FEED_PAGE_FRAGMENT")
            }
            DashboardTransitionView.SETTINGS -> {
                // newInstance gets null here, where DEVICESETTINGS passes the deviceId.
                val settingsFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("SETTINGS_FRAGMENT")
                        ?: mFragmentFactory.newInstance(null)
                showFragment(settingsFragment, "SETTINGS_FRAGMENT")
            }
            DashboardTransitionView.DEVICESETTINGS -> {
                // This branch shares the SETTINGS_FRAGMENT tag with the plain settings branch. If
                // a settings fragment already exists, it is reused and the deviceId given here is
                // ignored.
                val settingsFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("SETTINGS_FRAGMENT")
                        ?: mFragmentFactory.newInstance(aTransitionInfo.deviceId)
                showFragment(settingsFragment, "SETTINGS_FRAGMENT")
            }
            DashboardTransitionView.LOCATIONSEARCH -> {
                val whereToFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("WHERE_TO_FRAGMENT")
                        ?: WhereToFragment.newInstance()
                showFragment(whereToFragment, "WHERE_TO_FRAGMENT")
            }
            DashboardTransitionView.SAVEDPLACES -> {
                startActivity(Intent(activity, SavedLocationsActivity::class.java))
            }
            DashboardTransitionView.THINGTOTRYWEBVIEW -> {
                startActivity(Intent(activity, ThingsToTryWebActivity::class.java))
            }
            DashboardTransitionView.NOTCONNECTEDHELPPAGE -> {
                val connectionHelpFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("NOT_CONNECTED_HELP_FRAGMENT")
                        ?: ConnectionHelpFragment.newInstance(ConnectionHelpFragment.ConnectionType.BLUETOOTH)
                showFragment(connectionHelpFragment, "NOT_CONNECTED_HELP_FRAGMENT")
            }
            DashboardTransitionView.MISSINGDEVICEHELPPAGE -> {
                // The two help pages are built the same way but use different tags. Each keeps its
                // own instance, and neither replaces the other.
                val missingDeviceHelpFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("MISSING_DEVICE_HELP_FRAGMENT")
                        ?: ConnectionHelpFragment.newInstance(ConnectionHelpFragment.ConnectionType.BLUETOOTH)
                showFragment(missingDeviceHelpFragment, "MISSING_DEVICE_HELP_FRAGMENT")
            }
            DashboardTransitionView.ACTIVITYPERMISSIONPAGE -> {
                val activityPermissionFragment =
                    activity
                        ?.supportFragmentManager?.findFragmentByTag("MOTION_ACTIVITY_PERMISSION_FRAGMENT")
                        ?: MotionActivityPermissionFragment.newInstance()
                showFragment(activityPermissionFragment, "MOTION_ACTIVITY_PERMISSION_FRAGMENT")
            }
            DashboardTransitionView.MULTINAVIGATIONHELPPAGE -> {
                // Returning here leaves openTransition without showing anything. The else branch
                // below also ignores any transition type that is not listed.
                AppLogger.error(TAG, "MULTINAVIGATIONHELPPAGE is not available yet")
                return
            }
            // getSsoLoginCredentialId sits on the right of ?:, so it is called only when no
            // fragment exists under the tag. A reused login fragment keeps the credential id it
            // was created with.
            DashboardTransitionView.GARMINLOGINPAGE -> {
                // When deviceId is null, nothing is shown.
                aTransitionInfo.deviceId?.let { deviceId ->
                    val fragment = activity
                        ?.supportFragmentManager?.findFragmentByTag("GARMIN_LOGIN_FRAGMENT_TAG")
                        ?: LoginWebViewFragment.newInstance(true, viewModel.getSsoLoginCredentialId(deviceId), true, false)
                    showFragment(fragment, "GARMIN_LOGIN_FRAGMENT_TAG")
                }
            }
            DashboardTransitionView.AUDIOCALIBRATION -> {
                val calibrateFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("AUDIO_CALIBRATE")
                        ?: SoldeViaCalibrateFragment.newInstance()

                showFragment(calibrateFragment, "AUDIO_CALIBRATE")
            }
            DashboardTransitionView.CAMERASETUPWIFICONFIGUREPAGE -> {
                // deviceId is passed as is, including null, but only to a newly created fragment.
                val cameraSetupFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("CAMERA_SETUP")
                        ?: CameraSetupFragment.newInstance(aTransitionInfo.deviceId, true)
                showFragment(cameraSetupFragment, "CAMERA_SETUP")
            }
            DashboardTransitionView.CALLINGPERMISSIONSPAGE -> {
                val callingPermissionFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("CALLING_PERMISSIONS_FRAGMENT")
                        ?: CallingPermissionsFragment.newInstance(false)
                showFragment(callingPermissionFragment, "CALLING_PERMISSIONS_FRAGMENT")
            }
            DashboardTransitionView.CALLERIDPERMISSIONPAGE -> {
                val callerIdPermissionFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("CALLER_ID_PERMISSION_FRAGMENT")
                        ?: CallerIdPermissionFragment.newInstance(false)
                showFragment(callerIdPermissionFragment, "CALLER_ID_PERMISSION_FRAGMENT")
            }
            DashboardTransitionView.SYSTEMALERTPERMISSIONPAGE -> {
                val systemAlertPermissionFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("SYSTEM_ALERT_PERMISSIONS_FRAGMENT")
                        ?: SystemAlertPermissionFragment.create(false)
                showFragment(systemAlertPermissionFragment, "SYSTEM_ALERT_PERMISSIONS_FRAGMENT")
            }
            DashboardTransitionView.DEVICENETWORKSELECTION -> {
                // Setting arguments replaces any bundle the reused fragment already had. The
                // table_id_key value chooses the network selection table. Unlike the other
                // branches, this one goes through showFragmentWithTransition.
                val settingsFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("SETTINGS_FRAGMENT")
                        ?: mFragmentFactory.newInstance(null)
                val bundle =
                    Bundle().apply {
                        putString("table_id_key", "network_selection")
                    }
                // Fragment.setArguments throws IllegalStateException if the reused fragment's
                // state has already been saved. A settings fragment reused later by the SETTINGS
                // or DEVICESETTINGS branches still carries this table_id_key bundle, because those
                // branches do not replace its arguments.
                settingsFragment.arguments = bundle
                showSettingsFragment(settingsFragment)
            }
            DashboardTransitionView.MEDIAINFOPERMISSIONSPAGE -> {
                val permissionsFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("MEDIA_INFO_PERMISSIONS_FRAGMENT")
                        ?: MediaPermissionsFragment.newInstance(false)
                showFragment(permissionsFragment, "MEDIA_INFO_PERMISSIONS_FRAGMENT")
            }
            DashboardTransitionView.ADDVEHICLE -> {
                val addVehicleFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("ADD_VEHICLE_FRAGMENT")
                        ?: AddVehicleFragment.newInstance()
                showFragment(addVehicleFragment, "ADD_VEHICLE_FRAGMENT")
            }
            DashboardTransitionView.VAULT -> {
                // The same tag lookup appears on both sides of the outer ?:, so an existing
                // overview fragment is returned whether or not the data holds a file id.
                val vaultOverviewFragmentTag = "VAULT_OVERVIEW_FRAGMENT"

                // A vault_file_id entry opens the overview for that file, but only when no
                // overview fragment exists under the tag yet. Without that entry, the plain
                // overview is reused or created.
                val vaultOverviewFragment =
                    aTransitionInfo.data["vault_file_id"]?.let { fileId ->
                        activity?.supportFragmentManager?.findFragmentByTag(vaultOverviewFragmentTag)
                            ?: VaultOverviewFragment.newInstanceForFile(fileId)
                    } ?: activity?.supportFragmentManager?.findFragmentByTag(vaultOverviewFragmentTag)
                        ?: VaultOverviewFragment.newInstance()

                showFragment(vaultOverviewFragment, vaultOverviewFragmentTag)
            }
            DashboardTransitionView.BUGREPORTER -> {
                // The bug reporter is not launched while a test monkey is driving the UI.
                if (!ActivityManager.isUserAMonkey()) {
                    BugReporterLauncher().launchBugReporter("", false)
                }
            }
            // Only a MainActivity host can open the drawer; any other host ignores this type.
            DashboardTransitionView.DRAWER -> {
                (activity as? MainActivity)?.let {
                    it.openDrawer()
                }
            }
            // Unlike the show branches, this branch makes no tag lookup. Every call builds a new
            // fragment and passes it to replaceFragment.
            DashboardTransitionView.AMAZONLOGIN -> {
                // When deviceId is null, replaceFragment is called with a null fragment.
                val amazonLoginFragment = aTransitionInfo.deviceId?.let { deviceId ->
                    AmazonLoginFragment.newInstance(deviceId)
                }
                (activity as? MainActivity)?.replaceFragment(
                    amazonLoginFragment,
                    "AMAZON_SETTINGS"
                )
            }
            DashboardTransitionView.LOCATEVEHICLE -> {
                // newInstance always gets null here; the transition's deviceId is not passed on.
                val locateVehicleFragment = activity?.supportFragmentManager?.findFragmentByTag("LOCATE_VEHICLE")
                    ?: LocateVehicleMapFragment.newInstance(null)
                showFragment(locateVehicleFragment, "LOCATE_VEHICLE")
            }
            // This branch and the next send an ACTION_VIEW intent without checking whether
            // anything can handle it. startActivity throws ActivityNotFoundException when no
            // installed app handles the URI.
            DashboardTransitionView.LOVESLOYALTYLOGINPAGE -> {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        data = LovesLoginUri.buildLoginUri()
                    }
                startActivity(intent)
            }
            DashboardTransitionView.FLYINGJLOYALTYLOGINPAGE -> {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        data = PfjLoginUri.buildLoginUri()
                    }
                startActivity(intent)
            }
            DashboardTransitionView.VAULTSUBSCRIPTIONPROMOTIONPAGE -> {
                // The tag is written in a different style from the others, but reuse works the
                // same way: a host fragment already under this tag is shown again instead of a new
                // one.
                val vaultHostFragment =
                    activity?.supportFragmentManager?.findFragmentByTag("subscription_status_frag_key")
                        ?: VaultHostFragment.newInstance()
                showFragment(vaultHostFragment, "subscription_status_frag_key")
            }
            DashboardTransitionView.UACWIZARDVAULTPAGE -> {
                // VAULT and VAULTDEVICE produce different tags in showAlsaTec, so the two wizards
                // can exist side by side.
                showAlsaTec(AlsaTecSubscriptionType.VAULT)
            }
            DashboardTransitionView.UACWIZARDVAULTDEVICEPAGE -> {
                showAlsaTec(AlsaTecSubscriptionType.VAULTDEVICE)
            }
            // The as cast to GeckoMainActivity throws ClassCastException for any other host type.
            // A null activity skips the call.
            DashboardTransitionView.INITIALAUDIOSETUP -> {
                (activity as GeckoMainActivity?)?.showSoldeViaInitial()
            }
            DashboardTransitionView.DUALVIEWMONITORING -> {
                (activity as? MainActivity)?.startDualViewMonitoring()
            }

            else -> {
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var retAnim = super.onCreateAnimation(transit, enter, nextAnim)

        // Only the startup exit animation gets a listener. When it ends, the activity's
        // onPreFinishHook runs. Every other transition uses the default animation.
        if (nextAnim == R.anim.startup_dashboard_exit) {
            retAnim = AnimationUtils.loadAnimation(activity, nextAnim)
            retAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(aAnimation: Animation) {

                }

                // activity is read when the animation ends, not when it starts. If the fragment is
                // no longer attached by then, as? gives null and the hook is skipped.
                override fun onAnimationEnd(aAnimation: Animation) {
                    (activity as? MainActivity)?.onPreFinishHook()
                }

                override fun onAnimationRepeat(aAnimation: Animation) {

                }

            })
        }

        return retAnim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; this method returns the binding root inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        // The fragment manager adds the returned view to container itself, so the layout must not
        // be attached here.
        val binder = DataBindingUtil.inflate<FragmentDashboardBinding>(inflater, R.layout.fragment_dashboard, container, false)
        binder.setViewModel(viewModel)
        // Tying the binding to viewLifecycleOwner stops its LiveData observation when the view is
        // destroyed, while the presenter itself lives on with the activity.
        binder.lifecycleOwner = this.viewLifecycleOwner

        // The cast throws ClassCastException if the application is not a GeckoApplication.
        val platformApp = requireActivity().application as GeckoApplication
        val permissionsChecker = platformApp.androidPermissionsChecker

        // The permission requester is created here and nowhere else. The permission methods above
        // would throw an uninitialized lateinit error if they were called before onCreateView.
        mPermissionsRequester = FragmentPermissionRequester(this, permissionsChecker, null, null)

        return binder.root
    }

    /**
     * The safe call and as? together make this do nothing when the fragment is detached or the
     * application has another type.
     */
    override fun launchAlexaApp() {
        (activity?.application as? GeckoApplication)?.let {
            it.getAlexaLauncher().launchAlexa()
        }
    }

    /**
     * viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this must
     * run between onCreateView and onDestroyView.
     */
    override fun onIdleState() {
        AppLogger.areaDebug("log.vm.dashboard", TAG, "activateViewModel()")

        // The observer is registered against viewLifecycleOwner, so it also stops when the view is
        // destroyed. setView comes before activate, so any callback made during activation already
        // has a view to reach.
        viewModel.getDisposables().observe(viewLifecycleOwner, viewModelObserver)
        viewModel.setView(this)

        viewModel.activate()
    }

    override fun onWaitingState() {
        AppLogger.areaDebug("log.vm.dashboard", TAG, "deactivateViewModel()")

        // Deactivation runs in the reverse order of activation. The presenter is deactivated while
        // this fragment is still its view, and the observer and the view are cleared afterwards.
        viewModel.deactivate()

        viewModel.getDisposables().removeObserver(viewModelObserver)
        viewModel.setView(null)
    }

    override fun requestBackgroundLocationPermission() {
        // Title and message are used only in the Android R branch. The zero initial values are
        // never passed to getString.
        var title = 0
        var message = 0
        // Build.VERSION_CODES.Q is 29 and R is 30, so the three conditions cover every level
        // exactly once. Level 28 takes the first branch, 29 the second, and 30 or above the third.
        // The when stops at the first match.
        when {
            // Below Q, a permanent denial cannot be answered with a system prompt, so the app
            // details settings page is opened instead. A repeating toast is shown for 10 * 1000 ms
            // = 10 s.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                // Below Android Q only the foreground location permission is requested.
                if (PermissionsManager.getPermissionState(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionsManager.PermissionState.eDeniedPermanently
                ) {
                    mPermissionsRequester.requestPermission(PermissionType.LOCATION)
                } else {
                    // Uri.fromParts with the package scheme and this app's package name points the
                    // settings screen at this app's own details page.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                    val message1: String = getString(R.string.background_location_permission_message)
                    ToastHelper.instance.showRepeating(message1, 10 * 1000L)
                }
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                val permissionStatus: PermissionsManager.PermissionState =
                    PermissionsManager.getPermissionState(requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                // On Q the runtime prompt is used only when the permission still needs to be
                // requested, and a 5 s toast is shown with it. Any other status leaves the method
                // without doing anything.
                if (permissionStatus === PermissionsManager.PermissionState.eNeedToRequestPermission) {
                    mPermissionsRequester.requestPermission(PermissionType.BACKGROUNDLOCATION)
                    val message1: String = getString(R.string.background_location_permission_android_q_message)
                    ToastHelper.instance.showRepeating(message1, 5 * 1000L)
                    return
                }
            }
            // From R onward, the app does not ask for background location directly. Instead, a
            // dialog explains the setting, and only the DEFAULT action opens the app details
            // settings page. The dialog is shown under ActionDialogFragment.TAG in the activity's
            // fragment manager.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                title = R.string.dialog_backgroundlocation_title_android_r
                message = R.string.dialog_backgroundlocation_body_android_r
                val themedDialogProvider: ThemedDialogProviderIntf = ThemedDialogProviderIntf.getSingleton()
                val alertDialog =
                    themedDialogProvider.getThemedDialog(
                        getString(title),
                        getString(message),
                        true,
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_settings)
                    )
                val mgr = requireActivity().supportFragmentManager
                // ActionDialogFragment.TAG is both the name given to createAlertDialog and the tag
                // the dialog is shown under.
                ActionDialogFragment.TAG.let {
                    DialogHelper.createAlertDialog(
                        it,
                        alertDialog,
                        null,
                        object : DialogHelper.ActionCallback() {
                            override fun onActionSelected(aActionType: AlertDialogActionType) {
                                if (aActionType == AlertDialogActionType.DEFAULT) {
                                    // requireActivity runs when the user picks an action, not when
                                    // the dialog is built. It throws IllegalStateException if this
                                    // fragment is no longer attached at that moment.
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri =
                                        Uri.fromParts("package", requireActivity().packageName, null)
                                    intent.data = uri
                                    startActivity(intent)
                                }
                            }
                        }
                    ).show(mgr, it)
                }
            }
        }
    }
}
