/*
 * Groups the views of the workout display: fixed labels, buttons and backgrounds, two lists of
 * dynamic content with an int index paired with each, a mirroring flag, and intro and branding
 * elements. Every field is final and set once by the constructor, getters return the stored
 * references, and toString prints every field. There is no equals or hashCode, so two instances
 * compare by identity.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/** View state of the workout display. */
@Keep
public final class WorkoutViewState {
    /**
     * Fields have no access modifier, so code in this package can read them without the getters.
     */
    final Label mTitleLabel;
    final IconButton mCloseButton;
    final View mImageBackgroundView;
    final Label mBannerMessageLabel;
    final Label mBodyTitleLabel;
    final Label mContentTitleLabel;
    final Label mContentMirrorLabel;
    final Label mContentSubTitleLabel;
    final Label mContentSupplementLabel;
    /**
     * The list is stored by reference, not copied, so changes made through any other holder of it
     * show through the getter.
     */
    final ArrayList<ImageView> mDynamicContentImageViews;
    /**
     * Paired with the image list, but nothing here keeps it within the list's range. A caller
     * reading an element must confirm 0 <= index < size; for example, index 2 is valid only for a
     * list of three or more.
     */
    final int mDynamicImageDisplayIndex;
    final ArrayList<Label> mDynamicContentLabels;
    /**
     * Paired with the label list under the same rule: nothing here bounds it, so index 0 with an
     * empty list has no element to read.
     */
    final int mDynamicLabelDisplayIndex;
    final Label mTimerLabel;
    final View mContentBackgroundView;
    /**
     * Only a flag is stored; whatever mirroring it asks for is applied by code that reads
     * getMirrorImages.
     */
    final boolean mMirrorImages;
    final Label mIntroLabel;
    final Label mSecondaryIntroLabel;
    final ImageView mIntroImage;
    final ImageView mBrandLogo;

    /**
     * Arguments are assigned in order with no null or range checks, so any null passed in comes
     * back unchanged from its getter.
     */
    public WorkoutViewState(
            Label titleLabel,
            IconButton closeButton,
            View imageBackgroundView,
            Label bannerMessageLabel,
            Label bodyTitleLabel,
            Label contentTitleLabel,
            Label contentMirrorLabel,
            Label contentSubTitleLabel,
            Label contentSupplementLabel,
            ArrayList<ImageView> dynamicContentImageViews,
            int dynamicImageDisplayIndex,
            ArrayList<Label> dynamicContentLabels,
            int dynamicLabelDisplayIndex,
            Label timerLabel,
            View contentBackgroundView,
            boolean mirrorImages,
            Label introLabel,
            Label secondaryIntroLabel,
            ImageView introImage,
            ImageView brandLogo
    ) {
        this.mTitleLabel = titleLabel;
        this.mCloseButton = closeButton;
        this.mImageBackgroundView = imageBackgroundView;
        this.mBannerMessageLabel = bannerMessageLabel;
        this.mBodyTitleLabel = bodyTitleLabel;
        this.mContentTitleLabel = contentTitleLabel;
        this.mContentMirrorLabel = contentMirrorLabel;
        this.mContentSubTitleLabel = contentSubTitleLabel;
        this.mContentSupplementLabel = contentSupplementLabel;
        // Both lists are stored as the same objects the caller passed in.
        this.mDynamicContentImageViews = dynamicContentImageViews;
        this.mDynamicImageDisplayIndex = dynamicImageDisplayIndex;
        this.mDynamicContentLabels = dynamicContentLabels;
        this.mDynamicLabelDisplayIndex = dynamicLabelDisplayIndex;
        this.mTimerLabel = timerLabel;
        this.mContentBackgroundView = contentBackgroundView;
        this.mMirrorImages = mirrorImages;
        this.mIntroLabel = introLabel;
        this.mSecondaryIntroLabel = secondaryIntroLabel;
        this.mIntroImage = introImage;
        this.mBrandLogo = brandLogo;
    }

    public Label getTitleLabel() {
        return mTitleLabel;
    }

    public IconButton getCloseButton() {
        return mCloseButton;
    }

    public View getImageBackgroundView() {
        return mImageBackgroundView;
    }

    public Label getBannerMessageLabel() {
        return mBannerMessageLabel;
    }

    public Label getBodyTitleLabel() {
        return mBodyTitleLabel;
    }

    public Label getContentTitleLabel() {
        return mContentTitleLabel;
    }

    public Label getContentMirrorLabel() {
        return mContentMirrorLabel;
    }

    public Label getContentSubTitleLabel() {
        return mContentSubTitleLabel;
    }

    public Label getContentSupplementLabel() {
        return mContentSupplementLabel;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes what every
     * later reader of this state sees.
     */
    public ArrayList<ImageView> getDynamicContentImageViews() {
        return mDynamicContentImageViews;
    }

    public int getDynamicImageDisplayIndex() {
        return mDynamicImageDisplayIndex;
    }

    public ArrayList<Label> getDynamicContentLabels() {
        return mDynamicContentLabels;
    }

    public int getDynamicLabelDisplayIndex() {
        return mDynamicLabelDisplayIndex;
    }

    public Label getTimerLabel() {
        return mTimerLabel;
    }

    public View getContentBackgroundView() {
        return mContentBackgroundView;
    }

    public boolean getMirrorImages() {
        return mMirrorImages;
    }

    public Label getIntroLabel() {
        return mIntroLabel;
    }

    public Label getSecondaryIntroLabel() {
        return mSecondaryIntroLabel;
    }

    public ImageView getIntroImage() {
        return mIntroImage;
    }

    public ImageView getBrandLogo() {
        return mBrandLogo;
    }

    /**
     * Builds the text by concatenation, which turns a null field into "null" instead of throwing.
     * Lists print their elements in brackets via ArrayList.toString, and primitives print
     * directly; for example, a true mirror flag and index 1 give ",mMirrorImages=true" and
     * ",mDynamicImageDisplayIndex=1".
     */
    @Override
    public String toString() {
        return "WorkoutViewState{" +
                "mTitleLabel=" + mTitleLabel +
                ",mCloseButton=" + mCloseButton +
                ",mImageBackgroundView=" + mImageBackgroundView +
                ",mBannerMessageLabel=" + mBannerMessageLabel +
                ",mBodyTitleLabel=" + mBodyTitleLabel +
                ",mContentTitleLabel=" + mContentTitleLabel +
                ",mContentMirrorLabel=" + mContentMirrorLabel +
                ",mContentSubTitleLabel=" + mContentSubTitleLabel +
                ",mContentSupplementLabel=" + mContentSupplementLabel +
                ",mDynamicContentImageViews=" + mDynamicContentImageViews +
                ",mDynamicImageDisplayIndex=" + mDynamicImageDisplayIndex +
                ",mDynamicContentLabels=" + mDynamicContentLabels +
                ",mDynamicLabelDisplayIndex=" + mDynamicLabelDisplayIndex +
                ",mTimerLabel=" + mTimerLabel +
                ",mContentBackgroundView=" + mContentBackgroundView +
                ",mMirrorImages=" + mMirrorImages +
                ",mIntroLabel=" + mIntroLabel +
                ",mSecondaryIntroLabel=" + mSecondaryIntroLabel +
                ",mIntroImage=" + mIntroImage +
                ",mBrandLogo=" + mBrandLogo +
        "}";
    }
}
