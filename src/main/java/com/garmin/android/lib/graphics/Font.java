package com.garmin.android.lib.graphics;

import android.graphics.Typeface;

import androidx.annotation.Keep;

/**
 * Object representing a font for use with graphics rendering.
 */
@Keep
public class Font {

    private Typeface mTypeface;
    private float mPointSize;


    /**
     * Constructor.
     *
     * @param familyName font family name
     * @param pointSize point size
     */
    public Font(String familyName, float pointSize) {
        // Typeface.create falls back to the default family when the name is not found. The style
        // is always NORMAL.
        mTypeface = Typeface.create(familyName, Typeface.NORMAL);
        mPointSize = pointSize;
    }


    /**
     * Gets the point size of this font.
     *
     * @return Font point size.
     */
    public float getPointSize() {
        return mPointSize;
    }

    /**
     * Gets the system typeface represented by this font.
     *
     * @return Typeface.
     */
    public Typeface getTypeface() {
        return mTypeface;
    }
}
