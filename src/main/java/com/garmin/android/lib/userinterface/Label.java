package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         Defines a text string displayed to the user
 */
@Keep
public final class Label {

    final boolean mIsVisible;

    final boolean mIsCopyable;

    final String mText;

    final TextStyle mStyle;

    /**
     * Text and style are stored as given and are not checked for null here.
     */
    public Label(
            boolean isVisible,
            boolean isCopyable,
            String text,
            TextStyle style) {
        mIsVisible = isVisible;
        mIsCopyable = isCopyable;
        mText = text;
        mStyle = style;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Label)) {
            return false;
        }
        Label other = (Label) o;
        // Text and style are dereferenced directly in equals and hashCode. A Label built with null
        // for either throws NullPointerException from those methods.
        return this.mIsVisible == other.mIsVisible
            && this.mIsCopyable == other.mIsCopyable
            && this.mText.equals(other.mText)
            && this.mStyle.equals(other.mStyle);
    }

    /**
     * Flag indicating if the content the user can long tap to copy to clipboard. NOTE: Android only.
     *
     * @return the defined isCopyable
     */
    public boolean getIsCopyable() {
        return mIsCopyable;
    }

    /**
     * If this is false, the label is hidden
     *
     * @return the defined isVisible
     */
    public boolean getIsVisible() {
        return mIsVisible;
    }

    /**
     * If applicable, styling for the label
     *
     * @return the defined style
     */
    public TextStyle getStyle() {
        return mStyle;
    }

    /**
     * The text to display to the user
     *
     * @return the defined text
     */
    public String getText() {
        return mText;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Booleans contribute 1 or 0. A visible, non-copyable label reaches 31*(31*17+1)+0 = 16368
        // before the text is added.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + (mIsCopyable ? 1 : 0);
        result = 31 * result + mText.hashCode();
        result = 31 * result + mStyle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Label{"
            + "mIsVisible=" + mIsVisible
            + ",mIsCopyable=" + mIsCopyable
            + ",mText=" + mText
            + ",mStyle=" + mStyle
        + "}";
    }
}
