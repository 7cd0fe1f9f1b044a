/*
 * Immutable description of a button that combines text with an image: the text and its style,
 * background fills, a required resource with optional highlighted and disabled alternatives, an
 * optional image file with date and scale, icon placement, a button type, and the same shadow,
 * border, corner, clip, inset and layout options as the image-only button. Equals, hashCode and
 * toString all visit the twenty-one fields in declaration order. Text, text style, resource, icon
 * location, type and layout are used without null checks, so they must be non-null; the remaining
 * references may be null.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

@Keep
public final class IconTextButton {
    /**
     * Visibility comes before enablement here, and the constructor takes them in that order, the
     * reverse of IconButton; swapping the two boolean arguments still compiles.
     */
    final boolean mIsVisible;
    final boolean mIsEnabled;
    final String mText;
    final ButtonTextStyle mTextStyle;
    final ButtonFills mBackgroundFills;
    final String mResource;
    final String mHighlightedResource;
    final String mDisabledResource;
    final String mImagePath;
    final Date mImageFileModificationDate;
    final Float mImageScale;
    /**
     * Enum placement of the icon; equals compares it with ==, which suffices because each enum
     * constant is a single instance.
     */
    final IconTextImageLocation mIconLocation;
    /**
     * Compared by reference in equals and dereferenced in hashCode, so it must be non-null.
     */
    final ButtonType mType;
    final Shadow mButtonShadow;
    final float mBorderWidth;
    final Color mBorderColor;
    final CornerStyle mCornerRadius;
    final Shape mClipShape;
    final LayoutInsets mPadding;
    final LayoutInsets mMargin;
    final LayoutConstraints mLayout;

    /**
     * Assigns each argument as passed; buttonType and shadow land in mType and mButtonShadow. No
     * argument is checked, so a null required field surfaces later as a NullPointerException in
     * equals or hashCode.
     */
    public IconTextButton(final boolean isVisible, final boolean isEnabled, final String text, final ButtonTextStyle textStyle, final ButtonFills backgroundFills, final String resource, final String highlightedResource, final String disabledResource, final String imagePath, final Date imageFileModificationDate, final Float imageScale, final IconTextImageLocation iconLocation, final ButtonType buttonType, final Shadow shadow, final float borderWidth, final Color borderColor, final CornerStyle cornerRadius, final Shape clipShape, final LayoutInsets padding, final LayoutInsets margin, final LayoutConstraints layout) {
        mIsVisible = isVisible;
        mIsEnabled = isEnabled;
        mText = text;
        mTextStyle = textStyle;
        mBackgroundFills = backgroundFills;
        mResource = resource;
        mHighlightedResource = highlightedResource;
        mDisabledResource = disabledResource;
        mImagePath = imagePath;
        mImageFileModificationDate = imageFileModificationDate;
        mImageScale = imageScale;
        mIconLocation = iconLocation;
        mType = buttonType;
        mButtonShadow = shadow;
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
        mCornerRadius = cornerRadius;
        mClipShape = clipShape;
        mPadding = padding;
        mMargin = margin;
        mLayout = layout;
    }

    @Override
    public boolean equals(final Object other) {
        // Null and other types return false; the class is final, so instanceof cannot admit a
        // subclass.
        if (!(other instanceof IconTextButton)) {
            return false;
        }

        final IconTextButton button = (IconTextButton)other;

        // Booleans first, then the required text and style, then each optional field through the
        // both-null-or-equal clause; any single difference ends the chain with false.
        return mIsVisible == button.mIsVisible &&
               mIsEnabled == button.mIsEnabled &&
               mText.equals(button.mText) &&
               mTextStyle.equals(button.mTextStyle) &&
               (mBackgroundFills == null && button.mBackgroundFills == null || mBackgroundFills != null && mBackgroundFills.equals(button.mBackgroundFills)) &&
               mResource.equals(button.mResource) &&
               (mHighlightedResource == null && button.mHighlightedResource == null || mHighlightedResource != null && mHighlightedResource.equals(button.mHighlightedResource)) &&
               (mDisabledResource == null && button.mDisabledResource == null || mDisabledResource != null && mDisabledResource.equals(button.mDisabledResource)) &&
               (mImagePath == null && button.mImagePath == null || mImagePath != null && mImagePath.equals(button.mImagePath)) &&
               (mImageFileModificationDate == null && button.mImageFileModificationDate == null || mImageFileModificationDate != null && mImageFileModificationDate.equals(button.mImageFileModificationDate)) &&
               (mImageScale == null && button.mImageScale == null || mImageScale != null && mImageScale.equals(button.mImageScale)) &&
               mIconLocation == button.mIconLocation &&
               mType == button.mType &&
               (mButtonShadow == null && button.mButtonShadow == null || mButtonShadow != null && mButtonShadow.equals(button.mButtonShadow)) &&
               mBorderWidth == button.mBorderWidth &&
               (mBorderColor == null && button.mBorderColor == null || mBorderColor != null && mBorderColor.equals(button.mBorderColor)) &&
               (mCornerRadius == null && button.mCornerRadius == null || mCornerRadius != null && mCornerRadius.equals(button.mCornerRadius)) &&
               (mClipShape == null && button.mClipShape == null || mClipShape != null && mClipShape.equals(button.mClipShape)) &&
               (mPadding == null && button.mPadding == null || mPadding != null && mPadding.equals(button.mPadding)) &&
               (mMargin == null && button.mMargin == null || mMargin != null && mMargin.equals(button.mMargin)) &&
               mLayout.equals(button.mLayout);
    }

    @Nullable
    public ButtonFills getBackgroundFills() { return mBackgroundFills; }

    @Nullable
    public Color getBorderColor() { return mBorderColor; }

    public float getBorderWidth() { return mBorderWidth; }

    @Nullable
    public Shadow getButtonShadow() { return mButtonShadow; }

    @Nullable
    public Shape getClipShape() { return mClipShape; }

    @Nullable
    public CornerStyle getCornerRadius() { return mCornerRadius; }

    @Nullable
    public String getDisabledResource() { return mDisabledResource; }

    @Nullable
    public String getHighlightedResource() { return mHighlightedResource; }

    @NonNull
    public IconTextImageLocation getIconLocation() { return mIconLocation; }

    @Nullable
    public Date getImageFileModificationDate() { return mImageFileModificationDate; }

    @Nullable
    public String getImagePath() { return mImagePath; }

    @Nullable
    public Float getImageScale() { return mImageScale; }

    public boolean getIsEnabled() { return mIsEnabled; }

    public boolean getIsVisible() { return mIsVisible; }

    @NonNull
    public LayoutConstraints getLayout() { return mLayout; }

    @Nullable
    public LayoutInsets getMargin() { return mMargin; }

    @Nullable
    public LayoutInsets getPadding() { return mPadding; }

    @NonNull
    public String getResource() { return mResource; }

    @NonNull
    public String getText() { return mText; }

    @NonNull
    public ButtonTextStyle getTextStyle() { return mTextStyle; }

    @NonNull
    public ButtonType getType() { return mType; }

    @Override
    public int hashCode() {
        // 17/31 fold matching equals field for field, so equal buttons hash alike; null optionals
        // add 0, and a visible, disabled button reaches 31 * (31 * 17 + 1) + 0 = 16368 before the
        // text hash.
        int result = 17;

        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + (mIsEnabled ? 1 : 0);
        result = 31 * result + mText.hashCode();
        result = 31 * result + mTextStyle.hashCode();
        result = 31 * result + (mBackgroundFills == null ? 0 : mBackgroundFills.hashCode());
        result = 31 * result + mResource.hashCode();
        result = 31 * result + (mHighlightedResource == null ? 0 : mHighlightedResource.hashCode());
        result = 31 * result + (mDisabledResource == null ? 0 : mDisabledResource.hashCode());
        result = 31 * result + (mImagePath == null ? 0 : mImagePath.hashCode());
        result = 31 * result + (mImageFileModificationDate == null ? 0 : mImageFileModificationDate.hashCode());
        result = 31 * result + (mImageScale == null ? 0 : mImageScale.hashCode());
        // Enum hashCode is Object's identity hash, so this term, and the whole result, can change
        // between process runs and should not be stored.
        result = 31 * result + mIconLocation.hashCode();
        result = 31 * result + mType.hashCode();
        result = 31 * result + (mButtonShadow == null ? 0 : mButtonShadow.hashCode());
        // Width enters as its raw IEEE 754 bit pattern via Float.floatToIntBits.
        result = 31 * result + Float.floatToIntBits(mBorderWidth);
        result = 31 * result + (mBorderColor == null ? 0 : mBorderColor.hashCode());
        result = 31 * result + (mCornerRadius == null ? 0 : mCornerRadius.hashCode());
        result = 31 * result + (mClipShape == null ? 0 : mClipShape.hashCode());
        result = 31 * result + (mPadding == null ? 0 : mPadding.hashCode());
        result = 31 * result + (mMargin == null ? 0 : mMargin.hashCode());
        result = 31 * result + mLayout.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Builds name=value pairs in field order; nulls appear as the word null and nested objects
        // use their own toString.
        String description = "IconTextButton{";
        description += "mIsVisible=" + mIsVisible;
        description += ",mIsEnabled=" + mIsEnabled;
        description += ",mText=" + mText;
        description += ",mTextStyle=" + mTextStyle;
        description += ",mBackgroundFills=" + mBackgroundFills;
        description += ",mResource=" + mResource;
        description += ",mHighlightedResource=" + mHighlightedResource;
        description += ",mDisabledResource=" + mDisabledResource;
        description += ",mImagePath=" + mImagePath;
        description += ",mImageFileModificationDate=" + mImageFileModificationDate;
        description += ",mImageScale=" + mImageScale;
        description += ",mIconLocation=" + mIconLocation;
        description += ",mType=" + mType;
        description += ",mButtonShadow=" + mButtonShadow;
        description += ",mBorderWidth=" + mBorderWidth;
        description += ",mBorderColor=" + mBorderColor;
        description += ",mCornerRadius=" + mCornerRadius;
        description += ",mClipShape=" + mClipShape;
        description += ",mPadding=" + mPadding;
        description += ",mMargin=" + mMargin;
        description += ",mLayout=" + mLayout;
        description += "}";

        return description;
    }
}
