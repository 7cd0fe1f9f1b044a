/*
 * Saves photos for a screen whose view model drives the flow, with the fragment supplying the
 * platform actions through MediaSaveCallbacks. Callbacks are attached in onResume and detached in
 * onPause, so the view model reaches this fragment only while it is resumed. A save goes to
 * BackgroundMediaSaver, and its result comes back through saveResultListener, which turns each
 * SaveResult into a view model command. At most one save dialog is tracked at a time, and
 * permission requests go through a requester built in onCreateView.
 */
package com.garmin.android.apps.gecko.media

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentPhotoEditShareBinding
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.userinterface.AlertDialog
import app.dialog.ActionDialogFragment
import app.external.BaseCleanupFragment
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.onboarding.AndroidPermissionsChecker
import media.saver.BackgroundMediaSaver
import media.saver.FileOpener
import media.saver.MediaExporter
import media.saver.SaveResult
import app.startup.AppForegroundUtil
import app.startup.DialogHelper

/**
 * Fragment that saves photos and handles the permissions and dialogs around saving.
 */
class MediaSaveFragment : BaseCleanupFragment(), MediaSaveViewModel.MediaSaveCallbacks {
    /**
     * Scoped to this fragment through viewModels(); it is also bound as the layout's media source.
     */
    private val viewModel: MediaSaveViewModel by viewModels()

    /**
     * Assigned in onCreateView, so savePhotos must not run before the view exists.
     */
    private lateinit var mBackgroundMediaSaver: BackgroundMediaSaver
    /**
     * The dialog most recently shown by showAlertDialog, kept so it can be dismissed before a new
     * one is shown or when the fragment pauses; null when none is tracked.
     */
    private var saveDialog: ActionDialogFragment? = null
    private lateinit var mPermissionsRequester: PermissionRequester

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        val binding: FragmentPhotoEditShareBinding = FragmentPhotoEditShareBinding.inflate(
            aInflater,
            aContainer,
            false
        )

        binding.setMediaSource(viewModel)
        // Ties binding observers to the view lifecycle, so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val application: GeckoApplication = requireActivity().application as GeckoApplication
        val permissionChecker: AndroidPermissionsChecker = application.getAndroidPermissionsChecker()
        mPermissionsRequester = FragmentPermissionRequester(this, permissionChecker, null, null)
        // Bound to the view lifecycle rather than the fragment's own, so the saver follows the
        // view it was created with.
        mBackgroundMediaSaver = BackgroundMediaSaver(viewLifecycleOwner.lifecycle)
        return binding.root
    }

    override fun onPause() {
        // Deactivating and dropping the callbacks before super.onPause keeps the view model from
        // calling into a paused fragment, and the open dialog is dismissed along with them.
        viewModel.deactivate()
        viewModel.setCallbacks(null)
        dismissSaveDialog()
        super.onPause()
    }

    override fun onResume() {
        // Callbacks are set before activate, so anything activate triggers can already reach this
        // fragment.
        viewModel.setCallbacks(this)
        viewModel.activate()
        super.onResume()
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    override fun savePhotosRequiresPermission(): Boolean {
        // Permission is required only when the exporter reports legacy storage.
        return MediaExporter().usesLegacyStorage()
    }

    override fun savePhotos(aPhotoFilePaths: ArrayList<String>) {
        // The list is copied into an array, and the result arrives later at saveResultListener.
        mBackgroundMediaSaver.save(aPhotoFilePaths.toTypedArray(), saveResultListener)
    }

    override fun sharePhotos(aPhotoFilePaths: ArrayList<String>) {
    }

    private val saveResultListener = object : BackgroundMediaSaver.SaveListener {
        override fun onSaveResult(aResult: Pair<SaveResult, ArrayList<String>?>) {
            // SUCCESS runs the success command, INSUFFICIENT_STORAGE_SPACE runs its own failure
            // command, and every other result runs the generic failure command.
            when (aResult.first) {
                SaveResult.SUCCESS -> {
                    // Paths are stored first, so they are already set when the success command
                    // runs; a null list leaves the earlier paths in place.
                    aResult.second?.let {
                        viewModel.setExternalFilePaths(it)
                    }
                    viewModel.invokeOnSaveSuccessCommand()
                }
                SaveResult.INSUFFICIENT_STORAGE_SPACE -> {
                    viewModel.invokeOnSaveFailedInsufficientSpaceCommand()
                }
                else -> {
                    viewModel.invokeOnSaveFailedCommand()
                }
            }
        }
    }

    override fun showAlertDialog(
        aAlertDialog: AlertDialog,
        aActionCommands: ArrayList<String>
    ) {
        val activity = activity
        // With no activity or with the app in the background, the request is dropped rather than
        // queued.
        if (activity == null || !AppForegroundUtil.isAppInForeground(activity)) {
            return
        }

        // The previous dialog is dismissed before its reference is replaced.
        dismissSaveDialog()
        saveDialog = DialogHelper.createCommandDialog(
            ActionDialogFragment.TAG,
            aAlertDialog,
            aActionCommands
        )

        // The dialog is created either way but shown only while the fragment is attached to a
        // fragment manager.
        if (isAdded) {
            saveDialog?.show(parentFragmentManager, ActionDialogFragment.TAG)
        }
    }

    override fun requestPermission(aPermission: PermissionType) {
        mPermissionsRequester.requestPermission(aPermission)
    }

    override fun canRequestPermission(aPermission: PermissionType): Boolean {
        return mPermissionsRequester.isPermissionGranted(aPermission)
    }

    override fun showPermissionsSettings() {
        context?.let {
            // Opens the system app-details settings page for this package; with a null context
            // nothing happens.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + it.packageName)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun openPhotosExternally(aFilePaths: ArrayList<String>?) {
        // A null or empty list is ignored, and only the first path is opened.
        if (aFilePaths.isNullOrEmpty()) {
            return
        }

        // Open the image file.
        FileOpener().openFile(
            requireActivity(),
            getString(R.string.label_photo),
            aFilePaths[0]
        )
    }

    private fun dismissSaveDialog() {
        // The reference is cleared only when the fragment is added; otherwise it is kept for a
        // later dismissal.
        saveDialog?.let { dialog ->
            if (isAdded) {
                ActionDialogFragment.dismissIfShown(parentFragmentManager)
                saveDialog = null
            }
        }
    }

    companion object MediaSaveFactory {
        fun create(): MediaSaveFragment {
            return MediaSaveFragment()
        }
    }
}
