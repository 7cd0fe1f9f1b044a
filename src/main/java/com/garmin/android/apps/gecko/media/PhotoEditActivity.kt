/*
 * Hosts photo viewing, editing and exporting around a PhotoEditViewModel and a
 * DisclaimerViewModel, both bound into the layout. The edit view model decides what is shown and
 * calls back through three listener interfaces. Each show or hide call adds or removes a tagged
 * fragment in either the preview or the share container. Listeners are registered and both view
 * models activated in onResume, then cleared and deactivated in onPause, so callbacks reach the
 * activity only while it is resumed. Back presses, system access results and the wifi permission
 * result are all forwarded to the edit view model, which answers through those callbacks.
 */
package com.garmin.android.apps.gecko.media

import access.SystemAccessHelper
import app.startup.EnableSystemAccessContract
import app.startup.DrawableUtilsKt
import android.app.ActivityOptions
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garmin.android.apps.gecko.main.BaseActivity
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity
import com.garmin.android.lib.base.DeviceUtils
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.network.ForgottenNetworkNotifier
import app.ui.binding.ActivityPhotoEditBinding
import app.aldatro.DisclaimerViewModel

/**
 * Photo edit activity contains all photo viewing, editing, and exporting activities
 */
class PhotoEditActivity :
        BaseActivity(),
        PhotoEditViewModel.PhotoEditPanelListener,
        PhotoEditViewModel.MediaLibraryCallback,
        PhotoEditViewModel.PhotoEditListener {

    //region Variables

    private val viewModel: PhotoEditViewModel by viewModels()
    /**
     * Bound as the layout's media state; activated, deactivated and prepared alongside viewModel
     * in onResume, onPause and onCleanUp.
     */
    private val exportViewModel: DisclaimerViewModel by viewModels()

    /**
     * Always enabled, so every back press goes to the view model instead of finishing. The
     * activity finishes only through dismissPhotoEdit or unwindToMediaLibrary.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackButtonClicked()
            }
        }

    //endregion

    //region Lifecycle

    private fun handlePermissionResult(permissionGranted: Boolean) {
        // The launcher's boolean result is passed on unchanged.
        viewModel.onWifiPermissionResult(permissionGranted)
    }

    //endregion

    //region Private Methods

    private fun ensureSystemAccess() {
        // check if we have system access, and if not ask for it
        if (!hasSystemAccess()) {
            // Reached from onCreate and after dialogs are dismissed, and only while
            // hasSystemAccess returns false.
            SystemAccessHelper.requestAccess(this)
        }
    }

    private fun showPhotoViewer() {
        // The tag lookup keeps repeated visible callbacks from adding a second viewer. The viewer
        // and the export progress panel share media_preview_fr.
        if ((supportFragmentManager.findFragmentByTag(PHOTO_EDIT_PHOTO_VIEWER_FRAG) as PhotoViewerFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                supportFragmentManager,
                R.id.media_preview_fr,
                PhotoViewerFragment.create(),
                false,
                PHOTO_EDIT_PHOTO_VIEWER_FRAG
            )
        }
    }

    private fun hidePhotoViewer() {
        // The lookup yields null when the viewer was never added, and that null is passed on to
        // removeFragment.
        val fragment = supportFragmentManager.findFragmentByTag(PHOTO_EDIT_PHOTO_VIEWER_FRAG) as PhotoViewerFragment?
        FragmentTransactionUtils.removeFragment(supportFragmentManager, fragment, false)
    }

    private fun showExportProgress() {
        // Same single-add guard as the viewer, in the same preview container.
        if ((supportFragmentManager.findFragmentByTag(PHOTO_EDIT_EXPORT_PROGRESS_FRAG) as VideoEditInfoFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                supportFragmentManager,
                R.id.media_preview_fr,
                VideoEditInfoFragment.create(),
                false,
                PHOTO_EDIT_EXPORT_PROGRESS_FRAG
            )
        }
    }

    private fun hideExportProgress() {
        val fragment = supportFragmentManager.findFragmentByTag(PHOTO_EDIT_EXPORT_PROGRESS_FRAG) as VideoEditInfoFragment?
        FragmentTransactionUtils.removeFragment(supportFragmentManager, fragment, false)
    }

    private fun showExportShare() {
        // The share panel is added in portrait, or in landscape only when landscape share is
        // supported. In landscape without support, nothing is added.
        if (DeviceUtils.isPortrait(this) || hasSystemAccess()) {
            if ((supportFragmentManager.findFragmentByTag(PHOTO_EDIT_EXPORT_SHARE_FRAG) as MediaSaveFragment?) == null) {
                FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.media_share_fr,
                    MediaSaveFragment.create(),
                    false,
                    PHOTO_EDIT_EXPORT_SHARE_FRAG
                )
            }
        }
    }

    private fun hideExportShare() {
        val fragment = supportFragmentManager.findFragmentByTag(PHOTO_EDIT_EXPORT_SHARE_FRAG) as MediaSaveFragment?
        FragmentTransactionUtils.removeFragment(supportFragmentManager, fragment, false)
    }

    /**
     * Answered by isLandscapeShareSupported, so one value gates both the access request and the
     * landscape share panel.
     */
    private fun hasSystemAccess(): Boolean {
        return viewModel.isLandscapeShareSupported()
    }

    //endregion

    //region Interface methods

    private val permissionLauncher = registerForActivityResult(EnableSystemAccessContract()) { permissionGranted ->
        handlePermissionResult(permissionGranted)
    }

    //endregion

    //region Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding both view models with this activity as lifecycle owner lets their LiveData drive
        // the layout while the activity is active.
        val binding: ActivityPhotoEditBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_edit)
        binding.setMediaSession(viewModel)
        binding.setMediaState(exportViewModel)
        binding.lifecycleOwner = this
        // Runs on every creation, including recreation, so access is asked for again whenever the
        // view model reports none.
        ensureSystemAccess()
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Listeners are cleared before the view models are deactivated and before super.onPause, so no
     * panel or navigation callback reaches the activity while paused.
     */
    override fun onPause() {
        viewModel.setPanelListener(null)
        viewModel.setMediaLibraryCallback(null)
        viewModel.setPhotoEditCallback(null)
        viewModel.deactivateViewModel(false)
        exportViewModel.deactivate()
        super.onPause()
    }

    /**
     * The reverse of onPause: listeners are set before activation, so any callback fired while
     * activating finds them in place.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setPanelListener(this)
        viewModel.setMediaLibraryCallback(this)
        viewModel.setPhotoEditCallback(this)
        viewModel.activateViewModel()
        exportViewModel.activate()
    }

    /**
     * Once the base class has dismissed dialogs, the access check is repeated.
     */
    override fun dismissAllDialogFragments() {
        super.dismissAllDialogFragments()
        ensureSystemAccess()
    }

    /**
     * Cleans up the edit view model and prepares the export view model.
     */
    override fun onCleanUp() {
        viewModel.cleanUpViewModel()
        exportViewModel.prepare()
    }

    //endregion

    //region PhotoEditPanelListener

    override fun onPhotoViewerVisible() {
        showPhotoViewer()
    }

    override fun onPhotoViewerHidden() {
        hidePhotoViewer()
    }

    override fun onExportProgressVisible() {
        showExportProgress()
    }

    override fun onExportProgressHidden() {
        hideExportProgress()
    }

    override fun onExportShareHidden() {
        hideExportShare()
    }

    override fun onExportShareVisible() {
        showExportShare()
    }

    //endregion

    //region MediaLibraryCallback

    override fun locationServicesDisabled() {
        // Options for a scene transition, passed with the intent below.
        val bundle = ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
        // Asks for bluetooth and wifi but not location, in a flow marked as not onboarding.
        val intent = EnableSystemAccessActivity.buildIntent(
            this,
            onboarding = false,
            bluetoothNeeded = true,
            wifiNeeded = true,
            locationNeeded = false
        )
        startActivity(intent, bundle)
    }

    //endregion

    //region PhotoEditListener

    override fun dismissPhotoEdit() {
        // Leaves the activity directly, with no fragment back-stack handling.
        finish()
        return
    }

    override fun requestWifiPermission() {
        // The result comes back through permissionLauncher's callback into handlePermissionResult
        // and then to the view model.
        DrawableUtilsKt.launchDefault(permissionLauncher)
    }

    override fun openDeviceWifiSettings(aSsid:String, aDeviceName:String) {
        // SSID and device name are passed through unchanged from the view model.
        ForgottenNetworkNotifier.forgetNetworkAndOpenSettings(aSsid, aDeviceName);
    }

    override fun unwindToMediaLibrary() {
        finish()
    }

    //endregion

    //region Companion

    companion object {

        /**
         * Each tag lets show and hide find the same fragment. The viewer and progress tags live in
         * media_preview_fr and the share tag in media_share_fr.
         */
        private const val PHOTO_EDIT_PHOTO_VIEWER_FRAG = "photo_edit_photo_viewer_frag"
        private const val PHOTO_EDIT_EXPORT_PROGRESS_FRAG = "photo_edit_export_progress_frag"
        private const val PHOTO_EDIT_EXPORT_SHARE_FRAG = "photo_edit_export_share_frag"
    }

    //endregion
}
