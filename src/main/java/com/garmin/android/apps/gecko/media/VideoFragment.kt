/*
 * Plays the video being edited. On each resume it creates or reuses a PlayerCreationWatcher, and
 * hands the native player to VideoEditViewModel once the watcher reports it. The view model's
 * listener calls are forwarded to the video view while the binding can still be reached. onPause
 * clears the callbacks on both sides, and outside a configuration change it also detaches and
 * drops the player.
 */
package com.garmin.android.apps.gecko.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.VideoPlayerBinding
import com.garmin.android.lib.video.PlayerCreationWatcher
import com.garmin.android.lib.video.PlayerState
import app.external.BaseCleanupFragment
import java.io.IOException
import java.lang.ref.WeakReference

class VideoFragment : BaseCleanupFragment(), VideoEditViewModel.VideoEditPlayerListener {

    private val viewModel: VideoEditViewModel by viewModels()

    /**
     * Held weakly so that the views can be collected, and every use allows for a null value.
     */
    private var viewRef = WeakReference<VideoPlayerBinding?>(null)

    /**
     * Null before the first resume and after a full release in onPause; when it is non-null on
     * resume, it is pointed at the current view instead of being rebuilt.
     */
    private var player: PlayerCreationWatcher? = null

    /**
     * If the native player is null, nothing is handed to the view model.
     */
    private val playerCallback = PlayerCreationWatcher.PlayerCreatedCallback {
        val nativeVideoPlayer = player?.getNativePlayer()

        if (nativeVideoPlayer != null) {
            viewModel.setPlayer(nativeVideoPlayer)
        }
    }

    override fun onPlayerOpenError(aError: String) {
        viewRef.get()?.videoView?.onPlayerOpenError(aError)
    }

    override fun onPlayerRequested() {
        viewRef.get()?.videoView?.setSpherical(false)
    }

    override fun onPlayerStateChanged(aPlayerState: PlayerState) {
        viewRef.get()?.videoView?.onPlayerStateChanged(aPlayerState)
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        val binding = VideoPlayerBinding.inflate(aInflater, aContainer, false)

        binding.setMediaController(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.videoView.setRetainPlayerAcrossConfigurationChanges(true)

        viewRef = WeakReference(binding)

        return binding.root
    }

    override fun onDestroyView() {
        player?.requestInvalidate()

        super.onDestroyView()
    }

    override fun onPause() {
        // A null activity counts as no configuration change, so it takes the full release path.
        val isChangingConfiguration = activity?.isChangingConfigurations ?: false

        player?.applyPauseState(isChangingConfiguration)
        player?.setCallback(null)

        viewModel.setCallback(null)
        viewModel.deactivateViewModel(!isChangingConfiguration)

        // the player is only released when the fragment is not being recreated
        if (!isChangingConfiguration) {
            // The view model drops the player before the watcher is detached.
            viewModel.setPlayer(null)

            try {
                player?.detach()
                // If detach throws, this line is skipped and the old watcher is reused on the next
                // resume.
                player = null
            } catch (e: IOException) {
                // ignored
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (player == null) {
            // With no binding left, the watcher is built with a null view.
            player = PlayerCreationWatcher(viewRef.get()?.videoView)
        } else {
            player?.setController(viewRef.get()?.videoView)
        }

        // The callback is set before attach, the reverse of onPause, which clears it before
        // detaching.
        player?.setCallback(playerCallback)
        player?.attach()

        viewModel.setCallback(this)
        viewModel.activateViewModel()
    }

    override fun onCleanUp() {
        viewModel.cleanUpViewModel()
    }

    companion object {
        fun create() = VideoFragment()
    }
}
