/*
 * Converts Android media-session data into the music module's entity records and flattens those
 * records into EntityUpdate lists. MediaMetadata becomes EntityTrackData and PlaybackState becomes
 * EntityPlayerStateData, and each of those then produces its updates. Every function accepts null
 * and falls back to null fields, zero values or empty album art.
 */
package com.garmin.android.music

import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.PlaybackState
import java.io.ByteArrayOutputStream

private const val PNG_ENCODE_QUALITY = 100

fun EntityTrackData?.toEntityUpdates() : List<EntityUpdate> {
    val albumArtByteStream = ByteArrayOutputStream()

    // With no track data or no album art, the stream stays empty and the last update carries a
    // zero-length byte array.
    this?.albumArt?.compress(Bitmap.CompressFormat.PNG, PNG_ENCODE_QUALITY, albumArtByteStream)

    return listOf<EntityUpdate>(
        EntityUpdate(
            2,
            0,
            0,
            this?.artist
        ),
        EntityUpdate(
            2,
            1,
            0,
            this?.album
        ),
        EntityUpdate(
            2,
            2,
            0,
            this?.title
        ),
        EntityUpdate(
            2,
            3,
            0,
            (this?.durationInSeconds ?: 0L).toString()
        ),
        EntityUpdate(
            2,
            4,
            0,
            albumArtByteStream.toByteArray()
        )
    )
}

/**
 * Example: state 1, speed 1.0 and position 12.5 give the text "1,1.0,12.5"; null data gives
 * "0,0.0,0.0".
 */
fun EntityPlayerStateData?.toEntityUpdates() : List<EntityUpdate> {
    return listOf<EntityUpdate>(
        EntityUpdate(
            0,
            1,
            0,
            "${this?.playbackState ?: 0},${this?.playbackSpeed ?: 0.0f},${this?.playbackPositionInSeconds ?: 0.0f}"
        )
    )
}

fun PlaybackState?.toEntityPlayerStateData() : EntityPlayerStateData {
    var state = 0
    // Any other state, including paused, stopped or a null PlaybackState, leaves state at 0.
    when (this?.state ?: 0) {
        PlaybackState.STATE_PLAYING -> {
            state = 1
        }
        PlaybackState.STATE_FAST_FORWARDING -> {
            state = 3
        }
        PlaybackState.STATE_REWINDING -> {
            state = 2
        }
    }

    // only include the speed while playing, fast-forwarding or rewinding
    val playbackSpeed = if (state == 0) 0.0f else this?.playbackSpeed ?: 0.0f

    return EntityPlayerStateData(
        state,
        playbackSpeed,
        (this?.position ?: 0L) / 1000.0f
    )
}

fun MediaMetadata?.toEntityTrackData() : EntityTrackData {
    val artist = this?.getString(MediaMetadata.METADATA_KEY_ARTIST)
    val album = this?.getString(MediaMetadata.METADATA_KEY_ALBUM)
    var title = this?.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
    if (title?.isNotEmpty() != true)
        title = this?.getString(MediaMetadata.METADATA_KEY_TITLE)

    // Integer division drops the fraction, so a duration of 185900 ms becomes 185 seconds.
    val durationInSeconds = (this?.getLong(MediaMetadata.METADATA_KEY_DURATION) ?: 0L) / 1000L
    val albumArt = this?.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)

    return EntityTrackData(
        artist,
        album,
        title,
        durationInSeconds,
        albumArt
    )
}
