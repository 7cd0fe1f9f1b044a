/*
 * Hosts the video editing screen. It binds one layout to two view models and adds or removes child
 * fragments in fixed containers when VideoEditViewModel2 calls back through its three listener
 * interfaces. The activity registers itself as viewport, unwind and dialog listener in onResume
 * and clears all three in onPause, so the listeners are set only while the screen is resumed. Each
 * show method adds a fragment only when none is found under its tag, and each hide method removes
 * by that tag, so repeated show or hide calls do not stack fragments. Navigation callbacks finish
 * the activity, relaunch the dashboard or open a system-access screen.
 */
package com.garmin.android.apps.gecko.media

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.display.SystemUiUtils
import app.aldatro.DisclaimerViewModel
import app.startup.EnableSystemAccessContract
import app.startup.DrawableUtilsKt
import app.ui.binding.MediaLayoutBinding
import com.garmin.android.apps.gecko.main.BaseActivity
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity
import com.garmin.android.lib.base.DeviceUtils
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.network.ForgottenNetworkNotifier

class VideoEditActivity : BaseActivity(), VideoEditViewModel2.UnwindListener, VideoEditViewModel2.ViewStateListener, VideoEditViewModel2.DialogListener {

    companion object {
        /**
         * Read once in onCreate; a missing extra leaves the flag false.
         */
        private const val EXTRA_NEEDS_WIFI_MANAGEMENT = "needs_wifi_management_extra_key"
        /**
         * Tags are the only lookup key: show methods check them to avoid duplicate fragments, and
         * hide methods use them to find what to remove.
         */
        private const val VIEWPORT_TAG = "video_edit_viewport_key"
        private const val PIP_OVERLAY_TAG = "video_edit_player_overlay_key"
        private const val CAMERA_SELECTION_TAG = "video_edit_player_camera_selection_key"
        private const val EXPORT_FRAGMENT_TAG = "video_edit_export_frag_key"
        private const val PLAYER_TAG = "video_edit_player_frag_key"
        private const val SHARE_FRAGMENT_TAG = "video_edit_share_frag_key"
        private const val TRIM_FRAGMENT_TAG = "video_edit_trim_frag_key"
    }

    private val viewModel: VideoEditViewModel2 by viewModels()
    private val playerModel: DisclaimerViewModel by viewModels()
    /**
     * Set only in onCreate and passed unchanged to both viewModel.deactivate and
     * viewModel.cleanUp.
     */
    private var needsWifiAndAutoJpg: Boolean = false

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started; the contract's result goes straight to the view model.
     */
    private val activityLauncher = registerForActivityResult(EnableSystemAccessContract()) { result ->
        viewModel.onWifiPermissionResult(result)
    }

    /**
     * Always enabled, so every back press goes to the view model, which decides whether to unwind.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.navigateBack()
        }
    }

    override fun hidePictureInPicture() {
        hideViewportFragments()
    }

    override fun hideExportControls() {
        hideShareFragment()
    }

    override fun hideCameraSelectionBar() {
        hideCameraSelection()
    }

    override fun showCameraSelectionBar() {
        showCameraSelection()
    }

    private fun hideViewportFragments() {
        // The safe casts yield null when no fragment carries the tag or it has another type.
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(VIEWPORT_TAG) as? MediaFragment,
                false
        )
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(PIP_OVERLAY_TAG) as? CameraPreviewFragment,
                false
        )
    }

    private fun hideCameraSelection() {
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(CAMERA_SELECTION_TAG) as ControlsFragment?,
                false
        )
    }

    private fun hideExportFragment() {
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(EXPORT_FRAGMENT_TAG) as? DetailsFragment,
                false
        )
    }

    private fun hidePlayerFragment() {
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(PLAYER_TAG) as VideoFragment?,
                false
        )
    }

    private fun hideShareFragment() {
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(SHARE_FRAGMENT_TAG) as? VideoRecordFragment,
                false
        )
    }

    private fun hideSystemUi() {
        SystemUiUtils.hideSystemBars(this)
    }

    private fun hideTrimFragment() {
        FragmentTransactionUtils.removeFragment(
                supportFragmentManager,
                supportFragmentManager.findFragmentByTag(TRIM_FRAGMENT_TAG) as? VideoEditTrimFragment,
                false
        )
    }

    private fun showViewportFragments() {
        // The viewport is added only in portrait or when isEditingLocked() is true, while the
        // overlay below is added regardless. For example, in landscape with isEditingLocked()
        // false, only the overlay is added.
        if ((DeviceUtils.isPortrait(this) || isEditingLocked()) &&
                (supportFragmentManager.findFragmentByTag(VIEWPORT_TAG) as MediaFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.video_edit_fragment_container,
                    MediaFragment.create(),
                    false,
                    VIEWPORT_TAG
            )
        }

        if ((supportFragmentManager.findFragmentByTag(PIP_OVERLAY_TAG) as CameraPreviewFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.video_edit_player_container,
                    CameraPreviewFragment.create(),
                    false,
                    PIP_OVERLAY_TAG
            )
        }
    }

    private fun showCameraSelection() {
        // Uses the same portrait-or-isEditingLocked gate as the viewport and trim fragments.
        if ((DeviceUtils.isPortrait(this) || isEditingLocked()) &&
                (supportFragmentManager.findFragmentByTag(CAMERA_SELECTION_TAG) as ControlsFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.media_selection_control_container,
                    ControlsFragment.create(),
                    false,
                    CAMERA_SELECTION_TAG
            )
        }
    }

    private fun showExportFragment() {
        // Export and player fragments both target player_controls_container.
        if ((supportFragmentManager.findFragmentByTag(EXPORT_FRAGMENT_TAG) as DetailsFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.player_controls_container,
                    DetailsFragment.create(),
                    false,
                    EXPORT_FRAGMENT_TAG
            )
        }
    }

    private fun showPlayerFragment() {
        if ((supportFragmentManager.findFragmentByTag(PLAYER_TAG) as VideoFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.player_controls_container,
                    VideoFragment.create(),
                    false,
                    PLAYER_TAG
            )
        }
    }

    private fun showShareFragment() {
        // The share fragment uses video_edit_fragment_container, the same container as the
        // viewport and trim fragments.
        if ((supportFragmentManager.findFragmentByTag(SHARE_FRAGMENT_TAG) as VideoRecordFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.video_edit_fragment_container,
                    VideoRecordFragment.create(),
                    false,
                    SHARE_FRAGMENT_TAG
            )
        }
    }

    private fun showTrimFragment() {
        // Same gate as the viewport: in landscape with isEditingLocked() false, the trim timeline
        // is never added.
        if ((DeviceUtils.isPortrait(this) || isEditingLocked()) &&
                (supportFragmentManager.findFragmentByTag(TRIM_FRAGMENT_TAG) as VideoEditTrimFragment?) == null) {
            FragmentTransactionUtils.addFragment(
                    supportFragmentManager,
                    R.id.video_edit_fragment_container,
                    VideoEditTrimFragment.create(),
                    false,
                    TRIM_FRAGMENT_TAG
            )
        }
    }

    /**
     * Returns viewModel.supportsLandscapeEdit(), which serves as the alternative to portrait in
     * the three gated show methods.
     */
    private fun isEditingLocked() = viewModel.supportsLandscapeEdit()

    override fun showTrimTimeline() {
        showTrimFragment()
    }

    override fun showPictureInPicture() {
        showViewportFragments()
    }

    override fun hidePlayer() {
        hidePlayerFragment()
    }

    override fun hideExportProgress() {
        hideExportFragment()
    }

    override fun hideTrimTimeline() {
        hideTrimFragment()
    }

    override fun showPlayer() {
        showPlayerFragment()
    }

    override fun showExportProgress() {
        showExportFragment()
    }

    override fun onLocationServicesDisabled() {
        // The four boolean arguments are passed through as given, with a scene-transition
        // animation bundle.
        startActivity(
                EnableSystemAccessActivity.buildIntent(
                        this@VideoEditActivity,
                        false,
                        true,
                        true,
                        false
                ),
                ActivityOptions.makeSceneTransitionAnimation(this@VideoEditActivity).toBundle()
        )
    }

    override fun onDismissVideoEdit() {
        finish()
    }

    override fun onRequestWifiPermission() {
        // The result comes back through activityLauncher to viewModel.onWifiPermissionResult.
        DrawableUtilsKt.launchDefault(activityLauncher)
    }

    override fun onOpenDeviceWifiSettings(aSsid: String, aDeviceName: String) {
        ForgottenNetworkNotifier.forgetNetworkAndOpenSettings(aSsid, aDeviceName)
    }

    override fun unwindToMediaLibrary() {
        finish()
    }

    override fun showExportControls() {
        showShareFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // If the intent has no extras at all, the flag keeps its false default.
            needsWifiAndAutoJpg = it.getBoolean(EXTRA_NEEDS_WIFI_MANAGEMENT, false)
        }
        val binding = DataBindingUtil.setContentView<MediaLayoutBinding>(
                this@VideoEditActivity,
                R.layout.activity_video_edit
        )
        binding.setMediaHandler(viewModel)
        binding.setStateModel(playerModel)
        // Setting the lifecycle owner lets lifecycle-aware values in the binding update the views.
        binding.lifecycleOwner = this

        // System bars are hidden here and again after every dismissAllDialogFragments call.
        hideSystemUi()
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        // Listeners are cleared and dialogs dismissed before either model is deactivated, and
        // super.onPause runs last.
        viewModel.setViewportListener(null)
        viewModel.setUnwindListener(null)
        viewModel.setDialogListener(null)
        dismissAllDialogFragments()

        viewModel.deactivate(needsWifiAndAutoJpg)
        playerModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set after super.onResume and before activate, so callbacks made during
        // activation reach this activity.
        viewModel.setViewportListener(this)
        viewModel.setUnwindListener(this)
        viewModel.setDialogListener(this)
        viewModel.activate()
        playerModel.activate()
    }

    override fun dismissAllDialogFragments() {
        // Re-hides the system bars after the base class dismisses dialogs; onPause also goes
        // through here.
        super.dismissAllDialogFragments()
        hideSystemUi()
    }

    override fun onCleanUp() {
        // Cleans up the view model with the same flag used in deactivate, then calls prepare on
        // playerModel.
        viewModel.cleanUp(needsWifiAndAutoJpg)
        playerModel.prepare()
    }

    override fun unwindToDashboard() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP brings an existing MainActivity forward and clears activities above it in the
        // task. This activity is not finished explicitly here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        startActivity(intent)
    }

}
