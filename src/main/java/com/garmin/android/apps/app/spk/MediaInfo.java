/*
 * Immutable value describing the current media: its stream type, a provider string, the raw JSON
 * it came from, optional text fields and an artwork URL, and seven flags saying which playback
 * controls are allowed. All fields are final and set only by the constructor, and equals, hashCode
 * and toString cover every field in the same order, so two instances built from equal arguments
 * compare equal and hash alike.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public final class MediaInfo {

    /**
     * May be null; equals and hashCode treat null as a valid value that matches only another null.
     */
    final StreamType mType;

    final String mProvider;

    /**
     * Kept as the full JSON text; toString prints it unabridged, so log lines built from toString
     * can be long.
     */
    final String mRawJson;

    final String mTitle;

    final String mAlbumTitle;

    final String mArtist;

    final String mArtworkUrl;

    final boolean mPreviousTrackAllowed;

    final boolean mNextTrackAllowed;

    final boolean mThumbsUpAllowed;

    final boolean mThumbsDownAllowed;

    final boolean mSkipForwardAllowed;

    final boolean mSkipBackwardAllowed;

    final boolean mPlayPauseAllowed;

    /**
     * provider and raw_json must not be null: equals calls equals on them and hashCode calls
     * hashCode on them without a null check, so a null there makes those methods throw
     * NullPointerException. The type and the other strings may be null.
     */
    public MediaInfo(
            StreamType type,
            /*not-null*/ String provider,
            /*not-null*/ String raw_json,
            String title,
            String album_title,
            String artist,
            String artwork_url,
            boolean previous_track_allowed,
            boolean next_track_allowed,
            boolean thumbs_up_allowed,
            boolean thumbs_down_allowed,
            boolean skip_forward_allowed,
            boolean skip_backward_allowed,
            boolean play_pause_allowed) {
        this.mType = type;
        this.mProvider = provider;
        this.mRawJson = raw_json;
        this.mTitle = title;
        this.mAlbumTitle = album_title;
        this.mArtist = artist;
        this.mArtworkUrl = artwork_url;
        this.mPreviousTrackAllowed = previous_track_allowed;
        this.mNextTrackAllowed = next_track_allowed;
        this.mThumbsUpAllowed = thumbs_up_allowed;
        this.mThumbsDownAllowed = thumbs_down_allowed;
        this.mSkipForwardAllowed = skip_forward_allowed;
        this.mSkipBackwardAllowed = skip_backward_allowed;
        this.mPlayPauseAllowed = play_pause_allowed;
    }

    public StreamType getType() {
        return mType;
    }

    public String getProvider() {
        return mProvider;
    }

    public String getRawJson() {
        return mRawJson;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAlbumTitle() {
        return mAlbumTitle;
    }

    public String getArtist() {
        return mArtist;
    }

    public String getArtworkUrl() {
        return mArtworkUrl;
    }

    public boolean getPreviousTrackAllowed() {
        return mPreviousTrackAllowed;
    }

    public boolean getNextTrackAllowed() {
        return mNextTrackAllowed;
    }

    public boolean getThumbsUpAllowed() {
        return mThumbsUpAllowed;
    }

    public boolean getThumbsDownAllowed() {
        return mThumbsDownAllowed;
    }

    public boolean getSkipForwardAllowed() {
        return mSkipForwardAllowed;
    }

    public boolean getSkipBackwardAllowed() {
        return mSkipBackwardAllowed;
    }

    public boolean getPlayPauseAllowed() {
        return mPlayPauseAllowed;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false before any cast.
        if (!(o instanceof MediaInfo)) {
            return false;
        }
        MediaInfo other = (MediaInfo) o;
        // Nullable fields use the null-safe pattern, the two required strings are compared
        // directly and the flags with ==; && stops at the first mismatch, so later fields are not
        // examined.
        return ((this.mType == null ? (other.mType == null) : this.mType.equals(other.mType))
                && this.mProvider.equals(other.mProvider)
                && this.mRawJson.equals(other.mRawJson)
                && (this.mTitle == null ? (other.mTitle == null) : this.mTitle.equals(other.mTitle))
                && (this.mAlbumTitle == null ? (other.mAlbumTitle == null) : this.mAlbumTitle.equals(other.mAlbumTitle))
                && (this.mArtist == null ? (other.mArtist == null) : this.mArtist.equals(other.mArtist))
                && (this.mArtworkUrl == null ? (other.mArtworkUrl == null) : this.mArtworkUrl.equals(other.mArtworkUrl))
                && this.mPreviousTrackAllowed == other.mPreviousTrackAllowed
                && this.mNextTrackAllowed == other.mNextTrackAllowed
                && this.mThumbsUpAllowed == other.mThumbsUpAllowed
                && this.mThumbsDownAllowed == other.mThumbsDownAllowed
                && this.mSkipForwardAllowed == other.mSkipForwardAllowed
                && this.mSkipBackwardAllowed == other.mSkipBackwardAllowed
                && this.mPlayPauseAllowed == other.mPlayPauseAllowed);
    }

    @Override
    public int hashCode() {
        // Seed 17, then each field folds in as result = 31 * result + fieldHash, with 0 for a null
        // reference and 1 or 0 for a flag; int overflow simply wraps. Because play-pause is folded
        // in last, two instances differing only in that flag hash exactly 1 apart, and a
        // difference only in the skip-backward flag gives 31 apart.
        int __result = 17;
        __result = 31 * __result + (mType == null ? 0 : mType.hashCode());
        __result = 31 * __result + mProvider.hashCode();
        __result = 31 * __result + mRawJson.hashCode();
        __result = 31 * __result + (mTitle == null ? 0 : mTitle.hashCode());
        __result = 31 * __result + (mAlbumTitle == null ? 0 : mAlbumTitle.hashCode());
        __result = 31 * __result + (mArtist == null ? 0 : mArtist.hashCode());
        __result = 31 * __result + (mArtworkUrl == null ? 0 : mArtworkUrl.hashCode());
        __result = 31 * __result + (mPreviousTrackAllowed ? 1 : 0);
        __result = 31 * __result + (mNextTrackAllowed ? 1 : 0);
        __result = 31 * __result + (mThumbsUpAllowed ? 1 : 0);
        __result = 31 * __result + (mThumbsDownAllowed ? 1 : 0);
        __result = 31 * __result + (mSkipForwardAllowed ? 1 : 0);
        __result = 31 * __result + (mSkipBackwardAllowed ? 1 : 0);
        __result = 31 * __result + (mPlayPauseAllowed ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        // Plain concatenation: null fields print as null and the enum prints its constant name,
        // for example mType=RECORDED.
        return "MediaInfo{"
                + "mType=" + mType
                + "," + "mProvider=" + mProvider
                + "," + "mRawJson=" + mRawJson
                + "," + "mTitle=" + mTitle
                + "," + "mAlbumTitle=" + mAlbumTitle
                + "," + "mArtist=" + mArtist
                + "," + "mArtworkUrl=" + mArtworkUrl
                + "," + "mPreviousTrackAllowed=" + mPreviousTrackAllowed
                + "," + "mNextTrackAllowed=" + mNextTrackAllowed
                + "," + "mThumbsUpAllowed=" + mThumbsUpAllowed
                + "," + "mThumbsDownAllowed=" + mThumbsDownAllowed
                + "," + "mSkipForwardAllowed=" + mSkipForwardAllowed
                + "," + "mSkipBackwardAllowed=" + mSkipBackwardAllowed
                + "," + "mPlayPauseAllowed=" + mPlayPauseAllowed
                + "}";
    }
}
