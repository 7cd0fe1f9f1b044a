/*
 * Immutable value holding a video stream's width, height and playback frame rate, with getters and
 * a toString that prints all three fields.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public final class VideoStreamInfo {
    /**
     * The fields are package-private, so code in this package can read them directly as well as
     * through the getters.
     */
    final int mWidth;
    final int mHeight;
    final float mPlaybackFramerate;

    public VideoStreamInfo(int width, int height, float playbackFramerate) {
        this.mWidth = width;
        this.mHeight = height;
        this.mPlaybackFramerate = playbackFramerate;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public float getPlaybackFramerate() {
        return this.mPlaybackFramerate;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public String toString() {
        return "VideoStreamInfo{mWidth=" + this.mWidth + ",mHeight=" + this.mHeight + ",mPlaybackFramerate=" + this.mPlaybackFramerate + "}";
    }
}
