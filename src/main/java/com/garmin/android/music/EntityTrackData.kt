/*
 * Holds a track's artist, album, title, duration and album art, with equality that checks the four
 * metadata fields first and then compares album art by pixel content through Bitmap.sameAs instead
 * of by reference. hashCode combines the same five fields with the usual 31 multiplier.
 */
package com.garmin.android.music

import android.graphics.Bitmap

/**
 * Data class holding metadata for a track, including album art.
 * Uses a custom equals() that compares album art bitmaps by content.
 */
data class EntityTrackData(
    val artist: String?,
    val album: String?,
    val title: String?,
    val durationInSeconds: Long,
    val albumArt: Bitmap?
) {
    /**
     * Equal when both refer to the same object, including both null; otherwise a null albumArt
     * gives false, and a non-null one defers to sameAs, which returns false for a null argument.
     */
    private fun albumArtEquals(other: EntityTrackData): Boolean {
        if (albumArt === other.albumArt) return true
        return albumArt?.sameAs(other.albumArt) == true
    }

    private fun metadataEquals(other: EntityTrackData): Boolean {
        return artist == other.artist &&
            album == other.album &&
            title == other.title &&
            durationInSeconds == other.durationInSeconds
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityTrackData) return false
        return metadataEquals(other) && albumArtEquals(other)
    }

    override fun hashCode(): Int {
        var result = artist?.hashCode() ?: 0
        result = 31 * result + (album?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + durationInSeconds.hashCode()
        result = 31 * result + (albumArt?.hashCode() ?: 0)
        return result
    }
}
