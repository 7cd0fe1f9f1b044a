package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class TextButton {
    /**
     * Represents if the button should respond to user interactions
     */
    final boolean mIsEnabled;
    /**
     * Represents if the button should appear on screen
     */
    final boolean mIsVisible;
    /**
     * The title string to display within the button
     */
    final String mTitle;
    /**
     * The current style for the button's text
     */
    final ButtonTextStyle mTextStyle;
    /**
     * The current fill for the button's background
     */
    final ButtonFills mBackgroundFills;
    /**
     * The type of button
     */
    final ButtonType mType;
    /**
     * Current shadow properties for the button
     */
    final Shadow mButtonShadow;
    /**
     * The border width
     */
    final float mBorderWidth;
    /**
     * The border color
     */
    final Color mBorderColor;
    /**
     * The button's corner radius style
     */
    final CornerStyle mCornerRadius;
    /**
     * The button's clip shape
     */
    final Shape mClipShape;
    /**
     * Padding value to provide around the the contents of the button
     */
    final LayoutInsets mPadding;
    /**
     * Margin value can be provided to add padding around the outside of the actual button
     */
    final LayoutInsets mMargin;
    /**
     * Layout hints to add stoke to the button size and padding
     */
    final LayoutConstraints mLayout;

    /**
     * The annotations are not enforced here; passing null for title, text_style, background_fills
     * or layout makes equals and hashCode throw NullPointerException.
     */
    public TextButton(
        /** Represents if the button should respond to user interactions */ @NonNull
        boolean is_enabled,
        /** Represents if the button should appear on screen */ @NonNull
        boolean is_visible,
        /** The title string to display within the button */ @NonNull
        String title,
        /** The current style for the button's text */ @NonNull
        ButtonTextStyle text_style,
        /** The current fill for the button's background */ @NonNull
        ButtonFills background_fills,
        /** The type of button */ @NonNull
        ButtonType type,
        /** Current shadow properties for the button */ @Nullable
        Shadow button_shadow,
        /** The border width */ @NonNull
        float border_width,
        /** The border color */ @Nullable
        Color border_color,
        /** The button's corner radius style */ @Nullable
        CornerStyle corner_radius,
        /** The button's clip shape */ @Nullable
        Shape clip_shape,
        /** Padding value to provide around the the contents of the button */ @Nullable
        LayoutInsets padding,
        /** Margin value can be provided to add padding around the outside of the actual button */ @Nullable
        LayoutInsets margin,
        /** Layout hints to add stoke to the button size and padding */ @NonNull
        LayoutConstraints layout)
    {
        mIsEnabled = is_enabled;
        mIsVisible = is_visible;
        mTitle = title;
        mTextStyle = text_style;
        mBackgroundFills = background_fills;
        mType = type;
        mButtonShadow = button_shadow;
        mBorderWidth = border_width;
        mBorderColor = border_color;
        mCornerRadius = corner_radius;
        mClipShape = clip_shape;
        mPadding = padding;
        mMargin = margin;
        mLayout = layout;
    }

    @Override
    public boolean equals(Object other)
    {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof TextButton)) {
            return false;
        }

        TextButton another = (TextButton) other;
        // Nullable fields match only if both are null or both are equal; non-null fields are
        // compared directly.
        return true
            && mIsEnabled == another.mIsEnabled
            && mIsVisible == another.mIsVisible
            && mTitle.equals(another.mTitle)
            && mTextStyle.equals(another.mTextStyle)
            && mBackgroundFills.equals(another.mBackgroundFills)
            && mType == another.mType
            && ((null == mButtonShadow && null == another.mButtonShadow) || (null != mButtonShadow && mButtonShadow.equals(another.mButtonShadow)))
            && mBorderWidth == another.mBorderWidth
            && ((null == mBorderColor && null == another.mBorderColor) || (null != mBorderColor && mBorderColor.equals(another.mBorderColor)))
            && ((null == mCornerRadius && null == another.mCornerRadius) || (null != mCornerRadius && mCornerRadius.equals(another.mCornerRadius)))
            && ((null == mClipShape && null == another.mClipShape) || (null != mClipShape && mClipShape.equals(another.mClipShape)))
            && ((null == mPadding && null == another.mPadding) || (null != mPadding && mPadding.equals(another.mPadding)))
            && ((null == mMargin && null == another.mMargin) || (null != mMargin && mMargin.equals(another.mMargin)))
            && mLayout.equals(another.mLayout);
    }

    public ButtonFills getBackgroundFills()
    {
        return mBackgroundFills;
    }

    public Color getBorderColor()
    {
        return mBorderColor;
    }

    public float getBorderWidth()
    {
        return mBorderWidth;
    }

    public Shadow getButtonShadow()
    {
        return mButtonShadow;
    }

    public Shape getClipShape()
    {
        return mClipShape;
    }

    public CornerStyle getCornerRadius()
    {
        return mCornerRadius;
    }

    public boolean getIsEnabled()
    {
        return mIsEnabled;
    }

    public boolean getIsVisible()
    {
        return mIsVisible;
    }

    public LayoutConstraints getLayout()
    {
        return mLayout;
    }

    public LayoutInsets getMargin()
    {
        return mMargin;
    }

    public LayoutInsets getPadding()
    {
        return mPadding;
    }

    public ButtonTextStyle getTextStyle()
    {
        return mTextStyle;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public ButtonType getType()
    {
        return mType;
    }

    /**
     * Hashes the same fields in the same order as equals; null nullable fields add 0.
     */
    @Override
    public int hashCode()
    {
        int __result = 17;
        __result = 31 * __result + (mIsEnabled ? 1 : 0);
        __result = 31 * __result + (mIsVisible ? 1 : 0);
        __result = 31 * __result + mTitle.hashCode();
        __result = 31 * __result + mTextStyle.hashCode();
        __result = 31 * __result + mBackgroundFills.hashCode();
        __result = 31 * __result + mType.hashCode();
        __result = 31 * __result + ((null == mButtonShadow) ? 0 : mButtonShadow.hashCode());
        // floatToIntBits separates 0.0f from -0.0f, which equals treats as equal.
        __result = 31 * __result + Float.floatToIntBits(mBorderWidth);
        __result = 31 * __result + ((null == mBorderColor) ? 0 : mBorderColor.hashCode());
        __result = 31 * __result + ((null == mCornerRadius) ? 0 : mCornerRadius.hashCode());
        __result = 31 * __result + ((null == mClipShape) ? 0 : mClipShape.hashCode());
        __result = 31 * __result + ((null == mPadding) ? 0 : mPadding.hashCode());
        __result = 31 * __result + ((null == mMargin) ? 0 : mMargin.hashCode());
        __result = 31 * __result + mLayout.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "TextButton{"
                + "mIsEnabled=" + mIsEnabled + ","
                + "mIsVisible=" + mIsVisible + ","
                + "mTitle=" + mTitle + ","
                + "mTextStyle=" + mTextStyle + ","
                + "mBackgroundFills=" + mBackgroundFills + ","
                + "mType=" + mType + ","
                + "mButtonShadow=" + mButtonShadow + ","
                + "mBorderWidth=" + mBorderWidth + ","
                + "mBorderColor=" + mBorderColor + ","
                + "mCornerRadius=" + mCornerRadius + ","
                + "mClipShape=" + mClipShape + ","
                + "mPadding=" + mPadding + ","
                + "mMargin=" + mMargin + ","
                + "mLayout=" + mLayout
        + "}";
    }
}
