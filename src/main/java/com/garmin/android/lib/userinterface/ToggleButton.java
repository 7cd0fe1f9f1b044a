/*
 * Represents a two-state button as an immutable value. It holds enabled, visible and on flags, a
 * required label and text style, and optional on, off and disabled colors. The constructor stores
 * each argument unchanged. equals, hashCode and toString follow the same field order, so a field
 * change must touch all three together with the getters.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Two-state button (check box, radio button or switch) with its label and the colors of its states.
 */
@Keep
public final class ToggleButton {
    final boolean mIsEnabled;
    final boolean mIsVisible;
    /**
     * Stored apart from mIsEnabled, so a disabled button still keeps its own on or off state.
     */
    final boolean mIsOn;
    final String mText;
    final ButtonTextStyle mTextStyling;
    final Color mOnColor;
    final Color mOffColor;
    final Color mDisabledColor;

    public ToggleButton(final boolean isEnabled, final boolean isVisible, final boolean isOn, final String text, final ButtonTextStyle textStyling, final Color onColor, final Color offColor, final Color disabledColor) {
        mIsEnabled = isEnabled;
        mIsVisible = isVisible;
        mIsOn = isOn;
        mText = text;
        mTextStyling = textStyling;
        mOnColor = onColor;
        mOffColor = offColor;
        mDisabledColor = disabledColor;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof ToggleButton)) {
            return false;
        }

        final ToggleButton that = (ToggleButton)other;

        // mText and mTextStyling are called without null checks, so a null label or text style in
        // this instance throws NullPointerException. The three colors match when both are null or
        // both are equal.
        return mIsEnabled == that.mIsEnabled &&
               mIsVisible == that.mIsVisible &&
               mIsOn == that.mIsOn &&
               mText.equals(that.mText) &&
               mTextStyling.equals(that.mTextStyling) &&
               (mOnColor == null && that.mOnColor == null || mOnColor != null && mOnColor.equals(that.mOnColor)) &&
               (mOffColor == null && that.mOffColor == null || mOffColor != null && mOffColor.equals(that.mOffColor)) &&
               (mDisabledColor == null && that.mDisabledColor == null || mDisabledColor != null && mDisabledColor.equals(that.mDisabledColor));
    }

    @Nullable
    public Color getDisabledColor() { return mDisabledColor; }

    public boolean getIsEnabled() { return mIsEnabled; }

    public boolean getIsOn() { return mIsOn; }

    public boolean getIsVisible() { return mIsVisible; }

    @Nullable
    public Color getOffColor() { return mOffColor; }

    @Nullable
    public Color getOnColor() { return mOnColor; }

    @NonNull
    public String getText() { return mText; }

    @NonNull
    public ButtonTextStyle getTextStyling() { return mTextStyling; }

    @Override
    public int hashCode() {
        int result = 17;

        // Booleans add 1 or 0. For example, with isEnabled true and the other two flags false, the
        // first three steps give 31*17+1 = 528, then 31*528 = 16368, then 31*16368 = 507408,
        // before the text hash is folded in.
        result = 31 * result + (mIsEnabled ? 1 : 0);
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + (mIsOn ? 1 : 0);
        result = 31 * result + mText.hashCode();
        result = 31 * result + mTextStyling.hashCode();
        result = 31 * result + (mOnColor == null ? 0 : mOnColor.hashCode());
        result = 31 * result + (mOffColor == null ? 0 : mOffColor.hashCode());
        result = 31 * result + (mDisabledColor == null ? 0 : mDisabledColor.hashCode());

        return result;
    }

    @Override
    public String toString() {
        String description = "ToggleButton{";
        description += "mIsEnabled=" + mIsEnabled;
        description += ",mIsVisible=" + mIsVisible;
        description += ",mIsOn=" + mIsOn;
        description += ",mText=" + mText;
        description += ",mTextStyling=" + mTextStyling;
        description += ",mOnColor=" + mOnColor;
        description += ",mOffColor=" + mOffColor;
        description += ",mDisabledColor=" + mDisabledColor;
        description += "}";

        return description;
    }
}
