/*
 * Receives MediaController callbacks and passes volume, metadata, playback-state changes and
 * session teardown on to the MusicManager singleton, while extras, queue, queue-title and
 * session-event callbacks are only logged. The shared AtomicReference is read only to label log
 * lines with the package of whichever controller it holds when the callback runs. Every forwarding
 * call is wrapped in a catch of Throwable, so a failure inside MusicManager is logged and never
 * reaches the framework code that dispatched the callback.
 */
package com.garmin.android.music

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import app.logging.LogManager
import java.util.concurrent.atomic.AtomicReference

/**
 * The reference is filled and cleared by the code that owns this callback, so it can be empty or
 * point at a different controller than the one raising the event.
 */
class MediaControllerCallback(
    private val activeMediaController: AtomicReference<MediaController>
) : MediaController.Callback() {

    private val logger by lazy {
        LogManager.getLogger("MC#MediaControllerCallback")
    }

    /**
     * Returns a placeholder when the reference is empty, so building a log line never fails for
     * lack of a controller.
     */
    private fun getPackageName(): String {
        return activeMediaController.get()?.packageName ?: "unknown package name"
    }

    override fun onAudioInfoChanged(info: MediaController.PlaybackInfo) {
        super.onAudioInfoChanged(info)

        try {
            logger.debug("onAudioInfoChanged -> [${getPackageName()}]: $info")
            // Sends the stream volume and its ceiling exactly as the session reports them, with no
            // scaling.
            MusicManager.getInstance().setCurrentAndMaxVolume(
                info.currentVolume,
                info.maxVolume
            )
        } catch (t: Throwable) {
            logger.error("onAudioInfoChanged", t)
        }
    }

    override fun onExtrasChanged(extras: Bundle?) {
        super.onExtrasChanged(extras)

        logger.debug("onExtrasChanged -> [${getPackageName()}]")
    }

    override fun onMetadataChanged(metadata: MediaMetadata?) {
        super.onMetadataChanged(metadata)

        try {
            logger.debug("onMetadataChanged -> [${getPackageName()}]")
            // A null metadata is passed on as is; MusicManager decides what an absent value means.
            MusicManager.getInstance().setMetadata(metadata)
        } catch (t: Throwable) {
            logger.error("onMetadataChanged", t)
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        super.onPlaybackStateChanged(state)

        try {
            // A null state is logged as the literal 'null' and still forwarded.
            logger.debug("onPlaybackStateChanged -> [${getPackageName()}]: " + (state?.toString() ?: "'null'"))
            MusicManager.getInstance().setPlaybackState(state)
        } catch (t: Throwable) {
            logger.error("onPlaybackStateChanged", t)
        }
    }

    override fun onQueueChanged(queue: MutableList<MediaSession.QueueItem>?) {
        super.onQueueChanged(queue)

        logger.debug("onQueueChanged -> [${getPackageName()}]: queue " + (queue?.let { "${it.size} items" } ?: "'null'"))
    }

    override fun onQueueTitleChanged(title: CharSequence?) {
        super.onQueueTitleChanged(title)

        logger.debug("onQueueTitleChanged -> [${getPackageName()}]: " + (title ?: "'null'"))
    }

    override fun onSessionDestroyed() {
        super.onSessionDestroyed()

        try {
            // State is cleared before logging, so if clear throws, only the error line is written
            // and the debug line is skipped.
            MusicManager.getInstance().clear()
            logger.debug("onSessionDestroyed -> [${getPackageName()}]")
        } catch (t: Throwable) {
            logger.error("onSessionDestroyed", t)
        }
    }

    override fun onSessionEvent(event: String, extras: Bundle?) {
        super.onSessionEvent(event, extras)

        logger.debug("onSessionEvent -> [${getPackageName()}]: $event")
    }
}
