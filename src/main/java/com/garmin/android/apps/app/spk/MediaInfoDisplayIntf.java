/*
 * Abstract display target that receives a whole MediaInfo, a separate album artwork URL, or a
 * request to clear what it shows.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class MediaInfoDisplayIntf {
    public abstract void updateMediaInfo(MediaInfo info);

    public abstract void updateAlbumArtwork(String albumArtUrl);

    public abstract void clearMediaInfo();
}
