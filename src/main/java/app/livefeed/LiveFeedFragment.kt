/*
 * Shows a device's live preview stream and acts as the view model's callback. onResume passes the
 * device id from the arguments and activates the view model, which then asks for a preview
 * controller. The fragment creates or reattaches that controller and hands it back. onPause
 * detaches and closes it, unless the pause is a configuration change that follows a Wi-Fi
 * permission request. Wi-Fi permission, Wi-Fi settings and location-disabled requests are routed
 * to system screens.
 */
package app.livefeed

import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.CleanableFragment
import app.onboarding.StreamPlayerFactoryAdapter
import app.startup.EnableSystemAccessContract
import app.startup.DrawableUtilsKt
import app.ui.binding.VideoPreviewBinding
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity
import com.garmin.android.lib.network.ForgottenNetworkNotifier
import com.garmin.android.lib.video.livepreview.StreamLivePreviewController
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Fragment that shows the live preview stream of a device.
 */
class LiveFeedFragment : CleanableFragment(), LiveFeedPreviewViewModel.LiveFeedViewListener {

    /**
     * Weak, so get() may yield null once the binding is gone, and a null preview view is then
     * passed on.
     */
    private var viewRef: WeakReference<VideoPreviewBinding?> = WeakReference(null)
    private val viewModel: LiveFeedPreviewViewModel by viewModels()
    private var player: StreamLivePreviewController? = null
    /**
     * Set when the Wi-Fi permission request launches. It lets onPause keep the controller only if
     * that pause is a configuration change. It is reset at the end of every onPause.
     */
    private var resumeAfterConfigChange: Boolean = false

    /**
     * Registered as a field initializer so registration happens before the fragment is started, as
     * registerForActivityResult requires. The result goes to the view model.
     */
    private val permissionLauncher = registerForActivityResult(
        EnableSystemAccessContract()
    ) { isGranted ->
        handlePermissionResult(isGranted)
    }

    override fun onWiFiPermissionRequested() {
        resumeAfterConfigChange = true
        DrawableUtilsKt.launchDefault(permissionLauncher)
    }

    override fun onOpenDeviceWiFiSettings(aSSID: String, aDeviceName: String) {
        ForgottenNetworkNotifier.forgetNetworkAndOpenSettings(aSSID, aDeviceName)
    }

    override fun onLocationServicesDisabled() {
        startActivity(
            EnableSystemAccessActivity.buildIntent(
                requireActivity(),
                false,
                true,
                true,
                false
            ), ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

    companion object {
        private val TAG = LiveFeedFragment::class.java.simpleName
        private const val ARG_DEVICE_ID = "DEVICE_ID"

        /**
         * The id is kept in the arguments so it survives fragment recreation and is read back in
         * onResume.
         */
        fun newInstance(deviceId: String?): LiveFeedFragment = LiveFeedFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DEVICE_ID, deviceId)
            }
        }

        /**
         * For example, "abc" gives "LIVE_FEED_FRAGMENT_abc", and null gives the bare prefix.
         */
        fun getFragmentTag(deviceId: String?): String {
            return if (deviceId != null) "LIVE_FEED_FRAGMENT_$deviceId" else "LIVE_FEED_FRAGMENT"
        }
    }

    override fun onCreateView(
        aInflater: LayoutInflater, aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)
        val binding = VideoPreviewBinding.inflate(aInflater, aContainer, false).apply {
            lifecycleOwner = viewLifecycleOwner
            previewView.setRetainPlayerAcrossConfigurationChanges(true)
            previewView.setStreamPlayerProviderIntf(StreamPlayerFactoryAdapter())
            previewView.setOpaque(false)
        }
        viewRef = WeakReference(binding)
        viewModel.setCallback(this)
        return binding.root
    }

    override fun onPause() {
        // A detached fragment with no activity counts as not changing configuration.
        val changingConfigurations = activity?.isChangingConfigurations ?: false
        // Audio is muted during a configuration change and unmuted on any other pause.
        player?.setAudioMuted(changingConfigurations)

        // Detach and release the preview controller unless it is kept across a configuration change
        if (!changingConfigurations || !resumeAfterConfigChange) {
            viewModel.setLivePreviewController(null)
            // player is cleared only after close returns, so an IOException leaves the reference
            // in place.
            try {
                player?.close()
                player = null
            } catch (ignored: IOException) {
                // Closing failures are ignored
            }
        }
        // Passes true for a real pause and false when the activity is only being recreated.
        viewModel.deactivate(!changingConfigurations)
        resumeAfterConfigChange = false
        super.onPause()
    }

    override fun onResume() {
        val deviceId = arguments?.getString(ARG_DEVICE_ID)
        viewModel.setPreferredDeviceId(deviceId)
        viewModel.activate()
        super.onResume()
    }

    override fun onLivePreviewControllerRequested() {
        // An existing controller is reused by attaching it to the newly inflated preview view.
        if (player == null) {
            player = StreamLivePreviewController(viewRef.get()?.previewView)
        } else {
            player?.attachView(viewRef.get()?.previewView)
        }

        player?.syncState()
        player?.setActivity(requireActivity())

        viewModel.setLivePreviewController(player)
    }

    override fun onCleanUpSubclass() {
        // Clears the callback so the view model no longer calls into this fragment.
        viewModel.setCallback(null)
        viewModel.cleanUp()
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        viewModel.handleWiFiPermissionResult(isGranted)
    }
}
