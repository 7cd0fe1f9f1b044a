/*
 * Immutable holder for a track's title, artist, album, album art string and integer duration, all
 * set once in the constructor. It overrides only toString, so equals and hashCode stay Object's
 * identity versions: two instances with identical fields are not equal and do not collapse in a
 * HashSet.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class MusicMetadata {

    final String mTitle;

    final String mArtist;

    final String mAlbum;

    final String mAlbumArt;

    /**
     * Stored as given with no range check, so zero or negative values pass through.
     */
    final int mDuration;

    public MusicMetadata(
            String title,
            String artist,
            String album,
            String album_art,
            int duration) {
        this.mTitle = title;
        this.mArtist = artist;
        this.mAlbum = album;
        this.mAlbumArt = album_art;
        this.mDuration = duration;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getAlbum() {
        return mAlbum;
    }

    public String getAlbumArt() {
        return mAlbumArt;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public String toString() {
        return "MusicMetadata{"
                + "mTitle=" + mTitle
                + "," + "mArtist=" + mArtist
                + "," + "mAlbum=" + mAlbum
                + "," + "mAlbumArt=" + mAlbumArt
                + "," + "mDuration=" + mDuration
                + "}";
    }
}
