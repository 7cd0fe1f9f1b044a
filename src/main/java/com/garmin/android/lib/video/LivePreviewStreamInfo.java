/*
 * An immutable value holding a live stream's width, height and playback frame rate, with getters
 * and a readable toString.
 */
package com.garmin.android.lib.video;

import androidx.annotation.Keep;

@Keep
public final class LivePreviewStreamInfo {
    public LivePreviewStreamInfo(short in_mWidth, short in_mHeight, float in_mPlaybackFramerate) {
        this.mWidth = in_mWidth;
        this.mHeight = in_mHeight;
        this.mPlaybackFramerate = in_mPlaybackFramerate;
    }

    /**
     * The dimensions are shorts, so values above 32767 cannot be stored.
     */
    final short mWidth;

    public short getHeight() {
        return mHeight;
    }

    final short mHeight;

    public float getPlaybackFramerate() {
        return mPlaybackFramerate;
    }

    final float mPlaybackFramerate;

    public short getWidth() {
        return mWidth;
    }

    @Override
    public String toString() {

        // For width 1920, height 1080 and framerate 30.0, this yields
        // LivePreviewStreamInfo{mWidth=1920,mHeight=1080,mPlaybackFramerate=30.0}.
        return "LivePreviewStreamInfo{" +
                "mWidth=" + mWidth +
                "," +
                "mHeight=" + mHeight +
                "," +
                "mPlaybackFramerate=" + mPlaybackFramerate +
                "}";
    }

}
