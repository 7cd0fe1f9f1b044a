/*
 * Carries out one music control command as a Runnable, using a controller captured at construction
 * that may be null. Volume commands move the volume one step, through the controller's playback
 * info when available and otherwise through the music stream of AudioManager. Other commands go to
 * the controller's transport controls unless MusicConfig flags the controller's package, in which
 * case they go out as AudioManager media key events or as a broadcast to the default player; with
 * no controller at all they always go as a broadcast. run logs the current state and then picks
 * the volume or command path.
 */
package com.garmin.android.music

import android.content.Context
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.PlaybackState

/**
 * The controller is a snapshot taken when the runner is created; a null value sends non-volume
 * commands down the broadcast path.
 */
class MusicCommandRunner(
    private val appContext: Context,
    private val command: MusicControlCommand,
    private val activeMediaController: MediaController?
) : Runnable {

    /**
     * Steps the volume by exactly one unit and refuses to pass the bounds: with current 15 and max
     * 15, volume up logs a warning and changes nothing, while current 3 with volume down sets 2.
     * The controller path returns in every branch, so AudioManager is used only when there is no
     * controller or its playbackInfo is null.
     */
    private fun adjustVolume(volumeUp: Boolean) {
        // Try the media controller first
        if (activeMediaController != null) {
            val playbackInfo = activeMediaController.playbackInfo
            if (playbackInfo != null) {
                val current = playbackInfo.currentVolume
                val max = playbackInfo.maxVolume

                val newVolume = when {
                    volumeUp -> {
                        if (current >= max) {
                            logger.warn("$command (MediaController) -> already " +
                                "maxed out at '$max'")
                            return
                        }
                        current + 1
                    }
                    else -> {
                        if (current <= 0) {
                            logger.warn("$command (MediaController) -> already " +
                                "at lowest level '$current'")
                            return
                        }
                        current - 1
                    }
                }

                // A flags value of 0 asks for no volume UI or sound.
                activeMediaController.setVolumeTo(newVolume, 0)
                logger.debug("$command (MediaController) -> " +
                    "from '$current' to '$newVolume' (max '$max')")
                return
            }
        }

        // Fallback: use AudioManager
        val manager = audioManager(appContext)
        if (manager == null) {
            logger.warn("$command -> no active media controller nor audio manager")
            return
        }

        // The fallback changes the device music stream, not the session's own volume.
        val stream = AudioManager.STREAM_MUSIC
        val current = manager.getStreamVolume(stream)
        val max = manager.getStreamMaxVolume(stream)

        val newVolume = when {
            volumeUp -> {
                if (current >= max) {
                    logger.warn("$command (AudioManager) -> already " +
                        "maxed out at '$max'")
                    return
                }
                current + 1
            }
            else -> {
                if (current <= 0) {
                    logger.warn("$command (AudioManager) -> already " +
                        "at lowest level '$current'")
                    return
                }
                current - 1
            }
        }

        manager.setStreamVolume(stream, newVolume, 0)
        logger.debug("$command (AudioManager) -> " +
            "from '$current' to '$newVolume' (max '$max')")
    }

    /**
     * Routing rule: legacy handling wins over the transport-control ban, so a package with both
     * flags gets a media key event; a package with only the ban gets a broadcast; a package with
     * neither gets transport controls.
     */
    private fun executeCommand(command: MusicControlCommand) {
        if (activeMediaController == null) {
            sendMediaBroadcast(appContext, command)
            return
        }
        
        val useLegacyCommandHandling =
            MusicConfig.getInstance().shouldUseLegacyCommandHandling(activeMediaController.packageName)
        val forbidTransportControl =
            MusicConfig.getInstance().forbidUseTransportControl(activeMediaController.packageName)
        if (useLegacyCommandHandling || forbidTransportControl) {
            if (useLegacyCommandHandling) {
                sendMediaKeyEvent(appContext, command)
            } else {
                sendMediaBroadcast(appContext, command)
            }
        } else {
            logger.debug("$command (transport controls)")
            when (command) {
                // run sends both volume commands to adjustVolume, so they never arrive here from
                // the shown code; these branches throw only if the routing in run changes.
                MusicControlCommand.VOLUME_UP -> throw IllegalStateException("Should call adjustVolume()")
                MusicControlCommand.VOLUME_DOWN -> throw IllegalStateException("Should call adjustVolume()")
                MusicControlCommand.TOGGLE_PLAY_PAUSE -> {
                    // With no playback state the toggle does nothing; any state other than
                    // PLAYING, such as paused, buffering or stopped, results in play.
                    val playbackState = activeMediaController.playbackState
                    if (playbackState != null) {
                        if (PlaybackState.STATE_PLAYING == playbackState.state) {
                            activeMediaController.transportControls.pause()
                        } else {
                            activeMediaController.transportControls.play()
                        }
                    }
                }
                MusicControlCommand.SKIP_TO_NEXT_ITEM -> activeMediaController.transportControls.skipToNext()
                MusicControlCommand.SKIP_TO_PREVIOUS_ITEM -> activeMediaController.transportControls.skipToPrevious()
                MusicControlCommand.PLAY -> activeMediaController.transportControls.play()
                MusicControlCommand.PAUSE -> activeMediaController.transportControls.pause()
                MusicControlCommand.SKIP_FORWARD -> activeMediaController.transportControls.fastForward()
                MusicControlCommand.SKIP_BACKWARDS -> activeMediaController.transportControls.rewind()
                else -> { }
            }
        }
    }

    /**
     * The playback state is read once here for logging only; executeCommand reads it again when it
     * needs it.
     */
    override fun run() {
        val playbackState = activeMediaController?.playbackState
        if (activeMediaController != null) {
            if (playbackState != null) {
                logger.debug(
                    "app '${activeMediaController.packageName}'," +
                        " current playback state '${playbackState.state}=" +
                        "${PLAYBACK_STATE_NAMES.get(playbackState.state, "unknown")}', " +
                        "running '$command'..."
                )
            } else {
                logger.debug(
                    "app '${activeMediaController.packageName}'," +
                        " no current playback state, running '$command'..."
                )
            }
        } else {
            logger.warn("no active controller, running '$command'...")
        }

        // Volume commands are handled here so they bypass executeCommand, whose transport-control
        // branch would throw for them.
        when (command) {
            MusicControlCommand.VOLUME_UP -> {
                adjustVolume(true)
            }
            MusicControlCommand.VOLUME_DOWN -> {
                adjustVolume(false)
            }
            else -> {
                executeCommand(command)
            }
        }
    }
}
