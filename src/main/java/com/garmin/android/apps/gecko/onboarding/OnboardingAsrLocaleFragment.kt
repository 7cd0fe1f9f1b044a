/*
 * Shows an onboarding screen that pairs a live camera preview with a settings table. The screen is
 * driven by two view models and a table view model created by id. onResume wires everything up: it
 * registers the fragment as the setup listener, passes the device id and optional skip flag from
 * the arguments, starts the view models and builds the table adapter. The setup view model then
 * calls back into the fragment to request Wi-Fi permission, open Wi-Fi or location settings,
 * attach the live feed, clean up or dismiss. onPause undoes each registration, keeping the preview
 * player only across a configuration change, and table changes arrive through the observer, which
 * rebuilds the row list.
 */
package com.garmin.android.apps.gecko.onboarding

import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.aldatro.DisclaimerViewModel
import app.onboarding.BackPressHandler
import app.onboarding.BackPressHandler2
import app.onboarding.StreamPlayerFactoryAdapter
import app.startup.EnableSystemAccessContract
import app.startup.DrawableUtilsKt
import app.table.TableAdapter
import app.table.RowItem
import app.table.TableRowListener
import app.table.SectionItem
import app.ui.binding.OnboardingBinding
import com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.network.ForgottenNetworkNotifier
import com.garmin.android.lib.userinterface.AlertDialog
import com.garmin.android.lib.userinterface.BR
import com.garmin.android.lib.userinterface.TableRow
import com.garmin.android.lib.userinterface.TableViewModelIntf
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf
import com.garmin.android.lib.video.livepreview.StreamLivePreviewController
import java.io.IOException
import java.lang.ref.WeakReference

class OnboardingAsrLocaleFragment : BaseCleanupFragment(), CameraSetupViewModel.CameraSetupListener, BackPressHandler, BackPressHandler2 {
    /**
     * Created lazily in onLiveFeedRequested and kept across a configuration change; closed and
     * cleared only on a pause that is not a rotation.
     */
    private var previewPlayer: StreamLivePreviewController? = null
    /**
     * Created once, on the first resume, and reused after that; until then buildItemList returns
     * an empty list.
     */
    private var tableViewModel: TableViewModelIntf? = null
    private var adapter: TableAdapter? = null
    /**
     * Held weakly, so every use goes through get() with null-safe calls and is skipped once the
     * binding is gone.
     */
    private var bindingRef = WeakReference<OnboardingBinding>(null)

    private val localeViewModel: CameraSetupViewModel by viewModels()
    private val previewViewModel by viewModels<DisclaimerViewModel>()

    override fun onWiFiPermissionRequested() {
        DrawableUtilsKt.launchDefault(permissionLauncher)
    }

    override fun onOpenWiFiSettings(
        aSSID: String,
        aDeviceName: String
    ) {
        ForgottenNetworkNotifier.forgetNetworkAndOpenSettings(aSSID, aDeviceName)
    }

    override fun onLocationServicesDisabled() {
        val intent = EnableSystemAccessActivity.buildIntent(
            requireActivity(),
            false,
            true,
            true,
            false,
        )
        val options = ActivityOptions.makeSceneTransitionAnimation(activity)
        this.startActivity(intent, options.toBundle())
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as the activity result API requires; the granted flag goes straight to the setup view model.
     */
    private val permissionLauncher = registerForActivityResult(EnableSystemAccessContract()) {
            grantResult: Boolean ->
        onPermissionResult(grantResult)
    }

    private fun onPermissionResult(aValue: Boolean) {
        localeViewModel.onWiFiPermissionResult(aValue)
    }

    override fun canPopBack(): Boolean {
        return true
    }

    override fun canGoBack(): Boolean {
        // The answer comes from the setup view model's handleBackPressed, so back behaviour
        // depends on its state.
        return localeViewModel.handleBackPressed()
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardingBinding.inflate(aInflater, aContainer, false)
        bindingRef = WeakReference<OnboardingBinding>(binding)

        binding.setOnboardingViewModel(localeViewModel)
        binding.setOnboardingModel(previewViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.streamView.setRetainPlayerAcrossConfigurationChanges(true)
        binding.streamView.setStreamPlayerProviderIntf(StreamPlayerFactoryAdapter())
        // On the first creation the table view model may not exist yet, so this adapter can start
        // empty; onResume builds the adapter again once the table exists.
        setupAdapter()

        return binding.root
    }

    override fun onPause() {
        // The listener is cleared first, so no callback reaches the fragment while the rest is
        // torn down.
        localeViewModel.setListener(null)
        localeViewModel.deactivate()
        // A rotation only mutes the audio and keeps the player; any other pause detaches the
        // controller from the view model before closing it.
        val isRotating = activity?.isChangingConfigurations ?: false
        previewPlayer?.setAudioMuted(isRotating)
        if (!isRotating) {
            localeViewModel.setLivePreviewController(null)
            try {
                previewPlayer?.close()
                previewPlayer = null
            } catch (e: IOException) {
            }
        }
        // These calls match the activate and registerObserver calls in onResume, so the observer
        // is registered once per resume.
        tableViewModel?.deactivate()
        tableViewModel?.unregisterObserver(tableObserver)
        previewViewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        localeViewModel.setListener(this)
        val deviceId = requireArguments().getString("DEVICE_ID")
        val args = requireArguments()
        // A missing key gives null rather than false, which lets the view model tell an unset flag
        // from an explicit false; newInstance omits the key when its argument is null.
        val skipLivePreview = if (args.containsKey("SKIP_LIVE_PREVIEW")) {
            args.getBoolean("SKIP_LIVE_PREVIEW")
        } else {
            null
        }
        localeViewModel.setDeviceId(deviceId)
        localeViewModel.setSkipLivePreview(skipLivePreview)
        localeViewModel.start()
        previewViewModel.activate()
        if (tableViewModel == null) {
            tableViewModel = TableViewModelFactoryIntf.createTableViewModel("onboarding-asrlocale")
            tableViewModel?.initialize()
        }
        tableViewModel?.activate()
        tableViewModel?.registerObserver(tableObserver)
        setupAdapter()
    }

    override fun onLiveFeedRequested() {

        // create or reattach player here
        if (previewPlayer == null) {
            previewPlayer = StreamLivePreviewController(bindingRef.get()?.streamView)
        } else {
            previewPlayer?.attachView(bindingRef.get()?.streamView)
        }

        // After the player is created or reattached, its state is synced and it gets the activity
        // before the view model receives it.
        previewPlayer?.syncState()
        previewPlayer?.setActivity(requireActivity())
        localeViewModel.setLivePreviewController(previewPlayer)
    }

    override fun onCleanUp() {
        // Stops the player's view without closing it; closing happens only in onPause.
        previewPlayer?.stopView()
        localeViewModel.close()
    }

    override fun onDismiss() {
        try {
            // popBackStack throws IllegalStateException when called after the fragment manager has
            // saved its state; that case is ignored here.
            requireActivity().supportFragmentManager.popBackStack()
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun setupAdapter() {
        // A new adapter is built on every call, using the row, section and spacing layouts and the
        // list from buildItemList.
        adapter = TableAdapter.create(
            context,
            rowListener,
            BR.itemModel,
            BR.actionHandler,
            R.layout.settings_row_item,
            R.layout.settings_section_item,
            R.layout.settings_spacing_item,
            buildItemList()
        )

        bindingRef.get()?.recyclerView?.adapter = adapter
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun buildItemList(): ArrayList<Any> {
        val itemList: ArrayList<Any> = ArrayList<Any>()

        val intf = tableViewModel ?: return itemList

        var tableSectionCount = 0
        for (tableSection in intf.sections) {
            // The post-increment makes this true only on the first pass, when the count is still
            // 0.
            val isFirstTableSection = tableSectionCount++ <= 0

            val sectionTitle = tableSection.title
            val shouldSkipHeader = isFirstTableSection && (sectionTitle == null || sectionTitle.isVisible)

            // Skip TableSections with no Title (only one allowed)
            if (!shouldSkipHeader) {
                itemList.add(SectionItem(tableSection))
            }

            // Add TableRows
            val tableRows = tableSection.rows
            val tableRowCount: Int = tableRows.size
            var tableRowIndex = 0
            for (tableRow in tableRows) {
                // Each row carries its index and its section's row count; for example, a three-row
                // section yields indices 0, 1 and 2, each with count 3.
                itemList.add(RowItem(tableRow, tableRowIndex, tableRowCount))
                tableRowIndex++
            }
        }
        return itemList
    }

    private val rowListener = object : TableRowListener {
        override fun onAccessoryClick(row: TableRow?) {}

        override fun onSliderChanged(row: TableRow?, value: Float) {}

        // Only row clicks reach the table view model, and accessory and slider events are dropped.
        override fun onRowClick(row: TableRow?) {
            row?.let {
                tableViewModel?.rowSelected(it)
            }
        }
    }; companion object Factory {
        @JvmStatic
        fun newInstance(deviceId: String?, skipLivePreview: Boolean?): OnboardingAsrLocaleFragment {
            val fragment = OnboardingAsrLocaleFragment()
            val args = Bundle()
            // With a null flag the key is left out, so onResume passes null on to the view model.
            if (null != skipLivePreview) {
                args.putBoolean("SKIP_LIVE_PREVIEW", skipLivePreview)
            }
            args.putString("DEVICE_ID", deviceId)
            fragment.arguments = args
            return fragment
        }
    }

    private val tableObserver: TableViewModelObserverIntf = object : TableViewModelObserverIntf() {
        override fun showTable(aTableViewModel: TableViewModelIntf?, aTableId: String) {}

        override fun reloadData() {
            // If a reload arrives before any adapter exists, one is built; otherwise only the
            // items are replaced and the whole list is redrawn.
            if (adapter == null) {
                setupAdapter()
            } else {
                adapter?.setItems(context, buildItemList())
                adapter?.notifyDataSetChanged()
            }
        }

        override fun showToast(aString: String) {}

        override fun showDialog(aAlert: AlertDialog, aAlertActionViewItems: ArrayList<Int>) {}

        override fun performAction(aId: String) {}

        override fun performActionWithParameter(aId: String, aParam: Long) {}
    }
}
