package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * 
 *         An image view to display a portion of a WidgetResource or a generic image that was loaded on
 *         the device
 */
@Keep
public final class ImageView {

    final boolean mIsVisible;

    final float mOpacity;

    final String mResource;

    final String mImagePath;

    final Date mImageFileModificationDate;

    final Float mScale;

    final ViewAutoSizingMode mAutoSizingMode;

    /**
     * Fields are stored exactly as given. The Date is held by reference, so later changes to that
     * Date object show up in the getter, equals and hashCode.
     */
    public ImageView(
            boolean isVisible,
            float opacity,
            String resource,
            String imagePath,
            Date imageFileModificationDate,
            Float scale,
            ViewAutoSizingMode autoSizingMode) {
        mIsVisible = isVisible;
        mOpacity = opacity;
        mResource = resource;
        mImagePath = imagePath;
        mImageFileModificationDate = imageFileModificationDate;
        mScale = scale;
        mAutoSizingMode = autoSizingMode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageView)) {
            return false;
        }
        ImageView other = (ImageView) o;
        // Opacity is compared with ==. Resource is dereferenced without a null check, so it must
        // be non-null on this instance. Every other field matches when both sides are null or when
        // they are equal.
        return this.mIsVisible == other.mIsVisible
            && this.mOpacity == other.mOpacity
            && this.mResource.equals(other.mResource)
            && (this.mImagePath == null && other.mImagePath == null || this.mImagePath != null && this.mImagePath.equals(other.mImagePath))
            && (this.mImageFileModificationDate == null && other.mImageFileModificationDate == null || this.mImageFileModificationDate != null && this.mImageFileModificationDate.equals(other.mImageFileModificationDate))
            && (this.mScale == null && other.mScale == null || this.mScale != null && this.mScale.equals(other.mScale))
            && (this.mAutoSizingMode == null && other.mAutoSizingMode == null || this.mAutoSizingMode != null && this.mAutoSizingMode.equals(other.mAutoSizingMode));
    }

    /**
     * Specify a Mode that specifies the method for auto sizing the view content
     *
     * @return the defined autoSizingMode or null
     */
    public ViewAutoSizingMode getAutoSizingMode() {
        return mAutoSizingMode;
    }

    /**
     * A date representing the last modification time of the image file on disk, used to help us cache.
     *
     * @return the defined imageFileModificationDate or null
     */
    public Date getImageFileModificationDate() {
        return mImageFileModificationDate;
    }

    /**
     * A path to an image resource that is generically on the device
     *
     * @return the defined imagePath or null
     */
    public String getImagePath() {
        return mImagePath;
    }

    /**
     * A flag indicating if the view is visible
     *
     * @return the defined isVisible
     */
    public boolean getIsVisible() {
        return mIsVisible;
    }

    /**
     * The view's opacity from 0.0 to 1.0
     *
     * @return the defined opacity
     */
    public float getOpacity() {
        return mOpacity;
    }

    /**
     * A resourceId for an image
     *
     * @return the defined resource
     */
    public String getResource() {
        return mResource;
    }

    /**
     * A percentage of the original rendered size of this image (0.0 to 1.0) to display
     *
     * @return the defined scale or null
     */
    public Float getScale() {
        return mScale;
    }

    @Override
    public int hashCode() {
        // Accumulates each field with the 17/31 scheme. It must cover the same fields that equals
        // compares, or equal views could land in different hash buckets.
        int result = 17;
        result = 31 * result + (mIsVisible ? 1 : 0);
        // floatToIntBits feeds the float's bit pattern into the hash; 1.0f contributes 1065353216.
        result = 31 * result + Float.floatToIntBits(mOpacity);
        result = 31 * result + mResource.hashCode();
        // Null optional fields contribute 0, which matches equals treating two nulls as equal.
        result = 31 * result + (mImagePath == null ? 0 : mImagePath.hashCode());
        result = 31 * result + (mImageFileModificationDate == null ? 0 : mImageFileModificationDate.hashCode());
        result = 31 * result + (mScale == null ? 0 : mScale.hashCode());
        result = 31 * result + (mAutoSizingMode == null ? 0 : mAutoSizingMode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ImageView{"
            + "mIsVisible=" + mIsVisible
            + ",mOpacity=" + mOpacity
            + ",mResource=" + mResource
            + ",mImagePath=" + mImagePath
            + ",mImageFileModificationDate=" + mImageFileModificationDate
            + ",mScale=" + mScale
            + ",mAutoSizingMode=" + mAutoSizingMode
        + "}";
    }
}
