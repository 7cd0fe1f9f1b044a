/*
 * Shows one level of the settings tree as a table and turns its row actions into navigation.
 * performAction maps each action id to a screen. Most ids push a fragment into the sliding_pager
 * container with a right-to-left animation under a fixed tag; others start activities or external
 * intents, and some call into MainActivity. showTable opens each nested table as a new instance of
 * this same fragment, carrying the sub-table's view model and id, and reloadData refreshes the
 * list after the view model changes.
 */
package com.garmin.android.apps.gecko.settings

import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.garmin.android.apps.app.UrlManager
import com.garmin.android.apps.app.spkvm.AudioConfigurationType
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity
import com.garmin.android.apps.gecko.eula.WebViewActivity
import com.garmin.android.apps.gecko.main.CloudTestActivity
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.apps.gecko.main.SavedLocationsActivity
import com.garmin.android.apps.gecko.medialibrary.ReviewFootageActivity
import com.garmin.android.apps.gecko.oauth.FlyingJLoginActivity
import com.garmin.android.apps.gecko.oauth.LovesLoginActivity
import com.garmin.android.apps.gecko.onboarding.OnboardingAsrLocaleFragment
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaHelpFragment
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.userinterface.AlertDialog
import com.garmin.android.lib.userinterface.TableViewModelIntf
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf
import app.devicesetup.DeviceSetupFragment
import app.normetro.NormeTroFragment
import app.locale.LocaleMapping
import app.oauth.LovesLoginUri
import app.oauth.PfjLoginUri
import truckparking.TruckParkingEuropeFragment
import app.vault.VaultHostFragment
import java.util.Locale

/**
 * Table view for settings menu.
 *
 */
class SettingsTableFragment : BaseTableFragment() {
    /**
     * Handles every table row action and table navigation for this screen; ids with no branch here
     * fall through the when and do nothing.
     */
    private val observer: TableViewModelObserverIntf = object : TableViewModelObserverIntf() {

        // Most branches call requireActivity or requireContext and so throw if the fragment is
        // detached. Only the licence branches check context first, and the MainActivity branches
        // accept a null activity.
        override fun performAction(aId: String) {

            // Branches match by exact, case-sensitive string equality, so Camera-Setup would reach
            // no branch.
            when (aId) {
                "camera-setup" -> {
                    // Nothing is shown if the view model is null or has no value for this id; the
                    // same rule holds for the other getCorrespondingValue branches except the
                    // headset tour.
                    viewModel?.getCorrespondingValue("camera-setup")?.let { cameraSetup ->
                        val fragment = OnboardingAsrLocaleFragment.newInstance(cameraSetup, null)
                        // The looked-up value becomes OnboardingAsrLocaleFragment's first
                        // argument, with null for the second, and the push is tagged camera-setup.
                        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                            requireActivity().supportFragmentManager,
                            R.id.sliding_pager,
                            fragment,
                            true,
                            "camera-setup"
                        )
                    }
                }
                "developer-ttstester" -> showSettingsFragment()
                "help-troubleshootbldevice", "help-troubleshootblvehicle", "audio-help" -> {
                    // An existing help screen found under the shared tag is reused as is, so the
                    // type and flag computed below only apply when a new one is created.
                    val frag = requireActivity().supportFragmentManager.findFragmentByTag("AUDIO_SETUP_HELP") as SoldeViaHelpFragment?
                    val type = if (aId == "help-troubleshootbldevice") AudioConfigurationType.BLUETOOTHTODEVICE else AudioConfigurationType.BLUETOOTHTOVEHICLE
                    // Worked cases: help-troubleshootbldevice gives BLUETOOTHTODEVICE and false,
                    // help-troubleshootblvehicle gives BLUETOOTHTOVEHICLE and false, and
                    // audio-help gives BLUETOOTHTOVEHICLE and true. Every id except the device one
                    // takes the vehicle type.
                    val fragment = frag ?: SoldeViaHelpFragment.newInstance(
                        type,
                        aId == "audio-help"
                    )
                    FragmentTransactionUtils.addFragmentWithRtlAnimation(
                        requireActivity().supportFragmentManager,
                        R.id.sliding_pager,
                        fragment,
                        true,
                        "AUDIO_SETUP_HELP"
                    )
                }

                "media_library" -> {
                    // Compares the text of tableId, so media_library only opens footage from the
                    // network selection table.
                    if (tableId == "network_selection") {
                        // Opens ReviewFootageActivity with the base class's animated start rather
                        // than pushing a fragment.
                        startActivityWithAnimation(ReviewFootageActivity::class.java)
                    }
                }

                "licenceagreements-garmin" -> {
                    // Skipped when the fragment is detached and has no context.
                    context?.let {
                        // %1$s is the only placeholder; the dollar sign is escaped so Kotlin does
                        // not read it as a string template.
                        val eulaUrlBase = "file:///android_asset/EULA/%1\$s/EULA.html"
                        // The language code is upper-cased with the default locale and placed in
                        // the path, so de becomes EULA/DE/EULA.html inside the asset folder.
                        val eulaUrl = String.format(
                            Locale.getDefault(),
                            eulaUrlBase,
                            LocaleMapping.getLocaleInfo().languageCode.uppercase(Locale.getDefault())
                        )

                        val intent = Intent(it, WebViewActivity::class.java)
                        intent.putExtra("url", eulaUrl)
                        startActivity(intent)
                    }
                }
                "licenceagreements-hereprivacypolicy", "licenceagreements-hereserviceterms", "licenceagreements-intelematics", "licenceagreements-trafficservices", "licenceagreements-navteqtraffic" -> {
                    // The action id is passed on unchanged, so all five ids reach the same
                    // activity and differ only in that id.
                    context?.let {
                        startActivity(LicenseAgreementsActivity.createIntent(it, aId))
                    }
                }
                "network_selection" -> {
                    // No action for this id
                }
                "live_feed" -> {
                    // Uses the same table id comparison as media_library; live_feed leaves
                    // settings only from the network selection table.
                    if (tableId == "network_selection") {
                        // Navigation back to main comes first and the post-animation work is
                        // queued after it, so the follow-up runs once the transition ends.
                        navigateBackToMain()
                        runAfterAnimation()
                    }
                }
                "back" -> {
                    // popBackStack only enqueues the pop, so this table is still attached when the
                    // call returns; settings-forgetdevice triggers the same pop.
                    requireActivity().supportFragmentManager.popBackStack()
                }

                "audio-bluetoothsettings" -> {
                    // Opens the system Bluetooth settings screen with an implicit intent built
                    // from the action alone.
                    val bteIntent = Intent()
                    bteIntent.action = Settings.ACTION_BLUETOOTH_SETTINGS
                    startActivity(bteIntent)
                }
                "settings-finish-setup" -> {
                    viewModel?.getCorrespondingValue("settings-finish-setup")?.let {
                        val fragment = DeviceSetupFragment.newInstance(it)
                        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                            requireActivity().supportFragmentManager,
                            R.id.sliding_pager,
                            fragment,
                            true,
                            "FINISH_DEVICE_SETUP_FRAGMENT"
                        )
                    }
                }
                "settings-mylocations" -> {
                    val intent = Intent(activity, SavedLocationsActivity::class.java)
                    startActivity(intent)
                }
                "settings-enhancedsearch" -> {
                    viewModel?.getCorrespondingValue("settings-enhancedsearch")?.let {
                        // This and the truck parking screen share the NOTIFICATIONS_FRAG tag, so a
                        // lookup by that tag returns whichever was added last.
                        val fragment = EnhancedSearchFragment.newInstance(it)
                        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                            requireActivity().supportFragmentManager,
                            R.id.sliding_pager,
                            fragment,
                            true,
                            "NOTIFICATIONS_FRAG"
                        )
                    }
                }
                "settings-truckparkingeurope" -> {
                    // Needs no looked-up value, so it opens even when the view model is null.
                    val fragment = TruckParkingEuropeFragment.newInstance()
                    FragmentTransactionUtils.addFragmentWithRtlAnimation(
                        requireActivity().supportFragmentManager,
                        R.id.sliding_pager,
                        fragment,
                        true,
                        "NOTIFICATIONS_FRAG"
                    )
                }
                "settings-loves" -> {
                    // The two branches that start login activities differ from the two ids ending
                    // in -login, which hand a login URI to whatever app handles ACTION_VIEW
                    // instead of opening an in-app screen.
                    startActivity(Intent(requireActivity(), LovesLoginActivity::class.java))
                }
                "settings-alexa" -> {
                    viewModel?.getCorrespondingValue("settings-alexa")?.let {
                        val fragment = AmazonLoginFragment.newInstance(it)
                        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                            requireActivity().supportFragmentManager,
                            R.id.sliding_pager,
                            fragment,
                            true,
                            "AMAZON_SETTINGS"
                        )
                    }
                }
                "settings-headsetproducttour" -> {
                    // Unlike the other lookups, a null value here is passed through to the
                    // fragment rather than skipping navigation.
                    val normeTroId = viewModel?.getCorrespondingValue("settings-headsetproducttour")
                    val fragment = NormeTroFragment.newInstance(isOnboarding = false, deviceId = normeTroId)
                    FragmentTransactionUtils.addFragmentWithRtlAnimation(
                        requireActivity().supportFragmentManager,
                        R.id.sliding_pager,
                        fragment,
                        true,
                        "settings-headsetproducttour"
                    )
                }
                "settings-subscription" -> {
                    // settings-subscription and settings-vault push different fragments under
                    // different tags, so both can sit on the back stack at once.
                    val vaultFragment = VaultHostFragment.newInstance()
                    FragmentTransactionUtils.addFragmentWithRtlAnimation(
                        requireActivity().supportFragmentManager,
                        R.id.sliding_pager,
                        vaultFragment,
                        true,
                        "subscription_status_frag_key"
                    )
                }
                "settings-vault" -> {
                    val vaultSettingsFragment = VaultSettingsContainerFragment.newInstance()
                    FragmentTransactionUtils.addFragmentWithRtlAnimation(
                        requireActivity().supportFragmentManager,
                        R.id.sliding_pager,
                        vaultSettingsFragment,
                        true,
                        "vault_settings_control_frag"
                    )
                }
                "settings-flyingj-login" -> {
                    // ACTION_VIEW with only a data URI lets the system choose the handling app;
                    // startActivity throws ActivityNotFoundException if no app can handle it.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = PfjLoginUri.loginUri
                    }
                    startActivity(intent)
                }
                "settings-loves-login" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = LovesLoginUri.loginUri
                    }
                    startActivity(intent)
                }
                "settings-flyingj" -> {
                    startActivity(Intent(requireActivity(), FlyingJLoginActivity::class.java))
                }
                "settings-forgetdevice" -> {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                "about-privacypolicy" -> {
                    // ContextCompat.startActivity with null options acts like a plain
                    // startActivity from the activity, and both about pages get their intents from
                    // their own createIntent helpers.
                    ContextCompat.startActivity(
                        requireActivity(),
                        PrivacyPolicyActivity.createIntent(requireContext()),
                        null
                    )
                }
                "about-opensourcelicenses" -> {
                    ContextCompat.startActivity(
                        requireActivity(),
                        OpenSourceActivity.createIntent(requireContext()),
                        null
                    )
                }
                "help-supportcenter" -> {
                    // The address is fetched from UrlManager on every tap, and Uri.parse does not
                    // validate it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlManager.getAppSupportCenterUrl()))
                    ContextCompat.startActivity(
                        requireActivity(),
                        intent,
                        null
                    )
                }
                "audio-guideme" -> {
                    (activity as MainActivity?)?.showSoldeViaInitial()
                }
                "audio-delaycalibration" -> {
                    (activity as MainActivity?)?.showAudioCalibrate()
                }
                "settings-safetycamchecknow" -> {
                    (activity as MainActivity?)?.popBackToDashboard()
                }

                "developer-cloudui" -> {
                    // A plain explicit intent with no extras, so CloudTestActivity gets no state
                    // from this table.
                    val intent = Intent(activity, CloudTestActivity::class.java)
                    startActivity(intent)
                }

                "developer-maxblocksize" -> showDefaultFragment()

                "settings-smartnotifications" -> {
                    // With permissions already granted the notification screen opens directly;
                    // otherwise the permission screen is launched with a scene transition and its
                    // result goes through permissionLauncher.
                    if (mPermissionsChecker.isNotificationListenerEnabled()) {
                        // The check runs on every tap, so if access is revoked in the system
                        // settings, the next tap goes back to the permission screen.
                        showNotificationsFragment()
                    } else {
                        val requestScreenIntent = Intent(activity, SmartNotificationPermissionsActivity::class.java).apply {
                            putExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
                        }
                        // The activity options travel in the StartActivityForResult options extra,
                        // which that contract reads to apply the scene transition when it launches
                        // the activity.
                        permissionLauncher.launch(requestScreenIntent)
                    }
                }
                "network_selection_dismiss" -> {
                    // Unlike live_feed, this returns to main from any table and queues no
                    // follow-up.
                    navigateBackToMain()
                }
                "settings-checkfirmware" -> {
                    (activity as MainActivity?)?.popBackToDashboard()
                }
            }
        }

        // Rows that send a numeric parameter get no response from this table.
        override fun performActionWithParameter(aId: String, aParameter: Long) {
            // Stub implementation
        }

        // Each sub-table gets a new instance of this fragment whose view model is initialized
        // before it is attached, and the table id is passed in arguments under table_id_key.
        override fun showTable(aViewModel: TableViewModelIntf?, aTableId: String) {
            // Each call creates a new fragment, so every nested level is a separate transaction
            // tagged SETTINGS_FRAGMENT, and a lookup by that tag finds the level added most
            // recently.
            val fragment = SettingsTableFragment().also { fragment ->
                fragment.viewModel = aViewModel
                // A null view model is stored as is and initialize is skipped, so every
                // getCorrespondingValue lookup in that nested table yields nothing.
                fragment.viewModel?.initialize()
                fragment.arguments = bundleOf(
                    "table_id_key" to aTableId,
                )
            }
            // Pushed into the same sliding_pager container as the other screens here, so nested
            // tables stack above their parent in one container.
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                requireActivity().supportFragmentManager,
                R.id.sliding_pager,
                fragment,
                true,
                "SETTINGS_FRAGMENT"
            )
        }

        override fun showDialog(aAlert: AlertDialog, aAlertActionViewItems: ArrayList<Int>) {
            // Stub implementation
        }

        override fun showToast(aString: String) {
            // Stub implementation
        }

        // The view model can call this from any thread, so the list rebuild and refresh are moved
        // onto the UI thread; nothing happens while no adapter exists.
        override fun reloadData() {
            // requireActivity throws if the fragment is no longer attached when the reload
            // arrives.
            requireActivity().runOnUiThread {
                // setItems gets a freshly built list, and notifyDataSetChanged rebinds every row
                // rather than only the changed ones.
                adapter?.let {
                    it.setItems(requireContext(), buildItemList())
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The same observer object is returned on every call, so the base class always sees one
     * instance per fragment.
     */
    override fun createObserver(): TableViewModelObserverIntf = observer
}
