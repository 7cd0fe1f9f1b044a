package com.garmin.android.lib.graphics;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.Keep;

/**
 * Defines a label object with font and styling information. Provides rendering bounds information
 * for graphics objects.
 */
@Keep
public class Label {

    int mColor;
    Font mFont;
    String mText;
    Rect mTypographicBounds;
    Rect mGlyphBounds;


    /**
     * Label constructor.
     *
     * @param text
     * @param font
     * @param color
     */
    public Label(String text, Font font, int color) {
        mText = text;
        mFont = font;
        mColor = color;

        // The paint is unscaled, so both bounds are in the font's point-size units rather than
        // screen pixels.
        Paint textPaint = new Paint();
        textPaint.setTypeface(mFont.getTypeface());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(mFont.getPointSize());

        // typographic bounds
        mTypographicBounds = new Rect();
        // Ascent is negative, so top lies above the baseline, while bottom 0 is the baseline
        // itself.
        mTypographicBounds.top = (int)textPaint.ascent();
        mTypographicBounds.left = 0;
        // The +1 compensates for int truncation. For example, a width of 37.6 becomes 37, then 38.
        mTypographicBounds.right = (int)textPaint.measureText(mText) + 1;
        mTypographicBounds.bottom = 0;

        // glyph bounds
        mGlyphBounds = new Rect();
        // Glyph bounds are relative to a baseline origin at (0, 0) and fit the inked pixels only.
        textPaint.getTextBounds(mText, 0, mText.length(), mGlyphBounds);
    }


    /**
     * Gets the color for the label.
     *
     * @return Color value.
     */
    public int getColor() {
        return mColor;
    }

    /**
     * Gets the font used by the label.
     *
     * @return Font object.
     */
    public Font getFont() {
        return mFont;
    }

    /**
     * Gets the glyph bounds for the label.
     *
     * @return Rectangular bounds.
     */
    public Rect getGlyphBounds() {
        // Returns the internal Rect, so any change a caller makes to it alters this label.
        return mGlyphBounds;
    }

    /**
     * Gets the text content for the label.
     *
     * @return String of the text.
     */
    public String getText() {
        return mText;
    }

    /**
     * Gets the typographic bounds for the label.
     *
     * @return Rectangular bounds.
     */
    public Rect getTypographicBounds() {
        // Also the internal Rect. Its top is negative and its bottom is 0.
        return mTypographicBounds;
    }

    /**
     * Sets the color for the label.
     *
     * @param color Color value.
     */
    public void setColor(int color) {
        mColor = color;
    }
}
