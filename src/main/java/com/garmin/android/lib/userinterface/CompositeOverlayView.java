/*
 * Describes one overlay entry of the kind listed by CompositeImageView. It holds an identifier
 * string, a Label, an ImageView, an Alignment anchor and a Point offset, all fixed at
 * construction. Without equals or hashCode overrides, two instances are equal only if they are the
 * same object.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class CompositeOverlayView {
    public CompositeOverlayView(
            String mIdentifier,
            Label mText,
            ImageView mImage,
            Alignment mAnchor,
            Point mOffset) {
        this.mIdentifier = mIdentifier;
        this.mText = mText;
        this.mImage = mImage;
        this.mAnchor = mAnchor;
        this.mOffset = mOffset;
    }

    final String mIdentifier;

    public String getIdentifier() {
        return mIdentifier;
    }

    final Label mText;

    public Label getText() {
        return mText;
    }

    final ImageView mImage;

    public ImageView getImage() {
        return mImage;
    }

    final Alignment mAnchor;

    public Alignment getAnchor() {
        return mAnchor;
    }

    final Point mOffset;

    public Point getOffset() {
        return mOffset;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", so toString works with any field left
        // null.
        return "CompositeOverlayView{"
             +     "mIdentifier=" + mIdentifier + ","
             +     "mText=" + mText + ","
             +     "mImage=" + mImage + ","
             +     "mAnchor=" + mAnchor + ","
             +     "mOffset=" + mOffset
             + "}";
    }
}
