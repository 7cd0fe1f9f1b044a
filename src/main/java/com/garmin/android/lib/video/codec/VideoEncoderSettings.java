/*
 * Holds the width, height, bit rate, frame rate and codec type for a video encoder; the
 * constructor sets every value and the class only reads them through getters, so an instance never
 * changes.
 */
package com.garmin.android.lib.video.codec;

import androidx.annotation.Keep;

/**
 * Video encoder settings data object.
 */
@Keep
public class VideoEncoderSettings {
    private String mCodecType;
    private int mFrameRate;
    private int mBitRate;
    private int mHeight;
    private int mWidth;

    /**
     * Values are stored as given without checks, so a zero or negative size or rate passes through
     * unchanged.
     */
    public VideoEncoderSettings(int width, int height, int bitRate, int frameRate,
                                String codecType) {
        mWidth = width;
        mHeight = height;
        mBitRate = bitRate;
        mFrameRate = frameRate;
        mCodecType = codecType;
    }

    public int getBitRate() {
        return mBitRate;
    }

    public String getCodecType() {
        return mCodecType;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }
}
