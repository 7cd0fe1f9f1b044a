/*
 * Describes the shared appearance of a view as an immutable value. It holds a visible flag, a
 * required background fill, a border width, and an optional shadow, border color, corner style,
 * clip shape and margin. The constructor stores the arguments as given, and the getters return
 * them unchanged. equals, hashCode and toString visit all eight fields in declaration order. A
 * field added later has to appear in each of these members and in the getters to keep them
 * consistent.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Common look of a view: visibility, background fill, shadow, border, corners, clip shape and margin.
 * The background fill must be non-null; every other object field may be null.
 */
@Keep
public final class View {
    final boolean mIsVisible;
    /**
     * Not checked in the constructor; a null here makes equals and hashCode throw
     * NullPointerException, since both call it unguarded.
     */
    final Fill mBackgroundFill;
    final Shadow mViewShadow;
    /**
     * A plain float, so a border width can never be absent; 0 takes part in comparisons like any
     * other value.
     */
    final float mBorderWidth;
    final Color mBorderColor;
    final CornerStyle mCornerRadius;
    final Shape mClipShape;
    final LayoutInsets mMargin;

    public View(final boolean isVisible, final Fill backgroundFill, final Shadow viewShadow, final float borderWidth, final Color borderColor, final CornerStyle cornerRadius, final Shape clipShape, final LayoutInsets margin) {
        mIsVisible = isVisible;
        mBackgroundFill = backgroundFill;
        mViewShadow = viewShadow;
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
        mCornerRadius = cornerRadius;
        mClipShape = clipShape;
        mMargin = margin;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof View)) {
            return false;
        }

        final View that = (View)other;

        // The visibility flag is compared first, so two views that differ only in visibility fail
        // without looking at the fill. Each optional field matches when both are null or both are
        // equal.
        return mIsVisible == that.mIsVisible &&
               mBackgroundFill.equals(that.mBackgroundFill) &&
               (mViewShadow == null && that.mViewShadow == null || mViewShadow != null && mViewShadow.equals(that.mViewShadow)) &&
               mBorderWidth == that.mBorderWidth &&
               (mBorderColor == null && that.mBorderColor == null || mBorderColor != null && mBorderColor.equals(that.mBorderColor)) &&
               (mCornerRadius == null && that.mCornerRadius == null || mCornerRadius != null && mCornerRadius.equals(that.mCornerRadius)) &&
               (mClipShape == null && that.mClipShape == null || mClipShape != null && mClipShape.equals(that.mClipShape)) &&
               (mMargin == null && that.mMargin == null || mMargin != null && mMargin.equals(that.mMargin));
    }

    @NonNull
    public Fill getBackgroundFill() { return mBackgroundFill; }

    @Nullable
    public Color getBorderColor() { return mBorderColor; }

    public float getBorderWidth() { return mBorderWidth; }

    @Nullable
    public Shape getClipShape() { return mClipShape; }

    @Nullable
    public CornerStyle getCornerRadius() { return mCornerRadius; }

    public boolean getIsVisible() { return mIsVisible; }

    @Nullable
    public LayoutInsets getMargin() { return mMargin; }

    @Nullable
    public Shadow getViewShadow() { return mViewShadow; }

    @Override
    public int hashCode() {
        int result = 17;

        // Visibility adds 1 or 0 to the seed of 17, e.g. 31*17+1 = 528 for a visible view. The
        // fill hash and the other fields are then folded in with the same 31 multiplier.
        result = 31 * result + (mIsVisible ? 1 : 0);
        result = 31 * result + mBackgroundFill.hashCode();
        result = 31 * result + (mViewShadow == null ? 0 : mViewShadow.hashCode());
        result = 31 * result + Float.floatToIntBits(mBorderWidth);
        result = 31 * result + (mBorderColor == null ? 0 : mBorderColor.hashCode());
        result = 31 * result + (mCornerRadius == null ? 0 : mCornerRadius.hashCode());
        result = 31 * result + (mClipShape == null ? 0 : mClipShape.hashCode());
        result = 31 * result + (mMargin == null ? 0 : mMargin.hashCode());

        return result;
    }

    @Override
    public String toString() {
        String description = "View{";
        description += "mIsVisible=" + mIsVisible;
        description += ",mBackgroundFill=" + mBackgroundFill;
        description += ",mViewShadow=" + mViewShadow;
        description += ",mBorderWidth=" + mBorderWidth;
        description += ",mBorderColor=" + mBorderColor;
        description += ",mCornerRadius=" + mCornerRadius;
        description += ",mClipShape=" + mClipShape;
        description += ",mMargin=" + mMargin;
        description += "}";

        return description;
    }
}
