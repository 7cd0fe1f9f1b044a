/*
 * Immutable description of an image-only button: enabled and visible flags, a required resource
 * string with optional highlighted and disabled alternatives, an optional image file with its
 * modification date and scale, background fills, shadow, border, corners, clip shape, padding,
 * margin and layout constraints. Equals and hashCode walk the same seventeen fields in the same
 * order, so equal buttons hash alike, and toString lists them in that order too. Only mResource
 * and mLayout are required: they are compared and hashed without null checks, while every other
 * reference field is handled by a null-aware clause.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

@Keep
public final class IconButton {
    final boolean mIsEnabled;
    final boolean mIsVisible;
    final String mResource;
    /**
     * Optional; when null on both sides it counts as equal in equals and adds 0 to the hash.
     */
    final String mHighlightedResource;
    final String mDisabledResource;
    /**
     * Optional image file path; the modification date beside it takes part in equality, so the
     * same path with a different date yields an unequal button.
     */
    final String mImagePath;
    final Date mImageFileModificationDate;
    /**
     * Boxed Float so null can stand for no scale; equals compares it with Float.equals, not ==.
     */
    final Float mImageScale;
    final ButtonFills mBackgroundFills;
    final Shadow mButtonShadow;
    /**
     * Primitive width compared with == in equals and hashed through Float.floatToIntBits.
     */
    final float mBorderWidth;
    final Color mBorderColor;
    final CornerStyle mCornerRadius;
    final Shape mClipShape;
    final LayoutInsets mPadding;
    final LayoutInsets mMargin;
    /**
     * Required: equals and hashCode call methods on it directly, so a null layout throws
     * NullPointerException there.
     */
    final LayoutConstraints mLayout;

    /**
     * Stores each argument as passed with no validation; callers must supply a non-null resource
     * and layout for equals and hashCode to work.
     */
    public IconButton(final boolean isEnabled, final boolean isVisible, final String resource, final String highlightedResource, final String disabledResource, final String imagePath, final Date imageFileModificationDate, final Float imageScale, final ButtonFills backgroundFills, final Shadow buttonShadow, final float borderWidth, final Color borderColor, final CornerStyle cornerRadius, final Shape clipShape, final LayoutInsets padding, final LayoutInsets margin, final LayoutConstraints layout) {
        mIsEnabled = isEnabled;
        mIsVisible = isVisible;
        mResource = resource;
        mHighlightedResource = highlightedResource;
        mDisabledResource = disabledResource;
        mImagePath = imagePath;
        mImageFileModificationDate = imageFileModificationDate;
        mImageScale = imageScale;
        mBackgroundFills = backgroundFills;
        mButtonShadow = buttonShadow;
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
        // Returns false for null and for other types; the class is final, so instanceof is as
        // strict as a class comparison.
        if (!(other instanceof IconButton)) {
            return false;
        }

        final IconButton button = (IconButton)other;

        // Primitive flags come first, so cheap mismatches end the chain early; each nullable field
        // uses the clause both-null, or this-non-null-and-equal, so a null on this side matches
        // only a null on the other.
        return mIsEnabled == button.mIsEnabled &&
               mIsVisible == button.mIsVisible &&
               mResource.equals(button.mResource) &&
               (mHighlightedResource == null && button.mHighlightedResource == null || mHighlightedResource != null && mHighlightedResource.equals(button.mHighlightedResource)) &&
               (mDisabledResource == null && button.mDisabledResource == null || mDisabledResource != null && mDisabledResource.equals(button.mDisabledResource)) &&
               (mImagePath == null && button.mImagePath == null || mImagePath != null && mImagePath.equals(button.mImagePath)) &&
               (mImageFileModificationDate == null && button.mImageFileModificationDate == null || mImageFileModificationDate != null && mImageFileModificationDate.equals(button.mImageFileModificationDate)) &&
               (mImageScale == null && button.mImageScale == null || mImageScale != null && mImageScale.equals(button.mImageScale)) &&
               (mBackgroundFills == null && button.mBackgroundFills == null || mBackgroundFills != null && mBackgroundFills.equals(button.mBackgroundFills)) &&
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

    @Override
    public int hashCode() {
        // Same 17/31 fold as the other value types, over the fields in equals order; each null
        // optional adds 0 and booleans add 1 or 0, so a disabled, visible button reaches 31 * (31
        // * 17 + 0) + 1 = 16338 before the resource hash.
        int result = 17;

        result = 31 * result + (mIsEnabled ? 1 : 0);
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + mResource.hashCode();
        result = 31 * result + (mHighlightedResource == null ? 0 : mHighlightedResource.hashCode());
        result = 31 * result + (mDisabledResource == null ? 0 : mDisabledResource.hashCode());
        result = 31 * result + (mImagePath == null ? 0 : mImagePath.hashCode());
        result = 31 * result + (mImageFileModificationDate == null ? 0 : mImageFileModificationDate.hashCode());
        result = 31 * result + (mImageScale == null ? 0 : mImageScale.hashCode());
        result = 31 * result + (mBackgroundFills == null ? 0 : mBackgroundFills.hashCode());
        result = 31 * result + (mButtonShadow == null ? 0 : mButtonShadow.hashCode());
        // Float.floatToIntBits turns the width's IEEE 754 bit pattern into the int term.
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
        // Concatenates name=value pairs in field order; null fields print as the word null and
        // nested values use their own toString.
        String description = "IconButton{";
        description += "mIsEnabled=" + mIsEnabled;
        description += ",mIsVisible=" + mIsVisible;
        description += ",mResource=" + mResource;
        description += ",mHighlightedResource=" + mHighlightedResource;
        description += ",mDisabledResource=" + mDisabledResource;
        description += ",mImagePath=" + mImagePath;
        description += ",mImageFileModificationDate=" + mImageFileModificationDate;
        description += ",mImageScale=" + mImageScale;
        description += ",mBackgroundFills=" + mBackgroundFills;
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
