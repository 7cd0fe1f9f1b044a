package com.garmin.android.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.session.MediaController
import android.os.Handler
import android.view.KeyEvent
import app.logging.LogManager
import java.util.concurrent.atomic.AtomicReference

private const val MUSIC_PLAYER_UTIL_LOG_PREFIX = "MC#MusicPlayerUtil"
private const val GOOGLE_PLAY_MUSIC_PACKAGE_NAME = "com.google.android.music"
private const val YOUTUBE_MUSIC_PACKAGE_NAME = "com.google.android.apps.youtube.music"
private const val OPPO_MUSIC_PACKAGE_NAME = "com.oppo.music"

// apps that can start music when sending media play/pause key event
private val appsResumeByPlayPauseMediaKey =
    listOf(GOOGLE_PLAY_MUSIC_PACKAGE_NAME, OPPO_MUSIC_PACKAGE_NAME)

/**
 * Resolution order is user preference, then last used player, then the system's default
 * ACTION_MEDIA_BUTTON activity, then a guess among installed media button receivers. Returns null
 * only when every step finds nothing.
 */
fun Context.getDefaultMusicPlayer(): ComponentName? {
    val userPreferredPlayer =
        MusicControlsSharedPrefs.getUserPreferredPlayer(this)

    if (userPreferredPlayer != null) {
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
            "getDefaultMusicPlayer -> source [user preferred]: ${userPreferredPlayer.toShortString()}"
        )
        return userPreferredPlayer
    }

    val lastUsedMusicPlayer =
        MusicControlsSharedPrefs.getLastUsedPlayer(this)

    // then try the last known player
    if (lastUsedMusicPlayer != null) {
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
            "getDefaultMusicPlayer -> source [last known]: ${lastUsedMusicPlayer.toShortString()}"
        )
        return lastUsedMusicPlayer
    }

    // if there isn't one, query for the default media button receiver
    val defaultReceiverComponentName = applicationContext
        .packageManager.resolveActivity(Intent(Intent.ACTION_MEDIA_BUTTON), PackageManager.MATCH_DEFAULT_ONLY)
        ?.let { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }

    if (defaultReceiverComponentName != null) {
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
            "getDefaultMusicPlayer -> source [system default]: ${defaultReceiverComponentName.toShortString()}"
        )
        return defaultReceiverComponentName
    }

    // if we make it here, we can't find what the user uses as their default player, so try to guess
    // what's on their device. First, check what apps can receive media button broadcasts
    val musicPlayers = applicationContext
        .packageManager
        .queryBroadcastReceivers(Intent(Intent.ACTION_MEDIA_BUTTON), PackageManager.GET_RESOLVED_FILTER)
    // YouTube Music is preferred over Google Play Music, and both over any other receiver. The
    // last fallback skips packages that MusicConfig marks as not being music players, so an empty
    // or all-excluded receiver list yields null.
    val musicPlayer = musicPlayers.firstOrNull { it.activityInfo.packageName == YOUTUBE_MUSIC_PACKAGE_NAME }
        ?: musicPlayers.firstOrNull { it.activityInfo.packageName == GOOGLE_PLAY_MUSIC_PACKAGE_NAME }
        ?: musicPlayers.firstOrNull { !MusicConfig.getInstance().notMusicPlayer(it.activityInfo.packageName) }

    // The ComponentName is built from the receiver's own package and class name, not from a launch
    // activity.
    musicPlayer?.activityInfo?.let {
        val musicPlayerComponentName = ComponentName(it.packageName, it.name)
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
            "getDefaultMusicPlayer -> source [${musicPlayerComponentName.packageName}]: ${musicPlayerComponentName.toShortString()}"
        )

        return musicPlayerComponentName
    }

    LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).warn(
        "getDefaultMusicPlayer -> null"
    )

    return null
}

/**
 * Launches the music player that the user has indicated should be used.
 *
 * @param activeMediaController atomic reference to active MediaController
 * @param handler handler to postDelayed runnables
 * @param playMusic a lambda that will play music via MediaController
 */
@Suppress("UnnecessaryVariable", "LocalVariableName")
fun Context.launchMusicPlayer(
    activeMediaController: AtomicReference<MediaController?>,
    handler: Handler,
    playMusic: () -> Unit
) {
    // The player is resolved once up front, and again inside the delayed task, so a preference
    // change within those 5 seconds is picked up.
    val musicPlayerComponent = getDefaultMusicPlayer()

    if (musicPlayerComponent == null) {
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).error(
            "launchMusicPlayer -> no known music player exists"
        )
        return
    }

    // second, launch the player
    if (musicPlayerComponent.packageName !in appsResumeByPlayPauseMediaKey) {
        // all other players are started directly through their launch activity
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
            "launchMusicPlayer -> directly start activity of '${musicPlayerComponent.packageName}'"
        )
        startMusicPlayerActivity(musicPlayerComponent, handler, playMusic)
        return
    }

    // create and send ACTION_DOWN KEY_EVENT and ACTION_UP KEY_EVENT broadcast
    LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
        "launchMusicPlayer -> send key events to '${musicPlayerComponent.packageName}'"
    )
    // A media key is sent as an ACTION_DOWN followed by an ACTION_UP with the same key code, which
    // together make one press. setPackage limits each broadcast to the chosen player.
    sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        .setPackage(musicPlayerComponent.packageName))
    sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        .setPackage(musicPlayerComponent.packageName))

    // third, wait 5 seconds and if the media session is still not active then
    // start the player's activity
    handler.postDelayed({
        // if media session is not active, then start the player's activity
        val activeMediaController = activeMediaController.get()
        // A null controller after 5000 ms is taken to mean the key press did not start playback.
        // The fallback then launches the activity, which posts playMusic after a further 5000 ms,
        // so the worst case is about 10 seconds.
        if (activeMediaController == null) {
            LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
                "launchMusicPlayer -> the media session is still not active so start media player activity "
            )
            getDefaultMusicPlayer()?.run {
                startMusicPlayerActivity(this, handler, playMusic)
            }
            return@postDelayed
        }
        LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
            "launchMusicPlayer -> media session is active so cancel start media player activity task"
        )
    }, 5000)
}

/**
 * Launches the music player activity and calls playMusic 5 seconds later
 *
 * @param musicPlayer component of the music player
 * @param handler Handler used to send delayed message
 * @param playMusic Lambda called to play a music
 */
private fun Context.startMusicPlayerActivity(
    musicPlayer: ComponentName,
    handler: Handler,
    playMusic: () -> Unit
) {
    // create intent to start activity of music player
    applicationContext.packageManager.getLaunchIntentForPackage(musicPlayer.packageName)?.run {
        // If startActivity throws, the failure is only logged and playMusic is still scheduled
        // below.
        try {
            this@startMusicPlayerActivity.startActivity(this)
            LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).debug(
                "startMusicPlayerActivity -> started activity for '${musicPlayer.packageName}', waiting 5 seconds to issue play command"
            )
        } catch (e: Exception) {
            LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).error(
                "startMusicPlayerActivity -> failed to start activity for '${musicPlayer.packageName}'", e
            )
        }
    }
        ?: run {
            LogManager.getLogger(MUSIC_PLAYER_UTIL_LOG_PREFIX).warn(
                "startMusicPlayerActivity -> unable to create launch intent for '${musicPlayer.packageName}'"
            )
            // This return is reached only when the package has no launch intent. Nothing is
            // scheduled in that case.
            return
        }

    // The play command is delayed so the launched player has time to come up before it is asked to
    // play.
    handler.postDelayed({ playMusic() }, 5000)
}
