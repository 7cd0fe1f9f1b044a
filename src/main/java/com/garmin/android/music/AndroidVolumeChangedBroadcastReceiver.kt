/*
 * Handles system volume-change broadcasts and, when one concerns the music stream and carries the
 * new level, passes that level to MusicManager. Each check that fails logs a message and returns
 * early, so no volume is set from an incomplete intent or from another stream.
 */
package com.garmin.android.music

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import ch.qos.logback.classic.Logger
import app.logging.LogManager

class AndroidVolumeChangedBroadcastReceiver : BroadcastReceiver() {
    companion object {
        private const val STREAM_TYPE_EXTRA = "android.media.EXTRA_VOLUME_STREAM_TYPE"
        private const val ANDROID_CURRENT_VOLUME_INTENT_EXTRA = "android.media.EXTRA_VOLUME_STREAM_VALUE"
    }

    /**
     * The logger is created on first use, not when the receiver is constructed.
     */
    private val logger: Logger by lazy {
        LogManager.getLogger("MC#AndroidVolumeChangedBroadcastReceiver")
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.hasExtra(STREAM_TYPE_EXTRA)) {
            logger.warn("Intent missing extra [$STREAM_TYPE_EXTRA]. Cannot determine stream type.")
            return
        }

        // The hasExtra check above means the default of 0 is not used here.
        val streamType = intent.getIntExtra(STREAM_TYPE_EXTRA, 0)
        if (streamType != AudioManager.STREAM_MUSIC) {
            logger.debug("Volume change not for Music , ignoring. ")
            return
        }

        if (!intent.hasExtra(ANDROID_CURRENT_VOLUME_INTENT_EXTRA)) {
            logger.warn("intent missing extra [$ANDROID_CURRENT_VOLUME_INTENT_EXTRA]")
            return
        }

        // The level is forwarded exactly as reported, with no scaling against a maximum.
        val currentVolume = intent.getIntExtra(ANDROID_CURRENT_VOLUME_INTENT_EXTRA, 0)
        logger.debug("updating volume to $currentVolume")
        MusicManager.getInstance().setCurrentVolume(currentVolume)
    }
}
