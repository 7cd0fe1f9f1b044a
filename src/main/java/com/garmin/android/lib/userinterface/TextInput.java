package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Immutable value type. Only mPrefilledValue and mEditingStyle are null-checked in equals and
 * hashCode; a null in any other object field throws there.
 */
@Keep
public final class TextInput {
    /**
     * Represents if the textfield should respond to user interactions
     */
    final boolean mIsEnabled;
    /**
     * Represents if the textfield should appear on screen
     */
    final boolean mIsVisible;
    /**
     * String to be display before a user inputs text in the field
     */
    final String mHintText;
    /**
     * Optional string to be display in the 'text area' of the textfield when it first appears
     */
    final String mPrefilledValue;
    /**
     * The number of lines of text to be visible in the field
     */
    final int mMaxLines;
    /**
     * Default style represents the normal state of the textfield
     */
    final TextInputStyle mDefaultStyle;
    /**
     * Editting style represents the styling of the field while user input interactions are ocurring
     */
    final TextInputStyle mEditingStyle;
    /**
     * Types of text input methods
     */
    final InputType mType;
    /**
     * The type of automatic capitalization that should be applied to user input
     */
    final AutoCapitalization mCapitalization;
    /**
     * Which label should be used as the submission (finished editing) button on the keyboard
     */
    final SubmissionLabel mSubmitLabel;

    /**
     * No annotations are present; the null rules follow from the equals and hashCode code, not
     * from any check here.
     */
    public TextInput(
        /** Represents if the textfield should respond to user interactions */
        boolean is_enabled,
        /** Represents if the textfield should appear on screen */
        boolean is_visible,
        /** String to be display before a user inputs text in the field */
        String hint_text,
        /** Optional string to be display in the 'text area' of the textfield when it first appears */
        String prefilled_value,
        /** The number of lines of text to be visible in the field */
        int max_lines,
        /** Default style represents the normal state of the textfield */
        TextInputStyle default_style,
        /** Editting style represents the styling of the field while user input interactions are ocurring */
        TextInputStyle editing_style,
        /** Types of text input methods */
        InputType type,
        /** The type of automatic capitalization that should be applied to user input */
        AutoCapitalization capitalization,
        /** Which label should be used as the submission (finished editing) button on the keyboard */
        SubmissionLabel submit_label)
    {
        mIsEnabled = is_enabled;
        mIsVisible = is_visible;
        mHintText = hint_text;
        mPrefilledValue = prefilled_value;
        // max_lines is stored unchecked; zero or a negative value goes through as given.
        mMaxLines = max_lines;
        mDefaultStyle = default_style;
        mEditingStyle = editing_style;
        mType = type;
        mCapitalization = capitalization;
        mSubmitLabel = submit_label;
    }

    /**
     * instanceof also rejects null, so equals(null) returns false.
     */
    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof TextInput)) {
            return false;
        }

        TextInput another = (TextInput) other;
        // mPrefilledValue and mEditingStyle count as equal when both are null; the enum fields use
        // ==.
        return true
            && mIsEnabled == another.mIsEnabled
            && mIsVisible == another.mIsVisible
            && mHintText.equals(another.mHintText)
            && ((null == mPrefilledValue && null == another.mPrefilledValue) || (null != mPrefilledValue && mPrefilledValue.equals(another.mPrefilledValue)))
            && mMaxLines == another.mMaxLines
            && mDefaultStyle.equals(another.mDefaultStyle)
            && ((null == mEditingStyle && null == another.mEditingStyle) || (null != mEditingStyle && mEditingStyle.equals(another.mEditingStyle)))
            && mType == another.mType
            && mCapitalization == another.mCapitalization
            && mSubmitLabel == another.mSubmitLabel;
    }

    public AutoCapitalization getCapitalization()
    {
        return mCapitalization;
    }

    public TextInputStyle getDefaultStyle()
    {
        return mDefaultStyle;
    }

    public TextInputStyle getEditingStyle()
    {
        return mEditingStyle;
    }

    public String getHintText()
    {
        return mHintText;
    }

    public boolean getIsEnabled()
    {
        return mIsEnabled;
    }

    public boolean getIsVisible()
    {
        return mIsVisible;
    }

    public int getMaxLines()
    {
        return mMaxLines;
    }

    public String getPrefilledValue()
    {
        return mPrefilledValue;
    }

    public SubmissionLabel getSubmitLabel()
    {
        return mSubmitLabel;
    }

    public InputType getType()
    {
        return mType;
    }

    /**
     * Same field order as equals; each nullable field adds 0 when null.
     */
    @Override
    public int hashCode()
    {
        int __result = 17;
        __result = 31 * __result + (mIsEnabled ? 1 : 0);
        __result = 31 * __result + (mIsVisible ? 1 : 0);
        __result = 31 * __result + mHintText.hashCode();
        __result = 31 * __result + ((null == mPrefilledValue) ? 0 : mPrefilledValue.hashCode());
        __result = 31 * __result + mMaxLines;
        __result = 31 * __result + mDefaultStyle.hashCode();
        __result = 31 * __result + ((null == mEditingStyle) ? 0 : mEditingStyle.hashCode());
        __result = 31 * __result + mType.hashCode();
        __result = 31 * __result + mCapitalization.hashCode();
        // mType, mCapitalization and mSubmitLabel are hashed without a null check, so a null in
        // any of them throws.
        __result = 31 * __result + mSubmitLabel.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "TextInput{"
                + "mIsEnabled=" + mIsEnabled + ","
                + "mIsVisible=" + mIsVisible + ","
                + "mHintText=" + mHintText + ","
                + "mPrefilledValue=" + mPrefilledValue + ","
                + "mMaxLines=" + mMaxLines + ","
                + "mDefaultStyle=" + mDefaultStyle + ","
                + "mEditingStyle=" + mEditingStyle + ","
                + "mType=" + mType + ","
                + "mCapitalization=" + mCapitalization + ","
                + "mSubmitLabel=" + mSubmitLabel
        + "}";
    }
}
