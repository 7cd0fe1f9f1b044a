/*
 * Holds shared helpers for MusicCommandRunner: its logger, a table of playback-state names, an
 * AudioManager lookup, and the two delivery paths used when transport controls are not used.
 * sendMediaBroadcast addresses two ordered ACTION_MEDIA_BUTTON broadcasts, a key down and then a
 * key up, to the default music player's component. sendMediaKeyEvent dispatches the same down and
 * up pair through AudioManager. Both helpers drop a command whose keyCode is KEYCODE_UNKNOWN and
 * log it instead.
 */
@file:JvmName("MusicCommandRunnerKt")

package com.garmin.android.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.session.PlaybackState
import android.os.SystemClock
import android.util.SparseArray
import android.view.KeyEvent
import app.logging.LogManager

/**
 * Internal so MusicCommandRunner shares it; created on first use.
 */
internal val logger by lazy {
    LogManager.getLogger("MC#MusicCommandRunner")
}

@JvmField
internal val PLAYBACK_STATE_NAMES = SparseArray<String>(12).apply {
    append(PlaybackState.STATE_NONE, "NONE")
    append(PlaybackState.STATE_STOPPED, "STOPPED")
    append(PlaybackState.STATE_PAUSED, "PAUSED")
    append(PlaybackState.STATE_PLAYING, "PLAYING")
    append(PlaybackState.STATE_FAST_FORWARDING, "FAST_FORWARDING")
    append(PlaybackState.STATE_REWINDING, "REWINDING")
    append(PlaybackState.STATE_BUFFERING, "BUFFERING")
    append(PlaybackState.STATE_ERROR, "ERROR")
    append(PlaybackState.STATE_CONNECTING, "CONNECTING")
    append(PlaybackState.STATE_SKIPPING_TO_PREVIOUS, "SKIPPING_TO_PREVIOUS")
    append(PlaybackState.STATE_SKIPPING_TO_NEXT, "SKIPPING_TO_NEXT")
    append(PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM, "SKIPPING_TO_QUEUE_ITEM")
}

/**
 * The safe cast yields null instead of throwing if the service is missing or of another type.
 */
internal fun audioManager(context: Context): AudioManager? =
    context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

internal fun sendMediaBroadcast(context: Context, command: MusicControlCommand) {
    val defaultMusicPlayer = context.getDefaultMusicPlayer()
    // The broadcast is addressed to an explicit component, so without a resolved default player
    // nothing is sent.
    if (defaultMusicPlayer != null) {
        val keyCode: Int = command.keyCode
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            logger.warn("$command (media broadcast) -> cannot determine key event")
            return
        }

        logger.warn("$command (media broadcast)")
        
        // Both events carry the same down time and event time, and each is sent as its own ordered
        // broadcast with no result receiver and an initial result of RESULT_OK.
        val eventTime = SystemClock.uptimeMillis()
        val downEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0)
        val upEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keyCode, 0)
        
        context.applicationContext.sendOrderedBroadcast(
            Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, downEvent)
                .setComponent(defaultMusicPlayer),
                null, null, null, Activity.RESULT_OK, null, null
        )
        context.applicationContext.sendOrderedBroadcast(
            Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, upEvent)
                .setComponent(defaultMusicPlayer),
                null, null, null, Activity.RESULT_OK, null, null
        )
    } else {
        logger.warn("$command (media broadcast) -> cannot determine default music player")
    }
}

internal fun sendMediaKeyEvent(context: Context, command: MusicControlCommand) {
    val manager: AudioManager? = audioManager(context)
    if (manager != null) {
        val keyCode: Int = command.keyCode
        if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
            logger.debug("$command (media key event)")
            // Down is dispatched before up so the pair forms one complete key press.
            manager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            manager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        } else {
            logger.error("$command (media key event) -> cannot determine key event")
        }
    } else {
        logger.warn("$command -> no audio manager")
    }
}
