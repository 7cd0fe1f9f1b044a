/*
 * Bundles a troubleshooter header's optional background view, optional static image and required
 * list of dynamic image strings, stored as final fields without checks.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Troubleshooter header view state.
 */
@Keep
public final class TroubleshooterHeader {
    final View mBackgroundView;
    final ImageView mStaticImage;
    /**
     * Non-null by annotation, though an empty list is allowed. The same list object is returned by
     * the getter, not a copy.
     */
    final ArrayList<String> mDynamicImageList;

    /**
     * Either view may be null; TroubleshooterAttachmentViewState holds this type as its nullable
     * header.
     */
    public TroubleshooterHeader(@Nullable View backgroundView, @Nullable ImageView staticImage,
                                @NonNull ArrayList<String> dynamicImageList) {
        this.mBackgroundView = backgroundView;
        this.mStaticImage = staticImage;
        this.mDynamicImageList = dynamicImageList;
    }

    @Nullable
    public View getBackgroundView() {
        return this.mBackgroundView;
    }

    @Nullable
    public ImageView getStaticImage() {
        return this.mStaticImage;
    }

    @NonNull
    public ArrayList<String> getDynamicImageList() {
        return this.mDynamicImageList;
    }

    @Override
    public String toString() {
        return "TroubleshooterHeader{mBackgroundView=" + this.mBackgroundView + ",mStaticImage=" + this.mStaticImage + ",mDynamicImageList=" + this.mDynamicImageList + "}";
    }
}
